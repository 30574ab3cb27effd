/*
 * Drives a BarCodeReader imager through open, decode and close, and keeps a small state value so
 * that stopping a decode or preview issues the matching reader call. Decoded bytes arrive in
 * onDecodeComplete, are turned into a trimmed string in the chosen charset and are passed to the
 * listener, optionally with a thumbnail of the last decoded image written to temp2.jpg and read
 * back. With auto-scan on, the callback thread sleeps and calls startDecode again, which passes
 * its guards because the callback has already returned state to idle. open must succeed before the
 * decode and parameter calls have a reader to use.
 */
package com.evrovel.hardware.scanner.sb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.evrovel.hardware.util.BitmapUtil;
import com.motorolasolutions.adc.decoder.BarCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

@SuppressLint("NewApi")
public class MotoSE4500Device implements BarCodeReader.DecodeCallback, BarCodeReader.VideoCallback {
    private static final boolean DEBUG = true;
    /**
     * Values accepted by setCodingFormat: UNICODE decodes with the platform default charset, GBK
     * with the GBK charset.
     */
    public static final int CODING_FORMAT_UNICODE = 0;
    public static final int CODING_FORMAT_GBK	  = 1;
    private static final String TAG = "MotoSE4500Device";

    /**
     * Reader states; setIdle reads the current one to pick the matching stop call. Of these, only
     * IDLE, DECODE and VIDEO are ever assigned by the methods in this class.
     */
    private static final int STATE_IDLE 	= 0x0;
    private static final int STATE_DECODE 	= 0x1;
    private static final int STATE_HANDSFREE= 0x2;
    private static final int STATE_PREVIEW  = 0x3;
    private static final int STATE_SNAPSHOT = 0x4;
    private static final int STATE_VIDEO 	= 0x5;

    private CycleScanControl cs;

    private Context mContext;
    private Scanner2Wei.Scanner2weiListener scanListener;
    private BarCodeReader mBarCodeReader = null;
    /**
     * True from the start of open until close or a failed open; it gates startDecode, stopDecode
     * and the auto-scan restart.
     */
    private boolean mScanEnable = false;
    /**
     * Set when a decode starts and cleared by stopDecode, close and each success, cancel or
     * timeout result in onDecodeComplete, so a second startDecode is ignored while one is running.
     */
    private boolean mIsDecoding = false;
    /**
     * Compared with the two trigger constants below; resetTrigger sets it back to 0, which matches
     * neither.
     */
    private int trigMode = 0;
    private int state = STATE_IDLE;

    private int mCodingFormat = CODING_FORMAT_UNICODE;

    @Override
    public void onVideoFrame(int type, int arg1, int arg2,
                             byte[] array, BarCodeReader reader) {
        BitmapFactory.decodeByteArray(array, 0, array.length);
    }

    private static final int CURSOR_FREE_TRIGGER_MODE = 0x07;
    private static final int AUTO_AIM_FACT_TRIGGER = 9;

