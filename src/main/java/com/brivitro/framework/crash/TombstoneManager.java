package com.brivitro.framework.crash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * The crash SDK's tombstones: a file a crash, its report in named sections, kept in the folder that
 * ZCrash.init names until the app deletes it.
 */
public final class TombstoneManager {

    private static final String SUFFIX = ".tombstone";

    static File folder;

    private TombstoneManager() {
    }

    /** The tombstones kept, oldest first by name; none before ZCrash.init. */
    public static File[] getAllTombstones() {
        File[] files = folder == null ? null : folder.listFiles((dir, name) -> name.endsWith(SUFFIX));
        return files == null ? new File[0] : files;
    }

    /** Adds a section (its name, then its content) at the end of the tombstone. */
    public static boolean appendSection(String path, String name, String content) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path, true), StandardCharsets.UTF_8)) {
            writer.write(name + ":\n" + content + "\n\n");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteTombstone(String path) {
        return new File(path).delete();
    }

    static File create(CrashTypeEnum type, String appVersion) {
        folder.mkdirs();
        return new File(folder, "tombstone_" + System.currentTimeMillis() + "_" + appVersion + "_" + type.name().toLowerCase() + SUFFIX);
    }
}
