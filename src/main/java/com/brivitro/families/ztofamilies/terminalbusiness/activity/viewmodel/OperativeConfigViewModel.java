/*
 * Reads and updates shop settings through SettingService and keeps a local voice on/off flag.
 * getInfo and postInfo hand their service calls to the inherited executeResult with the holder
 * that receives the result. The voice flag lives in CacheStore under MARKET_VOICE and is read and
 * written directly.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel;

import com.lannelia.base.viewmodel.HttpViewModel;
import com.brivitro.families.ztofamilies.CacheStore;
import com.brivitro.families.ztofamilies.ObservableData;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.ModifyShopInfoReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ShopInfoResp;
import com.brivitro.families.ztofamilies.terminalbusiness.service.SettingService;

public class OperativeConfigViewModel extends HttpViewModel<SettingService> {

    public static final String MARKET_VOICE = "MARKET_VOICE";


    public ObservableData<ShopInfoResp> shopInfoRespMutableLiveData = new ObservableData<>();
    public ObservableData<String> postInfoMutableLiveData = new ObservableData<>();
    public ObservableData<Boolean> isVisible = new ObservableData<>();


    public void getInfo(){
        executeResult(service.shopInfo(),shopInfoRespMutableLiveData);
    }

    /**
     * Returns true when no value was ever stored.
     */
    public boolean isVoice(){
       return CacheStore.getInstance().getBoolean(MARKET_VOICE,true);
    }

    /**
     * The parameter is the voice flag to store; the isVisible field is not touched.
     */
    public void  setVoice(boolean isVisible){
        CacheStore.getInstance().putBoolean(MARKET_VOICE,isVisible);
    }

    public void postInfo(ModifyShopInfoReq modifyShopInfoReq){
        executeResult(service.modifyShopConfig(modifyShopInfoReq),postInfoMutableLiveData);
    }

}
