/*
 * Supplies a two-page fragment pager whose count and titles come from TITLE_RES_IDS and whose
 * pages come from a FragmentNavigator. Position 0 is the storage fragment and position 1 the
 * dispatch fragment.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.FragmentNavigator;

public class ExpCompanyBusApplyPagerAdapter extends FragmentPagerAdapter {
    @StringRes
    public static final int[] TITLE_RES_IDS = new int[]{
            R.string.settings_ex_company_data_push_manager_locus_storage,
            R.string.settings_ex_company_data_push_manager_locus_dispatch
    };
    public final Context context;

    public FragmentNavigator fragmentFactory = new FragmentNavigator();

    public ExpCompanyBusApplyPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count follows the title array, so a title added without a matching getItem branch
        // makes that position return null.
        return TITLE_RES_IDS.length;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // FragmentPagerAdapter keeps created fragments attached and only asks getItem for a
            // position it has no fragment for.
            return fragmentFactory.getLocusStorageFragment();
        }
        else if (position == 1) {
            return fragmentFactory.getLocusDispatchFragment();
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // position must be a valid index into TITLE_RES_IDS.
        return context.getResources().getString(TITLE_RES_IDS[position]);
    }
}
