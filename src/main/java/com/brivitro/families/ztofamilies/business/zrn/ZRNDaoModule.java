/*
 * Gives React Native one synchronous count, registered as ZRNDaoModule, that adds up pending
 * records from two injected DAOs. The constructor fills mDao and waybillRecordDao through the app
 * component, and getUnLoadWbCount counts either one as zero when it is null.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.brivitro.families.ztofamilies.UnloadDao;
import com.brivitro.families.ztofamilies.ExpressWaybillRecord;
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;

import java.util.List;

/**
 * 查询待上架数据
 */
public class ZRNDaoModule extends LegoRNJavaModule {

    public UnloadDao mDao;

    public ExpressWaybillRecordDao waybillRecordDao;

    public ZRNDaoModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
        App.getInstance().getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNDaoModule";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public int getUnLoadWbCount() {
        // For example, 3 unload records, 2 load records and an mDao count of 4 give 9; a null list
        // adds nothing.
        int code = 0;
        if (waybillRecordDao != null) {
            List<ExpressWaybillRecord> unLoadWb = waybillRecordDao.getUnloadRecords();
            code = unLoadWb != null ? unLoadWb.size() : code;
            List<ExpressWaybillRecord> loadWb = waybillRecordDao.getLoadRecords();
            code = code + (loadWb != null ? loadWb.size() : 0);
        }
        // The count from mDao is cast to int and added whether or not waybillRecordDao exists.
        code = code + (mDao != null ? (int) mDao.getUnloadCount() : 0);
        return code;
    }

}
