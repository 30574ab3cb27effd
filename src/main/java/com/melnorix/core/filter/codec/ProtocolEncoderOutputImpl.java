/*
 * Flushes the output's queued messages to the session's connector, with a wakeup preamble before
 * them. It raises the platform's request-to-send, writes the wakeup block, pauses about a
 * millisecond, then drains the queue. Each ByteBuffer is copied up to its limit and written. Write
 * errors are logged and the loop moves on. Platform.clrToSend runs after every ByteBuffer written,
 * so it runs once per buffer when several are queued.
 */
package com.melnorix.core.filter.codec;

import com.melnorix.core.service.IoConnector;
import com.melnorix.core.sesion.IoSession;
import com.melnorix.service.Platform;
import com.melnorix.utils.FalconException;
import com.melnorix.utils.LoggerUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Queue;

public class ProtocolEncoderOutputImpl extends AbstractProtocolEncoderOutput {
    public static final String TAG = "ProEncoderOutputImpl";

    /**
     * Sent in full, all 32 bytes, once per Flush ahead of the queued messages.
     */
    private byte[] mbWakeup = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

    @Override
    public void Flush(IoSession session) {
        Queue<Object> messageQueue = this.getMessageQueue();

        /*send a wake up char*/
        Platform.reqToSend();

        try {
            IoConnector IC = session.getIoConnector();
            IC.write(mbWakeup,0,mbWakeup.length);
        }catch (IOException e){
            String erroInfo = "write wakeup msg ioe:"+e.getMessage();
            LoggerUtils.Log(erroInfo);
        }catch (FalconException e){
            String eroInfo = "write wakeup msg fae:"+e.getMessage();
            LoggerUtils.Log(eroInfo);
        }
        /*short pause after the wake up bytes*/
        try{
            // Holds the real messages back for one millisecond after the wakeup block; an
            // interrupt just ends the pause early.
            Thread.sleep(1);
        }catch (InterruptedException e){
        }

        while (!messageQueue.isEmpty()) {
            // Polling empties the shared queue; an entry that is not a ByteBuffer is removed
            // without being written.
            Object message = messageQueue.poll();
            if (message instanceof ByteBuffer){
                ByteBuffer buf = (ByteBuffer) message;
                LoggerUtils.Log("send:"+buf.limit());
                LoggerUtils.Log(buf);
                // The copy takes limit() bytes, so the buffer must sit at position 0, as it does
                // after flip; otherwise get throws BufferUnderflowException.
                byte[] tmp = new byte[buf.limit()];
                buf.get(tmp);
                try {
                    IoConnector IC = session.getIoConnector();
                    IC.write(tmp,0,tmp.length);
                }catch (IOException e){
                    String erroInfo = "write msg ioe:"+e.getMessage();
                    LoggerUtils.Log(erroInfo);
                }catch (FalconException e){
                    String eroInfo = "write msg fae:"+e.getMessage();
                    LoggerUtils.Log(eroInfo);
                }

                Platform.clrToSend();
            }
        }
    }
}
