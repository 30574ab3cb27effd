/*
 * Abstract fragment base that sets up its page from onCreateView. It inflates the subclass layout
 * into rootView, loads child fragments into fl_child_container on a fresh start, creates the
 * ViewStateManager and then calls initData. The show and hide methods forward to that manager and
 * are no-ops until it exists. Because all this happens inside onCreateView, initData runs before
 * onViewCreated and before RxFragment emits CREATE_VIEW.
 */
package com.lib.basiclib.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.ViewStateManager;
import com.brivitro.families.ztofamilies.ContainerIds;
import com.brivitro.families.ztofamilies.ReloadableView;
import com.brivitro.families.ztofamilies.KeyboardUtil;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 基础fragment
 */
public abstract class BaseFragment extends RxFragment implements ReloadableView  {


    public ViewStateManager viewManager;
    public View rootView;
    /**
     * Position in getChildFragments() of the child shown first; it is only read when no single
     * initial child is given.
     */
    public int containerIndex = 0;

    /**
     * 返回当前fragment布局
     */
    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * 获取当前fragment包含的子Fragment
     */
    public SupportFragment[] getChildFragments() {
        return null;
    }

    /**
     * 获取当前fragment包含的子Fragment
     */
    public SupportFragment getInitialChildFragment() {
        return null;
    }

    public void onInitViews(){

    }

    public void onViewReady(View view){

    }

    /**
     * 返回上一个fragment
     */
    public void goBack() {
        _mActivity.onBackPressed();
        // The keyboard is hidden after the back press, through the host activity rather than this
        // fragment's view.
        KeyboardUtil.hide(_mActivity);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initFragment(savedInstanceState);
        return rootView;
    }

    public void initFragment( Bundle savedInstanceState) {
        addChildFragments(savedInstanceState);
        viewManager = ViewStateManager.create(_mActivity.getApplicationContext());
        initData(savedInstanceState);

    }

    public void addChildFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Here a single child from getInitialChildFragment takes priority, and
            // getChildFragments is consulted only when it returns null; this is the reverse of
            // BaseActivity's order. Nothing is loaded when there is saved state.
            if (getInitialChildFragment() != null) {
                loadRootFragment(ContainerIds.fl_child_container,
                        getInitialChildFragment());
            } else {
                if (getChildFragments() != null) {
                    loadMultipleRootFragment(ContainerIds.fl_child_container, containerIndex,
                            getChildFragments());
                }
            }
        }
    }

    public void showContent() {
        if (viewManager == null) {
            return;
        }
        viewManager.showContent();
    }

    public void hideStatus() {
        if (viewManager == null) {
            return;
        }
        viewManager.hideStatus();
    }

    public void showEmpty() {
        if (viewManager == null) {
            return;
        }
        viewManager.showEmpty();
    }

    public void showLoading() {
        if (viewManager == null) {
            return;
        }
        viewManager.showLoading();
    }

    public void showError() {
        if (viewManager == null) {
            return;
        }
        viewManager.showError();
    }

    @Override
    public void onRetry() {

    }

}
