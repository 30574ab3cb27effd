/*
 * Keeps one app-wide Bluetooth serial link to a printing device and writes two receipt layouts
 * onto it. connectToDevice picks the target, either the last device saved under the cache key
 * "bluetooth_connect" or the one passed in, and connect opens an RFCOMM socket and gives its
 * output stream to PrintUtils, so later PrintUtils calls write to this socket until disConnect
 * clears it. send and printSmallProgram first reconnect to mBlueToothInfo if the link is down,
 * then emit reset and alignment commands followed by text rows in a fixed order. The socket, the
 * streams, isConnected and mBlueToothInfo are shared state, guarded only where methods are
 * synchronized.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.brivitro.families.ztofamilies.CacheManager;
import com.brivitro.families.ztofamilies.app.SophixStubApplication;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.BlueToothInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.DailyReceipts;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.SPReceipts;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.PrintPic;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.PrintUtils;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.StrToBrCode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class BluetoothManager {


    /**
     * 蓝牙适配器
     */
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * 蓝牙连接对象
     */
    private BluetoothSocket mBluetoothSocket;
    /**
     * The adapter is read once here and reused by every method below.
     */
    private BluetoothManager() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    }

    /**
     * Closes the socket, then each stream, and nulls each field, so a repeated call does nothing.
     * If any close throws, the fields after it are left as they were and isConnected is not reset.
     */
    public void disConnect() throws Exception {
        if (mBluetoothSocket != null) {
            mBluetoothSocket.close();
            mBluetoothSocket = null;
        }
        if (mOutputStream != null) {
            mOutputStream.close();
            mOutputStream = null;
        }

        if (mInputStream != null) {
            mInputStream.close();
            mInputStream = null;
        }
        // Clears the stream PrintUtils writes to, so print commands no longer target this link.
        PrintUtils.setOutputStream(null);
        isConnected = false;
    }

    /**
     * Used only for the timestamp line in receipt footers, and only inside the synchronized print
     * methods.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Becomes true only at the end of a successful connect(). It is cleared by disConnect, by a
     * failed socket creation and by connectToDevice before each new attempt.
     */
    private boolean isConnected = false;

    private boolean connect(String address) {
        try {
            // Any previous link is dropped first; a failure while closing it aborts the attempt
            // with false.
            disConnect();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        try {
            BluetoothDevice device;
            device = mBluetoothAdapter.getRemoteDevice(address);
            UUID uuid;
            // The standard Serial Port Profile UUID, which serial-style Bluetooth devices expose.
            uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
            mBluetoothSocket = device.createRfcommSocketToServiceRecord(uuid);
        } catch (Exception e) {
            mBluetoothSocket = null;
            Log.e("JQ", "createRfcommSocketToServiceRecord exception:" + e.getMessage());
            isConnected = false;
            return false;
        }

        try {
            // Blocks until the remote device accepts or the attempt fails.
            mBluetoothSocket.connect();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("JQ", "connect exception:" + e.getMessage());
            // The failed socket is closed but stays in the field. isConnected is still false from
            // disConnect, so isConnect() reports false.
            try {
                mBluetoothSocket.close();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            return false;
        }
        try {
            // Stream errors here and below are only logged; the link is still marked connected.
            mOutputStream = mBluetoothSocket.getOutputStream();
            PrintUtils.setOutputStream(mOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            mInputStream = mBluetoothSocket.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        isConnected = true;
        return true;
    }

    /**
     * 检测蓝牙是否已连接
     */

    public boolean isConnect() {
        // All three must hold, so turning Bluetooth off in system settings makes this false even
        // while the flag is still true.
        if (mBluetoothAdapter.isEnabled() && isConnected == true && mBluetoothSocket != null) {
            return true;
        }
        return false;
    }


    /**
     * 蓝牙输出流
     */
    private OutputStream mOutputStream;

    /**
     * 蓝牙输入流
     */
    private InputStream mInputStream;

    /**
     * 上下文
     */
    private static Context mContext;

    /**
     * 蓝牙格式打印管理类
     */
    private static BluetoothManager mBluetoothManager;

    /**
     * Creates the single instance on the first call and returns it afterwards.
     */
    public static BluetoothManager getInstance() {

        if (mBluetoothManager == null) {
            mBluetoothManager = new BluetoothManager();
        }
        return mBluetoothManager;
    }

    /**
     * Returns 2 - countPrice spaces when countPrice is below 2, otherwise "". Example: 0 gives two
     * spaces (i = 1, 2), 1 gives one, and 2 gives none.
     */
    private String getStringNum(int countPrice) {
        String numStr = "";
        for (int i = 1; i < 3 - countPrice; i++) {
            numStr += " ";
        }
        return numStr;
    }


    /**
     * 关闭蓝牙
     */
    public void closeBluetooth() {
        // Turns the adapter off directly, without a user prompt.
        mBluetoothAdapter.disable();
    }

    /**
     * 检测蓝牙是否打开
     */
    public boolean isOpen() {
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * 打开蓝牙
     */
    public void openBluetooth() {
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable(); //直接打开蓝牙，不需要用户允许
            try {
                // enable() returns before the adapter is up, so the calling thread pauses 1.3 s.
                // Nothing checks the state afterwards.
                Thread.sleep(1300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开蓝牙
     *
     * @param activity
     */
    public static void openBluetooth(Activity activity, int requestCode) {
        // Shows the system prompt instead; the answer arrives in the activity's onActivityResult
        // under requestCode.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(enableBtIntent,requestCode);
    }


    /**
     * Wraps text into lines of at most splitLength width units, each ending in "\n". Each char
     * counts its default-charset byte length, except 3-byte chars, which count 2, so ASCII is 1
     * and common CJK is 2 under UTF-8. Example with "abc" and width 2: a=1 and b=2 fit, c makes 3,
     * so "ab\n" is emitted and "c\n" follows. An empty string gives an empty list.
     */
    private List<String> splitString2lines(String value, int splitLength) {
        List<String> list = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        List<String> items = new ArrayList<>();
        int lineLength = 0;
        for (int i = 0; i < value.length(); i++) {
            char temp = value.charAt(i);
            Log.e("length", "" + String.valueOf(temp).getBytes().length);
            lineLength = lineLength + (String.valueOf(temp).getBytes().length == 3 ? 2 : String.valueOf(temp).getBytes().length);
            if (lineLength <= splitLength) {
                stringBuilder.append(temp);
            } else {
                // The char that overflowed is not lost; it starts the next line with its own
                // width.
                items.add(stringBuilder.append("\n").toString());
                stringBuilder = new StringBuilder();
                list.clear();
                lineLength = 0;
                lineLength = lineLength + (String.valueOf(temp).getBytes().length == 3 ? 2 : String.valueOf(temp).getBytes().length);
                stringBuilder.append(temp);
            }
            // Flushes the last partial line, which otherwise stays in the builder.
            if (i == value.length() - 1) {
                items.add(stringBuilder.append("\n").toString());
            }
        }
        return items;
    }

    /**
     * The device most recently asked for, set before the connect attempt, so the print methods
     * retry it even after a failure.
     */
    private BlueToothInfo mBlueToothInfo;


    /**
     * 连接的最近一次设备
     *
     * @return
     */
    public boolean connectToDevice() {
        // Only a device that connected successfully is stored under this key (see
        // connectToDevice).
        BlueToothInfo blueToothInfo = CacheManager.instance()
                .get("bluetooth_connect", BlueToothInfo.class);
        if (blueToothInfo != null) {
            return connectToDevice(blueToothInfo);
        }
        return false;
    }

    /**
     * 连接到对应的设备
     *
     * @param bluToothInfo
     */
    public synchronized boolean connectToDevice(BlueToothInfo bluToothInfo) {

        // A missing device or address returns false without touching any state.
        if (bluToothInfo == null || bluToothInfo.getAddress() == null) {
            return false;
        }

        boolean equals = false;
        if (mBlueToothInfo != null) {
            equals = bluToothInfo.getAddress().equals(mBlueToothInfo.getAddress());
        }

        // The same address on a live link is reused, with no reconnect.
        if (isConnected && equals && isConnect()) {
            return true;
        }
        mBlueToothInfo = bluToothInfo;
        isConnected = false;
        // The saved device is cleared before the attempt, so a failed attempt leaves nothing
        // cached and connectToDevice() returns false until a later success.
        CacheManager.instance().put("bluetooth_connect", null);
        if (connect(bluToothInfo.getAddress())) {
            CacheManager.instance().put("bluetooth_connect", mBlueToothInfo);
            return true;
        }
        return false;
    }

    public BlueToothInfo getmBlueToothInfo() {
        return mBlueToothInfo;
    }

    /**
     * Prints a daily settlement receipt. Returns false with a toast if no link can be made or if
     * any write throws.
     */
    public synchronized boolean send(final DailyReceipts dailyReceipts) {
        if (!isConnect()) {
            // If mBlueToothInfo is null this returns false and the check below shows the toast.
            connectToDevice(mBlueToothInfo);
        }
        if (isConnected) {
        } else {
            Toast.makeText(SophixStubApplication.appContext, "设备未连接，请重新连接！", Toast.LENGTH_LONG).show();
            return false;
        }

        System.out.println("开始打印！！");
        try {

            // Starts from printer defaults, so earlier formatting does not carry into this
            // receipt.
            PrintUtils.selectCommand(PrintUtils.RESET);
            PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
            PrintUtils.printText(PrintUtils.getString("《" + dailyReceipts.getShopName()) + "》\n");
            PrintUtils.printText("________________________________");
            PrintUtils.printText("\n");
            PrintUtils.printText("日结小票\n");

            PrintUtils.selectCommand(PrintUtils.NORMAL);
            PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
            PrintUtils.printText("日结开始：" + PrintUtils.getString(dailyReceipts.getDailyStartTime()) + "\n");
            PrintUtils.printText("日结结束：" + PrintUtils.getString(dailyReceipts.getDailyEndTime()) + "\n");

            PrintUtils.printThreeDataforCommand("品名", "数量", "金额\n");
            PrintUtils.printText("________________________________");
            PrintUtils.printText("\n");

            // Each item takes two rows: its 1-based index with the name after it, then the
            // barcode, quantity and amount columns.
            for (int i = 0; i < dailyReceipts.getItem().size(); i++) {
                DailyReceipts.ItemBean itemsBean = dailyReceipts.getItem().get(i);
                PrintUtils.printText(i + 1 + "");
                PrintUtils.selectCommand(PrintUtils.setCusorPosition(36));
                String orderName = (itemsBean.getName() == null) ? "" : itemsBean.getName();
                // Names over 14 chars keep only their first 13; for example, a 20-char name prints
                // 13.
                if (orderName != null && orderName.length() > 14) {
                    orderName = orderName.substring(0, 13);
                }
                PrintUtils.printText(orderName + "\n");


                PrintUtils.printThreeDataforCommand(PrintUtils.getString(itemsBean.getBarcode()),
                        PrintUtils.getString(itemsBean.getQty()), PrintUtils.getString(itemsBean.getAmount()) + "\n");

            }
            // The footer shows the time of printing, not the settlement period.
            Date date = new Date(System.currentTimeMillis());
            PrintUtils.printText("-------" + simpleDateFormat.format(date) + "------\n");
            PrintUtils.printText("总 件 数:" + PrintUtils.getString(dailyReceipts.getTatalCount()) + "\n");
            PrintUtils.printText("合计数量:" + PrintUtils.getString(dailyReceipts.getTotalQty()) + "\n");
            PrintUtils.printText("合计金额:" + PrintUtils.getString(dailyReceipts.getTotalAmount()) + "\n");
            PrintUtils.printText("\n\n\n\n");
            return true;
        } catch (Exception e) {
            String error = "e:" + e.getMessage();
            Toast.makeText(SophixStubApplication.appContext, "连接异常，请重新连接！", Toast.LENGTH_LONG).show();
            return false;
        }

    }

    /**
     * Prints a pickup-order receipt, with the same reconnect and failure handling as send but a
     * different layout ending in a barcode.
     */
    public synchronized boolean printSmallProgram(final SPReceipts orderDetailBean) {
        if (!isConnect()) {
            connectToDevice(mBlueToothInfo);
        }
        if (isConnected) {
        } else {
            Toast.makeText(SophixStubApplication.appContext, "设备未连接，请重新连接！", Toast.LENGTH_LONG).show();
            return false;
        }

        System.out.println("开始打印！！");
        try {

            PrintUtils.selectCommand(PrintUtils.RESET);
            PrintUtils.printText("\n");
            PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
            PrintUtils.printText(PrintUtils.getString("《" + orderDetailBean.getShopName()) + "》\n\n");
            PrintUtils.printText(orderDetailBean.getTitle() + "\n");
            PrintUtils.printText("________________________________\n");


            PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);

            //备注信息
            if (!TextUtils.isEmpty(PrintUtils.getString(orderDetailBean.getMemberRemark()))) {
                // The remark is printed only when non-empty.
                PrintUtils.printText("备　　注：");

                // Wraps the remark at 22 width units (11 CJK chars or 22 ASCII). Each piece is
                // printed at cursor position 120, so the wrapped lines share one start position.
                List<String> stringList = splitString2lines(PrintUtils.getString(orderDetailBean.getMemberRemark()), 22);
                for (String str : stringList) {
                    PrintUtils.selectCommand(PrintUtils.setCusorPosition(120));
                    PrintUtils.printText(str);
                }
            }
            //自取
            PrintUtils.printText("自取时间：" + PrintUtils.getString(orderDetailBean.getTakingEstimateTime()) + "\n");
            //下单
            PrintUtils.printText("下单时间：" + PrintUtils.getString(orderDetailBean.getOrderTime()) + "\n");
            //客户姓名
            PrintUtils.printText("客户姓名：");
            PrintUtils.printText(orderDetailBean.getRecieverName() + "\n");
            //客户电话
            PrintUtils.printText("客户电话：");
            PrintUtils.printText(orderDetailBean.getRecieverMobile() + "\n\n");
            PrintUtils.printThreeDataforCommandLeft("品名", "数量", "金额\n");
            PrintUtils.printText("________________________________\n");
            for (int i = 0; i < orderDetailBean.getItems().size(); i++) {
                SPReceipts.ItemsBean itemsBean = orderDetailBean.getItems().get(i);
                String orderName = (itemsBean.getName() == null) ? "" : itemsBean.getName();
                // Names over 16 chars keep only their first 15.
                if (orderName != null && orderName.length() > 16) {
                    orderName = orderName.substring(0, 15);
                }
                // The name gets a row of its own with blank columns; the next row carries only
                // quantity and amount.
                PrintUtils.printThreeDataforCommandLeft(orderName, " ", " \n");



                PrintUtils.printThreeDataforCommandLeft(" ", PrintUtils.getString("" + itemsBean.getQty()),
                        PrintUtils.getString("" + itemsBean.getAmount()) + "\n");

            }
            //合计
            PrintUtils.printText("合　　计：" + orderDetailBean.getTotalCount() + "\n");
            PrintUtils.printText("总 金 额：" + orderDetailBean.getPayableAmount() + "\n");
            PrintUtils.printText("实付金额：" + orderDetailBean.getPaymentAmount() + "\n");
            PrintUtils.printText("--------------------------------\n");
            // Resets again, so the barcode section does not inherit the left alignment set above.
            PrintUtils.selectCommand(PrintUtils.RESET);
            PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
            //条形码
            Bitmap b =  StrToBrCode.getBarCodeWithoutPadding(400,400, 88, orderDetailBean.getOrderNo());
            PrintUtils.selectCommand(PrintPic.printBitmap(b, 300));
            PrintUtils.printText("\n");
            // The order number is also printed as text under the barcode.
            PrintUtils.printText(orderDetailBean.getOrderNo() + "\n\n");
            Date date = new Date(System.currentTimeMillis());
            PrintUtils.printText("------" + simpleDateFormat.format(date) + "------\n\n");
            PrintUtils.printText("\n\n\n");
            return true;
        } catch (Exception e) {
            String error = "e:" + e.getMessage();
            Toast.makeText(SophixStubApplication.appContext, "连接异常，请重新连接！", Toast.LENGTH_LONG).show();
            return false;
        }

    }



}
