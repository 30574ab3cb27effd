/*
 * Hosts a React Native page, given by a route url from the arguments, and loads it only once the
 * view exists and the fragment has been revealed. onViewCreated and onHiddenChanged each set one
 * of the viewCreated and shown flags and then call loadWhenReady, which posts loadRNView once both
 * flags hold. loadRNView builds a ZRNView, sizes it to the container, appends the current user's
 * store fields to the url and requests the route. Once appStarted is set, pause, resume, activity
 * results and reveal changes are passed to the RN view or posted on the event bus, and
 * onDestroyView tears the view down and resets the flags for a later view.
 */
package com.brivitro.families.ztofamilies.business.main.view.frag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.framework.zrn.LegoReactEventBus;
import com.brivitro.framework.zrn.containers.ZRNView;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

/**
 * Fragment that shows an RN page given by its url.
 */
public class RNCommFragment extends Fragment {

    /**
     * Set in onViewCreated from the inflated layout; loadRNView adds the RN view here and sizes
     * that view to the container's current width and height.
     */
    public FrameLayout container;
    public String url;
    public Context context;
    /**
     * Hidden on every outcome the load listener reports: load error, exception or completion.
     */
    public ContentLoadingProgressBar progressBar;

    /**
     * appStarted is set only after startApp, and it gates host pause/resume and tab events.
     * onDestroyView resets them so that a recreated view loads again; shown stays set while the
     * fragment is not hidden, as no reveal follows then.
     */
    public boolean appStarted = false;
    public boolean shown = false;
    public boolean viewCreated = false;

    /**
     * Non-null only from a load until onDestroyView; every forwarding method checks it first.
     */
    public ZRNView rnView;

    /**
     * The url travels under the key mUrl, which onCreate reads back with an empty-string default.
     */
    public static Fragment newInstance(String url) {
        Fragment fragment = new RNCommFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mUrl", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Context is set in onAttach and never cleared in this class, so the early return only fires
     * if the fragment was never attached.
     */
    private void loadRNView() {
        if (context == null) {
            return;
        }
        rnView = new ZRNView(getActivity());
        CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUser();
        // onResume forwards only after appStarted is set, so this call is what resumes a view
        // created while the fragment was already resumed.
        rnView.onHostResume(getActivity());
        container.addView(rnView);
        ViewGroup.LayoutParams layoutParams = rnView.getLayoutParams();
        // Uses the container's pixel size at this moment: a 1080 by 1920 container gives the RN
        // view exactly 1080 by 1920, while a container not yet laid out reports 0 for both.
        layoutParams.height = container.getHeight();
        layoutParams.width = container.getWidth();
        rnView.setLayoutParams(layoutParams);
        rnView.setOnLoadAppListener(new ZRNView.OnLoadAppListener() {

            @Override
            public void onLoadError(int i, String ex) {
                progressBar.hide();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadComplete() {
                progressBar.hide();
                progressBar.setVisibility(View.GONE);
                Log.e("info","legoReactLoadCOmplete");
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception ex) {
                progressBar.hide();
                progressBar.setVisibility(View.GONE);

            }
        });
        // The user fields start with '&', so they extend a query already present in url, and their
        // values are inserted as they are; with no current user the url is loaded unchanged.
        String fullUrl = this.url + (currentUserInfo == null ? "" : "&depotCode=" + currentUserInfo.getDepotCode() + "&staffCode=" + currentUserInfo.getStaffCode() + "&storeName=" +
                currentUserInfo.getDepotName() + "&storeMobile=" + currentUserInfo.getStoreMobile());
        rnView.loadRouteUrl(fullUrl);
        // Set as soon as the route is requested, not on completion, so pause, resume and tab
        // events are forwarded while the page is still loading.
        appStarted = true;
    }

    // Loads the RN view once the fragment is shown and its view has been created.
    public final void loadWhenReady() {
        // Called from both onViewCreated and onHiddenChanged, so a view loads on whichever of the
        // two events comes second; shown becomes true only through onHiddenChanged(false).
        if (shown && viewCreated && context != null) {
            Logger.log("info", "onReactLoadedEventStock");
            // Posting defers loadRNView to a later message on this thread's looper instead of
            // running it inside the lifecycle callback.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    loadRNView();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before a load or after onDestroyView are dropped, since rnView is
        // null then.
        if (getActivity() != null) {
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("mUrl", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rn_comm, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that no pause, resume or tab event is forwarded until the next loadRNView.
        appStarted = false;
        if (rnView != null) {
            rnView.onHostDestroy();
            rnView = null;
        }
        // The flags are cleared here so that the next onViewCreated plus the next reveal load a
        // fresh RN view. A fragment still shown gets no reveal, so its next onViewCreated loads.
        shown = shown && !isHidden();
        viewCreated = false;
        container.removeAllViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a reveal while shown is false triggers a load; later reveals skip it.
        if (!hidden && !shown) {
            shown = true;
            loadWhenReady();
        }
        // The event carries only the hidden flag, not which fragment changed, and it is posted on
        // every hide or reveal once the app has started.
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
            // Pause and resume reach the RN view only while a started view exists.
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
        progressBar = view.findViewById(R.id.progressBar);
        container = view.findViewById(R.id.fl_container);
        viewCreated = true;
        loadWhenReady();
    }
}
