/*
 * Screen for adding an upper or lower store, chosen by mStoreType (1 is the down-store case).
 * onInit first fills mStoreType from the arguments, then injects the view model and builds the
 * view, whose title depends on that type. The user types a store code; when the keyboard listener
 * reports the keyboard hidden and text is present, the view model searches, and onStoreInfoLoaded
 * fills the parent depot name and mobile and enables confirm. Confirming submits through
 * addDownStore or addUpStore, and a successful add posts StoreUpdateEvent and opens the success
 * page.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.AddStoreCallback;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.HierarchicalAddStoreViewModel;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.MaskTransformation;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StoreUpdateEvent;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.TipModel;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.AccountFrgHierarchicalAddStoreBinding;
import com.brivitro.marketdomin.entity.result.account.StoreInfoResult;

public class HierarchicalAddStoreFragment extends ZtoBaseFragment implements
    OnViewClickListener<Object>, AddStoreCallback<StoreInfoResult> {

    public AccountFrgHierarchicalAddStoreBinding binding;
    public TextView editText;
    /**
     * Shadows the base class rootView; it keeps the view the keyboard listener was attached to so
     * onDestroy can remove it.
     */
    public View rootView;
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * Filled from the "store_type" argument; 1 selects the down-store title and request, any other
     * value the up-store ones.
     */
    @Autowired
    public int mStoreType;
    public HierarchicalAddStoreViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.account_frg_hierarchical_add_store;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Argument injection comes first because initView reads mStoreType for the title.
        ServiceLocator.getInstance().inject(this);
        injectDependencies();
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mViewModel.clear();

        // rootView is null if initView never reached setRootView, and then there is no listener to
        // remove.
        if (rootView != null) {
            KeyboardUtils.removeKeyboardListener(rootView, keyboardListener);
            keyboardListener = null;
        }
    }

    public void injectDependencies() {
        ComponentBuilder.builder()
            .setAppComponent(((App) activity.getApplication()).getAppComponent())
            .setFragmentModule(new FragmentModule(this))
            .build()
            .injectAddStore(this);
    }

    public final void initData() {
    }

    public final void initView() {
        int titleRes = mStoreType == 1 ? R.string.account_hierarchical_store_add_down_store :
            R.string.account_hierarchical_store_add_up_store;
        dispatchEventSimple(StatusBarStyle.light, titleRes, -1, -1);
        setStatusBarColor(R.color.status_bar_dark);

        // super.rootView is named because this class's rootView field is still null at this point.
        binding = DataBindingUtil.bind(super.rootView);
        binding.setAccount(new TipModel<>(this));

        editText = binding.etStoreCode;
        editText.setTransformationMethod(new MaskTransformation());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a fully cleared code resets the lookup result and disables confirm.
                if (s.length() == 0) {
                    binding.tvParentDepotName.setText("");
                    binding.tvMobile.setText("");
                    binding.btnConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnEditorActionListener(this::onEditorAction);
        setRootView(super.rootView);
    }

    /**
     * The search key just hides the keyboard and consumes the action; the search itself runs in
     * onFocusSearch when the keyboard listener reports the keyboard hidden.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // search
            hideSoftInput();
            return true;
        }
        return false;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
        // The returned listener is stored so onDestroy can detach it from the same view.
        keyboardListener = KeyboardUtils.addKeyboardListener(rootView, this::onFocusSearch);
    }

    // 键盘收起且已输入内容时查询门店
    private void onFocusSearch(boolean flag) {
        CharSequence d = editText.getText();
        if (!flag && !StringUtils.isEmpty(d)) {
            mViewModel.searchStore(d.toString());
        }
    }

    @Override
    public void onDataBound(View view, Object o) {

    }

    @Override
    public void onViewClick(View view) {
        // An empty parent depot name means no lookup has filled the form yet, so the click is
        // ignored.
        if (StringUtils.isEmpty(binding.tvParentDepotName.getText())) return;
        String code = editText.getText().toString();
        String parentDepot = binding.tvParentDepotName.getText().toString();
        String mobile = binding.tvMobile.getText().toString();
        if (mStoreType == 1) {
            mViewModel.addDownStore(code, parentDepot, mobile);
        } else {
            mViewModel.addUpStore(code, parentDepot, mobile);
        }
    }

    @Override
    public void onStoreFail(String msg, String from) {
        ToastUtils.show(msg);
    }

    @Override
    public void onAddStoreResult(boolean success) {
        if (success) {
            // The event lets subscribers such as HierarchicalLowerStoreFragment reload their store
            // lists.
            EventBusHelper.getInstance().post(new StoreUpdateEvent());
            start(new AccountHelper().addStoreSuccess());
        } else {
            ToastUtils.show("操作异常");
        }
    }

    @Override
    public void onStoreInfoLoaded(StoreInfoResult storeInfoResult) {
        String parentDepotName = storeInfoResult.getParentDepotName();
        // Null fields are shown as empty text, so a result without a parent name still leaves
        // onViewClick ignoring the click even though confirm is enabled.
        binding.tvParentDepotName.setText(parentDepotName == null ? "" : parentDepotName);
        String mobile = storeInfoResult.getMobile();
        binding.tvMobile.setText(mobile == null ? "" : mobile);
        binding.btnConfirm.setEnabled(true);
    }
}
