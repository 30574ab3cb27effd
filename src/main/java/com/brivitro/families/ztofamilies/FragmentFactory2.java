package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.transferstorage.ui.PdaTransferStorageFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageFragment;
import com.brivitro.router.ZRouter;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Makes the transfer-storage screens (phone and PDA) and opens them in their host screen by name.
 */
public class FragmentFactory2 {

    public static final String TRANSFER_HOST = "kdcs://zrn/transfer/storage/activity";

    public SupportFragment createTransferFragment() {
        return new TransferStorageFragment();
    }

    public SupportFragment createPdaFragment() {
        return new PdaTransferStorageFragment();
    }

    public void start(String fragName) {
        ZRouter.open(TRANSFER_HOST + "?fragName=" + fragName);
    }
}
