/*
 * Caps a RecyclerView's height at a maxHeight read from XML attributes, while still letting it
 * shrink to fit its content.
 */
package com.brivitro.framework.photo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Height cap in pixels; zero or less means no cap, and the one-argument constructor leaves it
     * at zero.
     */
    public int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // With a cap of 400 px, the parent's spec is replaced by AT_MOST 400, so the list is at
        // most 400 px tall even if the parent offered more.
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Keeps the current value when the attribute is absent; match_parent or wrap_content come
        // back negative, which onMeasure treats as no cap.
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        array.recycle();
    }

    public MaxHeightRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }
}
