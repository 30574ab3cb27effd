/*
 * Shows the security deposit balance, the amount owed and a paged list of deposit records.
 * initFragment injects dependencies and calls initView, which inflates the view stub once and
 * attaches an adapter to the shared records list. Each onResume resets to page 1 and asks the view
 * model for deposit info and the first page. Results come back through the DepositView callbacks.
 * Scrolling to the end calls onLoadMoreRequested for the next page until a short or missing page
 * turns load-more off.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.DepositView;
import com.brivitro.families.ztofamilies.DepositViewModel;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.alibaba.android.arouter.facade.Postcard;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.realname.adapter.DepositRecordAdapter;
import com.brivitro.families.ztofamilies.databinding.IncludeSecurityDepositHomeBinding;
import com.brivitro.marketdomin.entity.result.realname.SecurityDepositRecord;
import com.brivitro.marketdomin.entity.result.realname.SecurityDepositRecordResult;
import com.brivitro.marketdomin.entity.result.realname.SecurityDepositResult;

import java.math.BigDecimal;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public class SecurityDepositFragment extends ZtoBaseFragment implements DepositView, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String TAG = SecurityDepositFragment.class.getSimpleName();
    public IncludeSecurityDepositHomeBinding binding;
    /**
     * The adapter holds this same list instance, so it is only cleared and appended, never
     * replaced, followed by notifyDataSetChanged.
     */
    public ArrayList<SecurityDepositRecord> records = new ArrayList<SecurityDepositRecord>();

    /**
     * One-based page number: reset to 1 on every resume and raised by one per load-more request.
     */
    public int pageIndex = 1;
    /**
     * Also the end-of-data test: a page with fewer records than this disables further loading.
     */
    public int pageSize = 10;
    public DepositViewModel mViewModel;
    public DepositRecordAdapter adapter;

    /**
     * Opens the recharge screen with isFirstRecharge false, so it hides the agreement and depot
     * rows and pops back here after payment.
     */
    private void openRecharge(View view) {
        Postcard what = ServiceLocator.getInstance().build("/realname/security_deposit_recharge/fragment");
        what.withBoolean("isFirstRecharge", false);
        SupportFragment target = (SupportFragment) what.navigation();
        startFragment(target);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_security_deposit;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) hostActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        // Injection must finish before onResume calls initData, which uses mViewModel.
        builder.build().inject(this);
        setStatusBarColor(R.color.color_send_code);
        dispatchEventSimple(StatusBarStyle.color_3951C4, "保证金缴纳", -1, -1);
        initView();
    }

    public final void bindDepositResult(SecurityDepositResult depositResult) {
        // Results that arrive while binding is null are ignored.
        if (binding != null) {
            // An empty balance becomes "0" so the BigDecimal parses below succeed.
            if (TextUtils.isEmpty(depositResult.getBalance())) {
                depositResult.setBalance("0");
            }

            try {
                // Both amounts are shown with two decimals, half-up; for example "12.345" becomes
                // "12.35". A total that fails to parse throws here after the balance is already
                // set, and the exception is only printed.
                binding.tvBalance.setText(new BigDecimal(depositResult.getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                binding.tvTotalAmount.setText("应缴总额：￥" + new BigDecimal(depositResult.getTotalAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 根据保证金状态变化给予不同的界面样式
            if (-1 == depositResult.getMarginStatus() || -2 == depositResult.getMarginStatus()) {
                binding.tvMarginTip.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_4a50));
                binding.tvMarginTip.setBackgroundResource(R.drawable.realname_bg_margin_tip_abnormal);
                binding.tvMarginStatus.setBackgroundResource(R.drawable.realname_bg_margin_status_abnormal);
                binding.tvMarginStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_4a50));
            } else {
                binding.tvMarginTip.setBackgroundResource(R.drawable.realname_bg_margin_tip_normal);
                binding.tvMarginStatus.setBackgroundResource(R.drawable.realname_bg_margin_status_normal);
                binding.tvMarginTip.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_gray));
                binding.tvMarginStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_green_9d7a));
            }

            try {
                BigDecimal first = new BigDecimal(depositResult.getBalance());
                BigDecimal second = new BigDecimal(depositResult.getTotalAmount());
                // The button is hidden once the balance covers the total: 500 against 500 hides
                // it, and 300 against 500 shows it. If either value fails to parse, visibility is
                // left as it was.
                if (first.compareTo(second) >= 0) {
                    binding.btnRecharge.setVisibility(View.INVISIBLE);
                } else {
                    binding.btnRecharge.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.tvMarginTip.setText(depositResult.getMarginTipMessage());
            binding.tvMarginStatus.setText(depositResult.getMarginStatusDesc());
            binding.btnRecharge.setOnClickListener(this::openRecharge);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onRequestFailed(String message) {

    }

    @Override
    public void onDepositResult(SecurityDepositResult depositResult) {
        bindDepositResult(depositResult);
    }

    @Override
    public void onDepositRecordsLoaded(SecurityDepositRecordResult result) {
        // Page 1 starts a fresh list, so the reload on each resume replaces the records instead of
        // appending duplicates.
        if (pageIndex == 1) {
            records.clear();
        }
        // A null list ends paging but keeps the records already shown; after a page-1 clear this
        // leaves the empty view.
        if (result.getRecordList() == null) {
            adapter.setEnableLoadMore(false);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            return;
        }
        // With pageSize 10, a page of 7 records stops paging, while a page of 10 leaves it on so
        // the next scroll asks for page 2.
        if (result.getRecordList().size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        records.addAll(result.getRecordList());
        adapter.notifyDataSetChanged();
        // loadMoreComplete resets the adapter's loading footer so the next load-more can fire.
        adapter.loadMoreComplete();
    }

    @Override
    public void onPayOrder(String order) {

    }

    public final void initData() {
        mViewModel.loadDepositInfo();
        mViewModel.loadDepositRecords(pageIndex, pageSize);
    }

    public final void initView() {
        // A ViewStub can be inflated only once, so an existing binding is reused rather than
        // inflating again.
        if (binding == null) {
            binding = DataBindingUtil.bind(((ViewStub) rootView.findViewById(R.id.view_stub_deposit_home)).inflate());
        }
        adapter = new DepositRecordAdapter(records);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setEmptyView(R.layout.basic_empty_view);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number rises before the request and is not rolled back if that request fails.
        pageIndex++;
        mViewModel.loadDepositRecords(pageIndex, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here makes onDepositRecordsLoaded clear the list before adding the reloaded
        // first page.
        pageIndex = 1;
        initData();
    }
}
