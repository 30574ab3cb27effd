/*
 * Renders the push history of a parcel as a timeline: convert reads each record's time, push type,
 * status and failure reason, builds the label with buildStatusText and colours the row by status.
 * Failed rows get a failure line from setFailReasonText, where a long reason ends in a link that
 * opens a dialog with the full text. Only status 2 shows a re-push button, whose taps reach the
 * registered OnDetailClickListener with the row position.
 */
package com.brivitro.families.ztofamilies.business.query.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.business.query.dialog.ViewFailureDetailsDialog;
import com.brivitro.marketdomin.entity.result.PathPushInfoResult;

public class PushTrajectoryAdapter extends BaseQuickAdapter<PathPushInfoResult, BaseViewHolder> {

    /**
     * Used for resource colours and as the owner of the failure-details dialog.
     */
    public Context context;

    /**
     * Must be set through setListener before a re-push button is tapped, as notifyPositionClick
     * calls it without a null check.
     */
    public OnDetailClickListener listener;

    public PushTrajectoryAdapter(Context context) {
        super(R.layout.wb_query_item_push_out_stock);
        this.context = context;
    }

    private void notifyPositionClick(BaseViewHolder baseViewHolder, View view) {
        listener.onDetailClick(baseViewHolder.getPosition());
    }

    /**
     * Joins a push-type prefix with a status suffix, but status 0 replaces the whole text and
     * drops the prefix. Example: type 2 with status 1 gives "出库推送成功", type 1 with status 0 gives
     * "推送中", and an unknown type 7 with status 2 gives only "推送失败".
     */
    public final String buildStatusText(int pushType, int status) {
        String prefix = "";

        switch (pushType) {
            case 1:
                prefix = "入库";
                break;
            case 2:
                prefix = "出库";
                break;
            case 3:
                prefix = "退件出库";
                break;
        }
        switch (status) {
            case 0:
                prefix = "推送中";
                break;
            case 1:
                prefix = prefix + "推送成功";
                break;
            default:
                prefix = prefix + "推送失败";
                break;
        }

        return prefix;
    }

    /**
     * Colours its range with the paint's link colour and turns underlining off, so the link text
     * is drawn without an underline.
     */
    public class StatusLinkSpan extends UnderlineSpan {

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setColor(tp.linkColor);
            tp.setUnderlineText(false);
        }

    }

    /**
     * The offsets follow the text layout: the prefix "失败原因：" is 5 characters, a reason of 35 or
     * more characters is cut to its first 34, and "「详情」" adds 4, so the link covers indices 39 up
     * to 43. Example: a 50-character reason yields 43 characters with the last 4 clickable, while
     * a 34-character reason is shown whole with no link.
     */
    public final void setFailReasonText(final TextView failReasonTextView, final String statusText, final String failReason) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String detailStr = "「详情」";
        int pos = 34;
        int end = 38;
        if (failReason != null) {
            failReasonTextView.setVisibility(View.VISIBLE);
            boolean showDetail = false;
            if (failReason.length() >= 35) {
                showDetail = true;
                spannableStringBuilder.append("失败原因：" + failReason.substring(0, 34) + detailStr);

            } else {
                spannableStringBuilder.append("失败原因：" + failReason);
            }
            if (showDetail) {
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The dialog gets the status label and the untruncated reason, not the cut
                        // text shown in the row.
                        ViewFailureDetailsDialog dialog = new ViewFailureDetailsDialog(context, statusText, failReason);
                        dialog.show();
                    }
                }, pos + 5, end + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                failReasonTextView.setText(spannableStringBuilder);
            }
            // Only the 5-character prefix is coloured; the reason text keeps the view's own
            // colour.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_F7483A)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            failReasonTextView.setText(spannableStringBuilder);
            if (showDetail) {
                spannableStringBuilder.setSpan(new StatusLinkSpan(), pos + 5, end + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_254BCC)), pos + 5, end + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is what lets the ClickableSpan receive taps inside a TextView.
            failReasonTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // This last setText carries every span added above; a null reason skips all of this
            // and removes the view instead.
            failReasonTextView.setText(spannableStringBuilder);
        } else {
            failReasonTextView.setVisibility(View.GONE);
        }
    }

    public void setListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PathPushInfoResult item) {
        // setVisible hides with INVISIBLE, so the first and last rows keep the space of their
        // missing timeline segment.
        baseViewHolder.setVisible(R.id.top_line, baseViewHolder.getPosition() != 0);
        baseViewHolder.setVisible(R.id.bottom_line, baseViewHolder.getPosition() != mData.size() - 1);
        String pushTime = item.getPushTime();
        String failReason = item.getFailReason();
        int pushType = item.getPushType();
        int status = item.getStatus();

        baseViewHolder.setText(R.id.push_time_text_view, pushTime);
        String statusText = buildStatusText(pushType, status);
        baseViewHolder.setText(R.id.status_text_view, statusText);
        TextView failReasonTextView = baseViewHolder.getView(R.id.fail_reason_text_view);
        // Statuses 1 and 0 share the green label and hide the failure line, differing only in the
        // dot icon; every other status is treated as a failure.
        if (status == 1) {
            baseViewHolder.setTextColor(R.id.status_text_view, context.getResources().getColor(R.color.color_14B43C));
            baseViewHolder.setGone(R.id.fail_reason_text_view, false);
            baseViewHolder.setImageResource(R.id.status_image_view, R.mipmap.wb_query_ic_green_circle);
        } else if (status == 0) {
            baseViewHolder.setTextColor(R.id.status_text_view, context.getResources().getColor(R.color.color_14B43C));
            baseViewHolder.setGone(R.id.fail_reason_text_view, false);
            baseViewHolder.setImageResource(R.id.status_image_view, R.mipmap.wb_query_ic_orange_circle);
        } else {
            baseViewHolder.setTextColor(R.id.status_text_view, context.getResources().getColor(R.color.color_F7483A));
            baseViewHolder.setVisible(R.id.fail_reason_text_view, true);
            setFailReasonText(failReasonTextView, statusText, failReason);
            baseViewHolder.setImageResource(R.id.status_image_view, R.mipmap.wb_query_ic_red_circle);
        }
        // Only status 2 offers a re-push, so other failure codes show red text and a reason but no
        // button.
        if (status == 2) {
            baseViewHolder.setVisible(R.id.re_push_button, true);
            baseViewHolder.addOnClickListener(R.id.re_push_button);
            baseViewHolder.setOnClickListener(R.id.re_push_button, view -> notifyPositionClick(baseViewHolder, view));
        } else {
            baseViewHolder.setGone(R.id.re_push_button, false);
        }

    }

    /**
     * Receives the adapter position of the row whose re-push button was tapped.
     */
    public interface OnDetailClickListener {
        void onDetailClick(int position);
    }
}
