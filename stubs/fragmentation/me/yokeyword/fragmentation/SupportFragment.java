package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the Fragmentation library's SupportFragment (not served by any registry here):
 * child root fragments, start/pop on the host's stack, fragment results, lazy init and
 * visibility callbacks, through androidx's FragmentManager.
 */
public class SupportFragment extends Fragment {

    public static final int RESULT_OK = Activity.RESULT_OK;
    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;

    public FragmentActivity _mActivity;
    /** The host activity under the name that the app's fragments read it by. */
    public FragmentActivity activity;
    public FragmentActivity mActivity;
    public FragmentActivity hostActivity;
    public FragmentActivity supportActivity;
    int requestCode = -1;
    int resultCode = RESULT_CANCELED;
    Bundle resultData;
    private boolean lazyInitDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
        activity = _mActivity;
        mActivity = _mActivity;
        hostActivity = _mActivity;
        supportActivity = _mActivity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isHidden() && !lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onSupportInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onSupportInvisible();
        } else {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(null);
            }
            onSupportVisible();
        }
    }

    /** The host activity, under the name that the app's fragments call it by. */
    public final FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return isResumed() && !isHidden();
    }

    /** Returns true when the fragment took the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentStack.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentStack.loadMultiple(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Hides the soft keyboard from this page's window. */
    public void hideSoftInput() {
        if (_mActivity != null && _mActivity.getCurrentFocus() != null) {
            ((android.view.inputmethod.InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(_mActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void start(SupportFragment toFragment) {
        FragmentStack.start(getParentFragmentManager(), toFragment);
    }

    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.requestCode = requestCode;
        toFragment.setTargetFragment(this, requestCode);
        start(toFragment);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Pops the pages started over the page of this class (and it too when includeTargetFragment),
     * then starts the page; a root page is replaced.
     */
    public void startWithPopTo(SupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        androidx.fragment.app.FragmentManager manager = getParentFragmentManager();
        int containerId = getId();
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            if (targetFragmentClass.getName().equals(manager.getBackStackEntryAt(i).getName())) {
                manager.popBackStackImmediate(targetFragmentClass.getName(),
                        includeTargetFragment ? androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                FragmentStack.start(manager, toFragment);
                return;
            }
        }
        manager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (includeTargetFragment) {
            FragmentStack.loadRoot(manager, containerId, toFragment);
        } else {
            FragmentStack.start(manager, toFragment);
        }
    }

    /** start, pop and startWithPop under the names that the app's pages call them by. */
    public void startFragment(SupportFragment toFragment) {
        start(toFragment);
    }

    public void popFragment() {
        pop();
    }

    /** Pops this page, or at its host's root page closes the host. */
    public void popBack() {
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            requireActivity().finish();
        }
    }

    /** Starts a fragment in this one's place: this one leaves the stack. */
    public void startWithPopFragment(SupportFragment toFragment) {
        getParentFragmentManager().beginTransaction().remove(this)
                .add(getId(), toFragment, toFragment.getClass().getName()).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        Fragment target = getTargetFragment();
        if (requestCode >= 0 && target instanceof SupportFragment) {
            ((SupportFragment) target).onFragmentResult(requestCode, resultCode, resultData);
        }
        super.onDestroy();
    }

    public SupportFragment getTopFragment() {
        return FragmentStack.top(getParentFragmentManager());
    }
}
