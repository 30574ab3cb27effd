/*
 * Hosts one child fragment in the R.id.fl_fragment container and titles the page with pwbb's
 * problem name. initData runs the injection, then builds the child from pwbb with
 * PicSelectDialog.createFragment, then calls initView. initView sets the title and status bar
 * colour and commits the child. createChildFragment must run before initView, because the
 * transaction needs a non-null childFragment.
 */
package com.brivitro.families.ztofamilies.business.problem.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.PicSelectDialog;
import com.brivitro.families.ztofamilies.ProblemInputArgs;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 问题类型碎片嵌套的类
 */
public class ProblemExpTypeFragment extends ZtoBaseFragment {

    @Autowired
    public ProblemInputArgs pwbb;

    /**
     * Built once per initData call; a later initData replaces it in the container.
     */
    public SupportFragment childFragment;

    @Override
    public int getLayoutId() {
        return R.layout.problem_exp_frag_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ServiceLocator.getInstance().inject(this);
        createChildFragment();
        initView();
    }

    public final void initView() {
        // A null pwbb gives an empty title.
        String title = null == pwbb ? "" : pwbb.getProblemName();
        this.showFragment(StatusBarStyle.light, title, -1, -1);
        this.setStatusBarColor(R.color.problem_exp_status_bar);
        DataBindingUtil.bind(rootView);

        FragmentManager childFm = getChildFragmentManager();
        // replace swaps out any fragment already in the container, so a repeated call does not
        // stack children.
        childFm.beginTransaction()
                .replace(R.id.fl_fragment, childFragment)
                .commit();

    }

    /**
     * 动态生成一个子Fragment
     */
    public final void createChildFragment() {
        childFragment = new PicSelectDialog()
                .createFragment(pwbb);
    }
}
