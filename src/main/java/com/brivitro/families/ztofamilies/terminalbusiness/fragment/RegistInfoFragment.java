/*
 * Collects the store-details part of a registration form and submits it. Taps on the address,
 * store-type and opening-hours fields open pickers that all share the pvOptions field. Each picker
 * writes its choice into mViewModel.registInfoRequ and shows it in a TextView. The
 * province/city/district picker needs the area tree that getBaseAreaList delivers, which fills
 * three index-aligned lists. The location button matches the device's province, city and district
 * names against those same lists and, on a full match, sends the indexes to the picker's own
 * listener. nextStep copies the remaining form values into the request and hands it to
 * imgViewModel.submitRegist, and registOk moves a RegistActivity host to its third step.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannelia.base.ui.fragment.BaseFragment;
import com.lannelia.pickerview.builder.OptionsPickerBuilder;
import com.lannelia.pickerview.listener.CustomListener;
import com.lannelia.pickerview.listener.OnOptionsSelectListener;
import com.lannelia.pickerview.view.OptionsPickerView;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.FragmentRegistInfoBinding;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.RegistView;
import com.brivitro.families.ztofamilies.AppComponentProvider;
import com.brivitro.families.ztofamilies.RegistCallback;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.RegistActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.RegistViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.adapter.RegistStationTypeAdapter;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.RegistFragmentComponent;
import com.brivitro.families.ztofamilies.ImgCodeViewModel;
import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class RegistInfoFragment extends BaseFragment<FragmentRegistInfoBinding, RegistViewModel> implements View.OnClickListener, RegistView {
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private RecyclerView mRecyclerView;

    /**
     * Built on the first opening of the type picker and reused after that, so the highlighted row
     * is still marked when the picker is opened again.
     */
    public RegistStationTypeAdapter registStationTypeAdapter;
    private String startRuntime="00:00";
    private String endRuntime ="00:00";
    /**
     * initTimePicker fills this with "00" to "23". It supplies the first and third columns of the
     * hours picker and the hour part of the stored times.
     */
    public List<String> hour = new ArrayList<>();
    /**
     * Holds "00" to "59". It supplies the second and fourth columns of the hours picker and the
     * part after the colon in the stored times.
     */
    public List<String> second = new ArrayList<>();

    /**
     * Each initLBS call replaces this with a new client, and onDestroy stops whichever client is
     * current.
     */
    public LocationClient mLocationClient;
    /**
     * All three pickers share this field. Each pop_ method overwrites it, so the returnData and
     * dismiss calls in the button handlers act on the picker built most recently.
     */
    public OptionsPickerView pvOptions;
    //用元素自身的equals比较，使定位得到的名称字符串能匹配到对应的省份
    private List<GetBaseAreaListResult> options1Items = new ArrayList<GetBaseAreaListResult>() {
        @Override
        public int indexOf(Object o) {
            // Unlike ArrayList's default, which calls o.equals(element), this calls
            // element.equals(o). A name String passed in from initLBS is therefore compared by the
            // area entry's own equals.
            int index = 0;
            if (o == null) {
                for (; index < size(); index++) {
                    if (get(index) == null) {
                        return index;
                    }
                }
            } else {
                for (; index < size(); index++) {
                    if (get(index).equals(o)) {
                        return index;
                    }
                }
            }
            return -1;
        }
    };
    /**
     * options2Items.get(p) holds the cities of province p, and options3Items.get(p).get(c) holds
     * the districts of city c in that province. The three lists must stay index-aligned with
     * options1Items.
     */
    private ArrayList<ArrayList<GetBaseAreaListResult.ChildrenBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();

    @Inject
    public ImgCodeViewModel imgViewModel;
    private Thread thread;
    /**
     * Walks each province's children to build its city list and, for each city, a copy of its
     * district list. Both use the same element-first indexOf as options1Items. Example: a province
     * with two cities, the first having three districts, adds a 2-entry city list to options2Items
     * and [[3 districts],[…]] to options3Items. The method only appends to options2Items and
     * options3Items, so callers must clear them first.
     */
    private void initJsonData(List<GetBaseAreaListResult> options){
        options1Items=options;

        for (int i = 0; i < options1Items.size(); i++) {    //遍历省份
            //该省的城市列表（第二级），按元素自身的equals查找
            ArrayList<GetBaseAreaListResult.ChildrenBeanX> CityList = new ArrayList<GetBaseAreaListResult.ChildrenBeanX>() {
                @Override
                public int indexOf(Object o) {
                    int index = 0;
                    if (o == null) {
                        for (; index < size(); index++) {
                            if (get(index) == null) {
                                return index;
                            }
                        }
                    } else {
                        for (; index < size(); index++) {
                            if (get(index).equals(o)) {
                                return index;
                            }
                        }
                    }
                    return -1;
                }
            };
            ArrayList<ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean>> Province_AreaList = new ArrayList<>();     //该省的所有地区列表（第三极）

            for (int c = 0; c < options1Items.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                GetBaseAreaListResult.ChildrenBeanX City = options1Items.get(i).getChildren().get(c);
                CityList.add(City);//添加城市

                //该城市的所有地区列表，按元素自身的equals查找
                ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean> City_AreaList = new ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean>() {
                    @Override
                    public int indexOf(Object o) {
                        int index = 0;
                        if (o == null) {
                            for (; index < size(); index++) {
                                if (get(index) == null) {
                                    return index;
                                }
                            }
                        } else {
                            for (; index < size(); index++) {
                                if (get(index).equals(o)) {
                                    return index;
                                }
                            }
                        }
                        return -1;
                    }
                };
                // Copying the districts into the custom list is what lets initLBS find a district
                // by name through the overridden indexOf.
                City_AreaList.addAll(options1Items.get(i).getChildren().get(c).getChildren());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // Both lists are appended once per province pass, so index i in all three lists refers
            // to the same province.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * onClick calls this only after the area lists are filled, because the location listener
     * resolves names against them.
     */
    private void initLBS(){
        /***
         * 初始化定位
         */
        SDKInitializer.initialize(getActivity().getApplicationContext());

        LocationClientOption option = new LocationClientOption();
        // Stopping the previous client first means repeated taps on the location button do not
        // leave several clients reporting into this fragment.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        // bd09ll is Baidu's latitude/longitude coordinate system.
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // Address details must be requested, because the listener below reads the province, city
        // and district names from the result.
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setIsNeedLocationDescribe(true);//设置是否需要地址描述

        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location==null){
                    return;
                }
                String province = location.getProvince();
                String city = location.getCity();
                String district =location.getDistrict();

                // Names are matched one level at a time. If any level has no match, the handler
                // returns and the address already chosen stays unchanged.
                int proIndex= options1Items.indexOf(location.getProvince());
                if (proIndex==-1){
                    return;
                }
                int cityIndex= options2Items.get(proIndex).indexOf(location.getCity());
                if (cityIndex==-1){
                    return;
                }
                int disIndex= options3Items.get(proIndex).get(cityIndex).indexOf(location.getDistrict());
                if (disIndex==-1){
                    return;
                }
                // Reuses the picker's listener with an extra value of 0 and no view, so a located
                // address is stored and displayed exactly like a manual pick.
                cityListListener.onOptionsSelect(proIndex,cityIndex,disIndex,0,null);
            }
        });
        mLocationClient.start();
    }

    //省市区选择监听
    private OnOptionsSelectListener cityListListener = new OnOptionsSelectListener() {
        // Reads the entries at the three indexes, for example (0,1,2) meaning province 0, its city
        // 1 and that city's district 2. It stores their toString names and getValue ids, turned
        // into strings, in the request and shows "province-city-district" in tvAddress. The
        // indexes must be valid for the lists initJsonData built.
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, int extra,View v) {
            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1).toString()
                    + "-" + options2Items.get(options1).get(option2)
                    + "-" + options3Items.get(options1).get(option2).get(options3);

            String provName  = options1Items.get(options1).toString();
            String cityName  = options2Items.get(options1).get(option2).toString();
            String distName  = options3Items.get(options1).get(option2).get(options3).toString();

            String provId  =  options1Items.get(options1).getValue()+"";
            String cityId  =  options2Items.get(options1).get(option2).getValue()+"";
            String distId  =  options3Items.get(options1).get(option2).get(options3).getValue()+"";

            mViewModel.registInfoRequ.setProv(provName);
            mViewModel.registInfoRequ.setCity(cityName);
            mViewModel.registInfoRequ.setDist(distName);

            mViewModel.registInfoRequ.setProvId(provId);
            mViewModel.registInfoRequ.setCityId(cityId);
            mViewModel.registInfoRequ.setDistId(distId);

            mDataBinding.tvAddress.setText(tx);
        }

        // This four-argument variant is empty; only the variant with the extra argument writes the
        // address.
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    /**
     * Pads single digits with a leading zero, for example 7 becomes "07" and 15 stays "15". Each
     * call appends to the lists.
     */
    private void initTimePicker(){
        for (int i = 0; i <24 ; i++) {
            if (i<10){
                hour.add( "0"+i);
            }else {
                hour.add(""+i);
            }

        }
        for (int i = 0; i <60 ; i++) {
            if (i<10){
                second.add( "0"+i);
            }else {
                second.add(""+i);
            }
        }
    }


    /**
     * onClick opens this only when options1Items is non-empty, so the wheels always have data.
     */
    private void pop_city(){

        pvOptions = new OptionsPickerBuilder(getActivity(), cityListListener)
                .setLayoutRes(R.layout.layout_city_picker, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData sends the current wheel positions to
                                // cityListListener, and dismiss then closes the sheet once the
                                // address is written.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                    }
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
        // Passing the three aligned lists links the wheels, so the city and district columns
        // follow the chosen province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    /**
     * Shows the store types as a tappable list inside a picker sheet instead of using wheels.
     */
    private void pop_list(){
        //1. 创建RecyclerView
        mRecyclerView = new RecyclerView(getActivity());
        //2. 指定线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (registStationTypeAdapter == null) {
            String []strings = ResourceUtils.getStringArray(R.array.store_type_array);
            registStationTypeAdapter = new RegistStationTypeAdapter(Arrays.asList(strings));
        }
        registStationTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegistStationTypeAdapter registStationTypeAdapter = (RegistStationTypeAdapter) adapter;
                registStationTypeAdapter.selectPosition(position);
                mDataBinding.tvType.setText(adapter.getData().get(position) +"");
                // The stored store type is 1-based: the first entry of store_type_array is saved
                // as 1 and the third as 3.
                mViewModel.registInfoRequ.setStoreType(position+1);
                // A tap on a row both selects the type and closes the sheet.
                if(pvOptions!=null&&pvOptions.isShowing()) {
                    pvOptions.dismiss();
                }
            }
        });
        mRecyclerView.setAdapter(registStationTypeAdapter);
        // This picker's own select callbacks are empty. It only hosts the list, and the choice
        // arrives through the adapter's item click.
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, int extra, View v) {

            }

            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
            }
        }).setLayoutRes(R.layout.layout_list_pop_picker, new CustomListener() {
            @Override
            public void customLayout(View v) {

                // pop_list creates a new RecyclerView on every opening, so it can be added here
                // without first removing it from an earlier parent.
                FrameLayout frameLayout = v.findViewById(R.id.frgment);
                frameLayout.addView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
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

        pvOptions.show();

    }

    /**
     * Opens a four-column picker for the opening and closing hour and minute.
     */
    private void pop_time_picker(){

        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, int option4, View v) {
                //开始时间不早于结束时间时提示
                if((option2>=option4&&option1>=option3)||option1>option3){
                    mViewModel.mToastMessage.setValue("营业时间需小于打烊时间");
                }else {
                    // Times are stored as "HH:mm". Indexes (8,30,18,0) give "08:30" and "18:00".
                    mViewModel.registInfoRequ.setStartRuntime(hour.get(option1)+":"+second.get(option2));
                    mViewModel.registInfoRequ.setEndRuntime(hour.get(option3)+":"+second.get(option4));
                    mDataBinding.tvStoreTime.setText(mViewModel.registInfoRequ.getStartRuntime()+" - "+mViewModel.registInfoRequ.getEndRuntime());
                }

            }
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {

            }
        })
                .setLayoutRes(R.layout.layout_time_picker, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id
                                .tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm sends the chosen times to the listener above before
                                // closing; cancel below only closes, so nothing is written.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        // The columns are opening hour, opening minute, closing hour and closing minute, which is
        // the order the listener's four indexes follow.
        pvOptions.setNPicker(hour, second,hour, second);
        pvOptions.show();

    }

    @Override
    public int getViewId() {
        return R.layout.regist_info_fragment_layout;
    }

    @Override
    public int getVmVariableId() {
        return 0;
    }



    @Override
    public void dataBindView() {
        // Fills the hour and minute lists that pop_time_picker later hands to the picker.
        initTimePicker();
    }

    @Override
    public void getBaseAreaList(List<GetBaseAreaListResult> list) {
        // Replaces the contents of options1Items and then derives the second and third levels from
        // that same instance.
        options1Items.clear();
        // The second and third levels are cleared too, because initJsonData only appends to them.
        // Without this, a second delivery would leave the old city rows in front of the new ones.
        options2Items.clear();
        options3Items.clear();
        // Copying into the existing list keeps the instance whose indexOf is overridden, which the
        // location lookup relies on.
        options1Items.addAll(list);
        initJsonData(options1Items);
    }

    @Override
    public void initView() {
        // Injection has to come first, because imgViewModel is the injected field and it is used
        // at the end of this method. RegistCallback receives this fragment as its RegistView.
        RegistFragmentComponent
                .builder()
                .appComponent(((AppComponentProvider) getActivity().getApplication()).getAppComponent())
                .registCallback(new RegistCallback(this))
                .build()
                .inject(this);

        // Both the text fields and the rows around them route to onClick, which sends either id to
        // the same picker.
        mDataBinding.tvType.setOnClickListener(this);
        mDataBinding.typeSwitchLl.setOnClickListener(this);
        mDataBinding.timeSwitchLl.setOnClickListener(this);
        mDataBinding.tvStoreTime.setOnClickListener(this);
        mDataBinding.tvLocation.setOnClickListener(this);
        mDataBinding.tvAddress.setOnClickListener(this);

        imgViewModel.requestImgCode();
    }

    /**
     * Does nothing unless verifyStep2 passes. Otherwise it fills in the login mobile, the password
     * and the form's LiveData values, then submits.
     */
    public void nextStep(String mobile,String password) {

        if(mViewModel.verifyStep2()) {
            mViewModel.registInfoRequ.setLoginMobile(mobile);
            mViewModel.registInfoRequ.setPassword(password);

            // These values are read at submit time. getValue returns null for a field that was
            // never set, and that null is copied as it is.
            mViewModel.registInfoRequ.setAdminName(mViewModel.adminNameLiveData.getValue());
            mViewModel.registInfoRequ.setDepotName(mViewModel.depotNameLiveData.getValue());
            mViewModel.registInfoRequ.setAddress(mViewModel.addressLiveData.getValue());
            mViewModel.registInfoRequ.setDepotMobile(mViewModel.depotMobileLiveData.getValue());

            imgViewModel.submitRegist(mViewModel.registInfoRequ);
        }

    }

    @Override
    public void onClick(View view) {
        // The keyboard is closed before a picker is shown.
        KeyboardUtils.hideKeyboard(getActivity());
        // The keyboard is closed first for every click.
        switch (view.getId()){
            case R.id.tv_address:
                if (options1Items.size()>0){
                    pop_city();
                }else {
                    // Without area data, an address tap calls requestImgCode again and shows a
                    // loading toast instead of opening an empty picker.
                    imgViewModel.requestImgCode();
                    mViewModel.mToastMessage.setValue("加载中,请稍后...");
                }

                break;
            case R.id.timeSwitch_ll:
            case R.id.tv_storeTime:
                pop_time_picker();
                break;
            case R.id.typeSwitch_ll:
            case R.id.tv_type:
                  pop_list();
                break;
            case R.id.tv_location:
                mViewModel.mToastMessage.setValue("正在获取当前位置");
                // The toast is shown on every tap, but location only starts once the area lists
                // are filled.
                if (options1Items.size()>0){
                    initLBS();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The client is stopped before the superclass teardown, so no location result arrives
        // after destruction.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void registOk(String mobile) {
        // Only a RegistActivity host is advanced; under any other host, this success callback has
        // no visible effect.
        if(getActivity() instanceof RegistActivity) {
            ((RegistActivity) getActivity()).toStep3();
        }

    }

    /**
     * The rest of the RegistView callbacks are empty. In this class only getBaseAreaList, registOk
     * and showToast do anything.
     */
    @Override
    public void updateRecipientExist() {

    }

    @Override
    public void updateRecipientExistFailure(String errorCode, String errorMsg) {

    }

    @Override
    public void updateSendCodeStatus(boolean end) {

    }

    @Override
    public void updateTransferStoreSuccess() {

    }

    @Override
    public void updateTransferStoreFailure(String errorCode, String errorMsg) {

    }

    @Override
    public void showTransferGraphCode(GraphCodeBean imgCode) {

    }

    @Override
    public void verifyCode(boolean status) {

    }

    @Override
    public void showGraphCode(GraphCodeBean imgCode) {
    }

    @Override
    public void showToast(String s) {
        // Messages from the callback go through mToastMessage, the same path the fragment's own
        // toasts use.
        mViewModel.mToastMessage.setValue(s);
    }

    @Override
    public void logoutFailure(String errorCode, String errorMsg) {

    }


    @Override
    public void getStreetsFailure(String errorCode, String errorMsg) {

    }

    @Override
    public void getStreetsSuccess(List streetSearchResultList) {

    }

    @Override
    public void updateImageStoreInfoSuccess(String s) {

    }

    @Override
    public void updateImageStoreInfoErro(String errorCode, String errorMsg) {

    }


}
