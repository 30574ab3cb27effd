/*
 * Adapts the Scanner interface onto the BarcodeScan instance obtained for the given context,
 * forwarding each call to it one to one. Listeners and cycle-scan control go straight to that
 * object, and cycleScan is the same single scan.
 */
package com.evrovel.hardware.scanner.s570;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.scan.api.BarcodeScan;

public class Gk1WeiScanner implements Scanner {

	public BarcodeScan bs;
	
	public Gk1WeiScanner(Context context) {
		bs = BarcodeScan.getInstance(context);
	}
	
	@Override
	public void open() {
		// A negative return from bs.open() counts as failure; zero and above count as success.
		int ret = bs.open();
		String bool = ret < 0 ? "failed" : "successful";
		String message = "open:" + bool;
	}

	@Override
	public void close() {
		bs.closeScanner();
	}

	@Override
	public void getSn(GetSnListener snlistener) {

	}

	@Override
	public void scan() {
		bs.scan();
	}

	@Override
	public void setScannerListener(ScannerListener scannerListener) {
		bs.setOnResultListener(scannerListener);
	}

	@Override
	public void removeScannerListener() {
		bs.setOnResultListener(null);
	}

	@Override
	public void cycleScan() {
		scan();
	}

	@Override
	public void stop() {
		bs.stop();
	}

	@Override
	public void setCycleScanControl(CycleScanControl cs) {
		bs.setCycleScanControl(cs);
	}

}
