/*
 * Adapts the Scanner interface onto an S570ScannerManager built from the given context, forwarding
 * open, close, scan, stop, listener and cycle-control calls one to one; cycleScan triggers one
 * ordinary scan.
 */
package com.evrovel.hardware.scanner.s570;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;

public class S570OneWeiScanner implements Scanner {
	public S570ScannerManager bs;

	public S570OneWeiScanner(Context activity) {
		bs = new S570ScannerManager(activity);
	}

	@Override
	public void open() {
		bs.open();
	}

	@Override
	public void close() {
		bs.close();
	}

	@Override
	public void getSn(GetSnListener snListener) {
	}

	@Override
	public void scan() {
		bs.scan();
	}

	@Override
	public void setScannerListener(ScannerListener scannerListener) {
		bs.setScanListener(scannerListener);
	}

	@Override
	public void removeScannerListener() {
		// Null clears the manager's listener, so later results are still handled there but are no
		// longer delivered to a caller.
		bs.setScanListener(null);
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
