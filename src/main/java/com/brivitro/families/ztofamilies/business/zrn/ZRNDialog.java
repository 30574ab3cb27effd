/*
 * Bridges a province, city and district picker to React Native JavaScript. processAreaData turns
 * the DAO's area rows into three parallel lists, mProvinces, mCitys and mAreas, indexed by
 * province, then city, then district; the picker and sendSelectedArea read them with the same
 * indexes. initProvinces builds the lists on an RxJava io thread, showProvincesDialog builds them
 * inline when they are empty, and destroyProvinces clears them. These three methods share the
 * instance monitor, so a clear cannot land in the middle of a build. The chosen entries, or an
 * empty map on cancel, go back through the JS callback.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import com.brivitro.families.ztofamilies.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.AreaEntity;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.AreaPickerBuilder;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.OnOptionsSelectListener;
import com.brivitro.families.ztofamilies.AreaPickerView;
import com.brivitro.families.ztofamilies.CallbackUtil;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ZRNDialog extends LegoRNJavaModule {

    /**
     * Districts per city per province: mAreas.get(p).get(c) lists the districts of
     * mCitys.get(p).get(c).
     */
    public volatile List<List<List<AreaEntity>>> mAreas;
    /**
     * Top-level rows, whose parent id is -1, kept only when at least one of their cities has
     * districts.
     */
    public List<AreaEntity> mProvinces;
    /**
     * mCitys.get(p) holds the cities of mProvinces.get(p) that have at least one district.
     */
    public List<List<AreaEntity>> mCitys;

    /**
     * Injected through the app component in the constructor; it is the only source of area rows.
     */
    public BaseInfoConfigDao mInfoConfigDao;


    public ZRNDialog(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
        App.getInstance().getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNDialog";
    }

    /**
     * Rebuilds the lists from one queryAllAreas call. It scans the full row list once per province
     * and once more per matching city. A city is kept only with at least one district, and a
     * province only with at least one kept city. Example: province P (id 1, parent -1) has city A
     * (id 10, parent 1) with district X (parent 10), and city B (id 11, parent 1) with nothing
     * under it. This gives mProvinces [P], mCitys [[A]] and mAreas [[[X]]], and B is dropped.
     */
    private synchronized void processAreaData(Callback callback) {

        List<AreaEntity> allAreas = mInfoConfigDao.queryAllAreas();

        // New lists are assigned rather than cleared, which replaces whatever an earlier build or
        // destroyProvinces left.
        mProvinces = new ArrayList<>();
        for (AreaEntity areaEntity : allAreas) {
            if (areaEntity.getParentId() == -1) {
                mProvinces.add(areaEntity);
            }
        }

        int size = mProvinces.size();
        mCitys = new ArrayList<>();
        mAreas = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            List<AreaEntity> city = new ArrayList<>(); //市
            List<List<AreaEntity>> area = new ArrayList<>();  //区

            Long provinceId = mProvinces.get(i).getId();
            for (AreaEntity cityEntity : allAreas) {
                Long parentId = cityEntity.getParentId();
                Logger.d("TAG_edit", "provinceId: " + provinceId);
                if (parentId.equals(provinceId)) {
                    Logger.d("TAG_edit", "parentId: " + parentId);

                    Long cityId = cityEntity.getId();
                    List<AreaEntity> districts = new ArrayList<>();
                    for (AreaEntity areaEntity : allAreas) {
                        if (areaEntity.getParentId().equals(cityId)) {
                            Logger.d("TAG_edit", "cityId: " + cityId);
                            districts.add(areaEntity);
                        }
                    }
                    //添加城市数据
                    if (districts.size() != 0) {
                        // Adding the city and its districts together keeps city index c in city
                        // aligned with district list c in area.
                        city.add(cityEntity);
                        area.add(districts);
                    }
                }
            }

            if (city.size() == 0) {
                // Removing the province shifts later ones left, so i steps back and size shrinks
                // to look at the same index again. No entry is added to mCitys or mAreas for it,
                // so all three lists stay aligned.
                mProvinces.remove(i--);
                size--;
                continue;
            }

            if (area.size() != 0) {
                // destroyProvinces waits for this build to finish, so these fields are only null
                // here if they were never set.
                if (mAreas == null) {
                    return;
                }
                mAreas.add(area);
            }

            if (city.size() != 0) {
                if (mCitys == null) {
                    return;
                }
                mCitys.add(city);
            }

        }

        // Null when called from showProvincesDialog, which needs no reply.
        if (callback != null) {
            WritableMap writableNativeMap = Arguments.createMap();
            writableNativeMap.putBoolean("initSuccess", true);
            CallbackUtil.invoke(callback, writableNativeMap);
        }
    }

    /**
     * Turns the picker's three positions into entries by indexing the parallel lists. For example,
     * positions 0, 1, 2 read mProvinces[0], mCitys[0][1] and mAreas[0][1][2]. Ids are sent as
     * strings.
     */
    private void sendSelectedArea(Callback callback, int i, int i1, int i2, View view) {
        AreaEntity pro = mProvinces.get(i);
        AreaEntity city = mCitys.get(i).get(i1);
        AreaEntity area = mAreas.get(i).get(i1).get(i2);

        WritableMap writableNativeMap = Arguments.createMap();
        writableNativeMap.putString("provinceId", pro.getId().toString());
        writableNativeMap.putString("provinceContent", pro.getName());

        writableNativeMap.putString("cityId", city.getId().toString());
        writableNativeMap.putString("cityContent", city.getName());

        writableNativeMap.putString("areaId", area.getId().toString());
        writableNativeMap.putString("areaContent", area.getName());

        if (callback != null) {
            CallbackUtil.invoke(callback, writableNativeMap);
        }
    }

    private void loadAreaData(Callback callback) {
        processAreaData(callback);
    }


    //清理变量值
    @ReactMethod
    public synchronized void destroyProvinces() {
        // With the fields cleared, the next initProvinces or showProvincesDialog rebuilds them
        // from the DAO.
        mProvinces = null;
        mCitys = null;
        mAreas = null;
    }

    //初始化省市和区
    @ReactMethod
    public void initProvinces(final Callback callback) {
        // Skips the build when provinces are already loaded; otherwise the query runs off the
        // calling thread and the callback is invoked from the io thread when it finishes.
        if (mProvinces == null || mProvinces.size() == 0) {
            Schedulers.io().scheduleDirect(() -> loadAreaData(callback));
        }
    }

    @ReactMethod
    public synchronized void showProvincesDialog(final ReadableMap readableMap, final Callback callback) {


        // Positions default to 0, so any id that is empty or not found opens that column on its
        // first entry.
        int provincePos = 0;
        int cityPos = 0;
        int areaPos = 0;

        if (mProvinces == null || mProvinces.size() == 0) {
            // Builds inline on the calling thread when initProvinces has not run or its result was
            // cleared.
            processAreaData(null);
        }

        // When nothing is left to show, the method returns without calling the callback.
        if (mProvinces.size() == 0 || mCitys.size() == 0 || mAreas.size() == 0) {
            return;
        }

        // Preselection runs only when isSelected is true. Ids are matched against
        // getId().toString(), and a city or district is searched only inside the matched province
        // or city. Example: provinceId matching index 2 and cityId matching index 0 there set
        // provincePos 2 and cityPos 0, and then mAreas[2][0] is searched for areaId.
        if (ReadableMapUtil.getBoolean(readableMap, "isSelected", false)) {
            String provinceId = ReadableMapUtil.getString(readableMap, "provinceId", "");
            String cityId = ReadableMapUtil.getString(readableMap, "cityId", "");
            String areaId = ReadableMapUtil.getString(readableMap, "areaId", "");

            if (!TextUtils.isEmpty(provinceId)) {
                for (int i = 0; i < mProvinces.size(); i++) {
                    AreaEntity province = mProvinces.get(i);
                    if (province.getId().toString().equals(provinceId)) {
                        provincePos = i;

                        if (!TextUtils.isEmpty(cityId)) {

                            //市
                            for (int j = 0; j < mCitys.get(i).size(); j++) {
                                AreaEntity city = mCitys.get(i).get(j);
                                if (city.getId().toString().equals(cityId)) {

                                    cityPos = j;

                                    //区
                                    if (!TextUtils.isEmpty(areaId)) {
                                        for (int k = 0; k < mAreas.get(i).get(j).size(); k++) {
                                            AreaEntity area = mAreas.get(i).get(j).get(k);
                                            if (area.getId().toString().equals(areaId)) {
                                                areaPos = k;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


            }

        }


        KeyboardUtils.hideKeyboard(getCurrentActivity());
        // Picker positions come back in the same order as the lists passed to setPicker, so they
        // index those lists directly.
        OnOptionsSelectListener listener = (options1, options2, options3, v) ->
                sendSelectedArea(callback, options1, options2, options3, v);

        AreaPickerBuilder pvOptions = new AreaPickerBuilder(getContext(), listener);
        pvOptions.setCancelText("取消");     //取消按钮文字
        pvOptions.setSubmitText("确定");     //确认按钮文字
        pvOptions.setTitleText("城市选择");     //标题
        pvOptions.setTextSize(18);          //显示条目文字大小
        pvOptions.setTitleSize(20);
        pvOptions.setCyclic(false);    //是否循环滚动
        pvOptions.setSubmitColor(ContextCompat.getColor(getContext(), R.color.color_title));   //确定按钮颜色
        pvOptions.setCancelColor(ContextCompat.getColor(getContext(), R.color.color_title));   //取消按钮颜色
        pvOptions.setBackgroundColor(0xFFFFFFFF);                             //设置背景色
        pvOptions.setLinkage(false);      //选项是否联动
        pvOptions.setShowLabel(false);      //是否显示单位

        ViewGroup decorView = (ViewGroup) getCurrentActivity().getWindow().getDecorView();
        // The picker is attached to the current activity's content view, so an activity must be in
        // front here.
        pvOptions.setDecorView((ViewGroup) decorView.findViewById(android.R.id.content));
        pvOptions.setSelectedPosition(provincePos, cityPos, areaPos);
        pvOptions.setOutsideCancelable(true);
        // Cancel replies with an empty map, which JS can tell apart from a selection carrying the
        // six id and name keys.
        pvOptions.setCancelClickListener(t ->
        {
            if (callback != null) {
                WritableMap writableNativeMap = Arguments.createMap();
                CallbackUtil.invoke(callback, writableNativeMap);
            }
        });

        AreaPickerView mPvOptions = pvOptions.build();
        mPvOptions.setPicker(mProvinces, mCitys, mAreas);
        // Only show is posted to the UI thread; building the picker runs on the thread that called
        // this method.
        runOnUiThread(mPvOptions::show);
    }
}
