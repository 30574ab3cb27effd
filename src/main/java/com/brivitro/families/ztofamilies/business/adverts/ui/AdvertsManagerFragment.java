/*
 * Shows a paged list of adverts for the logged-in user's depot and lets the user filter it by
 * status, advertising space, title and date range. onPrepare injects dependencies and builds the
 * request and the views; onLazyInitView then starts the view model and asks for the first page.
 * Every filter handler writes into the one shared AdsListRequ and then calls the inherited
 * onRefresh. The view model answers through the AdvertsManagerView callbacks. A row click stores
 * selectedPosition so that onAdvertStatusChanged can update that same row once a confirmed status
 * change comes back.
 */
package com.brivitro.families.ztofamilies.business.adverts.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.AdsManagerViewModel;
import com.brivitro.families.ztofamilies.AdsRequestMapper;
import com.brivitro.families.ztofamilies.AdvertsManagerView;
import com.brivitro.families.ztofamilies.AdvertsNavigator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ConfigListAdapter;
import com.brivitro.families.ztofamilies.DateRangePicker;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.ViewAnimUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.adverts.adapter.AdsManagerAdapter;
import com.brivitro.families.ztofamilies.databinding.AdvertsFragAdManagerBinding;
import com.brivitro.families.ztofamilies.databinding.AdvertsFragAdManagerContentBinding;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.view.widget.DropDownMenu;
import com.brivitro.marketdomin.entity.request.adverts.AdsListRequ;
import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.adverts.AdvertsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Acts as both the view the ads view model reports to and the click listener for row and toolbar
 * actions, so every list result and every user action meets here.
 */
