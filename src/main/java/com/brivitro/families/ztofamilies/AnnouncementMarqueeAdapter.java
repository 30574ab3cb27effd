/*
 * Builds one marquee row for each announcement: a new layout holding a single text line with the
 * announcement's title, in the colour given at construction.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.gongwen.marqueen.MarqueeFactory;

/** The workbench's announcements, one line each, in the given text colour, for the marquee. */
public class AnnouncementMarqueeAdapter extends MarqueeFactory<ConstraintLayout, AnnouncementResult.Data> {

    /**
     * This is a colour resource id, and it is turned into a colour each time a row is built.
     */
    private final int textColorRes;

    public AnnouncementMarqueeAdapter(Context context, int textColorRes) {
        super(context);
        this.textColorRes = textColorRes;
    }

    @Override
    protected ConstraintLayout generateMarqueeItemView(AnnouncementResult.Data data) {
        ConstraintLayout item = new ConstraintLayout(mContext);
        TextView title = new TextView(mContext);
        // The title stays on one line and is cut at the end with an ellipsis, so a long title
        // cannot make a row taller.
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(mContext.getResources().getColor(textColorRes));
        title.setText(data.getTitle());
        // The title spans the row's width and takes only the height it needs.
        item.addView(title, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }
}
