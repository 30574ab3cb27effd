/*
 * Loads the shop's daily option settings and sends them back. update sends whatever object the
 * holder contains at that moment, so getData must have delivered first and edits must be made on
 * that object. The outcome of the edit arrives in objectMutableLiveData.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel;

import com.lannelia.base.HttpResult;
import com.lannelia.base.viewmodel.HttpViewModel;
import com.brivitro.families.ztofamilies.ObservableData;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ShopDailyOptionInfoResp;
import com.brivitro.families.ztofamilies.terminalbusiness.service.SettingService;

public class OperativeManagementViewModel extends HttpViewModel<SettingService> {

    public ObservableData<ShopDailyOptionInfoResp> shopDailyOptionInfoRespMutableLiveData = new ObservableData<>();

    public ObservableData<HttpResult> objectMutableLiveData = new ObservableData<>();

    public void getData() {
        executeResult(service.shopDailyOptionInfo(), shopDailyOptionInfoRespMutableLiveData);
    }

    public void update() {
        executeBaseResult(service.editShopDailyOption(shopDailyOptionInfoRespMutableLiveData.getValue()), objectMutableLiveData);
    }

}
