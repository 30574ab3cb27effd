/*
 * Progress dialog with an optional title and message, 80% of the screen wide. show builds it,
 * stores the title and message, sets whether it can be cancelled and shows it. onCreate then
 * inflates the layout, binds the views and copies the stored texts in.
 */
package com.brivitro.families.ztofamilies.view.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.view.widget.CircularProgressView;

public class MaterialProgressDialog extends BaseDialog {
    public CharSequence message;
    public CharSequence title;

    @BindView(R.id.progress)
    public CircularProgressView circularProgressView;
    @BindView(R.id.txt_dialog_title)
    public TextView textViewTitle;
    @BindView(R.id.txt_dialog_info)
    public TextView textViewContent;

    public static MaterialProgressDialog show(
            Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        MaterialProgressDialog dialog = new MaterialProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // The indeterminate argument goes to setCancelable, so true lets the user cancel the
        // dialog.
        dialog.setCancelable(indeterminate);
        dialog.show();
        return dialog;
    }

    public MaterialProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_material_progress_dialog);
        ButterKnife.bind(this);
        setWidthPercent(0.8d);
        // A null or empty title or message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            textViewTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            textViewContent.setText(message);
        }
    }

    /**
     * This override only stores the value, which reaches the views in onCreate, so a call after
     * creation does not change what is shown.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
    }
}
