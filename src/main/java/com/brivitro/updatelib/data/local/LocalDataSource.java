/*
 * Maps remote download paths to files in a local APK directory and checks whether an earlier
 * download matches an expected hash. Each remote path becomes a flat file name by replacing
 * slashes. getVerifiedPath returns the local path only on a hash match, and deletes the file on a
 * mismatch or a hashing error.
 */
package com.brivitro.updatelib.data.local;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.brivitro.families.ztofamilies.ApkFileStore;
import com.brivitro.families.ztofamilies.FileHashUtil;
import com.brivitro.families.ztofamilies.UpdateLogger;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public class LocalDataSource {
    /**
     * Public and used by callers directly; every local path built here starts from this store's
     * directory.
     */
    public ApkFileStore fileStore;

    public LocalDataSource(Context cxt) {
        // Files live under <external storage>/com.brivitro.sdk/<package name>/apk/.
        fileStore = new ApkFileStore(Environment.getExternalStorageDirectory() + "/com.brivitro.sdk/" + cxt.getPackageName() + "/apk/");
    }

    public String getLocalPath(String remotePath) {
        return fileStore.getDirPath() + encodeFileName(remotePath);
    }

    /**
     * Returns null when either argument is empty, when no local file exists, or when the hash
     * differs; a mismatched or unreadable file is deleted before null is returned.
     */
    public String getVerifiedPath(String remotePath, String signature) {
        if (TextUtils.isEmpty(remotePath) || TextUtils.isEmpty(signature)) {
            return null;
        }

        String encodeFileName = encodeFileName(remotePath);
        File localFile = fileStore.getFile(encodeFileName);

        if (localFile != null && localFile.exists()) {
            //对比以前下载到本地的文件和给定hash值是否一致
            try {
                //获取本地文件的信息摘要
                String verifyHash = FileHashUtil.getFileHash(localFile);
                UpdateLogger.log("网络hash=" + signature + "；计算的hash=" + verifyHash);
                //利用信息摘要判断得到的文件是否完整（或者说是本地的文件和最新的一样）
                if (signature.equals(verifyHash)) {
                    return localFile.getPath();
                }
            } catch (NoSuchAlgorithmException | IOException e) {
                e.printStackTrace();
                UpdateLogger.log("计算本地文件Hash值出问题了：" + localFile.getPath() + ",e:" + e.toString());
            }
            //其他情况,删除旧文件
            fileStore.delete(encodeFileName);
        }
        return null;
    }

    /**
     * Example: "a/b/app.apk" becomes "a_*_b_*_app.apk"; the pattern is a regex, but a slash has no
     * special meaning in it.
     */
    public String encodeFileName(String fileName) {
        return fileName.replaceAll("/", "_*_");
    }

    public void clear() {
        fileStore.clear();
    }
}