public class AdvertsManagerFragment extends ZtoBaseListFragment<AdvertsBean>
        implements AdvertsManagerView<AdvertsBean>, OnViewClickListener<AdvertsBean> {
    /**
     * Builds and opens the edit and submit screens; it is used by the fab, the edit button and
     * resubmission.
     */
    public AdvertsNavigator presenter = new AdvertsNavigator();
    public AdvertsFragAdManagerBinding binding;
    public DropDownMenu dropDownMenu;
    public ConstraintLayout contentLayout;
    public ImageView searchIcon;
    public EditText searchEdit;

    public ConfigListAdapter statusAdapter;
    public ConfigListAdapter spaceAdapter;

    public AdvertsFragAdManagerContentBinding contentBinding;

    public AdsManagerViewModel mAdsManagerViewModel;
    /**
     * A single request object shared by paging, date, status, space and title filters; each
     * handler changes only its own field, so filters add up across refreshes.
     */
    public AdsListRequ request;
    public DialogManager dialogManager;

    /**
     * Default tab labels; index 0 belongs to the status tab and index 1 to the space tab, matching
     * the order of tabViews.
     */
    public final String[] tabTitles = new String[]{"", ""};
    public final List<View> tabViews = new ArrayList<>();

    /**
     * The same list instances are handed to the ConfigListAdapters in initTabs, so items appended
     * by the load callbacks show up after notifyDataSetChanged.
     */
    public final List<BaseInfoConfigEntity> statusItems = new ArrayList<>();
    public final List<BaseInfoConfigEntity> spaceItems = new ArrayList<>();

    /**
     * A value of -1 means no row is waiting for a status result; onItemClick sets it and
     * onAdvertStatusChanged resets it.
     */
    public int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.adverts_frag_ad_manager;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Injection fills fields such as mAdsManagerViewModel, which onLazyInitView uses, so it
        // has to finish before the view model is touched.
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) activity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);

        // Registers the date menu whose click reaches onClickMenu and opens the date range picker.
        dispatchEventSimple(StatusBarStyle.light, R.string.adverts_ad_manager,
                -1, R.menu.adverts_menu_date);
        setStatusBarColor(R.color.white);

        // initData runs before initView so that request exists before any listener set up in
        // initView can write to it.
        initData();
        initView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The view model is initialised and observed before loadData, so the first page's result
        // can reach onDataLoaded.
        mAdsManagerViewModel.init();
        mAdsManagerViewModel.observe();
        loadData();
    }

    /**
     * 初始化广告列表数据
     */
    public final void initData() {
        // The request is created before the user check, so later setters never meet a null
        // request; without a user, only the depot, page size and dates stay unset.
        request = new AdsListRequ();
        if (null == UserManager.getInstance().getUserInfo()) {
            return;
        }
        request.setDepotCode(UserManager.getInstance().getUserInfo().getDepotCode());
        // Each page asks for 10 adverts.
        request.setPageSize(10);
        Date nowDate = new Date();
        // The default window starts at DateUtil.getStartDate and ends at the current time
        // formatted by formatDate with false.
        request.setStartDate(DateUtil.getStartDate(""));
        request.setEndDate(DateUtil.formatDate(nowDate, false));
    }

    public final void initView() {
        dialogManager = new DialogManager(getChildFragmentManager());
        // The root layout is bound in place. The list content is inflated separately with no
        // parent because DropDownMenu takes it as its content view in initTabs.
        binding = DataBindingUtil.bind(rootView);
        binding.setHandler(new DialogBinder<>(this));

        Context context = requireContext();
        dropDownMenu = binding.dropDownMenu;
        contentLayout = binding.contentLayout;
        searchIcon = binding.ivSearch;
        searchEdit = binding.etSearch;
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.adverts_frag_ad_manager_content, null, false);
        contentBinding.setHandler(new DialogBinder<>(this));

        IncludeBaseRlvBinding includeBaseRlvBinding = contentBinding.includeBaseRlv;
        // The base list fields refreshLayout and recyclerView are taken from the content binding;
        // this is assigned before setupRecyclerView runs.
        refreshLayout = includeBaseRlvBinding.refreshLayout;
        recyclerView = includeBaseRlvBinding.recyclerView;

        initAdapter();
        setupRecyclerView();

        initTabs(context);
    }

    public void initAdapter() {
        // onStatusItemsLoaded casts adapter to AdsManagerAdapter, so whatever initAdapter creates
        // must be that type.
        adapter = new AdsManagerAdapter();
    }

    public final void initTabs(Context context) {
        ListView statusListView = new ListView(context);
        statusAdapter = new ConfigListAdapter(context, statusItems);
        statusListView.setBackgroundResource(R.drawable.basic_bg_corner_bottom_13);
        statusListView.setDividerHeight(0);
        statusListView.setAdapter(statusAdapter);

        ListView spaceListView = new ListView(context);
        spaceAdapter = new ConfigListAdapter(context, spaceItems);
        spaceListView.setBackgroundResource(R.drawable.basic_bg_corner_bottom_13);
        spaceListView.setDividerHeight(0);
        spaceListView.setAdapter(spaceAdapter);

        // Adding status before space fixes the tab indexes that tabTitles[0] and tabTitles[1]
        // refer to.
        tabViews.add(statusListView);
        tabViews.add(spaceListView);

        statusListView.setOnItemClickListener((parent, view, position, id)
                -> onStatusTabSelected(parent, view, position, id));
        spaceListView.setOnItemClickListener((parent, view, position, id)
                -> onSpaceTabSelected(parent, view, position, id));

        dropDownMenu.setMenu(Arrays.asList(tabTitles), tabViews, contentBinding.getRoot());
    }

    @Override
    public void loadData() {
        // The page index from the base fragment is copied in before every load, so refreshes and
        // load-more calls reuse the same filters.
        request.setPageIndex(page);
        mAdsManagerViewModel.loadAds(request);
    }

    @Override
    public void onDataLoaded(List<AdvertsBean> data) {
        handleListData(data);
    }

    @Override
    public void onStatusItemsLoaded(List<BaseInfoConfigEntity> items) {
        // Items are appended, not replaced. The raw list also goes to the row adapter, which uses
        // it to show each row's status.
        statusItems.addAll(items);
        statusAdapter.notifyDataSetChanged();
        ((AdsManagerAdapter) adapter).setStatusList(items);
    }

    @Override
    public void onSpaceItemsLoaded(List<BaseInfoConfigEntity> items) {
        // Only the space drop-down uses these items; the row adapter is not told about them.
        spaceItems.addAll(items);
        spaceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDateRangeSelected(String startDate, String endDate) {
        updateList(startDate, endDate);
    }

    @Override
    public void onAdvertStatusChanged(int status) {
        // The bean is looked up again by the stored position and checked for null before its
        // publish status is set and the row is redrawn.
        AdvertsBean bean = (AdvertsBean) adapter.getItem(selectedPosition);
        if (null != bean) {
            bean.setPublishStatus(status);
            adapter.refreshNotifyItemChanged(selectedPosition);
        }
        // Reset so that a later result does not reach a stale row.
        selectedPosition = -1;
    }

    @Override
    public void onClickMenu(View view) {
        super.onClickMenu(view);
        // The date menu is the only menu item handled here; any click opens the picker after the
        // base handling.
        showDateDialog();
    }

    public final void showDateDialog() {
        DateRangePicker dialog = new DateRangePicker(activity, (startTime, endTime)
                -> applyDateRange(startTime, endTime), true);
        dialog.show();
    }

    /**
     * Without a start date the pick is ignored. Without an end date both ends become
     * getStartDate(startDate); for example, picking only a start date gives the same start and end
     * value.
     */
    private void applyDateRange(String startDate, String endDate) {
        if (StringUtils.isEmpty(startDate)) {
            return;
        }
        String startTime = DateUtil.getStartDate(startDate);
        request.setStartDate(startTime);
        request.setEndDate(StringUtils.isEmpty(endDate)
                ? startTime : DateUtil.getEndDate(endDate));
        onRefresh();
    }

    private void onStatusTabSelected(AdapterView<?> parent, View view, int position, long id) {
        statusAdapter.setSelected(position);
        BaseInfoConfigEntity item = statusItems.get(position);
        // Position 0 puts back the default label; any other position shows the chosen item's name
        // on the tab.
        dropDownMenu.setTabText(position == 0 ? tabTitles[0] : item.getName());
        dropDownMenu.closeMenu();

        String code = item.getCode();
        // A blank code clears the status filter by setting null; otherwise the code is parsed as
        // an int, so "2" filters by status 2 and a non-numeric code throws NumberFormatException.
        request.setStatus(StringUtils.isBlank(code) ? null : Integer.parseInt(code));
        onRefresh();
    }

    private void onSpaceTabSelected(AdapterView<?> parent, View view, int position, long id) {
        spaceAdapter.setSelected(position);
        BaseInfoConfigEntity item = spaceItems.get(position);
        // Works like the status tab, with tabTitles[1] as the default label and the advertising
        // space as the filter field.
        dropDownMenu.setTabText(position == 0 ? tabTitles[1] : item.getName());
        dropDownMenu.closeMenu();

        String code = item.getCode();
        request.setAdvertisingSpace(StringUtils.isBlank(code) ? null : Integer.parseInt(code));
        onRefresh();
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only handled when a KeyEvent is present and is ACTION_DOWN. A search IME action
        // delivered with a null event falls through and returns false.
        final boolean handled = event != null && event.getAction() == KeyEvent.ACTION_DOWN
                && (actionId == EditorInfo.IME_ACTION_SEARCH
                || event.getKeyCode() == KeyEvent.KEYCODE_SEARCH
                || event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        if (handled) {
            // Every space is removed before the title is used as a filter, so "new ad" is sent as
            // "newad"; an empty box sends an empty title, not null.
            String title = searchEdit.getText().toString().replaceAll(" ", "");
            request.setTitle(title);
            onRefresh();
            KeyboardUtils.hideKeyboard(requireActivity());
        }
        return handled;
    }

    public final void toggleSearchBar(boolean show) {
        if (show) {
            // If the drop-down is open, the first tap only closes it and the search bar stays
            // hidden.
            if (dropDownMenu.isMenuShowing()) {
                dropDownMenu.closeMenu();
                return;
            }
            searchIcon.setVisibility(View.INVISIBLE);
            AnimatorListenerAdapter onShowAnimatorAdapter = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            };
            // On Lollipop and later the bar is revealed with a 600 ms animation and marked visible
            // when it ends; older versions show it at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewAnimUtils.animateIn(contentLayout, 600, onShowAnimatorAdapter);
            } else {
                ViewAnimUtils.show(contentLayout);
            }
            KeyboardUtils.showKeyboard(binding.etSearch, requireActivity());
        } else {
            AnimatorListenerAdapter onHideAnimatorAdapter = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    contentLayout.setVisibility(View.INVISIBLE);
                    searchIcon.setVisibility(View.VISIBLE);
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewAnimUtils.animateOut(contentLayout, 600, onHideAnimatorAdapter);
            } else {
                // Without the animation, the icon has to be restored here because no end callback
                // will run.
                searchIcon.setVisibility(View.VISIBLE);
                ViewAnimUtils.hide(contentLayout);
            }
            KeyboardUtils.hideKeyboard(requireActivity());
        }
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.fab) {
            // A null submit request opens the submit screen with no advert data, unlike
            // submitAdvert, which passes a mapped advert.
            AdsSubmitRequ submitRequ = null;
            presenter.navigate(this, presenter.build(submitRequ));
        } else if (view.getId() == R.id.iv_search) {
            toggleSearchBar(true);
        } else if (view.getId() == com.brivitro.framework.zrn.R.id.tv_cancel) {
            toggleSearchBar(false);
            // The title filter is cleared and the list refreshed only if text was entered;
            // cancelling an empty search does not reload.
            if (!TextUtils.isEmpty(searchEdit.getText())) {
                searchEdit.setText("");
                request.setTitle(null);
                onRefresh();
            }
        }
    }

    @Override
    public void onItemClick(View view, AdvertsBean item) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is stored before the null check, so a later status result targets the row
        // that was tapped.
        selectedPosition = position;
        AdvertsBean bean = (AdvertsBean) adapter.getItem(position);
        if (null == bean) {
            return;
        }
        if (view.getId() == R.id.tv_btn_edit) {
            presenter.openEdit(this, bean);
        } else if (view.getId() == R.id.tv_resubmit) {
            submitAdvert(bean);
        } else if (view.getId() == R.id.tv_btn_offline) {
            // Offline sends -1 and check sends 1; confirmAdStatusChange picks its message from
            // this value.
            confirmAdStatusChange(bean.getId(), -1);
        } else if (view.getId() == R.id.tv_btn_check) {
            confirmAdStatusChange(bean.getId(), 1);
        } else if (view.getId() == R.id.tv_denied_reason) {
            // Shows the rejection reason with a single acknowledgement button and a callback that
            // does nothing.
            DialogConfig config = DialogConfigManager.getInstance()
                    .createDialog("", bean.getDenialReason(),
                            -1, R.string.basic_understand);
            dialogManager.show(config, () -> {
            });
        }
    }

    private void changeAdStatus(Long id, int status) {
        mAdsManagerViewModel.changeStatus(id, status);
    }

    public final void confirmAdStatusChange(Long id, int status) {
        // Only -1 selects the revoke wording; every other status gets the publish wording.
        String message = ResourceUtils.getString(-1 == status
                ? R.string.adverts_ad_dialog_confirm_revoke : R.string.adverts_ad_dialog_confirm_publish);
        DialogConfig config = DialogConfigManager.getInstance()
                .build(message, R.string.basic_cancel, R.string.basic_confirm);
        // The status change request is sent only from the confirm callback, so cancelling leaves
        // the advert and selectedPosition as they were.
        dialogManager.show(config, () -> changeAdStatus(id, status));
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open drop-down and consumes the event; only then does it reach the
        // base fragment.
        if (dropDownMenu.isMenuShowing()) {
            dropDownMenu.closeMenu();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is released before both bindings are unbound; they are two separate
        // bindings because the content was inflated on its own.
        mAdsManagerViewModel.release();
        binding.unbind();
        contentBinding.unbind();
    }

    /**
     * 提交广告
     */
    public final void submitAdvert(AdvertsBean bean) {
        // The local request shadows the list request field. The bean is mapped into a submit
        // request so the submit screen opens pre-filled for resubmission.
        AdsSubmitRequ request = AdsRequestMapper.toSubmitRequest(bean);
        presenter.navigate(this, presenter.build(request));
    }
}
