package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;

/**
 * The PDA screen's move of parcels to another shelf, on the phone screen's backend paths: a
 * scanned waybill (mode "2") or source shelf (mode "1") is looked up in stock; the waiting parcels
 * get their take codes on the target shelf; the parcels with their take codes are moved, and the
 * screen hears those that did not move.
 */
public class TransferStorageViewModel {

    private final TransferStorageView<ArrayList<WaybillInfoBean>> view;

    private final StepFirstViewModel.StepFirstApi queryApi = new ApiBuilder(BaseNet.getBaseUrl()).create(StepFirstViewModel.StepFirstApi.class);

    private final StepSecondViewModel.StepSecondApi transferApi = new ApiBuilder(BaseNet.getBaseUrl()).create(StepSecondViewModel.StepSecondApi.class);

    private final WaitForTransferDao waitForTransferDao;

    private BackendCalls calls = new BackendCalls();

    public TransferStorageViewModel(TransferStorageView<ArrayList<WaybillInfoBean>> view, WaitForTransferDao waitForTransferDao) {
        this.view = view;
        this.waitForTransferDao = waitForTransferDao;
    }

    /** The screen is shown: its calls may run. */
    public void init() {
        calls = new BackendCalls();
    }

    /** Looks the scanned or typed code up: a bill code in waybill mode, a shelf in shelf mode. */
    public void checkWaybill(String mode, String billCode, String shelfCode) {
        calls.enqueue(queryApi.queryWaybill(StepFirstViewModel.query(mode, billCode, shelfCode)), new Answer() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> waybills) {
                if (waybills == null || waybills.isEmpty()) {
                    view.showToast("未查询到可移库的包裹");
                } else {
                    view.onWaybillsLoaded(waybills);
                }
            }
        });
    }

    /** The waiting parcels get their take codes on the target shelf. */
    public void bindWaybill(String shelfCode, int businessType) {
        calls.enqueue(transferApi.ladingCodes(StepSecondViewModel.request(null, shelfCode, waitForTransferDao.getAll())), new Answer() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> coded) {
                view.onWaybillsUpdated(coded);
            }
        });
    }

    /** As bindWaybill, for the types whose take code the backend gives. */
    public void bindLadingCode(String shelfCode, int businessType) {
        bindWaybill(shelfCode, businessType);
    }

    /** The listed parcels move to the take codes they were given. */
    public void fetchLadingCodes(String mode, List<WaybillInfoBean> waybills) {
        calls.enqueue(transferApi.confirm(StepSecondViewModel.request(mode, null, waybills)), new Answer() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> failed) {
                view.showTransferConfirm(failed != null ? failed : new ArrayList<>());
            }
        });
    }

    /** The listed parcels get their take codes on the target shelf and move there at once. */
    public void uploadWaybills(String mode, String shelfCode, List<WaybillInfoBean> waybills) {
        calls.enqueue(transferApi.ladingCodes(StepSecondViewModel.request(null, shelfCode, waybills)), new Answer() {
            @Override
            public void onResult(ArrayList<WaybillInfoBean> coded) {
                fetchLadingCodes(mode, coded);
            }
        });
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void clear() {
        calls.cancel();
    }

    /** The screen hears a refusal's message. */
    private abstract class Answer implements BackendCalls.Answer<ArrayList<WaybillInfoBean>> {
        @Override
        public void onRefused(String message, String code) {
            view.showToast(message);
        }
    }
}
