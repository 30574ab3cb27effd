/*
 * Renders station-type labels as rows and marks one row as selected: that row shows its check view
 * and blue text, and every other row hides the check and uses dark gray text. setSelectedPosition
 * only stores the index, so the list has to be redrawn before a new choice appears.
 */
package com.brivitro.families.ztofamilies.business.login.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RegistStationTypeAdapter  extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected before any choice is made.
     */
    public int selectedPosition = 0;

    public RegistStationTypeAdapter(@Nullable List<String> data) {
        super(R.layout.regist_item_station_type,data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.text,item);
        // The row's holder position is compared with selectedPosition, and the same test picks the
        // text color on the next line.
        helper.getView(com.brivitro.sso.R.id.checked).setVisibility((helper.getPosition() == selectedPosition? View.VISIBLE : View.GONE));
        ((TextView) helper.getView(R.id.text)).setTextColor(Color.parseColor( (helper.getPosition() == selectedPosition? "#3950C3" : "#333333")));
    }
}
