/*
 * Lists bound monitoring devices on top of ZtoBaseListFragment's paging, and lets the user watch a
 * channel, open device details, unbind a device or add a new one. onInitialize injects the view
 * models, registers for RelationUpdateEvent, creates the navigator and builds the view. loadData
 * requests the base class's current page, and the result reaches showMonitorList, which hands the
 * items to handleListData. The list is refreshed on every onResume and on every
 * RelationUpdateEvent. Unbinding goes through a confirmation dialog, after which onUnbindResult
 * shows a dialog, an error, or a toast followed by a refresh. Watching and details are ignored on
 * API 22 and below, with a warning shown once in initView.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.IotUserGuideViewModel;
import com.brivitro.families.ztofamilies.MonitorListCallback;
import com.brivitro.families.ztofamilies.MonitorManagerView;
import com.brivitro.families.ztofamilies.RelationUpdateEvent;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.RouterManager;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.VideoMonitorViewModel;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.setting.adapter.MonitorManagerAdapter;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.databinding.BasicFragListBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.BaseListResult;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.UnBindResult;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 监控管理
 */
public class MonitorManagerFragment extends ZtoBaseListFragment implements MonitorListCallback<MonitorItemBean>, MonitorManagerView {
    /**
     * Injected in onInitialize; loadData checks it for null before use.
     */
    public VideoMonitorViewModel mVm;
    /**
     * Injected view model used only by showGuide to open the guide keyed "iotMonitorGuide".
     */
    public IotUserGuideViewModel iotUserGuideViewModel;
    public BasicFragListBinding binding;
    /**
     * Created in initView with the child fragment manager, so its dialogs belong to this fragment.
     */
    public DialogManager dialogManager;
    /**
     * Holds the FragmentNavigator created in onInitialize; it is used to open device detail and
     * channel pages.
     */
    public FragmentNavigator statisticsHelper;
    public static final String TAG = MonitorManagerFragment.class.getSimpleName();

    @Override
    public View createEmptyView() {
        // The empty view's button calls onAddClick, the same entry used by the add action.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.monitor_list_empty, null);
        AppCompatButton beginBind = emptyView.findViewById(R.id.begin_bind);
        beginBind.setOnClickListener(this::onAddClick);
        return emptyView;
    }

