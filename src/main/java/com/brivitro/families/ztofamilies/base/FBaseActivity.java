/*
 * Base activity for screens that host fragments. initViews builds the fragment delegate, a helper,
 * the status-bar colour and a keyboard watcher, then hands set-up to the subclass's initView.
 * Fragment display and list updates go to the delegate. Key events, back presses and activity
 * results are first offered to the fragment the delegate reports as current, and key events fall
 * back to the activity when that fragment is not an FBaseFragment or does not consume them. The
 * activity also builds its dependency component from the application's component and a module made
 * from itself, and locks the screen to portrait on resume.
 */
package com.brivitro.families.ztofamilies.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivitro.families.ztofamilies.ActivityComponent;
import com.brivitro.families.ztofamilies.ActivityModule;
import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.BaseView;
import com.brivitro.families.ztofamilies.ComponentFactory;
import com.brivitro.families.ztofamilies.FragmentController;
import com.brivitro.families.ztofamilies.FragmentControllerImpl;
import com.brivitro.families.ztofamilies.FragmentHost;
import com.brivitro.families.ztofamilies.KeyboardWatcher;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.old.BaseActivity;
import com.brivitro.framework.zrn.R;

import java.util.List;

public abstract class FBaseActivity extends BaseActivity implements BaseView, FragmentHost, FragmentController {

    /**
     * Set in initViews, so it is null until then.
     */
    public PermissionRequester toolbarHelper;
    public KeyboardWatcher keyboardWatcher;
    /**
     * Updated by the listener that initViews attaches to the keyboard watcher; false until the
     * keyboard is first reported shown.
     */
    public boolean keyboardShown;
    /**
     * Created in initViews; getCurrentFragment, showFragment and updateFragmentList all go through
     * it, so they need initViews to have run first.
     */
    public FragmentController fragmentDelegate;
    /**
     * Colour resource for the status bar in initViews; a subclass must change it before initViews
     * runs for the change to apply there.
     */
    public int primaryColor = R.color.colorPrimaryDark;

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat's use of vector
        // drawables from resources is on for every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    @Override
    public Fragment getCurrentFragment() {
        return this.fragmentDelegate.getCurrentFragment();
    }

    public ActivityModule createNavigator() {
        // This activity fills both constructor arguments.
        return new ActivityModule(this, this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Built first so that a subclass calling showFragment from its own initView finds the
        // delegate ready.
        this.fragmentDelegate = new FragmentControllerImpl(this);

        this.toolbarHelper = new PermissionRequester(this);

        setStatusBarColor(ContextCompat.getColor(this, primaryColor));

        this.keyboardWatcher = new KeyboardWatcher(getContentView());
        this.keyboardWatcher.setListener(new KeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                keyboardShown = true;
            }

            @Override
            public void onKeyboardHidden() {
                keyboardShown = false;
            }
        });

        // Subclass set-up runs last, after every helper above exists.
        initView(savedInstanceState);
    }

    public AppComponent getAppComponent() {
        // Casts the application to App; any other application class throws ClassCastException
        // here.
        return ((App) getApplication()).getAppComponent();
    }

    public PermissionRequester getToolbarHelper() {
        return this.toolbarHelper;
    }

    public void setupToolbar(Toolbar toolBarRoot, int colorResToolbar, String title, int titleColorRes) {
        toolBarRoot.setNavigationIcon(ResourceUtils.getDrawable(R.drawable.ic_toolbar_back));
        toolBarRoot.setBackgroundColor(ContextCompat.getColor(this, colorResToolbar));
        // Must come before the getSupportActionBar calls below, which return the action bar set by
        // this line.
        setSupportActionBar(toolBarRoot);
        // The back arrow behaves exactly like the system back press.
        toolBarRoot.setNavigationOnClickListener(view -> {
            onNavigationClick(view);
        });
        // The toolbar's own title is turned off below, so the text shows only when the layout has
        // a TextView with id toolbar_title.
        TextView titleTextView = (TextView) toolBarRoot.findViewById(R.id.toolbar_title);
        if (titleTextView != null) {
            titleTextView.setText(title);
            titleTextView.setTextColor(ContextCompat.getColor(this, titleColorRes));
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A current FBaseFragment gets the event first; true from its handleKeyEvent consumes it,
        // and false passes it on to the normal dispatch.
        Fragment fragment = getCurrentFragment();
        if (fragment == null || !(fragment instanceof FBaseFragment)) {
            return super.dispatchKeyEvent(event);
        }
        boolean result = ((FBaseFragment) fragment).handleKeyEvent(event);
        if (result) {
            return result;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public Resources getResources() {
        // Resources always come from the application object rather than this activity's own
        // context.
        return App.getInstance().getResources();
    }

    @Override
    public void updateFragmentList(List<Fragment> manager, int containerId, Fragment replaceFragment) {
        this.fragmentDelegate.updateFragmentList(manager, containerId, replaceFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded only to the current fragment, after the activity's own handling.
        Fragment fragment = getCurrentFragment();
        if (fragment == null) {
            return;
        }
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment hook runs before the activity's own back handling, on the fragment shown.
        Fragment fragment = getCurrentFragment();
        if (fragment != null && (fragment instanceof FBaseFragment)) {
            ((FBaseFragment) fragment).handleBackPressed();
        }
        // Runs whether or not the fragment reacted, so a fragment cannot stop the activity's back
        // navigation here.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getCurrentFragment();
        if (fragment == null || !(fragment instanceof FBaseFragment)) {
            return super.onKeyDown(keyCode, event);
        }
        boolean result = ((FBaseFragment) fragment).handleKeyDown(keyCode, event);
        if (result) {
            return result;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Portrait is requested on every resume, before super.onResume; the check skips the
        // request when portrait is already set.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public FragmentManager getFragmentManagerCompat() {
        // The activity hands out the support manager, while FBaseFragment hands out its child
        // manager, so the same delegate type works at both levels.
        return getSupportFragmentManager();
    }

    /** The status bar in the colour of the resource given. */
    public void initTintBar(int colorId) {
        setStatusBarColor(ContextCompat.getColor(this, colorId));
    }

    public void hideBackButton() {
        // Needs an action bar, such as the one installed by setupToolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void showFragment(int containerId, Fragment replaceFragment) {
        this.fragmentDelegate.showFragment(containerId, replaceFragment);
    }

    /** A handler on the main thread, for what the screen does later. */
    public android.os.Handler getMainHandler() {
        // Each call makes a new Handler, so a callback can only be removed through the same
        // instance it was posted to.
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }

    public ActivityComponent buildComponent() {
        // The component combines the application's component with a module built from this
        // activity.
        ComponentFactory.Builder builder = ComponentFactory.builder();
        builder.appComponent(getAppComponent());
        builder.activityModule(createNavigator());
        return builder.build();
    }

    /** A spinning progress dialog with this message, not shown yet. */
    public ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
