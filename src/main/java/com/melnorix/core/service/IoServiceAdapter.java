/*
 * Polls the serial connectors of registered sessions on one background thread and feeds the bytes
 * it reads into each session's decoder. listen() starts the thread through listen_1. listen_1
 * reads only while ScanView.key_down is set, collects a burst until 100 ms pass without new bytes,
 * and then hands the decoder a null buffer. listen_2 is an alternative loop that reads whenever
 * data is present and pauses by counting up to TIME_OUT between reads. Both loops share the read
 * buffers, the current connector and the run flag, and stop() only clears that flag.
 */
package com.melnorix.core.service;

import android.util.Log;

import com.melnorix.core.sesion.IoSession;
import com.melnorix.utils.FalconException;
import com.evrovel.hardware.scanner.hy.ScanView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class IoServiceAdapter implements IoService {

    public static final String TAG = "BS:IoServiceAdapter";

    /**
     * Scratch array for one read. Its 1024-byte length caps every read call, and buff is allocated
     * to the same size, so put() always has room for a full read. Both are shared by listen_1 and
     * listen_2, and the mThread check lets only one of them run per adapter.
     */
    public byte[] mBuffer = new byte[1024];
    public int mBufferLength = 0;
    public ByteBuffer buff = ByteBuffer.allocate(mBuffer.length);
    /**
     * Connector of the session being polled, kept in a field so the IOException handler can close
     * it. The next pass then reopens it through the isOpen() check.
     */
    private IoConnector connect = null;
    private boolean listen_debug = true;
    private ArrayList<IoSession> mArrayList = new ArrayList<IoSession>();
    private Thread mThread = null;
    /**
     * Volatile so the worker thread sees the write made by stop() from another thread.
     */
    private volatile boolean mRunFlag;

    /**
     * Loop bounds for the busy wait in listen_2. The counter there advances by three per pass, so
     * 4500000 gives 1500000 passes and 8000000 gives 2666667.
     */
    public static int TIME_OUT_1D = 4500000;
    public static int TIME_OUT_2D = 8000000;
    /**
     * Static, so set1D() and set2D() switch the wait for every adapter instance at once.
     */
    public static int TIME_OUT = TIME_OUT_1D;

    public static void set1D(){
        TIME_OUT = TIME_OUT_1D;
    }

    public static void set2D(){
        TIME_OUT = TIME_OUT_2D;
    }

    @Override
    public void addSession(IoSession session) {
        // The worker thread walks this list on each pass. BarcodeService2D adds its single session
        // before calling listen().
        mArrayList.add(session);
    }

    @Override
    public void listen() {
       // Only listen_1 is started here; listen_2 has to be called directly.
       listen_1();
    }

    public void listen_1(){
        // While a thread from listen_1 or listen_2 exists, further calls do nothing. The thread
        // resets mThread to null when it exits, so listening can be started again after stop().
        if (mThread == null) {
            mRunFlag = true;
                mThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // Longest burst duration seen so far, used only in the debug summary after
                    // each burst.
                    long nTimeCostMax = 0;

                    while (mRunFlag) {
                        // Each outer pass visits every session in order. A session whose connector
                        // or decoder throws is reported to its handler, the thread pauses 50 ms,
                        // and the loop goes on with the next session.
                        for (IoSession session : mArrayList) {
                            connect = session.getIoConnector();
                            try {

                                if (!connect.isOpen()) {
                                    connect.open();
                                }

                                // Reading starts only when bytes are waiting and ScanView.key_down
                                // is set; otherwise this session is skipped after a 50 ms sleep.
                                if (connect.available() > 0 && ScanView.key_down) {
                                        long nReadStart = System.currentTimeMillis();
                                        long nReadModeStart = nReadStart;
                                        int nReadedLength = 0;
                                        int nReadedTimes = 0;
                                        int mCount = 0;
                                        // keep reading until no new data has arrived for 100 ms
                                        while (100 > System.currentTimeMillis() - nReadModeStart) {

                                            // nReadModeStart moves forward on every successful
                                            // read, so the 100 ms window restarts with each chunk.
                                            // With chunks at 0, 30 and 60 ms, the loop ends at
                                            // about 160 ms. mCount counts loop turns, while
                                            // nReadedTimes counts only the turns that read.
                                            mCount++;

                                            int nAvailableLength = connect.available();
                                            // Never asks for more than the array holds. With 1500
                                            // bytes waiting, this turn reads 1024 and the next
                                            // turn reads the remaining 476.
                                            if (nAvailableLength > mBuffer.length) {
                                                nAvailableLength = mBuffer.length;
                                            }

                                            if (nAvailableLength > 0) {
                                                mBufferLength = connect.read(mBuffer, 0, nAvailableLength);


                                                nReadedTimes++;
                                                nReadedLength += mBufferLength;

                                                nReadModeStart = System.currentTimeMillis();


                                                if (listen_debug) {
                                                    String IO = System.currentTimeMillis() + "[" + nReadedTimes + "/" + mCount + "]read bufflength:" + mBufferLength + "[" + new String(mBuffer, 0, mBufferLength) + "]";
                                                }
                                                // clear() drops what the previous chunk left, and
                                                // flip() sets position 0 and limit to the bytes just
                                                // read, so the decoder sees exactly this chunk.
                                                buff.clear();
                                                buff.put(mBuffer, 0, mBufferLength);
                                                buff.flip();

                                                // A true result from the decoder moves the window
                                                // start back by 100 ms, so the while condition fails
                                                // at once and the burst ends without waiting for
                                                // more data.
                                                if (session.getDecoder().decode(session, buff, session.getDecoderOutput())) {
                                                    nReadModeStart = System.currentTimeMillis() - 100;
                                                }
                                            } else {
                                                // The 2 ms sleep keeps the idle window from spinning
                                                // while still checking often within the 100 ms.
                                                long mSleepTime = 2;
                                                Thread.sleep(mSleepTime);
                                            }

                                        }

                                        // Time from the first read to the end of the burst. It
                                        // includes the final 100 ms without data unless the
                                        // decoder ended the burst early.
                                        long nTimeCost = System.currentTimeMillis() - nReadStart;

                                        if(nTimeCost > nTimeCostMax) nTimeCostMax = nTimeCost;

                                        if (listen_debug) {
                                            String IO = "read end. data length:" + nReadedLength + ", time cost:" + nTimeCost + "ms including timeout:100. " +
                                                    nReadedTimes + "/" + mCount + ". max time cost:" + nTimeCostMax;
                                        }

                                        // After every burst the decoder is called once more with a
                                        // null buffer and the same output.
                                        session.getDecoder().decode(session, null, session.getDecoderOutput());

                                } else {
                                    try {
                                        Thread.sleep(50);
                                    }catch (InterruptedException e) {
                                    }
                                }
                            }catch (FalconException fae){
                                // A FalconException goes to the session's handler. The connector
                                // is left as it is and retried on the next pass after 50 ms.
                                Log.e(TAG, "listen fae:" + fae.getMessage());
                                session.getIoHandler().onExceptionCaught(session, fae);
                                try {
                                    Thread.sleep(50);
                                }catch (InterruptedException e) {
                                }
                            }catch (IOException ioe) {
                                // On IOException the connector is closed, and a failure to close
                                // is ignored. The next pass reopens the connector through the
                                // isOpen() check before reading again.
                                try {
                                    connect.close();
                                } catch (FalconException e) {
                                }

                                Log.e(TAG, "listen ioe:" + ioe.getMessage());
                                session.getIoHandler().onExceptionCaught(session, ioe);
                                try {
                                    Thread.sleep(50);
                                }catch (InterruptedException e) {
                                }
                            } catch (Exception e) {
                                // Any other exception, such as a RuntimeException from the
                                // decoder, is passed to the handler the same way without closing
                                // the connector.
                                Log.e(TAG, "listen e:" + e.getMessage());
                                session.getIoHandler().onExceptionCaught(session, e);
                                try {
                                    Thread.sleep(50);
                                }catch (InterruptedException e1) {
                                }
                            }
                        }
                    }
                    // Reached only after mRunFlag is cleared and the current pass over all
                    // sessions finishes. Clearing mThread lets a later listen call start a new
                    // thread.
                    mThread = null;
                }
            });
            mThread.start();
        }
    }

    /**
     * Alternative worker that reads whenever data is available, with no key check and no 100 ms
     * window, so each read is decoded as it arrives.
     */
    public void listen_2(){
        if (mThread == null) {
            mRunFlag = true;
                mThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // idz is true while the connector is idle. It turns false on a read and back
                    // to true on the first idle pass, which marks the end of a run of reads for
                    // the debug timing.
                    boolean idz = true;
                    long nReadStart = 0;


                    while (mRunFlag) {
                        for (IoSession session : mArrayList) {
                            connect = session.getIoConnector();
                            try {

                                if (!connect.isOpen()) {
                                    connect.open();
                                }

                                if (connect.available() > 0 ) {
                                    nReadStart=System.currentTimeMillis();
                                        idz = false;

                                        // Reads up to the whole 1024-byte array in one call,
                                        // whatever available() reported.
                                        mBufferLength = connect.read(mBuffer, 0, mBuffer.length);

                                    if (listen_debug) {
                                        String IO = "read bufflength:" + mBufferLength;
                                    }

                                    buff.clear();
                                    buff.put(mBuffer, 0, mBufferLength);
                                    buff.flip();

                                    session.getDecoder().decode(session, buff, session.getDecoderOutput());

                                    // busy wait between reads
                                    for(int i = 0;TIME_OUT > i ; i ++,i++,i++){
                                        
                                        }

                                    // continue goes straight to the next session, or back to this
                                    // one on the next pass. After a read there is therefore no
                                    // null decode and no 50 ms sleep, only the TIME_OUT count.
                                    continue;

                                    } else {

                                        if (!idz) {
                                            idz = true;
                                            if (listen_debug) {
                                                String IO = "read end. "+ (System.currentTimeMillis()-nReadStart);
                                            }
                                        }

                                    }

                                    // Reached only on idle passes, so the decoder gets a null
                                    // buffer every time no data is waiting, not just once per run.
                                    // A 50 ms sleep follows.
                                    session.getDecoder().decode(session, null, session.getDecoderOutput());

                                    try {
                                        Thread.sleep(50);
                                    }catch (InterruptedException e) {
                                    }

                            }catch (FalconException fae){
                                Log.e(TAG, "listen fae:" + fae.getMessage());
                                session.getIoHandler().onExceptionCaught(session, fae);
                                try {
                                    Thread.sleep(50);
                                }catch (InterruptedException e) {
                                }
                            }catch (IOException ioe) {
                                    try {
                                        connect.close();
                                    } catch (FalconException e) {
                                    }
                                Log.e(TAG, "listen ioe:" + ioe.getMessage());
                                session.getIoHandler().onExceptionCaught(session, ioe);
                                try {
                                    Thread.sleep(50);
                                }catch (InterruptedException e) {
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "listen e:" + e.getMessage());
                                session.getIoHandler().onExceptionCaught(session, e);
                                try {
                                    Thread.sleep(50);
                                }catch (InterruptedException e1) {
                                }
                            }
                        }
                    }
                    // Cleared when the loop ends, so listen_1 or listen_2 can start a new thread
                    // afterwards.
                    mThread = null;
                }
            });
            mThread.start();
        }
    }

    @Override
    public void stop(){
        // Only clears the flag. The thread is neither interrupted nor joined, so it may still
        // finish a sleep, a burst and the rest of its pass.
        mRunFlag = false;
    }
}
