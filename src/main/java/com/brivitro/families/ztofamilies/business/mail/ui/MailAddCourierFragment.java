/*
 * Collects a courier application form and submits it, or shows an existing application when style
 * is 1. In that mode every picker ignores taps. onInit runs injection, then initData loads the
 * option arrays and starts a background thread that builds a province-city-district tree from
 * BaseInfoConfigDao, and initView binds the layout and wires the item pickers. Picker choices are
 * kept as indices plus display text, and on submit buildCourierBean validates each field in order
 * and maps the indices to numbers before CourierViewModel.submit. onBooleanResult reveals the
 * success views, onDataSuccess fills the form from a loaded application, and onDestroy clears both
 * view models.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AreaEntity;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.mail.widget.MailCourierInfoItem;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.ApplySuccessEvent;
import com.brivitro.families.ztofamilies.databinding.MailFragAddCourierBinding;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.AreaPickerBuilder;
import com.brivitro.families.ztofamilies.CourierViewModel;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ApplyStatusViewModel;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.OnOptionsSelectListener;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.AreaPickerView;
import com.brivitro.families.ztofamilies.MailDetailLauncher;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.BooleanCallback;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.DataCallback;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.res.widget.ListPopup;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;
import com.brivitro.sso.utils.SsoTokenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MailAddCourierFragment extends ZtoBaseFragment implements OnViewClickListener, BooleanCallback<Boolean>, DataCallback<MailCourierBean> {

    /**
     * Area table read by loadRegionData; this class never assigns it, so it has to be injected
     * before initData starts the background load.
     */
    public BaseInfoConfigDao mInfoConfigDao;
    public MailFragAddCourierBinding binding;
    /**
     * Picker data written once by the background thread in loadRegionData and read on the UI
     * thread. districts and cities are assigned before provinces, so a non-null provinces means
     * the other two are already set. Index i of provinces matches cities.get(i) and
     * districts.get(i).
     */
    public volatile List<String> provinces;
    public volatile List<List<String>> cities;
    public volatile List<List<List<String>>> districts;

    /**
     * Option labels loaded from resources in initData; quantityIndex and balanceTypeIndex point
     * into these arrays, and buildCourierBean turns those indices into numbers.
     */
    public String[] quantityOptions;
    /**
     * Holds the trimmed courier code from the last buildCourierBean call that reached that check;
     * the successAction click builds the detail URL from it, so it stays empty until then.
     */
    public String expressCode = "";
    public String[] balanceTypeOptions;
    /**
     * Both start at 0, matching the first labels that bindItemClicks puts on screen.
     */
    public int quantityIndex;
    public int balanceTypeIndex;

    /**
     * Neither view model is assigned in this class; submitApply, checkApplyStatus and onDestroy
     * rely on the injection in onInit having set them.
     */
    public CourierViewModel mVm;
    public ApplyStatusViewModel mDVm;

    /**
     * Filled from the fragment arguments; when empty, checkApplyStatus loads nothing.
     */
    @Autowired
    public String empNo;

    /**
     * 0 picks the add title and 1 the apply-detail title. A value of 1 also makes every picker tap
     * return early. Any other value leaves the title id at -1.
     */
    @Autowired
    public int style;

    /**
     * Must run before initView, because bindItemClicks reads element 0 of both arrays. The region
     * tree is built off the UI thread, and until it is done showRegionPicker returns without
     * showing anything.
     */
    public final void initData() {
        quantityOptions = getResources().getStringArray(R.array.mail_order_quantity);
        balanceTypeOptions = getResources().getStringArray(R.array.mail_balance_type);

        new Thread(() -> loadRegionData()).start();
    }

    public final void initView() {
        int title = -1;
        // title stays -1 when style is neither 0 nor 1.
        if (style == 0) {
            title = R.string.maili_add_courier_title;
        } else if (style == 1) {
            title = R.string.maili_add_courier_apply_detail_title;
        }

        dispatchEventSimple(StatusBarStyle.light, title, -1, -1);

        // Binds the already inflated rootView; binding must exist before bindItemClicks and before
        // any callback that touches it.
        binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(new DialogBinder<>(this));
        binding.setSelectMode(style);

        // This hint text also acts as the "nothing chosen" marker that buildCourierBean rejects.
        binding.itemExpressName.setMiddleText(activity.getString(R.string.account_info_addr_province_hint));
        bindItemClicks();
    }

    public final void bindItemClicks() {
        binding.itemPeriod.setEdtFocusable(false);

        binding.itemDayCount.setMiddleText(quantityOptions[0]);
        binding.itemDayCount.setEdtClickListener(new MailCourierInfoItem.EditClickListener() {
            @Override
            public void onClick() {
                // In style 1 the item shows its value but a tap opens no picker; the same check
                // guards the other two items and the matching ids in onViewClick.
                if (style == 1) {
                    return;
                }
                showQuantityPicker();
            }
        });
        binding.itemAccountWay.setMiddleText(balanceTypeOptions[0]);
        binding.itemAccountWay.setEdtClickListener(new MailCourierInfoItem.EditClickListener() {
            @Override
            public void onClick() {
                if (style == 1) {
                    return;
                }
                showBalanceTypePicker();
            }
        });
        binding.itemExpressName.setEdtClickListener(new MailCourierInfoItem.EditClickListener() {
            @Override
            public void onClick() {
                if (style == 1) {
                    return;
                }
                showRegionPicker();
            }
        });
    }

    /**
     * Scans the area list three levels deep. Entries with parentId -1 are provinces, their
     * children are cities, and a city's children are districts. Each province pass walks the whole
     * list, and each matching city walks it again. Results go into local lists and reach the
     * fields only at the end.
     */
    public final void loadRegionData() {
        List<AreaEntity> areas = mInfoConfigDao.getAreas();

        List<Long> privinceList = new ArrayList<>();

        List<String> provinces = new ArrayList<>();
        for (AreaEntity e : areas) {
            if (e.getParentId().equals(-1L)) {
                provinces.add(e.getName());
                privinceList.add(e.getId());
            }
        }

        int size = privinceList.size();
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> districts = new ArrayList<>();

        // Example: provinces [A, B, C] where B has no city with districts. At i=0, A's cities are
        // added (cities.size() becomes 1). At i=1, provinces index 1 (B) is removed. At i=2, C's
        // cities are added at index 1, leaving provinces [A, C] aligned with cities and districts.
        for (int i = 0; i < size; i++) {
            Long provinceId = privinceList.get(i);
            List<String> arrCity = new ArrayList<>();
            List<List<String>> arrDist = new ArrayList<>();
            for (AreaEntity e : areas) {
                Long parentId = e.getParentId();
                Logger.debug("TAG_edit", "provinceId: " + provinceId);

                if (parentId.equals(provinceId)) {
                    Logger.debug("TAG_edit", "parentId: " + parentId);

                    Long cityId = e.getId();

                    List<String> arrDi = new ArrayList<>();
                    for (AreaEntity entity : areas) {
                        if (entity.getParentId().equals(cityId)) {
                            Logger.debug("TAG_edit", "cityId: " + cityId);
                            arrDi.add(entity.getName());
                        }
                    }
                    // A city with no districts is left out of both, so arrDist lines up with
                    // arrCity.
                    if (arrDi.size() != 0) {
                        arrCity.add(e.getName());
                        arrDist.add(arrDi);
                    }
                }
            }
            // A province with no cities is left out of provinces, cities and districts alike.
            if (arrCity.size() != 0) {
                cities.add(arrCity);
                districts.add(arrDist);
            } else {
                // cities.size() is this province's position in the already compacted provinces
                // list, because every kept province added exactly one entry to cities.
                provinces.remove(cities.size());
            }

        }
        // provinces is assigned last, so a reader that sees it non-null also sees the other two
        // lists.
        this.districts = districts;
        this.cities = cities;
        this.provinces = provinces;
    }

    /**
     * Stops with a toast if the agreement box is unchecked. It then stops silently when
     * buildCourierBean returns null, because that method has already shown its own toast.
     */
    public final void submitApply() {
        if (!binding.checkBox.isChecked()) { //未勾选电子面单接入协议
            ToastUtils.show("请勾选电子面单协议");
            return;
        }
        MailCourierBean mailCourierBean = buildCourierBean();
        if (mailCourierBean == null) {
            return;
        }
        mVm.submit(mailCourierBean);
    }

    public final void checkApplyStatus() {
        // Called from onActivityCreated; skips the status load when empNo is empty.
        if (!StringUtils.isEmpty(empNo)) {
            mDVm.loadStatus(empNo);
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtils.show(errMsg);
    }

    /**
     * Builds a one-off list popup of balanceTypeOptions. A tap stores the position, shows the
     * chosen label and dismisses the popup; buildCourierBean later reads the stored index.
     */
    public final void showBalanceTypePicker() {

        ListPopup.Builder builder = new ListPopup.Builder(activity);
        List<String> lsOptions = Arrays.asList(balanceTypeOptions);
        builder.addItems(lsOptions);
        ListPopup popup = builder.create();

        popup.setListener(new ListPopup.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Logger.debug("MailAddCourierFragment", "onItemClick: 点击了第几个" + position);
                balanceTypeIndex = position;
                binding.itemAccountWay.setMiddleText(balanceTypeOptions[position]);
                popup.dismiss(true);
            }
        });
        popup.show();

    }

    /**
     * Same pattern as showBalanceTypePicker, for quantityOptions and quantityIndex.
     */
    public final void showQuantityPicker() {

        ListPopup.Builder builder = new ListPopup.Builder(activity);
        List<String> lsOptions = Arrays.asList(quantityOptions);
        builder.addItems(lsOptions);
        ListPopup popup = builder.create();

        popup.setListener(new ListPopup.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Logger.debug("MailAddCourierFragment", "onItemClick: 点击了第几个" + position);
                quantityIndex = position;
                binding.itemDayCount.setMiddleText(quantityOptions[position]);
                popup.dismiss(true);
            }
        });
        popup.show();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        checkApplyStatus();
    }


    /**
     * 选择地区
     */
    public void showRegionPicker() {

        // Does nothing until the regions are loaded and every level has at least one entry.
        if (provinces == null || provinces.size() == 0 || cities.size() == 0 || districts.size() == 0) {
            return;
        }

        KeyboardUtils.hide(activity);
        // The listener below indexes these local references with the positions the picker reports.
        List<String> lsProvinces = provinces;
        List<List<String>> lsCities = cities;
        List<List<List<String>>> lsDistricts = districts;

        OnOptionsSelectListener listener = new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String item = lsProvinces.get(options1)
                        + "-" + lsCities.get(options1).get(options2)
                        + "-" + lsDistricts.get(options1).get(options2).get(options3);
                binding.itemExpressName.setMiddleText(item);
            }

        };

        AreaPickerBuilder builder = new AreaPickerBuilder(activity, listener);
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setTitleText("城市选择");
        builder.setTitleSize(18); //标题文字大小
        builder.setContentSize(20); //内容文字大小

        builder.setCyclic(false); //是否循环滚动
        builder.setSubmitColor(ContextCompat.getColor(activity, R.color.color_title)); //确定按钮文字颜色
        builder.setCancelColor(ContextCompat.getColor(activity, R.color.color_title)); //取消按钮文字颜色
        builder.setBackgroundColor(Color.WHITE); //滚轮背景颜色
        builder.setLinkage(false); //改变滚轮之间的联动
        builder.setCancelable(false); //触摸外部取消

        // The picker is attached to the activity's content view.
        ViewGroup viewContainer = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        builder.setDecorView(viewContainer);
        builder.setOutsideDismissible(true);

        AreaPickerView pickerView = builder.build();
        // The three lists line up by index, as loadRegionData guarantees, so each wheel position
        // maps to the right sublist.
        pickerView.setData(provinces, cities, districts);
        pickerView.show();
    }


    @Override
    public void onBooleanResult(Boolean data) {
        if (data) {
            binding.getRoot().findViewById(R.id.successLayout).setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.successTitle).setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.successTip).setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.successDesc).setVisibility(View.VISIBLE);
            binding.labelB.setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.submitLayout).setVisibility(View.GONE);
            EventBusHelper.getInstance().post(new ApplySuccessEvent());
        }
    }

    @Override
    public void onDataSuccess(MailCourierBean data) {
        // A null result leaves whatever the form was already bound to.
        if (data != null) {
            binding.setCourier(data);
        }
    }

    /**
     * Checks the fields in screen order and returns null at the first problem after showing a
     * toast, so one submit shows at most one message. Both mobiles must be non-empty and pass
     * BillCodeValidator.isMobilePhone. The depot is the only text field taken without a check.
     */
    public final MailCourierBean buildCourierBean() {
        MailCourierBean mailCourierBean = new MailCourierBean();

        String strExpressName = binding.itemExpress.getMiddleText().trim();
        if (StringUtils.isEmpty(strExpressName)) {
            ToastUtils.show("请输入快递员姓名");
            return null;
        }
        mailCourierBean.setExpressName(strExpressName);
        String strExpressMobile = binding.itemExpressMobile.getMiddleText().trim();
        if (StringUtils.isEmpty(strExpressMobile) || !BillCodeValidator.isMobilePhone(strExpressMobile)) {
            ToastUtils.show("请输入合法快递员手机号");
            return null;
        }
        mailCourierBean.setExpressMobile(strExpressMobile);
        expressCode = binding.itemExpressCode.getMiddleText().trim();
        if (StringUtils.isEmpty(expressCode)) {
            ToastUtils.show("请输入快递员工号");
            return null;
        }
        mailCourierBean.setExpressCode(expressCode);
        String strSite = binding.itemSiteName.getMiddleText().trim();
        if (StringUtils.isEmpty(strSite)) {
            ToastUtils.show("请输入快递员所属网点名称");
            return null;
        }
        mailCourierBean.setSiteName(strSite);
        String strAdminName = binding.itemAdminName.getMiddleText().trim();
        if (StringUtils.isEmpty(strAdminName)) {
            ToastUtils.show("请输入申请人姓名");
            return null;
        }
        mailCourierBean.setAdminName(strAdminName);
        String strAdminMobile = binding.itemAdminMobile.getMiddleText().trim();
        if (StringUtils.isEmpty(strAdminMobile) || !BillCodeValidator.isMobilePhone(strAdminMobile)) {
            ToastUtils.show("请输入合法申请人手机号");
            return null;
        }
        mailCourierBean.setAdminMobile(strAdminMobile);
        String strIdCode = binding.itemIdentify.getMiddleText().trim();
        if (StringUtils.isEmpty(strIdCode)) {
            ToastUtils.show("请输入申请人身份证号码");
            return null;
        }
        mailCourierBean.setIdentifyCode(strIdCode);
        String strAddRegion = binding.itemExpressName.getMiddleText().trim();
        // A region text equal to the hint means no region has been picked.
        if (StringUtils.isEmpty(strAddRegion) || strAddRegion.equals(activity.getString(R.string.account_info_addr_province_hint))) {
            ToastUtils.show("请选择省市区地址");
            return null;
        }
        String[] array = strAddRegion.split("-");
        // A region that does not split into exactly three parts, for example a name that itself
        // contains "-", passes validation but leaves province, city and district unset on the
        // bean.
        if (array.length == 3) {
            mailCourierBean.setAdminProvince(array[0]);
            mailCourierBean.setAdminCity(array[1]);
            mailCourierBean.setAdminDist(array[2]);
        }
        String strAddDetail = binding.itemAdminAddress.getMiddleText().trim();
        if (StringUtils.isEmpty(strAddDetail)) {
            ToastUtils.show("请填写详细地址");
            return null;
        }
        mailCourierBean.setAdminAddress(strAddDetail);
        String strDepot = binding.itemDepot.getMiddleText().trim();
        mailCourierBean.setDepotName(strDepot);
        int dayLimit = 50;
        // Maps the picker index to a daily count: 0→50, 1→100, 2→200, 3→500, 4→1000; any other
        // index keeps the default of 50.
        switch (quantityIndex) {
            case 0:
                dayLimit = 50;
                break;
            case 1:
                dayLimit = 100;
                break;
            case 2:
                dayLimit = 200;
                break;
            case 3:
                dayLimit = 500;
                break;
            case 4:
                dayLimit = 1000;
                break;
        }
        mailCourierBean.setDayCount(dayLimit);
        // Index 1 gives 10; index 0 and any other index give 20.
        int balanceType = 20;
        if (balanceTypeIndex == 0) {
            balanceType = 20;
        } else if (balanceTypeIndex == 1) {
            balanceType = 10;
        }
        mailCourierBean.setAccountWay(balanceType);
        mailCourierBean.setCompanyCode("ZTO");
        return mailCourierBean;
    }

    @Override
    public void onFailure(String errMsg, String errCode) {
        ToastUtils.show(errMsg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.mail_frag_add_courier;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Both injection steps run before initData and initView, which use style, mInfoConfigDao
        // and the view models that this class never assigns itself.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(MailAddCourierFragment.this))
                .build()
                .inject(MailAddCourierFragment.this);


        StatusBarUtils.fitContentView(activity.findViewById(android.R.id.content));
        initData();
        initView();
    }

    @Override
    public void onViewClick(View view) {
        // Routes layout clicks by view id. In style 1 the three picker ids are blocked here, just
        // as in the item listeners.
        switch (view.getId()) {
            case R.id.tvThirdParty:
                onRightClick();
                break;
            case R.id.ll_quantity://订单量
                Logger.debug("MailAddCourierFragment", "onViewClick: ----订单量------");
                if (style == 1) {
                    return;
                }
                showQuantityPicker();
                break;
            case R.id.ll_balance_type://结算方式
                Logger.debug("MailAddCourierFragment", "onViewClick: ----结算方式------");
                if (style == 1) {
                    return;
                }
                showBalanceTypePicker();
                break;
            case R.id.ll_sign:
                if (style == 1) {
                    return;
                }
                showRegionPicker();
                break;
            case R.id.tv_submit://提交申请
                submitApply();
                break;
            case R.id.mail_courier_agreement_link:
                // Opens the agreement page in the web activity, after appendUnionId has been
                // applied to the URL.
                ZtoWebActivity.startWithUrl(activity, SsoTokenUtil.getInstance(App.getContext()).
                        appendUnionId(UrlConstants.MAIL_WEB_URL));
                break;
            case R.id.successAction:
                // Uses expressCode from the last buildCourierBean call, so the detail page is
                // keyed by the courier code that was entered for submission.
                MailDetailLauncher launcher = new MailDetailLauncher();
                launcher.launch(this, launcher.buildUrl(expressCode));
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewClick(View view, Object data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(); both view models come from injection and are released
        // here.
        mVm.clear();
        mDVm.clear();
    }
}
