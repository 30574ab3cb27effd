/*
 * The fragment counterpart of BaseActivity. onCreateView inflates the binding and creates a
 * fragment-scoped ViewModel from the generic argument. onViewCreated then calls initView,
 * registers the toast observers and calls dataBindView. Toast display is delegated to the host, so
 * it only happens when the host activity extends BaseActivity.
 */
package com.lannelia.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lannelia.base.ui.activity.BaseActivity;
import com.lannelia.base.util.ClassUtil;
import com.lannelia.base.viewmodel.BaseViewModel;

public abstract class BaseFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public DB mDataBinding;
    public VM mViewModel;

    /**
     * 注册事件
     */
    public void observe() {
        // The observers use the host activity as lifecycle owner, not this fragment or its view.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).observe(mViewModel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container parameters go unused; the unattached root is returned for the
        // framework to place.
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getViewId(), null, false);
        Class<VM> clazz = ClassUtil.getViewModel(this);
        if (clazz != null) {
            // Scoped to this fragment, so it is a separate instance from any ViewModel of the same
            // class held by the host activity.
            mViewModel = ViewModelProviders.of(this).get(clazz);
        }
        mDataBinding.setLifecycleOwner(this);
        mDataBinding.setVariable(getVmVariableId(), mViewModel);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three hooks run only after onCreateView has set mDataBinding and mViewModel.
        initView();
        observe();
        dataBindView();
    }

    /** The host activity, under the name that the app's fragments call it by. */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public abstract int getViewId();

    public abstract int getVmVariableId();

    public abstract void initView();

    public abstract void dataBindView();

}
