/*
 * Wraps a native BarCodeReader as a scanner that opens and releases the device, runs single
 * decodes and turns decoded bytes into strings for a Scanner2weiListener. open() must succeed
 * before startDecode() does anything, because both decode calls return at once while mScanEnable
 * is false. A small state field tracks each decode: startDecode() arms a ten-second Handler
 * watchdog and sets STATE_DECODE, and onDecodeComplete(), setIdle() or the watchdog returns it to
 * idle. When a CycleScanControl is set, each result stops its cycle, and auto-scan mode may
 * restart it after a wait. The last decoded image can be saved to a temp file or passed on as a
 * Bitmap.
 */
package com.evrovel.hardware.scanner.id;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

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
import java.util.Arrays;

public class IdScannerUtil6 implements BarCodeReader.DecodeCallback, BarCodeReader.VideoCallback {
	private Context mContext;
	private static final String TAG = "012";
	private boolean mScanEnable = false;
	private static final boolean DEBUG = true;
	/**
	 * True from startDecode() until a result, stopDecode(), close() or the watchdog clears it;
	 * stopDecode() does nothing while it is false.
	 */
	private boolean mIsDecoding = false;

	/**
	 * 扫描的编码格式 Unicode
	 */
	public static final int CODING_FORMAT_UNICODE = 0;
	/**
	 * 扫描的编码格式 GBK
	 */
	public static final int CODING_FORMAT_GBK = 1;
	private Scanner2Wei.Scanner2weiListener scanListener;
	private BarCodeReader mBarCodeReader;
	private int mCodingFormat = CODING_FORMAT_UNICODE;
	/**
	 * Only resetTrigger() writes this here, setting 0, so the checks for 7 and 9 below see manual
	 * mode after a reset.
	 */
	private int trigMode = 0;
	private CycleScanControl cs;

	static {
		try {
			System.loadLibrary("IAL");
			System.loadLibrary("SDL");
			System.loadLibrary("barcodereader");
		} catch (UnsatisfiedLinkError e) {
		}
	}

	public IdScannerUtil6(Context context) {
		mContext = context;
	}

	private static final int STATE_IDLE = 0;			// nothing in progress
	private static final int STATE_DECODE = 1;			// decode in progress
	private static final int STATE_HANDSFREE = 2;		// hands-free mode
	private static final int STATE_PREVIEW = 3;			// preview in progress
	private static final int STATE_SNAPSHOT = 4;		// snapshot in progress
	private static final int STATE_VIDEO = 5;			// video pre. in progr.
	private static final int STATE_FALSE = 6;			// start requested while not idle
	private int state = STATE_IDLE;

	/**
	 * Unicode mode and any unknown format use the platform default charset; GBK falls back to that
	 * default if the runtime lacks GBK.
	 */
	private String decodeByteToString(byte[] data) {
		String tmp = "";
		if (mCodingFormat == CODING_FORMAT_UNICODE) {
			tmp = new String(data);
		} else if (mCodingFormat == CODING_FORMAT_GBK) {
			try {
				tmp = new String(data, "GBK");
			} catch (UnsupportedEncodingException e) {
				tmp = new String(data);
			}
		} else {
			tmp = new String(data);
		}
		return tmp;
	}

	private boolean isAutoAim() {
		// trigger mode 9: auto aim
		return (trigMode == 9);
	}

	private boolean isHandsFree() {
		// trigger mode 7: hands-free
		return (trigMode == 7);
	}

