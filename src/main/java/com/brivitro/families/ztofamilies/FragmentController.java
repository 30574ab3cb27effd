/*
 * Switches a container to one fragment, among the manager's fragments or a given list, and reports
 * which fragment is current.
 */
package com.brivitro.families.ztofamilies;

import androidx.fragment.app.Fragment;

import java.util.List;

/** Switches the fragment shown in a container. */
public interface FragmentController {

    Fragment getCurrentFragment();

    void showFragment(int containerId, Fragment replaceFragment);

    void updateFragmentList(List<Fragment> fragments, int containerId, Fragment replaceFragment);
}
