/*
 * Drives a ScannerView from both sides, as its scan engine and its finder overlay would, and
 * records what reaches the page. Scan results go through the page listener into heard, and overlay
 * clicks go through a ScanLifecycleListener into events. Each test builds its own ScannerView on
 * the Robolectric application. Results are checked only after the main looper idles, because the
 * tests expect their delivery to be posted to the main thread and not made on the calling thread.
 */
package com.brivitro.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.brivitro.families.ztofamilies.BusinessClickListener;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScanLifecycleListener;
import com.brivitro.families.ztofamilies.ScanResult3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A page's camera scanner view: what the scan engine reads from a frame reaches the page, and the
 * finder overlay's buttons reach it too.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerResultTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One entry per onScanResult call that reaches the page, holding its five arguments in order:
     * preview, codes, phone, OCR time and barcode time. The tests read them by index, 0 to 4.
     */
    private final List<Object[]> heard = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final BusinessClickListener page = new BusinessClickListener() {
        @Override
        public void onScanResult(byte[] preview, ArrayList<ScanResult3> codes, OcrPhoneTip phone,
                long ocrTime, long barcodeTime) {
            heard.add(new Object[] {preview, codes, phone, ocrTime, barcodeTime});
        }
    };

    /**
     * Returns a new list on each call with one code, bill code "75312345678901", so no two results
     * share a list.
     */
    private static ArrayList<ScanResult3> codes() {
        ArrayList<ScanResult3> codes = new ArrayList<>();
        codes.add(new ScanResult3("75312345678901", "barcode", 1f));
        return codes;
    }

    /** A barcode-only scan hands the frame's bill codes on, on the main thread, with no phone and no OCR time. */
    @Test
    public void simpleScanHandsTheBillCodesOn() throws Exception {
        ScannerView scanner = new ScannerView(app);
        scanner.startSimpleScan(app, page, false);
        byte[] frame = new byte[] {1, 2};
        ArrayList<ScanResult3> codes = codes();

        // The result comes from a thread other than main. join makes sure the call has returned
        // before the check, so an empty heard shows the page was not called directly from that
        // thread.
        Thread engine = new Thread(() -> scanner.scannerView.onScanResult(frame, codes, new OcrPhoneTip(), 40L, 9L));
        engine.start();
        engine.join();
        assertTrue(heard.isEmpty());
        // Runs what was posted to the main looper, which is where the page gets the result.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        assertSame(frame, heard.get(0)[0]);
        assertEquals("75312345678901", ((List<ScanResult3>) heard.get(0)[1]).get(0).getBillCode());
        // A simple scan drops the OCR side: the phone arrives as null and the OCR time 40 arrives
        // as 0, while the barcode time 9 is kept.
        assertNull(heard.get(0)[2]);
        assertEquals(0L, heard.get(0)[3]);
        assertEquals(9L, heard.get(0)[4]);
    }

    /** A full scan hands on the phone that OCR read and both times; a released scanner hands on nothing. */
    @Test
    public void fullScanHandsThePhoneOnUntilReleased() {
        ScannerView scanner = new ScannerView(app);
        scanner.startScan(app, null, page, false);
        OcrPhoneTip phone = new OcrPhoneTip();

        // Called on the test's own thread, yet checked only after an idle, the same as with the
        // engine thread above.
        scanner.scannerView.onScanResult(new byte[0], codes(), phone, 40L, 9L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertSame(phone, heard.get(0)[2]);
        assertEquals(40L, heard.get(0)[3]);

        scanner.scannerView.onScanResult(new byte[0], codes(), phone, 40L, 9L);
        // The second result is posted but not yet run when release comes, so heard staying at 1
        // shows a released scanner drops what was already queued.
        scanner.release();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
    }

    /** The overlay's rescan, flash and photo buttons reach the page. */
    @Test
    public void overlayButtonsReachThePage() {
        ScannerView scanner = new ScannerView(app);
        scanner.setBusinessClickListener(new ScanLifecycleListener() {
            @Override public void onStart() { }
            @Override public void onPause() { }
            @Override public void onResume() { }
            @Override public void onStop() { }
            @Override public void onCancel() { events.add("cancel"); }
            @Override public void onRequestShot() { events.add("shot"); }
            @Override public void onLightChanged(boolean on) { events.add("light " + on); }
            @Override public void onTakePhoto() { events.add("photo"); }
        });

        // One rescan click is expected to give two events, "cancel" then "shot".
        scanner.findViewById(R.id.tv_re_scanner).performClick();
        // The flash button toggles: the first click turns the light on, the second turns it off.
        scanner.findViewById(R.id.iv_flash).performClick();
        scanner.findViewById(R.id.iv_flash).performClick();
        View takePhoto = scanner.findViewById(R.id.tv_handle_take_photo);
        // The photo button stays hidden until setSaveScreenShot(false) shows it, so it is clicked
        // only after that call.
        assertEquals(View.GONE, takePhoto.getVisibility());
        scanner.setSaveScreenShot(false);
        assertEquals(View.VISIBLE, takePhoto.getVisibility());
        takePhoto.performClick();

        // List.of equality checks the order of the events as well as their content.
        assertEquals(List.of("cancel", "shot", "light true", "light false", "photo"), events);
    }
}
