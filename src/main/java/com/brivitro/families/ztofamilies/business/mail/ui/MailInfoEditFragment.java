/*
 * Screen for editing a mail order's sender, receiver, weight, fee and item type, then saving it or
 * saving and printing it. The order is loaded by _id through the inherited detail view model, and
 * onOrderLoaded keeps it in orderInfo. orderInfo also holds the province, city and district chosen
 * in the area picker, while typed fields are read from binding2 when the request is built. A save
 * or print click validates the form and passes the request to mEditVm. When onDeviceChecked
 * arrives, it either submits the print or reloads the detail, depending on printAfterSave. The
 * three-level area lists are built on a background thread and read by the picker.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.AreaEntity;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.mail.dialog.MailInputGoodTypeDialog;
import com.brivitro.families.ztofamilies.databinding.MailFragMailEditBinding;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.AreaPickerBuilder;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.MailEditViewModel;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.ConfigSelectDialog;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.OnOptionsSelectListener;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.AreaPickerView;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.MailEditView;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.marketdomin.entity.request.mail.MailInfoEditReq;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;
import com.brivitro.marketdomin.entity.result.mail.MailerBean;

import java.util.ArrayList;
import java.util.List;

public class MailInfoEditFragment extends MailDetailFragment implements MailEditView<Object> {

    /**
     * Receives the save request built by submitEdit; cleared in onDestroy.
     */
    public MailEditViewModel mEditVm;
    /**
     * Source of the flat area list that buildAreaTree turns into nested picker data.
     */
    public BaseInfoConfigDao mInfoConfigDao;
    /**
     * Null until initView binds it, so every handler that reads the form relies on initView having
     * run.
     */
    public MailFragMailEditBinding binding2;
    /**
     * Null until an order arrives; picker choices overwrite its region names and ids, and
     * buildEditRequest copies them from here.
     */
    public MailInfoResultBean orderInfo;
    @Autowired
    public long _id;
    @Autowired
    public MailerBean mMailerBean;
    /**
     * Set by the print click before saving so that the next onDeviceChecked prints; cleared by a
     * request error or once printing is submitted.
     */
    public boolean printAfterSave = false;
    /**
     * Written by the background thread after cities and districts, so a reader who sees a non-null
     * value also sees the other two lists assigned.
     */
    public volatile List<AreaEntity> provinces;
    /**
     * Parallel to provinces: cities.get(i) holds the cities of provinces.get(i), and
     * districts.get(i).get(j) holds the districts of cities.get(i).get(j).
     */
    public List<List<AreaEntity>> cities;
    public List<List<List<AreaEntity>>> districts;

    @Override
    public int getLayoutId() {
        return R.layout.mail_frag_mail_edit;
    }

    /**
     * Besides reporting the error, clears the loading shown by applyDialogConfig and drops a
     * pending print so a failed save never triggers one later.
     */
    @Override
    public void onRequestError(String error, String errorCode) {
        ToastUtils.show(error, activity);
        dialogManager.dismissLoading();
        printAfterSave = false;
    }

    @Override
    public void onItemClick(View view, Object result) {
    }

    @Override
    public void loadOrderDetail() {
        mDetailVm.loadOrder(_id);
    }

    /**
     * Needs both a loaded order and an injected mailer; with no mailer it returns without any
     * message.
     */
    @Override
    public void submitPrint() {
        if (orderInfo == null) {
            ToastUtils.show("请选择需要打印的订单", getLifecycleActivity());
            return;
        }
        if (mMailerBean != null) {
            mDetailVm.submitPrintOrder(_id, mMailerBean.getName(), mMailerBean.getCode(), mMailerBean.getSourceFlag());
        }
    }

    /**
     * 应用弹窗配置
     */
    public final void applyDialogConfig() {
        DialogConfig config = DialogConfigManager.getInstance().getConfig();
        dialogManager.showLoading(config);
    }

    @Override
    public void onFail(String msg, String errorCode) {
        ToastUtils.show(msg, activity);
    }


    @Override
    public void onDeviceChecked(Boolean ready) {
        dialogManager.dismissLoading();
        postRefreshEvents(ready);
        // The flag is cleared after use, so later callbacks reload the detail instead of printing
        // again.
        if (printAfterSave) {
            submitPrint();
            printAfterSave = false;
        } else {
            reloadDetail();
        }
    }

    /**
     * Returns null when no order is loaded or a check fails, after showing a toast for the
     * failure. Weight and fee are parsed before the text checks. Empty text means 0.0, so "" gives
     * 0.0, "1.5" gives 1.5, and "abc" shows a toast and returns null.
     */
    public final MailInfoEditReq buildEditRequest() {
        if (orderInfo == null) return null;
        String sendMan = binding2.sendManEdit.getText().toString().trim();
        String sendManMobile = binding2.sendManMobileEdit.getText().toString().trim();
        String sendManAddress = binding2.newSendAddressEdit.getText().toString().trim();
        String recMan = binding2.recManEdit.getText().toString().trim();
        String recManMobile = binding2.recManMobileEdit.getText().toString().trim();
        String recAddress = binding2.sendAddressEdit.getText().toString().trim();
        String weightStr = binding2.weightEdit.getText().toString();
        double weight = 0.0;
        if (!StringUtils.isEmpty(weightStr)) {
            try {
                weight = Double.parseDouble(weightStr);
            } catch (NumberFormatException e) {
                showValidationError("请输入正确的重量");
                return null;
            }
        }
        String feeStr = binding2.feeEditText.getText().toString();
        double userFee = 0.0;
        if (!StringUtils.isEmpty(feeStr)) {
            try {
                userFee = Double.parseDouble(feeStr);
            } catch (NumberFormatException e) {
                showValidationError("请输入正确的费用");
                return null;
            }
        }
        String items = binding2.itemsText.getText().toString();

        if (StringUtils.isEmpty(sendMan)) {
            showValidationError("请输入寄件人姓名");
            return null;
        }
        if (StringUtils.isEmpty(sendManMobile)) {
            showValidationError("请输入寄件人电话");
            return null;
        }
        // The region must already carry a province id, either from the loaded order or from the
        // picker, and the street text must be non-empty.
        if (StringUtils.isEmpty(orderInfo.getSendProvId()) || StringUtils.isEmpty(sendManAddress)) {
            showValidationError("请选择寄件人地址");
            return null;
        }
        if (StringUtils.isEmpty(recMan)) {
            showValidationError("请输入收件人姓名");
            return null;
        }
        if (StringUtils.isEmpty(recManMobile)) {
            showValidationError("请输入收件人电话");
            return null;
        }

        if (StringUtils.isEmpty(orderInfo.getRecProvId()) || StringUtils.isEmpty(recAddress)) {
            showValidationError("请选择收件人地址");
            return null;
        }
        MailInfoEditReq req = new MailInfoEditReq();
        req.setSendMan(sendMan);
        req.setSendManMobile(sendManMobile);
        // Region names and ids come from orderInfo, not from the text fields, so only picker
        // choices or the loaded order can change them.
        req.setSendProv(orderInfo.getSendProv());
        req.setSendProvId(orderInfo.getSendProvId());
        req.setSendCity(orderInfo.getSendCity());
        req.setSendCityId(orderInfo.getSendCityId());
        req.setSendDist(orderInfo.getSendDist());
        req.setSendDistId(orderInfo.getSendDistId());
        req.setSendAddress(sendManAddress);
        req.setRecMan(recMan);
        req.setRecManMobile(recManMobile);
        req.setRecProv(orderInfo.getRecProv());
        req.setRecProvId(orderInfo.getRecProvId());
        req.setRecCity(orderInfo.getRecCity());
        req.setRecCityId(orderInfo.getRecCityId());
        req.setRecDist(orderInfo.getRecDist());
        req.setRecDistId(orderInfo.getRecDistId());
        req.setRecAddress(recAddress);
        req.setUserFee(userFee);
        req.setWeight(weight);
        req.setItems(items);
        return req;
    }

    public final void reloadDetail() {
        loadOrderDetail();
    }

    /**
     * Provinces are the entries whose parent id is -1. A city is kept only if it has at least one
     * district, and a province only if it keeps at least one city, which keeps the three lists
     * aligned by index. The results are built in locals and assigned at the end, so the picker
     * never sees half-built lists.
     */
    public final void buildAreaTree() {
        // 查找所有的地址
        List<AreaEntity> allArea = mInfoConfigDao.getAllAreas();
        List<AreaEntity> provinces = new ArrayList<>();
        for (AreaEntity area : allArea) {
            if (area.getParentId() == -1) {
                provinces.add(area);
            }
        }
        int provinceNum = provinces.size();
        List<List<AreaEntity>> cities = new ArrayList<>();
        List<List<List<AreaEntity>>> districts = new ArrayList<>();
        for (int provinceIndex = 0; provinceIndex < provinceNum; provinceIndex++) {
            // 省的id
            final Long provinceId = provinces.get(provinceIndex).getId();
            List<AreaEntity> items1 = new ArrayList<>();
            List<List<AreaEntity>> items2 = new ArrayList<>();
            for (AreaEntity area : allArea) {
                // 查找该省下的市
                Long parentId = area.getParentId();
                Logger.d("TAG_edit", "provinceId: " + provinceId);
                // Ids are Long objects, so equals compares values where == would compare
                // references.
                if (parentId.equals(provinceId)) {
                    Logger.d("TAG_edit", "parentId: " + parentId);
                    // 市的id
                    final Long cityId = area.getId();
                    List<AreaEntity> districtList = new ArrayList<>();
                    for (AreaEntity area2 : allArea) {
                        if (area2.getParentId().equals(cityId)) {
                            Logger.d("TAG_edit", "cityId: " + cityId);
                            districtList.add(area2);
                        }
                    }
                    // 封装区县数据
                    if (districtList.size() != 0) {
                        items1.add(area);
                        items2.add(districtList);
                    }
                }
            }
            // 省级联市数据，市级联区县数据
            if (items1.size() != 0) {
                cities.add(items1);
                districts.add(items2);
            } else {
                // Removing shifts later provinces down one slot, so the index steps back to
                // recheck that slot and the bound shrinks. With A, B, C and B empty, index 1
                // removes B, then C is checked at index 1 and the count goes from 3 to 2.
                provinces.remove(provinceIndex);
                provinceIndex--;
                provinceNum--;
            }
        }
        // provinces is assigned last so its volatile write publishes the other two lists with it.
        this.cities = cities;
        this.districts = districts;
        this.provinces = provinces;
    }

    public final void submitEdit() {
        MailInfoEditReq req = buildEditRequest();
        if (req == null) return;
        // The request carries the loaded order's id, which the edit form does not hold.
        if (orderInfo == null) return;
        req.setId(orderInfo.getId());
        mEditVm.saveEdit(req);
    }

    public final void showValidationError(String error) {
        // Empty messages are ignored, so no blank toast appears.
        if (StringUtils.isEmpty(error)) return;
        ToastUtils.showToast(error);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_send_area:
                showAreaPicker(false);
                break;
            case R.id.tv_select_rec_area:
                showAreaPicker(true);
                break;
            // A connected printer is looked up by the MAC saved under the current-device key. The
            // flag must be set before submitEdit so that the callback arriving after the save
            // prints; without a connection, a connect prompt is shown instead.
            case R.id.iv_submit_print:
                // 提交打印
                String mac = SpHelper.getString("CURR_DEVICE_MAC");
                if (DeviceManager.getInstance().isConnected(mac)) {
                    printAfterSave = true;
                    applyDialogConfig();
                    submitEdit();
                } else {
                    showConnectDeviceDialog();
                }
                break;
            case R.id.iv_submit_save:
                applyDialogConfig();
                submitEdit();
                break;
            case R.id.btn_select_good_type:
                // 选择物品类型
                showGoodTypePicker();
                break;
        }
    }

    /**
     * Returns silently until the background build has published non-empty lists, so an early tap
     * does nothing. isRec selects the receiver fields, otherwise the sender fields are set.
     */
    public void showAreaPicker(final boolean isRec) {
        if (provinces == null || provinces.size() == 0) return;
        if (cities.size() == 0) return;
        if (districts.size() == 0) return;

        KeyboardUtils.hideKeyboard(activity);
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three option indexes address the parallel lists; the names are joined with
                // no separator for the label.
                AreaEntity province = provinces.get(options1);
                AreaEntity city = cities.get(options1).get(options2);
                AreaEntity district = districts.get(options1).get(options2).get(options3);

                StringBuilder builder = new StringBuilder();
                builder.append(province.getName())
                        .append(city.getName())
                        .append(district.getName());
                String info = builder.toString();
                if (isRec) {
                    binding2.recAddressText.setText(info);
                    orderInfo.setRecProv(province.getName());
                    // Ids are stored as strings because buildEditRequest checks them with
                    // StringUtils.isEmpty and copies them as they are.
                    orderInfo.setRecProvId(String.valueOf(province.getId()));
                    orderInfo.setRecCity(city.getName());
                    orderInfo.setRecCityId(String.valueOf(city.getId()));
                    orderInfo.setRecDist(district.getName());
                    orderInfo.setRecDistId(String.valueOf(district.getId()));

                } else {
                    binding2.sendAddressText.setText(info);
                    orderInfo.setSendProv(province.getName());
                    orderInfo.setSendProvId(String.valueOf(province.getId()));
                    orderInfo.setSendCity(city.getName());
                    orderInfo.setSendCityId(String.valueOf(city.getId()));
                    orderInfo.setSendDist(district.getName());
                    orderInfo.setSendDistId(String.valueOf(district.getId()));
                }
            }
        };
        AreaPickerBuilder areaPickerBuilder = new AreaPickerBuilder(activity, listener);
        areaPickerBuilder
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("城市选择")
                .setTextSize(18)
                .setTitleSize(20)
                .setCyclic(false)
                .setCancelColor(ContextCompat.getColor(activity, R.color.common_text_color))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.common_text_color))
                .setSelectedPosition(-1)
                .setLinkage(false)
                .setCanceledOnTouchOutside(false);
        areaPickerBuilder.setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        areaPickerBuilder.setShowDialog(true);
        AreaPickerView areaPickerView = areaPickerBuilder.build();
        // The lists passed here must stay index-aligned, as buildAreaTree guarantees.
        areaPickerView.setData(provinces, cities, districts);
        areaPickerView.show();
    }

    /**
     * Offers six fixed item types with the first preselected and only one selectable. Choosing the
     * last option opens free text input, while any other choice is written straight into the items
     * field.
     */
    public final void showGoodTypePicker() {
        List<BaseInfoConfigEntity> items = new ArrayList<>();
        BaseInfoConfigEntity item1 = new BaseInfoConfigEntity();
        item1.setName("文件");
        BaseInfoConfigEntity item2 = new BaseInfoConfigEntity();
        item2.setName("数码产品");
        BaseInfoConfigEntity item3 = new BaseInfoConfigEntity();
        item3.setName("生活用品");
        BaseInfoConfigEntity item4 = new BaseInfoConfigEntity();
        item4.setName("服饰");
        BaseInfoConfigEntity item5 = new BaseInfoConfigEntity();
        item5.setName("食品");
        BaseInfoConfigEntity item6 = new BaseInfoConfigEntity();
        item6.setName("其他");
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        items.add(item5);
        items.add(item6);
        final ConfigSelectDialog dialog = new ConfigSelectDialog(activity, items);
        dialog.setSelected(new String[]{"文件"});
        dialog.setMaxSelect(1);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BaseInfoConfigEntity> selectedItems = dialog.getSelectedConfigs();
                if (selectedItems.size() > 0) {
                    String type = selectedItems.get(0).getName();
                    if (StringUtils.isEmpty(type)) return;
                    if (type.equals("其他")) {
                        openGoodTypeInput();
                    } else {
                        binding2.itemsText.setText(type);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 物品类型输入
     */
    public final void openGoodTypeInput() {
        final MailInputGoodTypeDialog dialog = new MailInputGoodTypeDialog(activity);
        dialog.setListener(new MailInputGoodTypeDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String type) {
                if (!StringUtils.isEmpty(type)) {
                    binding2.itemsText.setText(type);
                }
            }
        });
        dialog.show();
    }

    /**
     * The area tree is built off the main thread because its nested scans go over the full area
     * list for every province and city.
     */
    @Override
    public void initData() {
        super.initData();
        // 在后台线程构建省市区数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                buildAreaTree();
            }
        }).start();
    }


    /**
     * The handler wraps this fragment so that layout clicks reach onViewClick; binding2 must exist
     * before any order arrives.
     */
    @Override
    public void initView() {
        dispatchEventSimple(StatusBarStyle.light, R.string.mail_edit_info_title, -1, -1);
        setStatusBarColor(R.color.common_white);
        binding2 = DataBindingUtil.bind(rootView);
        binding2.setHandler(new DialogBinder<>(this));
    }

    @Override
    public void onOrderLoaded(MailInfoResultBean mailInfoResultBean) {
        // A null result keeps the previous order and form.
        if (mailInfoResultBean == null) {
            return;
        }
        Logger.d("TAG", "updateDetail: " + mailInfoResultBean.getRecMan());
        orderInfo = mailInfoResultBean;
        binding2.setBean(mailInfoResultBean);
        // The second button stays grey and unclickable when no mailer was passed in.
        binding2.secondButton.setBackgroundResource(mMailerBean == null ? R.color.color_grey : R.color.color_app);
        binding2.secondButton.setClickable(mMailerBean != null);
    }

    @Override
    public void onFragmentInit(Bundle savedInstanceState) {
        // Both injections run before initData, because its background thread reads mInfoConfigDao
        // and the view models must be ready before any load or save.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.builder().appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this)).build().inject(this);
        StatusBarUtils.fitContentView(activity.findViewById(android.R.id.content));
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEditVm.clear();
    }


    @Override
    public void onPrinted(Boolean isPrinted) {
        super.onPrinted(isPrinted);
        // After printing, the detail is reloaded so the form shows the order's latest state.
        reloadDetail();
    }
}
