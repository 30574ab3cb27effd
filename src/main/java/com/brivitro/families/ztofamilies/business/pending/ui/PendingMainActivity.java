/*
 * Opens by router path and hosts a single root fragment chosen by the fragName extra.
 * createRootFragment injects the extras, then maps the name to a fragment, mostly built through
 * FragmentFactory; initData shows a dialog, and onActivityResult passes each result on to every
 * fragment attached to the activity's fragment manager.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import com.brivitro.families.ztofamilies.R;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.FragmentFactory;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.business.homepage.view.OfflineModelDetailFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover.HandoverSearchFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover.PackageHandoverFragment;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/main/pending/activity")
public class PendingMainActivity extends ZtoBaseActivity {

    @Autowired
    public String fragName;

    @Autowired
    public int status;

    @Autowired
    public String _id;

    @Override
    public SupportFragment createRootFragment() {
        // Injection runs before fragName, _id and status are read below.
        ServiceLocator.getInstance().inject(this);
        // A missing name gives no root fragment, just as an unmatched name does at the end.
        if (fragName == null) return null;
        if (ComplaintMainFragment.TAG.equals(fragName)) {
            return new FragmentFactory().createComplaintMain();
        } else if (ComplaintWbMainFragment.TAG.equals(fragName) || "complaintWorkOrder".equals(fragName)) {
            return new FragmentFactory().createComplaintWb();
        } else if (ComplaintWbDetailFragment.TAG.equals(fragName)) {
            // The detail screen receives the _id and status extras, with an empty string as the
            // second argument.
            return new FragmentFactory().createComplaintDetail(_id, "", status);
        } else if (TimeoutMainFragment.TAG.equals(fragName)) {
            return new FragmentFactory().createTimeout();
        } else if (PackageHandoverFragment.TAG.equals(fragName)) {
            return new FragmentFactory().createPackageHandover();
        } else if (HandoverSearchFragment.TAG.equals(fragName)) {
            return new FragmentFactory().createHandoverSearch();
        } else if (OfflineModelDetailFragment.TAG.equals(fragName)) {
            return new OfflineModelDetailFragment();
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rn_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments of the activity's own manager are reached; their child fragments are not
        // called from here.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
