/*
 * Edits run through a headless fragment that is created for each call. edit checks that there is
 * an activity and a source file, puts the editor intent into a new EditFragment and adds it. The
 * fragment launches the editor in onCreate. When the result comes back, it moves the edited file
 * to the requested path, reports to the listener and removes itself. setActivity must be called
 * before edit, and the singleton keeps that activity until it is replaced.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;

import com.brivitro.framework.photo.ui.edit.IMGEditActivity;

import java.io.File;

/**
 * Edits a picture in the picture editor (IMGEditActivity) over the set activity; the edited
 * picture is saved at the path asked for.
 */
public final class ImageEditor {

    private static final ImageEditor INSTANCE = new ImageEditor();
    private static final int REQUEST_CODE = 4097;

    private Activity activity;

    private ImageEditor() {
    }

    public static ImageEditor getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void edit(String sourcePath, String savePath, ImageEditListener listener) {
        // Without an activity or a regular source file, the listener gets code -1 and no fragment
        // is added.
        if (activity == null || !new File(sourcePath).isFile()) {
            listener.onError(-1, "no picture to edit");
            return;
        }
        EditFragment fragment = new EditFragment();
        // The editor gets the source as a file URI and only the folder of savePath. The file it
        // reports back is then renamed to savePath itself.
        fragment.intent = new Intent(activity, IMGEditActivity.class)
                .putExtra("IMAGE_URI", Uri.fromFile(new File(sourcePath)))
                .putExtra("IMAGE_SAVE_PATH", new File(savePath).getParent());
        fragment.savePath = savePath;
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, EditFragment.class.getName()).commitAllowingStateLoss();
    }

    /** Opens the editor and takes its result, then removes itself. */
    public static class EditFragment extends Fragment {

        Intent intent;
        String savePath;
        ImageEditListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment that the system recreates has fresh fields, so intent is null. It then
            // removes itself instead of launching the editor again.
            if (intent == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            String edited = data == null ? null : data.getStringExtra("IMAGE_SAVE_PATH");
            // Success needs RESULT_OK, a reported path and a successful rename. Otherwise the
            // result code is passed on as the error code.
            if (resultCode == Activity.RESULT_OK && edited != null && new File(edited).renameTo(new File(savePath))) {
                listener.onEditFinished();
            } else {
                listener.onError(resultCode, "the picture was not edited");
            }
            // The fragment removes itself in both branches, so one fragment serves exactly one
            // edit.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
