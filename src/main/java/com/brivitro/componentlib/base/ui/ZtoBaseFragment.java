package com.brivitro.componentlib.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.lib.basiclib.ui.base.BaseFragment;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BaseUiCallback;
import com.brivitro.families.ztofamilies.EventDispatcher;
import com.brivitro.families.ztofamilies.PresenterImpl;
import com.brivitro.families.ztofamilies.Presenter;
import com.brivitro.families.ztofamilies.StatusBarStyle;

import java.lang.reflect.Field;

/**
 * Base fragment that mirrors ZtoBaseActivity: toolbar callbacks go to the handle* hooks, and key
 * presses arrive through onKeyEvent.
 */
public abstract class ZtoBaseFragment extends BaseFragment implements BaseUiCallback{

    /** The host activity, whose application the list pages take their component from. */
    public Activity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    /**
     * The page's set-up, under the names that the pages override (onPrepare, onInit,
     * onFragmentInit, onInitViews), then what they do once it is set up (onFragmentCreated,
     * onViewReady).
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        onPrepare(savedInstanceState);
        onInit(savedInstanceState);
        onFragmentInit(savedInstanceState);
        onInitViews(savedInstanceState);
        onFragmentCreated(savedInstanceState);
        onViewReady(savedInstanceState);
    }

    public void onPrepare(Bundle savedInstanceState) {
        initComponents(savedInstanceState);
    }

    /** The page's set-up, under the other name that pages override. */
    public void initComponents(Bundle savedInstanceState) {
        injectComponents(savedInstanceState);
    }

    /** The page's set-up, under the third name that pages override. */
    public void injectComponents(Bundle savedInstanceState) {
        injectDependencies(savedInstanceState);
    }

    /** The page's set-up, under the fourth name that pages override. */
    public void injectDependencies(Bundle savedInstanceState) {
        injectComponent(savedInstanceState);
    }

    /** The page's set-up, under the fifth name that pages override. */
    public void injectComponent(Bundle savedInstanceState) {
        initialize(savedInstanceState);
    }

    /** The page's set-up, under the sixth name that pages override. */
    public void initialize(Bundle savedInstanceState) {
    }

    public void onInit(Bundle savedInstanceState) {
        onInitialize(savedInstanceState);
    }

    /** The page's set-up, under the name that the mailing settings' tabs override (onInitialize). */
    public void onInitialize(Bundle savedInstanceState) {
    }

    public void onFragmentInit(Bundle savedInstanceState) {
    }

    public void onInitViews(Bundle savedInstanceState) {
    }

    public void onFragmentCreated(Bundle savedInstanceState) {
    }

    public void onViewReady(Bundle savedInstanceState) {
    }

