// Stand-in for the device control of the YTO scan devices (PDA hardware library), which asks the
// device's scan service to open, scan and close: there is no such service here, so it does
// nothing, and the reads would come as the device's scan broadcast that YTOScannerManager hears.
package com.evrovel.hardware.scanner.yto;

import android.content.Context;

public class YTODeviceControler {

    public void openScanner(Context context) {
    }

    public void scan(Context context) {
    }

    public void closeScanner(Context context) {
    }
}
