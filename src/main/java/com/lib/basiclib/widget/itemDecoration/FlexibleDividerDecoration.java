package com.lib.basiclib.widget.itemDecoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers between the rows of a list: a line of a colour, or a drawable, of a thickness, inset
 * by a margin; none after the last row unless asked. Subclasses say where a divider lies (below
 * a row, or beside it) and what room it takes.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SIZE_PX = 2;

    public final Paint paint = new Paint();
    public final Drawable drawable;
    public final int size;
    public final int margin;
    public final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        drawable = builder.drawable;
        size = builder.size >= 0 ? builder.size
                : drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIZE_PX;
        margin = builder.margin;
        showLastDivider = builder.showLastDivider;
    }

    /** Where the divider after the row at this position lies, in the list's coordinates. */
    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    /** The room that the divider after the row at this position takes. */
    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position, parent)) {
                continue;
            }
            Rect bound = getDividerBound(position, parent, child);
            if (drawable != null) {
                drawable.setBounds(bound);
                drawable.draw(canvas);
            } else {
                canvas.drawRect(bound, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, parent)) {
            setItemOffsets(outRect, position, parent);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Settings of a divider; each takes a resource id but size, which takes pixels. */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {

        public final Context context;
        public final Resources resources;
        public int color = 0xFFE5E5E5;
        public Drawable drawable;
        public int size = -1;
        public int margin;
        public boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
        }

        public T colorResId(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return (T) this;
        }

        public T drawable(int drawableRes) {
            drawable = ContextCompat.getDrawable(context, drawableRes);
            return (T) this;
        }

        public T sizeResId(int dimenRes) {
            size = resources.getDimensionPixelSize(dimenRes);
            return (T) this;
        }

        /** The thickness in pixels. */
        public T size(int sizePx) {
            size = sizePx;
            return (T) this;
        }

        public T marginResId(int dimenRes) {
            margin = resources.getDimensionPixelSize(dimenRes);
            return (T) this;
        }

        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }
    }
}
