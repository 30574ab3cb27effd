/*
 * Shows a web course list in an X5 WebView. initData(Bundle) injects the fragment and builds the
 * page URL from the SSO token, depot code and user id. initView then sets the window format and
 * status bar, binds the layout, configures the web view and loads the URL. Back presses walk the
 * web history before leaving the screen. Each finished page reapplies the video playback
 * parameters, and onDestroy tears the web view down.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.smtt.sdk.WebView;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.VideoTutorial;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.BackPressHandler;
import com.brivitro.families.ztofamilies.OnItemChildClickListener;
import com.brivitro.families.ztofamilies.WebViewConfigurer;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.sso.Sso;
import com.brivitro.sso.entity.TokenInfoResult;
import com.brivitro.sso.utils.SsoTokenUtil;

public class VideoTutorialFragment extends ZtoBaseFragment implements BackPressHandler, OnItemChildClickListener {

  public static final String TAG = VideoTutorialFragment.class.getSimpleName();
  public VideoTutorial binding;
  public Sso mSso;
  public WebView webView;
  public String url;

  @Override public int getLayoutId() {
    return R.layout.settings_activity_video_tutorial;
  }

  /**
   * Blanks the page, clears history, detaches the view from its parent, destroys it and drops the
   * reference. The null check makes repeated calls do nothing. The view must still have a parent
   * when this runs.
   */
  public final void releaseWebView() {
    if (webView !=null) {
      webView.loadDataWithBaseURL(null,"","text/html" , "utf-8", null);
      webView.clearHistory();

      ((ViewGroup) webView.getParent()).removeView(webView);
      webView.destroy();
      webView = null;
    }
  }

  public final void enableFullScreenVideo() {
    // Applies the parameters only when the X5 extension is available; otherwise it does nothing.
    if (webView.getX5WebViewExtension() != null) { // 设置视频播放参数
      Bundle data = new Bundle();

      data.putBoolean("standardFullScreen", false);
      data.putBoolean("supportLiteWnd", false);
      data.putInt("DefaultVideoScreen", 2);
      webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
    }
  }

  /**
   * Loads url, so initData() must have built it before this runs.
   */
  public final void setupWebView(WebView webView) {
    new WebViewConfigurer(webView, getLifecycleActivity(), this).configure();

    webView.loadUrl(url);
    webView.getView().setOverScrollMode(ViewGroup.OVER_SCROLL_ALWAYS);
  }

  @Override public boolean onBackPressed() {
    // Goes back in the page history while there is any, and only leaves through the base handler
    // at the first page.
    if (webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return super.onBackPressedSupport();
  }

  @Override public void setTitle(String title) {

  }

  @Override
  public void onRefresh() {

  }

  /**
   * Runs after every page load, so the video parameters are set again on each page.
   */
  @Override public void onPageFinished(String url) {
    enableFullScreenVideo();
  }

  public final void initData() {
    // The defaults are empty strings, so with no Sso or user info the query becomes
    // "?iamToken=&depotCode=&userId=".
    String accessToken = "";
    String depotCode = "";
    String userId = "";
    if (mSso != null) {
      TokenInfoResult result = mSso.getTokenInfo();
      if (result != null) {
        accessToken = result.getAccessToken();
        userId = result.getUserId();
      }
    }

    CurrentUserInfo userInfo = UserManager.getInstance().getCurrentUserInfo();
    if (userInfo != null) {
      depotCode = userInfo.getDepotCode();
    }

    String param = "?iamToken=" + accessToken + "&depotCode=" + depotCode + "&userId=" + userId;
    // The query is appended after the "#/courseList" fragment, so the parameters follow the hash
    // route.
    url = UrlConstants.WEB_BASE_URL + "#/courseList";
    url = url + param;
    // The union id is added last, on top of the full URL.
    url = SsoTokenUtil.getInstance(App.getInstance()).appendUnionId(url);
  }



  public final void initView() {
    // The window is made translucent before the web view is set up.
    getLifecycleActivity().getWindow()
        .setFormat(PixelFormat.TRANSLUCENT);
    dispatchEventSimple(StatusBarStyle.light, R.string.settings_video_tutorial, -1, -1);
    StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.color_white));
    StatusBarUtils.setLightStatusBar(requireActivity());
    binding = (VideoTutorial) DataBindingUtil.bind(rootView);
    webView = binding.webView;
    setupWebView(webView);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    ComponentBuilder.Builder builder = ComponentBuilder.builder();
    // Injects before initData(), because initData() reads mSso.
    builder.appComponent(((App) activity.getApplication()).getAppComponent()).fragmentModule(new FragmentModule(this)).build().inject(this);
    initData();
    initView();
  }

  @Override public void onDestroy() {
    // Releases the web view before the base class's onDestroy.
    releaseWebView();
    super.onDestroy();
  }
}
