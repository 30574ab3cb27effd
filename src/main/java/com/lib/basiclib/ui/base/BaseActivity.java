/*
 * Abstract activity base that builds its page in a fixed order: onCreate inflates the subclass
 * layout and calls setupPage. setupPage first loads the initial fragments into the fl_container
 * slot, then creates the ViewStateManager, then calls initData. The state-view setters forward to
 * that manager and do nothing while it is still null, so they only take effect from initData
 * onward. Lifecycle events are published by RxActivity.
 */
package com.lib.basiclib.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitro.families.ztofamilies.ViewStateManager;
import com.brivitro.families.ztofamilies.ContainerIds;
import com.brivitro.families.ztofamilies.ReloadableView;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 基础Activity
 */
public abstract class BaseActivity extends RxActivity implements ReloadableView {

    public ViewStateManager viewManager;
    public View contentView;
    /**
     * Index into getInitialFragments() of the fragment shown first; it must be set before onCreate
     * runs, e.g. 1 with three fragments shows the second.
     */
    public int containerIndex = 0;

    /**
     * 返回当前Activity布局
     */
    public abstract int getLayoutId();

    public abstract SupportFragment createRootFragment();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * 获取当前Activity包含的子Fragment
     */
    public SupportFragment[] getInitialFragments() {
        return null;
    }

    public void goBack() {
        onBackPressed();
    }

    public Fragment getCurrentFragment() {
        // Looks up the fragment now in the fl_container slot, which is where addInitialFragment
        // puts the root fragments; the result may be null.
        return getSupportFragmentManager().findFragmentById(ContainerIds.fl_container);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent view; the result is kept in contentView so subclasses can reach
        // it.
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null, false);
        setContentView(contentView);
        setupPage(savedInstanceState);
    }

    public final void setupPage(Bundle savedInstanceState) {
        addInitialFragment(savedInstanceState);
        viewManager = ViewStateManager.create(getApplicationContext());
        // initData runs last, so it can already use viewManager and the loaded fragments.
        initData(savedInstanceState);
    }

    public void addInitialFragment(Bundle savedInstanceState) {
        // Only on a fresh start: with saved state the fragment manager restores the earlier
        // fragments itself, and loading again would add them twice.
        if (savedInstanceState == null) {
            // A non-null array from getInitialFragments wins over createRootFragment, which is
            // then never called.
            if (getInitialFragments() != null) {
                loadMultipleRootFragment(ContainerIds.fl_container, containerIndex,
                        getInitialFragments());
            } else {
                SupportFragment rootFragment = createRootFragment();
                if (rootFragment != null) {
                    loadRootFragment(ContainerIds.fl_container, rootFragment);
                }
            }
        }
    }

    public void setLodingView(View lodingView) {
        if (viewManager == null) {
            return;
        }
        viewManager.setLoadingView(lodingView);
    }

    public void setNetErrorView(View netErrorView) {
        if (viewManager == null) {
            return;
        }
        viewManager.setNetErrorView(netErrorView);
    }

    public void setEmptyView(View emptyView) {
        if (viewManager == null) {
            return;
        }
        viewManager.setEmptyView(emptyView);
    }

    public void setErrorView(View errorView) {
        if (viewManager == null) {
            return;
        }
        viewManager.setErrorView(errorView);
    }

    public void initVaryView(View contentView) {
        if (viewManager == null) {
            return;
        }
        // Passes this activity as the ReloadableView, whose onRetry subclasses may override.
        viewManager.bind(contentView, this);
    }

    @Override
    public void onRetry() {

    }


    public void onToolBarMenuClick(View mMenu) {

    }

    public void onAfterInit() {

    }

}
