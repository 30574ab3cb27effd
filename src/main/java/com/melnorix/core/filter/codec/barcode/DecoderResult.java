/*
 * Checks one complete scanner packet and pulls out its printable characters. packetResult accepts
 * only frames whose second byte is 0xF3 and whose last two bytes match the negated byte sum of the
 * rest. From such a frame it keeps the bytes in the range 32 to 126 that come before the checksum,
 * stopping early at a 0xFC byte. getInstance creates a shared instance on first use and returns it
 * afterwards.
 */
package com.melnorix.core.filter.codec.barcode;

import java.util.Arrays;

public class DecoderResult {
    private final static String TAG = "BarCodeReaderResult";
    private static DecoderResult decoderResult = null;
    private byte[] revision = new byte[1024];

    /**
     * The checksum is read from the array's last two bytes, so tmpData must be exactly one frame,
     * at least two bytes long.
     */
    private static boolean addChecksum(byte[] tmpData) {
        int sum = 0, j = 0, i;
        int tmpDataLen = tmpData.length;
        byte[] checksum = new byte[tmpDataLen];
        byte[] revdata = new byte[tmpDataLen];

        for (i = 0; i < tmpDataLen; i++) {
            if (i < tmpDataLen - 2) {
                sum = sum + (tmpData[i] & 0xFF);
            } else if (i >= tmpDataLen - 2) {
                revdata[j] = tmpData[i];
                j++;
            }
        }

        sum = ~sum + 1;
        checksum[0] = (byte)((sum >> 8) & 0xFF);
        checksum[1] = (byte)(sum & 0xFF);
        return Arrays.equals(revdata, checksum);
    }

    public static DecoderResult getInstance() {
        if (decoderResult == null) {
            decoderResult = new DecoderResult();
        }

        return decoderResult;
    }

    private static String hexString2String(byte[] bytes) {
        if (bytes == null) {
            return null;
        } else {
            StringBuilder ret = new StringBuilder(2 * bytes.length + bytes.length / 8 + 1);

            for (byte b : bytes) {
                if (ret.length() > 0) {
                    ret.append(' ');
                }

                ret.append(String.format("%02x",b));

            }

            return ret.toString();
        }
    }

    private byte[] isAsciiData(byte[] data) {
        byte[] asciiData = new byte[data.length];
        int asciiDataNum = 0;
        String printMsg = "b data length" + data.length + "asciiData length" + asciiData.length;

        // Stops before the two checksum bytes or at the first 0xFC; a header byte is kept too if
        // it is printable, such as a length between 32 and 126.
        for(int ci = 0; ci < data.length - 2 && data[ci] != (byte) 0xFC; ++ci) {
            if (data[ci] >= 32 && data[ci] <= 126) {
                ++asciiDataNum;
                asciiData[asciiDataNum - 1] = data[ci];
            }
        }

        byte[] result = new byte[asciiDataNum];
        System.arraycopy(asciiData, 0, result, 0, asciiDataNum);
        return result;
    }

    public byte[] packetResult(byte[] b) {
        String printMsg = "获得的数据" + hexString2String(b);
        // b needs at least two bytes; null means the frame failed the opcode or checksum test.
        if (b[1] == (byte) 0xF3 && addChecksum(b)) {
            byte[] ddd = isAsciiData(b);
            printMsg = "获得的数据" + hexString2String(ddd);
            return ddd;
        }
        return null;
    }
}
