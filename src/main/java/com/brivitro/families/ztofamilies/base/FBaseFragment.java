/*
 * Base fragment that can itself host child fragments: it follows the activity's delegate pattern,
 * but over its child fragment manager, and reaches the app component through its host activity.
 * onAttach stores the host as an FBaseActivity, onCreate builds the delegate, and
 * onActivityCreated then calls the initChildFragments hook, so child set-up runs only once both
 * exist. The back and key hooks do nothing by default; the host activity calls them, and
 * subclasses override them to react or to consume events.
 */
package com.brivitro.families.ztofamilies.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.BaseView;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentComponent;
import com.brivitro.families.ztofamilies.FragmentController;
import com.brivitro.families.ztofamilies.FragmentControllerImpl;
import com.brivitro.families.ztofamilies.FragmentHost;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.base.old.BaseFragment;

import java.util.List;

public abstract class FBaseFragment extends BaseFragment implements BaseView, FragmentHost, FragmentController {

    /**
     * Set in onAttach, where the cast throws if the host is not an FBaseActivity.
     */
    public FBaseActivity activity;
    /**
     * Created in onCreate; calls that delegate to it need onCreate to have run.
     */
    public FragmentController fragmentDelegate;

    @Override
    public Fragment getCurrentFragment() {
        return this.fragmentDelegate.getCurrentFragment();
    }

    @Override
    public Context getContext() {
        // Returns the stored host rather than the framework's context, so it is null before
        // onAttach.
        return this.activity;
    }

    public final AppComponent getAppComponent() {
        // Reads the host through getActivity, not the stored field.
        return ((FBaseActivity) getActivity()).getAppComponent();
    }

    public FragmentComponent createFragmentComponent() {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(getAppComponent());
        builder.fragmentModule(createNavigator());
        return builder.build();
    }

    public FragmentModule createNavigator() {
        return new FragmentModule(this, this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super so that the host activity and this fragment's delegate already exist
        // when children are set up.
        initChildFragments();
    }

    /** Sets up the fragments that this one holds in its child fragment manager. */
    public void initChildFragments() {
    }

    @Override
    public void updateFragmentList(List<Fragment> manager, int containerId, Fragment replaceFragment) {
        this.fragmentDelegate.updateFragmentList(manager, containerId, replaceFragment);
    }

    public void notifyListFragmentList(List<Fragment> manager, int containerId, Fragment replaceFragment) {
        // Same call as updateFragmentList, under another name.
        this.fragmentDelegate.updateFragmentList(manager, containerId, replaceFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getCurrentFragment() == null) {
            return;
        }
        // Passes the result on only to the current child fragment.
        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (FBaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fragmentDelegate = new FragmentControllerImpl(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public FragmentManager getFragmentManagerCompat() {
        return getChildFragmentManager();
    }

    @Override
    public void showFragment(int containerId, Fragment replaceFragment) {
        this.fragmentDelegate.showFragment(containerId, replaceFragment);
    }

    @Override
    public void showToast(String msg) {
        // Skips the toast while this fragment has no view, such as before its view is created or
        // after it is destroyed.
        if (getView() == null) {
            return;
        }
        this.activity.showToast(msg);
    }

    public void handleBackPressed() {
    }

    public boolean handleKeyEvent(KeyEvent event) {
        // false means not consumed, so the activity goes on with normal dispatch.
        return false;
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // false means not consumed, so the activity falls back to its own onKeyDown.
        return false;
    }
}
