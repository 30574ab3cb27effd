/*
 * Abstract base for fragments built with data binding. onCreateView inflates the layout from
 * getViewId, finds the ViewModel class through ClassUtil, gets it scoped to this fragment, and
 * binds it into the layout. onViewCreated then runs initView, observe and dataBindView in that
 * order. Lifecycle callbacks wrap each super call with instrumentation begin and end calls.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.lannelia.base.ui.activity.BaseActivity;
import com.lannelia.base.util.ClassUtil;
import com.lannelia.base.viewmodel.BaseViewModel;
import com.brivitro.families.ztofamilies.BaseContentFragment;

@NBSInstrumented
public abstract class BaseHomeFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseContentFragment {

    public NBSTraceUnit _nbs_trace;

    /**
     * 绑定的ViewModel
     */
    public VM mViewModel;

    /**
     * 绑定的布局文件
     */
    public DB mDataBinding;

    /**
     * Layout resource that onCreateView inflates through DataBindingUtil.
     */
    public abstract int getViewId();

    /**
     * 初始化视图控件
     */
    public abstract void initView();

    /**
     * 设置数据绑定
     */
    public abstract void dataBindView();

    /**
     * Hands mViewModel to the host only when the host is a BaseActivity; otherwise this does
     * nothing. mViewModel may be null if no ViewModel class was found.
     */
    public void observe() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).observe(mViewModel);
        }
    }

    /**
     * The layout comes from getViewId in onCreateView instead, so this reports 0.
     */
    @Override
    public int getContentViewId() {
        return 0;
    }

    /**
     * Left empty. Subclass setup goes in the no-argument initView that onViewCreated calls.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the superclass work falls inside the trace.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.brivitro.families.ztofamilies.terminalbusiness.fragment.BaseHomeFragment", container);
        // Inflates with a null parent and attach set to false. Without a parent, the layout_
        // attributes on the layout's root are not applied.
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getViewId(), null, false);
        Class viewModel = ClassUtil.getViewModel(this);
        // When ClassUtil returns null, mViewModel stays null and null is what gets bound below.
        if (viewModel != null) {
            // ViewModelProviders scopes the instance to this fragment. A fragment recreated after
            // a configuration change gets the same instance back.
            mViewModel = (VM) ViewModelProviders.of(this).get(viewModel);
        }
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh with this
        // fragment's lifecycle. The setVariable call that follows returns false, and that result
        // is ignored, when the layout declares no variable with that id.
        mDataBinding.setLifecycleOwner(this);
        // 41 为 ViewModel 对应的绑定变量 id
        mDataBinding.setVariable(41, mViewModel);
        View root = mDataBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.brivitro.families.ztofamilies.terminalbusiness.fragment.BaseHomeFragment");
        return root;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fixed order: views are set up before observe subscribes and before dataBindView fills
        // them.
        initView();
        observe();
        dataBindView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Instrumentation is notified before super, so it sees the new visibility first.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        // The session is paused before super.onPause and records whether the fragment is still
        // visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Begin and end calls bracket super.onResume so its time is measured.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.brivitro.families.ztofamilies.terminalbusiness.fragment.BaseHomeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.brivitro.families.ztofamilies.terminalbusiness.fragment.BaseHomeFragment");
    }

    @Override
    public void onStart() {
        // Same bracketing for onStart: session start before super, end after.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.brivitro.families.ztofamilies.terminalbusiness.fragment.BaseHomeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.brivitro.families.ztofamilies.terminalbusiness.fragment.BaseHomeFragment");
    }
}
