/*
 * Wraps the inflated file-picker layout and looks up each child view once by id, so callers reach
 * the views as fields instead of through findViewById. inflate is the only way to get an instance.
 */
package com.brivitro.framework.filepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.filepicker.FilePickerLoadingLayout;

/** The view binding of layout/fp_activity_file_picker. */
public final class FpActivityFilePickerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtSend;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtEmptyHint;
    @NonNull
    public final FilePickerLoadingLayout loadingLayout;

    private FpActivityFilePickerBinding(@NonNull View root) {
        // The layout's root must be a LinearLayout, or this cast throws.
        this.rootView = (LinearLayout) root;
        // findViewById returns null for an id missing from the layout, despite the NonNull marks.
        this.btnBack = root.findViewById(R.id.btn_back);
        this.txtTitle = root.findViewById(R.id.txt_title);
        this.txtSend = root.findViewById(R.id.txt_send);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.txtEmptyHint = root.findViewById(R.id.txt_empty_hint);
        this.loadingLayout = root.findViewById(R.id.loading_layout);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FpActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches getRoot() wherever the screen needs it.
        return new FpActivityFilePickerBinding(inflater.inflate(R.layout.fp_activity_file_picker, null, false));
    }
}
