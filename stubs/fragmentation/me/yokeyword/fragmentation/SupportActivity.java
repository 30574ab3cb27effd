package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Fragmentation library's SupportActivity (not served by any registry here):
 * loads root fragments, starts and pops fragments on a stack, all through androidx's
 * FragmentManager.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentStack.loadMultiple(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public SupportFragment getTopFragment() {
        return FragmentStack.top(getSupportFragmentManager());
    }

    /** Called when no fragment takes the back press; finishes at the last fragment. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = getTopFragment();
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        onBackPressedSupport();
    }

    static boolean isShown(Fragment fragment) {
        return fragment.isAdded() && !fragment.isHidden();
    }
}
