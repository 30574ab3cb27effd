/*
 * Runs a camera barcode scanner screen. A caller starts it through startScanForResult, initView
 * reads the request code and code type from the intent, and the camera starts once
 * onPermissionGranted calls startScanning. Each decoded code reaches onScanResult, which beeps,
 * formats the code and then does one of three things: it opens an express query, returns the code
 * to the caller, or (for request code 1001) asks the mail view model to look it up and waits for
 * onMailInfoLoaded or onMailInfoFailed. ScanPresenter is reattached on every onResume, and
 * restartScanning reuses that path. The camera stops in onStop and the beep helper is released in
 * onDestroy.
 */
package com.brivitro.families.ztofamilies.business.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brivitro.families.ztofamilies.ErrorDialogHelper;
import com.brivitro.families.ztofamilies.ActivityModule;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.ComponentFactory;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ExpressQueryDialog;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.MailDetailLauncher;
import com.brivitro.families.ztofamilies.MailSearchViewModel;
import com.brivitro.families.ztofamilies.ScanCallback;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.ScanFormats;
import com.brivitro.families.ztofamilies.ScanPresenter;
import com.brivitro.families.ztofamilies.ScanResult2;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.MailManagerFragment;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;
import com.brivitro.marketdomin.entity.result.mail.WrappMailInfoBean;
import com.brivitro.zbarscanner.ZBarView;

