package com.brivitro.families.ztofamilies;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * The base of the terminal's content fragments: shows the layout that getContentViewId names (none
 * when it is 0, where the fragment makes its own view), binds its ButterKnife views, then lets the
 * fragment set its views up. Its host hands it the keys, the back press and the page's reloads.
 */
public abstract class BaseContentFragment extends Fragment {

    public View mRootView;

    public abstract int getContentViewId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContentViewId() == 0) {
            return null;
        }
        mRootView = inflater.inflate(getContentViewId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        ButterKnife.bind(this, view);
        initView(savedInstanceState);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onBackPressed() {
    }

    /** The fragment's web page, if it shows one. */
    public View getWebView() {
        return null;
    }

    public void reloadData(int data) {
    }

    public void webViewCallJs(String data) {
    }
}
