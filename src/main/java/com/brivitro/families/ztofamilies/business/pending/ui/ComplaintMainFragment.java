/*
 * Host page that places a list fragment and a bottom bar as children and acts as the link between
 * them. Bottom-bar actions arrive here and are forwarded to the list fragment. Selection changes
 * reported by the list are pushed back to the bottom bar. The title shows the complaint total
 * taken from a count result. onInit injects dependencies and then builds the views and children,
 * so every other method assumes it has already run.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserAndComplaint;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StockCountListener;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.UserAndComplaintCountViewModel;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.FragmentFactory;
import com.brivitro.families.ztofamilies.PendingOperations;
import com.brivitro.families.ztofamilies.BottomBarListener;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.marketdomin.entity.result.StockCountResult;

import javax.inject.Inject;

public class ComplaintMainFragment extends ZtoBaseFragment implements StockCountListener, PendingOperations, BottomBarListener {

    public static final String TAG = ComplaintMainFragment.class.getSimpleName();

    @Inject
    public UserAndComplaintCountViewModel mUserAndComplaintCountViewModel;
    public UserAndComplaint binding;
    public TextView titleView;
    /**
     * Both children are created in initView; calls that reach them before that point find null.
     */
    public BasePendingFragment pendingFragment;
    public BottomFragment bottomFragment;

    public BasePendingFragment getPendingFragment() {
        return pendingFragment;
    }

    /**
     * This and the next four forwarding methods drop the call when the list fragment has no view
     * yet, or no longer has one.
     */
    @Override
    public void onCheckAll() {
        BasePendingFragment fragment = getPendingFragment();
        if (fragment.getView() == null) {
            return;
        }
        fragment.onCheckAll();
    }

    @Override
    public void onUncheckAll() {
        BasePendingFragment fragment = getPendingFragment();
        if (fragment.getView() == null) {
            return;
        }
        fragment.onUncheckAll();
    }

    @Override
    public void onOutStock() {
        BasePendingFragment fragment = getPendingFragment();
        if (fragment.getView() == null) {
            return;
        }
        fragment.onOutStock();
    }

    public void onBatchNotify() {
        BasePendingFragment fragment = getPendingFragment();
        if (fragment.getView() == null) {
            return;
        }
        fragment.onBatchNotify();
    }

    @Override
    public void onBatchPrint() {
        BasePendingFragment fragment = getPendingFragment();
        if (fragment.getView() == null) {
            return;
        }
        fragment.onBatchPrint();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pending;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Injection comes first so the count view model exists before a child's loadData calls
        // refreshCount.
        ComponentBuilder.builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        initView();
    }

    /**
     * Asks the view model for counts; the title changes only when onStockCount is called with a
     * result.
     */
    public void refreshCount() {
        mUserAndComplaintCountViewModel.requestCount();
    }

    public final void initView() {
        setStatusBarColor(R.color.bottom_offlist);
        dispatchEventSimple(StatusBarStyle.light, R.string.react_complaint_title,
                -1, -1);
        // The root view must be bound before the title text view can be looked up inside the
        // binding's title layout.
        binding = DataBindingUtil.bind(rootView);
        titleView = binding.titleLayout.findViewById(com.brivitro.framework.zrn.R.id.txt_title);
        FragmentFactory factory = new FragmentFactory();
        // The factory's results are cast to the base types this class uses, so it must return a
        // BasePendingFragment and a BottomFragment.
        pendingFragment = (BasePendingFragment) factory.createPendingFragment();
        loadRootFragment(R.id.fl_body, pendingFragment);
        bottomFragment = (BottomFragment) factory.createBottomFragment();
        loadRootFragment(R.id.fl_bottom, bottomFragment);
    }

    @Override
    public void onStockCount(StockCountResult stockCountResult) {
        if (stockCountResult != null) {
            // For example, a total of 4 gives the title string followed by "(4)"; a null result
            // leaves the title unchanged.
            titleView.setText(ResourceUtils.getString(R.string.react_complaint_title) + "(" + stockCountResult.getTotalComplaint() + ")");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUserAndComplaintCountViewModel.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void updateSelection(String chosenCount, boolean chosenAll) {
        updateSelectedCount(chosenCount);
        bottomFragment.setSelectAllChecked(chosenAll);
    }

    public void updateSelectedCount(String count) {
        bottomFragment.setSelectedCount(count);
    }

    @Override
    public void clearSelection() {
        bottomFragment.clearSelection();
    }

    @Override
    public void showToast(String text) {
        ToastUtils.show(text, getContext());
    }
}
