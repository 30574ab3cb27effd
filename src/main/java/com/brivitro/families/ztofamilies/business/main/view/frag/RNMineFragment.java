/*
 * Hosts a React Native page with a fixed route inside a fragment, and loads it only after the view
 * exists and the fragment has been revealed. onViewCreated and onHiddenChanged each set one flag
 * and call loadWhenReady, which posts the creation of a ZRNView once both shown and viewCreated
 * hold. After appStarted is set, pause, resume and tab visibility changes are passed to the RN
 * view or posted on the event bus, activity results go to any existing view, and onDestroyView
 * destroys the view and resets the flags for the next one.
 */
package com.brivitro.families.ztofamilies.business.main.view.frag;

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

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.framework.zrn.LegoReactEventBus;
import com.brivitro.framework.zrn.containers.ZRNView;

/**
 * "我的"页面，使用RN加载的Fragment
 */
public class RNMineFragment extends Fragment {

    /**
     * Created in the posted runnable and cleared in onDestroyView; the forwarding methods check it
     * for null.
     */
    public ZRNView rnView;
    public FrameLayout container;
    public Context context;

    /**
     * appStarted gates pause, resume and tab events, shown records a reveal through
     * onHiddenChanged(false), and viewCreated marks a live view.
     */
    public boolean appStarted = false;
    public boolean shown = false;
    public boolean viewCreated = false;

    // Loads the RN view once the fragment is shown and its view has been created.
    public final void loadWhenReady() {
        // Runs from both onViewCreated and the first reveal, so whichever of the two comes second
        // triggers the load.
        if (shown && viewCreated && context != null) {
            Logger.log("info", "onReactLoadedEventStock");
            // A zero delay still defers the work to a later message on this thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Context is only ever set, in onAttach, so this returns only when the
                    // fragment was never attached.
                    if (context == null) {
                        return;
                    }
                    rnView = new ZRNView(getContext());
                    UserManager.getInstance().getCurrentUser();
                    // Resumed here because onResume forwards only once appStarted is set.
                    rnView.onHostResume(getActivity());
                    container.addView(rnView);
                    // The route is a constant with no user fields appended, and the view keeps
                    // FrameLayout's default match-parent layout params.
                    String url = "https://rn.example/rn.app.kdcs.mainindex/index.html?platform=android&navTitle=我的&moduleName=MineFragment&hideNav=true&_disableAutoRelease=true";
                    rnView.loadRouteUrl(url);
                    // Set as soon as the route is requested, before it has finished loading.
                    appStarted = true;
                }
            }, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() != null) {
            // Results that arrive before a load or after teardown are dropped.
            if (rnView != null) {
                rnView.forwardActivityResult(getActivity(), requestCode, resultCode, data);
            }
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
        View view = inflater.inflate(R.layout.fragment_rn_mine, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        appStarted = false;
        if (rnView != null) {
            rnView.onDestroy();
            rnView = null;
        }
        // The flags are reset so that the next view creation plus the next reveal start the app
        // again. A fragment still shown gets no reveal, so its next view creation starts it.
        shown = shown && !isHidden();
        viewCreated = false;
        container.removeAllViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the first reveal after shown was cleared starts a load, while the tab event below
        // goes out on every hide or reveal once the app has started.
        if (!hidden && !shown) {
            shown = true;
            loadWhenReady();
        }
        if (rnView != null && appStarted) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putBoolean("hidden", hidden);
            LegoReactEventBus.getInstance().postNotify("Main_Tab_Changed", writableMap);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            if (rnView != null && appStarted) {
                rnView.onHostPause(getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("info", "RNMineFragment___info___resume");
        if (getActivity() != null) {
            if (rnView != null && appStarted) {
                rnView.onHostResume(getActivity());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.fl_container);
        viewCreated = true;
        loadWhenReady();

    }
}
