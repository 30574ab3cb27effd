package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivitro.marketdomin.entity.request.inbound.SaveWbinfoPicRequ;
import com.brivitro.marketdomin.entity.request.search.WbQueryDetailReq;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.marketdomin.entity.result.query.WbDetailInfo;
import com.google.gson.JsonObject;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.lannelia.base.net.BaseNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * A waybill takes a picture that storage holds, and answers with its address; any other is
 * refused. A station reads its waybill in full.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillRoutesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void anUploadedPictureIsBoundAndAnUnknownOneRefused() throws Exception {
        BackendServer server = BackendServer.start(0);
        BaseNet.setBaseUrl(server.baseUrl());
        ((Map<String, byte[]>) server.state.get("files")).put("pictures/JT0001.jpg", new byte[]{1, 2, 3});

        OutBoundSavePicResult[] bound = new OutBoundSavePicResult[1];
        String[] refused = new String[1];
        SaveWbPicUseCase useCase = new SaveWbPicUseCase();
        useCase.setRequest(request("pictures/JT0001.jpg"));
        useCase.execute(result -> bound[0] = result);
        Boot.waitFor(() -> bound[0] != null);
        assertEquals("pictures/JT0001.jpg", bound[0].getImageUrl());
        assertEquals("JT0001", bound[0].getWbNum());

        bound[0] = null;
        useCase.setRequest(request("pictures/none.jpg"));
        useCase.execute(new ResponseCallback<OutBoundSavePicResult>() {
            @Override
            public void onNext(OutBoundSavePicResult value) {
                bound[0] = value;
            }

            @Override
            public void onErrorResponse(String message, String code) {
                refused[0] = code;
            }
        });
        Boot.waitFor(() -> refused[0] != null);
        assertEquals("PICTURE_MISSING", refused[0]);
        assertNull(bound[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theReceiversWholeMobileIsReadFromTheStationsWaybill() throws Exception {
        BackendServer server = BackendServer.start(0);
        BaseNet.setBaseUrl(server.baseUrl());
        JsonObject waybill = new JsonObject();
        waybill.addProperty("billCode", "JT0002");
        waybill.addProperty("receiveManMobile", "13800001234");
        ((Map<String, JsonObject>) server.state.get("waybills")).put("D001/JT0002", waybill);

        WbQueryDetailReq request = new WbQueryDetailReq();
        request.setDepotCode("D001");
        request.setBillCode("JT0002");
        WbDetailInfo[] detail = new WbDetailInfo[1];
        WbDetailInfoUseCase useCase = new WbDetailInfoUseCase();
        useCase.setRequest(request);
        useCase.execute(value -> detail[0] = value);
        Boot.waitFor(() -> detail[0] != null);
        assertEquals("13800001234", detail[0].getReceiveManMobile());
    }

    private static SaveWbinfoPicRequ request(String picture) {
        SaveWbinfoPicRequ request = new SaveWbinfoPicRequ();
        request.depotCode = "D001";
        request.billCode = "JT0001";
        request.expressCompanyCode = "ZTO";
        request.picture = picture;
        return request;
    }

}
