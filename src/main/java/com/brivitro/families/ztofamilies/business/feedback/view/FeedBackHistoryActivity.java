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
        return 2131492933;
    }

    @Override public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100122);
        setupToolbar(toolbar, R.color.colorWhite, ResourceUtils.getString(2131821125),
                2131100151);
        // The container id comes from the router module's R, so this layout must contain a view
        // with that id.
        showFragment(com.brivitro.router.R.id.container, new FeedBackHistoryFragment());
    }
}
