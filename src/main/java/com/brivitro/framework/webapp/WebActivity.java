/*
 * Hosts a web page fragment launched through the router and ties it to a title bar, a loading
 * view, an error view and a share panel. onInitView reads the router request's nativeParams and
 * copies selected keys into the fragment's arguments. It then registers page, load, navigation-bar
 * and share listeners on the fragment and a navigation listener on the window API manager, looks
 * up the views, and inserts the fragment last. The title comes from singleName, appTitle, appName
 * and pageTitle, which different callbacks set; refreshTitle picks from them in that order. Share
 * data comes first from script-set content, then from the route's "share" param, then from
 * evaluating window.WebAppShare in the page.
 */
package com.brivitro.framework.webapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitro.families.ztofamilies.ActivityInitializer;
import com.brivitro.families.ztofamilies.BR;
import com.brivitro.families.ztofamilies.BridgeCallback;
import com.brivitro.families.ztofamilies.NavigationBarListener;
import com.brivitro.families.ztofamilies.PageListener;
import com.brivitro.families.ztofamilies.PermissionHelper;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ShareActionProvider;
import com.brivitro.families.ztofamilies.ShareListener;
import com.brivitro.families.ztofamilies.ShareOptions;
import com.brivitro.families.ztofamilies.SharePanelItemClickListener;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.families.ztofamilies.StatusBarTextHelper;
import com.brivitro.families.ztofamilies.ValueParser;
import com.brivitro.families.ztofamilies.WebAppManager;
import com.brivitro.families.ztofamilies.WebLoadListener;
import com.brivitro.families.ztofamilies.WebLog;
import com.brivitro.families.ztofamilies.WebType;
import com.brivitro.framework.share.panel.PanelAction;
import com.brivitro.framework.share.panel.SharePanelManager;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.databinding.ActivityWebBinding;
import com.brivitro.framework.webapp.ui.H5AbstractActivity;
import com.brivitro.framework.webapp.ui.error.WebErrorLayout;
import com.brivitro.framework.webapp.ui.load.WebLoadLayout;
import com.brivitro.framework.webapp.ui.title.WebNavigationBar;
import com.brivitro.framework.webapp.ui.title.view.NavigationBarActionView;
import com.brivitro.framework.webapp.ui.viewmodel.BaseViewModel;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.api.navigation.NavigationListener;
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener;
import com.brivitro.router.RouterActivityCallBack;
import com.brivitro.router.RouterRequest;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.router.annotation.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: WebView 容器 Activity
 */
@Router(path = "zmas://com.brivitro.webapp")
public class WebActivity extends H5AbstractActivity<ActivityWebBinding, BaseViewModel> {

    /**
     * Main-looper handler, used to delay the home-button visibility update by 100 ms.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Stays null when onInitView returns early. navigationBar, loadLayout and errorLayout stay
     * null then too; getWebView2 and the first back-key case check for a null fragment.
     */
    public WebFragment fragment;

    public WebNavigationBar navigationBar;
    public PermissionHelper permissionManager;
    public WebLoadLayout loadLayout;

    public WebErrorLayout errorLayout;

    /**
     * appName and appIcon are also shown by the loading layout and decide the share panel's source
     * title and the mini-program "about" action.
     */
    public String appName;
    public String appIcon;
    public String appDesc;
    public String appTitle;

    /**
     * Title reported by the loaded page; refreshTitle uses it only when singleName, appTitle and
     * appName are all null.
     */
    public String pageTitle;

    /**
     * Parsed from the route's "share" param; share() uses it only when jsShareContent is null.
     */
    public ShareContent nativeShareContent;
    /**
     * Set by the page through ShareListener.setShareContent and preferred over nativeShareContent.
     */
    public ShareContent jsShareContent;

    /**
     * When non-empty, replaces the built-in action list of the share panel with the listed known
     * types.
     */
    public String[] shareTypes;
    /**
     * Highest-priority title source, set through the window API navigation listener.
     */
    public String singleName;

