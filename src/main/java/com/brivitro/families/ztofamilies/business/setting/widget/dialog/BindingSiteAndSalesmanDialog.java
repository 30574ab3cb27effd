/*
 * A dialog for choosing a site and then one of that site's salesmen, filling a DispatchLocusBean
 * and returning it through BindingListener on confirm. Typed site text is pushed into a hand-made
 * Observable whose subscriber is kept in observer. After one second with no new text, non-blank
 * text goes to the injected view model's searchSites. The SiteSearchView callbacks showSites and
 * showSalesmen fill the two popup lists. Picking a site stores its branch fields, clears the
 * salesman and asks for that site's salesmen; picking a salesman stores the staff fields.
 */
package com.brivitro.families.ztofamilies.business.setting.widget.dialog;

import com.brivitro.families.ztofamilies.R;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.SettingDialogBindingSiteSalesmanBinding;
import com.brivitro.families.ztofamilies.BindingViewModel;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.SiteAdapter;
import com.brivitro.families.ztofamilies.SiteSearchView;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;
import com.brivitro.marketdomin.entity.result.realname.SiteInfoBean;
import com.brivitro.marketdomin.entity.result.setting.DispatchLocusBean;
import com.brivitro.marketdomin.entity.result.setting.SalesmanBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BindingSiteAndSalesmanDialog extends BaseDialog implements SiteSearchView<Object>, OnViewClickListener<Object> {
    public SettingDialogBindingSiteSalesmanBinding binding;
    public TextView                                salesmanText;
    public EditText trade_numberBinding;
    /**
     * Filled in by the site and salesman selections and handed to callback on confirm. It is the
     * caller's own object from setDispatchLocus and is used without a null check, so it must be
     * set before any selection.
     */
    public DispatchLocusBean dispatchBean;
    public BindingListener   callback;
    public ListPopupWindow                          sitePopup;
    public ListPopupWindow                          salesmanPopup;
    public SiteAdapter                      siteAdapter;
    public ArrayAdapter<SalesmanBean>       salesmanAdapter;
    /**
     * Backing list shared with siteAdapter; showSites edits it in place and then notifies the
     * adapter.
     */
    public List<SiteInfoBean>               sites = new ArrayList<>();
    public CompositeDisposable              disposables;
    /**
     * Upstream subscriber captured by setupSearch; calling onNext on it feeds the throttled search
     * stream. It is null until setupSearch runs.
     */
    public Observer                         observer;
    public BindingViewModel                 mViewModel;

    public static BindingSiteAndSalesmanDialog newInstance(DialogConfig config) {
        BindingSiteAndSalesmanDialog dialog = new BindingSiteAndSalesmanDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", config);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection fills mViewModel here, before initView, whose search observer and selection
        // handlers call it.
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) requireContext().getApplicationContext()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        initView();
    }

    public void onBindView(View contentLayout, Object outData) {

    }

    public final void initView() {
        // setupSearch runs first so that observer is set before any editor action or click can
        // push text into it.
        setupSearch();
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));
        trade_numberBinding = binding.inputText;
        salesmanText = binding.valueText;
        trade_numberBinding.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        salesmanText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while both the salesman text and the site text are
                // non-empty. Only salesman changes rerun this check, and picking a new site clears
                // the salesman, which disables submit.
                boolean enableView = !TextUtils.isEmpty(salesmanText.getText()) && !TextUtils.isEmpty(trade_numberBinding.getText());
                binding.submitButton.setEnabled(enableView);
            }
        });
    }

    /**
     * Treats the action as a search only when a key-down event comes with it and the action is IME
     * search or the key is SEARCH or ENTER, so a null event never searches. Returning false leaves
     * the editor's default handling in place.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        //点击搜索时按输入内容搜索站点
        boolean result = event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        event.getKeyCode() == KeyEvent.KEYCODE_SEARCH ||
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        if (result) {
            observer.onNext(trade_numberBinding.getText().toString());
        }
        return false;
    }

    private void onSiteSelected(AdapterView<?> parent, View view, int position, long id) {
        SiteInfoBean item = siteAdapter.getItem(position);
        trade_numberBinding.setText("");
        trade_numberBinding.setText(item.getBranchName());
        // The salesman is reset because the earlier one belongs to the previous site; the text
        // watcher then disables submit.
        salesmanText.setText("");
        dispatchBean.setBranchName(item.getBranchName());
        dispatchBean.setBranchCode(item.getBranchCode());
        sitePopup.dismiss();
        trade_numberBinding.setCursorVisible(false);
        mViewModel.loadSalesmen(item.getBranchCode());
    }

    private void onSalesmanSelected(AdapterView<?> parent, View view, int position, long id) {
        SalesmanBean item = salesmanAdapter.getItem(position);
        salesmanText.setText(item.getZztStaffName());
        dispatchBean.setZztStaffName(item.getZztStaffName());
        dispatchBean.setZztStaffCode(item.getZztStaffCode());
        salesmanPopup.dismiss();
    }

    @Override
    public void showSites(List<SiteInfoBean> list) {
        // A null or empty result leaves the previous list and popup untouched.
        if (list == null || list.isEmpty()) return;
        // The first result creates the popup over the still empty sites list; later results
        // replace the list contents.
        if (null == sitePopup) {
            createSitePopup();
        } else {
            sites.clear();
        }
        sites.addAll(list);
        siteAdapter.notifyDataSetChanged();
        KeyboardUtils.hideSoftInput(getView());
        sitePopup.show();
    }

    @Override
    public void showSalesmen(List<SalesmanBean> list) {

        // An empty result clears any earlier salesmen so that a previous site's staff cannot be
        // picked. Before the first result there is no adapter to clear.
        if (list == null || list.isEmpty()) {
            if (salesmanAdapter == null) return;
            salesmanAdapter.clear();
            return;
        };
        if (null == salesmanPopup) {
            createSalesmanPopup();
        } else {
            salesmanAdapter.clear();
        }
        // Salesmen are only loaded here; their popup opens when the salesman name view is clicked.
        salesmanAdapter.addAll(list);
        KeyboardUtils.hideSoftInput(getView());
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public final void createSitePopup() {
        siteAdapter = new SiteAdapter(requireContext(), sites);
        sitePopup = new ListPopupWindow(requireContext());
        // The site popup is half the screen high and half the screen wide, is anchored to the site
        // input, and is modal.
        sitePopup.setHeight(ScreenUtils.getScreenHeight(requireContext()) / 2);
        sitePopup.setWidth(ScreenUtils.getScreenWidth(requireContext()) / 2);
        sitePopup.setAdapter(siteAdapter);
        sitePopup.setAnchorView(trade_numberBinding);
        sitePopup.setModal(true);
        sitePopup.setOnItemClickListener((parent, view, position, id) -> onSiteSelected(parent, view, position, id));
    }

    /**
     * 监听站点，进行搜索
     */
    public final void setupSearch() {
        DisposableObserver<String> searchObserver = new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                // Blank text is dropped after the throttle, so a search on an empty field does
                // nothing.
                if (!StringUtils.isBlank(s)) mViewModel.searchSites(s);
            }

            @Override
            public void onError(Throwable e) {
                // Ignore
            }

            @Override
            public void onComplete() {
                // Ignore
            }
        };
        disposables = new CompositeDisposable();
        disposables.add(searchObserver);

        // 保存订阅者，输入内容经 observer 发出并节流
        new Observable<String>() {
            @Override
            public void subscribeActual(Observer<? super String> subscriber) {
                // subscribeActual runs during subscribe, so observer is assigned before
                // setupSearch returns. It is the throttle operator's subscriber, not
                // searchObserver. With the one-second throttleWithTimeout, text sent at 0 s and at
                // 0.5 s yields only the 0.5 s text, delivered at 1.5 s.
                observer = subscriber;
            }
        }.throttleWithTimeout(1, TimeUnit.SECONDS).subscribe(searchObserver);
    }

    public final void createSalesmanPopup() {
        salesmanAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1);
        salesmanPopup = new ListPopupWindow(requireContext());
        // Height is half the display height; the width stays at the popup's default.
        salesmanPopup.setHeight(ScreenUtils.getDisplayHeight(requireContext()) / 2);
        salesmanPopup.setAdapter(salesmanAdapter);
        salesmanPopup.setAnchorView(salesmanText);
        salesmanPopup.setModal(true);
        salesmanPopup.setOnItemClickListener((parent, view, position, id) -> onSalesmanSelected(parent, view, position, id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing ends the search stream so that no searches start after the view is gone; the
        // view model is then told to clean up and the binding is released.
        if (disposables != null) {
            disposables.dispose();
        }
        mViewModel.onDestroy();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.btn_locus_confirm) {
            // The dialog closes before the callback, which receives the bean with its binding flag
            // set to 1. Without a callback, confirm only closes the dialog.
            dismiss();
            if (null != callback) {
                dispatchBean.setIsBinding(1);
                callback.onConfirm(dispatchBean);
            }
        } else if (v.getId() == R.id.iv_intercept_exit) {
            dismiss();
        } else if (v.getId() == R.id.tv_locus_salesman_name) {
            // The salesman list opens only after showSalesmen has created it, which needs at least
            // one non-empty result.
            if (null != salesmanPopup && !salesmanPopup.isShowing()) {
                salesmanPopup.show();
            }
        } else if (v.getId() == R.id.tv_locus_search) {
            observer.onNext(trade_numberBinding.getText().toString());
        } else if (v.getId() == R.id.et_locus_site_name) {
            // Tapping the site field makes it editable again, opens the keyboard and puts the
            // cursor at the end of the text.
            trade_numberBinding.setFocusable(true);
            trade_numberBinding.setFocusableInTouchMode(true);
            trade_numberBinding.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) trade_numberBinding.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(trade_numberBinding, 0);
            trade_numberBinding.setCursorVisible(true);
            trade_numberBinding.setSelection(trade_numberBinding.getText().length());
        }
    }

    public interface BindingListener {
        void onConfirm(DispatchLocusBean dispatchLocus);
    }

    /**
     * The bean is stored as given and changed in place by the selection handlers.
     */
    public void setDispatchLocus(DispatchLocusBean bean, BindingListener callback) {
        this.dispatchBean = bean;
        this.callback = callback;
    }
}
