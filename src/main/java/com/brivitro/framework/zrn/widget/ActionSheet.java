/*
 * Shows a bottom-sheet dialog with a title row and one tappable row per action. setActions,
 * setTitle and setOnActionClickListener configure the sheet and can be chained. show builds the
 * views from the current state and displays the dialog. Tapping a row closes the dialog and then
 * reports that row's title and position to the listener.
 */
package com.brivitro.framework.zrn.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ActionSheet {
    public ActionSheet(@NonNull Context context) {
        mContext = context;
        // Created once and reused by every show and dismiss call.
        mBottomSheetDialog = new BottomSheetDialog(context);
    }

    public void dismiss() {
        mBottomSheetDialog.dismiss();
    }

    @Keep
    public static class Item {
        public String title;
        @Nullable
        public String color;
    }

    /**
     * Copies the given items into the internal list; null simply leaves the list empty.
     */
    public ActionSheet setActions(List<Item> actions) {
        mActions.clear();
        if (actions != null) {
            mActions.addAll(actions);
        }
        return this;
    }

    public ActionSheet setOnActionClickListener(OnActionClickListener onActionClickListener) {
        mOnActionClickListener = onActionClickListener;
        return this;
    }

    public ActionSheet setTitle(String title) {
        mTitle = title;
        return this;
    }

    public void show() {
        // The content is rebuilt on each show, so changes made by setters after showing apply the
        // next time.
        View view = createContentView(mContext);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    @NonNull
    private View createActionView(@NonNull Context context, @NonNull Item item) {
        TextView actionView = new TextView(context);
        // -1 is MATCH_PARENT; each row is 45dp tall after conversion to pixels.
        actionView.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(45F)));
        actionView.setText(item.title);
        actionView.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(item.color)) {
            // parseColor throws on strings it cannot read; the exception is caught so the row
            // keeps its default text color.
            try {
                actionView.setTextColor(Color.parseColor(item.color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return actionView;
    }

    @NonNull
    private View createContentView(@NonNull Context context) {
        LinearLayout contentView = new LinearLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        contentView.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(context);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(45F)));
        // The title row is always added, even when no title was set.
        titleView.setText(mTitle);
        titleView.setGravity(Gravity.CENTER);
        contentView.addView(titleView);

        for (int i = 0; i < mActions.size(); i++) {
            final Item item = mActions.get(i);
            // Copied into finals so the anonymous listener sees this row's position and title. The
            // title is read when the view is built.
            final int index = i;
            View actionView = createActionView(context, item);
            final String title = item.title;
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs.
                    dismiss();
                    if (mOnActionClickListener != null) {
                        mOnActionClickListener.onClick(title, index);
                    }
                }
            });
            contentView.addView(actionView);
        }

        return contentView;
    }


    private final List<Item> mActions = new ArrayList<>();
    private String mTitle;
    private final Context mContext;
    private final BottomSheetDialog mBottomSheetDialog;
    private OnActionClickListener mOnActionClickListener;

    /**
     * position is the item's index in the list given to setActions.
     */
    public interface OnActionClickListener {
        void onClick(String title, int position);
    }
}
