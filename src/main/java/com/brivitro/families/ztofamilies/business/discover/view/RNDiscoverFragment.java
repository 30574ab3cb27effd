/*
 * Hosts a React Native page inside a fragment, and waits to load it until the fragment has both
 * been shown and had its view created. onViewCreated and onHiddenChanged each set one of those two
 * flags and call loadReactView, which posts the real creation to the current thread's queue once
 * both flags hold. Pause, resume and activity results are forwarded to the loaded view, and
 * onDestroyView tears the view down and resets the flags. Because shown starts false, nothing
 * loads until onHiddenChanged reports the fragment as visible.
 */
package com.brivitro.families.ztofamilies.business.discover.view;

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

public class RNDiscoverFragment extends Fragment {
    private ZRNView reactView;
    private FrameLayout containerLayout;
    private Context context;
    /**
     * Set only inside the posted runnable after the view is attached; pause and resume are
     * forwarded only while it is true.
     */
    private boolean reactLoaded = false;
    private boolean shown = false;
    private boolean viewCreated = false;

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && reactView != null && reactLoaded) {
            reactView.onHostPause(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && reactView != null && reactLoaded) {
            reactView.onHostResume(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded whenever a view exists, without checking reactLoaded.
        if (getActivity() != null && reactView != null) {
            reactView.forwardActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rn_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        containerLayout = view.findViewById(R.id.fl_container);
        viewCreated = true;
        loadReactView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flags are cleared here, so a recreated view waits for another show event before
        // loading again; a fragment still shown gets no show event, so shown stays set for it.
        reactLoaded = false;
        if (reactView != null) {
            reactView.onDestroy();
            reactView = null;
        }
        shown = shown && !isHidden();
        viewCreated = false;
        containerLayout.removeAllViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the first show while shown is false triggers a load; later hide and show cycles
        // keep the existing page.
        if (!hidden && !shown) {
            shown = true;
            loadReactView();
        }
    }

    // 页面已显示且视图已创建后才加载 RN 页面
    public final void loadReactView() {
        // Both flags must be true, so whichever of onViewCreated or onHiddenChanged runs second
        // performs the load.
        if (shown && viewCreated) {
            if (context != null) {
                Logger.info("info","onReactLoadedEventStock");
                // A zero delay still runs the body after the current callback returns. The flags
                // are checked again inside, because the view may be destroyed or the flags reset
                // before the body runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (context == null || !shown || !viewCreated) {
                            return;
                        }

                        reactView = new ZRNView(getContext());
                        UserManager.getInstance().refreshUser();
                        // The new view is told the host is resumed before it is attached and given
                        // its route.
                        reactView.onHostResume(getActivity());
                        containerLayout.addView(reactView);
                        reactView.loadRouteUrl("https://rn.example/rn.tuxi.kdcs.discover/index.html?platform=android&navTitle=发现&moduleName=DiscoverPage&hideNav=true");
                        reactLoaded = true;

                    }
                }, 0);
            }
        }
    }
}
