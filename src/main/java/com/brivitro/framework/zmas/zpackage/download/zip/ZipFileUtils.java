/*
 * Streams a zip entry by entry into a destination folder, creating directories as needed and
 * writing each file's bytes through a shared buffer loop. Any read, write or path failure is
 * logged and the whole destination folder is deleted, so callers see either a complete folder or
 * null.
 */
package com.brivitro.framework.zmas.zpackage.download.zip;

import com.brivitro.framework.zmas.base.util.FileUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a package's zip file into a folder. */
public final class ZipFileUtils {

    private ZipFileUtils() {
    }

    /**
     * The folder with the zip's entries, or null when the zip cannot be read (the folder is then
     * removed).
     */
    public static File unZipFile(File zip, File destDir) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(destDir, entry.getName());
                // Canonical paths resolve "..", "." and links, so an entry named "../x" resolves
                // outside destDir and is rejected.
                String destPath = destDir.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // The separator suffix stops a sibling such as "/data/out2" from passing as inside
                // "/data/out"; the equality case lets an entry resolve to destDir itself.
                if (!targetPath.equals(destPath) && !targetPath.startsWith(destPath + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Entries can arrive without their own directory entries, so parents are made
                    // for every file; the parent is never null here because target lies under
                    // destDir.
                    target.getParentFile().mkdirs();
                    copy(in, target);
                }
            }
            return destDir;
        } catch (IOException e) {
            ZMASManager.logger.error("[ZMAS_Package]", "解压失败", e);
            // This also runs for a rejected entry, so files written before the failure are
            // removed.
            FileUtil.delete(destDir);
            return null;
        }
    }

    /**
     * Only the output is closed; the zip stream must stay open for the next entry, and read
     * returns -1 at the end of the current entry, not the whole archive.
     */
    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
