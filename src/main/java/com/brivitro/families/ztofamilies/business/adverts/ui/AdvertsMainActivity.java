/*
 * Hosts the advert screens behind the routed path, using fragName to choose which fragment starts
 * on top. createRootFragment injects the intent extras and then maps the name to a fragment. Only
 * "AdvertsManagerFragment" yields one, through AdvertsNavigator. initData only shows a dialog.
 */
package com.brivitro.families.ztofamilies.business.adverts.ui;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.AdvertsNavigator;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;
import com.brivitro.marketdomin.entity.result.adverts.AdvertsBean;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/main/advertManager")
public class AdvertsMainActivity extends ZtoBaseActivity {
    
    @Autowired
    public String fragName;
    
    @Autowired
    public AdvertsBean mAdvertsBean;
    
    @Autowired
    public AdsSubmitRequ mAdsSubmitRequ;
    
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_rn_mine;
    }
    
    @Override
    public SupportFragment createRootFragment() {
        // Injection has to happen here, since fragName is read immediately below.
        ServiceLocator.getInstance().inject(this);
        // A missing "fragName" extra, or any other value than the one matched, returns null, so no
        // root fragment is chosen.
        if (fragName == null) {
            return null;
        }
        
        AdvertsNavigator advertsNavigator = new AdvertsNavigator();
        if ("AdvertsManagerFragment".equals(fragName)) {
            return advertsNavigator.createManagerFragment();
        }
        
        return null;
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        showDialog();
    }
    
}
