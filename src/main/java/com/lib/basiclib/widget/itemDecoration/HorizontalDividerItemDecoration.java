/*
 * Draws each divider as a strip size pixels tall, directly under its row, and reserves the same
 * number of pixels below that row, so the drawing and the offsets agree. The parent constructor
 * settles size and margin and decides which rows get a divider.
 */
package com.lib.basiclib.widget.itemDecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers below the rows of a vertical list, as wide as the list less the margin on each side.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Adding bottomMargin starts the line past the row's margin, and translationY keeps it
        // with the row while the row animates. For example, bottom 200, bottomMargin 4,
        // translation 0 and size 2 give a strip from 204 to 206.
        int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
        return new Rect(parent.getPaddingLeft() + margin, top,
                parent.getWidth() - parent.getPaddingRight() - margin, top + size);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        outRect.set(0, 0, 0, size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }

    }
}
