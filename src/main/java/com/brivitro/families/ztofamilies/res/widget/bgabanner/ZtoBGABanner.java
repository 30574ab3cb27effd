/*
 * Wraps BGABanner so that item adapters receive this subclass as the banner argument instead of
 * the base type.
 */
package com.brivitro.families.ztofamilies.res.widget.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

/** The app's banner: BGABanner, whose adapter is handed this banner as its own type. */
public class ZtoBGABanner extends BGABanner {

    /**
     * Called by the wrapper set in setAdapter, with the item view, model and position that the
     * base banner supplies.
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(ZtoBGABanner banner, V itemView, M model, int position);
    }

    public ZtoBGABanner(Context context) {
        super(context);
    }

    public ZtoBGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        // The raw Adapter makes this cast unchecked. The lambda drops the base banner argument and
        // passes this instead.
        super.setAdapter((BGABanner.Adapter<View, Object>) (banner, itemView, model, position)
                -> adapter.fillBannerItem(this, itemView, model, position));
    }
}
