/*
 * Runs the 2D barcode reader as an Android service. onCreate opens a serial CommPort on the
 * platform's barcode UART, wraps it in a session with the barcode codec and mHandler, starts the
 * IoServiceAdapter polling thread, and sends two start-up commands through the encoder. Commands
 * arrive as a KEY_ACTION string extra in onStartCommand and switch power, the trigger, beep
 * length, separator key and text encoding. Each decoded barcode reaches mHandler on the polling
 * thread, which broadcasts it as raw bytes and as text and then beeps. onDestroy cuts power, stops
 * polling and releases the tone generator.
 */
package com.melnorix.core.service.barcode;

import android.app.Instrumentation;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.IBinder;
import android.view.KeyEvent;

import com.melnorix.core.filter.codec.ProtocolCodecFactory;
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

public class BarcodeService2D extends Service {
    public static final String TAG = "BARCODE_SERVICE_2D";
    private IoService mServiceAdapter;

    public ProtocolCodecFactory factory;
    public IoSession session;

    /* Global Constant */
    public static final int BARCODE_2D_MAX_LENGTH = 16 * 1024;

    /* broadcast*/
    public static final String ACTION_BARCODE_SERVICE_BROADCAST = "action_barcode_broadcast";
    /**
     * Extra with the raw barcode bytes. KEY_BARCODE_STR carries the same bytes decoded as text and
     * is left out when decode returns null.
     */
    public static final String KEY_BARCODE = "key_barcode";
    public static final String KEY_BARCODE_STR = "key_barcode_string";

    private ToneGenerator mToneGenerator;
    /**
     * Beep length in ms, where 0 means no beep. onStartCommand only ever sets 0, 20, 50 or 100.
     */
    private int toneDurationMs = 0;
    private Instrumentation mInstrument;
    private boolean powerOnFlag = false;
    private boolean emulatKey = false;
    private static final String ENCODE_UTF8 = "ENCODE_UTF8";
    private static final String ENCODE_GBK = "ENCODE_GBK";
    /**
     * Only ever assigned ENCODE_UTF8 or ENCODE_GBK, which lets onMessageReceived compare it with
     * == against those same constants.
     */
    private String encode = ENCODE_UTF8;
    private int mSepKeyCode = KeyEvent.KEYCODE_ENTER;

    /**
     * Turns the bytes into text with one read into a char array as long as the byte array. In
     * UTF-8 and GBK every character takes at least one byte, so 12 bytes never yield more than 12
     * chars. Returns null when the charset name is not supported.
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
            // The decoder's output arrives as a ByteBuffer. The array is sized by limit() and
            // filled from the current position, so it takes the whole barcode when the buffer
            // starts at position 0.
            ByteBuffer result = (ByteBuffer) message;
            String IO = "onMessageReceived:" + message.toString() + " cap:" + result.limit();
            Intent intent = new Intent();
            intent.setAction(ACTION_BARCODE_SERVICE_BROADCAST);
            byte[] buff = new byte[result.limit()];
            result.get(buff);
            intent.putExtra(KEY_BARCODE, buff);

            // Maps the encode setting to a Java charset name; UTF-8 is used unless GBK was
            // selected.
            String encodeType = "UTF-8";//default
            if (encode == ENCODE_UTF8) {
                encodeType = "UTF-8";
            } else if (encode == ENCODE_GBK) {
                encodeType = "GBK";
            }

            String barcode = null;
            // If the read throws, the method returns early, so that barcode gets neither a
            // broadcast nor a beep.
            try {
                barcode = decode(buff, encodeType);
            } catch (IOException ere) {
                return;
            }

            if (barcode != null)
                intent.putExtra(KEY_BARCODE_STR, barcode);
            // The broadcast always carries the raw bytes; the string extra is added only when
            // decode produced text.
            sendBroadcast(intent);

            // Runs on the polling thread. onDestroy nulls the field before releasing the
            // generator, and a duration of 0 turns the beep off.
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

        // The connection, codec factory and session are created once per service instance, with
        // BARCODE_2D_MAX_LENGTH (16 * 1024 = 16384) as the session's first argument.
        CommPort conn = new CommPort(Platform.getBarcodeUart(), 9600);
        factory = new BarcodeCodecFactory();
        session = new IoSessionAdapter(BARCODE_2D_MAX_LENGTH, factory, conn, mHandler);

        mServiceAdapter = new IoServiceAdapter();
        mServiceAdapter.addSession(session);
        // Polling starts before the start-up commands below are encoded, so the reader thread is
        // already running when they are sent.
        mServiceAdapter.listen();

        //init
        try {
            // A failure in either start-up command is only printed, and the service keeps running.
            factory.getEncoder().encode(session, 0x01, session.getEncoderOutput());
            factory.getEncoder().encode(session, 0x05, session.getEncoderOutput());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; clients reach it only through start
        // intents handled in onStartCommand.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Platform.closeBarcodePower();
        mServiceAdapter.stop();
        if (mToneGenerator != null) {
            // The field is cleared before release(), so onMessageReceived, which checks it for
            // null, stops using the generator.
            ToneGenerator tone = mToneGenerator;
            mToneGenerator = null;
            tone.release();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every path returns START_STICKY, so the system may restart the service with a null
        // intent, which is ignored here.
        if (intent == null) return START_STICKY;
        if (intent.getExtras() == null) return START_STICKY;
        // Actions match without regard to case, so "tone=50" sets a 50 ms beep. Unknown actions
        // fall through and change nothing.
        String acr = intent.getExtras().getString("KEY_ACTION");
        if (acr == null) return START_STICKY;
        if (acr.equalsIgnoreCase("INIT")){
            Platform.initIO();
            Platform.openBarcodePower();
            powerOnFlag = true;
            try {
                // INIT sends the first start-up command again after powering the module.
                factory.getEncoder().encode(session, 0x01, session.getEncoderOutput());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (acr.equalsIgnoreCase("UP")){
            Platform.trigOff();
        } else if (acr.equalsIgnoreCase("DOWN")){
            // DOWN switches power on first only if this service has not recorded it as on, then
            // calls trigOn(). UP only calls trigOff() and leaves power alone.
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
