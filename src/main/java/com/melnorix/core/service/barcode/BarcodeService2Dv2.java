/*
 * Runs the 2D barcode reader as an Android service that only listens. onCreate opens a serial
 * CommPort on the platform's barcode UART, builds a session with the barcode codec and mHandler,
 * and starts the IoServiceAdapter polling thread without sending any command to the module. The
 * KEY_ACTION string extra of each start intent switches power, the trigger, beep length, separator
 * key and text encoding. Decoded barcodes reach mHandler on the polling thread, which broadcasts
 * raw bytes plus text and beeps. onDestroy cuts power, stops polling and releases the tone
 * generator.
 */
package com.melnorix.core.service.barcode;

import android.app.Instrumentation;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.IBinder;
import android.view.KeyEvent;

import com.melnorix.core.filter.codec.barcode.BarcodeCodecFactory;
import com.melnorix.core.service.IoHandler;
import com.melnorix.core.service.IoService;
import com.melnorix.core.service.IoServiceAdapter;
import com.melnorix.core.sesion.IoSession;
import com.melnorix.core.sesion.IoSessionAdapter;
import com.melnorix.service.Platform;
import com.melnorix.transport.serial.CommPort;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class BarcodeService2Dv2 extends Service {
    public static final String TAG = "BARCODE_SERVICE_2D";
    private IoService mServiceAdapter;

    /* Global Constant */
    public static final int BARCODE_2D_MAX_LENGTH = 16 * 1024;

    /* broadcast*/
    public static final String ACTION_BARCODE_SERVICE_BROADCAST = "action_barcode_broadcast";
    /**
     * Extra with the raw barcode bytes. KEY_BARCODE_STR carries the decoded text and is missing
     * when the charset is not supported.
     */
    public static final String KEY_BARCODE = "key_barcode";
    public static final String KEY_BARCODE_STR = "key_barcode_string";

    private ToneGenerator mToneGenerator;
    /**
     * Beep length in ms, set only to 0, 20, 50 or 100 by onStartCommand; 0 disables the beep.
     */
    private int toneDurationMs = 0;
    private Instrumentation mInstrument;
    private boolean powerOnFlag = false;
    private boolean emulatKey = false;
    private static final String ENCODE_UTF8 = "ENCODE_UTF8";
    private static final String ENCODE_GBK = "ENCODE_GBK";
    /**
     * Assigned only ENCODE_UTF8 or ENCODE_GBK, so the == checks in onMessageReceived compare
     * against the same constant objects.
     */
    private String encode = ENCODE_UTF8;
    private int mSepKeyCode = KeyEvent.KEYCODE_ENTER;

    /**
     * One read into a char array as long as the input is enough, because UTF-8 and GBK never map
     * one byte to more than one char. For example, 8 ASCII bytes give 8 chars. An unsupported
     * charset name yields null.
     */
    private String decode(byte[] data, String encodeType) throws IOException{
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        InputStreamReader inputReader;
        try {
            inputReader = new InputStreamReader(bais, encodeType);
        } catch (UnsupportedEncodingException e) {
            return null;
        }

        int len = data.length;
        char[] charData = new char[len];
        len = inputReader.read(charData, 0, charData.length);

        bais.close();
        inputReader.close();

        return new String(charData, 0, len);
    }

    /**
     * Broadcasts each decoded barcode and plays the confirmation tone.
     */
    private IoHandler mHandler = new IoHandler() {
        @Override
        public void onExceptionCaught(IoSession session, Throwable cause) {
            String IO = "onExceptionCaught:" + cause.getMessage();
        }
        @Override
        public void onMessageReceived(IoSession session, Object message) {
            // The byte array is sized by the buffer's limit() and read from its current position,
            // so a buffer at position 0 is copied whole.
            ByteBuffer result = (ByteBuffer) message;
            String IO = "onMessageReceived:" + message.toString() + " cap:" + result.limit();
            Intent intent = new Intent();
            intent.setAction(ACTION_BARCODE_SERVICE_BROADCAST);
            byte[] buff = new byte[result.limit()];
            result.get(buff);
            intent.putExtra(KEY_BARCODE, buff);

            String encodeType = "UTF-8";//default
            if (encode == ENCODE_UTF8) {
                encodeType = "UTF-8";
            } else if (encode == ENCODE_GBK) {
                encodeType = "GBK";
            }

            String barcode = null;
            // If the read throws, the handler returns before broadcasting or beeping.
            try {
                barcode = decode(buff, encodeType);
            } catch (IOException ere) {
                return;
            }

            if (barcode != null)
                intent.putExtra(KEY_BARCODE_STR, barcode);
            // Sent on every decoded barcode, with the string extra only when decoding produced
            // text.
            sendBroadcast(intent);

            // Runs on the polling thread; a null generator after onDestroy or a duration of 0
            // skips the beep.
            if (mToneGenerator != null && toneDurationMs > 0)
                mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2, toneDurationMs);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mInstrument =  new Instrumentation();
        mToneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM,
                ToneGenerator.MAX_VOLUME);

        CommPort conn = new CommPort(Platform.getBarcodeUart(), 9600);
        BarcodeCodecFactory factory = new BarcodeCodecFactory();
        // Factory and session live only in these locals and in the adapter that holds the session;
        // BARCODE_2D_MAX_LENGTH is 16384.
        IoSession session = new IoSessionAdapter(BARCODE_2D_MAX_LENGTH, factory, conn, mHandler);

        mServiceAdapter = new IoServiceAdapter();
        mServiceAdapter.addSession(session);
        // Only starts polling; the module's power and trigger are left to the INIT, POWER and DOWN
        // actions.
        mServiceAdapter.listen();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; all control goes through
        // onStartCommand.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Platform.closeBarcodePower();
        mServiceAdapter.stop();
        if (mToneGenerator != null) {
            // Calls release() before clearing the field, so the polling thread's null check can
            // still see the generator while it is being released.
            mToneGenerator.release();
            mToneGenerator = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every path returns START_STICKY, so the system may restart the service with a null
        // intent, which this check ignores.
        if (intent == null) return START_STICKY;
        if (intent.getExtras() == null) return START_STICKY;
        String acr = intent.getExtras().getString("KEY_ACTION");
        // Matching ignores case, so "power=off" works like "POWER=OFF". Unmatched actions change
        // nothing.
        if (acr == null) return START_STICKY;
        if (acr.equalsIgnoreCase("INIT")){
            Platform.initIO();
            Platform.openBarcodePower();
            powerOnFlag = true;
        } else if (acr.equalsIgnoreCase("UP")){
            Platform.trigOff();
        } else if (acr.equalsIgnoreCase("DOWN")){
            // powerOnFlag only tracks what this service has requested. DOWN powers the module
            // first if the flag is false, then calls trigOn().
            if (! powerOnFlag){
                powerOnFlag = true;
                Platform.openBarcodePower();
            }
            Platform.trigOn();
        } else if (acr.equalsIgnoreCase("SEP=ENTER")){
            mSepKeyCode = KeyEvent.KEYCODE_ENTER;
        } else if (acr.equalsIgnoreCase("SEP=TAB")){
            mSepKeyCode = KeyEvent.KEYCODE_TAB;
        } else if (acr.equalsIgnoreCase("SEP=NONE")){
            mSepKeyCode = KeyEvent.KEYCODE_UNKNOWN;
        } else if (acr.equalsIgnoreCase("SEP=DOT")){
            mSepKeyCode = KeyEvent.KEYCODE_NUMPAD_DOT;
        } else if (acr.equalsIgnoreCase("SEP=STAR")){
            mSepKeyCode = KeyEvent.KEYCODE_STAR;
        } else if (acr.equalsIgnoreCase("TONE=20")){
            this.toneDurationMs = 20;
        } else if (acr.equalsIgnoreCase("TONE=50")){
            this.toneDurationMs = 50;
        } else if (acr.equalsIgnoreCase("TONE=100")){
            this.toneDurationMs = 100;
        } else if (acr.equalsIgnoreCase("TONE=0")){
            this.toneDurationMs = 0;
        } else if (acr.equalsIgnoreCase("POWER=ON")){
            Platform.openBarcodePower();
            powerOnFlag = true;
        } else if (acr.equalsIgnoreCase("POWER=OFF")){
            Platform.closeBarcodePower();
            powerOnFlag = false;
        } else if (acr.equalsIgnoreCase("EMULATOR_KEY=ON")){
            emulatKey = true;
        } else if (acr.equalsIgnoreCase("EMULATOR_KEY=OFF")){
            emulatKey = false;
        } else if (acr.equalsIgnoreCase("ENCODE=UTF8")){
            encode = ENCODE_UTF8;
        } else if (acr.equalsIgnoreCase("ENCODE=GBK")){
            encode = ENCODE_GBK;
        }
        return START_STICKY;
    }
}
