package com.brivitro.framework.zmas.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Files of the monitoring library. */
public final class FileUtil {

    private FileUtil() {
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static void delete(List<File> files) {
        for (File file : files) {
            delete(file);
        }
    }

    /** The size of the file, or of all that the folder holds, in unit 1 B, 2 KB, 3 MB or 4 GB. */
    public static double getFileOrFilesSize(String path, int unit) {
        return size(new File(path)) / Math.pow(1024, unit - 1);
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    /** Packs the file at srcPath into a zip at zipPath, under its own name; no zip is left when it fails. */
    public static void zip(String srcPath, String zipPath) {
        File src = new File(srcPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath));
             FileInputStream in = new FileInputStream(src)) {
            out.putNextEntry(new ZipEntry(src.getName()));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.closeEntry();
        } catch (IOException e) {
            new File(zipPath).delete();
        }
    }

    /** The file name before its first dot: "20261216220000" for "20261216220000.log.zip". */
    public static String getFileName(String name) {
        int dot = name.indexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
