/*
 * Single-choice list of strings: the row at selectPosition, the first row until changed, shows the
 * check mark and blue text, and the others show gray text with the mark hidden.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;

import java.util.List;

public class RegistStationTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectPosition = 0;

    public RegistStationTypeAdapter(List<String> data) {
        super(R.layout.item_help_question, data);
    }


    /**
     * Only stores the index, and rows show it once they are bound again, e.g. after
     * notifyDataSetChanged.
     */
    public void selectPosition(int position){
        selectPosition = position;
    }
    @Override
    public void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.text,item);
        helper.getView(R.id.checked).setVisibility(helper.getPosition() == selectPosition ? View.VISIBLE : View.GONE);
        TextView textView=helper.getView(R.id.text);
        textView.setTextColor(Color.parseColor(helper.getPosition() == selectPosition ?  "#3950C3" : "#333333"));
    }
}
