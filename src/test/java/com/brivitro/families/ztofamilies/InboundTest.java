package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivitro.marketdomin.entity.request.inbound.InboundRequest;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;
import com.brivitro.marketdomin.entity.result.inbound.InBoundResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.lannelia.base.net.BaseNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A parcel is taken in once with its take code (the input box then emptied), its recipient is then found by the phone (which
 * wins over a bill code) or by the bill, a take code needs a shelf outside mode 0, and the
 * operator's edit mode is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class InboundTest {

    private String deliveryCode;
    private String takeCodeRefusal;
    private InBoundResult inbound;
    private String inboundTakeCode;
    private String failedCode;
    private List<RecipientModel> recipients;
    private int cleared;

    private final InboundView screen = new InboundView() {
        @Override
        public void setShelfAndDeliveryCode(String shelfCode, String code) {
            deliveryCode = code;
        }

        @Override
        public void setBaseInfoConfigs(List<BaseInfoConfigEntity> entities) {
        }

        @Override
        public void onSettlementPartnersLoaded(SettlementPartnerResult result) {
        }

        @Override
        public void onShelfCodeRequested(String message) {
            takeCodeRefusal = message;
        }

        @Override
        public void onInboundResult(InBoundResult result, int mode, String takeCode, String phone, String billCode,
                                    String labelName, String labelPhone, boolean isCamera) {
            inbound = result;
            inboundTakeCode = takeCode;
        }

        @Override
        public void clearInputBoxAsync() {
            cleared++;
        }

        @Override
        public void onInboundFailed(String message, String code) {
            failedCode = code;
        }

        @Override
        public void onRecipientsFound(List<RecipientModel> found, boolean fromDoublePressed) {
            recipients = found;
        }
    };

    private List<RecipientModel> recipients(InboundViewModel viewModel, String billCode, String phone) throws InterruptedException {
        recipients = null;
        viewModel.queryRecipient(billCode, phone, "ZTO");
        Boot.waitFor(() -> recipients != null);
        assertNotNull(recipients);
        return recipients;
    }

    @Test
    public void parcelTakenInOnceIsFoundByPhoneOrBillAndTheEditModeIsKept() throws Exception {
        BaseNet.setBaseUrl(BackendServer.start(0).baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-IN");
        UserManager.getInstance().saveUser(user);
        InboundViewModel viewModel = new InboundViewModel(screen);

        viewModel.loadConfig();
        Boot.waitFor(() -> deliveryCode != null);
        assertEquals("0001", deliveryCode);
        viewModel.queryTakeCode(null, 2, false);
        Boot.waitFor(() -> takeCodeRefusal != null);
        assertNotNull(takeCodeRefusal);

        InboundRequest request = new InboundRequest();
        request.setBillCode("BILL-IN-1");
        request.setTakeCode(deliveryCode);
        request.setReceiveMan("Li Lei");
        request.setReceiveManMobile("13800001111");
        viewModel.submitRequest(request);
        Boot.waitFor(() -> inbound != null);
        assertTrue(inbound.isStatus());
        assertEquals("0001", inboundTakeCode);
        viewModel.submitRequest(request);
        Boot.waitFor(() -> failedCode != null);
        assertEquals("IN0001", failedCode);
        assertEquals(1, cleared);

        assertEquals("Li Lei", recipients(viewModel, "BILL-OTHER", "13800001111").get(0).getName());
        assertEquals("13800001111", recipients(viewModel, "BILL-IN-1", null).get(0).getPhone());
        assertTrue(recipients(viewModel, "BILL-UNKNOWN", null).isEmpty());

        // a serial mode's next parcel numbers on from the take code just used, without its shelf
        viewModel.submitPickup("A1-0009", 2);
        assertEquals("0010", deliveryCode);

        viewModel.switchMode(InboundViewModel.EDIT_MODE_WAYBILL_ONLY, 0);
        assertEquals(InboundViewModel.EDIT_MODE_WAYBILL_ONLY, new InboundViewModel(screen).getEditMode());
    }
}
