/*
 * Shows the first-run guide. It first records the running app version under "guide_version", then
 * builds one GuideFragment per page layout, choosing tablet or phone layouts, and pages through
 * them in a ViewPager. SplashActivity reads the same key to decide whether to open this screen
 * again.
 */
package com.brivitro.families.ztofamilies.business.guide.view;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivitro.families.ztofamilies.AppUtils;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.base.FBaseFragment;
import com.brivitro.families.ztofamilies.base.SimpleFragmentPagerAdapter;
import com.brivitro.framework.zrn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends FBaseActivity {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Holds the guide pages in display order; this same list is handed to the pager adapter.
     */
    public List<FBaseFragment> fragments = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        // Stored on entry, so a later launch with the same version skips the guide; only a higher
        // installed version brings it back.
        SpHelper.remove("guide_version");
        SpHelper.put("guide_version", AppUtils.getVersion(this));

        int[] guideRes;

        // 平板与手机使用不同的引导页布局
        if (DeviceUtil.isTablet()) {
            guideRes = new int[]{R.layout.guide_pad_page_1,
                    R.layout.guide_pad_page_2,
                    R.layout.guide_pad_page_3,
                    R.layout.guide_pad_page_4, };
        } else {
            guideRes = new int[]{R.layout.guide_page_1,
                    R.layout.guide_page_2,
                    R.layout.guide_page_3,
                    R.layout.guide_page_4};
        }

        // Each layout id becomes one page, so the four ids give four pages.
        for (int i : guideRes) {
            FBaseFragment fragment = GuideFragment.newInstance(i);
            fragments.add(fragment);
        }

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }


}