    @Override
    public void showMonitorList(BaseListResult<MonitorItemBean> mailPlanBeanBaseListResult) {
        // A null result is ignored; the items are handed to the base class's handleListData.
        if (mailPlanBeanBaseListResult != null) {
            handleListData(mailPlanBeanBaseListResult.getItems());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.basic_frag_list;
    }

    @Override
    public void loadData() {
        // Passes the base class's page counter, so refresh and load-more share this one entry.
        if (mVm != null) {
            mVm.load(page);
        }
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
    }

    public void initAdapter() {
        adapter = new MonitorManagerAdapter();
        ((MonitorManagerAdapter)adapter).setListener((view, bean, i) -> onChildItemClick(view, bean, i));
    }

    @Override
    public void onItemClick(View view, int position) {
        int id = view.getId();
        // Only the "more" view starts the unbind confirmation; taps on any other view are ignored.
        if (id == R.id.item_monitor_more) {
            confirmUnbind(position);
        }
    }

    private void onChildItemClick(View view, MonitorItemBean bean, int position) {
        System.out.println("-------channelonItemClick-----"+position);
        int viewId = view.getId();
        if (viewId == R.id.item_camera_device_buy_tv) {
            // SDK_INT at or below LOLLIPOP_MR1 means Android 5.0 or 5.1, where the tap is silently
            // ignored.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                return;
            }
            statisticsHelper.openDetail(bean,position);

        } else if (viewId == R.id.item_camera_device_watch_tv) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                return;
            }
            // With no channels a toast is shown; otherwise the channel is taken from
            // monitorChannelList at the row position and passed with the device name, serial and
            // factory code.
            if(bean.monitorChannelList.isEmpty()){
                ToastUtils.show("监控无有效通道,请退出重试");
            }else{
                statisticsHelper.openMonitorChannel(bean.getDeviceName(), bean.getDeviceSn(), bean.monitorChannelList.get(position).channelSn, null,
                        null, "2", null, "1",bean.getDeviceFactoryCode());

            }

        }
    }
    public final void confirmUnbind(int position) {
        DialogConfig dialogConfig = DialogConfigManager.getInstance().createConfig();
        dialogManager.showConfirm(dialogConfig, new DialogCallback() {
            @Override
            public void onConfirm() {
                // The item is read at confirm time by position, so the row at that position when
                // the user confirms is the one unbound; a null item sends no request.
                MonitorItemBean item = (MonitorItemBean) adapter.getItem(position);
                if (item != null) {
                    mVm.unbind(item.getDeviceSn());
                }
            }

            @Override
            public void onCancel() {
            }
        }, getString(R.string.monitor_confirm_unbinding_device), getString(R.string.monitor_unbinding_device));
    }
    public final void showMessageDialog(String message) {
        SpannableString reason = new SpannableString(message);
        DialogConfig altConfig = DialogConfigManager.getInstance().createConfig();
        // The dialog has an empty title and an empty callback, so confirming only closes it.
        dialogManager.showDialog(altConfig, () -> {

        }, "", reason);
    }

    @Override
    public void openMonitorResource(BaseInfoConfigEntity val) {
        // Concatenating with "" gives the title as a String even when the name is null, which then
        // shows as the text "null".
        ZtoWebActivity.startWithTitle(getContext(), val.getResource(),""+val.getName());
    }

    @Override
    public void onLoadError(String msg, String code) {
        updateList(msg, code);
    }

    @Override
    public void onSubmitError(String message, String code) {

    }

    @Override
    public void onUnbindResult(UnBindResult result) {
        // A failed result with toast false shows the message in a dialog, and with toast true
        // shows it through showError. A successful result toasts the message and refreshes the
        // list.
        if (!result.success) {
            if (!result.toast) {
                showMessageDialog("" + result.message);
            } else {
                showError("" + result.message);
            }
        } else {
            ToastUtils.show("" + result.message);
            onRefresh();
        }
    }

    public final void initView() {
        dispatchEvent(StatusBarStyle.light,R.string.monitor_monitor_manager_title,R.string.wb_process_intercept_manager_add,-1,true);
        StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(requireActivity());
        binding = DataBindingUtil.bind(rootView);
        dialogManager = new DialogManager(getChildFragmentManager());
        refreshLayout = binding.includeBaseRlv.refreshLayout;
        // The cast requires the refresh layout's parent to be a ConstraintLayout; it adds a 15dp
        // top margin.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
        lp.topMargin = ScreenUtils.dp2px(getContext(),15.0F);
        refreshLayout.setLayoutParams(lp);
        recyclerView = binding.includeBaseRlv.recyclerView;
        // The adapter must exist before setupRecyclerView attaches it to the recycler view.
        initAdapter();
        setupRecyclerView();
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1){
            ToastUtils.showLong("监控查看不适用安卓5.0和5.1系统版本，请更换手机再查看监控。");
        }
    }

    @Override
    public void onInitialize(Bundle bundle) {
        ComponentBuilder.builder()
                .setAppComponent(((App) mActivity.getApplication()).getAppComponent())
                .setFragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        EventBusHelper.getInstance().register(this);
        // Created before initView so item clicks always find a navigator.
        statisticsHelper=new FragmentNavigator();
        initView();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getInstance().unregister(this);
        // The event bus registration and the view model's work both end with the view.
        if (mVm != null) {
            mVm.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads each time the fragment resumes, including the first time it is shown.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRelation(RelationUpdateEvent event) {
        if (event == null) return;
        // Unlike the mail fragments, a relation update reloads at once rather than waiting for
        // resume.
        onRefresh();
    }

    @Override
    public void showGuide() {
        iotUserGuideViewModel.openGuide("iotMonitorGuide");
    }

    @Override
    public void onAddClick(View view) {
        // getCurrentUserInfo must be non-null here; the depot code and name are passed to the add
        // page as parameters.
        CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
        RouterManager.getInstance().build("MONITOR_ADD_PAGE")
                .withParam("depotCode",currentUserInfo.getDepotCode())
                .withParam("depotName",currentUserInfo.getDepotName())
                .withOptions(true,"新增监控",false)
                .navigation();
    }
}
