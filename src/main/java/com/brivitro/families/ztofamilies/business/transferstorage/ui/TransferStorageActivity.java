/*
 * Routed activity whose root fragment is chosen by its fragName field. createRootFragment first
 * asks ServiceLocator to inject the activity and only then reads fragName. It maps the two
 * transfer names to TransferFragmentFactory and the step-first tag to a new step fragment.
 */
package com.brivitro.families.ztofamilies.business.transferstorage.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.TransferFragmentFactory;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/transfer/storage/activity")
public class TransferStorageActivity extends ZtoBaseActivity {

    @Autowired
    public String fragName;


    @Override
    public SupportFragment createRootFragment() {
        ServiceLocator.getInstance().inject(this);

        // A null or unrecognised name yields no root fragment.
        if(fragName == null){
            return null;
        }
        if ("TransferStorageFragment".equals(fragName)) {
            return new TransferFragmentFactory().createTransferFragment();

        } else if ("PdaTransferStorageFragment".equals(fragName)) {
            return new TransferFragmentFactory().createPdaFragment();

        } else if (TransferStorageStepFirstFragment.TAG.equals(fragName)) {
            return new TransferStorageStepFirstFragment();
        }
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

}
