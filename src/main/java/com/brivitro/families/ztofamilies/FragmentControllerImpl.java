package com.brivitro.families.ztofamilies;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Switches fragments in a host's container: the shown one is added (or shown again), the others
 * in the container are hidden, so each keeps its state.
 */
public class FragmentControllerImpl implements FragmentController {

    private final FragmentHost host;
    private Fragment current;

    public FragmentControllerImpl(FragmentHost host) {
        this.host = host;
    }

    @Override
    public Fragment getCurrentFragment() {
        return current;
    }

    @Override
    public void showFragment(int containerId, Fragment replaceFragment) {
        updateFragmentList(host.getFragmentManagerCompat().getFragments(), containerId, replaceFragment);
    }

    @Override
    public void updateFragmentList(List<Fragment> fragments, int containerId, Fragment replaceFragment) {
        FragmentManager manager = host.getFragmentManagerCompat();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != replaceFragment && fragment.isAdded() && fragment.getId() == containerId) {
                transaction.hide(fragment);
            }
        }
        if (replaceFragment.isAdded()) {
            transaction.show(replaceFragment);
        } else {
            transaction.add(containerId, replaceFragment, replaceFragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
        current = replaceFragment;
    }
}
