package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.brivitro.families.ztofamilies.CacheManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.terminalbusiness.CashierTest;
import com.brivitro.families.ztofamilies.terminalbusiness.ScanCashierPagesTest;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.BluetoothManager;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.BlueToothInfo;
import com.brivitro.framework.dialog.ZTPDialog;
import com.brivitro.start.Boot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The terminal's Bluetooth printer page over the Bluetooth adapter that Robolectric gives: a
 * printer found nearby is connected from its row, then listed first among the bound devices and
 * remembered, and one unbound from its row is offered nearby again and forgotten; a bound printer
 * that is off, its connect tapped twice, leaves no connecting dialog behind; the shop
 * configuration's test receipt asks for a printer when none is connected and prints on the one
 * picked; the web page's order receipt prints with its order number's barcode.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothActivityTest {

    private static final String PRINTER = "00:11:22:33:44:55";

    /** The manager is one per JVM and holds the adapter and socket of the test that made it. */
    @After
    public void forgetTheManager() throws Exception {
        Field instance = BluetoothManager.class.getDeclaredField("mBluetoothManager");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void bluetoothOn() throws Exception {
        forgetTheManager();
        shadowOf(Boot.application()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The paper of the printer: what is written to its serial socket. */
    private static PipedInputStream paperOf(BluetoothDevice printer) throws IOException {
        PipedInputStream paper = new PipedInputStream(1 << 16);
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .setOutputStream(new PipedOutputStream(paper));
        return paper;
    }

    /** Connects the printer at the address through the manager, as the pages find it connected; what it prints is read from the result. */
    public static PipedInputStream connectPrinter(String address) throws IOException {
        PipedInputStream paper = paperOf(ShadowBluetoothDevice.newInstance(address));
        BlueToothInfo info = new BlueToothInfo();
        info.setAddress(address);
        assertTrue(BluetoothManager.getInstance().connectToDevice(info));
        return paper;
    }

    /** Reads the paper as the printing goes on, until what it holds contains the end. */
    public static ByteArrayOutputStream readUntil(PipedInputStream paper, String end) throws InterruptedException {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Boot.waitFor(() -> {
            try {
                while (paper.available() > 0) {
                    printed.write(paper.read());
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return printed.toString().contains(end);
        });
        return printed;
    }

    /** What the printer has printed so far, as its text (GBK). */
    public static String printedSoFar(PipedInputStream paper) throws IOException {
        byte[] printed = new byte[paper.available()];
        paper.read(printed);
        return new String(printed, "GBK");
    }

    /** Finds the printer nearby on the page and taps its row's connect; what it prints is read from the result. */
    private static PipedInputStream connectFromItsRow(BluetoothActivity page) throws Exception {
        Boot.waitFor(() -> "取消查找".equals(page.mDataBinding.searchText.getText().toString()));
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance(PRINTER);
        shadowOf(printer).setName("JLP352");
        shadowOf(printer).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        page.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        page.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        Boot.idle();
        assertEquals("查找设备", page.mDataBinding.searchText.getText().toString());
        assertEquals(1, page.unBindAdapter.getData().size());

        PipedInputStream paper = paperOf(printer);
        page.mDataBinding.unBindRecycler.measure(0, 0);
        page.mDataBinding.unBindRecycler.layout(0, 0, 1000, 1000);
        View row = page.mDataBinding.unBindRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("JLP352", ((android.widget.TextView) row.findViewById(R.id.tv_device)).getText().toString());
        row.findViewById(R.id.ivRefresh).performClick();
        return paper;
    }

    @Test
    public void aPrinterFoundNearbyIsConnectedThenBoundAndRemembered() throws Exception {
        BluetoothActivity page = Robolectric.buildActivity(BluetoothActivity.class).setup().get();
        connectFromItsRow(page);
        Boot.waitFor(() -> page.bindedAdapter.getData().size() == 1 && page.unBindAdapter.getData().isEmpty());
        assertEquals("JLP352", page.bindedAdapter.getData().get(0).getName());

        assertTrue(BluetoothManager.getInstance().isConnect());
        assertEquals(View.VISIBLE, page.mDataBinding.bindedHeader.getVisibility());
        List<BlueToothInfo> remembered = CacheManager.instance().getList("bluetoothDeviceingAll", BlueToothInfo.class);
        assertEquals(PRINTER, remembered.get(0).getAddress());
        assertEquals("JLP352", CacheManager.instance().get("bluetooth_connect", BlueToothInfo.class).getName());
    }

    @Test
    public void theTestReceiptAsksForAPrinterThenPrintsOnTheOnePicked() throws Exception {
        CashierTest.logInStation();
        OperativeConfigActivity config = Robolectric.buildActivity(OperativeConfigActivity.class).setup().get();
        config.mDataBinding.printTestButton.performClick();
        Boot.idle();
        Intent ask = shadowOf(config).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothActivity.class.getName(), ask.getComponent().getClassName());

        BluetoothActivity picker = Robolectric.buildActivity(BluetoothActivity.class, ask).setup().get();
        PipedInputStream paper = connectFromItsRow(picker);
        Boot.waitFor(picker::isFinishing);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        config.mDataBinding.printTestButton.performClick();
        Boot.idle();
        String receipt = printedSoFar(paper);
        assertTrue(receipt, receipt.contains("《测试test3》"));
        assertTrue(receipt, receipt.contains("日结小票"));
        assertTrue(receipt, receipt.contains("Demo饼干"));
        assertTrue(receipt, receipt.contains("合计金额:0.05"));
    }

    @Test
    public void aBoundPrinterUnboundFromItsRowIsOfferedNearbyAndForgotten() throws Exception {
        BlueToothInfo bound = new BlueToothInfo();
        bound.setAddress("00:11:22:33:44:A2");
        bound.setName("JLP-B");
        CacheManager.instance().put("bluetoothDeviceingAll", new java.util.ArrayList<>(List.of(bound)));
        BluetoothActivity page = Robolectric.buildActivity(BluetoothActivity.class).setup().get();
        Boot.waitFor(() -> "取消查找".equals(page.mDataBinding.searchText.getText().toString()));
        page.mDataBinding.bindedRecycler.measure(0, 0);
        page.mDataBinding.bindedRecycler.layout(0, 0, 1000, 1000);
        page.mDataBinding.bindedRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDeviceLeft).performClick();
        Boot.idle();
        assertTrue(page.deleteDialog.isVisible());
        page.deleteDialog.getView().findViewById(R.id.ok_text_view).performClick();
        Boot.idle();

        assertTrue(page.bindedAdapter.getData().isEmpty());
        assertEquals(View.GONE, page.mDataBinding.bindedHeader.getVisibility());
        assertEquals("JLP-B", page.unBindAdapter.getData().get(0).getName());
        assertTrue(CacheManager.instance().getList("bluetoothDeviceingAll", BlueToothInfo.class).isEmpty());
    }

    @Test
    public void aBoundPrinterThatIsOffTappedTwiceLeavesNoConnectingDialog() throws Exception {
        BlueToothInfo bound = new BlueToothInfo();
        bound.setAddress("00:11:22:33:44:B3");
        bound.setName("JLP-C");
        CacheManager.instance().put("bluetoothDeviceingAll", new java.util.ArrayList<>(List.of(bound)));
        shadowOf(ShadowBluetoothDevice.newInstance("00:11:22:33:44:B3").createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).setConnectException(new IOException("the printer is off"));
        BluetoothActivity page = Robolectric.buildActivity(BluetoothActivity.class).setup().get();
        Boot.waitFor(() -> "取消查找".equals(page.mDataBinding.searchText.getText().toString()));
        page.mDataBinding.bindedRecycler.measure(0, 0);
        page.mDataBinding.bindedRecycler.layout(0, 0, 1000, 1000);
        View connect = page.mDataBinding.bindedRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnConnect);
        connect.performClick();
        connect.performClick();
        // both attempts end on the page's Bluetooth thread before the screen takes its next turn
        Field handler = BluetoothActivity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        CountDownLatch attempted = new CountDownLatch(1);
        ((Handler) handler.get(page)).post(attempted::countDown);
        assertTrue(attempted.await(10, TimeUnit.SECONDS));
        Boot.idle();

        assertTrue(page.getSupportFragmentManager().getFragments().stream().noneMatch(dialog -> dialog instanceof ZTPDialog));
    }

    @Test
    public void theWebPagesOrderReceiptPrintsWithItsBarcode() throws Exception {
        PipedInputStream paper = connectPrinter(PRINTER);
        WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
        wendu.dsbridge.DWebView web = ScanCashierPagesTest.find(page.findViewById(R.id.fl_web));
        web.call("printTicket", "{\"data\":{\"type\":2,\"list\":{\"shopName\":\"驿站一号店\",\"title\":\"自提订单\","
                + "\"orderNo\":\"SO20260101001\",\"recieverName\":\"张三\",\"items\":[{\"name\":\"纸巾\",\"qty\":\"2\",\"amount\":\"25.80\"}]}}}");
        ByteArrayOutputStream printed = readUntil(paper, "------\n\n\n\n\n");
        String receipt = printed.toString("GBK");
        assertTrue(receipt, receipt.contains("《驿站一号店》"));
        assertTrue(receipt, receipt.contains("纸巾"));
        assertTrue(receipt, receipt.contains("SO20260101001\n"));
        // the order number's barcode goes as the printer's raster picture, 300 dots wide, with bars in it
        byte[] bytes = printed.toByteArray();
        int start = printed.toString("ISO-8859-1").indexOf("\u001dv0\u0000") + 8;
        assertTrue(start > 8);
        assertEquals(38, bytes[start - 4]);
        int dark = 0;
        for (int i = start; i < start + 38; i++) {
            dark += Integer.bitCount(bytes[i] & 0xff);
        }
        assertTrue(dark > 30 && dark < 270);
    }
}
