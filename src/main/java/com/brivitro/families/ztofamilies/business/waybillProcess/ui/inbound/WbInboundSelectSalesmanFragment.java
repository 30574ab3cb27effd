/*
 * Lets the user attach a settlement partner to each salesman row before a batch inbound, checks
 * balances and reports the rows back. initData injects dependencies and reads partner data cached
 * under "sales_man_list" before binding views. onLazyInitView and onPartnersLoaded pass that data
 * to the view model's loadPartners, and the rows come back through onSalesmenLoaded. Tapping a row
 * opens a partner picker whose choice is written into the row and saved per company code.
 * Submitting either finishes at once when the converted list is empty, or runs a balance check and
 * finishes when onSubmitResult is true; both paths post a SalesmanSelectedEvent with the rows.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.ClassifyItem;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.InboundSmViewModel;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PartnerChooseDialog;
import com.brivitro.families.ztofamilies.PhoneFormatter;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.SalesmanActionListener;
import com.brivitro.families.ztofamilies.SalesmanSelectedEvent;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.WbClassifyItemAdapter;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragInboundSelectSalesmanBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.request.wb.inbound.BatchInboundCheckBalanceRequ;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;

import java.util.List;

public class WbInboundSelectSalesmanFragment extends ZtoBaseListFragment<ClassifyItem>
        implements SalesmanActionListener, OnViewClickListener {
    public static final String TAG = WbInboundSelectSalesmanFragment.class.getSimpleName();
    public WbprocressFragInboundSelectSalesmanBinding binding;
    public SettlementPartnerResult settlementPartners;
    /**
     * Time of the last accepted submit click, which onViewClick uses to ignore clicks less than
     * one second apart.
     */
    public long lastClickTime = 0L;
    public DialogManager dialogHelper;
    public InboundSmViewModel mInboundSmViewModel;

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(getContext())
                .drawable(R.drawable.basic_list_div_pending_lef_right)
                .sizeResId(R.dimen.default_divider_line_size)
                .build();
    }

    @Override
    public void onPartnersLoaded(SettlementPartnerResult result) {
        // The new partner data replaces the cached copy, and the rows are rebuilt from it.
        settlementPartners = result;
        loadSettlementPartners();
    }

    @Override
    public void onWarning(String warning, String detail) {
        showSubmitError(warning);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadSettlementPartners();
    }

    private void updateSettlementPartner(String companyCode, ClassifyItem smItem, int position,
                                         SettlementPartnerResult.SettlementPartner chosen) {
        // An invalid choice leaves the row untouched and stores nothing.
        if (chosen.invalidData()) {
            return;
        }
        String expressCode = chosen.getExpressCode();
        // The key is "settlement_partner" plus the company code, so each company keeps its own
        // last chosen express code.
        SpHelper.put("settlement_partner" + companyCode, expressCode);
        smItem.setExpressName(chosen.getExpressName());
        smItem.setExpressCompanyCode(chosen.getExpressCompanyCode());
        smItem.setExpressCompanyName(chosen.getExpressCompanyName());

        int partnerType = chosen.getPartnerType();
        smItem.setExpressCode(expressCode);
        smItem.setPartnerType(partnerType);
        // Only the changed row is redrawn.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void loadData() {
    }

    public void initAdapter() {
        adapter = new WbClassifyItemAdapter();
    }

    @Override
    public void onSalesmenLoaded(List<ClassifyItem> dataList) {
        handleListData(dataList);
        // The whole list arrives in one call, so load-more is ended right after it is handled.
        onLoadMoreEnd();
    }

    public final void submitBalanceCheck(List<BatchInboundCheckBalanceRequ.CourierCheckBalanceBean> list) {
        mInboundSmViewModel.checkBalance(list);
    }

    public final void loadSettlementPartners() {
        mInboundSmViewModel.loadPartners(settlementPartners);
    }

    public final void showPartnerPicker(ClassifyItem item, int position) {
        // The picker does not open without partner data. It is also skipped when the company's
        // settlement switch is off and the row's type is 4.
        if (item == null || settlementPartners == null) return;
        String standard = item.getName();
        String companyCode = item.getCompanyCode();
        int parterType = item.getType();
        if (!settlementPartners.getSettlementSwitchOpen(companyCode) && parterType == 4) {
            return;
        }
        List<SettlementPartnerResult.SettlementPartner> settlementSupplier = settlementPartners.getSettlementPartners(companyCode);
        // The row's name is passed as the standard. The callback keeps companyCode, item and
        // position so the choice lands on the tapped row.
        PartnerChooseDialog dialog = new PartnerChooseDialog(activity, settlementSupplier, standard, settlementPartners.getExpressCodeConfig(companyCode),
                supplier -> updateSettlementPartner(companyCode, item, position, supplier));
        dialog.show();
    }

    public void showSubmitError(String message) {
        // A null message becomes empty so the SpannableString is built from a non-null string.
        if (message == null) {
            message = "";
        }
        SpannableString spannable = new SpannableString(message);
        DialogConfig config = DialogConfigManager.getInstance().getSubmitConfig();
        // The confirm action is an empty lambda, so the dialog only shows the failure.
        dialogHelper.showDialog(config, () -> {
        }, "提交入库失败", spannable);
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, R.string.inbound_select_salesman_title, -1, -1);
        StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(requireActivity());
        binding = DataBindingUtil.bind(rootView);
        binding.setItem(new DialogBinder<>(this));
        recyclerView = binding.recyclerView;
        dialogHelper = new DialogManager(getParentFragmentManager());
        initAdapter();
        setupRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wbprocress_frag_inbound_select_salesman;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.setAppComponent(((App) activity.getApplication()).getAppComponent());
        builder.setFragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        // The cached data may be absent. In that case showPartnerPicker does nothing until
        // onPartnersLoaded supplies data.
        settlementPartners = (SettlementPartnerResult) CacheHelper.getInstance().get("sales_man_list");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mInboundSmViewModel.clear();
        // Clearing the cache entry means the next visit cannot reuse this screen's partner data.
        CacheHelper.getInstance().put("sales_man_list", null);
    }

    @Override
    public void onItemClick(View v, int position) {
        WbClassifyItemAdapter classifyItemAdapter = (WbClassifyItemAdapter) adapter;
        List<ClassifyItem> datas = classifyItemAdapter.getData();
        // A position past the end of the data is ignored.
        if (datas.size() <= position) {
            return;
        }
        ClassifyItem item = datas.get(position);
        showPartnerPicker(item, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the view model on every resume, including the first.
        mInboundSmViewModel.refresh();
    }

    @Override
    public void onViewClick(View v) {
        // lastClickTime is updated only for accepted clicks. With clicks at 0, 600 and 1200 ms,
        // the first and third are handled.
        if (System.currentTimeMillis() - lastClickTime < 1000L) return;
        lastClickTime = System.currentTimeMillis();
        WbClassifyItemAdapter classifyItemAdapter = (WbClassifyItemAdapter) adapter;
        List<BatchInboundCheckBalanceRequ.CourierCheckBalanceBean> list = PhoneFormatter.getHelper(activity).toCourierBalanceList(classifyItemAdapter.getData());
        // A null list shows a toast asking the user to pick a partner, and the screen stays open.
        if (list == null) {
            ToastUtils.show("请选择合作对象！");
            return;
        }

        if (list.isEmpty()) {
            // With no balance check needed, the activity is finished and the rows are posted
            // straight away.
            requireActivity().finish();
            EventBusHelper.getInstance().post(new SalesmanSelectedEvent(classifyItemAdapter.getData()));
        } else {
            submitBalanceCheck(list);
        }
    }

    @Override
    public void onSubmitResult(Boolean result) {
        // A false result leaves the screen open. Warnings arrive separately through onWarning as
        // the failure dialog.
        if (result) {
            WbClassifyItemAdapter classifyItemAdapter = (WbClassifyItemAdapter) adapter;
            EventBusHelper.getInstance().post(new SalesmanSelectedEvent(classifyItemAdapter.getData()));
            requireActivity().finish();
        }
    }

    @Override
    public void onError(String errorMsg, String url) {
        // Errors are passed to the base class's updateList along with the URL.
        updateList(errorMsg, url);
    }

    @Override
    public void onItemChildClick(View view, Object o) {

    }
}
