/*
 * Shows one guide page whose layout id comes from the fragment arguments, and lets the page's skip
 * or start control leave the guide. Leaving goes to the main screen when a user is logged in,
 * otherwise to the login flow, and then finishes the host activity.
 */
package com.brivitro.families.ztofamilies.business.guide.view;

import android.os.Bundle;
import android.view.View;

import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.base.FBaseFragment;
import com.brivitro.families.ztofamilies.business.account.ui.LoginFragment;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.framework.zrn.R;

/**
 * 引导页
 */
public class GuideFragment extends FBaseFragment {

    @Override
    public int getLayoutId() {
        // Requires the arguments set by newInstance; a fragment made any other way has no bundle,
        // and this call throws.
        return getArguments().getInt("layoutId");
    }

    public static FBaseFragment newInstance(int layoutId) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A page layout need not contain these controls, so a missing view is skipped rather than
        // wired.
        View skipView = findView(R.id.tv_skip);
        if (skipView != null) {
            skipView.setOnClickListener(v -> onSkipClick(v));
        }

        View btnStart = findView(R.id.btn_start);
        if (btnStart != null) {
            btnStart.setOnClickListener(v -> onStartClick(v));
        }
    }

    private void onSkipClick(View v) {
        enterMainOrLogin();
    }

    private void onStartClick(View v) {
        enterMainOrLogin();
    }

    public final void enterMainOrLogin() {
        if (UserManager.getInstance().isLogin()) {
            launchActivityByClass(getLifecycleActivity(), MainActivity.class);
        } else {
            AccountHelper helper = new AccountHelper();
            helper.navigateToLogin(LoginFragment.TAG);
        }

        // Finishes the guide activity so it leaves the back stack; this is skipped if the fragment
        // is already detached.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().finish();
        }
    }

}
