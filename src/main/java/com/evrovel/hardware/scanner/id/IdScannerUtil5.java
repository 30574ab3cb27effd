/*
 * Drives a BarCodeReader barcode decoder and hands decoded text and the last decoded image to a
 * Scanner2weiListener. open acquires the reader, registers this object as its decode callback and
 * writes two parameters; startDecode then moves state to STATE_DECODE and queues a 10-second
 * watchdog message on mHander. The onDecodeComplete callback rebuilds the payload, converts it
 * with the selected charset, delivers it, returns state to idle and removes the watchdog. If the
 * watchdog fires first, it releases and reopens the reader. state, mIsDecoding, mScanEnable and
 * the static decCount are shared across these paths, and open must succeed before any decode call
 * does anything.
 */
package com.evrovel.hardware.scanner.id;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.evrovel.hardware.util.BitmapUtil;
import com.motorolasolutions.adc.decoder.BarCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * open registers only the decode callback, so the video callback methods are not wired up there.
 */
public class IdScannerUtil5 implements BarCodeReader.VideoCallback, BarCodeReader.DecodeCallback {

    private static final String TAG = "012";
    private static final boolean DEBUG = true;

    public static final int CODING_FORMAT_UNICODE = 0;
    public static final int CODING_FORMAT_GBK = 1;


    private Context mContext;
    private BarCodeReader mBarCodeReader;
    /**
     * Set at the start of open and cleared by close, a failed open or the watchdog; startDecode
     * and stopDecode return at once while it is false.
     */
    private boolean mScanEnable = false;
    /**
     * Set when a decode starts and cleared by a completed callback, close or the watchdog;
     * stopDecode acts only while it is true.
     */
    private boolean mIsDecoding = false;
    /**
     * Static, so it is shared by every instance. On a timeout callback it takes the value of
     * symbology, and a value above 1 makes onDecodeComplete restart the reader.
     */
    private static int decCount;
    private int trigMode = 0;
    /**
     * Of the STATE constants, this class only ever assigns STATE_IDLE, STATE_DECODE and
     * STATE_FALSE.
     */
    private int state = STATE_IDLE;


    private static final int STATE_IDLE = 0;
    private static final int STATE_DECODE = 1;
    private static final int STATE_HANDSFREE = 2;
    private static final int STATE_PREVIEW = 3;
    private static final int STATE_SNAPSHOT = 4;
    private static final int STATE_VIDEO = 5;
    private static final int STATE_FALSE = 6;


    /**
     * Counts decodes started since the last reader restart, and is reset to 0 on each restart.
     */
    private long decode_count = 0;

    private int mCodingFormat = CODING_FORMAT_UNICODE;


    /**
     * Receives decoded strings and images; it may be null, and every delivery site checks for
     * that.
     */
    private Scanner2Wei.Scanner2weiListener scanListener;

    /**
     * Only stores the context; open must be called before decoding.
     */
    public IdScannerUtil5(Activity context) {
        this.mContext = context;
    }

    static {
        // Native libraries load once per class load. A link error is swallowed, so loading the
        // class still succeeds when a library is absent.
        try {
            System.loadLibrary("IAL");
            System.loadLibrary("SDL");
            System.loadLibrary("barcodereader");
        } catch (UnsatisfiedLinkError e) {

        }
    }

    // 触发模式 7：免提
    private boolean isHandsFree() {
        return trigMode == 7;
    }

    // 触发模式 9：自动瞄准
    private boolean isAutoAim() {
        return trigMode == 9;
    }


    /**
     * 设置扫描当前编码格式
     *
     * @param format CODING_FORMAT_GBK or CODING_FORMAT_UNICODE
     * @return 成功0 失败 -1
     */
    public int setCodingFormat(int format) {
        if (format == CODING_FORMAT_UNICODE) {
            this.mCodingFormat = CODING_FORMAT_UNICODE;
            return 0;
        } else if (format == CODING_FORMAT_GBK) {
            this.mCodingFormat = CODING_FORMAT_GBK;
            return 0;
        }
        return -1;
    }

    /**
     * CODING_FORMAT_UNICODE decodes with the platform default charset, not a fixed Unicode
     * charset. GBK falls back to that default when the runtime lacks GBK.
     */
    private String decodeByteToString(byte[] data) {
        String retStr = "";
        if (mCodingFormat == CODING_FORMAT_UNICODE) {
            retStr = new String(data);
        } else if (mCodingFormat == CODING_FORMAT_GBK) {
            try {
                retStr = new String(data, "GBK");
            } catch (UnsupportedEncodingException e) {
                retStr = new String(data);
            }
        } else {
            retStr = new String(data);
        }
        return retStr;
    }


