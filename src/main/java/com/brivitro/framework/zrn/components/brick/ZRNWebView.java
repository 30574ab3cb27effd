/*
 * Registers a "ZWebView" React Native component that hosts a WebFragment inside an inflated layout
 * holding a fragment container, a loading view and an error view. State lives in view tags: the
 * container's generated id, the current WebFragment, and a flag set once the page reports its load
 * status. The "source" prop creates the fragment and, in a posted runnable, swaps it into the
 * container, and the fragment's page callback then updates the loading and error views. The
 * "needLanuchLoading" prop, the reload command and view teardown reach the fragment or flag only
 * through those tags.
 */
package com.brivitro.framework.zrn.components.brick;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.UrlUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.PageListener;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.zrn.components.LegoRNViewManager;

import java.util.HashMap;
import java.util.Map;

public class ZRNWebView extends LegoRNViewManager<View> {

  @NonNull
  @Override
  public View createViewInstance(@NonNull ThemedReactContext reactContext) {
    View webLayout = LayoutInflater.from(reactContext).inflate(R.layout.zrn_webview_layout, null);
    View container = webLayout.findViewById(R.id.webContainer);
    // Each instance gets a fresh id so fragment transactions target this container and not another
    // ZWebView inflated from the same layout. The id is kept as a tag because setSource reads it
    // later for the replace.
    container.setId(View.generateViewId());
    webLayout.setTag(R.id.webContainer, container.getId());
    return webLayout;
  }

  @Override
  public void onDropViewInstance(@NonNull View view) {
    super.onDropViewInstance(view);
    // The zrnWebLoadError tag key holds the WebFragment set in setSource, not the error view. The
    // fragment is removed only when added, since a fragment that is not added has no fragment
    // manager to remove it from.
    Object fragment = view.getTag(R.id.zrnWebLoadError);
    if (fragment instanceof WebFragment && ((WebFragment) fragment).isAdded()) {
      ((WebFragment) fragment).getFragmentManager().beginTransaction().remove((WebFragment) fragment).commitAllowingStateLoss();
    }
  }

  @Nullable
  @Override
  public Map<String, Integer> getCommandsMap() {
    // Only reload, id 2, has a case in receiveCommand. goBack and goToHome are declared to JS but
    // do nothing.
    Map<String, Integer> commands = new HashMap<>();
    commands.put("goBack", 0);
    commands.put("goToHome", 1);
    commands.put("reload", 2);
    return commands;
  }

  @Override
  public void receiveCommand(@NonNull View view, String command, @Nullable ReadableArray args) {
    // The command arrives as the string form of its mapped id, so "2" means reload and any other
    // value is ignored.
    switch (command) {
      case "2":
        Object fragment = view.getTag(R.id.zrnWebLoadError);
        if (fragment instanceof WebFragment) {
          ((WebFragment) fragment).reload();
        }
        break;
    }
  }


  @ReactProp(name = "needLanuchLoading")
  public void setLoadingVisibility(View webViewView, boolean needLanuchLoading) {
    // Once the page has reported its status the flag is true and this prop is ignored, so a late
    // prop update cannot bring the loading view back.
    if (Boolean.TRUE.equals(webViewView.getTag(R.id.zrnWebLoading))) {
      return;
    }
    webViewView.findViewById(R.id.zrnWebLoading).setVisibility(needLanuchLoading ? View.VISIBLE : View.GONE);
  }

  @ReactProp(name = "source")
  public void setSource(View webViewView, ReadableMap params) {
    // Every source update builds a new fragment and resets the loaded flag, so a new page starts
    // with the loading view free to show again.
    final WebFragment webFragment = new WebFragment();
    webViewView.setTag(R.id.zrnWebLoadError, webFragment);
    webViewView.setTag(R.id.zrnWebLoading, false);
    Context context = webViewView.getContext();
    if (context instanceof ThemedReactContext) {
      Activity activity = ((ThemedReactContext) context).getCurrentActivity();
      // With a destroyed activity the method returns after the tags are set, leaving the loading
      // and error views untouched.
      if (checkActivityDestroyed(activity)) {
        return;
      }
      if (params != null && activity instanceof AppCompatActivity) {
        String url = ReadableMapUtils.getString(params, "url");
        String originDownloadUrl = ReadableMapUtils.getString(params, "downloadURL");
        // Only the download URL passes through UrlUtils.sanitizeUrl, while the page URL is stored
        // as given.
        String downloadUrl = UrlUtils.sanitizeUrl(originDownloadUrl);
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("downloadUrl", downloadUrl);
        // View.post defers the transaction to the UI thread's queue, and until attachment if the
        // view is not yet attached, so the container is in the window when replace runs.
        webViewView.post(new Runnable() {
          @Override
          public void run() {
            webFragment.pageCallback = new PageListener() {

              @Override
              public void onPageTitleChanged(String title) {

              }

              @Override
              public void onPageTitleBackgroundColorChanged(int color) {

              }

              @Override
              public void onPageTitleColorChanged(int color) {

              }

              @Override
              public void onPageStatusChanged(boolean isSuccess) {
                // Marking the page as reported stops setLoadingVisibility from changing the
                // loading view afterwards.
                webViewView.setTag(R.id.zrnWebLoading, true);
                // 更新
                webViewView.findViewById(R.id.zrnWebLoading).setVisibility(View.GONE);
                webViewView.findViewById(R.id.zrnWebLoadError).setVisibility(isSuccess ? View.GONE : View.VISIBLE);
                // React Native lays out native views itself, so after the visibility changes the
                // view is measured at its current size and laid out in place for them to appear.
                webViewView.measure(
                        View.MeasureSpec.makeMeasureSpec(webViewView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(webViewView.getHeight(), View.MeasureSpec.EXACTLY));
                webViewView.layout(webViewView.getLeft(), webViewView.getTop(), webViewView.getRight(), webViewView.getBottom());
              }

              @Override
              public void onProgressChanged(int progress) {

              }

              @Override
              public void onPageListChanged(boolean enable) {

              }

              @Override
              public void onPageLoadError(int i, String s) {

              }
            };
            // The arguments are set just before the replace that puts the fragment into the
            // container id read from the tag. commitAllowingStateLoss lets the transaction run
            // even after the activity has saved its state.
            webFragment.setArguments(args);
            ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().replace((Integer) webViewView.getTag(R.id.webContainer), webFragment).commitAllowingStateLoss();
          }
        });

      } else {
        // Without params or an AppCompatActivity no fragment is attached, so the error view shows
        // at once in place of the loading view.
        webViewView.findViewById(R.id.zrnWebLoading).setVisibility(View.GONE);
        webViewView.findViewById(R.id.zrnWebLoadError).setVisibility(View.VISIBLE);
      }
    } else {
      // The same fallback applies when the view's context is not a ThemedReactContext, since no
      // activity can then be found.
      webViewView.findViewById(R.id.zrnWebLoading).setVisibility(View.GONE);
      webViewView.findViewById(R.id.zrnWebLoadError).setVisibility(View.VISIBLE);
    }
  }

  @NonNull
  @Override
  public String getName() {
    return "ZWebView";
  }
}
