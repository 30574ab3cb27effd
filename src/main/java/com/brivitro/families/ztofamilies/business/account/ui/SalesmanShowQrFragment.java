/*
 * Shows a two-step screen. The first step shows a bundled image from resources, and the second
 * shows a QR code built from the current user's depot code with a logo in the middle. Each click
 * on the step button flips isFirstStep, and updateStepViews shows one group of views and hides the
 * other. The depot QR is built on an I/O thread and delivered to the main thread, and the
 * subscription is kept so onDestroy can dispose it.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.databinding.AccountFragSalesmanShowQrBinding;
import com.brivitro.families.ztofamilies.ScreenUtil;
import com.brivitro.families.ztofamilies.QrCodeEncoder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SalesmanShowQrFragment extends ZtoBaseFragment implements OnViewClickListener<Object> {

    public AppCompatImageView qrImage;
    public AppCompatImageView downloadImage;
    public AccountFragSalesmanShowQrBinding binding;
    /**
     * Assigned in onSubscribe of loadQrCode and disposed in onDestroy, which stops a pending
     * bitmap from reaching the view after destruction.
     */
    public Disposable disposable;
    /**
     * True shows the download step and false shows the depot QR step. It starts on the download
     * step.
     */
    public boolean isFirstStep=true;


    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        loadQrCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_frag_salesman_show_qr;
    }

    @Override
    public void onInitViews(Bundle savedInstanceState) {
        initData();
        initView();
    }
    public final void initData() {
    }

    /**
     * binding must be assigned before updateStepViews, which reads its views to set their
     * visibility.
     */
    public final void initView() {
        initTitle();
        setStatusBarColor(R.color.color_call_mobile);
        binding = DataBindingUtil.bind(rootView);
        binding.setAccount(new DialogBinder<>(this));
        qrImage = binding.imgDepotQr;
        downloadImage=binding.imgDownloadQr;
        loadDownloadQr();
        updateStepViews();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    /**
     * Any click routed here toggles between the two steps and refreshes the visible views.
     */
    @Override
    public void onViewClick(View view) {
        isFirstStep=!isFirstStep;
        updateStepViews();
    }

    public void initTitle() {
        this.dispatchEventSimple(StatusBarStyle.light, R.string.account_salesman_manager_show_qr_title, -1, -1);
    }


    @Override
    public void onDataBound(View itemView, Object data) {

    }

    /**
     * Decoding the logo and encoding the QR run on the I/O scheduler, and the result is observed
     * on the main thread, so setImageBitmap runs on the UI thread. Only one bitmap is emitted, and
     * errors are swallowed by the empty onError.
     */
    public void loadQrCode() {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap logo = BitmapFactory.decodeResource(SalesmanShowQrFragment.this._mActivity.getResources(), R.mipmap.zto_logo_white);
                CurrentUserInfo userInfo= UserManager.getInstance().getCurrentUserInfo();
                // With no current user, an empty depot code is encoded instead of failing on null.
                String depotCode=userInfo!=null?userInfo.getDepotCode():"";
                // The QR is sized at 150dp, converted to pixels for this screen's density, with a
                // dark foreground and the logo bitmap overlaid.
                Bitmap qrImage = QrCodeEncoder.createQrCode(depotCode, ScreenUtil.dp2px(SalesmanShowQrFragment.this._mActivity, 150.0F), Color.parseColor("#333333"), logo);
                emitter.onNext(qrImage);


            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;

                    }

                    @Override
                    public void onNext(Bitmap value) {
                        qrImage.setImageBitmap(value);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Unlike the depot QR, this image is a fixed resource decoded synchronously on the calling
     * thread.
     */
    public final void loadDownloadQr() {
        Bitmap qrImage=BitmapFactory.decodeResource(_mActivity.getResources(),R.mipmap.account_ic_tuxi_app_down_qr);
        downloadImage.setImageBitmap(qrImage);
    }

    public final void updateStepViews() {
        // Step one hides the depot QR group, shows the download group and sets the button to "next
        // step". The else branch mirrors this and sets the button to "last step".
        if(isFirstStep){//第一步
            binding.qrStepTitle.setVisibility(View.GONE);
            binding.qrStepLabel.setVisibility(View.GONE);
            binding.qrStepDesc.setVisibility(View.GONE);
            binding.imgDepotQr.setVisibility(View.GONE);
            binding.qrStepTip.setVisibility(View.GONE);

            binding.downloadStepTitle.setVisibility(View.VISIBLE);
            binding.downloadStepLabel.setVisibility(View.VISIBLE);
            binding.downloadStepDesc.setVisibility(View.VISIBLE);
            binding.imgDownloadQr.setVisibility(View.VISIBLE);
            binding.downloadStepTip.setVisibility(View.VISIBLE);
            binding.btnStep.setText(R.string.basic_next_step);


        }else {//第二步

            binding.qrStepTitle.setVisibility(View.VISIBLE);
            binding.qrStepLabel.setVisibility(View.VISIBLE);
            binding.qrStepDesc.setVisibility(View.VISIBLE);
            binding.imgDepotQr.setVisibility(View.VISIBLE);
            binding.qrStepTip.setVisibility(View.VISIBLE);

            binding.downloadStepTitle.setVisibility(View.GONE);
            binding.downloadStepLabel.setVisibility(View.GONE);
            binding.downloadStepDesc.setVisibility(View.GONE);
            binding.imgDownloadQr.setVisibility(View.GONE);
            binding.downloadStepTip.setVisibility(View.GONE);
            binding.btnStep.setText(R.string.basic_last_step);


        }
    }

}
