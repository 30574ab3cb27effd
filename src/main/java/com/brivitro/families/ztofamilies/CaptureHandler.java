package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * The camera scan page's decoding: it previews, decodes each frame on a thread of its own in the
 * formats asked for, asks for the next frame while none is read, and hands a code to the page on
 * the main thread. After a code it waits until the page restarts the preview.
 */
public final class CaptureHandler extends Handler {

    private final CameraManager cameraManager;
    private final HandlerProvider provider;
    private final ScanViewProvider viewProvider;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private boolean scanning = true;

    public CaptureHandler(Activity activity, Collection<BarcodeFormat> formats, CameraManager cameraManager,
                          HandlerProvider provider, ScanViewProvider viewProvider) {
        super(Looper.getMainLooper());
        this.cameraManager = cameraManager;
        this.provider = provider;
        this.viewProvider = viewProvider;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                decode((byte[]) msg.obj, msg.arg1, msg.arg2);
            }
        };
        cameraManager.startPreview();
        requestFrame();
    }

    private void requestFrame() {
        cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
        viewProvider.refreshViewfinder();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(cameraManager.buildLuminanceSource(data, width, height))));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        obtainMessage(result != null ? R.id.decode_succeeded : R.id.decode_failed, result).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.restart_preview) {
            scanning = true;
            requestFrame();
        } else if (!scanning) {
            return;
        } else if (msg.what == R.id.decode_succeeded) {
            scanning = false;
            provider.handleResult((Result) msg.obj);
        } else if (msg.what == R.id.decode_failed) {
            requestFrame();
        }
    }

    /** Stops: the preview, the decoding thread and what is still queued. */
    public void quit() {
        scanning = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        removeCallbacksAndMessages(null);
    }
}
