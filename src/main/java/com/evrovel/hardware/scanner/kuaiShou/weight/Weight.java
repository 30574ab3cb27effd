package com.evrovel.hardware.scanner.kuaiShou.weight;

import android.serialport.SerialPort;

import com.evrovel.hardware.scanner.kuaiShou.been.WeightDatasClass;
import com.speedata.libutils.DataConversionUtils;
import com.brivitro.families.ztofamilies.EventDispatcher;

import java.io.IOException;
import java.util.Arrays;

/**
 * Holds one scale connection in static fields, so every caller shares the same port and reader
 * thread. stopWeight() before any startWeight() does nothing, as both fields are null until then.
 */
public class Weight {

    private static SerialPort serialPort;
    private static ReadThread readThread;

    public Weight() {
    }

    public static void startWeight() {
        try {
            serialPort = new SerialPort();
            serialPort.OpenSerial("/dev/ttyMT2", 9600);
            readThread = new ReadThread();
            readThread.start();
        } catch (IOException e) {
            e.printStackTrace();
            EventDispatcher.getDefault().post(new WeightDatasClass("error", "请检测电子称连接是否断开"));
        }
    }

    public static void stopWeight() {
        // The port is closed before the thread is interrupted. A read that fails after the close
        // lands in the catch below and posts weightFailed.
        if (serialPort != null) {
            serialPort.CloseSerial(serialPort.getFd());
        }
        if (readThread != null) {
            readThread.interrupt();
        }
    }

    public static class ReadThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The start of a frame that a read cut off, joined to the front of the next read.
            byte[] tail = null;
            while (!Thread.interrupted()) {
                try {
                    int fd = serialPort.getFd();
                    // fd -1 means the port is not open. The thread posts an "error" event and ends
                    // itself, so reading stops until startWeight() runs again.
                    if (fd == -1) {
                        EventDispatcher.getDefault().post(new WeightDatasClass("error", "请检测电子称连接是否断开"));
                        readThread.interrupt();
                        return;
                    }
                    byte[] buf = serialPort.ReadSerial(fd, 16);
                    String str2 = "run: " + DataConversionUtils.byteArrayToString(buf);
                    // A null read is reported as weightFailed, and the loop keeps polling.
                    if (buf == null) {
                        EventDispatcher.getDefault().post(new WeightDatasClass("weightFailed", ""));
                        continue;
                    }
                    if (tail != null) {
                        byte[] joined = Arrays.copyOf(tail, tail.length + buf.length);
                        System.arraycopy(buf, 0, joined, tail.length, buf.length);
                        buf = joined;
                        tail = null;
                    }
                    // a weight frame starts with '=' and is 8 bytes long
                    for (int i = 0; i < buf.length; i++) {
                        byte[] substring = new byte[8];
                        if (buf[i] == '=') {
                            // Only the first '=' in each read is used. If fewer than 8 bytes
                            // follow it, they are kept and the frame completed by the next read.
                            if (i + 8 > buf.length) {
                                tail = Arrays.copyOfRange(buf, i, buf.length);
                                break;
                            }
                            System.arraycopy(buf, i, substring, 0, 8);
                            String substring1 = "@@@@@@ " + DataConversionUtils.byteArrayToString(substring);
                            EventDispatcher.getDefault().post(new WeightDatasClass("weight", DataConversionUtils.byteArrayToAscii(substring)));
                            break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    EventDispatcher.getDefault().post(new WeightDatasClass("weightFailed", ""));
                }
            }
        }
    }

}
