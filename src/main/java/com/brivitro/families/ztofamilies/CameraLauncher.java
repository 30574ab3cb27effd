package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens the system camera. launch(activity, file) has it write a photo to the file, with the
 * result coming back to the activity under REQUEST_CODE. An instance made for an activity records
 * a photo or a video into the app's cache and hands the file's path to its callback.
 */
public class CameraLauncher {

    public static final int REQUEST_CODE = 4096;

    private static final String AUTHORITY_SUFFIX = ".fileprovider";

    private static final CameraLauncher INSTANCE = new CameraLauncher(null);

    public interface Callback {
        void onCaptured(String path);
    }

    private final Activity activity;

    private CameraMediaType mediaType = CameraMediaType.IMAGE;

    private Callback callback;

    public CameraLauncher(Activity activity) {
        this.activity = activity;
    }

    public static CameraLauncher getInstance() {
        return INSTANCE;
    }

    public void setMediaType(CameraMediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Whether the shot should pass an editor before it is returned; there is no editor here, so
     * the shot is returned as taken.
     */
    public void setThroughEdit(boolean throughEdit) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void launch(Activity activity, File output) {
        activity.startActivityForResult(captureIntent(activity, MediaStore.ACTION_IMAGE_CAPTURE, output), REQUEST_CODE);
    }

    public void launch() {
        boolean video = mediaType == CameraMediaType.VIDEO;
        File output = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        Intent intent = captureIntent(activity, video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE, output);
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.output = output;
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, ResultFragment.class.getName()).commitAllowingStateLoss();
    }

    static Intent captureIntent(Activity activity, String action, File output) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + AUTHORITY_SUFFIX, output);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Starts the camera for an instance launch and takes its result, then removes itself.
     */
    public static class ResultFragment extends Fragment {

        Intent intent;

        File output;

        Callback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && callback != null
                    && output.exists()) {
                callback.onCaptured(output.getAbsolutePath());
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
