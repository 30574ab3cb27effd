/*
 * Rebuilds scanner input held in the session's buffer and turns it into barcode output. A first
 * byte outside printable ASCII marks a binary packet: byte 0 is the length and byte 1 the opcode.
 * A complete packet is checksum-checked, its barcode written and flushed, an acknowledgement sent
 * through the session encoder, and the buffer emptied. Printable text is held until decode is
 * called with a null message, then passed on whole. A false return means more bytes are awaited
 * and the buffer is kept.
 */
package com.melnorix.core.filter.codec.barcode;

import com.melnorix.core.filter.codec.ProtocolDecoderAdapter;
import com.melnorix.core.filter.codec.ProtocolDecoderOutput;
import com.melnorix.core.sesion.IoSession;
import com.evrovel.device.tool.Hex;
import com.evrovel.hardware.scanner.ScannerConfig;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class BarcodeDecoder extends ProtocolDecoderAdapter {
    public static final String TAG = "BS:BarcodeDecoder";

    /**
     * Compares the last two of len bytes with the negated unsigned sum of the bytes before them.
     * For example, 04 D0 04 00 sums to 0xD8, and ~0xD8+1 ends in FF 28, so 04 D0 04 00 FF 28
     * passes.
     */
    private static boolean isChecksum(byte[] b, int len) {
        byte[] b2 = new byte[len];
        byte[] b3 = new byte[len];
        int i;
        int j = 0;
        int i4 = 0;
        for (i = 0; i < len; i++) {
            if(i<len-2) {
                i4 += b[i]&0xFF;
            }else if(i >= len-2){
                b3[j] = b[i];
                j++;
            }
        }
        i = ~i4+1;
        b2[0]=(byte)((i >> 8) & 0xFF);
        b2[1]= (byte) (i & 0xFF);

        if(Arrays.equals(b3,b2)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns false only for data of at least four bytes whose second byte is 0xD1; shorter data
     * and every other opcode yield true.
     */
    private boolean isCmdACK(byte[] data){
        if(data.length < 4){
            return true;
        }
        if(data[1]==(byte) 0xD1){
            return false;
        }else{
            return true;
        }
    }
    @Override
    public boolean decode(IoSession session, Object message, ProtocolDecoderOutput output) throws Exception {
        boolean isNext = false;
        // A null message is the call that settles what is buffered: an empty buffer needs nothing,
        // otherwise isNext forces incomplete or text data to be finished now.
        if (message == null) {
            if (session.getBuffer().position() == 0) {
                return true;
            } else {
                isNext = true;
            }
        } else {
            ByteBuffer packet = (ByteBuffer)message;
            String sbb = "input data size:" + packet.limit();
            session.append(packet);
        }

        int packetSize = session.getBuffer().position();
        byte[] decoderMessage = new byte[packetSize];
        ((Buffer) session.getBuffer()).position(0);
        session.getBuffer().get(decoderMessage, 0, packetSize);
        String sbb = "buffer: [" + packetSize + "]" + new String(decoderMessage);
        sbb = "buffer: [" + packetSize + "]" + Hex.encodeHexStr(decoderMessage);

        if(!isAscii(decoderMessage[0])) {
            int packetLength = (int)decoderMessage[0];
            sbb = "packet length:" + packetLength + ", buffer length:" + packetSize;
            // A 0xD1 reply while isPacket is set makes the encoder send command 1 (setPacket) and
            // leaves the buffer as it is.
            if(!isCmdACK(decoderMessage) && ScannerConfig.isPacket){
                ScannerConfig.isPacket = true;
                session.getEncoder().encode(session, 1, session.getEncoderOutput());
                return true;
            }

            // Only opcode 0xF3 carries a barcode; any other second byte drops the whole buffer.
            if (packetSize >= 2 && decoderMessage[1] != (byte) 0xF3) {
                 ((Buffer) session.getBuffer()).flip();
                 ((Buffer) session.getBuffer()).clear();
                 return true;
            }
            // The length byte excludes the two checksum bytes, so a packet needs packetLength + 2
            // bytes; shorter data waits for more input unless this is the settling call.
            if (packetLength + 2 > packetSize) {
                if(isNext){
                    ((Buffer) session.getBuffer()).flip();
                    ((Buffer) session.getBuffer()).clear();
                    return true;
                }
                return false;
            } else {
                if(isChecksum(decoderMessage,packetLength + 2)){
                    ScannerConfig.isPacket = true;
                    // The barcode follows five header bytes and runs up to the checksum:
                    // packetLength 12 gives 7 bytes at indexes 5 to 11, with the checksum at 12
                    // and 13.
                    int barcodeLength = packetLength - 5;
                    ByteBuffer outBuffer = ByteBuffer.allocate(barcodeLength);
                    outBuffer.put(decoderMessage, 5, barcodeLength);
                    ((Buffer) outBuffer).flip();
                    sbb = "barcode from packet:" + new String(outBuffer.array());
                    output.write(outBuffer);
                    output.flush(session);
                }
                // The acknowledgement, command 2, is sent whether or not the checksum matched.
                session.getEncoder().encode(session, 2, session.getEncoderOutput());
                ((Buffer) session.getBuffer()).flip();
                ((Buffer) session.getBuffer()).clear();
                return true;
            }
        } else {
            // Text is emitted only on the settling call, as the buffer from 0 to its old position
            // once flip is applied.
            if (isNext) {
                ((Buffer) session.getBuffer()).flip();
                if (session.getBuffer().hasRemaining()) {
                    output.write(session.getBuffer());
                    output.flush(session);
                }
                ((Buffer) session.getBuffer()).clear();
                return true;
            }
        }
        return false;
    }

    private boolean isAscii(byte dat) {
        if (dat < 32 || dat > 126) {
            return false;
        }
        return true;
    }
}
