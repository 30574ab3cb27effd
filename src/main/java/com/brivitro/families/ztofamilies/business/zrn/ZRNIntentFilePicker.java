/*
 * Lets React Native pick a file through the system chooser and get back its local path and size.
 * chooseFile stores the callback and starts an ACTION_GET_CONTENT chooser. The activity listener
 * registered in the constructor catches the result for that request code, turns the Uri into a
 * path with FileUtil and answers the stored callback. Cancelling, an unresolvable path or a
 * missing file manager leaves the callback unanswered.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.FileUtil;

import java.io.File;

public class ZRNIntentFilePicker extends ReactContextBaseJavaModule {

    /**
     * Request code that ties an activity result back to chooseFile; results with any other code
     * are ignored.
     */
    private static final int CHOOSE_FILE_CODE = 0x65;

    /**
     * Only the latest chooseFile callback is kept, so an earlier pick that is still pending is
     * never answered.
     */
    private Callback mCallback;

    public ZRNIntentFilePicker(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
        // Without a context no listener is registered, so picks are never reported.
        if (reactContext == null) {
            return;
        }
        reactContext.addActivityEventListener(new ActivityEventListener() {

            /**
             * Called when a previously started activity has finished.
             *
             * @param activity
             * @param requestCode
             * @param resultCode
             * @param data
             */
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        // Get the Uri of the selected file
                        if (requestCode == CHOOSE_FILE_CODE && data != null && data.getData() != null && data.getData().getPath() != null) {
                            Uri uri = data.getData();
                            // Resolved against the current activity; a null path means no reply.
                            String path = FileUtil.getPathFromUri(getCurrentActivity(), uri);
                            if (mCallback != null && path != null) {
                                WritableMap writableMap = Arguments.createMap();
                                writableMap.putBoolean("status", true);
                                // Size is the resolved file's length in bytes, sent as a double
                                // because WritableMap has no long setter.
                                writableMap.putDouble("fileSize", new File(path).length());
                                writableMap.putString("filePath", path);
                                mCallback.invoke(writableMap);
                            }
                        }

                    }
                } catch (Exception e) {
                    // Errors while resolving are only printed, and the callback is not invoked.
                    e.printStackTrace();
                }

            }

            /**
             * Called when host (activity/service) receives an {@code intent}
             * e.g. when {@code onNewIntent} is called in the host activity
             *
             * @param intent
             */
            @Override
            public void onNewIntent(Intent intent) {

            }
        });
    }


    @ReactMethod
    public void chooseFile(final Callback callback) {
        mCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type, narrowed by CATEGORY_OPENABLE to items that can be opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            getCurrentActivity().startActivityForResult(Intent.createChooser(intent, "Choose File"), CHOOSE_FILE_CODE);
        } catch (ActivityNotFoundException ex) {
            // The toast is the only feedback; the stored callback stays pending.
            Toast.makeText(getCurrentActivity(), "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }


    @NonNull
    @Override
    public String getName() {
        return "ZRNIntentFilePicker";
    }
}
