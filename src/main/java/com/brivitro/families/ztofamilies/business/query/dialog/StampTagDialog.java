/*
 * Shows a bottom sheet of selectable tags laid out in a flow layout, one tag per config entity,
 * each labelled with its name. The constructor builds the sheet, binds its views and attaches a
 * tag adapter over the same list it keeps in entities. It also fills in the instruction text.
 * Callers preselect tags by name through showWithSelection and hook the confirm button with
 * setConfirmListener. They then read the choice back as names or entities, both looked up from the
 * flow layout's selected positions. The close icon dismisses the sheet.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StampTagDialog {

    /**
     * Picks which of two literal words goes into the instruction text; it is read only in the
     * constructor.
     */
    public boolean isCurrentBatch;

    public BottomSheetDialog dialog;

    @BindView(R.id.tv_annotation)
    public TextView mTextViewAnnotation;

    @BindView(R.id.tfl_tags)
    public TagFlowLayout mFlowLayout;

    @BindView(R.id.btn_confirm_stamp)
    public Button confirmStampBtn;

    /**
     * The adapter is built over this same list, and selected positions from the flow layout are
     * indexed into it, so its order must match what the adapter shows.
     */
    public List<BaseInfoConfigEntity> entities;

    public TagAdapter<BaseInfoConfigEntity> adapter;

    public StampTagDialog(Context context, List<BaseInfoConfigEntity> datas) {
        this(context, datas, false);
    }

    public StampTagDialog(Context context, List<BaseInfoConfigEntity> datas, boolean isCurrentBatch) {
        this.isCurrentBatch = isCurrentBatch;
        dialog = new BottomSheetDialog(context, R.style.QueryDialogStyle);
        dialog.setContentView(R.layout.dialog_stamp);
        // Binding has to follow setContentView and come before mFlowLayout and mTextViewAnnotation
        // are used below, or those fields are still null.
        ButterKnife.bind(this, dialog);
        this.entities = datas;
        // Each tag is a TextView inflated from item_stamp that shows the entity's name.
        this.adapter = new TagAdapter<BaseInfoConfigEntity>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, BaseInfoConfigEntity baseInfoConfigEntity) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_stamp, null, false);
                textView.setText(baseInfoConfigEntity.getName());
                return textView;
            }
        };
        mFlowLayout.setAdapter(this.adapter);
        // The format placeholder gets one of two literal words, depending on isCurrentBatch.
        String annstationString = ResourceUtils.getString(R.string.stamp_select_instruction, this.isCurrentBatch ? "本次" : "下次");
        mTextViewAnnotation.setText(annstationString);
    }

    /**
     * Replaces the whole selection with every entity whose name equals one of names; null counts
     * as empty, so it clears the selection. Names with no match are ignored, and duplicate entity
     * names are all selected: names {"A"} over entities A, B, A selects positions 0 and 2.
     */
    public void selectByNames(String[] names) {
        if (null == names) {
            names = new String[0];
        }
        Set<Integer> selections = new HashSet<>();
        for (int i = 0; i < names.length; i++) {
            int count = entities.size();
            for (int j = 0; j < count; j++) {
                if (names[i].equals(entities.get(j).getName())) {
                    selections.add(j);
                }
            }
        }
        adapter.setSelectedList(selections);
    }

    /**
     * The selection is applied before showing so the sheet opens with it; the expanded state shows
     * the full sheet at once.
     */
    public void showWithSelection(String[] selectedStampList) {
        selectByNames(selectedStampList);
        dialog.show();
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Redraws the tags after the contents of the shared entities list change.
     */
    public void refreshAdapter() {
        this.adapter.notifyDataChanged();
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        confirmStampBtn.setOnClickListener(onClickListener);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismissIfShowing();
        }
    }

    public void dismissIfShowing() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Zero or negative counts are ignored, which keeps the previous limit.
     */
    public void setMaxSelectCount(int count) {
        if (mFlowLayout != null && count > 0) {
            mFlowLayout.setMaxSelectCount(count);
        }
    }

    /**
     * Maps each selected position back to the name of the entity at that index in entities.
     */
    public List<String> getSelectedNames() {
        List<String> names = new ArrayList<>();
        for (Integer index : mFlowLayout.getSelectedList()) {
            names.add(entities.get(index).getName());
        }
        return names;
    }

    /**
     * Same lookup as getSelectedNames, but returns the entities themselves.
     */
    public List<BaseInfoConfigEntity> getSelectedEntities() {
        List<BaseInfoConfigEntity> result = new ArrayList<>();
        for (Integer index : mFlowLayout.getSelectedList()) {
            result.add(entities.get(index));
        }
        return result;
    }
}
