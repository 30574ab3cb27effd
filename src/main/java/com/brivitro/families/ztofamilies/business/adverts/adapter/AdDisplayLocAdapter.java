/*
 * Single-choice grid adapter for ad display locations, keeping one row checked by its index in
 * selectedPosition. convert checks the row at that index and wires a listener that moves the
 * selection on a user tap. getSelectedCodes reports the chosen row's code. When selectable is
 * false the buttons are disabled, so the list only shows the current choice.
 */
package com.brivitro.families.ztofamilies.business.adverts.adapter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.Collections;
import java.util.List;

public class AdDisplayLocAdapter extends BaseQuickAdapter<BaseInfoConfigEntity, BaseViewHolder> {
    public int selectedPosition = 0;
    public boolean selectable;//是否可以选择，如果为false，则只展示

    public AdDisplayLocAdapter(boolean selectable) {
        super(R.layout.advets_item_ad_fragment_edit);
        this.selectable = selectable;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseInfoConfigEntity item) {
        helper.setText(R.id.compoundButton, item.getName());
        // The position is captured at bind time for the listener. Every selection change calls
        // notifyDataSetChanged, so rows are rebound and pick up fresh positions.
        int position = helper.getAdapterPosition();
        helper.setChecked(R.id.compoundButton, selectedPosition == position);
        helper.setEnabled(R.id.compoundButton, selectable);
        helper.setOnCheckedChangeListener(R.id.compoundButton, (buttonView, isChecked) -> onCheckedChanged(position, buttonView, isChecked));
    }

    /**
     * Returns a one-element list holding the selected row's code. It returns null when no item
     * sits at selectedPosition, for example before any data is set.
     */
    public List<String> getSelectedCodes() {
        BaseInfoConfigEntity baseInfoConfigEntity = getItem(selectedPosition);
        if (baseInfoConfigEntity != null) {
            return Collections.singletonList(baseInfoConfigEntity.getCode());
        }
        return null;
    }

    private void onCheckedChanged(int position, CompoundButton buttonView, boolean isChecked) {
        // Only user taps count. Checked-state changes made in code, such as setChecked while
        // rebinding, have isPressed false and are ignored.
        if (!buttonView.isPressed()) {
            return;
        }
        if (isChecked) {
            // 从未选中 -> 选中
            selectAndRefresh(position);
        } else {
            // 从选中 -> 非选中（不允许完全取消，至少得选择一项）
            buttonView.setChecked(true);
        }
    }

    public final void selectAndRefresh(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Unlike selectAndRefresh, this does not redraw. It is meant to be set before new data is
     * bound, so the coming bind shows it.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }
}
