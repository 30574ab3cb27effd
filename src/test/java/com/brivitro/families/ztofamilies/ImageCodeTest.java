package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.lannelia.base.net.BaseNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** An SMS code is sent only after the image code shown is typed right; a wrong one brings a new image. */
@RunWith(RobolectricTestRunner.class)
public class ImageCodeTest {

    private final List<GraphCodeBean> shown = new ArrayList<>();
    private final List<String> refusals = new ArrayList<>();
    private boolean countdown;

    private final BlacklistToastView screen = new BlacklistToastView() {
        @Override
        public void onGraphCodeLoaded(GraphCodeBean graphCode) {
            shown.add(graphCode);
        }

        @Override
        public void onCountdownStarted(boolean started) {
            countdown = started;
        }

        @Override
        public void onSendFailed(String message, String code) {
            refusals.add(message);
        }
    };

    @SuppressWarnings("unchecked")
    @Test
    public void smsCodeIsSentOnlyForTheImageCodeShown() throws Exception {
        BackendServer server = BackendServer.start(0);
        BaseNet.setBaseUrl(server.baseUrl());
        ImageCodeViewModel viewModel = new ImageCodeViewModel(screen);

        viewModel.init();
        Boot.waitFor(() -> shown.size() == 1);
        GraphCodeBean first = shown.get(0);
        assertNotNull("the image can be shown", ImageCodeDecoder.getInstance().decode(first.getImageCode()));

        viewModel.verifyImageCode("D001", "wrong", first.getSecretKey());
        Boot.waitFor(() -> shown.size() == 2);
        assertEquals(1, refusals.size());
        assertFalse(countdown);

        GraphCodeBean second = shown.get(1);
        String typed = ((Map<String, String>) server.state.get("imageCodes")).get(second.getSecretKey());
        viewModel.verifyImageCode("D001", typed, second.getSecretKey());
        Boot.waitFor(() -> countdown);
        assertTrue(countdown);
    }
}