    /**
     * 重置扫描触发模式
     */
    public void resetTrigger() {
        // Writes 0 to parameter 138 and clears trigMode, so both isHandsFree and isAutoAim become
        // false.
        doSetParam(138, 0);
        trigMode = 0;
    }


    /**
     * Calling open again while it is open returns true without touching the reader. A null reader
     * clears the flag; an exception runs close, which also clears it, so the return value reports
     * the outcome.
     */
    public boolean open() {
        if (mScanEnable) {
            return mScanEnable;
        }

        mScanEnable = true;

        try {
            mBarCodeReader = BarCodeReader.open(1);

            if (mBarCodeReader == null) {
                mScanEnable = false;
                return false;
            }

            // Without this registration onDecodeComplete would never receive results.
            mBarCodeReader.setDecodeCallback(this);

            // These writes happen on every open, including the restarts made by the watchdog and
            // by decode errors.
            doSetParam(765, 0);
            doSetParam(905, 1);
        } catch (Exception e) {
            close();
        }

        return mScanEnable;
    }

    /**
     * setIdle runs first so an active decode is stopped while the reader still exists. The method
     * always returns true.
     */
    public boolean close() {
        setIdle();

        mScanEnable = false;
        mIsDecoding = false;

        if (mBarCodeReader != null) {
            mBarCodeReader.release();
            mBarCodeReader = null;
        }

        return true;

    }


    public void startDecode() {
        if (!mScanEnable) {
            return;
        }

        // A start while another operation is active marks STATE_FALSE. stopDecode then does
        // nothing, and only onDecodeComplete, close() or a pending watchdog message brings state
        // back to idle.
        if (state != STATE_IDLE) {
            state = STATE_FALSE;
            return;
        }

        if (mIsDecoding) {
            return;
        }

        try {
            // The watchdog is queued before the reader starts. onDecodeComplete removes it;
            // otherwise, after 10 seconds with state not idle, the handler restarts the reader.
            mHander.sendEmptyMessageDelayed(0, 10000);
            state = STATE_DECODE;
            mIsDecoding = true;
            decCount = 0;
            decode_count++;
            mBarCodeReader.startDecode();
        } catch (Exception e) {
            decode_count = 0;
            close();
            open();
        }

    }

    public void stopDecode() {
        if (!mScanEnable) {
            return;
        }

        if (state == STATE_FALSE) {
            return;
        }

        if (!mIsDecoding) {
            return;
        }


        setIdle();
    }


    /**
     * state is set to idle before any reader call, so a close re-entered from the catch finds
     * nothing left to stop. Returns the previous state, or STATE_IDLE when that state needed no
     * action (idle or STATE_FALSE).
     */
    private int setIdle() {
        int retState = state;
        state = STATE_IDLE;

        switch (retState) {
            case STATE_VIDEO:
                mBarCodeReader.stopPreview();
                break;
            case STATE_PREVIEW:
                mBarCodeReader.stopPreview();
                mBarCodeReader.takePicture(null);
                break;
            case STATE_DECODE:
            case STATE_HANDSFREE:
                try {
                    decCount = 0;
                    mBarCodeReader.stopDecode();
                } catch (Exception e) {
                    decode_count = 0;
                    close();
                    open();
                }
                break;
            default:
                retState = STATE_IDLE;
        }

        return retState;
    }

    /**
     * Needs an open reader. NumberFormatException maps to -1; other exceptions propagate.
     */
    public int doGetParam(int id) {
        try {
            return mBarCodeReader.getNumParameter(id);
        } catch (NumberFormatException e) {
            return -1;
        }

    }

    public int doSetParam(int id, int value) {
        try {
            return mBarCodeReader.setParameter(id, value);
        } catch (NumberFormatException e) {
            return -1;
        }

    }

    /**
     * A rotation of 0 keeps the orientation. Nothing is delivered when the reader returns an empty
     * image.
     */
    public void getLastDecImage() {
        byte[] bytes = mBarCodeReader.getLastDecImage();

        if (bytes.length > 0) {
            Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (scanListener != null) {
                scanListener.getPicture(rotated(bm, 0));
            }
        }
    }

