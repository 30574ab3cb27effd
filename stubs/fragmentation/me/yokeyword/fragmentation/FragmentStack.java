/*
 * Shared fragment transactions: start hides the topmost shown SupportFragment (found by top,
 * scanning from the last added) and adds the new one in its container on the back stack, else
 * throws.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/** Part of the Fragmentation stand-in: the fragment transactions that its classes share. */
final class FragmentStack {
    private FragmentStack() {
    }

    static void loadRoot(FragmentManager manager, int containerId, SupportFragment fragment) {
        manager.beginTransaction().replace(containerId, fragment, fragment.getClass().getName())
                .commitNowAllowingStateLoss();
    }

    static void loadMultiple(FragmentManager manager, int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    static void start(FragmentManager manager, SupportFragment fragment) {
        SupportFragment top = top(manager);
        if (top == null || top.getId() == 0) {
            throw new IllegalStateException("no fragment to start " + fragment + " over");
        }
        manager.beginTransaction().hide(top).add(top.getId(), fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    static SupportFragment top(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && SupportActivity.isShown(f)) {
                return (SupportFragment) f;
            }
        }
        return null;
    }
}
