package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A pick of pictures for an activity's result, on the app's picture picker (PictureSelector): the
 * paths picked come back to the activity's onActivityResult, read with obtainPathResult.
 */
public final class PhotoPicker {

    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Activity activity;
    private Fragment fragment;

    private PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    /** A pick for a fragment's result: the paths come back to the fragment's onActivityResult. */
    public static PhotoPicker from(Fragment fragment) {
        PhotoPicker picker = new PhotoPicker(fragment.requireActivity());
        picker.fragment = fragment;
        return picker;
    }

    public static PhotoPicker getInstance(Activity activity) {
        return new PhotoPicker(activity);
    }

    public SelectionBuilder choose(Set<PhotoMimeType> mimeTypes) {
        return new SelectionBuilder(activity, fragment);
    }

    /** The paths picked, in the order picked; none when the pick was cancelled. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<>() : paths;
    }
}
