/*
 * Backs a contact-us pager built from one AboutUsResult. getItem creates a ContactUsSubFragment
 * with that page's phone and QQ info and the shared public info.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.business.setting.ui.ContactUsSubFragment;
import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;

import java.util.ArrayList;

public class SubContactUsPagerAdapter extends FragmentPagerAdapter {
    @StringRes
    public static final int[] TITLE_RES_IDS = new int[]{
            R.string.settings_contact_us_kdcs,
            R.string.settings_contact_us_shop
    };
    public final Context context;
    public final AboutUsResult aboutUs;

    public SubContactUsPagerAdapter(Context context, FragmentManager fragmentManager, AboutUsResult result) {
        super(fragmentManager);
        this.context = context;
        aboutUs = result;
    }

    @Override
    public int getCount() {
        // Only one page is reported, so only position 0 is requested and only the first title is
        // used.
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        // Without an AboutUsResult no fragment is created.
        if (aboutUs == null) return null;
        // The fragment gets a 1-based index, so position 0 passes 1. Position 0 uses the mobile
        // and QQ info; any other position uses the shop lists.
        return ContactUsSubFragment.newInstance(position + 1,
                (ArrayList) (position == 0 ? aboutUs.getMobileInfo() : aboutUs.getShopMobileInfo()),
                (position == 0 ? aboutUs.getQqInfo() : aboutUs.getShopQQInfo()),
                aboutUs.getPublicInfo());
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TITLE_RES_IDS[position]);
    }
}
