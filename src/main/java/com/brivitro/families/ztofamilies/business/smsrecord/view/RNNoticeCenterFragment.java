/*
 * Hosts a React Native page in a ZRNView inside this fragment, and starts it only after the
 * fragment has a created view and has been shown once. onViewCreated and onHiddenChanged both call
 * loadReactApp, which goes ahead only when isLoaded, isViewCreated and a context are all set. It
 * then posts the view creation to a Handler, adds the view into the fl_container frame and loads a
 * route URL built from the current user's depot, staff and store details. onResume, onPause and
 * onActivityResult forward host events to that view, and onDestroyView tears it down and resets
 * the flags.
 */
package com.brivitro.families.ztofamilies.business.smsrecord.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.framework.zrn.containers.ZRNView;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

public class RNNoticeCenterFragment extends Fragment {

    /**
     * Set only in onAttach; nothing in this class clears it, and loadReactApp needs it non-null.
     */
    public Context mContext;

    public ZRNView mZRNView;

    public boolean isLoaded = false;//数据是否已经加载完毕，已经在切换回来后不需要再加载
    public boolean isViewCreated = false; //view是否已经被创建，避免空指针

    public FrameLayout container;

    /**
     * Set only inside the posted runnable, after loadRouteUrl, so onResume and onPause forward
     * nothing until the page has started loading.
     */
    public boolean appStarted = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rn_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.fl_container);
        isViewCreated = true;
        loadReactApp();
    }

    /**
     * Whichever of onViewCreated (which sets isViewCreated) and the first unhide (which sets
     * isLoaded) comes second starts the app. Example: added hidden, the view is created and
     * nothing happens; when it is later shown, isLoaded becomes true and the app loads.
     */
    public final void loadReactApp() {
        if (isLoaded && isViewCreated && mContext != null) {
            Logger.log("info","onReactLoadedEvent");
            // A zero delay still defers the work to a later message on the Handler's thread, so
            // mContext is checked again inside.
            new Handler().postDelayed(() -> {
                if (mContext == null) return;
                mZRNView = new ZRNView(getContext());
                CurrentUserInfo currentUserInfo = UserManager.getInstance().getUserInfo();
                // The view is resumed here because onResume may already have run while appStarted
                // was false and skipped it.
                mZRNView.onHostResume(getActivity());
                container.addView(mZRNView);
                // The user's values are appended to the query string as they are.
                String moduleUrl = "https://rn.example/rn.notice.index/index.html"
                        + "?platform=android"
                        + "&navTitle=通知记录"
                        + "&moduleName=NoticeManagePage"
                        + "&hideNav=true"
                        + "&depotCode=" + currentUserInfo.getDepotCode()
                        + "&staffCode=" + currentUserInfo.getStaffCode()
                        + "&storeName=" + currentUserInfo.getDepotName()
                        + "&storeMobile=" + currentUserInfo.getStoreMobile();
                mZRNView.loadRouteUrl(moduleUrl);
                appStarted = true;
            }, 0L);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the first unhide loads the app. Later toggles do nothing until onDestroyView of a
        // hidden fragment resets isLoaded.
        if (!hidden) {
            if (!isLoaded) {
                isLoaded = true;//第一次展示
                loadReactApp();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("info","StockFragment___info___resume");
        if (getActivity() != null && mZRNView != null && appStarted) {
            mZRNView.onHostResume(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && mZRNView != null && appStarted) {
            mZRNView.onHostPause(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike resume and pause, results are forwarded whenever a view exists, even before
        // appStarted is set.
        if (getActivity() != null && mZRNView != null) {
            mZRNView.forwardActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flags are reset so a recreated view waits for the next unhide before loading again; a
        // fragment still shown gets no unhide, so isLoaded stays set for it.
        appStarted = false;
        // onHostDestroy runs before the reference is dropped so the React host is shut down, and a
        // later onResume skips forwarding because the field is null.
        if (mZRNView != null) {
            mZRNView.onHostDestroy();
            mZRNView = null;
        }
        isLoaded = isLoaded && !isHidden();
        isViewCreated = false;
        // Removes the destroyed ZRNView from the frame, so the next load adds a fresh one into an
        // empty container.
        container.removeAllViews();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }
}
