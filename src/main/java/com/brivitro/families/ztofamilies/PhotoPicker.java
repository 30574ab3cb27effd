package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Intent;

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

    private PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    public static PhotoPicker getInstance(Activity activity) {
        return new PhotoPicker(activity);
    }

    public SelectionBuilder choose(Set<PhotoMimeType> mimeTypes) {
        return new SelectionBuilder(activity);
    }

    /** The paths picked, in the order picked; none when the pick was cancelled. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<>() : paths;
    }
}
