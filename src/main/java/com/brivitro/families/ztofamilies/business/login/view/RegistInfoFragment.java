/*
 * Collects store details for a registration step: region, street, station type, business hours and
 * a located position. Each picker and callback fills the shared mViewModel.request, which
 * submitRegistration sends through the injected RegistPresenter. The presenter loads provinces and
 * streets and replies through the RegistViewCallback methods. onProvincesLoaded turns the province
 * tree into three index-aligned lists that both the area picker and the name lookup read by
 * position. Position comes from the Baidu LocationClient or from a cached H5 map result read in
 * onResume. Several pickers share the single areaPicker field, so only the most recently built one
 * is reachable.
 */
package com.brivitro.families.ztofamilies.business.login.view;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannelia.base.ui.fragment.BaseFragment;
import com.lannelia.pickerview.builder.OptionsPickerBuilder;
import com.lannelia.pickerview.listener.OnOptionsSelectListener;
import com.lannelia.pickerview.view.OptionsPickerView;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.login.adapter.RegistStationTypeAdapter;
import com.brivitro.families.ztofamilies.business.login.bean.H5LocationBean;
import com.brivitro.families.ztofamilies.business.login.presenter.RegistViewModel;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.databinding.FragmentRegistInfoBinding;
import com.brivitro.families.ztofamilies.StreetPickerDialog;
import com.brivitro.families.ztofamilies.RegistViewCallback;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.RegistPresenter;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.PermissionManager;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.request.RegistInfoRequ;
import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;
import com.brivitro.sso.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * initView wires views to this fragment; onClick dispatches by view id, and each picker writes its
 * choice into mViewModel.request and mirrors it into a bound text view.
 */
public class RegistInfoFragment extends BaseFragment<FragmentRegistInfoBinding, RegistViewModel> implements RegistViewCallback<Object>, View.OnClickListener {
    public RegistStationTypeAdapter stationTypeAdapter;
    public RecyclerView recyclerView;
    /**
     * Zero-padded labels filled by initTimeOptions; picker wheel indexes map straight onto these
     * entries, so hour index 8 is "08".
     */
    public List<String> hourOptions = new ArrayList<>();
    public List<String> minuteOptions = new ArrayList<>();
    /**
     * Streets of the currently chosen district, set by onStreetsLoaded; null until the first load,
     * which showStreetPicker checks before opening.
     */
    public List<GetBaseAreaListResult> areaList;

    // 返回最后一个匹配项的下标，空元素也视为匹配
    private static class AreaIndexList<T> extends ArrayList<T> {

        @Override
        public int indexOf(@Nullable Object o) {
            // Starts at -1 and the loop never breaks, so with matches at positions 1 and 4 the
            // result is 4, and with no match it stays -1.
            int index = -1;
            for (int i1 = 0; i1 < this.size(); i1++) {
                // Each element is cast to GetBaseAreaListResult and asked to compare itself with
                // the argument, so a lookup by a name string depends on how that class's equals
                // treats a String.
                if (this.get(i1) == null || ((GetBaseAreaListResult) this.get(i1)).equals(o)) {
                    index = i1;
                }
            }
            return index;
        }
    }

    // 比较时调用元素自身的 equals
    private static class ChildIndexList<T> extends ArrayList<T> {