    /**
     * Selects WebType.MINI over H5 for the bar, loading and error layouts, and the mini-program
     * set of default share actions.
     */
    public boolean miniEnabled;
    /**
     * shared and showMenu keep their true defaults unless the route params contain their keys.
     */
    public boolean shared = true;
    public boolean showMenu = true;

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        WebLog.d("------------------------- WebActivity ---------------------------");
        ActivityInitializer.init(this);

        // With no extras, nothing is set up and no fragment is inserted.
        Bundle deliver = getIntent().getExtras();
        if (null == deliver) {
            return;
        }
        RouterRequest request = deliver.getParcelable("ROUTER_REQUEST_KEY");
        WebLog.d("WebRouterRequest: " + GsonUtil.toJson(request));

        if (null == request) {
            return;
        }

        Map<String, Object> data = request.nativeParams;
        if (null == data) {
            return;
        }

        // Read before getWebMode is first called further down, so the layouts start in the right
        // mode.
        miniEnabled = ValueParser.toBoolean(data.get("zmini_enabled"));

        if (data.containsKey("zmini_show_menu")) {
            showMenu = ValueParser.toBoolean(data.get("zmini_show_menu"));
        }

        //是否支持页面转交朋友
        if (data.containsKey("zmini_shared")) {
            shared = ValueParser.toBoolean(data.get("zmini_shared"));
        }
        // These casts throw ClassCastException if the param holds a non-String value.
        appName = (String) data.get("zmini_name");

        appIcon = (String) data.get("zmini_icon");

        appDesc = (String) data.get("zmini_desc");

        appTitle = (String) data.get("zmini_title");

        // Serialising the raw value to JSON and parsing it back turns a map-shaped param into a
        // ShareContent.
        nativeShareContent = GsonUtil.parse(GsonUtil.toJson(data.get("share")), ShareContent.class);

