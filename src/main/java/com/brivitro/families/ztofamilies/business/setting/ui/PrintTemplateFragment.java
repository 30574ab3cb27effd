/*
 * Screen for adding (type 0) or editing (type 1) a custom print template. The user enters a name
 * of at most 6 characters and a description of at most 16, picks a default or large size, and
 * scans a QR code that is rendered as an image off the main thread. initData must run first: it
 * injects the view model, binds the views and fills the routed fields that the rest of the class
 * reads. saveTemplate validates the form and asks the view model to create or update.
 * onTemplateUpdated syncs the stored current template and closes the screen.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.QrCodeEncoder;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.TemplateView;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.PrintTemplateViewModel;
import com.brivitro.families.ztofamilies.PrintTemplateItem;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.framework.original.R;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.setting.PrintTemplateBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

// 模板添加、编辑fragment
public class PrintTemplateFragment extends ZtoBaseFragment implements TemplateView<Object> {
    public Unbinder unbinder;
    /**
     * Set from the route argument "lading_template_bean" during ServiceLocator injection in
     * initData; it may stay null.
     */
    @Autowired
    public PrintTemplateItem mPrintTemplateItem;          // 模板对象
    /**
     * Read from the "type" argument; initData, saveTemplate and onCreate2 treat only 1 as edit and
     * every other value as add.
     */
    @Autowired
    public int type;                                        // 0：新增 1：修改

    public PrintTemplateViewModel mViewModel;
    /**
     * Bean taken from mPrintTemplateItem in initData; in edit mode it supplies the id that
     * onCreate2 loads and that saveTemplate copies into the saved bean.
     */
    public PrintTemplateBean printTemplate;
    public int sizeType = 1;                               // 尺寸类型（1：默认 2：大）
    /**
     * Set by a scan result or by fillTemplate; saveTemplate refuses to save while it is empty.
     */
    public String qrCodeValue;                             // 二维码内容
    @BindView(R.id.rbSizeDefault)  public AppCompatRadioButton rbSizeDefault;
    @BindView(R.id.rbSizeLarge) public AppCompatRadioButton rbSizeLarge;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.tvDate)
    public TextView tvDate;                                        // 日期打印
    @BindView(R.id.et_desc) public AppCompatEditText etDesc;
    @BindView(R.id.et_template_name) public AppCompatEditText etTemplateName;
    @BindView(R.id.ivQrcode)  public AppCompatImageView ivQrcode;
    @BindView(R.id.mIv_barCode) public AppCompatImageView mIv_barCode;     //条形码
    @BindView(R.id.mTxt_barCode) public AppCompatTextView mTxt_barCode;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_print_template;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come first so mViewModel is set; the views are then bound, and
        // ServiceLocator fills type and mPrintTemplateItem before type is read below.
        AppComponent.builder().appModule(((App)mActivity.getApplication()).getAppComponent()).fragmentModule(new FragmentModule(this)).build().inject(this);
        unbinder = ButterKnife.bind(this,rootView);
        ServiceLocator.getInstance().inject(this);

        // The title shows edit for type 1 and add otherwise; the description hint is cleared only
        // when editing.
        if (type == 1) {
            showFragment(StatusBarStyle.light,com.brivitro.componentlib.R.string.settings_print_template_edit,-1,-1);
            etDesc.setHint("");
        } else {
            showFragment(StatusBarStyle.light,com.brivitro.componentlib.R.string.settings_print_template_add,-1,-1);
        }
        if (mPrintTemplateItem != null) {
            printTemplate = mPrintTemplateItem.getTemplateBean();
        }

        // A missing item, a missing bean or an empty name leaves the name field as it is laid out.
        String templateName = printTemplate == null ? null : printTemplate.getName();
        if (!TextUtils.isEmpty(templateName)){
            etTemplateName.setText(templateName);
        }

        // Previews the current date in the date field.
        tvDate.setText(DateUtil.formatDate(new Date(), true));       //打印日期

        // Size changes go through onSizeChecked, which keeps sizeType and the preview views in
        // step with the checked button.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> onSizeChecked(radioGroup,i) );
    }

    // 选中模板尺寸
    private void onSizeChecked(RadioGroup radioGroup, int i) {
        // Default size (1) previews the date and hides the barcode; large size (2) shows the
        // barcode and hides the date. Any other checked id leaves sizeType and the views
        // unchanged.
        if(i == R.id.rbSizeDefault){
            sizeType = 1;
            mIv_barCode.setVisibility(View.GONE);        //条形码
            mTxt_barCode.setVisibility(View.GONE);
            tvDate.setVisibility(View.VISIBLE);      //   日期打印
        }else if(i == R.id.rbSizeLarge){
            sizeType = 2;
            mIv_barCode.setVisibility(View.VISIBLE);
            mTxt_barCode.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.GONE);       //日期打印
        }
    }

    @Override
    public void onRetry3() {
        // Retry leaves the screen instead of reloading.
        popBack();
    }

    @Override
    public void showMessage(String message, String type) {
        ToastUtils.show(message);
    }

    @Override
    public void onTemplateUpdated(PrintTemplateBean templateBean) {
        // 更新当前的打印模板
        PrintTemplateItem ltt =  JsonUtils.fromJson(SpUtils.getString("PRINT_LADING_TEMPLATE"), PrintTemplateItem.class);
        // The template currently chosen for printing is stored as JSON under
        // "PRINT_LADING_TEMPLATE". The stored copy is replaced only when its bean id matches the
        // updated bean, so the selection keeps the edited name, size, description and QR code. A
        // missing entry, a missing bean or an empty id leaves storage untouched.
        if (ltt != null) {
            PrintTemplateBean bean = ltt.getTemplateBean();
            String id = bean != null && bean.getId() != null ? bean.getId() : null;
            if (!StringUtils.isEmpty(id) && id.equals(templateBean.getId())) {
                ltt.setTemplateBean(templateBean);
                SpUtils.putString("PRINT_LADING_TEMPLATE", JsonUtils.toJson(ltt));
            }
        }

        // The screen closes whether or not the stored template matched.
        popBack();
    }

    // 扫码、保存模板
    @OnClick({R.id.save, R.id.ivQrcode})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ivQrcode:         // 扫描二维码
                // Request code 1000 is the one onActivityResult checks to pick up the scanned
                // value.
                ScanActivity.startScanForResult(getLifecycleActivity(),1000,1092);
                break;
            case R.id.save:         //保存模板
                saveTemplate();
                break;
        }
    }

    // 保存模板
    public final void saveTemplate() {
        // Validation order is: trimmed name non-empty and at most 6 characters (a 7-character name
        // is rejected), then a scanned QR value, then a description that is non-empty and at most
        // 16 characters. Each failure shows its own toast and returns without saving.
        String name = etTemplateName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtils.show(com.brivitro.componentlib.R.string.settings_print_template_input_name);
            return;
        }
        if(name.length() > 6) {
            ToastUtils.show(com.brivitro.componentlib.R.string.settings_print_template_input_name_length_limit);
            return;
        }

        if (TextUtils.isEmpty(qrCodeValue)) {
            ToastUtils.show(com.brivitro.componentlib.R.string.settings_print_template_upload_qrcode);
            return;
        }

        // The description checks use the untrimmed text while the saved description is trimmed, so
        // "  abc  " passes with length 7 and is stored as "abc".
        if(TextUtils.isEmpty(etDesc.getText().toString())){
            ToastUtils.show(com.brivitro.componentlib.R.string.settings_print_template_inout_desc);
            return;
        }

        if(etDesc.getText().toString().length() > 16){
            ToastUtils.show(com.brivitro.componentlib.R.string.settings_print_template_inout_length_limit);
            return;
        }

        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        // Without a current user nothing is saved and no message is shown.
        if (user == null) return;

        PrintTemplateBean templateBean = new PrintTemplateBean(sizeType, name);
        templateBean.setDepotCode(user.getDepotCode());
        templateBean.setDesc(etDesc.getText().toString().trim());
        templateBean.setQrCode(qrCodeValue);

        // Only in edit mode is the original id copied, so the update names the existing template;
        // if printTemplate is null, the bean goes out without an id.
        if (type == 1) {                    // id值
            if (printTemplate != null) templateBean.setId(printTemplate.getId());
        }

        // Type 1 updates; every other value creates.
        if (type == 1) {                    // 编辑
            mViewModel.updateTemplate(templateBean);
        } else {
            mViewModel.createTemplate(templateBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1000 is taken; the "code_value" extra becomes
        // qrCodeValue and is rendered right away.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            qrCodeValue = data.getStringExtra("code_value");
            loadQrCode();
        }
    }


    @Override
    public void fillTemplate(PrintTemplateBean bean) {
        // A null description leaves the field's current text.
        etTemplateName.setText(bean.getName());
        if (bean.getDesc() != null) {
            etDesc.setText(bean.getDesc());
        }
        sizeType = bean.getSizeType();
        // Any sizeType other than 2 selects the default button; when the checked id changes, the
        // group listener also runs onSizeChecked, which updates the preview views.
        if (sizeType == 2) radioGroup.check(R.id.rbSizeLarge);
        else radioGroup.check(R.id.rbSizeDefault);

        // The bean's QR content replaces any earlier value and is rendered again, so saving after
        // a load needs no new scan.
        qrCodeValue = bean.getQrCode();
        loadQrCode();
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Relies on printTemplate having been set in initData; nothing loads when it is null, in
        // add mode, or when the id is empty.
        if (printTemplate == null) return;
        String id = printTemplate.getId();
        if (type == 1 && !TextUtils.isEmpty(id)) {
            mViewModel.loadTemplate(id);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A subscription from loadQrCode is disposed so its bitmap is not delivered to the image
        // view; the view model is released only when no QR load was ever subscribed.
        if (disposable != null) {
            disposable.dispose();   //   切断与下游的连接
        } else {
            mViewModel.release();
        }
        // Views are unbound last, after any pending QR image delivery is cut.
        unbinder.unbind();
    }

    // 显示二维码
    public final void loadQrCode() {
        // The bitmap is built on the io scheduler and set on the main thread. onSubscribe stores
        // the Disposable so onDestroyView can cancel it, and each call replaces the stored one.
        // Errors are ignored, which leaves the current image.
        Observable.<Bitmap>create(emitter -> generateQrBitmap(emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        ivQrcode.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void generateQrBitmap(ObservableEmitter emitter) throws Exception {
        // Encodes qrCodeValue at 50 dp converted to pixels, in color #333333, passing the launcher
        // icon bitmap to the encoder; it emits one bitmap and never signals completion.
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(),R.mipmap.ic_launcher);
        Bitmap code = QrCodeEncoder.createQrCode(qrCodeValue,ScreenUtils.dp2px(mActivity,50.0F),
                Color.parseColor("#333333"),bitmap);
        emitter.onNext(code);

    }

    /**
     * Holds the subscription of the latest loadQrCode call, or null if none has started.
     */
    public Disposable disposable;
}
