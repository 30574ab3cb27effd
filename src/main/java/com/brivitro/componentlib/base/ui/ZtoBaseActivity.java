/*
 * Base activity that sends the shared UI callbacks to its own handlers and routes title bar and
 * status bar events through EventDispatcher with its content view. It also gives the visible
 * ZtoBaseFragment the first chance at key presses.
 */
package com.brivitro.componentlib.base.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.lib.basiclib.ui.base.BaseActivity;
import com.brivitro.families.ztofamilies.BaseUiCallback;
import com.brivitro.families.ztofamilies.DialogUtils;
import com.brivitro.families.ztofamilies.EventDispatcher;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.families.ztofamilies.StatusBarStyle;

public abstract class ZtoBaseActivity extends BaseActivity implements BaseUiCallback{

    static {
        // Runs once when the class loads, before any subclass inflates a layout, so vector
        // drawables referenced from resources can load through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onClickMenu(View v) {
        onToolBarMenuClick(v);
    }

    @Override
    public void onBackClick() {
        handleBackClick();
    }

    @Override
    public void onRightClick() {
        handleRightClick();
    }

    public void dispatchEvent(StatusBarStyle statusBarStyle, Object data, int who, int what, boolean control) {
        // The activity fills both the second and the fourth argument, where the fragment version
        // passes its host activity and itself.
        EventDispatcher.dispatch(contentView, this, statusBarStyle, this, data, who, what, control);
    }

    public void dispatchEventSimple(StatusBarStyle statusBarStyle, Object data, int who, int what) {
        dispatchEvent(statusBarStyle, data, who, what, false);
    }

    /** The default status bar: see-through, with dark icons. */
    public void initStatusBar() {
        StatusBarHelper.initStatusBar(this);
    }

    public void showDialog() {
        DialogUtils.show(this, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A ZtoBaseFragment that returns true from onKeyEvent consumes the key, and the default
        // handling is skipped. Any other fragment, or none, goes straight to super.
        Fragment fragment = getCurrentFragment();
        if (!(fragment instanceof ZtoBaseFragment)) {
            return super.onKeyDown(keyCode, event);
        }
        return ((ZtoBaseFragment) fragment).onKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
