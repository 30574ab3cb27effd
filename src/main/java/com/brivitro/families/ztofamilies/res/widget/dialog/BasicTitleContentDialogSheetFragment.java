/*
 * Bottom-sheet title-and-content dialog. newInstance parcels a DialogConfig under "dialog_config",
 * and onCreate resolves title and content from resource ids or literal strings. onCreateView
 * inflates the binding and fills it, and showWithCallback stores the callback before showing under
 * TAG. title and content are static, so every instance shares them, and a view shows whatever the
 * latest onCreate stored.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ConfirmListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.BasicTitleContentSheetDialogBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.router.R;

public class BasicTitleContentDialogSheetFragment extends BottomSheetDialogFragment implements ViewClickListener<Object> {

    public static final String TAG = BasicTitleContentDialogSheetFragment.class.getSimpleName();

    public ConfirmListener callback;

    /**
     * Static fields, shared across instances and kept after this dialog is gone.
     */
    public static String title;
    public static String content;

    public BasicTitleContentDialogSheetFragment() {
    }

    public static BasicTitleContentDialogSheetFragment newInstance(DialogConfig dialogConfig) {

        Bundle args = new Bundle();
        args.putParcelable("dialog_config", dialogConfig);

        BasicTitleContentDialogSheetFragment fragment = new BasicTitleContentDialogSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The first parameter is an activity whose support fragment manager hosts the sheet. The
     * callback lives only in this field, not in the arguments.
     */
    public void showWithCallback(AppCompatActivity supportFragmentManager,
                                 ConfirmListener callback) {
        this.callback = callback;
        this.show(supportFragmentManager.getSupportFragmentManager(), TAG);
    }

    public BasicTitleContentSheetDialogBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The arguments must hold a config under "dialog_config". A resource id of -1 selects
            // the literal string, e.g. title resource -1 with title string "A" gives "A"; any
            // other id is looked up through ResourceUtils.
            DialogConfig dialogConfig = args.getParcelable("dialog_config");
            title = dialogConfig.getTitleRes() == -1 ?
                    dialogConfig.getTitleStr() :
                    ResourceUtils.getString(dialogConfig.getTitleRes());
            content = dialogConfig.getContentRes() == -1 ?
                    dialogConfig.getContentStr() :
                    ResourceUtils.getString(dialogConfig.getContentRes());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.brivitro.families.ztofamilies.R.layout.basic_title_content_sheet_dialog, container, false);
        // The layout gets a ClickHandler built on this fragment as its ViewClickListener.
        binding.setModel(new ClickHandler<>(this));
        // title goes into contentText and content into titleText; a value that StringUtils.isEmpty
        // reports as empty leaves the layout's own text.
        if (!StringUtils.isEmpty(title)) {
            binding.contentText.setText(title);
        }
        if (!StringUtils.isEmpty(content)) {
            binding.titleText.setText(content);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone by now; onCreateView inflates a new binding if the view is created
        // again.
        binding.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // design_bottom_sheet is the material container around the layout; clearing its background
        // lets the layout's own background show.
        View view = requireDialog().findViewById(R.id.design_bottom_sheet);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewClick(View view) {
        // ok_inner_image only closes. cancel_text dismisses first, then calls onConfirm when a
        // callback is set.
        if (view.getId() == com.brivitro.families.ztofamilies.R.id.ok_inner_image) {
            dismiss();
        } else if (view.getId() == com.brivitro.families.ztofamilies.R.id.cancel_text) {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }

    @Override
    public void onDataBound(View view, Object data) {

    }
}
