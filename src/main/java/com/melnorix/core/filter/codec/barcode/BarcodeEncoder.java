/*
 * Builds the command frames sent to the scanner and passes them to the session's encoder output.
 * cmdPacket lays out a frame as a length byte, the command, 0x04, a flag byte and optional fields,
 * and addChecksum then appends two checksum bytes. encode maps a small integer code to one of
 * these frames, wraps it in a flipped ByteBuffer and flushes it.
 */
package com.melnorix.core.filter.codec.barcode;

import com.melnorix.core.filter.codec.ProtocolEncoderAdapter;
import com.melnorix.core.filter.codec.ProtocolEncoderOutput;
import com.melnorix.core.sesion.IoSession;
import com.melnorix.service.Platform;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BarcodeEncoder extends ProtocolEncoderAdapter {
    private static final String TAG = "BarcodeEncoder";

    private byte[] cmd1={0x09,(byte) 0xC7,0x04,0x00,(byte) 0xEB,(byte) 0xEE,(byte) 0x8A,(byte) 0x89,(byte) 0x9C};

    /**
     * Appends the low 16 bits of the negated unsigned byte sum. For example, 04 C8 04 00 sums to
     * 0xD0, and negating it ends in FF 30, giving 04 C8 04 00 FF 30.
     */
    private byte[] addChecksum(byte[] bs){
        int sum = 0, i;
        int bsLen = bs.length;
        byte[] bCheckSum = new byte[bsLen+2];

        for(i = 0 ;i < bs.length; i++)
            sum = sum + (bs[i]&0xFF);
        sum =~sum + 1;

        System.arraycopy(bs,0,bCheckSum,0,bs.length);
        i = bs.length;
        bCheckSum[i++] =(byte)((sum >> 8) & 0xFF);
        bCheckSum[i++] =(byte)(sum & 0xFF);

        StringBuilder sb = new StringBuilder();
        for(int index = 0; index < bsLen+2;index++){
            sb.append(Integer.toHexString(bCheckSum[index]&0xFF));
            sb.append(',');
        }

        sb.toString();

        return bCheckSum;
    }
    // builds len, cmd, 0x04, flag byte, optional padding bytes, then the address bytes (-1 = omitted)
    private byte[] cmdPacket(int len, int cmd, int addr0, int addr1){
        // len is both the first byte and the array size, so it must equal the count of bytes
        // written below; slots left unfilled stay zero, and too many bytes throw
        // ArrayIndexOutOfBoundsException.
        byte[] bs = new byte[len];
        int i = 0;
        int j0 = 0x00, j2 = -1;
        int j3 = -1, j4 = -1;

        // Length 12 ignores the other arguments and returns the fixed cmd1 frame with its
        // checksum.
        if(len == 12)
            return addChecksum(cmd1);
        if(len == 7)
            j3 = 0xff;
        if(len == 8)
            j4 = 0xff;
        // Command 0xC6 sets flag byte 0x08; for example, setPacket(0x01) yields 07 C6 04 08 FF EE
        // 01 before the checksum.
        if(cmd == 0xC6) {
            j0 = 0x08;
            if(len == 8)
                j2 = 0xF0;
        }
        bs[i++] = (byte)len;
        bs[i++] =(byte) cmd;
        bs[i++] = 0x04;
        bs[i++] = (byte)j0;
        if(j3!=-1)
            bs[i++]=(byte)j3;
        if(j4!=-1)
            bs[i++]=(byte)j4;
        if(j2!=-1)
            bs[i++]=(byte)j2;
        if(addr0!=-1)
            bs[i++] = (byte)addr0;
        if(addr1!=-1)
            bs[i++] = (byte)addr1;
        bs = addChecksum(bs);
        return bs;
    }
    public byte[] DisHandshaking(){
        return cmdPacket(7,0xC6,0x9F,0);
    }

    public byte[] ack(){
        return cmdPacket(4,0xD0,-1,-1);
    }

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        byte[] bs = new byte[48];
        // The message must be an Integer code: 1 is setPacket(0x01), 0 is setDefault, 2 is ack and
        // 5 is DisHandshaking.
        int cmd = (int)message;
        if(cmd == 1){
            bs = setPacket((byte)0x01);
        }else if(cmd == 0){
            bs = setDefault();
        }else if(cmd == 2){
            bs = ack();
        }else if(cmd == 5){
            bs = DisHandshaking();
        }
        Platform.reqToSend();
        ByteBuffer bb = ByteBuffer.allocate(bs.length);
        bb.put(bs);
        ((Buffer) bb).flip();
        out.write(bb);
        out.Flush(session);
    }

    public byte[] setDefault(){
        return cmdPacket(4,0xC8,-1,-1);
    }

    public byte[] setPacket(byte addr){
        return cmdPacket(7,0xC6,0xEE,addr);
    }

}