        @Override
        public int indexOf(@Nullable Object o) {
            // Returns the first position that matches, or -1; a null argument searches for the
            // first null element instead of calling equals.
            int index = 0;
            if (o == null) {
                for (; index < this.size(); index++) {
                    if (this.get(index) == null) {
                        return index;
                    }
                }
            } else {
                for (; index < this.size(); index++) {
                    if (this.get(index).equals(o)) {
                        return index;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Backed by AreaIndexList so applyAreaByNames can find a province by its name; buildAreaIndex
     * reassigns this field to whatever list it is given.
     */
    public List<GetBaseAreaListResult> provinces = new AreaIndexList<>();
    /**
     * cities.get(p) holds the cities of provinces.get(p), and districts.get(p).get(c) holds the
     * districts of that city; the three lists must stay index-aligned for the picker and for
     * areaSelectListener.
     */
    public ArrayList<ArrayList<GetBaseAreaListResult.ChildrenBeanX>> cities = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean>>> districts = new ArrayList<>();
    /**
     * Receives the chosen indexes both from the area picker and from applyAreaByNames; only the
     * four-index overload does any work.
     */
    public OnOptionsSelectListener areaSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, int option4, View v) {
            // Indexes are read straight from the aligned lists, so (2, 0, 5) picks the sixth
            // district of the first city of the third province.
            GetBaseAreaListResult province = provinces.get(options1);
            GetBaseAreaListResult.ChildrenBeanX city = cities.get(options1).get(options2);
            GetBaseAreaListResult.ChildrenBeanX.ChildrenBean district = districts.get(options1).get(options2).get(options3);

            // Display names come from each bean's toString and ids from getValue, turned into
            // strings by concatenation.
            mViewModel.request.setProv(province.toString());
            mViewModel.request.setCity(city.toString());
            mViewModel.request.setDist(district.toString());
            mViewModel.request.setProvId(province.getValue() + "");
            mViewModel.request.setCityId(city.getValue() + "");
            mViewModel.request.setDistId(district.getValue() + "");

            mDataBinding.sendCodeText.setText(String.format("%1$s - %2$s - %3$s", province, city, district));
            // Street choices depend on the district id stored just above, so the street reload
            // must come after setDistId.
            loadStreets();
            mRegisterViewModel.updateArea(province.toString(), city.toString(), district.toString());
        }
    };

    public OptionsPickerView areaPicker;
    public LocationClient locationClient;
    public LocationClientOption locationOption;
    public WebView webView;
    public String savedProvince;
    @Inject
    public RegistPresenter mRegisterViewModel;

    @Override
    public void initView() {
        // Injection has to run first because mRegisterViewModel is used right after it.
        ComponentBuilder.builder()
                .appComponent(((App) getLifecycleActivity().getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        mDataBinding.hintText.setOnClickListener(this);
        mDataBinding.clearNameIcon.setOnClickListener(this);
        mDataBinding.togglePasswordIcon.setOnClickListener(this);
        mDataBinding.errorText.setOnClickListener(this);
        mDataBinding.clearEmailIcon.setOnClickListener(this);
        mDataBinding.sendCodeText.setOnClickListener(this);
        mDataBinding.passwordEdit.setOnClickListener(this);
        mDataBinding.clearPhoneIcon.setOnClickListener(this);
        mDataBinding.titleText.setOnClickListener(this);
        mDataBinding.logoImage.setOnClickListener(this);

        // Provinces arrive later through onProvincesLoaded; until then provinces is empty, and
        // tapping the area text only retries the load.
        mRegisterViewModel.loadProvinces();
        mRegisterViewModel.loadDefaults();
        // mViewModel.province carries the longitude and mViewModel.street the latitude. A -1 from
        // DeviceUtil is stored as an empty string, which onClick treats as no position.
        mViewModel.province.setValue(DeviceUtil.getLongitude() == -1 ? "" : DeviceUtil.getLongitude().toString());
        mViewModel.street.setValue(DeviceUtil.getLatitude() == -1 ? "" : DeviceUtil.getLatitude().toString());
        // With no permissions reported, a hint is shown and a permission request is posted;
        // otherwise the title just prompts for a located address.
        if (DeviceUtil.getPermissions().isEmpty()) {
            mDataBinding.titleText.setHint("当前未授权地理位置，授权后定位更加准确");
            locateWithPermission();
        } else {
            mDataBinding.titleText.setText("请选择定位地址");
        }
        webView = mDataBinding.agreementWeb;
        WebSettings webSettings = webView.getSettings();
        // The map preview page runs with JavaScript on, and LOAD_NO_CACHE makes the WebView fetch
        // it from the network rather than from its cache.
        webSettings.setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Location starts whichever permission branch ran above.
        startLocation();
    }

    public final void locateWithPermission() {
        // Posts the permission request to the main thread instead of running it inline.
        AndroidSchedulers.mainThread().scheduleDirect(this::requestLocatePermission);
    }

    private void requestLocatePermission() {
        // Coarse and fine location plus phone state are asked for together; the outcome goes to
        // onLocationPermissionResult.
        PermissionManager.getInstance().requestPermissions(getLifecycleActivity(), this::onLocationPermissionResult, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * On a grant, location starts only if provinces are already loaded, because the location
     * callback matches its names against those lists and would find nothing while they are empty.
     */
    private void onLocatePermissionResult(boolean result) {
        if (result) {
            mViewModel.mToastMessage.setValue("正在获取当前位置");
            if (!provinces.isEmpty()) {
                startLocation();
            }
        } else {
            ToastUtils.show("需打开手机定位，唤起手机定位！");
        }
    }

    public final void startLocation() {
        // The option object is created once and kept until onDestroyView clears it.
        if (locationOption == null) {
            locationOption = new LocationClientOption();
        }
        // locationOption is reused across calls, but each call stops the previous LocationClient
        // and builds and starts a new one with its own listener.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(requireContext().getApplicationContext());

        // Asks for bd09ll coordinates with address and location description, which the listener
        // needs for the province, city, district and town names.
        locationOption.setCoorType("bd09ll");
        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationClient.setLocOption(locationOption);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix is ignored, leaving any earlier position in place.
                if (bdLocation == null) {
                    return;
                }
                //经度
                mViewModel.province.setValue(String.valueOf(bdLocation.getLongitude()));
                //纬度
                mViewModel.street.setValue(String.valueOf(bdLocation.getLatitude()));
                //地址名称
                String provinceName = bdLocation.getProvince();
                String cityName = bdLocation.getCity();
                String districtName = bdLocation.getDistrict();
                String streetName = bdLocation.getTown();
                // If any level of the names fails to match the loaded lists, no area is applied,
                // but the stored position and the map preview below still update.
                applyAreaByNames(provinceName, cityName, districtName, streetName);
                loadMapPreview(String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude()));
            }
        });
        locationClient.start();
    }

    public final void loadMapPreview(String longitude, String latitude) {
        String params = "lon=" + longitude + "&lat=" + latitude;
        String renderParams = "out_w=355px&out_h=200px";
        // Builds the preview URL from the fixed base, a 355x200 render size and the coordinates;
        // longitude 120.1 and latitude 30.2 give
        // "?out_w=355px&out_h=200px&longitude=120.1&latitude=30.2".
        String url = UrlConstants.MAP_PREVIEW_URL + "?" + renderParams + "&longitude=" + longitude + "&latitude=" + latitude;

        webView.loadUrl(url);
    }

    public final void applyAreaByNames(String provinceName, String cityName, String districtName, String streetName) {
        // Each level is searched only inside the matched parent, and a miss at any level returns
        // without touching the request.
        int provinceIndex = provinces.indexOf(provinceName);
        if (provinceIndex == -1) {
            return;
        }

        int cityIndex = cities.get(provinceIndex).indexOf(cityName);
        if (cityIndex == -1) {
            return;
        }

        int districtIndex = districts.get(provinceIndex).get(cityIndex).indexOf(districtName);
        if (districtIndex == -1) {
            return;
        }

        // Reuses the picker listener so a located area fills the request just as a manual pick
        // does, street reload included; 0 fills the unused fourth index and null the view.
        areaSelectListener.onOptionsSelect(provinceIndex, cityIndex, districtIndex, 0, null);
        // The town name is stored as the street without an id; updateStreetId fills the id once
        // onStreetsLoaded runs and the list holds that name.
        mViewModel.request.setStreet(streetName);
        mDataBinding.passwordEdit.setText(streetName);
    }

    public void submitRegistration(String mobile, String userPassword, String verification) {
        if (!mViewModel.validateStoreInfo()) {
            return;
        }
        RegistInfoRequ request = mViewModel.request;
        // The chosen province must appear within the province saved from the H5 map result; with
        // no saved province, submission is refused.
        if (savedProvince == null || !savedProvince.contains(request.getProv())) {
            ToastUtils.show("省市区与门店地址必须在同省，请修改");
            return;
        }
        request.setLoginMobile(mobile);
        request.setPassword(userPassword);
        request.setAdminName(mViewModel.contactName.getValue());
        // Detail address and remark are joined with a single space.
        request.setAddress(mViewModel.detailAddress.getValue() + " " + mViewModel.remark.getValue());
        request.setDepotMobile(mViewModel.contactPhone.getValue());
        request.setDeviceId(Utils.getIMEIDeviceId());
        request.setMobileCode(verification);
        request.setPrefixName(mViewModel.region.getValue());
        request.setSuffixName(mViewModel.storeLabel.getValue());
        request.setMiddleName(mViewModel.storeName.getValue());
        // Latitude is read from street and longitude from province, matching how those fields are
        // filled.
        request.setLatitude(mViewModel.street.getValue());
        request.setLongitude(mViewModel.province.getValue());
        request.setLocateAddress(mViewModel.locationAddress.getValue());
        mRegisterViewModel.submit(request);
    }

    @Override
    public void onRegistDone(String mobile) {
        // Only a RegistActivity host is moved on; any other host is left as it is.
        if (getLifecycleActivity() instanceof RegistActivity) {
            ((RegistActivity) getLifecycleActivity()).moveToFinalStep();
        }
    }

    public final void showAreaPicker() {
        // A new picker is built on each call and replaces whatever areaPicker held; the custom
        // layout's finish and cancel buttons call confirmAreaPick and cancelAreaPick.
        areaPicker = new OptionsPickerBuilder(getLifecycleActivity(), areaSelectListener)
                .setLayoutRes(R.layout.zto_layout_regist_area_picker, view -> {
                    view.findViewById(R.id.tv_finish).setOnClickListener(this::confirmAreaPick);
                    view.findViewById(R.id.tv_cancel).setOnClickListener(this::cancelAreaPick);
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .setTitleText("城市选择")
                .setDividerColor(Color.parseColor("#C1C8EC"))
                .setCancelColor(Color.parseColor("#C1C8EC"))
                .setTextColorCenter(Color.parseColor("#3950C3"))
                .setSubmitColor(Color.parseColor("#3950C3"))
                .setSubCalSize(16)
                .setContentTextSize(16)
                .setTitleSize(21)
                .build();
        // Linked wheels rely on the three aligned lists built by buildAreaIndex.
        areaPicker.setPicker(provinces, cities, districts);
        areaPicker.show();
    }

    private void confirmTimePick(View view) {
        // returnData hands the current wheel indexes to the listener given to the builder, here
        // the business-hours check in showBusinessHoursPicker.
        areaPicker.returnData();
        areaPicker.dismiss();
    }

    private void cancelTimePick(View view) {
        areaPicker.dismiss();
    }

    private void confirmAreaPick(View view) {
        // returnData runs areaSelectListener before the picker closes, so the new area and the
        // street reload are in place before the street is cleared.
        areaPicker.returnData();
        areaPicker.dismiss();
        // 重新选择省市区后清空已选街道
        mViewModel.request.setStreet("");
        mViewModel.request.setStreetId("");
        mDataBinding.passwordEdit.setText("");
    }

    private void cancelAreaPick(View view) {
        areaPicker.dismiss();
    }

    public final void showStationTypePicker() {
        // A new RecyclerView is made each time because it is added into the new picker's panel;
        // the adapter is created only once and then reused.
        recyclerView = new RecyclerView(getLifecycleActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        if (stationTypeAdapter == null) {
            stationTypeAdapter = new RegistStationTypeAdapter(Arrays.asList(ResourceUtils.getStringArray(R.array.zto_regist_stations_type)));
        }

        stationTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegistStationTypeAdapter baseQuickAdapter = (RegistStationTypeAdapter) adapter;
                baseQuickAdapter.setSelectedPosition(position);
                mDataBinding.hintText.setText(adapter.getData().get(position) + "");
                // The store type is read from an integer array at the same position as the label,
                // so both array resources must keep the same order and length.
                mViewModel.request.setStoreType(getResources().getIntArray(R.array.zto_regist_stations_value)[position]);
                Logger.d("TAG", "onItemClick: " + mViewModel.request.getStoreType());
                // Choosing a type closes the picker that hosts this list.
                if (areaPicker != null && areaPicker.isShowing()) {
                    areaPicker.dismiss();
                }

                // Position 7 opens an input box for a custom type, capped at 16 characters and
                // prefilled with the earlier custom text; on confirm that text replaces the label
                // in hintText.
                if (position == 7) {
                    final EditText edittext = new EditText(getContext());
                    edittext.setText(mViewModel.request.getOtherDepotType());
                    edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                    alertDialog.setTitle("请输入其他类型").setView(edittext);
                    alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            edittext.getText().toString();
                            mViewModel.request.setOtherDepotType(edittext.getText().toString());
                            mDataBinding.hintText.setText(mViewModel.request.getOtherDepotType() + "");
                        }
                    });
                    alertDialog.show();
                }
            }
        });
        recyclerView.setAdapter(stationTypeAdapter);

