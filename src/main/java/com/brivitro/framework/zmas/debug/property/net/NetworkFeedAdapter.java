/*
 * Renders one captured network request per list row. The base adapter inflates the item layout
 * named in the constructor and calls bindData with each holder and NetworkFeedBean. bindData fills
 * the URL, status, size, duration, method and content-type views, and colors the status indicator
 * by the response code.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkFeedBean;

import java.text.DecimalFormat;

/**
 * 网络请求 Feed List 适配器
 */
public class NetworkFeedAdapter extends BaseRecycleAdapter<NetworkFeedBean> {

    private Context mContext;

    public NetworkFeedAdapter(Context context) {
        super(context, R.layout.item_zmas_sdk_network_feed);
        this.mContext = context;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindData(BaseViewHolder holder, NetworkFeedBean itemData) {
        TextView mUrlTextView = (TextView) holder.getView(R.id.tv_network_feed_url);
        TextView statusText = (TextView) holder.getView(R.id.tv_feed_status);
        TextView sizeText = (TextView) holder.getView(R.id.tv_feed_size);
        TextView costTimeText = (TextView) holder.getView(R.id.tv_feed_cost_time);
        TextView methodText = (TextView) holder.getView(R.id.tv_feed_method);
        TextView contentTypeText = (TextView) holder.getView(R.id.tv_feed_content_type);
        View statusView = holder.getView(R.id.view_feed_status);
        // Rows are reused, so any two-line clamp left by an earlier bind is cleared first; only
        // then does the line count measured below reflect this URL alone.
        mUrlTextView.setMinLines(0);
        mUrlTextView.setMaxLines(Integer.MAX_VALUE);
        mUrlTextView.setEllipsize(null);
        mUrlTextView.setText(itemData.getUrl());
        // Posted so it runs after layout with the new text, when getLineCount gives the wrapped
        // count; three or more lines are clamped to two ending in an ellipsis.
        mUrlTextView.post(new Runnable() {
            @Override
            public void run() {
                if (mUrlTextView.getLineCount() > 2) {
                    mUrlTextView.setLines(2);
                    mUrlTextView.setMaxLines(2);
                    mUrlTextView.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        });
        // Codes from 400 through 600 inclusive paint the bar and text red; anything else,
        // including 200 or 0, paints them green.
        if (itemData.getStatus() >= 400 && itemData.getStatus() <= 600) {
            statusView.setBackgroundResource(R.color.zmas_sdk_red);
            statusText.setTextColor(mContext.getResources().getColor(R.color.zmas_sdk_red));
        } else {
            statusView.setBackgroundResource(R.color.zmas_sdk_green);
            statusText.setTextColor(mContext.getResources().getColor(R.color.zmas_sdk_green));
        }
        statusText.setText("Status: " + itemData.getStatus());
        DecimalFormat df = new DecimalFormat("#.00");
        // Size is multiplied by 0.001 and shown with two decimals, e.g. 2048 gives 2.048,
        // displayed as "2.05 KB".
        sizeText.setText(df.format((double) itemData.getSize() * 0.001) + " KB");
        costTimeText.setText(itemData.getCostTime() + " ms");
        methodText.setText(itemData.getMethod());
        contentTypeText.setText("ContentType: " + itemData.getContentType());
    }

}
