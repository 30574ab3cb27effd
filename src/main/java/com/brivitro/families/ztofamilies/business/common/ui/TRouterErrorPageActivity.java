/*
 * Router target for a page-not-found screen. Its toolbar shows the title and a back icon, and
 * tapping the icon closes the activity.
 */
package com.brivitro.families.ztofamilies.business.common.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.framework.zrn.R;
import com.brivitro.router.annotation.Router;

@Router(path = "kdcs://zrn/main/tRouterErrorPage")
public class TRouterErrorPageActivity extends FBaseActivity {


    private void goBack(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trouter_error_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title and back icon are both looked up inside the included toolbar view, not the
        // whole layout, so these ids must live in that toolbar.
        View topView = findViewById(R.id.toolbar);
        ((TextView) topView.findViewById(R.id.tv_title)).setText("找不到页面");
        ((TextView) topView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.toolbar_title_text));
        ((ImageView) topView.findViewById(R.id.iv_back)).setImageResource(R.mipmap.trouter_ic_back);
        ((ImageView) topView.findViewById(R.id.iv_back)).setOnClickListener(this::goBack);
    }

    /**
     * Intentionally empty override; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
