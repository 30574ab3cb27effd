/*
 * Hosts the personal center screen by adding one MineFragment into fl_mine_container of
 * activity_pda_mine the first time the activity is created.
 */
package com.brivitro.families.ztofamilies.business.homepage.view;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.main.view.frag.MineFragment;

/**
 * @description 个人中心页面
 */
public class PdaMineActivity extends FBaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the MineFragment it already holds, so adding
        // another here would stack a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getFragmentManagerCompat().beginTransaction();
        MineFragment mineFragment = MineFragment.newInstance();
        transaction.add(R.id.fl_mine_container, mineFragment);
        transaction.show(mineFragment);
        // Committing with state loss allowed avoids an exception if state was already saved,
        // though such a commit may not survive restoration.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pda_mine;
    }
}