	/**
	 * Decodes the reader's last image bytes into a Bitmap and sends it unrotated (0 degrees); an
	 * empty array sends nothing.
	 */
	public void getLastDecImage() {
		byte[] data = mBarCodeReader.getLastDecImage();
		if (data.length > 0) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			Scanner2Wei.Scanner2weiListener listener = scanListener;
			if (listener != null) {
				listener.getPicture(rotated(bitmap, 0));
			}
		}
	}

	/**
	 * Static, so every instance shares it; holds the count from a length -3 callback until
	 * startDecode(), setIdle() from a decode or a failed result resets it.
	 */
	private static int decCount;

	@Override
	public void onDecodeComplete(int symbologyId, int length, byte[] data, BarCodeReader dev) {
		// length -3: multiple barcodes, symbologyId holds their count
		if (length == -3) {
			decCount = symbologyId;
		}
		// With more than one barcode reported the reader is reopened, and close() has already set
		// state to idle through setIdle().
		if (decCount > 1) {
			close();
			open();
			decode_count = 0;
		}
		// STATE_FALSE counts as a finished decode too, so a start request made mid-decode is
		// dropped rather than queued.
		if (decCount <= 1 && (state == STATE_DECODE || state == STATE_FALSE))
			state = STATE_IDLE;
		if (cs != null)
			cs.stopCycleScan();

		if (length > 0) {
			// Hands-free and auto-aim modes leave the reader decoding; other modes stop it after
			// one result.
			if (!isHandsFree() && !isAutoAim())
				mBarCodeReader.stopDecode();
			// Symbology id 105 converts the whole data array and ignores length.
			if (symbologyId == 105) {
				mIsDecoding = false;
				if (scanListener != null)
					scanListener.getScanData(decodeByteToString(data));
				mIsDecoding = false;
			} else {
				byte[] bytesTmp;

				// Bytes 0 and 1 are a header, byte 1 giving the segment count; each length byte
				// sits two bytes past the previous segment's end. E.g. {h,2,u,u,2,A,B,u,u,1,C}:
				// pData 4 gives length 2 and copies A,B; pData 9 gives length 1 and copies C;
				// result "ABC".
				if (symbologyId == 153) {
					// segmented data: count at [1], each segment has a length byte two bytes in
					int pBuf=0,pData=2;
					int nfirst = data.length > 0 ? data[0] : 0;
					int nLength = data.length > 1 ? data[1] : 0;
					bytesTmp = new byte[data.length];
					for(int i=0;i<nLength;i++) {
						pData += 2;
						if (pData >= data.length)
							break;
						int nLen = (int) data[pData++];
						// Stops on a negative length (a byte above 127) or one that would read
						// past data or write past the buffer, keeping segments copied so far.
						if (nLen < 0 || nLen > data.length - pData || nLen > bytesTmp.length - pBuf)
							break;
						System.arraycopy(data, pData, bytesTmp, pBuf, nLen);
						pData = pData + nLen;  //指向下一个数据的首地址
						pBuf = pBuf + nLen;
					}
					// Trims the buffer to the bytes actually copied.
					bytesTmp = Arrays.copyOf(bytesTmp, pBuf);
				} else {
					// Other symbologies take the first length bytes; data must hold at least that
					// many or arraycopy throws.
					bytesTmp = new byte[length];
					System.arraycopy(data, 0, bytesTmp, 0, length);
				}
				mIsDecoding = false;
				if (scanListener != null) {
					scanListener.getScanData(decodeByteToString(bytesTmp));
				}
			}
		} else {
			// Zero and every negative length only clear the decoding flag and the barcode count.
			switch (length) {
				case -1:
					mIsDecoding = false;
					decCount = 0;
					break;
				case 0:
					mIsDecoding = false;
					decCount = 0;
					break;
				default:
					mIsDecoding = false;
					decCount = 0;
					break;
			}
		}
		// The sleep blocks the thread delivering this callback.
		if (ScannerConfig.isAutoScan) {
			if (!ScannerConfig.isNeedTakPicture() && mScanEnable) {
				try {
					Thread.sleep(ScannerConfig.autoScanWaitTime); //搭配照相模式进行本地保存的扫描时不在这里延时
				} catch (InterruptedException e) {
				}
				if (cs != null)
					cs.startCycleScan();
			}
		}
		// Cancels the watchdog armed by startDecode(); it runs last, so the sleep above still
		// counts against the ten seconds.
		mHander.removeMessages(0);
	}

	/**
	 * Forces idle and undoes what the previous state had running, returning that state, or
	 * STATE_IDLE for idle, snapshot or STATE_FALSE. A throwing stopDecode() reopens the reader
	 * instead.
	 */
	private int setIdle() {
		int prevState = state;
		state = STATE_IDLE;
		switch (prevState) {
			case STATE_DECODE:
			case STATE_HANDSFREE:
				decCount = 0;
				try {
					mBarCodeReader.stopDecode();
				} catch (Exception e) {
					decode_count = 0;
					close();
					open();
				}
				break;
			case STATE_PREVIEW:
				mBarCodeReader.stopPreview();
				mBarCodeReader.takePicture(null);
				break;
			case STATE_SNAPSHOT:
				prevState = STATE_IDLE;
				break;
			case STATE_VIDEO:
				mBarCodeReader.stopPreview();
				break;
			default:
				prevState = STATE_IDLE;
				break;
		}
		return prevState;
	}

	/**
	 * Rotates a copy through a Matrix, or returns the input if createBitmap yields null; callers
	 * here pass 0 degrees.
	 */
	private Bitmap rotated(Bitmap bitmap, int deg) {
		Matrix matrix = new Matrix();
		matrix.postRotate(deg);
		Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		if (bitmap2 != null) {
			return bitmap2;
		} else {
			return bitmap;
		}
	}

	@Override
	public void onVideoFrame(int width, int height, int format, byte[] frameData,
							 BarCodeReader dev) {
		@SuppressWarnings("unused")
		Bitmap bm = android.graphics.BitmapFactory.decodeByteArray(frameData, 0, frameData.length);
		return;
	}

	@Override
	public void onEvent(int eventId, int arg1, byte[] data, BarCodeReader dev) {
	}

	/**
	 * 设置编码格式
	 *
	 * @param CodingFormat 编码格式
	 * @return 0 成功, -1 不支持的编码格式
	 */
	public int setCodingFormat(int CodingFormat) {
		// An unsupported value leaves the current format unchanged.
		if (CodingFormat == CODING_FORMAT_UNICODE) {
			mCodingFormat = CODING_FORMAT_UNICODE;
			return 0;
		} else if (CodingFormat == CODING_FORMAT_GBK) {
			mCodingFormat = CODING_FORMAT_GBK;
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * Returns the reader's own result, or -1 only when NumberFormatException is thrown; other
	 * exceptions reach the caller, which open() catches.
	 */
	public int doSetParam(int param, int val) {
		try {
			return mBarCodeReader.setParameter(param, val);
		} catch (NumberFormatException e) {
		}
		return -1;
	}

	public int doGetParam(int param) {
		try {
			return mBarCodeReader.getNumParameter(param);
		} catch (NumberFormatException e) {
		}
		return -1;
	}

	/**
	 * Counts decodes started since the last reopen.
	 */
	private long decode_count = 0;

	// decode watchdog: reopens the reader if a decode has not finished in time
	private Handler mHander = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Acts only while a decode is still pending; releases the reader directly and clears
			// mScanEnable so open() runs in full instead of returning early.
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

	public void startDecode() {
		if (!mScanEnable)
			return;
		if (state != STATE_IDLE) {
			// STATE_FALSE makes stopDecode() ignore calls. onDecodeComplete, setIdle() or the
			// watchdog clears it.
			state = STATE_FALSE;
			return;
		}
		// Idle with the flag still set is treated as a stop request, not a new start.
		if (mIsDecoding) {
			stopDecode();
			return;
		}
		try {
			// The watchdog is armed before the start call, so if no result arrives within 10000 ms
			// the reader is reopened.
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
		// Returns without effect unless enabled, not in STATE_FALSE and decoding.
		if (state == STATE_FALSE) {
			return;
		}
		if (!mIsDecoding) {
			return;
		}
		setIdle();
		mIsDecoding = false;
		mScanEnable = true;
	}

	public void setCycleScanControl(CycleScanControl cs) {
		this.cs = cs;
	}

	/**
	 * 设置扫描监听
	 *
	 * @param listener 须为 Scanner2Wei.Scanner2weiListener
	 */
	public void setScanListener(Scanner.ScannerListener listener) {
		// Any other ScannerListener type throws ClassCastException here.
		scanListener = (Scanner2Wei.Scanner2weiListener) listener;
	}

	public boolean open() {
		if (mScanEnable) {
			// 如果已经打开了扫码 直接退出
			return mScanEnable;
		}
		// Set before opening so a failure through close() clears it again, making the return value
		// report success.
		mScanEnable = true;
		try {
			mBarCodeReader = BarCodeReader.open();
			if (mBarCodeReader == null) {
				mScanEnable = false;
				return false;
			}
			mBarCodeReader.setDecodeCallback(this);
			// Parameters are applied on every open, including reopens by the watchdog and by
			// onDecodeComplete().
			doSetParam(765, 0);
			doSetParam(905, 1);
		} catch (Exception e) {
			close();
		}
		return mScanEnable;
	}

	public void getPicture() {
		if (cs != null)
			cs.stopCycleScan();
		saveBarcodeImage();  //存图
		// Reloads the file saveBarcodeImage() just wrote through BitmapUtil; the listener is
		// called only when that yields a bitmap.
		Bitmap bitmap = BitmapUtil.getBitmapFromPath(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp2.jpg",200,200);
		if (bitmap != null && scanListener != null) {
			Scanner2Wei.Scanner2weiListener listener = scanListener;
			listener.getPicture(rotated(bitmap, 0));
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
	 * Overwrites temp2.jpg in the temp directory on each call; on any error the file is deleted,
	 * and the stream is closed either way.
	 */
	public void saveBarcodeImage() {
		FileOutputStream fos = null;
		try {
			byte[] barcode_image = mBarCodeReader.getLastDecImage();//照片数组
			File dir = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP, "temp2.jpg");
			fos = new FileOutputStream(file);
			fos.write(barcode_image);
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

	public boolean close() {
		// Stops any running operation through setIdle() before releasing; a null reader is
		// skipped, so repeat calls still return true.
		setIdle();
		mScanEnable = false;
		mIsDecoding = false;
		if (mBarCodeReader != null) {
			mBarCodeReader.release();
			mBarCodeReader = null;
		}
		return true;
	}

	public void resetTrigger() {
		// parameter 138: trigger mode, 0: manual
		doSetParam(138, 0);
		// Keeps the local copy in step so the hands-free and auto-aim checks see manual mode even
		// if setParameter fails.
		trigMode = 0;
	}

}
