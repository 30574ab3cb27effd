package com.brivitro.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brivitro.families.ztofamilies.BusinessClickListener;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.libscanner.TxScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the scan engine reads from a frame reaches the page, as the scanner view starts each scan. */
@RunWith(RobolectricTestRunner.class)
public class ScannerResultTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object[]> heard = new ArrayList<>();
    private final BusinessClickListener page = new BusinessClickListener() {
        @Override
        public void onScanResult(byte[] preview, ArrayList<ScanResult3> codes, OcrPhoneTip phone,
                long ocrTime, long barcodeTime) {
            heard.add(new Object[] {preview, codes, phone, ocrTime, barcodeTime});
        }
    };

    private static ArrayList<ScanResult3> codes() {
        ArrayList<ScanResult3> codes = new ArrayList<>();
        codes.add(new ScanResult3("75312345678901", "barcode", 1f));
        return codes;
    }

    /** A barcode-only scan hands the frame's bill codes on, with no phone and no OCR time. */
    @Test
    public void barcodeScanHandsTheBillCodesOn() throws Exception {
        TxScannerView scanner = new TxScannerView(app);
        scanner.startBarcodeScan(app, new ScanCallbackAdapter(page), false);
        byte[] frame = new byte[] {1, 2};
        ArrayList<ScanResult3> codes = codes();

        Thread engine = new Thread(() -> scanner.onScanResult(frame, codes, new OcrPhoneTip(), 40L, 9L));
        engine.start();
        engine.join();
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        assertSame(frame, heard.get(0)[0]);
        assertEquals("75312345678901", ((List<ScanResult3>) heard.get(0)[1]).get(0).getBillCode());
        assertNull(heard.get(0)[2]);
        assertEquals(0L, heard.get(0)[3]);
        assertEquals(9L, heard.get(0)[4]);
    }

    /** An OCR scan hands on the phone that it read and both times; a released scanner hands on nothing. */
    @Test
    public void ocrScanHandsThePhoneOnUntilReleased() {
        TxScannerView scanner = new TxScannerView(app);
        scanner.startOcrScan(app, null, new ScanListenerAdapter(page), false);
        OcrPhoneTip phone = new OcrPhoneTip();

        scanner.onScanResult(new byte[0], codes(), phone, 40L, 9L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertSame(phone, heard.get(0)[2]);
        assertEquals(40L, heard.get(0)[3]);

        scanner.onScanResult(new byte[0], codes(), phone, 40L, 9L);
        scanner.release();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
    }
}
