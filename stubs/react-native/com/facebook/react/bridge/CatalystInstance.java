// Stand-in for React Native's CatalystInstance, the bridge to the JS runtime. There is no JS
// runtime here: a script is looked up (a missing one throws, as RN's loader does) and noted as
// loaded, and none of it runs, so nothing of a bundle is ever rendered.
package com.facebook.react.bridge;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CatalystInstance {

    private final List<String> loadedScripts = new ArrayList<>();

    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
        String name = assetURL.startsWith("assets://") ? assetURL.substring("assets://".length()) : assetURL;
        try (InputStream ignored = assetManager.open(name)) {
            loadedScripts.add(assetURL);
        } catch (IOException e) {
            throw new RuntimeException("Unable to load script from assets " + assetURL, e);
        }
    }

    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        if (!new File(fileName).isFile()) {
            throw new RuntimeException(new FileNotFoundException(fileName));
        }
        loadedScripts.add(sourceURL);
    }
}
