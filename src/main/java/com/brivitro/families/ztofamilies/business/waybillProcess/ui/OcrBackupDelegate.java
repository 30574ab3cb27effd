/*
 * Saves OCR preview frames to a disk LRU cache in the background. The constructor opens the cache
 * and then builds an observable whose subscriber is kept in emitter. Callers push beans into
 * emitter; only the first bean in each second gets through, and it is saved on an IO thread. Each
 * save converts the NV21 frame to JPEG, shrinks it to roughly 100 KB, rotates it 90 degrees and
 * re-encodes it. The result is stored under a key made from the bean's other fields as Base64
 * JSON.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Base64;

import com.brivitro.families.ztofamilies.business.waybillProcess.mvvm.model.SaveOcrPicBean;
import com.brivitro.families.ztofamilies.CacheDirs;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.DiskUtils;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.DiskLruCache;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.qrcodecore.PicBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class OcrBackupDelegate {

    public Context context;
    /**
     * Captured when the chain subscribes. Because of subscribeOn this happens on an IO thread, so
     * it may still be null just after construction.
     */
    public Observer<SaveOcrPicBean> emitter;
    public CompositeDisposable disposables;
    public DiskLruCache diskLruCache = null;
    public String cacheDir;

    public OcrBackupDelegate(Context context) {
        this.context = context;
        disposables = new CompositeDisposable();

        initCache();
        initRx();
    }

    public final void initRx() {
        subscribeBeans();
    }

    public void subscribeBeans() {
        DisposableObserver<SaveOcrPicBean> observer = new DisposableObserver<SaveOcrPicBean>() {
            @Override
            public void onNext(SaveOcrPicBean bean) {
                handleBean(OcrBackupDelegate.this,bean);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Adding the observer to disposables means disposing them stops delivery to saveOcrPic.
        disposables.add(observer);
        // This source emits nothing itself; it only hands its downstream observer to emitter so
        // outside code can push beans.
        Observable<SaveOcrPicBean> observable = new Observable<SaveOcrPicBean>() {
            @Override
            public void subscribeActual(Observer<? super SaveOcrPicBean> observer) {
                emitter = (Observer<SaveOcrPicBean>) observer;
            }
        };
        // throttleFirst keeps the first bean in each one-second window and drops the rest, so at
        // most one frame per second is saved, on an IO thread.
        observable
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }

    public static void handleBean(OcrBackupDelegate deleGate,SaveOcrPicBean bean) {
        deleGate.saveOcrPic(bean);
    }

    public void initCache() {
        try {
            cacheDir = CacheDirs.getUserCacheDir(context.getApplicationContext(), true, "clip_ocr_backup");
            // An empty path leaves diskLruCache null, and saveOcrPic then returns without saving;
            // an IOException while opening does the same.
            if (StringUtils.isEmpty(cacheDir)) return;
            File cacheFile = new File(cacheDir);
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            // Each entry holds one value, and the total size limit is 10*1024*1024*5 = 52,428,800
            // bytes (50 MB).
            diskLruCache = DiskLruCache.open(cacheFile, DiskUtils.getAppVersion(this.context), 1, 10 * 1024 * 1024 * 5);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Synchronized, so saves on one delegate run one at a time. A null bean or null frame data is
     * rejected before the key is built.
     */
    public final synchronized void saveOcrPic(SaveOcrPicBean saveOcrPicBean) {
        if(saveOcrPicBean==null) return;
        PicBean picBean=saveOcrPicBean.getPicBean();
        if(picBean==null||picBean.getData()==null) return;
        // picBean was read above because encodeBean clears it on the bean passed in.
        String key = encodeBean(saveOcrPicBean);
        if (StringUtils.isEmpty(key)) return;
        DiskLruCache.Editor c = null;
        OutputStream os=null;
        ByteArrayOutputStream bos=null;
        ByteArrayOutputStream bos2=null;
        try {
            if(diskLruCache==null) return;
            c = diskLruCache.edit(key);
            Logger.d("Tag", "saveOcrPic key：" + key);
            // With no editor, nothing can be written to the entry, so the frame is dropped.
            if(c==null){
                return;
            }
            os = c.newOutputStream(0);
            int width = picBean.getPreViewWidth();
            int height=picBean.getPreViewHeight();
            // The frame bytes are read as NV21 at the preview size, with default row strides.
            YuvImage image = new YuvImage(picBean.getData(),
                    ImageFormat.NV21,
                    width, height,
                    null);
            bos2 = new ByteArrayOutputStream();
            Rect rect = new Rect(0, 0, width, height);//创建图片区域
            int quality = 100;
            image.compressToJpeg(rect, quality, bos2);
            // Re-encodes until the JPEG is at most 100 KB by integer division. For example,
            // 150,000 bytes gives 146 and loops again, while 103,000 bytes gives 100 and stops.
            while (bos2.toByteArray().length / 1024 > 100) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
                bos2.reset();  //重置bos2即清空bos2
                image.compressToJpeg(rect, quality, bos2);//这里压缩quality%，把压缩后的数据存放到bos2中
                quality -= 10;  //每次都减少10
            }
            byte[] buffer = bos2.toByteArray();
            // The JPEG is decoded back to a Bitmap so it can be rotated. A failed decode drops the
            // frame.
            Bitmap bmp = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            if (bmp == null) return;
            //旋转90°
            Matrix matrix1 = new Matrix();
            matrix1.postRotate(90);
            // Rotating by 90 degrees swaps width and height; the filter flag smooths the resampled
            // pixels.
            Bitmap bmp1 = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix1, true);//旋转后图片
            bmp.recycle();
            bos = new ByteArrayOutputStream();
            // The rotated image is re-encoded at quality 100, so the stored size can exceed the
            // size the loop reached.
            bmp1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            os.write(bos.toByteArray());
            // Commit publishes the entry, and flush then writes the cache's pending state to disk.
            c.commit();
            bmp1.recycle();
            diskLruCache.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O failure the edit is aborted so the partial entry is not published.
            if (c != null) {
                try {
                    c.abort();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        } finally {
            // The streams are closed whether or not the save succeeded, but a failure closing one
            // skips the rest.
            try {
                if (os != null) os.close();
                if (bos2 != null) bos2.close();
                if (bos != null) bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public final String encodeBean(SaveOcrPicBean saveOcrPicBean) {
        // The picture is cleared on the passed object, so the JSON and the key hold only the
        // remaining fields. NO_WRAP keeps the key free of line breaks. An empty JSON result
        // returns "" and makes saveOcrPic skip the save.
        saveOcrPicBean.setPicBean(null);
        String json = JsonUtils.toJson(saveOcrPicBean);
        if (StringUtils.isEmpty(json)) return "";
        byte[] bytes = json.getBytes();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);

    }

}
