package com.brivitro.families.ztofamilies.business.account.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are checkable text items, with one checked flag per data item in
 * checkedStates. An optional header view acts as an "other" choice with its own text field.
 * initCheckedStates must run before any row is bound, because convert reads checkedStates and the
 * field starts as null. Tapping "other" clears every item's flag, toggles the header and shows its
 * edit text only while it is checked.
 */
public class AttachBaseAdapter extends BaseQuickAdapter<BaseInfoConfigEntity, BaseViewHolder> {

    public AppCompatCheckedTextView otherTextView;
    /**
     * Holds one flag per data item, indexed by data position, which excludes the header rows.
     */
    public List<Boolean> checkedStates;

    public EditText otherEditText;

    protected AttachBaseAdapter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseInfoConfigEntity item) {
        holder.setText(R.id.text, item.getName());
        // Subtracts the header row count from the adapter position. With one header, adapter
        // position 1 reads checkedStates index 0.
        holder.setChecked(R.id.text, checkedStates.get(holder.getAdapterPosition() - getHeaderLayout().getChildCount()));
        // Position 1 is the first data row when a header is present, so the "other" views are
        // looked up and wired when that row binds.
        if (getHeaderLayout().getChildCount() != 0 && holder.getAdapterPosition() == 1) {
            otherTextView = getHeaderLayout().getChildAt(0).findViewById(R.id.text);
            otherTextView.setText("其他");
            otherEditText = getHeaderLayout().getChildAt(0).findViewById(R.id.edit_text);
            otherTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every item before toggling, so choosing "other" deselects all list
                    // items. notifyDataSetChanged then redraws them unchecked.
                    initCheckedStates();
                    otherTextView.setChecked(!otherTextView.isChecked());
                    notifyDataSetChanged();
                    otherEditText.setVisibility(otherTextView.isChecked() ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    public final void initCheckedStates() {
        // Replaces the list rather than clearing it, so the flag count follows the current data
        // size.
        checkedStates = new ArrayList<>();
        for (BaseInfoConfigEntity configEntity : super.getData()) {
            checkedStates.add(false);
        }
    }
}
