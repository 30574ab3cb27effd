// Stand-in for ZXing Lite's decode handler (com.github.jenly1314:zxing-lite, not served), under the
// name the app gives it: only its result callback is used.
package com.brivitro.families.ztofamilies;

public class ScanHandler {

    /** Hears a code read; true when it was handled. */
    public interface ResultCallback {
        boolean onResultCallback(String result);
    }
}