        // The listener is empty because the choice is applied by the item click above, not by the
        // picker's own result.
        areaPicker = new OptionsPickerBuilder(getLifecycleActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, int option4, View v) {

            }
        })
                .setLayoutRes(R.layout.zto_layout_regist_station_type_picker, view -> {
                    FrameLayout container = view.findViewById(R.id.fl_root_panel);
                    container.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .setTitleText("城市选择")
                .setDividerColor(Color.parseColor("#C1C8EC"))
                .setCancelColor(Color.parseColor("#C1C8EC"))
                .setTextColorCenter(Color.parseColor("#3950C3"))
                .setSubmitColor(Color.parseColor("#3950C3"))
                .setSubCalSize(16)
                .setContentTextSize(16)
                .setTitleSize(21)
                .build();
        areaPicker.show();
    }

    @Override
    public void onAddressInput(String address) {
        mViewModel.setRegion(address);
    }

    private void requestLocationPermission() {
        // Asks for the same permissions as requestLocatePermission, but sends the outcome to
        // onLocatePermissionResult, which starts location only once provinces are loaded.
        PermissionManager.getInstance().requestPermissions(getLifecycleActivity(), this::onLocatePermissionResult, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    private void onLocationPermissionResult(boolean success) {
        if (success) {
            mViewModel.mToastMessage.setValue("正在获取当前位置");
            startLocation();
            mDataBinding.titleText.setText("请选择定位地址");
        } else {
            ToastUtils.show("需打开手机定位，唤起手机定位！");
            // On refusal the preview page loads at a 355x135 size without any coordinates.
            String params = "out_w=355px&out_h=135px";
            String url = UrlConstants.MAP_PREVIEW_URL + "?" + params;
            webView.loadUrl(url);
        }
    }

    @Override
    public void onPasswordInput(String password) {
        mViewModel.setStoreLabel(password);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is dispatched.
        KeyboardUtils.hideKeyboard(requireActivity());
        switch (v.getId()) {
            case R.id.clear_email_icon:
                AndroidSchedulers.mainThread().scheduleDirect(this::requestLocationPermission);
                break;
            case R.id.time_picker_finish_time_text:
            case R.id.union_product_name:
                showBusinessHoursPicker();
                break;
            case R.id.titleText:
            case R.id.logoImage:
                String latitude = mViewModel.street.getValue();
                String longitude = mViewModel.province.getValue();

                // Both coordinates must be non-empty to open the map page; initView stores an
                // empty string when no position was known, and that case sends a fresh location
                // request instead.
                if (latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty()) {
                    String url = "https://map-h5.example/#/mapLocation?" + "longitude=" + longitude
                            + "&latitude=" + latitude;

                    String str = "url = " + url;

                    ZtoWebActivity.startWithTitle(getContext(), url, "定位地址设置");
                } else {
                    locateWithPermission();
                }
                break;
            case R.id.send_code_text:
                // Until provinces arrive, a tap retries the load and shows a wait message instead
                // of opening an empty picker.
                if (provinces.isEmpty()) {
                    mRegisterViewModel.loadProvinces();
                    mViewModel.mToastMessage.setValue("加载中,请稍后...");
                    return;
                }
                showAreaPicker();
                break;
            case R.id.clear_name_icon:
            case R.id.clear_phone_icon:
                showStationTypePicker();
                break;
            case R.id.passwordEdit:
            case R.id.error_text:
                showStreetPicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void dataBindView() {
        // The defaults use indexes 8, 20 and 0, giving 08:00 - 20:00, so the option lists must be
        // filled first.
        initTimeOptions();
        mViewModel.request.setStartRuntime(hourOptions.get(8) + ":" + minuteOptions.get(0));
        mViewModel.request.setEndRuntime(hourOptions.get(20) + ":" + minuteOptions.get(0));
        String str = String.format("%1$s - %2$s", mViewModel.request.getStartRuntime(), mViewModel.request.getEndRuntime());
        mDataBinding.errorText.setText(str);
    }

    @Override
    public void onDataCleared() {

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_regist_info;
    }

    @Override
    public int getVmVariableId() {
        return 40;
    }

    /**
     * 初始化时、分选项
     */
    public final void initTimeOptions() {
        // Values below 10 get a leading zero, giving 24 hour labels from 00 to 23 and 60 minute
        // labels from 00 to 59.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourOptions.add("0" + i);
            } else {
                hourOptions.add(i + "");
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteOptions.add("0" + i);
            } else {
                minuteOptions.add(i + "");
            }
        }
    }

    public final void showBusinessHoursPicker() {
        // The four wheels set below are begin hour, begin minute, end hour and end minute, in that
        // order.
        areaPicker = new OptionsPickerBuilder(getLifecycleActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

            }

            @Override
            public void onOptionsSelect(int beginHour, int beginMinute, int endHour, int endMinute, View v) {
                // Rejects an end that is not after the start: 09:30 to 09:30 fails on the first
                // test and 10:00 to 09:45 on the second.
                if ((beginMinute >= endMinute && beginHour >= endHour) || beginHour > endHour) {
                    mViewModel.mToastMessage.setValue("营业时间需小于打烊时间");
                    return;
                }

                // The span is compared in minutes: 08:00 to 17:59 gives 599 and is rejected, while
                // 08:00 to 18:00 gives 600 and is accepted.
                if ((endHour * 60 + endMinute) - (beginHour * 60 + beginMinute) < (10 * 60)) {
                    mViewModel.mToastMessage.setValue("营业时间必须大于10小时");
                    return;
                }

                mViewModel.request.setStartRuntime(hourOptions.get(beginHour) + ":" + minuteOptions.get(beginMinute));
                mViewModel.request.setEndRuntime(hourOptions.get(endHour) + ":" + minuteOptions.get(endMinute));
                String businessHours = String.format("%1$s - %2$s", mViewModel.request.getStartRuntime(), mViewModel.request.getEndRuntime());
                mDataBinding.errorText.setText(businessHours);
            }
        }).setLayoutRes(R.layout.zto_layout_regist_measure_picker, v1 -> {
            v1.findViewById(R.id.tv_finish).setOnClickListener(this::confirmTimePick);
            v1.findViewById(R.id.tv_cancel).setOnClickListener(this::cancelTimePick);
        }).isDialog(false)
                .setOutSideCancelable(true)
                .build();
        // Reuses the hour and minute lists for both ends, so the result indexes map back into the
        // same lists.
        areaPicker.setNPicker(hourOptions, minuteOptions, hourOptions, minuteOptions);
        areaPicker.show();
    }

    public final void showStreetPicker() {
        // Streets must already be loaded for the current district before the dialog can open.
        if (areaList == null || areaList.isEmpty()) {
            ToastUtils.show(com.brivitro.componentlib.R.string.login_current_area_no_street);
            return;
        }
        ArrayList<String> streetNames = new ArrayList<>();
        for (GetBaseAreaListResult value : areaList) {
            streetNames.add(value.getText());
        }
        // The dialog is given the street names, the request's current address, a title and
        // onStreetPicked as its callback.
        StreetPickerDialog streetPickerDialog = new StreetPickerDialog(
                getLifecycleActivity(),
                streetNames,
                mViewModel.request.getAddress(),
                getString(com.brivitro.componentlib.R.string.login_selct_area_title),
                this::onStreetPicked
        );
        streetPickerDialog.show();
    }

    private void onStreetPicked(String street) {
        mViewModel.request.setStreet(street);
        mDataBinding.passwordEdit.setText(street);
        // The id is looked up by name in areaList; a name that is not found leaves the id empty.
        updateStreetId();
    }

    @Override
    public void onStreetsLoaded(List<GetBaseAreaListResult> streets) {
        // Re-runs the id lookup, so a street name set earlier, such as a located town, gets its id
        // once the list arrives.
        areaList = streets;
        updateStreetId();
    }

    @Override
    public void showToast(String toast) {
        mViewModel.mToastMessage.setValue(toast);
    }

    @Override
    public void onProvincesLoaded(List<GetBaseAreaListResult> areas) {
        // All three lists are cleared first so a repeated load does not append a second copy and
        // break the index alignment.
        provinces.clear();
        cities.clear();
        districts.clear();
        provinces.addAll(areas);
        // Passing provinces itself keeps the AreaIndexList instance in the field after
        // buildAreaIndex reassigns it.
        buildAreaIndex(provinces);
    }

    @Override
    public void onLoadingHidden() {

    }

    @Override
    public void onProgressChanged(int differ) {

    }


    /**
     * Walks each province's children by position to build the matching city and district lists,
     * wrapping them in ChildIndexList so name lookups use the element's equals. It appends to
     * cities and districts without clearing them, so callers must clear first, as
     * onProvincesLoaded does.
     */
    public final void buildAreaIndex(List<GetBaseAreaListResult> provinces) {
        this.provinces = provinces;
        for (int j = 0; j < this.provinces.size(); j++) {
            ArrayList<GetBaseAreaListResult.ChildrenBeanX> cityList = new ChildIndexList<>();
            ArrayList<ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean>> provinceAreaList = new ArrayList<>();

            for (int c = 0; c < this.provinces.get(j).getChildren().size(); c++) {
                cityList.add(this.provinces.get(j).getChildren().get(c));

                ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean> cityAreaList = new ChildIndexList<>();
                // This local shadows the field areaList; the field itself is not changed here.
                ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean> areaList = cityAreaList;
                areaList.addAll(this.provinces.get(j).getChildren().get(c).getChildren());
                provinceAreaList.add(cityAreaList);
            }
            this.cities.add(cityList);
            this.districts.add(provinceAreaList);
        }
    }

    public final void updateStreetId() {
        // The first street whose text equals the request's street wins; with no match the id is
        // set to empty.
        String id = "";
        for (GetBaseAreaListResult value : areaList) {
            if (value.getText().equals(mViewModel.request.getStreet())) {
                id = String.valueOf(value.getValue());
                break;
            }
        }
        mViewModel.request.setStreetId(id);
    }

    public final void loadStreets() {
        // Uses the district id stored by areaSelectListener; the streets come back through
        // onStreetsLoaded.
        String distId = mViewModel.request.getDistId();
        mRegisterViewModel.loadStreets(distId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached map result is removed here so that onResume in a later instance does not
        // reuse this one's location.
        SpHelper.remove("web_cache_mapLocation");
        mRegisterViewModel.release();
        webView.destroy();
        // Stopping the client and nulling both fields lets a later startLocation build a new
        // option and client.
        if (locationClient != null) {
            locationClient.stop();
            locationOption = null;
            locationClient = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the location the map page may have cached; only an entry with a non-empty address
        // is applied.
        String data = SpHelper.getString("web_cache_mapLocation", "");
        if (!StringUtils.isEmpty(data)) {
            H5LocationBean location = JsonUtils.fromJson(data, H5LocationBean.class);
            if (location != null && !StringUtils.isEmpty(location.getAddress())) {
                mViewModel.street.setValue(location.getLatitude());
                mViewModel.province.setValue(location.getLongitude());
                mViewModel.locationAddress.setValue(location.getAddress());
                mDataBinding.titleText.setText(location.getAddress());
                mViewModel.detailAddress.setValue(location.getShortAdd());
                loadMapPreview(location.getLongitude(), location.getLatitude());
                // savedProvince is set only here, so submitRegistration refuses to submit until a
                // map result has been read.
                savedProvince = location.getProvince();
                String logData = data + "====" + location.getShortAdd();
            }
        }
    }
}
