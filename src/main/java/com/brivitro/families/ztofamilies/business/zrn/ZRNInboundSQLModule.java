/*
 * Gives React Native access to local inbound and waybill storage. count reports how many items
 * wait for inbound under the logged-in user's staff code. insertWbImage stores a waybill image
 * record for this device. Both DAOs are injected by the app component in the constructor.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.ExpressWaybillRecord;
import com.brivitro.families.ztofamilies.OutBoundCleaner;
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdata.dao.WaitForInboundDao;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.CallbackUtil;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

public class ZRNInboundSQLModule extends LegoRNJavaModule {

    public WaitForInboundDao mWaitForInboundDaoimpl;

    public ExpressWaybillRecordDao expressWaybillRecordDao;

    @NonNull
    @Override
    public String getName() {
        return "ZRNInboundSQLModule";
    }

    public ZRNInboundSQLModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
        App.getInstance().getAppComponent().inject(this);
    }

    @ReactMethod
    public void count(ReadableMap map, Callback complete) {
        // Any exception is only printed, and JS gets no reply in that case.
        try {
            CurrentUserInfo currentUser = UserManager.getInstance().getCurrentUser();
            WritableMap writableMap = Arguments.createMap();
            // With no logged-in user, the count is reported as the string "0" without touching the
            // DAO.
            if (currentUser == null) {
                writableMap.putString("waitInboundCount", "0");
                CallbackUtil.invoke(complete, writableMap);
                return;
            }
            String staffCode = currentUser.getStaffCode();
            // The count is sent to JS as a string, not a number.
            writableMap.putString("waitInboundCount", "" + mWaitForInboundDaoimpl.countByStaffCode(staffCode));
            CallbackUtil.invoke(complete, writableMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void select(ReadableMap map) {

    }

    @ReactMethod
    public void update(ReadableMap map) {
    }


    @ReactMethod
    public void insertWbImage(ReadableMap map){
        String billCode = map.getString("billCode");
        String ecCode = map.getString("ecCode");
        String ecLogo = map.getString("ecLogo");
        String localImgPath = map.getString("localImgPath");

        // The record carries the device id together with the four values read from the map, and
        // the last argument is fixed at 1.
        ExpressWaybillRecord expressWaybillRecord = ExpressWaybillRecord.create(DeviceUtil.getDeviceId(), billCode, ecCode, ecLogo, localImgPath, 1);
        expressWaybillRecordDao.insert(expressWaybillRecord);
        // OutBoundCleaner.clean runs after every insert.
        OutBoundCleaner.clean();
    }

}
