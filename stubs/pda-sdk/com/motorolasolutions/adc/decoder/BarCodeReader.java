// Stand-in for the Motorola (Zebra) SE4500 scan engine's decoder SDK, which the ID and 2D scanners
// of the PDA hardware library drive and no registry serves: there is no scan engine here, so no
// reader opens (open answers null, as on a device without one).
package com.motorolasolutions.adc.decoder;

import android.content.Context;

public class BarCodeReader {

    /** Gets what the engine decoded, and its events. */
    public interface DecodeCallback {
        void onDecodeComplete(int symbology, int length, byte[] data, BarCodeReader reader);

        void onEvent(int event, int info, byte[] data, BarCodeReader reader);
    }

    /** Gets the engine's preview frames. */
    public interface VideoCallback {
        void onVideoFrame(int width, int height, int format, byte[] data, BarCodeReader reader);
    }

    public static BarCodeReader open() {
        return null;
    }

    public static BarCodeReader open(int readerId) {
        return null;
    }

    public static BarCodeReader open(int readerId, Context context) {
        return null;
    }

    public void setDecodeCallback(DecodeCallback callback) {
    }

    public int setParameter(int parameter, int value) {
        return -1;
    }

    public int getNumParameter(int parameter) {
        return -1;
    }

    public void startDecode() {
    }

    public void stopDecode() {
    }

    public void startVideoCapture(VideoCallback callback) {
    }

    public void stopPreview() {
    }

    public void takePicture(Object callback) {
    }

    public byte[] getLastDecImage() {
        return null;
    }

    public void release() {
    }
}