        // The fragment class is supplied by WebAppManager; the same class name is saved and
        // checked on state restore.
        fragment = WebAppManager.getInstance().createFragment();
        Bundle params = new Bundle();
        params.putString("url", (String) data.get("url"));
        params.putString("downloadUrl", (String) data.get("downloadUrl"));
        params.putBoolean("zmini_enabled", miniEnabled);
        params.putString("zmini_title", (String) data.get("zmini_title"));
        // These two booleans are only put when the key is present, so the fragment can tell
        // "absent" from "false".
        if (data.containsKey("isNestedScroll")) {
            params.putBoolean("isNestedScroll", ValueParser.toBoolean(data.get("isNestedScroll")));
        }
        if (data.containsKey("zmini_authorized")) {
            params.putBoolean("zmini_authorized", ValueParser.toBoolean(data.get("zmini_authorized")));
        }
        params.putString("version", (String) data.get("version"));
        fragment.setArguments(params);
        fragment.setPageListener(new PageListener() {

            @Override
            public void onPageListChanged(boolean canGoBack) {
                // Delayed 100 ms on the main handler; a page that can go back shows the home
                // button, otherwise it becomes INVISIBLE and keeps its space.
                handler.postDelayed(() -> updateHomeVisibility(canGoBack), 100);
            }

            /**
             * 显示或隐藏首页按钮
             */
            private void updateHomeVisibility(boolean visible) {
                navigationBar.setHomeVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageLoadError(int errorCode, String errorMsg) {
                // A null message falls back to a fixed default text.
                errorLayout.setError(null == errorMsg ? "页面加载异常" : errorMsg);
            }

            @Override
            public void onPageStatusChanged(boolean success) {
                errorLayout.setVisibility(success ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageTitleBackgroundColorChanged(int color) {
                // Colors both the bar and the status bar, then refreshes the status bar text for
                // the new color.
                navigationBar.setBackgroundColor(color);
                StatusBarHelper.setColor(WebActivity.this, color);
                StatusBarTextHelper.update(WebActivity.this);
            }

            @Override
            public void onPageTitleChanged(String title) {
                // Shown only if no higher-priority title source is set.
                pageTitle = title;
                refreshTitle();
            }

            @Override
            public void onPageTitleColorChanged(int color) {
                navigationBar.setTitleColor(color);
            }

            @Override
            public void onProgressChanged(int progress) {
                // Visible only strictly between 0 and 95: progress 50 shows the bar, 95 or 100
                // hides it, and 0 hides it.
                loadLayout.setVisibility(progress > 0 && progress < 95 ? View.VISIBLE : View.GONE);
                loadLayout.setProgress(progress);
            }
        });
        // Start shows the loading layout and error or finish hides it, alongside the progress rule
        // above.
        fragment.setWebLoadListener(new WebLoadListener() {
            @Override
            public void onPageStarted(ZTOBridgeWebView webView) {
                loadLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageError(int errorCode,String descript) {
                loadLayout.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished() {
                loadLayout.setVisibility(View.GONE);
            }

        });
        // Bridge calls go to onBridgeCall, whose body is empty in this class.
        fragment.setBridgeCallHandler(this::onBridgeCall);

        fragment.setNavigationBarListener(new NavigationBarListener() {
            @Override
            public void setBackText(String text) {
                navigationBar.setBackText(text);
            }

            @Override
            public void setBackTextColor(int color) {
                navigationBar.setBackTextColor(color);
            }

            @Override
            public void setBackTextSize(float fontSize) {
                navigationBar.setBackTextSize(fontSize);
            }

            @Override
            public void setCloseText(String text) {
                navigationBar.setCloseText(text);
            }

            @Override
            public void setCloseTextColor(int color) {
                navigationBar.setCloseTextColor(color);
            }

            @Override
            public void setCloseTextSize(float fontSize) {
                navigationBar.setCloseTextSize(fontSize);
            }

            // Same three steps as the page's background color change, so both paths keep bar and
            // status bar in step.
            @Override
            public void setNavigationBarColor(int color) {
                navigationBar.setBackgroundColor(color);
                StatusBarHelper.setColor(WebActivity.this, color);
                StatusBarTextHelper.update(WebActivity.this);
            }

            @Override
            public void setBackClickListener(View.OnClickListener listener) {
                navigationBar.setBackClickListener(listener);
            }

            @Override
            public void setTheme(int theme) {
                navigationBar.setTheme(theme);
            }

            @Override
            public void setCloseImage(String icon) {
                navigationBar.setCloseImage(icon);
            }

            @Override
            public void setTitleColor(int color) {
                navigationBar.setTitleColor(color);
            }

            @Override
            public void setFloatCloseImage(int resId) {
                binding.floatClose.setImageResource(resId);
            }

            // Makes the status bar transparent and the window full screen, hiding the bar and
            // showing the floating close button in its place.
            @Override
            public void enterFullScreen() {
                StatusBarHelper.setTransparent(WebActivity.this);
                StatusBarHelper.setFullScreen(WebActivity.this);
                navigationBar.setVisibility(View.GONE);
                binding.floatClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void setTitleSize(float fontSize) {
                navigationBar.setTitleSize(fontSize);
            }

            @Override
            public void setNavigationHidden(boolean v) {
                navigationBar.setVisibility(v ? View.GONE : View.VISIBLE);
            }

            @Override
            public void setMoreClickListener(View.OnClickListener listener) {
                navigationBar.setMoreClickListener(listener);
            }

            @Override
            public void setBackImage(String icon) {
                navigationBar.setBackImage(icon);
            }

            @Override
            public void setMoreVisibility(int res) {
                navigationBar.setMoreVisibility(res);
            }

            @Override
            public void setMoreText(String icon) {
                navigationBar.setMoreText(icon);
            }

            @Override
            public void setTitle(String text) {
                // appTitle outranks appName and pageTitle but not singleName.
                appTitle = text;
                refreshTitle();
            }
        });
        fragment.setShareListener(new ShareListener() {
            @Override
            public void showShare(String url, String title, String desc, String icon) {
                showSharePanel(url, title, desc, icon);
            }

            @Override
            public void setShareTypes(String[] types) {
                // Stored only; it takes effect the next time showSharePanel builds the action
                // list.
                shareTypes = types;
            }

            @Override
            public void setShareContent(String url, String title, String desc, String icon) {
                // A fresh object on each call replaces any earlier script-set content.
                jsShareContent = new ShareContent();
                jsShareContent.setUrl(url);
                jsShareContent.setTitle(title);
                jsShareContent.setDesc(desc);
                jsShareContent.setIcon(icon);
            }
        });
        // Views are looked up after the listeners are registered but before the fragment is
        // inserted at the end of this method.
        navigationBar = findViewById(R.id.title);
        navigationBar.initLayout(getWebMode());
        // At this point only appTitle and appName can be set; if both are null the bar title is
        // left as it is.
        refreshTitle();
        navigationBar.setBackClickListener(this::onBackClick);
        navigationBar.setHomeClickListener(this::onHomeClick);
        navigationBar.setCloseClickListener(this::onCloseClick);
        navigationBar.setMoreVisibility(showMenu ? View.VISIBLE : View.GONE);
        navigationBar.setMoreClickListener(this::onMoreClick);
        binding.floatClose.setOnClickListener(this::onFloatCloseClick);
        loadLayout = findViewById(R.id.loading);
        loadLayout.initLoadingView(getWebMode());
        loadLayout.setWebAppIcon(appIcon);
        loadLayout.setWebAppName(appName);
        errorLayout = findViewById(R.id.webError);
        errorLayout.initLayout(getWebMode());
        errorLayout.setCloseOnClickListener(this::onErrorCloseClick);
        errorLayout.setReloadOnClickListener(this::onReloadClick);
        permissionManager = new PermissionHelper();

        // Registered per activity and removed in onDestroy.
        ZMASWindowApiManager.getInstance().addNavigationListener(this, new NavigationListener() {

            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onHidden(boolean hidden) {
                setNavigationHidden(hidden);
            }

            @Override
            public void setSingleName(String singleName) {
                // Setting null lets refreshTitle fall back to appTitle, appName, then pageTitle.
                WebActivity.this.singleName = singleName;
                refreshTitle();
            }

            @Override
            public void setTitle(String title) {
                appTitle = title;
                refreshTitle();
            }

            @Override
            public void setTitleColor(int colorInt) {
                navigationBar.setTitleColor(colorInt);
            }

            @Override
            public void setBackgroundColor(int colorInt) {
                navigationBar.setBackgroundColor(colorInt);
            }

            // Replaces the back button's image, text, size and click handler; the caller's
            // listener gets no view argument.
            @Override
            public void setLeftButton(@NonNull ActionStyle style, NavigationActionOnClickListener listener) {
                navigationBar.setBackImage(style.url);
                navigationBar.setBackText(style.text);
                navigationBar.setBackMargin(style.width, style.height);
                navigationBar.setBackClickListener(v -> listener.onClick());
            }

            @Override
            public void setRightButton(@NonNull ActionStyle style, NavigationActionOnClickListener listener) {
                navigationBar.setMoreImage(style.url);
                navigationBar.setMoreText(style.text);
                navigationBar.setMoreMargin(style.width, style.height);
                navigationBar.setMoreClickListener(v -> listener.onClick());
            }

            // Layout params are read after the view is handed to the bar, where it is expected to
            // get them. Only a positive width or height overrides them, so 0 keeps the bar's own
            // size.
            @Override
            public void addLeftButton(@NonNull ActionStyle style, NavigationActionOnClickListener listener) {
                NavigationBarActionView view = new NavigationBarActionView(WebActivity.this);
                view.setUrl(style.url);
                view.setText(style.text);
                view.setOnClickListener(v -> listener.onClick());
                navigationBar.addActionViews(view);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (style.width > 0) {
                    layoutParams.width = style.width;
                }
                if (style.height > 0) {
                    layoutParams.height = style.height;
                }
                view.setLayoutParams(layoutParams);
            }

            @Override
            public void addRightButton(@NonNull ActionStyle style, NavigationActionOnClickListener listener) {
                NavigationBarActionView view = new NavigationBarActionView(WebActivity.this);
                view.setUrl(style.url);
                view.setText(style.text);
                view.setOnClickListener(v -> listener.onClick());
                // Same steps as addLeftButton, but the view goes through setActionViews.
                navigationBar.setActionViews(view);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (style.width > 0) {
                    layoutParams.width = style.width;
                }
                if (style.height > 0) {
                    layoutParams.height = style.height;
                }
                view.setLayoutParams(layoutParams);
            }

            @Override
            public void setLeftButtons(@NonNull ActionStyle[] styles, NavigationActionsOnClickListener listener) {
                // The bar's layout is refreshed first, then each style is added with its index
                // captured. With two styles, tapping the second calls onClick(1, styles[1]).
                navigationBar.refreshLayout();
                for (int i = 0; i < styles.length; i++) {
                    ActionStyle style = styles[i];
                    int index = i;
                    addLeftButton(style, () -> listener.onClick(index, style));
                }
            }

            @Override
            public void setRightButtons(@NonNull ActionStyle[] styles, NavigationActionsOnClickListener listener) {
                // Clears the existing menu views before adding, so repeated calls replace the
                // right-side buttons.
                navigationBar.clearMenuViews();
                for (int i = 0; i < styles.length; i++) {
                    ActionStyle style = styles[i];
                    int index = i;
                    addRightButton(style, () -> listener.onClick(index, style));
                }
            }

            @Override
            public int getHeight() {
                // Measured height is 0 until the bar has gone through a measure pass.
                return navigationBar.getMeasuredHeight();
            }

        });

        // A hook whose body is empty in this class.
        updateNavigationStyle();
        // The fragment is inserted only after every listener and view is in place.
        helper.replaceFragment(getSupportFragmentManager(), R.id.fl_webview, fragment);
    }

    /** The title bar, loading and error views' style beyond the mode; a pop page restyles them. */
    public void updateNavigationStyle() {
    }

    /**
     * The same helper receives onRequestPermissionsResult from this activity.
     */
    public PermissionHelper getPermissionManager() {
        return permissionManager;
    }

    /**
     * Null when onInitView returned before creating the fragment.
     */
    public ZTOBridgeWebView getWebView2() {
        return null != fragment ? fragment.webView :null;
    }

    @RouterActivityCallBack
    @Keep
    public void __onCallback(Object target) {
        ZMASWindowApiManager.getInstance().onRouterCallBack(this, target);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path here (close, floating close, error close, back, window onClose) goes
        // through finish, so the router manager drops this activity in each case.
        ZRouterManager.getInstance().removeActivity(this);
    }

    private void onBackClick(View view) {
        // goBackInWeb runs first and always; here and in onKeyDown, a false result keeps the
        // activity open and true lets it close.
        if (fragment.goBackInWeb() || fragment.containsRedirectUri()) {
            finish();
        }
    }

    private void onHomeClick(View view) {
        // The home button reloads the fragment rather than leaving the activity.
        fragment.reload();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onMoreClick(View view) {
        share();
    }

    public void setNavigationHidden(boolean hidden) {
        navigationBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks the first non-null of singleName, appTitle, appName, pageTitle. For example,
     * singleName null, appTitle "A" and appName "B" give "A". With all four null, the bar keeps
     * its current title.
     */
    public final void refreshTitle() {
        String title;
        if (singleName != null) {
            title = singleName;
        } else if (appTitle != null) {
            title = appTitle;
        } else if (appName != null) {
            title = appName;
        } else if (pageTitle != null) {
            title = pageTitle;
        } else {
            return;
        }
        setTitleText(title);
    }

    public final void setTitleText(String title) {
        // A null argument from an outside caller shows an empty title instead.
        if (null == title) {
            title = "";
        }
        navigationBar.setTitle(title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each fragment the support fragment manager holds, the web fragment included, gets the
        // result.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (!fragmentList.isEmpty()) {
            for (Fragment v : fragmentList) {
                v.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener registered in onInitView.
        ZMASWindowApiManager.getInstance().removeNavigationListener(this);
    }

    private void onErrorCloseClick(View view) {
        finish();
    }

    private void onReloadClick(View view) {
        fragment.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is checked in order: no fragment finishes; a shown full-screen view
        // swallows the key; a redirect URI finishes. Otherwise, with the error layout hidden, a
        // false goBackInWeb swallows it. Every other case, including back while the error layout
        // shows (goBackInWeb is then not called), goes to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && null == fragment) {
            finish();
            return true;
        } else if (KeyEvent.KEYCODE_BACK == keyCode && null != fragment && fragment.isFullScreenShown()) {
            return true;
        } else if (KeyEvent.KEYCODE_BACK == keyCode && null != fragment && fragment.containsRedirectUri()) {
            finish();
            return true;
        } else if (KeyEvent.KEYCODE_BACK == keyCode && !errorLayout.isShown() && !fragment.goBackInWeb()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper needs the activity along with the result to finish its request.
        permissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 恢复时校验保存的 Fragment 类名
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the saved name is missing it is null, the comparison fails, and the activity closes.
        String lastFragmentName = savedInstanceState.getString("currentFragmentName");
        //与当前 Fragment 类型不一致则直接关闭当前 Activity
        if (!WebAppManager.getInstance().getFragmentClass().getName().equals(lastFragmentName)) {
            finish();
        }
    }

    /**
     * 保存当前 Fragment 类名, 以备恢复时校验
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The name comes from WebAppManager's configured fragment class, not from the live
        // fragment instance.
        outState.putString("currentFragmentName", WebAppManager.getInstance().getFragmentClass().getName());
    }

    @Deprecated
    public void onBridgeCall(String method, HashMap<String, Object> params, WebResponseBean resp, BridgeCallback ready) {

    }

    public WebType getWebMode() {
        // Mode passed to the bar, loading and error layouts.
        return miniEnabled ? WebType.MINI : WebType.H5;
    }

    private void shareFromScript(String resultValue){
        // resultValue is the JSON value that evaluateJavascript returns. If it cannot be parsed
        // into content, every field passed on is null, which gives the refresh-only panel.
        ShareContent content = GsonUtil.parse(resultValue, ShareContent.class);
        if (null != content) {
            showSharePanel(content.getUrl(), content.getTitle(), content.getDesc(), content.getIcon());
        } else {
            showSharePanel(null, null, null, null);
        }
    }

    public final void share() {
        // Script-set content wins over route content, and the page script is queried only when
        // neither exists.
        if (null != jsShareContent) {
            showSharePanel(jsShareContent.getUrl(), jsShareContent.getTitle(), jsShareContent.getDesc(), jsShareContent.getIcon());
        } else if (null != nativeShareContent) {
            showSharePanel(nativeShareContent.getUrl(), nativeShareContent.getTitle(), nativeShareContent.getDesc(), nativeShareContent.getIcon());
        } else {
            if (null != getWebView2() && null != getWebView2().getWebView()) {
                // The evaluation result is delivered asynchronously to the callback on the UI
                // thread.
                getWebView2().getWebView().evaluateJavascript("window.WebAppShare", (resultValue) -> {
                    shareFromScript(resultValue);
                });
            } else {
                // Without a web view there is nothing to query, so a failure toast is shown
                // instead of a panel.
                Toast.makeText(this, getString(R.string.zmas_webapp_share_fail), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onFloatCloseClick(View view) {
        finish();
    }

    public final void showSharePanel(String url, String title, String desc, String imageUrl) {
        WebLog.d("分享信息：url:" + url + " title:" + title + " desc:" + desc + " imageUrl:" + imageUrl);
        //应用提供的分享处理
        ShareActionProvider listener = WebAppManager.getInstance().getShareActionProvider();
        //组装扩展功能面板
        List<PanelAction> panelActions = new ArrayList<>();
        // All four values null gives a panel with only the refresh action.
        if (url == null && title == null && desc == null && imageUrl == null) {//获取不到参数则只显示刷新
            panelActions.add(new PanelAction("refresh", getString(R.string.zmas_webapp_share_refresh), R.drawable.icon_web_share_refresh));
        } else {
            if (null != listener) {
                // Provider actions are added first, so they come before the built-in ones.
                listener.addPanelActions(this, new ShareOptions(shared, miniEnabled), panelActions);
            }
            //如果没配置任何分享选项，则显示默认的分享选项
            if (shareTypes != null && shareTypes.length > 0) {
                for (String shareType : shareTypes) {
                    switch (shareType) {
                        case "wechat":
                            panelActions.add(new PanelAction("wechat", getString(R.string.zmas_webapp_share_wechat), R.drawable.icon_web_share_wechat));
                            break;
                        case "moments":
                            panelActions.add(new PanelAction("moments", getString(R.string.zmas_webapp_share_moments), R.drawable.icon_web_share_moment));
                            break;
                        case "dingding":
                            panelActions.add(new PanelAction("dingding", getString(R.string.zmas_webapp_share_dingding), R.drawable.icon_web_share_dingding));
                            break;
                        case "browser":
                            panelActions.add(new PanelAction("browser", getString(R.string.zmas_webapp_share_browser), R.drawable.icon_web_share_browser));
                            break;
                        case "link":
                            panelActions.add(new PanelAction("link", getString(R.string.zmas_webapp_share_link), R.drawable.icon_web_share_link));
                            break;
                        case "refresh":
                            panelActions.add(new PanelAction("refresh", getString(R.string.zmas_webapp_share_refresh), R.drawable.icon_web_share_refresh));
                            break;
                    }
                }
            } else if (miniEnabled) {//小程序分享默认动作
                // Mini-program defaults: reopen always, plus "about" only when both appIcon and
                // appName are non-empty.
                panelActions.add(new PanelAction("reopen", getString(R.string.zmas_webapp_share_reopen), R.drawable.icon_web_share_reopen));
                if (!TextUtils.isEmpty(appIcon) && !TextUtils.isEmpty(appName)) {
                    panelActions.add(new PanelAction("about", getString(R.string.zmas_webapp_share_about), R.drawable.icon_web_share_about));
                }
            } else {
                //H5分享默认动作
                if (shared) {
                    panelActions.add(new PanelAction("wechat", getString(R.string.zmas_webapp_share_wechat), R.drawable.icon_web_share_wechat));
                    panelActions.add(new PanelAction("moments", getString(R.string.zmas_webapp_share_moments), R.drawable.icon_web_share_moment));
                    panelActions.add(new PanelAction("dingding", getString(R.string.zmas_webapp_share_dingding), R.drawable.icon_web_share_dingding));
                }
                panelActions.add(new PanelAction("browser", getString(R.string.zmas_webapp_share_browser), R.drawable.icon_web_share_browser));
                panelActions.add(new PanelAction("link", getString(R.string.zmas_webapp_share_link), R.drawable.icon_web_share_link));
                panelActions.add(new PanelAction("refresh", getString(R.string.zmas_webapp_share_refresh), R.drawable.icon_web_share_refresh));
            }
        }
        //默认标题为当前页面的来源
        String defaultSource = appName;
        if (TextUtils.isEmpty(defaultSource)) {
            if (url != null) {
                defaultSource = Uri.parse(url).getHost();
            } else {
                if (null != fragment && null != fragment.currentUrl) {
                    defaultSource = Uri.parse(fragment.currentUrl).getHost();
                }
            }
        }
        //显示分享面板
        SharePanelManager.getInstance()
                .create(this)
                .title(getString(R.string.zmas_webapp_share_title_source, defaultSource))
                .appActions(panelActions).otherActionsVisibility(false)
                .onItemClickListener(new SharePanelItemClickListener(this, url, title, desc, imageUrl, listener)).show();
    }


}
