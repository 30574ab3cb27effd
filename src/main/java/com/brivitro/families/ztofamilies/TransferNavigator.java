package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageStepSecondFragment;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.brivitro.router.ZRouter;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Moves through the transfer of parcels to other shelves: opens its first step in the transfer
 * host, and hands the scanned waybills to the second step, whose answer comes back to the first.
 */
public class TransferNavigator {

    public void open(String fragName) {
        ZRouter.open(TransferFragmentFactory.TRANSFER_HOST + "?fragName=" + fragName);
    }

    /** The second step, for the transfer mode and the waybills scanned in the first. */
    public SupportFragment buildArgs(String mode, ArrayList<WaybillInfoBean> waybills) {
        return TransferStorageStepSecondFragment.newInstance(mode, waybills);
    }

    public void navigateForResult(SupportFragment from, SupportFragment step, int requestCode) {
        from.startForResult(step, requestCode);
    }
}
