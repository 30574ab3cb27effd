/*
 * Stand-in for the FlowCamera library's recorder screen (com.hbzhou.open.flowcamera.RecordActivity),
 * which no registry reached here serves: a camera recorder is a device. This plain stand-in
 * records nothing: it closes at once as cancelled, so its caller gets no video.
 */
package com.hbzhou.open.flowcamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RecordActivity extends Activity {

    /** Opens the recorder for the activity; its answer comes back under request code 100. */
    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RecordActivity.class), 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
