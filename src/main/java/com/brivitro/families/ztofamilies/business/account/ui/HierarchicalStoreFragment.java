/*
 * Shows the current depot's affiliations: its superior store with a status badge, and counts of
 * bound, approving and applying subordinates. onInit injects mViewModel and binds the layout,
 * onFragmentCreated requests the data, and showAffiliation renders the result. The screen also
 * subscribes to RelationChangedEvent on the event bus, but the handler only raises needRefresh.
 * The reload happens in onPageVisible, so relation changes made on the detail screen appear when
 * this page shows again. Clicks start AccountHelper flows for the user's own store or for the
 * superior store.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.AffiliationView;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.HierarchicalStoreViewModel;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.RelationChangedEvent;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.AccountFragHierarchicalStoreBinding;
import com.brivitro.marketdomin.entity.result.account.AffiliationResult;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 隶属网点界面
 */

public class HierarchicalStoreFragment extends ZtoBaseFragment implements OnViewClickListener<Object>, AffiliationView<AffiliationResult> {

    public static final String TAG = HierarchicalStoreFragment.class.getSimpleName();

    public HierarchicalStoreViewModel mViewModel;

    public AccountFragHierarchicalStoreBinding binding;

    /**
     * Set by updateRelation and cleared by onPageVisible after one reload, so several events while
     * hidden cause a single reload.
     */
    public boolean needRefresh;

    /**
     * The last superior store shown, or null when there is none; onViewClick uses it to choose
     * between an empty request and one that carries the superior's depot code.
     */
    public AffiliationResult.SuperiorBean superiorStore;

    @Override
    public void showAffiliation(AffiliationResult affiliationResult) {
        // A superior store is shown only when both the result and its superior are non-null;
        // otherwise the label falls back to the "none" text and the badge is hidden.
        if (affiliationResult != null && affiliationResult.getSuperiorStore() != null) {
            binding.tvStatus.setVisibility(View.VISIBLE);
            superiorStore = affiliationResult.getSuperiorStore();
            binding.tvUpStore.setText(superiorStore.getDepotName());
            // Status 1 shows the bound badge in green, and 2 (pending) and 0 (auditing) both show
            // in blue. Any other status leaves the badge visible with the text and colours it
            // already had.
            switch (superiorStore.getStatus()) {
                case 1:
                    binding.tvStatus.setText(R.string.account_hierarchical_store_bound);
                    binding.tvStatus.setTextColor(ResourceUtils.getColor(R.color.color_light_green));
                    binding.tvStatus.setBackgroundResource(R.drawable.account_bg_corner_3_light_green_solid_stroke);
                    break;
                case 2:
                    binding.tvStatus.setText(R.string.account_hierarchical_store_status_pending);
                    binding.tvStatus.setTextColor(ResourceUtils.getColor(R.color.color_light_blue));
                    binding.tvStatus.setBackgroundResource(R.drawable.account_bg_corner_3_light_blue_solid_stroke);
                    break;
                case 0:
                    binding.tvStatus.setText(R.string.account_hierarchical_store_status_auditing);
                    binding.tvStatus.setTextColor(ResourceUtils.getColor(R.color.color_light_blue));
                    binding.tvStatus.setBackgroundResource(R.drawable.account_bg_corner_3_light_blue_solid_stroke);
                    break;
            }
        } else {
            superiorStore = null;
            binding.tvUpStore.setText(R.string.account_hierarchical_store_no);
            binding.tvStatus.setVisibility(View.GONE);
        }

        // With a subordinate summary, the three counters replace the middle text; without one,
        // only the middle text shows, using the same "none" string.
        if (affiliationResult != null && affiliationResult.getSubsidiarysStoresList() != null) {
            AffiliationResult.SubordinateBean subordinateBean = affiliationResult.getSubsidiarysStoresList();
            binding.tvMiddleText.setVisibility(View.GONE);
            binding.tvBoundCount.setVisibility(View.VISIBLE);
            binding.tvBoundCount.setContent(subordinateBean.getBoundCount());
            binding.tvApproveCount.setVisibility(View.VISIBLE);
            binding.tvApproveCount.setContent(subordinateBean.getApproveCount());
            binding.tvApplyCount.setVisibility(View.VISIBLE);
            binding.tvApplyCount.setContent(subordinateBean.getApplyCount());
        } else {
            binding.tvMiddleText.setVisibility(View.VISIBLE);
            binding.tvBoundCount.setVisibility(View.GONE);
            binding.tvApproveCount.setVisibility(View.GONE);
            binding.tvApplyCount.setVisibility(View.GONE);
            binding.tvMiddleText.setText(R.string.account_hierarchical_store_no);
        }
    }

    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        // This is the initial load; later loads come only from onPageVisible after a relation
        // change.
        mViewModel.loadAffiliation();
    }

    @Override
    public void showMessage(String message, String exception) {
        ToastUtils.show(message);
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        if (needRefresh) {
            mViewModel.loadAffiliation();
            needRefresh = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_frag_hierarchical_store;
    }

    public final void initView() {
        dispatchEvent(StatusBarStyle.light, R.string.account_hierarchical_setting_sat_title, -1, -1, true);
        setStatusBarColor(R.color.color_fffafc);
        binding = DataBindingUtil.bind(rootView);
        binding.setModel(new DialogBinder<>(this));
        // Registered here and unregistered in onDestroy, so events also arrive while the page is
        // hidden; updateRelation only records them for onPageVisible.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // mViewModel comes only from this injection, and both loadAffiliation and release need it.
        ComponentBuilder.Builder componentBuilder = ComponentBuilder.builder();
        componentBuilder.appComponent(((App) activity.getApplication()).getAppComponent());
        componentBuilder.fragmentModule(new FragmentModule(this));
        componentBuilder.build().inject(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewModel.release();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onViewClick(View v) {
        System.out.println("-------onClick----hierarchical-----");
        AccountHelper accountHelper = new AccountHelper();
        switch (v.getId()) {
            case R.id.tvMyStore:
                accountHelper.startForResult(this, accountHelper.createDefaultRequest());
                break;
            case R.id.tvAddUpStore:
                // With no superior, the flow opens with an empty request of type 0; otherwise the
                // request carries the current superior's depot code.
                if (superiorStore == null) {
                    accountHelper.startForResult(this,
                            accountHelper.createEmptyRequest(0));
                    return;
                }
                accountHelper.startForResult(this,
                        accountHelper.createRequest(0,
                                superiorStore.getDepotCode()));
                break;
        }
    }

    @Override
    public void startAffiliationFlow() {
        new FragmentNavigator().navigate(activity, 11);
    }

    @Override
    public void onItemClick(View v, Object entity) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRelation(RelationChangedEvent event) {
        // Runs on the main thread, as fragment callbacks such as onPageVisible do, so the flag is
        // read and written on one thread; a non-null event marks the data stale.
        needRefresh = event != null;
    }
}
