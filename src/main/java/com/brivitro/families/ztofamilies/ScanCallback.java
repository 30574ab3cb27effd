package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.mail.WrappMailInfoBean;

import java.util.ArrayList;

/**
 * Hears the result of a scan. Scanners report through different methods, so each has a default
 * and a listener overrides those its scanner calls. A scanned or typed code can also look up the
 * station's mail orders (MailSearchViewModel): a page of a keyword search, or the orders of one code.
 */
public interface ScanCallback<T> extends BarcodeResultListener {

    default void onScanResult(String result, int type, int source) {
    }

    default void onScanResultWithImage(String result, int type, int source, String imagePath) {
    }

    default void onScanFailed(int type) {
    }

    default void onScanResult(String result, int type, int length, String extra) {
    }

    default void onScanSuccess(String result, int type, int length) {
    }

    default void onScanFailure(int code) {
    }

    default void onScanResult(byte[] source, ArrayList<ScanResult3> results, long code) {
    }

    /** A barcode-only scan's frame, heard as {@link #onScanResult(byte[], ArrayList, long)}. */
    @Override
    default void onBarcodeResult(byte[] preview, ArrayList<ScanResult3> codes, long barcodeTime) {
        onScanResult(preview, codes, barcodeTime);
    }

    default void onSearchResult(WrappMailInfoBean data) {
    }

    default void onLoadError(String message, String code) {
    }

    default void onMailInfoLoaded(WrappMailInfoBean bean) {
    }

    default void onMailInfoFailed(String error) {
    }

    /** The backend refused the orders of a code, with its message and code. */
    default void showResultDialog(String message, String code) {
    }
}
