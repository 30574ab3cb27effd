package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.transferstorage.QueryWaybillDataRequ;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateResult;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Urging recipients to pick their parcels up: a scanned or typed bill code is looked up in the
 * station's stock, the parcels found are kept, and one reminder goes out for all of them with the
 * station's default urge template. No path for the template or the reminder is named in the code,
 * so this and the backend stand-in share "wb/urge/template" and "wb/urge/send".
 */
public class WaybillUrgeViewModel {

    public interface UrgeApi {
        @POST("transfer/queryWaybill")
        Call<HttpResult<ArrayList<WaybillInfoBean>>> queryWaybill(@Body QueryWaybillDataRequ request);

        @POST("wb/urge/template")
        Call<HttpResult<SmsTemplateResult>> template(@Body JsonObject request);

        @POST("wb/urge/send")
        Call<HttpResult<Boolean>> send(@Body JsonObject request);
    }

    private final UrgeView view;
    private final BaseInfoConfigDao companies;
    private final UrgeApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(UrgeApi.class);
    private final BackendCalls calls = new BackendCalls();
    private final Map<String, WaybillInfoBean> kept = new LinkedHashMap<>();

    public WaybillUrgeViewModel(UrgeView view, BaseInfoConfigDao companies) {
        this.view = view;
        this.companies = companies;
    }

    /** The parcels kept before (none after a new start). */
    public void initialize() {
        view.onScanResultList(new ArrayList<>(kept.values()));
    }

    public void loadCompanyConfigs() {
        view.setConfigs(companies.getExpressCompanies());
    }

    public void loadDefaultTemplate() {
        JsonObject request = new JsonObject();
        request.addProperty("depotCode", BackendCalls.depotCode());
        request.addProperty("templateType", "URGED_TEMPLATE");
        calls.enqueue(api.template(request), BackendCalls.Answer.of(result -> view.onTemplateLoaded(result), (message, code) -> view.onTemplateLoaded(null)));
    }

    public void search(String billCode) {
        if (StringUtils.isEmpty(billCode)) {
            return;
        }
        QueryWaybillDataRequ request = new QueryWaybillDataRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setScanType("2");
        request.setBillCode(billCode.trim());
        calls.enqueue(api.queryWaybill(request), BackendCalls.Answer.of(result -> view.onBeansLoaded(result), (message, code) -> view.onScanError(message, code)));
    }

    public void saveBean(WaybillInfoBean bean) {
        kept.put(bean.getBillCode(), bean);
    }

    public void delete(String billCode) {
        kept.remove(billCode);
    }

    public void clear() {
        kept.clear();
    }

    /** One reminder for these parcels. */
    public void submitAll(List<WaybillInfoBean> beans) {
        JsonObject request = new JsonObject();
        request.addProperty("depotCode", BackendCalls.depotCode());
        JsonArray billCodes = new JsonArray();
        for (WaybillInfoBean bean : beans) {
            billCodes.add(bean.getBillCode());
        }
        request.add("billCodes", billCodes);
        calls.enqueue(api.send(request), BackendCalls.Answer.of(result -> view.onUrgeSuccess(result), (message, code) -> view.onUrgeFailed(message, code)));
    }
}
