/*
 * Serves a caller-supplied list of fragments to a state-saving pager, so the page count and page
 * order follow that list exactly.
 */
package com.brivitro.families.ztofamilies.business.mail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MailFragmentAdapter extends FragmentStatePagerAdapter {

    public List<? extends Fragment> fragments;

    public MailFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is used directly as a list index, and the pager asks only for positions
        // below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
