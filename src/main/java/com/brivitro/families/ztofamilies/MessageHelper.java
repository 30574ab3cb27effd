package com.brivitro.families.ztofamilies;

import android.widget.Toast;

import com.brivitro.families.ztofamilies.app.App;

/** Shows a page's messages as a toast, one at a time; release takes the one showing away. */
public class MessageHelper {

    private Toast toast;

    public void show(String message) {
        release();
        toast = Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void release() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
