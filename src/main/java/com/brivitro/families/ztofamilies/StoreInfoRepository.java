package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

import com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean;
import com.brivitro.marketdomin.entity.request.setting.ImageStoreInfoReq;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The logged-in store's info as the store info edit screen edits it: read from the saved user,
 * turned into the save request, and written back into the saved user once the backend took it.
 * The business hours are "HH:mm-HH:mm"; the bean keeps their start as its contact phone and their
 * end as its address, the street's name as its status, its id as its extra, the district's id as its remark.
 */
public final class StoreInfoRepository {

    private static final StoreInfoRepository INSTANCE = new StoreInfoRepository();

    private StoreInfoRepository() {
    }

    public static StoreInfoRepository getInstance() {
        return INSTANCE;
    }

    public EditableStoreInfoBean getCurrentStoreInfo() {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        EditableStoreInfoBean info = new EditableStoreInfoBean();
        info.setStoreName(user.getDepotName());
        info.setStorePhone(TextUtils.isEmpty(user.getStoreMobile()) ? user.getMobile() : user.getStoreMobile());
        info.setStatus(user.getStreet());
        info.setExtra(user.getStreetId());
        info.setRemark(user.getDistrictId());
        info.setContactName(user.getShopAddress());
        info.setDepotCode(user.getDepotCode());
        String runtime = user.getRuntime();
        if (runtime != null && runtime.contains("-")) {
            info.setContactPhone(runtime.substring(0, runtime.indexOf('-')));
            info.setAddress(runtime.substring(runtime.indexOf('-') + 1));
        }
        return info;
    }

    /** The id of the area of that name among those loaded, or "" when none is. */
    public String buildExtra(String text, List<GetBaseAreaListResult> areas) {
        for (GetBaseAreaListResult area : areas) {
            if (area.getText().equals(text)) {
                return String.valueOf(area.getValue());
            }
        }
        return "";
    }

    public long parseTime(String time) throws ParseException {
        return new SimpleDateFormat("HH:mm").parse(time).getTime();
    }

    /** Both times set, and the store opens before it closes. */
    public boolean isValidBusinessTime(String start, String end) throws ParseException {
        return parseTime(start) < parseTime(end);
    }

    public ImageStoreInfoReq buildRequest(EditableStoreInfoBean info) {
        return new ImageStoreInfoReq(0, info.getStoreName(), info.getDepotCode(), info.getStorePhone(),
                info.getStoreCode(), info.getContactPhone() + "-" + info.getAddress(), null, null,
                info.getDistrict(), null, info.getContactNameValue(), info.getStatus(), info.getExtra());
    }

    /** The saved user with the store's new values. */
    public CurrentUserInfo updateStore(EditableStoreInfoBean info) {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        user.setDepotName(info.getStoreName());
        user.setStoreMobile(info.getStorePhone());
        user.setRuntime(info.getContactPhone() + "-" + info.getAddress());
        user.setShopAddress(info.getContactNameValue());
        user.setStreet(info.getStatus());
        user.setStreetId(info.getExtra());
        return user;
    }
}
