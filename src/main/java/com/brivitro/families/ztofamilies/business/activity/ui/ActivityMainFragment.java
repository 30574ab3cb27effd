/*
 * Hosts an activity web page in a WebView and routes the page's events to a view model. In
 * onPrepare, the two inject calls run first, then initData builds the page URL from the SSO token,
 * the user's depot code and the bean's exchange window, then initView binds the layout, configures
 * and loads the WebView, and sets up the event stream. The JS bridge calls onExchangeMessages,
 * which pushes beans into an observer captured by a custom Observable; after a one-second throttle
 * they reach mViewModle. Results come back through the view callbacks as a script call into the
 * page, toasts or dialogs, and onDestroy tears down the WebView, view model and subscription.
 */
package com.brivitro.families.ztofamilies.business.activity.ui;

import com.brivitro.families.ztofamilies.R;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ActivityMain;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.ActivityBaseView;
import com.brivitro.families.ztofamilies.ActivityCallback;
import com.brivitro.families.ztofamilies.ActivityViewModel;
import com.brivitro.families.ztofamilies.AlipayAuthHelper;
import com.brivitro.families.ztofamilies.BackPressHandler;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.RechargeView;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WebViewConfigurer;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.account.ui.WxOfficialAccountsFragment;
import com.brivitro.families.ztofamilies.business.activity.mvvm.model.SmsJsActivityBean;
import com.brivitro.families.ztofamilies.business.activity.web.ActivityJsBridge;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.activity.SmsActivityInfoResult;
import com.brivitro.marketdomin.entity.result.smsmanager.SmsReChargeBean;
import com.brivitro.marketdomin.entity.result.smsmanager.VoiceReChargeBean;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawInfoResult;
import com.brivitro.sso.Sso;
import com.brivitro.sso.entity.TokenInfoResult;
import com.brivitro.sso.utils.SsoTokenUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class ActivityMainFragment extends ZtoBaseFragment implements BackPressHandler, ActivityCallback, RechargeView, ActivityBaseView {

    public static final String TAG = ActivityMainFragment.class.getSimpleName();

    public ActivityMain mDataBinding;

    public ActivityViewModel mViewModle;

    public WebView webView;

    public String url;

    public Sso mSso;

    @Autowired
    public SmsActivityInfoResult bean;

    public CompositeDisposable disposables;

    /**
     * Set by attachObserver when the throttled stream subscribes in subscribeSmsJs;
     * onExchangeMessages pushes into it, so it must be set before the bridge delivers events.
     */
    public Observer observer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frag_main;
    }

    /**
     * The WebView is blanked and its history cleared before it is detached and destroyed; it must
     * still have a parent ViewGroup here. Nulling the field makes later calls do nothing.
     */
    public final void releaseWebView(){
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Injection must finish before initData, which reads mSso and bean to build the URL.
        ComponentBuilder.builder()
                .setAppComponent(((App) activity.getApplication()).getAppComponent())
                .setFragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        ServiceLocator.getInstance().inject(this);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        // The WebView goes first. disposables is created in subscribeSmsJs, so this teardown
        // relies on initView having run.
        releaseWebView();
        super.onDestroy();

        mViewModle.release();
        disposables.dispose();
    }

    /**
     * Missing pieces fall back to empty strings or zeros instead of failing; for example, with a
     * null bean the URL ends with
     * "&exchangeStartTime=0&exchangeEndTime=0&qualificationsTag=0&remaingCount=0".
     */
    public final void initData() {

        String accessToken = "";
        String userId = "";
        if (mSso != null) {
            TokenInfoResult tokenInfo = mSso.getTokenInfo();
            if (tokenInfo != null) {
                accessToken = tokenInfo.getAccessToken();
                userId = tokenInfo.getUserId();
            }
        }
        String depotCode = "";
        CurrentUserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            depotCode = userInfo.getDepotCode();
        }

        long exchangeStartTime = 0;
        long exchangeEndTime = 0;
        int qualificationsTag = 0;
        long remaingCount = 0;
        if (bean != null) {
            exchangeStartTime = bean.getExchangeStartTime();
            exchangeEndTime = bean.getExchangeEndTime();
            qualificationsTag = bean.getQualificationsTag();
            remaingCount = bean.getRemaingCount();
        }
        // Everything after "#" is the URL fragment, so the parameters appended below travel inside
        // the "#/active" fragment rather than as a server query string.
        String urlPor = UrlConstants.BASE_URL + "#/active";
        String urlParams = "?iamToken=" + accessToken + "&depotCode=" + depotCode + "&userId=" + userId + "&exchangeStartTime=" + exchangeStartTime
                + "&exchangeEndTime=" + exchangeEndTime + "&qualificationsTag=" + qualificationsTag + "&remaingCount=" + remaingCount;
        url = urlPor + urlParams;

        // The SSO utility processes the URL last, after all parameters are in place.
        url = SsoTokenUtil.getInstance(App.getAppContext()).appendUnionId(url);
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, -1, -1, -1);
        setStatusBarColor(R.color.status_bar_dark);
        // webView comes from the binding, so the bind must happen before setupWebView.
        mDataBinding = DataBindingUtil.bind(rootView);

        webView = mDataBinding.webView;
        setupWebView(webView);

        // Runs after setupWebView has already started loading the page.
        subscribeSmsJs();
    }

    /**
     * The custom Observable stores its downstream observer in the observer field when subscribed.
     * onExchangeMessages pushes bridge events into that observer. Null beans are dropped, and
     * errors and completion are ignored.
     */
    public final void subscribeSmsJs() {
        DisposableObserver<SmsJsActivityBean> disposable = new DisposableObserver<SmsJsActivityBean>() {
            @Override
            public void onNext(SmsJsActivityBean bean) {
                if (bean != null) {
                    // Record events and exchange events go to different view-model handlers.
                    if (bean.isRecord()) {
                        mViewModle.handleRecord(bean);
                    } else {
                        mViewModle.handleBean(bean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // A new container on each call; disposing it in onDestroy ends the throttled subscription.
        disposables = new CompositeDisposable();
        disposables.add(disposable);
        // JS 回调每秒最多处理一次
        Observable<SmsJsActivityBean> single = new Observable<SmsJsActivityBean>() {

            @Override
            protected void subscribeActual(Observer<? super SmsJsActivityBean> observer) {
                // The observer received here belongs to the throttleFirst operator, so beans
                // pushed into the stored field still pass through the throttle.
                attachObserver(ActivityMainFragment.this, observer);
            }
        };
        // throttleFirst lets the first bean of each one-second window through and drops the rest;
        // events at 0.0 s, 0.4 s and 1.1 s deliver only the first and the third.
        single
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(disposable);
    }

    public static Observer attachObserver(ActivityMainFragment fragment, Observer observer) {
        fragment.observer = observer;
        return observer;
    }

    public final void setupWebView(WebView webView) {
        new WebViewConfigurer(webView, activity, this).configure();
        // The bridge is registered under "natObj" before loadUrl, so the page can reach it from
        // its first script run.
        webView.addJavascriptInterface(new ActivityJsBridge(this), "natObj");
        webView.loadUrl(url);
    }

    @Override
    public void onExchangeMessages(SmsJsActivityBean smsJsBean) {
        observer.onNext(smsJsBean);
    }

    /**
     * Shows one "确定" button with no title; both confirm and cancel only dismiss the dialog.
     */
    public final void showMessageDialog(String message) {
        CommonDialog commonDialog = new CommonDialog(getContext(), message, "", "确定",
                new CommonDialog.ButtonListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        commonDialog.show();
    }

    @Override
    public void onExchangeSuccess(String message) {
        // Below API level 18 the script runs through a "javascript:" URL load; otherwise it runs
        // through evaluateJavascript, and the returned value is ignored. The message argument is
        // not used.
        if (Build.VERSION.SDK_INT < 18) {
            webView.loadUrl("javascript:exchangeMessagesSuccess()");
        } else {
            webView.evaluateJavascript("javascript:exchangeMessagesSuccess()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        // Web history is consumed first. It falls through to the superclass's
        // onBackPressedSupport, since this class's own override loops back to onBackPressed.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void onInviteUser() {
        AccountHelper helper = new AccountHelper();
        helper.openOfficialAccounts(activity, WxOfficialAccountsFragment.TAG);
    }

    @Override
    public boolean onBackPressedSupport() {
        return onBackPressed();
    }

    @Override
    public void onSuccess(String result) {
        // The result string only triggers the page callback; its content is not used.
        onExchangeSuccess(result);
    }

    @Override
    public void onFailure(String message) {
        onErrorMessage(message);
    }

    @Override
    public void setTitle(String title) {
        dispatchEventSimple(StatusBarStyle.light, title, -1, -1);
    }

    @Override
    public void onPayParamsLoaded(String orderStr) {
        // An empty order string stops with a toast, and authorization never starts.
        if (StringUtils.isEmpty(orderStr)) {
            ToastUtils.show("支付参数异常", activity);
            return;
        }
        AlipayAuthHelper.authorize(orderStr, activity, this);
    }

    @Override
    public void onErrorMessage(String errorMsg) {
        // Empty messages are dropped silently; a message containing "超时" is replaced by a generic
        // busy notice, and any other text is shown as is.
        if (StringUtils.isEmpty(errorMsg)) {
            return;
        }
        if (errorMsg.contains("超时")) {
            ToastUtils.show("网络繁忙，请稍后再试。", activity);
        } else {
            ToastUtils.show(errorMsg, activity);
        }

    }

    /**
     * From here down, every callback except onOrderFailed does nothing on this screen.
     */
    @Override
    public void onRechargeInfoLoaded(SmsReChargeBean result) {

    }

    @Override
    public void onVoiceRechargeInfoLoaded(VoiceReChargeBean result) {

    }

    @Override
    public void onOrderFailed(String msg) {
        // The incoming message is ignored; the dialog always shows the same fixed text.
        showMessageDialog("请核对订单后重新支付");
    }

    @Override
    public void onWalletInfoLoaded(WalletWithdrawInfoResult result) {

    }

    @Override
    public void onCodeError(String errorMsg) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onBonusCountLoaded(int newCount) {

    }

    @Override
    public void onRefreshData() {

    }

    @Override
    public void onFinishLoading() {

    }

    @Override
    public void onOrderCreated(String msg, String submitId) {

    }
}
