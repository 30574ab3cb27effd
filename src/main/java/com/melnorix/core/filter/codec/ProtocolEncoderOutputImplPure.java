/*
 * Writes each ByteBuffer waiting in the encoder output's queue straight to the session's
 * connector, with no request-to-send signal or wakeup block. Each buffer is copied up to its
 * limit, so its position must be 0. Entries that are not ByteBuffers are polled and dropped, and
 * write errors are only logged.
 */
package com.melnorix.core.filter.codec;

import com.melnorix.core.service.IoConnector;
import com.melnorix.core.sesion.IoSession;
import com.melnorix.utils.FalconException;
import com.melnorix.utils.LoggerUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Queue;

public class ProtocolEncoderOutputImplPure extends AbstractProtocolEncoderOutput {

  public static final String TAG = "PEncoderOutputImplPure";

  @Override
  public void Flush(IoSession session) {
    Queue<Object> messageQueue = this.getMessageQueue();
    while (!messageQueue.isEmpty()) {
      Object message = messageQueue.poll();
      if (message instanceof ByteBuffer) {
        ByteBuffer buf = (ByteBuffer) message;
        LoggerUtils.Log("send:" + buf.limit());
        LoggerUtils.Log(buf);
        byte[] tmp = new byte[buf.limit()];
        buf.get(tmp);
        try {
          IoConnector IC = session.getIoConnector();
          IC.write(tmp, 0, tmp.length);
        } catch (IOException e) {
          LoggerUtils.Log("write msg ioe:" + e.getMessage());
        } catch (FalconException e) {
          LoggerUtils.Log("write msg fae:" + e.getMessage());
        }
      }
    }
  }
}