    static {
        // Native libraries are loaded from fixed system paths when the class is first used; a
        // missing one is only logged, so the class still loads.
        try {
            System.load("/system/lib/libIAL.so");
            System.load("/system/lib/libSDL.so");
            System.load("/system/lib/libbarcodereader.so");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG,"WARNING: Could not loadLibrary");
        }
    }

    private boolean isAutoAim() {
        return trigMode == AUTO_AIM_FACT_TRIGGER;
    }

    private boolean isHandsFree() {
        return trigMode == CURSOR_FREE_TRIGGER_MODE;
    }

    public void setCycleScanControl(CycleScanControl cs) {
        this.cs = cs;
    }

    public MotoSE4500Device(Context context) {
        mContext = context;

        // Sends a broadcast with the scan-off action before this object opens the reader itself.
        Intent intent = new Intent();
        intent.setAction("com.android.scanservice.scan.off");
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onEvent(int type, int arg1, byte[] array, BarCodeReader reader) {

    }

    /**
     * Sets state to idle first, then issues the stop that matches the previous state and returns
     * that state. Snapshot, idle and unknown states issue nothing and return STATE_IDLE. Example:
     * from STATE_VIDEO it stops preview and returns 5, so startPreview sees a non-idle result and
     * does not start.
     */
    private int setIdle() {
        final int state = this.state;
        this.state = STATE_IDLE;
        switch (state) {
            case STATE_HANDSFREE:
            case STATE_DECODE:
                mBarCodeReader.stopDecode();
                break;
            case STATE_VIDEO:
                mBarCodeReader.stopPreview();
                break;
            case STATE_PREVIEW:
                mBarCodeReader.stopPreview();
                mBarCodeReader.takePicture(null);
                break;
            case STATE_SNAPSHOT:
            case STATE_IDLE:
            default:
                return STATE_IDLE;
        }
        return state;
    }

    /**
     * close the scanner device
     * @return true if close success, otherwise false.
     */
    public boolean close() {
        // setIdle runs before release because it may call the reader, which is nulled below.
        setIdle();
        mScanEnable = false;
        mIsDecoding = false;
        if (mBarCodeReader != null) {
            mBarCodeReader.release();
            mBarCodeReader = null;
        }

        return true;
    }

    /**
     * open the scanner device
     * @return true if open successfully, otherwise false.
     */
    public boolean open() {

        // A second open returns true without reopening.
        if (mScanEnable) {
            Log.e(TAG, "already opened");
            return mScanEnable;
        }

        // Set before opening so the failure paths below can clear it; the method returns this
        // flag.
        mScanEnable = true;

        try {
            // The camera count is passed as the reader id, so a device that reports 2 cameras
            // opens id 2.
            int cameraId = Camera.getNumberOfCameras();
            if (Build.VERSION.SDK_INT >= 18) {
                mBarCodeReader = BarCodeReader.open(cameraId, mContext);
            } else {
                mBarCodeReader = BarCodeReader.open(cameraId);
            }

            if (mBarCodeReader == null) {
                Log.e(TAG, "open failed");
                mScanEnable = false;
            } else {
                mBarCodeReader.setDecodeCallback(this);
                // Two reader parameters are set on every open, after the decode callback is
                // attached.
                doSetParam(765, 0);
                doSetParam(905, 1);
            }
        } catch (Exception e) {
            Log.e(TAG, "open excp:" + e);
            // close() clears mScanEnable and releases any reader, so this path returns false.
            close();
        }

        return mScanEnable;
    }

    /**
     * start scanning
     */
    public void startDecode() {
        // Does nothing unless the device is open, the state is idle and no decode is running.
        if (!mScanEnable)
            return;

        if (state != STATE_IDLE) {
            return;
        }

        if (mIsDecoding)
            return;

        try {
            state = STATE_DECODE;
            mIsDecoding = true;
            mBarCodeReader.startDecode();
        } catch (Exception e) {
            Log.e(TAG, "excp:" + e);
        }
    }


    /**
     * stop scanning
     */
    public void stopDecode() {
        if (!mScanEnable)
            return;

        // Returns early unless a decode is marked as running; setIdle then stops the reader only
        // if state is still DECODE.
        if (!mIsDecoding) {
            return;
        }

        mIsDecoding = false;
        mScanEnable = true;
        setIdle();
    }

    /**
     * Set data encoding format
     * @param format CODING_FORMAT_UNICODE or CODING_FORMAT_GBK
     * @return 0 if successful, otherwise -1.
     */
    public int setCodingFormat(final int format){
        switch (format) {
            case CODING_FORMAT_UNICODE:
                mCodingFormat = CODING_FORMAT_UNICODE;
                return 0;
            case CODING_FORMAT_GBK:
                mCodingFormat = CODING_FORMAT_GBK;
                return 0;
            default:
                return -1;
        }
    }

    private String decodeByteToString(final byte[] data) {
        String str;
        // Any format other than GBK falls back to the platform default charset, as does GBK when
        // that charset is unsupported.
        if (mCodingFormat == CODING_FORMAT_UNICODE) {
            str = new String(data);
        } else if (mCodingFormat == CODING_FORMAT_GBK) {
            try {
                str = new String(data , "GBK");
            } catch (UnsupportedEncodingException e) {
                str = new String(data);
            }
        } else {
            str = new String(data);
        }

        // trim() strips leading and trailing characters up to and including space, which covers
        // the NUL padding left by the packet join below.
        return str.trim();
    }

    @Override
    public void onDecodeComplete(final int symbology, final int length,
                                 final byte[] data, final BarCodeReader reader) {
        // Returning to idle first lets startDecode, which requires STATE_IDLE, run again for
        // auto-scan within this same callback.
        if (state == STATE_DECODE) {
            state = STATE_IDLE;
        }

        // A length above 0 is a decode, -1 means cancelled and 0 means timed out; any other value
        // only leaves state as set above.
        if(length > 0) {
            // The reader's decode is stopped after each result unless the trigger mode is
            // hands-free or auto-aim.
            if (!isHandsFree() && !isAutoAim()) {
                mBarCodeReader.stopDecode();
            }
            // In this branch the whole data array is decoded, not just the first length bytes.
            if (symbology == 105) {
                mIsDecoding = false;
                if (scanListener != null) {

                    // A thumbnail is attached only when both config switches are on; getBitmap
                    // also stops cycle scanning and rewrites temp2.jpg.
                    if (ScannerConfig.is2Wei && ScannerConfig.isNeedTakPicture()
                            && scanListener instanceof Scanner2Wei.Scanner2weiListener) {
                        Bitmap bitmap = getBitmap();
                        scanListener.getData(decodeByteToString(data), bitmap);
                    } else {
                        scanListener.getScanData(decodeByteToString(data));

                    }

                    if (ScannerConfig.isAutoScan && mScanEnable) {
                        try {
                            // Sleeps on the reader's callback thread for autoScanWaitTime before
                            // starting the next decode.
                            Thread.sleep(ScannerConfig.autoScanWaitTime);
                        } catch (InterruptedException e) {
                        }
                        startDecode();
                    }
                }
            } else if (symbology == 153){
                // multi-packet data: join the length-prefixed packets
                byte packetCount = data.length > 0 ? data[0] : 0;
                // data[1] gives the number of packets to join.
                byte packetIndex = data.length > 1 ? data[1] : 0;

                // The output is as long as the input, so the joined payload always fits and any
                // spare bytes stay zero.
                byte[] temp = new byte[data.length];
                int curentLength = 0;
                int index = 2;
                // Each packet is two bytes, then a length byte, then that many payload bytes.
                // Example: for data {n, 2, a, b, 3, x, y, z, c, d, 2, p, q}, packet 1 reads its
                // length at index 4 and copies xyz from index 5, and index becomes 8; packet 2
                // reads its length at index 10 and copies pq from index 11, giving xyzpq.
                for (int i = 0; i < packetIndex; i++) {
                    int endIndex = index + 2;
                    int startIndex = endIndex + 1;
                    if (endIndex >= data.length) {
                        break;
                    }
                    int packetLength = data[endIndex];
                    // The loop stops at a negative length (a byte of 0x80 or above reads as
                    // negative), at a packet that runs past the data, or at one that would
                    // overflow temp; packets joined so far are kept.
                    if (packetLength < 0 || packetLength > data.length - startIndex
                            || packetLength > temp.length - curentLength) {
                        break;
                    }
                    System.arraycopy(data, startIndex, temp, curentLength, packetLength);
                    index = startIndex + packetLength;
                    curentLength += packetLength;
                }

                // A NUL is written after the payload when room remains; trim later removes it
                // along with the zero padding.
                if (curentLength < temp.length) {
                    temp[curentLength] = 0;
                }


                byte[] realData = temp;

                mIsDecoding = false;

                if (scanListener != null) {
                    if (scanListener != null) {
                        if (ScannerConfig.is2Wei && ScannerConfig.isNeedTakPicture()
                                && scanListener instanceof Scanner2Wei.Scanner2weiListener) {
                            Bitmap bitmap = getBitmap();
                            scanListener.getData(decodeByteToString(realData), bitmap);
                        } else {
                            scanListener.getScanData(decodeByteToString(realData));

                        }
                    }

                    if (ScannerConfig.isAutoScan && mScanEnable) {
                        try {
                            Thread.sleep(ScannerConfig.autoScanWaitTime);
                        } catch (InterruptedException e) {
                        }
                        startDecode();
                    }
                }
            } else {

                // Other symbologies are cut to the reported length before decoding.
                byte[] realData = new byte[length];
                System.arraycopy(data, 0, realData, 0, length);

                mIsDecoding = false;

                if (scanListener != null) {
                    if (scanListener != null) {
                        if (ScannerConfig.is2Wei && ScannerConfig.isNeedTakPicture()
                                && scanListener instanceof Scanner2Wei.Scanner2weiListener) {
                            Bitmap bitmap = getBitmap();
                            scanListener.getData(decodeByteToString(realData), bitmap);
                        } else {
                            scanListener.getScanData(decodeByteToString(realData));

                        }
                    }

                    if (ScannerConfig.isAutoScan && mScanEnable) {
                        try {
                            Thread.sleep(ScannerConfig.autoScanWaitTime);
                        } catch (InterruptedException e) {
                        }
                        startDecode();
                    }
                }

            }
        } else if (length == -1) {
            Log.e(TAG, "decode cancelled");
            mIsDecoding = false;
        } else if (length == 0) {
            Log.e(TAG, "decode timed out");
            mIsDecoding = false;
        }
    }

    /**
     * get param
     * @param type paramed id
     * @return param value if successful, other -1
     */
    public int doGetParam(int type) {
        int retval = -1;
        try {
            retval = mBarCodeReader.getNumParameter(type);
        } catch (NumberFormatException e) {
            Log.e(TAG, "get param Exception:" + e);
        }

        return retval;
    }

    /**
     * set param
     * @param type param id
     *        value param value
     * @return result of the reader, -1 on error
     */
    public int doSetParam(int type, int value) {
        int retval = -1;
        // Used by open and resetTrigger; only NumberFormatException turns into -1, and other
        // exceptions propagate.
        try {
            retval = mBarCodeReader.setParameter(type, value);
        } catch (NumberFormatException e) {
            Log.e(TAG, "set param Exception:" + e);
        }

        return retval;
    }

    /**
     * Round-trips through temp2.jpg. If saveBarcodeImage() fails, the read sees no file.
     */
    public Bitmap getBitmap() {

        // Cycle scanning is stopped first; unlike getPicture, this method never restarts it.
        if (cs != null) {
            cs.stopCycleScan();
        }

        saveBarcodeImage();
        String filePath = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp2.jpg";

        Bitmap bitmap = BitmapUtil.getBitmapFromFile(new File(filePath),200,200);

        return bitmap;
    }

    /**
     * Delivers the last decoded image, rotated 180 degrees, to the listener's getPicture; with
     * auto-scan on, it then sleeps and restarts cycle scanning through cs.
     */
    public void getPicture() {

        if (cs != null) {
            cs.stopCycleScan();
        }
        saveBarcodeImage();
        String filePath = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp2.jpg";
        Bitmap bitmap = BitmapUtil.getBitmapFromPath(filePath,200,200);

        if (bitmap != null && scanListener != null) {
            scanListener.getPicture(rotated(bitmap, 180));
        }

        if (ScannerConfig.isAutoScan) {
            try {
                Thread.sleep(ScannerConfig.autoScanWaitTime);
            } catch (InterruptedException e) {
            }
            if (cs != null)
                cs.startCycleScan();
        }

    }


    /**
     * Returns null for null input and falls back to the source bitmap if createBitmap returns
     * null; filtering is on.
     */
    private Bitmap rotated(Bitmap bitmap, final int degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0,
                0, bitmap.getWidth(), bitmap.getHeight(), m, true);

        if (rotatedBitmap != null) {
            return rotatedBitmap;
        } else {
            return bitmap;
        }
    }


    /**
     * Same flow as getPicture, but it decodes the last decoded image bytes in memory instead of
     * going through temp2.jpg.
     */
    public void getPicture2() {
        if (cs != null) {
            cs.stopCycleScan();
        }
        byte[] data2=mBarCodeReader.getLastDecImage();
        int length=data2.length;


        Bitmap bitmap = BitmapFactory.decodeByteArray(data2, 0, length);

        if (bitmap != null && scanListener != null) {
            scanListener.getPicture(rotated(bitmap, 180));
        }

        if (ScannerConfig.isAutoScan) {
            try {
                Thread.sleep(ScannerConfig.autoScanWaitTime);
            } catch (InterruptedException e) {
            }
            if (cs != null)
                cs.startCycleScan();
        }
    }

    /**
     * Acts as a toggle when busy: a non-idle state is only stopped, and a second call then starts
     * video capture with the trigger reset.
     */
    public void startPreview() {
        if (setIdle() != STATE_IDLE)
            return;
        resetTrigger();
        state = STATE_VIDEO;
        mBarCodeReader.startVideoCapture(MotoSE4500Device.this);
    }

    public void stopPreview() {
        setIdle();
    }

    /**
     * Clearing trigMode makes isHandsFree and isAutoAim false, so onDecodeComplete stops the
     * reader's decode after each result.
     */
    public void resetTrigger() {
        doSetParam(138, 0);
        trigMode = 0;
    }

    /**
     * Overwrites temp2.jpg on every call and creates the directory if needed. On error the
     * file is removed and the error printed.
     */
    public void saveBarcodeImage() {
        FileOutputStream fos = null;

        try {
            // Any failure, including a null image from the reader, is caught and the delete below
            // runs, so getBitmap does not read an earlier scan's image.
            byte[] data2=mBarCodeReader.getLastDecImage();
            // write the last decoded image bytes to temp2.jpg
            String savePath = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP;

            File sdcardDir = new File(savePath);
            if (!sdcardDir.exists()){
                sdcardDir.mkdirs();
            }

            File file=new File(savePath,"temp2.jpg");
            fos = new FileOutputStream(file);
            fos.write(data2);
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

    public void setScanListener(Scanner.ScannerListener listener) {
        // The listener is cast, so one that is not a Scanner2weiListener throws ClassCastException
        // here; null is accepted and turns delivery off.
        scanListener = (Scanner2Wei.Scanner2weiListener) listener;
    }
}
