/*
 * Looks up handover collection records by a bill code that is typed in or scanned. The scan icon
 * starts ScanActivity, and onActivityResult copies the returned code into the search box. The
 * search button checks the trimmed text, shows loading and sends that text with the user's depot
 * code to HandOverRequestViewModel.checkCollectionInfo. The view model answers through
 * onSearchResult, which fills the list and shows content, or through onRequestFailed, which shows
 * a toast and the error state. Dependencies are injected in onPrepare, and views are bound with
 * ButterKnife in onViewCreated.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.HandOverRequestViewModel;
import com.brivitro.families.ztofamilies.HandoverSearchView;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.pending.adapter.OverSearchBaseQuickAdapter;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.request.handover.CheckCollectionInfoRequ;
import com.brivitro.marketdomin.entity.result.handover.GetCollectionDetailResult;

import java.util.List;

public class HandoverSearchFragment extends ZtoBaseFragment implements View.OnClickListener, HandoverSearchView {

    public static final String TAG = HandoverSearchFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_scan)
    public View ivScan;
    @BindView(R.id.edit_search)
    public EditText editSearch;
    @BindView(R.id.search)
    public View search;
    public OverSearchBaseQuickAdapter adapter;
    /**
     * Nothing in this class assigns this field. submitSearch relies on the component injection in
     * onPrepare.
     */
    public HandOverRequestViewModel mHandOverViewModel;

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        adapter = new OverSearchBaseQuickAdapter(null);
        recyclerView.setAdapter(adapter);
        // The empty layout is inflated with no parent so that the adapter can attach it as the
        // list's empty view.
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.handover_search_empty, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_handover_search;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) mActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().injectHandoverSearch(this);
        dispatchEventSimple(StatusBarStyle.light, "", -1, -1);
        setStatusBarColor(R.color.white);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled scan changes nothing. Only the result code is
        // tested, so any OK result with a non-empty "code_value" extra replaces the search text.
        if (resultCode == -1) {
            String scanValue = data.getStringExtra("code_value");
            if (!TextUtils.isEmpty(scanValue)) {
                // Filling the box does not start a search. The user still has to press the search
                // button.
                editSearch.setText(scanValue);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listener setup below, because those lines dereference the
        // bound ivScan, search and recyclerView fields.
        ButterKnife.bind(this, getView());
        ivScan.setOnClickListener(this);
        search.setOnClickListener(this);
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_scan:
                ScanActivity.startScanForResult(getLifecycleActivity(), 1000, 1092);
                break;
            case R.id.search:
                // The check runs after trimming, so input of only spaces is rejected.
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    ToastUtils.show("输入不能为空");
                } else {
                    submitSearch();
                }
                break;
            default:
                break;
        }
    }

    public final void submitSearch() {
        // The loading state started here ends in the callbacks below: showContent on success or
        // showError on failure.
        showLoading();
        CheckCollectionInfoRequ requ = new CheckCollectionInfoRequ();
        requ.setDepotCode(UserManager.getInstance().getUserInfo().getDepotCode());
        // The text is trimmed just as in the empty check in onClick. For example, " 123 " is sent
        // as "123".
        requ.setBillCode(editSearch.getText().toString().trim());
        mHandOverViewModel.checkCollectionInfo(requ);
    }

    @Override
    public void onSearchResult(List<GetCollectionDetailResult> itemsBeans) {
        // The whole list is replaced rather than appended to, so each search shows only its own
        // results.
        adapter.setNewData(itemsBeans);
        showContent();
    }

    @Override
    public void onRequestFailed(String code, String msg) {
        ToastUtils.show(code);
        // The failure leaves the adapter's previous data in place and only switches the page to
        // its error state.
        showError();
    }
}
