/*
 * Drives a Bluetooth label printer over an RFCOMM serial socket, turning each PrinterApi call into
 * a short binary command followed, where needed, by NUL-terminated GBK text or packed pixel rows.
 * connect2 opens the socket, stores its streams in static fields, sets `connected` and asks for
 * the firmware version. After that, every command checks `connected` and goes through write(),
 * which reports failures to the PrinterCallback. A typical job calls setLabelSize, then drawing
 * calls, then print(), which sends the final command and polls checkStatus until the printer is
 * idle. A receiver registered in the constructor closes the link when the socket's device drops,
 * and release() unregisters it and closes.
 */
package com.jq.android.jqprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.brivitro.families.ztofamilies.BluetoothHelper;
import com.brivitro.families.ztofamilies.PrintListener;
import com.brivitro.families.ztofamilies.PrinterApi;
import com.brivitro.families.ztofamilies.PrinterCallback;
import com.brivitro.families.ztofamilies.TextData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class ZTO_JQ_Printer implements PrinterApi {

    /**
     * Set only by connect2 after the streams are open and cleared by the closing thread in
     * closeAfter. Every command and read checks it before touching the streams.
     */
    public boolean connected= false; // 连接状态
    /**
     * Scratch space shared by most command builders; the largest use is 14 bytes in printBlock.
     * Each builder fills it and writes it before the next one runs.
     */
    public byte[] buffer = new byte[32]; // 写缓存
    /**
     * Receives the 5-byte version reply in queryVersion.
     */
    public byte[] responseBuffer = new byte[32]; // 读缓存
    public BluetoothHelper helper= new BluetoothHelper();
    public BluetoothSocket socket= null;
    public String notConnectedMessage="蓝牙未连接";
    public PrinterCallback callback;
    private Context context;
    private BroadcastReceiver broadcastReceiver;

    public ZTO_JQ_Printer(Context context) {
        // Registers the disconnect receiver at once, so the instance must be released with
        // release() to unregister it.
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // 设置广播信息过滤
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//监听蓝牙是否断开
        // Reacts only to an ACL disconnect from the device that the printer socket is linked to.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Copied into a local so the null check and the address comparison both use
                    // the same socket reference.
                    BluetoothSocket s = socket;
                    if (device == null || s == null
                            || !device.getAddress().equals(s.getRemoteDevice().getAddress()))
                        return;
                    // 收到蓝牙断开连接的广播
                    closeAfter(1000);
                    if(callback!=null)
                    {
                        callback.onError(-6,"蓝牙断开连接");
                    }
                }
            }
        };
        // Kept in a field so that release() can unregister exactly this receiver.
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * sendBitmap places the ordinal (0 to 3) into bits 1 and 2 of its mode word.
     */
    public enum Rotation {
        ROTATE_0,       // 旋转  0 度
        ROTATE_90,      // 旋转 90 度
        ROTATE_180,     // 旋转 180 度
        ROTATE_270;     // 旋转 270 度
    }
    // 蓝牙socket的UUID
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public String statusMessage;
    /**
     * Static, so every instance reads and writes the same pair of stream fields.
     */
    public static OutputStream outputStream = null;
    public static InputStream inputStream = null;

    public enum FontType {
        /**
         * setCharFont sends each value as two bytes, low byte first, so GBK_28x28 (0x0116) goes
         * out as 0x16 then 0x01.
         */
        ASCII_12x24(0x0000), // (默认)
        ASCII_8x16(0x0001),
        ASCII_10x20(0x0002),
        ASCII_16x32(0x0003),
        ASCII_24x48(0x0004),
        ASCII_32x64(0x0005),
        ASCII_28x56(0x0009),

        GBK_24x24(0x0010),
        GBK_16x16(0x0011),
        GBK_20x20(0x0012),
        GBK_32x32(0x0013),
        GB2312_48x48(0x0014),
        GBK_28x28(0x0116),
        GBK_56x56(0x0119);

        private int _value;
        private FontType(int value) {
            _value = value;
        }
        public int value() {
            return _value;
        }
    }

    /**
     * printTextAligned sends the ordinal as one byte: LEFT 0, CENTER 1, RIGHT 2.
     */
    public enum TextAlign {
        LEFT,
        CENTER,
        RIGHT;
    }

    // 连接蓝牙打印机并查询版本
    @Override
    public void connect2(final BluetoothDevice device, final int readTimeout) {
        // run() is called directly rather than start(), so the connection work blocks the calling
        // thread until it ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                connected=false;
                BluetoothAdapter bluetoothAdapter=(BluetoothAdapter.getDefaultAdapter());
                if(bluetoothAdapter==null) {
                    if(callback!=null)
                        callback.onError(-6,"BluetoothAdapter miss");
                    return;
                }

                if (!bluetoothAdapter.isEnabled()) {
                    // enable() only requests the adapter to turn on; the code goes on to create
                    // the socket without waiting.
                    bluetoothAdapter.enable();
                }
                try {
                    helper.setSocket(device.createInsecureRfcommSocketToServiceRecord(SPP_UUID));
                    socket=helper.getSocket();
                    if (socket == null){
                        if(callback!=null)
                            callback.onError(-6,"Socketʧ null");
                        return;
                    }

                    // Blocks until the RFCOMM connection succeeds or throws IOException, which the
                    // catch below handles by closing the socket and reporting -6.
                    socket.connect();
                    if (!socket.isConnected()) {
                        socket.close();
                        if(callback!=null)
                            callback.onError(-6,"SocketConnect fail");
                        return;
                    }

                    inputStream = socket.getInputStream();
                    outputStream = socket.getOutputStream();
                    if ((inputStream == null) || (outputStream == null)) {
                        socket.close();
                        if(callback!=null)
                            callback.onError(-6,"Streamʧ null");
                        return;
                    }
                    helper.init("JQ");
                    helper.setAddress(device.getAddress());
                    // Must be set before queryVersion, which refuses to run while `connected` is
                    // false.
                    connected=true;
                    // Its result is not checked: a failed query stores "Unkown" in the helper, but
                    // the connection still counts as successful.
                    queryVersion();

                    // 连接成功
                    if(callback!=null) {
                        callback.onConnected(helper);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if(callback!=null)
                        callback.onError(-6,"connect exception");
                }
            }
        }).run();
    }


    //获取打印机版本
    public final boolean queryVersion() {
        if (!connected){
            if(callback!=null)
                callback.onError(-1,notConnectedMessage);
            return false;
        }

        // 发送打印版本查询命令
        buffer[0] = (byte) 0x1D;
        buffer[1] = (byte) 0x4A;
        buffer[2] = (byte) 0x03;
        write(buffer, 0, 3);

        // Waits up to 5000 ms for exactly 5 reply bytes. On timeout or read error the version is
        // stored as "Unkown".
        if (!readBytes(responseBuffer, 0, 5,5000)) {
            helper.setVersion("Unkown");
            return false;
        }

        String version = new String(responseBuffer,0 ,5);
        // The regex escape splits on literal dots, so a reply like "1.2.3" gives three parts and
        // "10.25" gives two. Other part counts skip the numeric check, and the raw text is stored.
        String []ver=version.split("\\.");

        // 版本号各段须为数字
        try {
        if (ver.length == 3) {
            // These calls only check that each part is numeric. A non-numeric part throws
            // NumberFormatException, which is caught below and reported as an unknown version.
            Integer.parseInt(ver[0]);
            Integer.parseInt(ver[1]);
            Integer.parseInt(ver[2]);
        }
        else if (ver.length == 2) {
            Integer.parseInt(ver[0]);
            Integer.parseInt(ver[1]);
        }
        } catch (NumberFormatException e) {
            helper.setVersion("Unkown");
            return false;
        }
        helper.setVersion(version);
        version="getPrintVersion:"+version;
        return true;
    }

    /**
     * Returns -1 when not connected, -6 on write or read failure, -2, -3 or -5 for fault bits, 8
     * while printing, and 0 otherwise; statusMessage holds matching text. Uses its own 3-byte
     * array, not the shared buffer.
     */
    public final int checkStatus(int timeout) {
        byte[] buffer = new byte[3];
        statusMessage="Unknown";
        if (!connected){
            statusMessage=notConnectedMessage;
            return -1;
        }
        // 发送查询打印机状态命令
        buffer[0] = 0x10;
        buffer[1] = 0x04;
        buffer[2] = 0x05;

        if (!write(buffer)) {
            statusMessage="写失败";
            return -6;
        }

        // Only two reply bytes are read, and only the first one is tested.
        if (!readResponse(buffer, 2, timeout)) {
            statusMessage="读失败";
            return -6;
        }

        // Bits are tested in a fixed order, so the first match wins. With status 0x11, bit 0x10 is
        // tested first and gives -2, even though the 0x01 bit that yields -3 is also set.
        if ((buffer[0] & 0x10) != 0) {
            statusMessage="纸仓未关";
            return -2;
        }
        if ((buffer[0] & 0x01) != 0) {
            statusMessage="缺纸";
            return -3;
        }
        if ((buffer[0] & 0x08) != 0) {
            statusMessage="正在打印";
            return 8;
        }

        int ret=0;
        if ((buffer[0] & 0x04) != 0) {
            statusMessage="电池电量低";
            return -5;
        }
        return ret;
    }

    /**
     * Rounds the requested height down to the nearest supported size and selects a paired ASCII
     * and GBK font. For example, h=30 is below 32 but at least 24, so it selects ASCII_12x24 and
     * GBK_24x24. Any value under 20, zero and negatives included, selects the 16-pixel pair.
     */
    public final boolean setCharFont(int h) {
        FontType charFont = FontType.ASCII_12x24;
        FontType scharFont = FontType.GBK_24x24;

        if(h>=56)
        {
            charFont= FontType.ASCII_28x56;
            scharFont= FontType.GBK_56x56;
        }
        else if(h>=48)
        {
            charFont= FontType.ASCII_24x48;
            scharFont= FontType.GB2312_48x48;
        }
        else if(h>=32)
        {
            charFont= FontType.ASCII_16x32;
            scharFont= FontType.GBK_32x32;
        }
        else if(h>=24)
        {
            charFont= FontType.ASCII_12x24;
            scharFont= FontType.GBK_24x24;
        }
        else if(h>=20)
        {
            charFont= FontType.ASCII_10x20;
            scharFont= FontType.GBK_20x20;
        }
        else
        {
            charFont= FontType.ASCII_8x16;
            scharFont= FontType.GBK_16x16;
        }

        buffer[0] = 0x1A;
        buffer[1] = 't';
        buffer[2] = 0x7D;

        // Both font codes follow the 3-byte command prefix as 16-bit little-endian values, for 7
        // bytes in all.
        buffer[3] = (byte) charFont.value();
        buffer[4] = (byte) (charFont.value() >> 8);

        buffer[5] = (byte) scharFont.value();
        buffer[6] = (byte) (scharFont.value() >> 8);

        return write(buffer, 0, 7);
    }

    public final boolean setPrintMode(boolean zoomInX2,
                                 boolean zoomInY2,
                                 boolean reverse,
                                 boolean underline,
                                 int rotateWay,
                                 int characterSetsWidth,
                                 int characterSetsHeight) {
        // Builds a 16-bit mode word. For example, zoomInX2 with rotateWay 90 and
        // characterSetsHeight 2 gives 0x0001|0x0010|0x2000 = 0x2011, sent as 0x11 then 0x20.
        int mode = 0;
        if(zoomInX2) mode |= 0x0001;
        if(zoomInY2) mode |= 0x0002;
        if(reverse) mode |= 0x0004;
        if(underline) mode |= 0x0008;
        // Any rotateWay other than 90, 180 or 270 adds no rotation bits, so it prints like 0.
        switch(rotateWay)
        {
            case 0:
                break;
            case 90:
                mode |= 0x0010;
                break;
            case 180:
                mode |= 0x0020;
                break;
            case 270:
                mode |= 0x0030;
                break;
        }
        // Only the low four bits of each size are kept; a width of 17 (0x11) is sent as 1.
        mode |= ((characterSetsHeight & 0x000F) << 12);
        mode |= ((characterSetsWidth & 0x000F) << 8);

        buffer[0] = 0x1A;
        buffer[1] = 't';
        buffer[2] = 0x7C;
        buffer[3] = (byte)mode;
        buffer[4] = (byte)(mode>>8);
        return write(buffer, 0, 5);
    }
    /**
     * Sends the 3-byte text command, then the text in GBK with a trailing NUL that ends the
     * string. The write results are not checked.
     */
    public final void printText(String text)
    {
        buffer[0] = 0x1A;
        buffer[1] = 't';
        buffer[2] = 0x00;
        write(buffer, 0, 3);
        try {
            write((text+"\0").getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
    public final void printTextAligned(TextAlign align, String text)
    {
        buffer[0] = 0x1A;
        buffer[1] = 't';
        buffer[2] = 0x02;
        buffer[3] = (byte)align.ordinal();
        write(buffer, 0, 4);
        try {
            write((text+"\0").getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
    /**
     * Each of the four values is sent as a 16-bit little-endian pair, so values outside 0 to 65535
     * keep only their low 16 bits.
     */
    public final boolean setPrintRegion(int x, int y, int width, int height) {
// 打印区域
        buffer[0] = 0x1A;
        buffer[1] = 't';
        buffer[2] = 0x7F;
        buffer[3] = (byte)x;
        buffer[4] = (byte)(x>>8);
        buffer[5] = (byte)y;
        buffer[6] = (byte)(y>>8);
        buffer[7] = (byte)width;
        buffer[8] = (byte)(width>>8);
        buffer[9] = (byte)height;
        buffer[10] = (byte)(height>>8);
// 向印表机发送设置打印区域命令
        return write(buffer, 0, 11);
    }


    /**
     * 打印位图(灰度图转换为黑白两色图以便用热敏打印)<p>
     * @param x         X坐标<br>
     * @param y         Y坐标<br>
     * @param bitmap    位图对象<br>
     */
    @Override
    public void printBitmap(int x, int y, Bitmap bitmap) {
        // The threshold 128 makes every pixel with weighted brightness below 128 black. A bitmap
        // wider than 576 gives null pixels, which sendBitmap rejects, so nothing is sent.
        byte[] points = toPixelBytes(bitmap, 128);
        sendBitmap(x, y, bitmap.getWidth(), bitmap.getHeight(),
                points, false, Rotation.ROTATE_0, 0, 0);
    }

    /**
     * 设置回调
     * @param callback 回调
     */
    @Override
    public void setCallback(PrinterCallback callback) {
        this.callback=callback;
    }

    /**
     * 将位图转换为位点阵信息<p>
     * 本函数只是最简单的黑白两色位图转换<br>
     * @param bitmap        位图对象<br>
     * @param threshold        灰度阀值 小于此阀值的像素点按照黑点处理<br>
     * @return null为转换失败<br>
     */
    public final byte[] toPixelBytes(Bitmap bitmap, int threshold) {
        int w, h, ofs, bytesPerLine, i;
        if (bitmap == null) return null;
        w = bitmap.getWidth();
        if (w > 576) return null;
        h = bitmap.getHeight();
        bytesPerLine = ((w - 1)/8 + 1);
        byte[] pixels = new byte[bytesPerLine * h];
        
        // Besides clearing the array, this loop sets ofs to 0; ofs then advances once per output
        // byte, padding bytes included.
        for (i = 0, ofs = 0; i < pixels.length; i++) 
            pixels[i] = 0;
            
        for (int y = 0; y < h; y++) {
            for (int xx = 0; xx < bytesPerLine; xx++) {
                for (int b = 0; b < 8; b++) {
                    int xpos = (xx<<3)+b;
                    if (xpos < w) {
                        if (isDarkPixel(bitmap.getPixel(xpos, y), threshold)) {
                            pixels[ofs] |= (byte)(0x01 << b);
                        }
                    }
                }
                ofs++;
            }
        }
        return pixels;
    }
    
    /**
     * 判断某像素点是否为黑点
     * @param color     颜色值<br>
     * @param threshold 灰度阀值 小于此阀值的像素点按照黑点处理<br>
     * @return 是否为黑点
     */
    public final boolean isDarkPixel(int color, int threshold) {
        // Only the red, green and blue bytes are read, so alpha is ignored and a transparent pixel
        // with black RGB counts as dark.
        double r = (float)((color&0x00FF0000)>>16);
        double g = (float)((color&0x0000FF00)>>8);
        double b = (float)(color&0x000000FF);
        // Weighted luminance with the standard 0.299/0.587/0.114 weights, truncated to an int.
        // Pure red gives 0.299*255 ≈ 76, which is dark at threshold 128; white gives 255, which is
        // not.
        return (int)(0.299 * r + 0.587 * g + 0.114 * b) < threshold;
    }

    /**
     * 打印条码<p>
     * @param x             X坐标<br>
     * @param y             Y坐标<br>
     * @param data          文本数据<br>
     * @param barType      条码类型<br>
     * @param rotate        旋转角度(0/90/180/270)<br>
     * @param moduleWidth   窄单元条模块宽度<br>
     * @param moduleHeight  窄单元条高度<br>
     */
    @Override
    public void printBarcode(int x, int y, String data, int barType, int rotate,
                             int moduleWidth, int moduleHeight) {
        if (!connected){
            if(callback!=null)
                callback.onError(-1,notConnectedMessage);
            return ;
        }

        // Sending stops quietly when TextData holds no data or prepare() returns false.
        TextData parama=new TextData(data);
        if(parama.data==null)
            return;

        if(!parama.prepare(parama.data))
            return;
        int len=parama.text.length();

        int rotate_way=0;
        // Estimated barcode length in dots, used to move the origin so that a rotated code lands
        // at the spot given. For example, text length 10 with moduleWidth 2 and rotate 90 adds 20
        // to y and sends rotation code 3.
        len=len*moduleWidth;
        switch (rotate) {
            case 90:
                y+=len;
                rotate_way=3;
                break;
            case 180:
                x+=len;
                y+=moduleHeight;
                rotate_way=2;
                break;
            case 270:
                x+=moduleHeight;
                rotate_way=1;
                break;
        }

        byte[] buffer = new byte[12];
        buffer[0] = 0x1A;
        buffer[1] = 0x30;
        buffer[2] = 0x00;
        buffer[3] = (byte)x;
        buffer[4] = (byte)(x>>8);
        buffer[5] = (byte)y;
        buffer[6] = (byte)(y>>8);
        if (barType == 1) {
            buffer[7] = 'E';
        } else {
            buffer[7] = 'I';
        }
        buffer[8] = (byte)moduleHeight;
        buffer[9] = (byte)(moduleHeight>>8);
        buffer[10] = (byte)moduleWidth;
        // moduleWidth and rotate_way go out as single bytes, while x, y and moduleHeight are
        // 16-bit little-endian values.
        buffer[11] = (byte)rotate_way;
        try {
            write(buffer, 0, 12);
            // The original data string is sent here, not parama.text. The catch also covers
            // UnsupportedEncodingException from getBytes, which is a subclass of IOException.
            buffer=(data+"\0").getBytes("GBK");
            write(buffer, 0, buffer.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充区域<p>
     * @param padwith   填充参数<br>
     * @param left      左边界X坐标<br>
     * @param top       上边界Y坐标<br>
     * @param right     右边界X坐标<br>
     * @param bottom    下边界Y坐标<br>
     */
    @Override
    public void printBlock(int padwith, int left, int top, int right, int bottom,
                           boolean isBlack) {

        if (!connected){
            if(callback!=null)
                callback.onError(-1,notConnectedMessage);
            return ;
        }

        // The two branches build the same 14-byte layout and differ only in the code at byte 2 and
        // byte 13 (0x01 or 0x03).
        if(isBlack)
        {
            buffer[0] = 0x1A;
            buffer[1] = 0x5C;
            buffer[2] = 0x01;
            buffer[3] = (byte)left;
            buffer[4] = (byte)(left>>8);
            buffer[5] = (byte)top;
            buffer[6] = (byte)(top>>8);
            buffer[7] = (byte)right;
            buffer[8] = (byte)(right>>8);
            buffer[9] = (byte)bottom;
            buffer[10] = (byte)(bottom>>8);
            buffer[11] = (byte)padwith;
            buffer[12] = (byte)(padwith>>8);
            buffer[13] = 0x01;
            write(buffer, 0, 14);
        }
        else
        {
            buffer[0] = 0x1A;
            buffer[1] = 0x5C;
            buffer[2] = 0x03;
            buffer[3] = (byte)left;
            buffer[4] = (byte)(left>>8);
            buffer[5] = (byte)top;
            buffer[6] = (byte)(top>>8);
            buffer[7] = (byte)right;
            buffer[8] = (byte)(right>>8);
            buffer[9] = (byte)bottom;
            buffer[10] = (byte)(bottom>>8);
            buffer[11] = (byte)padwith;
            buffer[12] = (byte)(padwith>>8);
            buffer[13] = 0x03;
            write(buffer, 0, 14);
        }

    }


    // 分块发送位图点阵数据，每块不超过 3984 字节
    public final boolean sendBitmap(int x, int y, int w, int h,
                            byte[] pixels, boolean adding, Rotation rotate, int widthMul, int heightMul) {
        if (pixels == null) return false;
        if ((w < 0) || (h < 0)) return false;
        int bytesPerLine = (w - 1) / 8 + 1;
        // The array length must match the packing used by toPixelBytes exactly, or nothing is
        // sent.
        if ((bytesPerLine*h) != pixels.length) return false;
        
        short modebyte = 0;
        if (adding) modebyte |= 0x0001;
        // Mode word: bit 0 is the adding flag, bits 1 and 2 hold the rotation ordinal, and
        // widthMul is placed from bit 8 under a 4-bit mask.
        modebyte |= (short)((rotate.ordinal()<<1)&0x0006);
        modebyte |= (short)((widthMul<<8)&0x0F00);
        modebyte |= (short)((heightMul<<14)&0xF000);
        int sendCount = 3984 / bytesPerLine;
        buffer[0] = 0x1A;
        buffer[1] = 0x21;
        buffer[2] = 0x01;
        // Width and mode stay the same for every chunk, so they are filled once; only the position
        // and row count change inside the loop.
        buffer[7] = (byte)w;
        buffer[8] = (byte)(w>>8);
        buffer[11] = (byte)modebyte;
        buffer[12] = (byte)(modebyte>>8);
        int devx = 0, devy = 0;
        int sended = 0, sending = 0;
        while (true) {
            devx = x; devy = y;
            buffer[3] = (byte)devx;
            buffer[4] = (byte)(devx>>8);
            buffer[5] = (byte)devy;
            buffer[6] = (byte)(devy>>8);
            
            // Returns after the final chunk. The results of the writes are not checked, so true
            // means only that the input passed validation.
            if (h <= sendCount) {
                sending = h;
                buffer[9] = (byte)h;
                buffer[10] = (byte)(h>>8);
                write(buffer, 0, 13);
                write(pixels, sended*bytesPerLine, sending*bytesPerLine);
                return true;
            }
            sending = sendCount;
            buffer[9] = (byte)sendCount;
            buffer[10] = (byte)(sendCount>>8);
            write(buffer, 0, 13);
            write(pixels, sended*bytesPerLine, sending*bytesPerLine);
            
            // Moves the next chunk's origin past the rows just sent, in the direction set by the
            // rotation and scaled by the matching multiplier plus one.
            switch (rotate) {
                case ROTATE_0:
                    y += sending * (widthMul + 1);
                    break;
                case ROTATE_90:
                    x -= sending * (heightMul + 1);
                    break;
                case ROTATE_180:
                    y -= sending * (widthMul + 1);
                    break;
                case ROTATE_270:
                    x += sending * (heightMul + 1);
                    break;
            }
                
            sended += sending;
            h -= sending;
        }
    }

    @Override
    public void release() {
        // Setting the field to null makes a second release() skip unregisterReceiver.
        if (broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if (connected)
            closeAfter(0);
    }

    /**
     * com.jq.android.jqprinter基础指令 设置标签大小
     * @param width      标签宽度<br>
     * @param height     标签高度<br>
     */
    @Override
    public void setLabelSize(int width, int height) {
        if (!connected){
            if(callback!=null)
                callback.onError(-1,notConnectedMessage);
            return ;
        }

        // Uses a local 12-byte array. The four bytes after the prefix and the last byte are always
        // zero; width and height are 16-bit little-endian values.
        byte[] buffer = new byte[12];
        buffer[0] = 0x1A;
        buffer[1] = 0x5B;
        buffer[2] = 0x01;

        buffer[3] = 0;
        buffer[4] = 0;
        buffer[5] = 0;
        buffer[6] = 0;

        buffer[7] = (byte)(width);
        buffer[8] = (byte)(width>>8);
        buffer[9] = (byte)(height);
        buffer[10] = (byte)(height>>8);
        buffer[11] = 0;

        write(buffer, 0, 12);
    }

    /**
     * com.jq.android.jqprinter基础指令 打印文字同时带旋转信息
     * @param left      X坐标<br>
     * @param top       Y坐标<br>
     * @param data      文本数据<br>
     * @param scalePar   字体大小<br>
     * @param dirction     方向 0:正向 90度:90度 等
     * @param lbold     加粗(0-不加粗，非0-加粗)<br>
     * @param lInverse  反显<br>
     * @param lUnderLine  未使用<br>

     */
    @Override
    public void printTextStyled(int left, int top,
                                String data,
                                int scalePar,
                                int dirction,
                                int lbold, boolean lInverse, boolean lUnderLine
    ) {
        if (!connected){
            if(callback!=null)
                callback.onError(-1,notConnectedMessage);
            return ;
        }

        // Negative coordinates are clamped to 0 because they are sent as unsigned 16-bit fields.
        if(left<0)
            left=0;
        if(top<0)
            top=0;

        // 字体风格: bit0 加粗, bit2 反显, bit4~bit5 旋转
        int style=0;
        if(lbold!=0)
            style|=1;
        if(lInverse)
            style|=4;

        switch(dirction)
        {
            case 90:
                style|=0x10;
                break;
            case 180:
                style|=0x20;
                break;
            case 270:
                style|=0x30;
                break;
        }

        //这里对大小进行调整
        int fontSize=16;
        // Uses the same thresholds as setCharFont and sends the chosen pixel size itself. For
        // example, scalePar 30 sends 24, and anything under 20 sends 16.
        if(scalePar>=56)
        {
            fontSize=56;
        }
        else if(scalePar>=48)
        {
            fontSize=48;
        }
        else if(scalePar>=32)
        {
            fontSize=32;
        }
        else if(scalePar>=24)
        {
            fontSize=24;
        }
        else if(scalePar>=20)
        {
            fontSize=20;
        }

        buffer[0] = 0x1A;
        buffer[1] = 0x54;
        buffer[2] = 1;

        //文本X Y
        buffer[3] = (byte)left;
        buffer[4] = (byte)(left>>8);

        buffer[5] = (byte)top;
        buffer[6] = (byte)(top>>8);

        //字体大小
        buffer[7] = (byte)(fontSize);
        buffer[8] = (byte)(fontSize>>8);

        buffer[9] = (byte)(style);
        buffer[10] = (byte)(style>>8);

        try {
            // The text is encoded before the header is written, so an encoding failure sends
            // nothing at all rather than a header with no text.
            byte[] data1 = (data + "\0").getBytes("GBK");
            write(buffer, 0, 11);

            write(data1, 0, data1.length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public final boolean write(byte[] buffer) {
        // Reads the static stream once, so the null check and the write use the same reference
        // even if closeAfter clears the field meanwhile. Not connected gives -1; an IOException
        // gives -6.
        OutputStream out = outputStream;
        if (!connected || out == null){
            if(callback!=null)
                callback.onError(-1,notConnectedMessage);
            return false;
        }
        try {
            out.write(buffer);
            return true;
        } catch (IOException e) {
            if(callback!=null)
                callback.onError(-6,"write exception");
            return false;
        }
    }

    public final boolean write(byte[] buffer, int position, int len) {
        // Same as write(byte[]) but sends only len bytes starting at position.
        OutputStream out = outputStream;
        if (!connected || out == null){
            if(callback!=null)
                callback.onError(-1,notConnectedMessage);
            return false;
        }
        try {
            out.write(buffer, position, len);
            return true;
        } catch (IOException e) {
            if(callback!=null)
                callback.onError(-6,"write exception");
            return false;
        }
    }

    /**
     * Closes the output stream, input stream and socket in that order on a new thread after delay
     * ms, clearing each field. Until that thread finishes, `connected` stays true and writes still
     * go out.
     */
    public void closeAfter(final int delay)
    {
        if (!connected){
            if(callback!=null)
                callback.onError(-6,"蓝牙未连接");
            return ;
        }
// 建立一个新线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupted sleep is ignored and the close goes ahead.
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                }

                if (getOutputStream2() != null) {
                    try {
                        getOutputStream2().flush();
                        getOutputStream2().close();
                    } catch (IOException e) {
                    }
                    setOutputStream(null);
                }

                if (getInputStream2() != null) {
                    try {
                        getInputStream2().close();
                    } catch (IOException e) {
                    }
                    setInputStream(null);
                }

                if (getSocket() != null) {
                    try {
                        getSocket().close();
                    } catch (IOException e) {
                    }
                    setSocket(null);
                }

                helper.setSocket(null);
                // Cleared only after every stream and the socket are closed, so commands are
                // refused from this point on.
                connected = false;

                if(callback!=null)
                    callback.onError(-1,"蓝牙关闭成功");
                Log.e("", "bt close");
            }
        }).start();
    }


    public static OutputStream getOutputStream2() {
        return outputStream;
    }

    public static OutputStream setOutputStream(OutputStream o) {
        outputStream = o;
        return o;
    }

    public static InputStream getInputStream2() {
        return inputStream;
    }

    public static InputStream setInputStream(InputStream o) {
        inputStream = o;
        return o;
    }

    public static UUID getSppUuid() {
        return SPP_UUID;
    }

    public BluetoothHelper getHelper() {
        return helper;
    }

    private BluetoothSocket getSocket() {
        return socket;
    }

    private BluetoothSocket setSocket(BluetoothSocket s) {
        socket=s;
        return s;
    }

    /**
     * Polls available() every 20 ms and reads whatever has arrived, advancing index and decreasing
     * size until all size bytes are in. A single read may return fewer bytes than asked for. A
     * size of 0 returns true at once.
     */
    public final boolean readBytes(byte[] buffer, int index, int size, int timeout) {
        if (!connected){
            if(callback!=null)
                callback.onError(-1,notConnectedMessage);
            return false;
        }

        // Clamps the wait to between 200 and 20000 ms; for example, 100 becomes 200 and 30000
        // becomes 20000.
        if (timeout < 200) timeout = 200;
        if (timeout > 20000) timeout = 20000;
        try {
            final int maxWaitTime = timeout;
            long ltime = SystemClock.elapsedRealtime();

            while (true) {
// 接收
                if (inputStream.available() > 0) {
                    int number = inputStream.read(buffer, index, size);
                    index += number;
                    size -= number;
                }
                if (size == 0) return true;
// 超时判断
                long tmpltime = SystemClock.elapsedRealtime();
                // The timeout is checked only after a read attempt, so a reply that completes on
                // the last poll still counts as success.
                if (tmpltime - ltime > maxWaitTime) {
// overtime
                    Log.e("JQ", "read timeout");
                    if(callback!=null)
                        callback.onError(-6,"read timeout");
                    return false;
                }
// 阻塞当前线程
                Thread.sleep(20);
            }
        } catch (Exception e) {
            Log.e("JQ", "read exception");
            // Any exception, including an interrupted sleep or a null stream, closes the
            // connection after `timeout` ms and reports -6.
            closeAfter(timeout);

            if(callback!=null)
                callback.onError(-6,"read exception");

            return false;
        }
    }

    // 阻塞当前线程，获得回复消息，超时(timeout)未得到回复后返回失败
    public final boolean readResponse(byte[] buffer, int len, int timeout) {
        // Always fills from index 0 of the given array.
        return readBytes(buffer, 0, len, timeout);
    }

    @Override
    public void printTextLine(int left, int top, int right, int bottom, String data, int fontType, int printSize, boolean underline, boolean isVervet) {
        if (!connected){
            if(callback!=null)
                callback.onError(-1,notConnectedMessage);
            return ;
        }
        // Order matters: region, mode and font must reach the printer before the text they apply
        // to. fontType is used as the requested font height.
        setPrintRegion(left, top, right-left, bottom-top);
        // printSize>0 turns on double width and isVervet double height. underline is passed as the
        // third argument, which sets mode bit 0x0004, and the fourth argument is always false.
        setPrintMode(printSize>0, isVervet, underline, false, 0, 0, 0);
        setCharFont(fontType);
        printText(data);
    }

    @Override
    public void printTextBox(int left, int top, int right, int bottom, String data, int fontType, int printSize, boolean underline, boolean isVervet, boolean alignCenter) {
        if (!connected){
            if(callback!=null)
                callback.onError(-1,notConnectedMessage);
            return ;
        }
        if(alignCenter){
            // 按字号下移上边界，使文本在区域内垂直居中
            int half=fontType/2;
            int ex=(bottom-top)/2-half;
            int centeredTop=top+ex;
            if(ex>=0)
                top=centeredTop;
            setPrintRegion(left, top, right-left, bottom-top);
        }else {
            setPrintRegion(left, top, right - left, bottom - top);
        }
        setPrintMode(printSize>0, isVervet, underline, false, 0, 0, 0);
        setCharFont(fontType);
        if(alignCenter) {
            printTextAligned(TextAlign.CENTER, data);
        }else {
            printText(data);
        }
    }

    @Override
    public void print(PrintListener listener, int time) {
        printListener=listener;

        if (!connected){
            if(printListener!=null)
            {
                printListener.onError(-1,notConnectedMessage);
            }
            return ;
        }
        // Two 3-byte commands are sent in one 6-byte write before status polling starts.
        buffer[0] = 0x1A;
        buffer[1] = 0x4F;
        buffer[2] = 0x00;
        buffer[3] = 0x1A;
        buffer[4] = 0x0C;
        buffer[5] = 0x00;
        write(buffer, 0, 6);
        // time is a budget in ms that drops by 500 per poll, no matter how long checkStatus itself
        // waited. For example, time=2000 allows at most four polls, each of which may block up to
        // 5000 ms. A budget of 0 or less reports a timeout without polling.
        while(time>0)
        {
            int ret=checkStatus(5000);

            // Only status 8 (printing) keeps polling. 0 reports success, and any other code is
            // passed on with statusMessage.
            if(ret!=8)
            {
                if(ret==0)
                {
                    if(printListener!=null)
                    {
                        printListener.onSuccess();
                    }
                }
                else
                {
                    if(printListener!=null)
                    {
                        printListener.onError(ret,statusMessage);
                    }
                }
                return;
            }
            try {
                Thread.sleep(500);
                time-=500;
            } catch (Exception e) {
            }
        }
        if(printListener!=null)
        {
            printListener.onError(-6,"打印超时");
        }
    }
    /**
     * Set on every print() call, before the connection check.
     */
    public PrintListener printListener;
}
