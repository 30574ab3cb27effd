/*
 * Copies a bundled asset image into a new JPEG file inside a subfolder of the app cache directory.
 * It then adds that copy to the system image store and broadcasts a media-scan request for it. Any
 * exception thrown while copying, inserting or broadcasting is logged and turned into a false
 * result. The application context comes from the static SophixStubApplication.appContext, which
 * must already be set when this is called.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.tools;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.brivitro.families.ztofamilies.app.SophixStubApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SaveImgUtil {
    public static String TAG = "SaveImgUtil";

    /**
     * 把图片存储到本地，并且刷新到相册内
     *
     * @return 是否存储到了本地
     */
    public static boolean saveImageToGallery() {
        // 首先保存图片
        String path = SophixStubApplication.appContext.getCacheDir().getAbsolutePath() + File.separator + "示例商户";
        File appDir = new File(path);
        if (!appDir.exists()) {
            // mkdir creates only the last folder, under the existing cache directory, and its
            // result is ignored, so a failure here shows up as an exception when the output stream
            // opens.
            appDir.mkdir();
        }
        // A millisecond timestamp keeps each call's file name distinct, so earlier copies stay.
        // Two calls in the same millisecond would write to the same name.
        String fileName = "applets" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            //输入流
            try (InputStream istr = SophixStubApplication.appContext.getAssets().open("applets.jpg");
            //输出流
            FileOutputStream ostr = new FileOutputStream(file)) {
            // read returns the count actually read, so the final partial chunk is written with its
            // exact length, and -1 ends the loop.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = istr.read(buffer)) != -1) {
                ostr.write(buffer, 0, len);
            }
            ostr.flush();
            istr.close();
            ostr.close();
            }
            //把文件插入到系统图库
            MediaStore.Images.Media.insertImage(SophixStubApplication.appContext.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the copied file by its file URI.
            SophixStubApplication.appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
            return false;
        }
    }
}
