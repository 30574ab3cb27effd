/*
 * Adapts the Scanner2Wei interface onto one MotoSE4500Device created with the given context. Open,
 * close, stop and listener calls pass straight through, takePicture delivers the last decoded
 * image, and scan restarts a decode.
 */
package com.evrovel.hardware.scanner.sb;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;

public class SBScanner implements Scanner2Wei {

	private Context actiity;
	private MotoSE4500Device msd;
	private boolean isScanning = false;
	private Scanner.ScannerListener scanListener;

	public SBScanner(Context context) {
		actiity = context;
		msd = new MotoSE4500Device(context);
	}
	
	@Override
	public void open() {
		msd.open();
	}

	@Override
	public void close() {
		msd.close();
	}

	@Override
	public void getSn(GetSnListener snlistener) {
	}

	@Override
	public void scan() {
		if (msd != null) {
			// Stopping first returns the device to idle so that startDecode's guards pass even if
			// a decode was running; the 100 ms pause sits between the two calls on the caller's
			// thread.
			msd.stopDecode();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			msd.startDecode();
		}
	}
	
	@Override
	public void setScannerListener(ScannerListener scannerListener) {
		this.scanListener = scannerListener;
		// The device casts the listener, so it must be a Scanner2weiListener.
		msd.setScanListener(scannerListener);
	}

	@Override
	public void removeScannerListener() {
		msd.setScanListener(null);
	}

	@Override
	public void cycleScan() {
		scan();
	}

	@Override
	public void stop() {
		msd.stopDecode();
	}

	@Override
	public void setCycleScanControl(CycleScanControl cs) {

	}

	@Override
	public void preView() {
	}

	@Override
	public void stopPreView() {
	}

	@Override
	public void takePicture() {
		msd.getPicture();
	}

}
