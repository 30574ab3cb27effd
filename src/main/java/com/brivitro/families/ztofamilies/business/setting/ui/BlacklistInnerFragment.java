/*
 * Shows one blacklist, important or standard as chosen by the ListType argument, as a paged
 * pull-to-refresh list with keyword search and a single-choice category filter popup whose choice
 * only standard loads use. A load starts in loadData or onLoadMoreRequested, which pass the page,
 * the endTime cursor, the keyword and the filter code to the injected view model. Results return
 * through onBlacklistLoaded or onLoadFailed, which branch on whether page is still 1. Row buttons
 * go through onBlacklistAction, which records clickedViewId before asking the view model to update
 * the item, and showActionDialog later reads that id to pick a dialog. initView must run after
 * injection and before any load, since loads use the adapter and refreshLayout.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.BlacklistInner;
import com.brivitro.families.ztofamilies.BlacklistDialogs;
import com.brivitro.families.ztofamilies.BlacklistView;
import com.brivitro.families.ztofamilies.BlacklistViewModel;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FilterTagAdapter;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.main.view.widget.ConfirmCallDialog;
import com.brivitro.families.ztofamilies.business.setting.adapter.BlacklistAdapter;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.popWindow.CustomPopWindow;
import com.brivitro.marketdomin.entity.request.blacklist.AddBlacklistRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BlacklistInnerFragment extends ZtoBaseFragment implements BlacklistView<BlacklistBean>,
        OnViewClickListener<BlacklistBean>, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ConfirmCallDialog.CallConfirmListener, BlacklistDialogs.DialogCallback {

  /**
   * Decides which view-model calls are made: important uses the Important variants, and standard
   * uses the Standard variants, which also take the filter code.
   */
  public enum ListType {
    important, standard
  }

  /**
   * Bundle key under which newInstance stores the ListType; injectDependencies reads it back
   * before anything else uses type.
   */
  public static String ARG_TYPE = "ARGTYPE";

  public BlacklistViewModel mBlacklistVm;
  public DialogManager dialogManager;

  public BlacklistInner binding;
  public RecyclerView recyclerView;
  public SwipeRefreshLayout refreshLayout;
  public EditText searchEdit;
  /**
   * Last search text, kept so refresh and load-more repeat the same query; null until a search is
   * made.
   */
  public String keyword;

  public BlacklistAdapter adapter;

  //重要-标准禁呼
  public ListType type;
  /**
   * Paging cursor: null for the first page, then the endTime of the first row of a full first
   * page, passed unchanged to every later load-more until the next loadData.
   */
  public String endTime;
  /**
   * Next page to request. loadData resets it to 1 and onBlacklistLoaded raises it only after a
   * non-empty result, so 1 means the first page is loading or came back empty.
   */
  public int page=1;
  /**
   * Id of the row button last pressed, saved by onBlacklistAction so that showActionDialog can
   * tell call, callBtn and ignoreBtn apart after the view model answers.
   */
  public int clickedViewId;

  /**
   * Filter categories from the view model; null until onConfigLoaded runs, and showFilterPopup
   * does nothing while it is null.
   */
  public List<BaseInfoConfigEntity> configList;
  public TagFlowLayout tagLayout;
  /**
   * Positions selected in the filter popup, counted in the tag list that has the 全部 entry at 0;
   * handed back to the tag adapter so a reopened popup shows the previous choice.
   */
  public Set<Integer> selectedIds = new HashSet<>();
  /**
   * Category whose code goes to loadStandard; a blank entity stands for no filter.
   */
  public BaseInfoConfigEntity selectedEntity = new BaseInfoConfigEntity();
  public CustomPopWindow popWindow;


  /**
   * Keeps the type in the arguments so that injectDependencies can read it back.
   */
  public static BlacklistInnerFragment newInstance(ListType type) {
    BlacklistInnerFragment instance = new BlacklistInnerFragment();
    Bundle data = new Bundle();
    data.putSerializable(ARG_TYPE, type);
    instance.setArguments(data);
    return instance;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_blacklist_inner;
  }

  @Override
  public void injectDependencies(Bundle savedInstanceState) {
    // type is read first because initView branches on it and initRecyclerView builds the adapter
    // with it.
    type = (ListType) getArguments().getSerializable(ARG_TYPE);
    // Fills mBlacklistVm and the other injected fields; initView calls mBlacklistVm.load(), so
    // injection must come first.
    ComponentBuilder.builder()
        .appComponent(((App) getLifecycleActivity().getApplication()).getAppComponent())
        .fragmentModule(new FragmentModule(this))
        .build()
        .inject(this);
    initView();
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // First visible load; reload needs the refreshLayout and adapter that initView set up.
    reload();
  }

  public final void initView() {
    dialogManager = new DialogManager(getFragmentManager());
    binding = DataBindingUtil.bind(rootView);
    binding.setModel(new DialogBinder<>(this));
    searchEdit = binding.searchInput;
    // Keyboard search runs only on ACTION_DOWN with a search or enter key, so a null event does
    // nothing; returning false leaves the event to default handling.
    searchEdit.setOnEditorActionListener(
        (TextView v, int actionId, KeyEvent event) -> {
            boolean action = (event != null && event.getAction() == KeyEvent.ACTION_DOWN)
                    && (actionId == EditorInfo.IME_ACTION_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            if (action) {
                keyword = searchEdit.getText().toString();
                loadData(keyword);
                KeyboardUtils.hideKeyboard(v);
            }
            return false;
        });
    refreshLayout = binding.includeBaseRlv.refreshLayout;
    recyclerView = binding.includeBaseRlv.recyclerView;

    binding.rightOne.setOnClickListener(this::onViewClick);
    binding.majorViews.setOnClickListener(this::onViewClick);

    // Important lists hide the filter area; standard lists keep it and show a different hint.
    if (ListType.important == type) {
      binding.filterLayout.setVisibility(View.GONE);
      binding.tvHint.setText(R.string.settings_blacklist_hint);
    } else if (ListType.standard == type) {
      binding.tvHint.setText(R.string.settings_blacklist_ordinary_customer_hint);
    }
    // The adapter must exist before any load, because loadData calls adapter.setEnableLoadMore.
    initRecyclerView();
    // Requests the filter categories, which arrive in onConfigLoaded.
    mBlacklistVm.load();
  }

  @Override
  public void reload() {
    refreshLayout.setRefreshing(true);
    loadData(keyword);
  }

  /**
   * Starts a fresh first-page query: page goes back to 1, the cursor is cleared and load-more
   * stays off until setData sees a full page.
   */
  public void loadData(String keyword) {
      page = 1;
      endTime = null;
      adapter.setEnableLoadMore(false);
      switch (type) {
          case important:
              mBlacklistVm.loadImportant(page, endTime, keyword);
              break;
          case standard:
              // Only standard lists pass the filter code; with no filter this is the code of a
              // blank entity.
              mBlacklistVm.loadStandard(page, endTime, keyword, selectedEntity.getCode());
              break;
          default:
              break;
      }
  }

  @Override
  public void onLoadMoreRequested() {
    // Pull-to-refresh stays off during a page fetch; appendData, onLoadMoreEnded and
    // onLoadMoreFailed turn it back on.
    refreshLayout.setEnabled(false);
    switch (type) {
        case important:
            // Uses the current page, cursor and keyword as they are; page was already advanced by
            // the previous non-empty result.
            mBlacklistVm.loadImportant(page, endTime, keyword);
            break;
        case standard:
            mBlacklistVm.loadStandard(page, endTime, keyword, selectedEntity.getCode());
            break;
        default:
            break;
    }
  }

  @Override
  public void onRefresh() {
    reload();
  }

  @Override
  public void onBlacklistLoaded(BlacklistResult result) {
    // A null result is handled as a null list.
    List<BlacklistBean> list = result != null ? result.getItems() : null;
    // page is still 1 for a first load, so the rows are replaced; otherwise they are appended.
    if (1 == page) {
        setData(list);
    } else {
        appendData(list);
    }
    // Example: the first page returns 10 rows, so page becomes 2 and the next load-more asks for
    // page 2; an empty page leaves page unchanged.
    if (list != null && !list.isEmpty()) {
      page += 1;
    }
  }

  @Override
  public void onConfigLoaded(List<BaseInfoConfigEntity> result) {
    this.configList = result;

  }

  @Override
  public void onLoadFailed(String error, String code) {
    // A 404 code means no data: on the first page the list is cleared to show the empty view, and
    // on later pages load-more is ended. Any other code shows the error.
    refreshLayout.setRefreshing(false);
    if (1 == page) {
      if ("404".equals(code)) {
        clearData();
      } else {
        this.showToast(error);
        hideRefresh();
      }
    } else {
      if ("404".equals(code)) {
        onLoadMoreEnded();
      } else {
        this.showToast(error);
        onLoadMoreFailed();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mBlacklistVm.release();
  }

  @Override
  public void addToBlacklist(BlacklistBean item) {
    AddBlacklistRequ requ = new AddBlacklistRequ(item);
    mBlacklistVm.addBlacklist(requ);
  }

  @Override
  public void showActionDialog(BlacklistBean item) {
    // The dialog depends on the button recorded in onBlacklistAction; ignoreBtn opens nothing.
    switch (clickedViewId) {
      case R.id.call:
        // The call button opens a dialog only when BlacklistDialogs.canDial() allows it, passing
        // the categories and an empty selection set.
        if (BlacklistDialogs.canDial()) {
          BlacklistDialogs.createDialog(item, getContext(), configList,
              new HashSet<>(), this).show();
        }
        break;
      case R.id.ignoreBtn:
        break;
      case R.id.callBtn:
        // callBtn asks for confirmation first; onConfirm then dials the item's receiver mobile.
        new ConfirmCallDialog(getContext(),item.getReceiveManMobile(), this).show();
        break;
    }

  }

  @Override
  public void openContactUs() {

    FragmentNavigator fragmentNavigator = new FragmentNavigator();
    fragmentNavigator.navigateForResult(activity, 13);

  }

  @Override
  public void onConfirm(String mobile) {
    // Dials only after CALL_PHONE is granted and the number passes PhoneValidator; each refusal
    // shows its own toast.
    PermissionRequester requester = new PermissionRequester(activity);

    requester.request(Manifest.permission.CALL_PHONE).subscribe(hasPermission -> {
      if (hasPermission) {
        if (PhoneValidator.isValid(mobile)) {
          ScreenUtils.callPhone(getContext(), mobile);
        } else {
          ToastUtils.showToast(R.string.settings_contact_us_msg_invalid_number);
        }

      } else {
        ToastUtils.showToast(R.string.commonly_msg_no_phone_permission);
      }
    });
  }

  public void onLoadMoreEnded() {
    // Stops further load-more calls and turns pull-to-refresh back on after onLoadMoreRequested
    // turned it off.
    adapter.loadMoreEnd(false);
    refreshLayout.setEnabled(true);
  }

  public final void onLoadMoreFailed() {
    // Marks the page fetch as failed and turns pull-to-refresh back on.
    adapter.loadMoreFail();
    refreshLayout.setEnabled(true);
  }

  public final void appendData(List<BlacklistBean> result) {
    refreshLayout.setEnabled(true);
    refreshLayout.setRefreshing(false);
    // A page of 10 or more rows may have a successor, so paging continues. A shorter page, for
    // example 4 rows, is added and ends paging, and a null or empty one just ends it. The
    // threshold matches setData.
    if (result != null && !result.isEmpty() && result.size() >= 10) {
      adapter.addData(result);
      adapter.loadMoreComplete();
    } else {
      if (result != null && result.size() > 0) {
        adapter.addData(result);
      }
      adapter.loadMoreEnd();
    }
  }

  public final void hideRefresh() {
    refreshLayout.setRefreshing(false);
  }

  public final void setData(List<BlacklistBean> result) {
    refreshLayout.setRefreshing(false);

    refreshLayout.setEnabled(true);
    // Replaces all rows; null empties the list so the empty view from initRecyclerView shows.
    adapter.setNewData(result);
    if (result != null && result.size() >= 10) {
      // The cursor comes from the first row of the first page and stays fixed for every later page
      // of this query.
      endTime = result.get(0).getEndTime();
      adapter.setEnableLoadMore(true);
    } else {
      //数据小于10条，不启用loadmore
      adapter.setEnableLoadMore(false);
    }
  }

  public final void clearData() {
    adapter.setNewData(null);
    refreshLayout.setRefreshing(false);
  }

  public final void initRecyclerView() {
    refreshLayout.setColorSchemeColors(Color.parseColor("#35B8FB"), Color.parseColor("#D7FB35"),
        Color.parseColor("#1B1D94"));
    refreshLayout.setOnRefreshListener(this);

    HorizontalDividerItemDecoration divider =
        new HorizontalDividerItemDecoration.Builder(getContext())
            .colorResId(R.color.divider_color)
            .marginResId(R.dimen.default_margin)
            .build();
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(mLayoutManager);
    recyclerView.addItemDecoration(divider);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    adapter = new BlacklistAdapter(type);
    // Scrolling to the end calls onLoadMoreRequested while load-more is enabled.
    adapter.setOnLoadMoreListener(this, recyclerView);
    adapter.setEmptyView(R.layout.item_empty_layout);
    adapter.setLoadMoreView(new AppLoadMoreView());
    // Row clicks and child-view clicks both go to onBlacklistAction, which switches on the clicked
    // view's id.
    adapter.setOnItemChildClickListener(this::onItemChildClicked);
    adapter.setOnItemClickListener(this::onItemClicked);
    //提高RecyclerView性能
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
  }

  private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
    BlacklistBean item = this.adapter.getItem(position);
    this.onBlacklistAction(view, item);
  }

  private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
    BlacklistBean item = this.adapter.getItem(position);
    this.onBlacklistAction(view, item);
  }

  @Override
  public void onBlacklistAction(View view, BlacklistBean item) {
    // call, callBtn and ignoreBtn first ask the view model to update the item; the dialog for that
    // button appears later, in showActionDialog.
    switch (view.getId()) {
      case R.id.call:
      case R.id.callBtn:
      case R.id.ignoreBtn:
        clickedViewId = view.getId();
        switch (type){
            case important:
                mBlacklistVm.updateImportant(item);
                break;
            case standard:
                mBlacklistVm.updateStandard(item);
                break;
        }
        break;
      case R.id.blacklistDeleteBtn:
        // Delete asks for confirmation with the type's dialog config and removes the item only if
        // the user confirms.
        DialogConfig config = DialogConfigManager.getInstance().getConfig(type);
        switch (type){
            case important:
                dialogManager.showConfirm(config, () -> removeImportant(item));
                break;
            case standard:
                dialogManager.showConfirm(config, () -> removeStandard(item));
                break;
        }
        break;
      case R.id.ivSearch:
        // The search icon does the same as the keyboard search action.
        keyword = searchEdit.getText().toString();
        loadData(keyword);
        KeyboardUtils.hideKeyboard(searchEdit);
        break;
      default:
        break;
    }
  }

  @Override
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.rightOne:
        openContactUs();
        break;
        case R.id.majorViews:
            showFilterPopup();
            break;
      default:
        break;

    }
  }

  public final void showFilterPopup() {
      // Nothing happens until onConfigLoaded has supplied categories.
      if (configList == null) {
          return;
      }
      View rootView = LayoutInflater.from(getLifecycleActivity())
              .inflate(R.layout.view_filter_frame, null);
      initFilterView(rootView);
      CustomPopWindow.PopupWindowBuilder popWindowBuilder = new CustomPopWindow.PopupWindowBuilder(getLifecycleActivity());
      // Every close of the popup, whether by the complete button or otherwise, applies the tag
      // selection through the dismiss listener.
      popWindowBuilder.setView(rootView)
              .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
              .setFocusable(true)
              .setOnDismissListener(
                      new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                          updateSelection(tagLayout.getSelectedList());
                        }
                      });
      CustomPopWindow customPopWindow = popWindowBuilder.create();
      customPopWindow.showAsDropDown(binding.majorViews, 0, 20);
      // Kept so that dismissFilterPopup can close it.
      this.popWindow = customPopWindow;
  }

  public final void initFilterView(View rootView) {

      this.tagLayout = rootView.findViewById(R.id.tagLayout);
      // Single choice: at most one category can be selected.
      tagLayout.setMaxSelectCount(1);
      // Uses a copy so that the 全部 entry inserted at position 0 stays out of configList; tag
      // positions are therefore one higher than configList indexes.
      List<BaseInfoConfigEntity> list = new ArrayList<>(configList);
      list.add(0, new BaseInfoConfigEntity("全部"));
      FilterTagAdapter<BaseInfoConfigEntity> tagAdapter =
              new FilterTagAdapter<BaseInfoConfigEntity>(list) {
                  @Override
                  public View getView(FlowLayout parent, int position, BaseInfoConfigEntity entity) {
                      TextView tv =
                              (TextView)
                                      LayoutInflater.from(getContext())
                                              .inflate(R.layout.view_filter_tag, null, false);
                      tv.setText(entity.getName());
                      return tv;
                  }
              };
      // Restores the previous selection when the popup is reopened.
      tagAdapter.setSelectedIds(selectedIds);
      tagLayout.setAdapter(tagAdapter);

      // The start, end and middleLayout2 sections of the frame are hidden, leaving the tags and
      // the two buttons.
      View startLayout = rootView.findViewById(R.id.startLayout);
      startLayout.setVisibility(View.GONE);
      View endLayout = rootView.findViewById(R.id.endLayout);
      endLayout.setVisibility(View.GONE);
      View middleLayout2 = rootView.findViewById(R.id.middleLayout2);
      middleLayout2.setVisibility(View.GONE);
      TextView reset = rootView.findViewById(R.id.reset);
      TextView complete = rootView.findViewById(R.id.complete);
      reset.setOnClickListener(v -> resetTagSelection(tagAdapter,v));
      complete.setOnClickListener(v -> dismissFilterPopup(v));
  }

  private void resetTagSelection(FilterTagAdapter<BaseInfoConfigEntity> tagAdapter, View v) {
      // Clears what the tags show and the stored positions; the filter itself changes only when
      // the popup closes.
      tagAdapter.setSelectedIds(new HashSet<>());
      selectedIds.clear();
  }
    private void dismissFilterPopup(View v) {
        popWindow.dismiss();
    }

    /**
     * The set is stored by reference. An empty set clears selectedEntity and keeps the
     * label.
     */
    public final void updateSelection(Set<Integer> selSet) {
        selectedIds = selSet;
        // Example: with configList [A, B] the tags are 全部, A, B; selecting position 2 picks B,
        // labels the button B and loads with B's code.
        if (!selectedIds.isEmpty()) {
            selectedEntity = ((BaseInfoConfigEntity) tagLayout.getAdapter().getItem(selSet.iterator().next()));
            binding.majorViews.setText(selectedEntity.getName());
            // Picking 全部 labels the button with it but replaces the entity with a blank one, so
            // the load behaves as if nothing were selected.
            if (selectedEntity.getName().equals("全部")){
                selectedEntity = new BaseInfoConfigEntity();
            }

        } else {
            selectedEntity = new BaseInfoConfigEntity();
        }
        // Every popup close reloads from page 1, even when the selection did not change.
        reload();
    }
    private void removeImportant(BlacklistBean bean) {
        mBlacklistVm.deleteImportant(bean);
    }
    private void removeStandard(BlacklistBean bean) {
        mBlacklistVm.deleteStandard(bean);
    }

    @Override
  public void showToast(String msg) {
    ToastUtils.showToast(msg, getContext());
  }

  private void onPromptConfirm(String content1, String content2) {
    mBlacklistVm.confirmPrompt(content1, content2);
  }

  @Override
  public void onRightClick(View view) {
    super.onRightClick(view);
    DialogConfig config = DialogConfigManager.getInstance().getDefaultConfig();
    // The default config prompts for two values, which onPromptConfirm hands to the view model.
    dialogManager.showPrompt(config, this::onPromptConfirm);

  }
}