public class ScanActivity extends FBaseActivity implements ZBarView.ResultHandler, ScanPresenter.ScanResultListener, ScanCallback<Object> {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_right)
    public TextView toolbarRightText;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.tv_hint)
    public TextView mTextViewHint;
    @BindView(R.id.zbarview)
    public ZBarView zBarView;
    @BindView(R.id.imageViewLight)
    public ImageView imageViewLight;
    @BindView(R.id.textViewLightTip)
    public TextView textViewLightTip;
    @BindView(R.id.ivAlbum)
    public ImageView ivAlbum;
    /**
     * Queried only when requestCode is 1001, to look up mail info for the raw scanned code.
     */
    public MailSearchViewModel mVm;
    /**
     * Stays -1 when the intent has no "requestCode" extra, and -1 makes onScanResult open an
     * express query instead of returning a result.
     */
    public int requestCode = -1;

    public ScanPresenter scanPresenter;

    /**
     * The same requestCode is sent as an extra and also used as the activity request code, so the
     * caller's onActivityResult sees the value this screen branches on in onScanResult.
     */
    public static void startScanForResult(Activity activity, int requestCode, int codeType) {
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("codeType", codeType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initInjection();
        requestCode = getIntent().getIntExtra("requestCode", -1);
        setStatusBarColor(R.color.setting_status_bar);

        setupToolbar(toolbar, R.color.color_toolbar_dark, "扫描", R.color.colorWhite);
        int codeType = getIntent().getIntExtra("codeType", -1);

        // All four listed code types set the same ZBarView formats, but only 273 and 546 replace
        // the title and hint. Any other value, including the -1 default, sets no formats here and
        // keeps the "扫描" title from setupToolbar.
        if (273 == codeType) {
            zBarView.setFormats(ScanFormats.FORMATS);
            toolbarTitle.setText(R.string.weak_electro_scanner);
            mTextViewHint.setText(R.string.weak_code_hint);
        } else if (546 == codeType) {
            zBarView.setFormats(ScanFormats.FORMATS);
            toolbarTitle.setText("扫描云打印机");
            mTextViewHint.setText("将云打印机二维码或条形码放在框中，即可自动识别");
        } else if (819 == codeType) {
            zBarView.setFormats(ScanFormats.FORMATS);
        } else if (1092 == codeType) {
           zBarView.setFormats(ScanFormats.FORMATS);
        }

        scanPresenter = new ScanPresenter(this);

        imageViewLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored while the presenter reports that the flash cannot be toggled.
                if (!getScanPresenter(ScanActivity.this).canToggleFlash()) {
                    return;
                }
                // The icon and tip are chosen from getFlash after it is set, so they show the
                // state the view actually ends up in.
                zBarView.setFlash(!zBarView.getFlash());
                imageViewLight.setImageResource(zBarView.getFlash() ? R.drawable.ic_btn_fluorescent_open : R.drawable.ic_btn_fluorescent_close);
                textViewLightTip.setText(zBarView.getFlash() ? "轻点关闭" : "轻点开启");
            }
        });

        ivAlbum.setOnClickListener(v -> {});
        // Created here and released in onDestroy, so one instance lives for the whole activity.
        beepManager = ScanFeedback.create(this);
        // 弹框管理
        dialogManager = new DialogManager(getSupportFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        beepManager.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the calls made through restartScanning.
        scanPresenter.attach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The camera is started only in startScanning, which is reached from onPermissionGranted.
        zBarView.stopCamera();
    }

    public ScanFeedback beepManager;
    public DialogManager dialogManager;

    @Override
    public void onPermissionGranted() {
        startScanning();
    }

    @Override
    public void onScanResult(ScanResult2 result) {
        beepManager.beep(0);

        // Callers normally get the formatted value. The raw code is kept for the 1092 result and
        // for the 1001 mail lookup.
        String value = BillCodeFormatter.format(result.getCode().toString());

        // Example: requestCode -1 opens an ExpressQueryDialog with the formatted value and still
        // finishes below. 1092 returns the unformatted code under "code_value". Any other code,
        // 1001 included, returns the formatted value with RESULT_OK.
        if (requestCode==-1){
            new ExpressQueryDialog().query(value,"");
        }else  if (requestCode==1092){
            Intent  retIntent = new Intent();
            retIntent.putExtra("code_value", result.getCode());
            setResult(RESULT_OK,retIntent);

        }else {
            Intent retIntent = new Intent();
            retIntent.putExtra("code_value", value);
            setResult(RESULT_OK, retIntent);

        }

        // Only 1001 keeps the screen open, because the lookup answer arrives later through
        // onMailInfoLoaded or onMailInfoFailed, and those decide what happens next.
        if (requestCode==1001){
            mVm.queryMail(result.getCode(),0);
        }else {
            finish();
        }



    }

    /**
     * Static accessor that the flash click listener uses to reach the enclosing activity's
     * presenter.
     */
    public static ScanPresenter getScanPresenter(ScanActivity activity) {
        return activity.scanPresenter;
    }

    @Override
    public void showResultDialog(String message,String code) {
        DialogConfig config;
        // Code "1201" gets a cancel button and a confirm button, and confirm leaves this screen
        // for the mail manager page. Every other code gets a single acknowledge button, and
        // confirm resumes scanning.
        if ("1201".equals(code)){
            config = DialogConfigManager.getInstance().build(message, com.brivitro.componentlib.R.string.basic_cancel, com.brivitro.componentlib.R.string.mail_go_to_open);
        }else {
            config = DialogConfigManager.getInstance().build(message, -1, com.brivitro.componentlib.R.string.basic_understand);
        }

        dialogManager.show(config, new DialogCallback() {
            @Override
            public void onCancel() {
                restartScanning();
            }

            @Override
            public void onConfirm() {
                if ("1201".equals(code)){
                    finish();
                    new FragmentNavigator().navigate(MailManagerFragment.TAG);
                }else {
                    restartScanning();
                }
            }
        });
    }


    /**
     * Does not restart the camera itself. It replays onResume, which runs super.onResume and
     * reattaches the presenter.
     */
    public final void restartScanning() {
        onResume();
    }

    /**
     * The result handler is registered before the camera starts, so the first decoded frame
     * already reaches onScanResult. Autofocus is switched on after the start.
     */
    public final void startScanning() {
        zBarView.setResultHandler(this);

        zBarView.startCamera();
        zBarView.setAutoFocus(true);
    }

    /**
     * Called first in initView, so injection completes before the rest of the setup runs.
     */
    public final void initInjection() {
        ComponentFactory.builder().appComponent(((App) getApplication()).getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void onMailInfoLoaded(WrappMailInfoBean bean) {
        // When the lookup returns several items, only the first is opened. An empty or missing
        // list shows a toast and leaves the scanner open.
        if (bean != null && bean.getItems() != null && !bean.getItems().isEmpty()) {
            finish();
            MailInfoResultBean mailInfo = bean.getItems().get(0);
            MailDetailLauncher launcher=new MailDetailLauncher();
            launcher.open(1,mailInfo.getId());
        }else {
            ToastUtils.show("未查询到相关订单信息");
        }


    }

    @Override
    public void onMailInfoFailed(String error) {
        // A failure shows the error dialog and the screen stays open.
        ErrorDialogHelper.show(this);
    }
}
