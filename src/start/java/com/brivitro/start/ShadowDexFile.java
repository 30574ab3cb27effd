package com.brivitro.start;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import dalvik.system.DexFile;

/**
 * Robolectric's host for dalvik's DexFile, whose native part it lacks: the app's code here is the
 * class folder that holds its Application class, so a DexFile opened on the app's APK lists the
 * names of the classes in that folder, as a device lists those in the APK's dex files (the window
 * API's manager finds its modules' registrations so).
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException, URISyntaxException {
        Class<?> app = RuntimeEnvironment.getApplication().getClass();
        String own = app.getName().replace('.', '/') + ".class";
        URL url = app.getClassLoader().getResource(own);
        if (url == null || !"file".equals(url.getProtocol())) {
            return Collections.emptyEnumeration();
        }
        Path file = Paths.get(url.toURI());
        Path root = file;
        for (int i = own.split("/").length; i > 0; i--) {
            root = root.getParent();
        }
        Path base = root;
        try (Stream<Path> paths = Files.walk(base)) {
            List<String> names = paths.map(path -> base.relativize(path).toString())
                    .filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.'))
                    .collect(Collectors.toList());
            return Collections.enumeration(names);
        }
    }
}
