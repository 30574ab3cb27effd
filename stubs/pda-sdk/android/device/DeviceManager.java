// Stand-in for the device manager of the Urovo PDA system SDK (android.device), which only the
// vendor's devices carry: there is no such device here, so the status bar, home key and clock
// settings change nothing, the vendor's flash holds nothing to read (the buffer stays as given) and
// takes no write, and the device id is the one that Android reports.
package android.device;

import android.os.Build;

public class DeviceManager {

    public boolean enableStatusBar(boolean enable) {
        return false;
    }

    public boolean enableHomeKey(boolean enable) {
        return false;
    }

    public boolean setCurrentTime(long time) {
        return false;
    }

    public String getDeviceId() {
        return Build.SERIAL;
    }

    public int readDatatoFlash(byte[] data, int offset, int length) {
        return -1;
    }

    public int writeDatatoFlash(byte[] data, int offset) {
        return -1;
    }
}
