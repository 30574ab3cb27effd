/*
 * Shows one tab of red packets, with mStatus (0, 1 or 2) choosing the list. Lazy loading triggers
 * a refresh; loadData maps the status to a request type and asks the view model for the current
 * page, which reports back through onPacketsLoaded or onLoadFailed. In status 0, tapping the
 * exchange button opens a confirm dialog; confirming redeems through the view model. Success
 * refreshes every tab through the parent listener and shows a notice. smsCount carries the count
 * from the confirm dialog to that notice.
 */
package com.brivitro.families.ztofamilies.business.activity.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.RedPacketSubView;
import com.brivitro.families.ztofamilies.RedPacketTabListener;
import com.brivitro.families.ztofamilies.RedPacketViewModel;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.activity.adapter.RedPacketListAdapter;
import com.brivitro.families.ztofamilies.databinding.BasicFragSubListOpBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.result.activity.RedPacketListResult;

import java.util.List;

public class MyRedPacketsSubFragment extends ZtoBaseListFragment implements RedPacketSubView {

    @Autowired
    public int mStatus;

    public RedPacketTabListener parentListener;

    public RedPacketViewModel mVm;

    public DialogManager dialogManager;

    /**
     * Written in showRedeemConfirm and read in showRedeemSuccess, so the success notice shows the
     * count from the most recent confirm.
     */
    public int smsCount;

    public BasicFragSubListOpBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.basic_frag_sub_list_op;
    }


    @Override
    public void onPrepare(Bundle savedInstanceState) {


        // Injection runs before initData and initView.
        ComponentBuilder.builder()
                .setAppComponent(((App)activity.getApplication()).getAppComponent())
                .setFragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        ServiceLocator.getInstance().inject(this);

        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // dialogManager stays null unless a dialog was shown, because it is created lazily.
        mVm.release();
        if (dialogManager != null) {
            dialogManager.release();
        }
    }

    public final void initData() {

    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.bottomOpView.setVisibility(View.GONE);
        recyclerView = binding.includeBaseRlv.recyclerView;
        refreshLayout = binding.includeBaseRlv.refreshLayout;
        initAdapter();
        setupRecyclerView();


    }

    @Override
    public View createEmptyView() {
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.basic_empty_view, null);
        TextView tvTip = emptyView.findViewById(R.id.info_descend_tv);
        ImageView ivEmpty = emptyView.findViewById(R.id.icon_empty_iv);
        int icon;
        String tip;
        // Status 0 shows a hint about getting packets from store activities; every other status
        // shows the generic empty text. The image is set only for a positive resource id.
        if (mStatus == 0){
            icon = R.mipmap.my_red_packets_icon_empty_conversioned;
            tip = "暂无可兑换的红包，可关注门店活动获取";
        }else {
            icon = R.mipmap.my_red_packets_icon_empty;
            tip = "这里空空如也";
        }
        tvTip.setText(tip);
        if (icon>0){
            ivEmpty.setImageResource(icon);
        }
        return emptyView;
    }

    public void initAdapter() {
        adapter = new RedPacketListAdapter();
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        // The first data request happens here on lazy load, not in onPrepare.
        onRefresh();
    }

    @Override
    public void loadData() {
        // Status 0 maps to type 1, 1 to 2, and 2 to 3, so mStatus 1 calls loadPage(2, page). Any
        // other status keeps type 0. With a null mVm, nothing is requested.
        int type = 0;
        switch (mStatus){
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
        }
        if (null != mVm){
            mVm.loadPage(type, page);
        }
    }

    @Override
    public void onPacketsLoaded(RedPacketListResult result) {
        // A null result leaves the list unchanged.
        if (result != null) {
            handleListData(result.getItems());
        }
    }

    @Override
    public void onLoadFailed(String errorCode, String errorMsg) {
        updateList(errorCode, errorMsg);
    }


    @Override
    public void onRedeemSuccess() {
        if (parentListener != null) {
            // 刷新所有
            parentListener.refreshSubTabs(0);
        }
        showRedeemSuccess();
    }

    @Override
    public void onRedeemFailed(String msg, String code) {
        showError(msg);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the exchange button counts, and only on the redeemable tab (status 0).
        if (view.getId() == R.id.btn_exchange && mStatus == 0) {
            showRedeemConfirm(position);
        }
    }

    public final void showRedeemConfirm(int position) {
        if (dialogManager == null){
            dialogManager = new DialogManager(getChildFragmentManager());
        }
        List<RedPacketListResult.RedPacketBean> data = adapter.getData();
        RedPacketListResult.RedPacketBean bean = null;
        // A position past the end leaves bean null. The dialog then redeems id -1, and smsCount
        // keeps its previous value.
        if (data.size() > position) {
            bean = data.get(position);
        }
        int redPacketId = -1;
        if (bean != null) {
            smsCount = (int) bean.getSmsCnt();
            redPacketId = bean.getId();
        }
        String msg = "兑换短信" + smsCount + "条";
        DialogConfig dialogConfig = DialogConfigManager.getInstance().createConfig();
        // A final copy so the anonymous callback can capture the id.
        final int redeemId = redPacketId;
        dialogManager.showConfirm(dialogConfig, new DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                redeemPacket(redeemId);
            }
        },msg,"立即兑换");
    }

    public final void showRedeemSuccess(){
        if (dialogManager == null){
            dialogManager = new DialogManager(getChildFragmentManager());
        }
        String title = "成功兑换" + smsCount + "条短信";
        DialogConfig config = DialogConfigManager.getInstance().createTip(title, "兑换的短信条数已增加至短信赠送余额，请查收", R.string.basic_got_it, -1);
        // The notice's callback does nothing after it is dismissed.
        dialogManager.showNotice(config, () -> {});
    }

    public final void redeemPacket(int redPacketId) {
        mVm.redeem(redPacketId);
    }

    /**
     * The status argument is ignored; every call simply reloads this tab.
     */
    public void onParentRefresh(int status) {
            onRefresh();
    }

    public void setParentListener(RedPacketTabListener parentListener) {
        this.parentListener = parentListener;
    }
}
