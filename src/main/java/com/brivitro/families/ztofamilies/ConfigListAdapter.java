/*
 * Shows each entity's name as a padded text row for a drop-down list. The row at the selected
 * position gets the accent colour, and setSelected moves the mark and asks the list to redraw.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.List;

/** A drop-down filter's entries by name, the selected one marked in the accent colour. */
public class ConfigListAdapter extends BaseAdapter {

    private final Context context;
    private final List<BaseInfoConfigEntity> items;
    /**
     * The marked row starts at the first entry and is not checked against the list's size.
     */
    private int selected = 0;

    public ConfigListAdapter(Context context, List<BaseInfoConfigEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelected(int position) {
        selected = position;
        // Without this, the rows already drawn would keep their old colours.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BaseInfoConfigEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new one is built.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12dp converted to pixels for this display, e.g. 36 pixels at a density of 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setText(getItem(position).getName());
        // Only the selected position gets the accent; every other row is set back to dark grey, so
        // recycled rows do not keep the accent.
        view.setTextColor(position == selected ? Color.parseColor("#3950C3") : Color.parseColor("#333333"));
        return view;
    }
}
