/*
 * Base activity that, in onCreate, applies status-bar and resize setup, builds a UiHelper,
 * resolves the ViewModel class from the subclass's second type argument, and inflates the layout
 * from getLayoutId through data binding with the ViewModel set on it. It then looks up the title
 * bar and calls onInitView, which by default passes the intent extras to initData. The ViewModel
 * is added as a lifecycle observer when created and removed in onDestroy, where the binding is
 * also unbound.
 */
package com.brivitro.framework.webapp.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.brivitro.families.ztofamilies.AppInfo;
import com.brivitro.families.ztofamilies.DialogSupport;
import com.brivitro.families.ztofamilies.PageResizer;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StatusBarUtils2;
import com.brivitro.families.ztofamilies.UiHelper;
import com.brivitro.framework.dialog.ZTPDialog;
import com.brivitro.framework.webapp.ui.title.WebNavigationBar;
import com.brivitro.framework.webapp.ui.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity层ViewModel和ViewDataBinding的绑定基类
 * ViewDataBinding绑定 需要实现{@link #getLayoutId}
 * ViewModel绑定 自动通过泛型进行绑定
 */
public abstract class H5AbstractActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements DialogSupport.Host {
    /**
     * Assigned in initViewModel and set to null in onDestroy, so it must not be used after
     * destruction.
     */
    public VM viewModel;
    public V binding;
    /**
     * Created in onCreate, so the fragment, dialog and status bar helpers below need onCreate to
     * have run first.
     */
    public UiHelper helper;
    /** The layout's title bar (id title), where it holds one. */
    public WebNavigationBar titleBar;

    public void setupCommon() {
        StatusBarUtils2.setImmersive(this);
        StatusBarUtils2.clearShadow(this);
        PageResizer.assist(this);
    }

    public void replaceFragment(int viewId, Fragment fragment){
        helper.replaceFragment(getSupportFragmentManager(), viewId, fragment);
    }

    public void addFragment(int viewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(viewId, fragment).commit();
    }

    @Override
    @CallSuper
    public void dismissDialog(ZTPDialog ztpDialog) {
        helper.dismissDialog(ztpDialog);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupCommon();
        helper = new UiHelper(this);
        // Must precede bindViewModel, which receives the ViewModel created here.
        initViewModel();
        helper.bindViewModel(this, viewModel);
        // Runs after setContentView inside initViewModel; findViewById returns null when the
        // layout has no view with this id.
        titleBar = findViewById(R.id.title);
        onInitView(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        // Uses viewModel before it is set to null two lines later.
        getLifecycle().removeObserver(viewModel);
        AppInfo.hideSoftInput(this);
        viewModel = null;
        binding.unbind();
    }

    public final void initViewModel() {
        //getActualTypeArguments返回表示此类型实际类型参数的Type对象的数组
        //无法获取到泛型明确的类型时使用BaseViewModel
        Class vmClass = BaseViewModel.class;
        Type type = getClass().getGenericSuperclass();
        // Index 1 is VM because V is declared first. For example, a subclass declared as extends
        // H5AbstractActivity<XBinding, XViewModel> yields XViewModel. Only the direct superclass
        // is inspected, so a subclass of a non-generic subclass falls back to BaseViewModel.
        if (type instanceof ParameterizedType) {
            vmClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
        }

        //viewModel通过ViewModelProviders获取
        viewModel = (VM) ViewModelProviders.of(this).get(vmClass);
        //自动绑定xml
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // With the default id 0 from getVariableId, setVariable returns false rather than throwing
        // when the layout declares no variable with that id.
        binding.setVariable(getBindingVariableId(), viewModel);
        getLifecycle().addObserver(viewModel);
    }

    /**
     * Forwards to getVariableId, so subclasses can override either method.
     */
    public int getBindingVariableId() {
        return getVariableId();
    }

    public int getVariableId() {
        return 0;
    }

    public void setStatusBarColor(int color) {
        helper.setStatusBarColor(color);
    }

    /**
     * 布局ID
     * @return R.layout.xxxLayout
     */
    public abstract int getLayoutId();
    /**
     * 初始化组件: by default the page's data from the intent's extras
     */
    public void onInitView(Bundle savedInstanceState) {
        // getExtras returns null when the intent carries no extras, so initData overrides must
        // accept null.
        initData(getIntent().getExtras());
    }

    public void initData(Bundle extras) {
    }
    public void onPageStart(@NonNull String page) {
    }
    public void onPageEnd(@NonNull String page) {
    }
}
