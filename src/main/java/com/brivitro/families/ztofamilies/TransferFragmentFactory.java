package com.brivitro.families.ztofamilies;

import com.brivitro.router.ZRouter;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Makes the transfer-storage screens (phone and PDA) and opens them in their host screen by name.
 */
public class TransferFragmentFactory {

    public static final String TRANSFER_HOST = "kdcs://zrn/transfer/storage/activity";
    private static final String TRANSFER = "com.brivitro.families.ztofamilies.business.transferstorage.ui.";

    public SupportFragment createTransferFragment() {
        return FragmentFactory.newFragment(TRANSFER + "TransferStorageFragment", null);
    }

    public SupportFragment createPdaFragment() {
        return FragmentFactory.newFragment(TRANSFER + "PdaTransferStorageFragment", null);
    }

    public void start(String fragName) {
        ZRouter.open(TRANSFER_HOST + "?fragName=" + fragName);
    }
}
