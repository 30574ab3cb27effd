package com.brivitro.families.ztofamilies;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one fragment at a time in a container of the host: a fragment already added is shown and
 * the others hidden, a new one is added; the other fragments of a list go into the container hidden.
 */
public class FragmentControllerImpl implements FragmentController {

    public final FragmentHost host;
    public Fragment currentFragment;

    public FragmentControllerImpl(FragmentHost host) {
        this.host = host;
    }

    @Override
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void showFragment(int containerId, Fragment replaceFragment) {
        FragmentManager manager = host.getFragmentManagerCompat();
        updateFragmentList(manager.getFragments(), containerId, replaceFragment);
    }

    @Override
    public void updateFragmentList(List<Fragment> fragments, int containerId, Fragment replaceFragment) {
        FragmentTransaction transaction = host.getFragmentManagerCompat().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != replaceFragment) {
                // the list's other fragments go in hidden, so that showing one later tells it (onHiddenChanged)
                if (!fragment.isAdded()) {
                    transaction.add(containerId, fragment);
                }
                transaction.hide(fragment);
            }
        }
        if (replaceFragment.isAdded()) {
            transaction.show(replaceFragment);
        } else {
            transaction.add(containerId, replaceFragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = replaceFragment;
    }
}