    /**
     * rotated is in degrees; the source bitmap is returned if createBitmap yields null.
     */
    private Bitmap rotated(Bitmap bitmap, int rotated) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotated);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap newBM = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (newBM != null){
            return newBM;
        }
        return bitmap;

    }


    @Override
    public void onEvent(int i, int i1, byte[] bytes, BarCodeReader barCodeReader) {

    }

    @Override
    public void onVideoFrame(int i, int i1, int i2, byte[] bytes, BarCodeReader barCodeReader) {

        BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 将最后一次解码的图片保存到临时目录
     */
    public void saveBarcodeImage() {
        FileOutputStream fos = null;
        try {
            byte[] bytes = mBarCodeReader.getLastDecImage();
            File mFileFolder = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP);
            if (!mFileFolder.exists()) {
                mFileFolder.mkdirs();
            }

            File mImageFile = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP, "temp2.jpg");

            fos = new FileOutputStream(mImageFile);
            fos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP, "temp2.jpg").delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The read path joins folder and name by string concatenation, while the save uses
     * File(parent, child). In auto-scan mode the calling thread sleeps before starting the next
     * decode, which happens only when a listener is set.
     */
    public void getPicture() {
        saveBarcodeImage();

        Bitmap bm = BitmapUtil.getBitmapFromPath(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp2.jpg", 200, 200);
        if (bm != null) {
            if (scanListener != null) {
                scanListener.getPicture(rotated(bm, 0));
                if (ScannerConfig.isAutoScan) {
                    try {
                        Thread.sleep(ScannerConfig.autoScanWaitTime);
                    } catch (InterruptedException e) {
                    }
                    startDecode();
                }
            }
        }

    }

    @Override
    public void onDecodeComplete(int symbology, int length, byte[] bytedata, BarCodeReader barCodeReader) {
        // 解码超时时，symbology 携带解码次数
        if (length == -3) {
            decCount = symbology;
        }

        // Example: a timeout with symbology 2 sets decCount to 2, so the reader is restarted;
        // close already returns state to idle.
        if (decCount > 1) {
            close();
            open();
            decode_count = 0;
        }
        if (decCount <= 1) {
            // A pending single decode, or one marked false by a repeated start, returns to idle
            // here; other states are left as they are.
            if (state == STATE_DECODE || state == STATE_FALSE) {
                state = STATE_IDLE;
            }
        }

        // A positive length is a result; zero or negative ends the decode without calling the
        // listener.
        if (length > 0) {

            getLastDecImage();

            // In any trigger mode other than hands-free or auto-aim, the reader is stopped after
            // one result.
            if(!isHandsFree() && !isAutoAim()) {
                mBarCodeReader.stopDecode();
            }

            byte[] data = null;

            // For symbology 0x69 the whole bytedata array is converted, not only its first length
            // bytes.
            if (symbology == 0x69) {
                if (scanListener != null) {
                    scanListener.getScanData(decodeByteToString(bytedata));
                }
                mIsDecoding = false;

            } else {
                if (symbology == 0x99) {
                    // 多段数据：每段前有 3 个字节，其中第 3 个为段长度
                    int codeCounter = bytedata.length > 0 ? bytedata[0] : 0;
                    // The first header byte is read but not used; the second is the segment count,
                    // and headers start at offset 2. Example: [c, 2, h, h, 3, a, b, c, h, h, 2, d,
                    // e] yields data "abcde".
                    int segmentCount = bytedata.length > 1 ? bytedata[1] : 0;
                    int codeOffset = 0;
                    int lengthOffset = 2;
                    data = new byte[bytedata.length];
                    for (int i = 0; i < segmentCount; i++) {
                        if (lengthOffset + 3 > bytedata.length) {
                            break;
                        }
                        int segmentLength = bytedata[lengthOffset + 2];
                        if (segmentLength < 0
                                || segmentLength > bytedata.length - lengthOffset - 3
                                || segmentLength > data.length - codeOffset) {
                            break;
                        }
                        System.arraycopy(bytedata, lengthOffset + 3, data, codeOffset, segmentLength);
                        codeOffset += segmentLength;
                        lengthOffset += 3 + segmentLength;
                    }
                    // data is sized to the whole input, so it is cut to the bytes copied.
                    data = Arrays.copyOf(data, codeOffset);
                } else {
                    // For other symbologies only the first length bytes are kept.
                    data = new byte[length];
                    System.arraycopy(bytedata, 0, data, 0, length);
                }
                if (scanListener != null) {
                    scanListener.getScanData(decodeByteToString(data));
                }
                mIsDecoding = false;

            }
        } else {
            mIsDecoding = false;
            decCount = 0;
        }
        // The watchdog is cancelled on every completion path, including timeouts.
        mHander.removeMessages(0);
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * object. It handles only the watchdog message 0, and it releases the reader directly, without
     * setIdle, before reopening it.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (state != STATE_IDLE) {
                state = STATE_IDLE;
                mScanEnable = false;
                mIsDecoding = false;
                if (mBarCodeReader != null) {
                    mBarCodeReader.release();
                    mBarCodeReader = null;
                }
                open();
            }
        }
    };

    /**
     * The listener must be a Scanner2weiListener, or the cast throws ClassCastException.
     */
    public void setScanListener(Scanner.ScannerListener listener) {
        this.scanListener = (Scanner2Wei.Scanner2weiListener) listener;
    }
}
