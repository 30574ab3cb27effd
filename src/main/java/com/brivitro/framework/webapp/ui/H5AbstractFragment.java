/*
 * Base fragment that follows the activity base. In onCreateView it builds a UiHelper for the host
 * activity, resolves the ViewModel class from the second type argument, inflates the layout
 * without attaching it, and returns the binding root. onViewCreated then runs the subclass's
 * onInitView before binding the ViewModel through the helper. Loading calls delegate to the
 * helper, and permission requests go to the shared PermissionRequest instance.
 */
package com.brivitro.framework.webapp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.brivitro.families.ztofamilies.PermissionRequest;
import com.brivitro.families.ztofamilies.UiHelper;
import com.brivitro.framework.webapp.ui.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class H5AbstractFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public View rootView;

    public VM viewModel;

    public V binding;

    /**
     * Stored in onAttach, which runs before onCreateView.
     */
    public Activity activity;

    public UiHelper helper;

    public final void initBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        //getActualTypeArguments返回表示此类型实际类型参数的Type对象的数组
        //无法获取到泛型明确的类型时使用BaseViewModel
        Class vmClass = BaseViewModel.class;
        Type type = getClass().getGenericSuperclass();
        // Same lookup as the activity: index 1 is VM, with BaseViewModel used when the direct
        // superclass is not parameterized.
        if (type instanceof ParameterizedType) {
            vmClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
        }

        //viewModel通过ViewModelProviders获取
        viewModel = (VM) ViewModelProviders.of(this).get(vmClass);
        //自动绑定xml
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setVariable(getBindingVariableId(), viewModel);
        getLifecycle().addObserver(viewModel);
    }

    public int getBindingVariableId() {
        // No getVariableId hook here, so subclasses override this method to bind a real variable
        // instead of id 0.
        return 0;
    }

    /**
     * 请求权限
     * @param callback 权限回调
     * @param permission 请求的权限
     */
    public void requestPermission(PermissionRequest.Callback callback, String... permission) {
        PermissionRequest.getInstance().request(getActivity(), callback, permission);
    }

    public final void setLoadingState(String msg, boolean cancelable) {
        // helper is created in onCreateView, so calling this earlier throws NullPointerException.
        helper.showLoading(msg, cancelable);
    }

    public void dismiss() {
        helper.dismissLoading();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        helper = new UiHelper(getActivity(), true);
        initBinding(inflater, container);
        rootView = binding.getRoot();
        return rootView;
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onInitView sees binding and viewModel already set, but runs before helper.bindViewModel.
        onInitView(savedInstanceState);
        helper.bindViewModel(this, viewModel);
    }

    public abstract int getLayoutId();

    /**
     * 初始化组件
     */
    public abstract void onInitView(Bundle bundle);
}
