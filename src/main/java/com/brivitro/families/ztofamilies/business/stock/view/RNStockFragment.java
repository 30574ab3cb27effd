/*
 * Hosts a React Native stock page inside a FrameLayout and loads it lazily. The page loads only
 * after onHiddenChanged marks the fragment visible, onViewCreated marks the view created, and
 * onAttach has supplied a context; whichever of these comes last triggers the load. Once the page
 * exists, pause, resume and activity results are passed on to the ZRNView. onDestroyView destroys
 * the view and resets the flags, so a recreated view loads the page again.
 */
package com.brivitro.families.ztofamilies.business.stock.view;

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

public class RNStockFragment extends Fragment {
    public FrameLayout container;
    public Context context;
    public ZRNView zrnView;
    /**
     * Set only after the page URL is loaded; pause and resume forwarding check it.
     */
    public boolean zrnReady = false;
    /**
     * Set only in onHiddenChanged, when the fragment first changes from hidden to shown.
     */
    public boolean visible = false;
    public boolean viewCreated = false;

    // Starts the RN page once the fragment is both visible and its view exists
    public final void loadRnPage() {
        // context is null before onAttach, so an early call does nothing.
        if (!this.visible || !this.viewCreated || this.context == null) {
            return;
        }
        Logger.log("info", "onReactLoadedEventStock");
        // A zero delay still defers creation until the current main-thread work finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (RNStockFragment.this.context == null) {
                    return;
                }
                RNStockFragment.this.zrnView = new ZRNView(RNStockFragment.this.getContext());
                // The user info must be non-null here, or reading the depot and staff codes
                // throws.
                CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
                // The host is resumed before the view is attached and the route is loaded.
                RNStockFragment.this.zrnView.onHostResume(RNStockFragment.this.getActivity());
                RNStockFragment.this.container.addView(RNStockFragment.this.zrnView);
                RNStockFragment.this.zrnView.loadRouteUrl("https://rn.example/stocktab/index.html?platform=android&navTitle=库存&moduleName=MainStockPage&hideNav=true&_disableAutoRelease=true&depotCode=" + currentUserInfo.getDepotCode() + "&staffCode=" + currentUserInfo.getStaffCode() + "&storeName=" + currentUserInfo.getDepotName() + "&storeMobile=" + currentUserInfo.getStoreMobile());
                // Set only now, so pause or resume calls made before this point are not forwarded.
                RNStockFragment.this.zrnReady = true;
            }
        }, 0L);
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Results that arrive before the page exists are dropped.
        if (getActivity() == null || this.zrnView == null) {
            return;
        }
        this.zrnView.forwardActivityResult(getActivity(), i, i2, intent);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored so that loadRnPage and its deferred task can tell the fragment is attached.
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_rn_mine, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Flags are reset so a recreated view loads the page again once shown; a fragment still
        // shown gets no reveal, so visible stays set for it.
        this.zrnReady = false;
        ZRNView zRNView = this.zrnView;
        if (zRNView != null) {
            zRNView.onDestroy();
            this.zrnView = null;
        }
        this.visible = this.visible && !isHidden();
        this.viewCreated = false;
        // Clears the container so a new ZRNView is not added next to an old one.
        this.container.removeAllViews();
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Only a change to shown while not already visible triggers a load; after that, hiding and
        // showing again do not reload.
        if (z || this.visible) {
            return;
        }
        this.visible = true;
        loadRnPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() == null || this.zrnView == null || !this.zrnReady) {
            return;
        }
        this.zrnView.onHostPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("info", "StockFragment___info___resume");
        if (getActivity() == null || this.zrnView == null || !this.zrnReady) {
            return;
        }
        this.zrnView.onHostResume(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.container = (FrameLayout) view.findViewById(R.id.fl_container);
        // Loading from here covers a fragment that was marked visible before its view existed.
        this.viewCreated = true;
        loadRnPage();
    }
}
