// Stand-in for the ID card scanning SDK's camera screen (com.pelrofen.idcardscan), a vendor SDK that
// no registry serves. With no card reader or recognition engine here, it reads nothing: it closes at
// once with RESULT_CANCELED, so callers go on as after a cancelled scan.
package com.pelrofen.idcardscan.sdk;

import android.app.Activity;
import android.os.Bundle;

public class ISCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
