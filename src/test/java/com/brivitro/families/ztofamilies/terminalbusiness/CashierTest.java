package com.brivitro.families.ztofamilies.terminalbusiness;

import android.app.Activity;
import android.app.Application;

import com.brivitro.families.ztofamilies.CacheManager;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.HomeCashierViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.OperativeConfigViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.ModifyShopInfoReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ProductGetResp;
import com.brivitro.sso.Sso;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.lannelia.base.model.Token;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The cashier's sale orders and the shop's configuration (part 05) at the backend stand-in, through
 * their view models, for the station logged in: the token that the terminal's web page keeps
 * (its key, and the server line) is the login's.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    @Before
    public void logIn() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity login = Boot.pressGuideStart(Boot.launch(app));
        Boot.logIn(login, "13800000000", "Station2024");
        Token token = new Token();
        token.setKey(new Sso().getTokenInfo().getAccessToken());
        Token.ApiUrlBean url = new Token.ApiUrlBean();
        url.setPc(server.baseUrl());
        token.setApiUrl(url);
        CacheManager.instance().put("token", token);
    }

    private static ProductGetResp product(String barcode, int price, int qty) {
        ProductGetResp product = new ProductGetResp();
        product.setBarcode(barcode);
        product.setName(barcode);
        product.setPrice(price);
        product.setQty(qty);
        return product;
    }

    private static int salesAmount(HomeCashierViewModel vm) throws InterruptedException {
        vm.loginRespMutableLiveData.setValue(null);
        vm.getSummary();
        Boot.waitFor(() -> vm.loginRespMutableLiveData.getValue() != null);
        return vm.loginRespMutableLiveData.getValue().getOrderAmount();
    }

    @Test
    public void aSaleAddedThenSubmittedCountsInTheSummary() throws Exception {
        HomeCashierViewModel vm = new HomeCashierViewModel();
        int before = salesAmount(vm);
        List<ProductGetResp> items = Arrays.asList(product("6901234567892", 350, 2), product("6909876543210", 100, 1));

        vm.preAddOrder(items);
        Boot.waitFor(() -> vm.preAddOrderLiveData.getValue() != null);
        String soNo = vm.preAddOrderLiveData.getValue().getSoNo();
        assertEquals(0, vm.preAddOrderLiveData.getValue().getStatus());
        vm.getSummary();
        Boot.waitFor(() -> vm.loginRespMutableLiveData.getValue().getUnsettledOrderCount() > 0);

        vm.submit(soNo, items);
        Boot.waitFor(() -> vm.submitLiveData.getValue() != null);
        assertEquals(1, vm.submitLiveData.getValue().getStatus());
        assertEquals(before + 800, salesAmount(vm));
    }

    @Test
    public void aSubmitOfAnOrderNotPreAddedIsRefused() throws Exception {
        HomeCashierViewModel vm = new HomeCashierViewModel();
        vm.submit("SO-none", Arrays.asList(product("6901234567892", 350, 1)));
        Boot.waitFor(() -> vm.mToastMessage.getValue() != null);
        assertEquals("订单不存在或已结算", vm.mToastMessage.getValue());
        assertNull(vm.submitLiveData.getValue());
    }

    @Test
    public void theShopConfigurationIsSavedAndReadBack() throws Exception {
        OperativeConfigViewModel vm = new OperativeConfigViewModel();
        vm.getInfo();
        Boot.waitFor(() -> vm.shopInfoRespMutableLiveData.getValue() != null);
        String other = "Y".equals(vm.shopInfoRespMutableLiveData.getValue().getConfig().getHasAddStock()) ? "N" : "Y";
        vm.postInfo(new ModifyShopInfoReq(other, null, null));
        Boot.waitFor(() -> vm.postInfoMutableLiveData.getValue() != null);
        vm.shopInfoRespMutableLiveData.setValue(null);
        vm.getInfo();
        Boot.waitFor(() -> vm.shopInfoRespMutableLiveData.getValue() != null);
        assertEquals(other, vm.shopInfoRespMutableLiveData.getValue().getConfig().getHasAddStock());
        assertEquals("驿站一号店", vm.shopInfoRespMutableLiveData.getValue().getShopName());
    }
}
