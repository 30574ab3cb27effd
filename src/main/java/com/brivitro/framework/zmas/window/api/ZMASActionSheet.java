/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists the requested actions,
 * and reports the user's choice through the callback. showAlert configures a ZTPDialog builder.
 * Its view-created listener then calls bindSheetViews, which fills the optional title, binds the
 * actions to a RecyclerView with a divider decoration, and wires the cancel button. Both exit
 * paths dismiss the dialog before calling back: an action tap returns that action's title and
 * index, and the cancel button returns a result with isCancel set.
 */
package com.brivitro.framework.zmas.window.api;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.DialogSizeType;
import com.brivitro.families.ztofamilies.DialogView;
import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.actionsheet.ZMASActionAdapter;
import com.brivitro.framework.zmas.window.api.request.ZMASActionSheetBean;
import com.brivitro.framework.zmas.window.api.response.ZMASActionSheetResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

/**
 * Description: 底部功能框
 */
@ZMASWindowApi(name = "ZMActionSheet")
public class ZMASActionSheet {


    /**
     * 绑定数据信息
     *
     * @param windowRequest 请求
     * @param back          回调
     * @param dialog        ztp
     */
    private void bindSheetViews(ZMASWindowRequest<ZMASActionSheetBean> windowRequest, ZMASWindowApiCallBack<ZMASActionSheetResult> back, DialogView dialog, View view) {
        // 1、标题
        if (!TextUtils.isEmpty(windowRequest.getParams().title)) {
            // The title view stays as the layout defines it unless a non-empty title is given;
            // only then is it filled and made visible.
            AppCompatTextView tvHint = view.findViewById(R.id.tvTitle);
            tvHint.setText(windowRequest.getParams().title);
            tvHint.setVisibility(View.VISIBLE);
        }

        // 2、功能菜单
        RecyclerView rvAction = view.findViewById(R.id.rvAction);
        // The adapter gets the action list as given, and the listener receives whatever title and
        // index the adapter reports for the tapped row.
        ZMASActionAdapter actionAdapter = new ZMASActionAdapter(windowRequest.getParams().actions);
        actionAdapter.setActionViewOnClickListener((title, index) -> {
            // Dismissal comes before the callback, so the sheet is already closing when the caller
            // receives title and buttonIndex; isCancel keeps its default.
            dialog.dismiss();
            ZMASActionSheetResult rsp = new ZMASActionSheetResult();
            rsp.title = title;
            rsp.buttonIndex = index;
            back.onCall(rsp);
        });
        rvAction.setAdapter(actionAdapter);
        rvAction.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Fallback height of one pixel, kept if the divider drawable cannot be loaded;
            // otherwise replaced by the drawable's intrinsic height.
            private int mDividerHeight = 1;
            private Drawable mDivider;
            private Paint mPaint;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The drawable and paint are created on the first offset query and reused for
                // every later item and draw pass; until then mDivider and mPaint are null and
                // onDraw paints nothing.
                if (mDivider == null) {
                    mDivider = ContextCompat.getDrawable(windowRequest.getContext(), R.drawable.bg_zmas_dialog_action_space_height);
                    if (mDivider != null) {
                        mDividerHeight = mDivider.getIntrinsicHeight();
                    }
                }

                if (mPaint == null) {
                    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    mPaint.setColor(ContextCompat.getColor(windowRequest.getContext(), R.color.color_zmas_space_line));
                    mPaint.setStyle(Paint.Style.FILL);
                }
                // Reserves mDividerHeight below every item, including the last one, and onDraw
                // paints the separator in that gap.
                outRect.set(0, 0, 0, mDividerHeight);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // The separator spans the list's width inside its horizontal padding; in a
                // 1080-pixel-wide list with 16 pixels of padding on each side it runs from x=16 to
                // x=1064.
                int left = parent.getPaddingLeft();
                int right = parent.getMeasuredWidth() - parent.getPaddingRight();
                final int childSize = parent.getChildCount();
                for (int i = 0; i < childSize; i++) {
                    final View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams layout = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Each separator starts just below the child's bottom margin and is
                    // mDividerHeight tall, matching the offset reserved in getItemOffsets; only
                    // children currently attached to the RecyclerView are visited.
                    final int top = child.getBottom() + layout.bottomMargin;
                    final int bottom = top + mDividerHeight;
                    // When both exist, the drawable is painted first and then a filled rectangle
                    // in the space-line colour is drawn over the same bounds.
                    if (mDivider != null) {
                        mDivider.setBounds(left, top, right, bottom);
                        mDivider.draw(c);
                    }
                    if (mPaint != null) {
                        c.drawRect(left, top, right, bottom, mPaint);
                    }
                }
            }
        });

        // 3、取消
        AppCompatTextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> {
            // Cancel also dismisses first, then reports a result with isCancel true and no title
            // or index set.
            dialog.dismiss();
            ZMASActionSheetResult rsp = new ZMASActionSheetResult();
            rsp.isCancel = true;
            back.onCall(rsp);
        });
    }

    /**
     * 显示actionSheet
     *
     * @param windowRequest 参数
     * @param back          回调
     */
    @ZMASWindowMethod(name = "show")
    public void showAlert(ZMASWindowRequest<ZMASActionSheetBean> windowRequest, ZMASWindowApiCallBack<ZMASActionSheetResult> back) {
        // The dialog is full width, sized to its content, bottom-anchored, and uses the sheet's
        // window animation. View binding waits for the view-created listener, which supplies both
        // the dialog and its inflated view.
        ZTPDialog.Builder builder = new ZTPDialog.Builder(windowRequest.getContext());
        builder.setLayoutId(R.layout.zmas_action_sheet_layout);
        builder.setOnViewCreatedListener((dialog, view) -> {
            bindSheetViews(windowRequest, back, dialog, view);
        });
        builder.setWidthType(DialogSizeType.MATCH_PARENT);
        builder.setHeightType(DialogSizeType.WRAP_CONTENT);
        builder.setGravity(Gravity.BOTTOM);
        builder.setWindowAnimations(R.style.zmas_window_action_sheet_anim);
        builder.show2();
    }
}
