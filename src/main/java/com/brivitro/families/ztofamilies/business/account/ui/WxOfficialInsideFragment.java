/*
 * Shows a shop QR code chosen by the qrType argument and lets the user refresh it or share it as
 * an image. initComponents injects dependencies and runs initView, which builds the throttled
 * click pipeline, binds the layout and sets up the QR area through refreshQrView. onLazyLoad calls
 * prepareQrCode, which asks the view model for a code only for the fans and small-program types.
 * Refresh clicks go through clickObserver and a one-second throttle into mViewModel.generateQr.
 * showQrResult, the WxOfficialView callback, loads a returned code and records qrUrl and
 * expiryTime, which later refresh and share clicks read. Share clicks capture the displayed image,
 * draw it onto a background, save it and hand the file to ActionDispatcher.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ActionDispatcher;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.QrShareRequest;
import com.brivitro.families.ztofamilies.QrShareRequestBuilder;
import com.brivitro.families.ztofamilies.ShareImageHelper;
import com.brivitro.families.ztofamilies.ShareResultCallback;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.WxOfficialView;
import com.brivitro.families.ztofamilies.WxOfficialViewModel;
import com.brivitro.families.ztofamilies.WxOfficialAccountsInside;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.entity.result.account.WxQrResultBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * <p>描述：公众号二维码展示与分享页面
 */

