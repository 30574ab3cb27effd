/*
 * Shows one handover collection. onPrepare injects dependencies and then calls initView. initView
 * binds the layout, sets the title bar, creates the list adapter and fills the header from the
 * "rootbean" argument. It then requests the collection's detail lines through
 * HandOverRequestViewModel. Those lines come back through onCollectionDetailsLoaded, which places
 * them in the adapter, so the adapter has to exist before that callback arrives.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.HandOverRequestViewModel;
import com.brivitro.families.ztofamilies.HandoverInfoView;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.pending.adapter.OverInfoBaseQuickAdapter;
import com.brivitro.families.ztofamilies.databinding.FragmentHandoverInfoBinding;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.request.handover.GetCollectionDetailRequ;
import com.brivitro.marketdomin.entity.result.handover.GetCollectionDetailResult;
import com.brivitro.marketdomin.entity.result.handover.GetCollectionListResult;

import java.util.List;

public class HandoverInfoFragment extends ZtoBaseFragment implements HandoverInfoView {
    public static final String TAG = HandoverInfoFragment.class.getSimpleName();
    public HandOverRequestViewModel mHandOverViewModel1;
    public OverInfoBaseQuickAdapter adapter;
    public FragmentHandoverInfoBinding binding;

    /**
     * The adapter starts with null data, and only onCollectionDetailsLoaded fills it.
     */
    public final void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        adapter = new OverInfoBaseQuickAdapter(null);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_handover_info;
    }

    public final void loadCollectionDetail(String collectionCode) {
        GetCollectionDetailRequ requ = new GetCollectionDetailRequ();
        requ.setCollectionCode(collectionCode);
        // The request carries the current user's depot code alongside the collection code. This
        // requires a logged-in user with user info present.
        requ.setDepotCode(UserManager.getInstance().getUserInfo().getDepotCode());
        mHandOverViewModel1.getCollectionDetail(requ);
    }

    public final void showCollectionInfo() {
        Bundle bundle = getArguments();
        // The arguments bundle must be present, and only the item taken from it is null-checked. A
        // missing "rootbean" leaves the header blank and sends no detail request.
        GetCollectionListResult.ItemsBean dataBean = (GetCollectionListResult.ItemsBean) bundle.getSerializable("rootbean");
        if (dataBean == null) {
            return;
        }
        // Appending "" turns each value into text. A null value shows as the word "null" and does
        // not throw.
        binding.tvCollectionCode.setText(dataBean.getCollectionCode() + "");
        binding.tvStaffName.setText(dataBean.getZztStaffName() + "");
        binding.tvCollectionTime.setText(dataBean.getCollectionTime() + "");
        binding.tvCollectionCount.setText(dataBean.getCollectionCount() + "");
        // The uncollected count appears in parentheses with a suffix. For example, 2 gives "
        // (2件未收)".
        binding.tvUncollectedCount.setText(" (" + dataBean.getUnCollectedCount() + "件未收)");
        loadCollectionDetail(dataBean.getCollectionCode());
    }

    public void initView() {
        // binding must be assigned first, because initRecyclerView and showCollectionInfo both
        // read it.
        binding = DataBindingUtil.bind(rootView);
        dispatchEventSimple(StatusBarStyle.light, R.string.handover_info_title, -1, -1);
        setStatusBarColor(R.color.white);
        initRecyclerView();
        showCollectionInfo();
    }

    @Override
    public void onCollectionDetailsLoaded(List<GetCollectionDetailResult> itemsBeans) {
        adapter.setNewData(itemsBeans);
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Both injections run before initView. initView reaches loadCollectionDetail, which calls
        // mHandOverViewModel1, and nothing in this class assigns that field.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) mActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().injectHandoverInfo(this);
        initView();
    }
}
