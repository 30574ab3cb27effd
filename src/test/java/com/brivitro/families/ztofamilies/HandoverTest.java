package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.brivitro.marketdomin.entity.request.handover.CheckCollectionInfoRequ;
import com.brivitro.marketdomin.entity.request.handover.GetCollectionListRequ;
import com.brivitro.marketdomin.entity.result.handover.GetCollectionListResult;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonParser;
import com.lannelia.base.net.BaseNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** A station sees its own collections by courier, and one with parcels left is not complete. */
@RunWith(RobolectricTestRunner.class)
public class HandoverTest {

    private GetCollectionListResult list;
    private Boolean complete;

    private final HandOverView screen = new HandOverView() {
        @Override
        public void onListLoaded(GetCollectionListResult result) {
            list = result;
        }

        @Override
        public void checkCollectionResult(Boolean done) {
            complete = done;
        }

        @Override
        public void onRequestFailed(String code, String message) {
        }
    };

    @SuppressWarnings("unchecked")
    @Test
    public void stationListsItsPendingCollectionsAndAnUnfinishedOneIsNotComplete() throws Exception {
        BackendServer server = BackendServer.start(0);
        BaseNet.setBaseUrl(server.baseUrl());
        List<Object> collections = (List<Object>) server.state.get("collections");
        collections.add(JsonParser.parseString("{\"collectionCode\":\"C1\",\"depotCode\":\"D9\",\"collectionStatus\":0,"
                + "\"collectionCount\":3,\"unCollectedCount\":1,\"details\":[]}").getAsJsonObject());
        collections.add(JsonParser.parseString("{\"collectionCode\":\"C2\",\"depotCode\":\"OTHER\",\"collectionStatus\":0,"
                + "\"collectionCount\":1,\"unCollectedCount\":0,\"details\":[]}").getAsJsonObject());
        HandOverRequestViewModel viewModel = new HandOverRequestViewModel(screen);

        GetCollectionListRequ request = new GetCollectionListRequ();
        request.setDepotCode("D9");
        request.setCollectionStatus(0);
        request.setPageIndex(1);
        request.setPageSize(10);
        viewModel.requestList(request);
        Boot.waitFor(() -> list != null);
        assertNotNull(list);
        assertEquals(1, list.getItems().size());
        assertEquals("C1", list.getItems().get(0).getCollectionCode());

        CheckCollectionInfoRequ check = new CheckCollectionInfoRequ();
        check.setDepotCode("D9");
        check.setCollectionCodes(Collections.singletonList("C1"));
        viewModel.checkCollection(check);
        Boot.waitFor(() -> complete != null);
        assertFalse(complete);
    }
}
