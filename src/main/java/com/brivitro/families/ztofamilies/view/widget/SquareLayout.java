/*
 * RelativeLayout that forces its height to equal its width: it takes the default width from the
 * width spec, then measures its children with that width for both sides.
 */
package com.brivitro.families.ztofamilies.view.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();

        // The same exact spec goes in as both width and height. Example: 300px wide measures as
        // 300 by 300.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
