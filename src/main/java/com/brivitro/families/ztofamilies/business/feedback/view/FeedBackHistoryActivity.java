/*
 * History screen: it sets the status bar color and the toolbar title, then places a
 * FeedBackHistoryFragment in the container to list past feedback.
 */
package com.brivitro.families.ztofamilies.business.feedback.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.framework.zrn.R;
import com.brivitro.router.annotation.Router;

@Router(path = "kdcs://zrn/main/FeedbackHistory")
public class FeedBackHistoryActivity extends FBaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    public TextView toolbarRightText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_history;
    }

    @Override public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.setting_status_bar);
        setupToolbar(toolbar, R.color.colorWhite, ResourceUtils.getString(R.string.feedback_history_title),
                R.color.toolbar_title_text);
        // The container id comes from the router module's R class, so this activity's layout must
        // contain a view with that id.
        showFragment(com.brivitro.router.R.id.container, new FeedBackHistoryFragment());
    }
}