public class WxOfficialInsideFragment extends ZtoBaseFragment implements WxOfficialView, OnViewClickListener,
        ShareImageHelper.ImageSaveCallback {

    /**
     * Context captured in initView; it is passed to generateQr and to the bitmap composition, and
     * it is used for the save toasts.
     */
    public Context mContext;
    /**
     * View model that runs the QR requests; onDestroy releases it.
     */
    public WxOfficialViewModel mViewModel;
    /**
     * 二维码类型：shop_public、shop_small_program 或 shop_fans
     */
    public String qrType;
    /**
     * 二维码Url
     */
    public String qrUrl;
    /**
     * 二维码有效期
     */
    public String expiryTime;

    /**
     * 尚未请求二维码时为 true，此时点击以 "invaild" 代替二维码地址
     */
    public boolean shareEnabled = true;

    /**
     * Entry point of the throttled click stream. It is set when bindShareClicks subscribes, and it
     * is the throttleFirst operator's observer, so a value passed to onNext reaches generateQr
     * only if it is the first one in its one-second window. It stays null until then, which
     * onViewClick checks.
     */
    public Observer clickObserver;
    /**
     * Holds the click listener so that onDestroy can dispose it; bindShareClicks creates it.
     */
    public CompositeDisposable disposables;
    /**
     * Data binding for rootView. initView assigns it only after bindShareClicks has run, and all
     * view access below goes through it.
     */
    public WxOfficialAccountsInside binding;


    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg, getContext());
    }


    @Override
    public int getLayoutId() {
        return R.layout.account_frag_wx_official_accounts_inside;
    }

    /**
     * For the small-program type only the mini program URL is loaded and stored, and the method
     * returns before expiryTime or the validity label are touched. For other types the qrcode URL
     * is shown and stored with its expiry. The expiry text is shown only for shop_fans with a
     * non-blank expiry; for example, a shop_fans result with a blank expiry hides barCode.
     */
    @Override
    public void showQrResult(WxQrResultBean bean) {
        if (bean == null) return;

        if (Objects.equals(qrType, "shop_small_program")) {
            ImageLoader.load(binding.tvTitle, bean.getMiniProgramUrl());
            qrUrl = bean.getMiniProgramUrl();
            return;
        }
        //显示二维码
        ImageLoader.load(binding.tvTitle, bean.getQrcodeUrl());
        qrUrl = bean.getQrcodeUrl();
        expiryTime = bean.getExpiryTime();
        //仅粉丝码显示有效期
        if (Objects.equals(qrType, "shop_fans")&& !StringUtils.isBlank(expiryTime)) {
            binding.barCode.setVisibility(View.VISIBLE);
            binding.barCode.setText(bean.getExpiryTime());
        }else {
            binding.barCode.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters here: the click pipeline must exist before clicks arrive, and qrType must be
     * read before refreshQrView picks the layout. The local DialogBinder wraps this fragment and
     * becomes the layout's click handler; it shadows the binding field inside this method.
     * getArguments() is dereferenced directly, so the fragment must be created with arguments.
     */
    public final void initView() {
        setStatusBarColor(R.color.status_bar_dark);
        dispatchEvent(StatusBarStyle.light, R.string.account_wx_official_accounts, -1, R.mipmap.account_ic_tool_bar_fans, true);
        final DialogBinder binding = new DialogBinder<>(this);
        mContext = getContext();
        bindShareClicks();
        this.binding = DataBindingUtil.bind(rootView);
        this.binding.setClickHandler(binding);
        // A missing "msgqrtypoe" key gives null, which refreshQrView turns into an empty string.
        qrType = getArguments().getString("msgqrtypoe");
        refreshQrView(false);
        // The padding value is in pixels, so it does not scale with screen density.
        this.binding.bottomCodeCount.setCompoundDrawablePadding(17);
        this.binding.lastInboundBottomMsg.setCompoundDrawablePadding(17);
        this.binding.lastInboundBottomWaybillMsg.setCompoundDrawablePadding(17);
    }

    /**
     * Builds the component from the application's AppComponent and a FragmentModule for this
     * fragment, and injects it before initView so that injected members are ready when the
     * pipeline and layout are set up. The application must be an App instance for the cast to
     * succeed.
     */
    @Override
    public void initComponents(Bundle bundle) {
        final ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) activity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);

        initView();
    }

    /**
     * prepareQrCode calls equals on qrType, so qrType must already be non-null, as refreshQrView
     * leaves it.
     */
    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        prepareQrCode();
    }


    /**
     * Both mViewModel and disposables are dereferenced, so this expects initComponents to have
     * run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewModel.release();
        disposables.dispose();
    }

    @Override
    public void navigateToPage() {
        final FragmentNavigator navigator = new FragmentNavigator();
        navigator.navigate(activity, 6);
    }

    @Override
    public void onViewCreated(View idv) {
        super.onViewCreated(idv);
        final AccountHelper helper = new AccountHelper();
        helper.bind(this, helper.getAccountId());
    }

    @Override
    public void onItemClick(View v, Object obj) {

    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 请求二维码
            case R.id.tv_action_refresh:
                // A click that arrives before bindShareClicks has run is dropped. prepareQrCode
                // clears shareEnabled only for the fans and small-program types, so a shop_public
                // page always sends the placeholder string instead of qrUrl.
                if (clickObserver != null) {
                    if (shareEnabled) {
                        clickObserver.onNext("invaild");
                    } else {
                        clickObserver.onNext(qrUrl);
                    }
                }
                break;
            // 保存二维码图片后分享
            case R.id.send_code_text:
            case R.id.agreementWeb:
                // 当不支持外部分享时
                if (DeviceUtil.isSharingUnsupported()) {
                    ToastUtils.showToast("把枪不支持分享！");
                    return;
                }

                // The capture takes whatever tvTitle shows at that moment, so sharing before a
                // code has loaded captures the earlier image.
                Bitmap qr = ShareImageHelper.captureView(binding.tvTitle);
                final Bitmap bg = BitmapFactory.decodeResource(getResources(), R.mipmap.account_ic_bg_share);
                // The captured code is drawn onto the share background together with expiryTime.
                // expiryTime stays null until showQrResult handles a non-small-program result.
                qr = ShareImageHelper.composeShareBitmap(bg, qr, expiryTime, mContext);
                // A successful save shares the file, passing timeline true when send_code_text was
                // clicked and false for agreementWeb. A failed save only shows a toast.
                ShareImageHelper.saveImage(getContext(), new ShareImageHelper.ImageSaveCallback() {
                    @Override
                    public void onSaveFailed() {
                        ToastUtils.showToast("图片保存失败请重试");
                    }

                    @Override
                    public void onSaveSuccess(String imagePath) {
                        shareQrCode(view.getId() == R.id.send_code_text, imagePath);
                    }
                }, qr, "zto");
                break;
        }
    }

    /**
     * 点击事件节流：1秒内只处理第一次点击，并交给 ViewModel 生成二维码
     */
    public final void bindShareClicks() {
        // Forwards each value that passes the throttle to generateQr, reading qrType and
        // expiryTime at emission time. Errors and completion are ignored.
        final DisposableObserver<String> listener = new DisposableObserver<String>() {


            @Override
            public void onNext(String s) {
                mViewModel.generateQr(mContext, s, WxOfficialInsideFragment.this, qrType, expiryTime);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        disposables = new CompositeDisposable();
        disposables.add(listener);


        // subscribeActual only records the observer it receives, here the throttleFirst operator,
        // into clickObserver. onViewClick therefore pushes clicks into the throttle, and a burst
        // of taps within one second yields a single generateQr call for the first tap.
        new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> observer) {
                clickObserver = observer;

            }
        }.throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(listener);
    }

    /**
     * 按二维码类型刷新二维码区域
     */
    public void refreshQrView(boolean isRefresh) {

        // Replacing a missing type with the empty string keeps the equals checks here and in
        // prepareQrCode from hitting null. An empty or unknown type matches no branch and leaves
        // the views untouched.
        if (TextUtils.isEmpty(qrType)) {
            qrType = "";
        }
        if (qrType.equals("shop_public")) {
            final Uri uri = Uri.parse("res://" + activity.getPackageName() + "/2131623942");
            binding.tvTitle.setImageURI(uri);
            binding.barCodeCount.setText(R.string.account_common_qr_validity_hint);
            binding.barCode.setVisibility(View.GONE);
        } else if (qrType.equals("shop_small_program")) {
            binding.barCode.setVisibility(View.GONE);
            binding.barCodeCount.setText(R.string.account_common_qr_small_program_hint);
        } else if (qrType.equals("shop_fans")) {

            // shop_fans reloads an already known qrUrl and keeps the expiry label visible. On the
            // first call from initView qrUrl is still null, so only the hint text is set.
            if (!StringUtils.isEmpty(qrUrl)) {
                ImageLoader.load(binding.tvTitle, qrUrl);
            }
            binding.barCode.setVisibility(View.VISIBLE);
            binding.barCodeCount.setText(R.string.account_qr_validity_hint);
        }
    }


    //粉丝码和小程序码需向服务端请求
    public final void prepareQrCode() {
        // Clears shareEnabled so that later refresh clicks send the stored qrUrl, then starts the
        // request. shop_public and other types make no request and keep shareEnabled true.
        if (qrType.equals("shop_fans") || qrType.equals("shop_small_program")) {
            shareEnabled = false;
            mViewModel.requestQr();
        }
    }

    /**
     * timeline is passed to the request builder. The saved image file is deleted on both success
     * and failure, so share images do not build up on the device.
     */
    public final void shareQrCode(boolean timeline, final String imagePath) {
        final QrShareRequest request = new QrShareRequestBuilder(timeline).build(imagePath);
        ActionDispatcher.getInstance().dispatch(getContext(), request, new ShareResultCallback() {
            @Override
            public void onSuccess(int errCode) {
                FileUtils.delete(imagePath);
                ToastUtils.showToast(R.string.basic_share_success);

            }

            @Override
            public void error(String faultMessage) {
                FileUtils.delete(imagePath);
                ToastUtils.showToast(faultMessage);
            }
        });
    }

    /**
     * Toast-only handlers for the ImageSaveCallback interface this fragment implements; they do
     * not start a share.
     */
    @Override
    public void onSaveSuccess(String path) {
        ToastUtils.showToast("图片保存成功", mContext);
    }

    @Override
    public void onSaveFailed() {
        ToastUtils.showToast("图片保存失败", mContext);
    }
}