    /** The first time the page shows, under the name that the pages override (onLazyLoad). */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        onLazyLoad(savedInstanceState);
    }

    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        onViewPrepared(savedInstanceState);
    }

    /** The first time the page shows, under the third name that pages override. */
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        onLazyInit(savedInstanceState);
    }

    /** The first time the page shows, under the fourth name that pages override. */
    public void onLazyInit(@Nullable Bundle savedInstanceState) {
        onCreate2(savedInstanceState);
    }

    /** The first time the page shows, under the fifth name that pages override. */
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        onPageCreated(savedInstanceState);
    }

    /** The first time the page shows, under the sixth name that pages override (the notice transfer). */
    public void onPageCreated(@Nullable Bundle savedInstanceState) {
        onViewInitialized(savedInstanceState);
    }
    /** The first time the page shows, under the seventh name that pages override (the single inbound). */
    public void onViewInitialized(@Nullable Bundle savedInstanceState) {
    }

    /** The title bar: its style, its title, and the icon on its right (a page's scan). */
    public void initTitleBar(StatusBarStyle statusBarStyle, int titleRes, int who, int rightIconRes, boolean control) {
        dispatchEvent(statusBarStyle, titleRes, who, rightIconRes, control);
    }

    /** The title bar's right-hand scan icon. */
    public void onScanClick(View view) {
    }

    /** The title bar's guide. */
    public void openNavigator() {
    }

    /** Each time the page shows, under the name that the pages override (onPageVisible, onResumeRefresh). */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onPageVisible();
        onResumeRefresh();
    }

    public void onPageVisible() {
    }

    public void onResumeRefresh() {
        onStartRefresh();
        onStartRefreshAsync();
    }

    /** Each time the page shows, under the name that the inbound pages override (onStartRefresh). */
    public void onStartRefresh() {
    }

    /** Each time the page shows, after onStartRefresh, under the name that the inbound page's printer tip overrides. */
    public void onStartRefreshAsync() {
    }

    // Reads the system status bar height via reflection, else by the public dimen name; -1 when
    // neither finds it.
    public static int getStatusBarHeight(Context context) {
        int result = -1;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id, not a size. getDimensionPixelSize then turns it into
            // pixels for the current density.
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch(Exception e1) {
            e1.printStackTrace();
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                result = context.getResources().getDimensionPixelSize(id);
            }
        }
        return result;
    }

    public void setStatusBarColor(@ColorRes int res) {
        // rootView must contain a view with id status_bar, or the next line fails on null. The
        // view is sized to the status bar height so content starts below it.
        View view = rootView.findViewById(R.id.status_bar);
        view.setBackgroundResource(res);
        int height = getStatusBarHeight(getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public void dispatchEventSimple(StatusBarStyle statusBarStyle, Object data, int who, int what) {
        dispatchEvent(statusBarStyle, data, who, what, false);
    }

    /** The title bar, under the name that the withdrawal detail page calls. */
    public void showFragment(StatusBarStyle statusBarStyle, Object data, int who, int what) {
        dispatchEventSimple(statusBarStyle, data, who, what);
    }

    public void dispatchEvent(StatusBarStyle statusBarStyle, Object data, int who, int what, boolean control) {
        // Unlike the activity version, this passes the host activity and this fragment separately.
        EventDispatcher.dispatch(rootView, activity, statusBarStyle, this, data, who, what, control);
    }

    public Presenter createPresenter() {
        return new PresenterImpl();
    }

    /**
     * By default every key is left to the activity. Override and return true to consume a key.
     */
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onBackClick() {
        handleBackClick();
    }

    @Override
    public void onRightClick() {
        handleRightClick();
    }

    /** The title bar's right-hand text or icon, under the names that the pages override. */
    public void onRightClick(View view) {
        onTitleRightClick(view);
        onScanClick(rootView);
        // The title bar's right-hand text: the screen acts on it in onViewReady.
        onViewReady(rootView);
        // The right-hand view is the title bar's menu too (a mail's cancel, the mail list's search).
        onClickMenu(view);
    }

    @Override
    public void onClickMenu(View v) {
        onToolBarMenuClick(v);
    }

    /** The title bar's right-hand text, under the name that the pages override (onTitleRightClick). */
    public void onTitleRightClick(View v) {
        onSubmitClick(v);
    }

    /** The title bar's right-hand text as the page's submit, under the name that the pages override. */
    public void onSubmitClick(View view) {
        onSupplementClick(view);
    }

    /** The title bar's right-hand text, under the name that the wallet overrides (申请补贴). */
    public void onSupplementClick(View view) {
    }

    /** Back, under the name that the pages override: true when the page handled it itself. */
    public boolean handleBackPressed() {
        return false;
    }

    /** The host hands a back press to its top page here (Fragmentation's SupportActivity). */
    @Override
    public boolean onBackPressedSupport() {
        return handleBackPressed() || super.onBackPressedSupport();
    }

    /** The page is shown again, under the name that the pages override. */
    public void onPageResume() {
    }

    /** The page is shown again, under the name that the mailing settings' courier tab overrides. */
    public void onFragmentResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageResume();
        onFragmentResume();
    }

    public void hideKeyboard() {
        View focus = getActivity() != null ? getActivity().getCurrentFocus() : null;
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The title bar's help, under the name that the pages override (onTitleHelpClick). */
    public void onTitleHelpClick() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
        onViewCreated(savedInstanceState);
    }

    /** The page's view is made, under the name that takes the saved state (onViewCreated(Bundle)). */
    public void onViewCreated(Bundle savedInstanceState) {
        afterCreate(savedInstanceState);
    }

    /** The page's view is made and set up, under the name that the pages override (afterCreate). */
    public void afterCreate(@Nullable Bundle savedInstanceState) {
        onFragmentReady(savedInstanceState);
    }

    /** The page's view is made and set up, under the other name that pages override. */
    public void onFragmentReady(@Nullable Bundle savedInstanceState) {
    }

    /** Leaves the page: back to the page under it, or at the root closes the screen. */
    public void finishPage() {
        popBack();
    }

    /** The page's view is made, under the name that the pages override (onViewCreated(View)). */
    public void onViewCreated(View view) {
    }
}
