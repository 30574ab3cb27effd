/*
 * Wraps the shared ScannerDriver. The constructor registers one result listener, open and close
 * register and unregister it and track whether the driver is open, and scan only fires while it is
 * open. Each result stops cycle scanning, is trimmed and passed to the caller's listener, and then
 * the driver is stopped; with auto-scan on, the callback thread sleeps and restarts cycle
 * scanning. setCycleScanControl must be called before the first result arrives, because cs is used
 * without a null check.
 */
package com.evrovel.hardware.scanner.s570;

import android.content.Context;
import android.view.View;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.brivitro.families.ztofamilies.ScannerDriver;

public class S570ScannerManager {
	public int scanType;

	public static final String ACTION_BARCODE_SERVICE_BROADCAST = "action_barcode_broadcast";
	public static final String KEY_BARCODE = "key_barcode";

	public View view;
	public Context activity;

	public Scanner.ScannerListener scanListener;

	public S570ScannerManager(Context context) {
		activity = context;
		scanner = ScannerDriver.getInstance();
		scanner.setOnResultListener(mOnResultListener);
		hasRegister = true;
	}

	/**
	 * Built by a field initializer, which runs before the constructor body, so it is already set
	 * when the constructor registers it.
	 */
	public ScannerDriver.OnResultListener mOnResultListener = new ScannerDriver.OnResultListener() {

		@Override
		public void onGetResult(String code) {
			cs.stopCycleScan();
			if (scanListener != null) {
				if (code != null) {
					code = code.trim();
					scanListener.getScanData(code);
					String msg = "barcode=" + code;
					try {
						stop();
					} catch (Exception e) {
						// nothing
					}
				}
			}
			// 连续扫描
			if (ScannerConfig.isAutoScan) {
				try {
					// Blocks the driver's callback thread for autoScanWaitTime before the next
					// cycle starts, whether or not a listener received the code.
					Thread.sleep(ScannerConfig.autoScanWaitTime);
				} catch (InterruptedException e) {
				}
				cs.startCycleScan();
			}
		}
	};

	 private boolean hasRegister = false;

	
	public void close() {
		scanner.close();
		isOpen = false;
		if (hasRegister) {
			scanner.setOnResultListener(null);
			hasRegister = false;
		}
	}

	private boolean isOpen = false;

	public void open() {
		if (!hasRegister) {
			scanner.setOnResultListener(mOnResultListener);
			hasRegister = true;
		}
		scanner.open();
		isOpen = true;
	}

	public void scan() {
		if (scanner != null && isOpen) {
			scanner.scan();
		}
	}

	private ScannerDriver scanner;

	public void stop() {
		scanner.stop();
	}

    private CycleScanControl cs;

    public void setCycleScanControl(CycleScanControl cs) {
        this.cs = cs;
    }


	public void setScanListener(Scanner.ScannerListener scanListener2) {
		this.scanListener = scanListener2;
	}
}
