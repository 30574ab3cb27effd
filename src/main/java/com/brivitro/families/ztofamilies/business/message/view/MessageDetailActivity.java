package com.brivitro.families.ztofamilies.business.message.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.MessageDetailPresenter;
import com.brivitro.families.ztofamilies.MessageDetailView;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.framework.original.R;
import com.brivitro.marketdomin.entity.result.MessageDetailResult;

/**
 * Shows one system message, loaded by its id.
 */
public class MessageDetailActivity extends FBaseActivity implements MessageDetailView {

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    public TextView toolbarRightText;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textViewType)
    public TextView textViewType;
    @BindView(R.id.textViewDate)
    public TextView textViewDate;
    @BindView(R.id.textViewContent)
    public TextView textViewContent;
    @BindView(R.id.viewLine)
    public View viewLine;
    @BindView(R.id.textViewWhere)
    public TextView textViewWhere;
    @BindView(R.id.textViewNameRe)
    public TextView textViewNameRe;
    @BindView(R.id.textViewContentRe)
    public TextView textViewContentRe;

    public MessageDetailPresenter presenter;

    public static void start(Activity activity, int messageId) {
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra("id", messageId);
        // Request code 1 is the value SystemMessageFragment.onActivityResult checks before marking
        // the row read.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Injection must come first, because presenter is used at the end of this method.
        buildComponent().inject(this);

        // Without the extra, -1 is passed on to loadDetail unchanged.
        int id = getIntent().getIntExtra("id", -1);

        setStatusBarColor(R.color.complaint_source_normal);
        setupToolbar(toolbar, R.color.message_toolbar_bg,
                ResourceUtils.getString(R.string.message_detail_title),
                R.color.message_toolbar_title);

        presenter.loadDetail(id);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Result code 1 is set on back press. The shown caller checks only the request code.
        setResult(1);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();

    }


    @Override
    public void showDetail(MessageDetailResult result) {
        // getType() must be non-null here. These two notice types hide three extra views. Both
        // branches then fill the same text fields, so the views are the only difference.
        if (result.getType().equals("即将临关通知")||result.getType().equals("解除临关通知")) {
            findViewById(R.id.message_label_site).setVisibility(View.GONE);
            findViewById(R.id.message_label_name).setVisibility(View.GONE);
            findViewById(R.id.message_label_content).setVisibility(View.GONE);
            textViewType.setText(result.getType());
            textViewDate.setText(DateFormatter.format(result.getGmtCreated()));
            textViewContent.setText(result.getTitle());
            textViewWhere.setText(result.getReplySite());
            textViewContentRe.setText(result.getMessage());
            textViewNameRe.setText(result.getReplyName());
        }else {
            textViewType.setText(result.getType());
            textViewDate.setText(DateFormatter.format(result.getGmtCreated()));
            textViewContent.setText(result.getTitle());
            textViewWhere.setText(result.getReplySite());
            textViewContentRe.setText(result.getMessage());
            textViewNameRe.setText(result.getReplyName());
        }

    }
}
