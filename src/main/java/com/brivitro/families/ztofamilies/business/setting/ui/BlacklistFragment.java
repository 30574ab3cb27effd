/*
 * Hosts a customer blacklist screen with two tabs, important and standard, each backed by its own
 * inner list fragment, plus a popup on the right image for adding entries. initData injects the
 * view models, then initView binds the layout, wires the back and title taps, builds the pager and
 * tabs, and sets up the add popup, which also starts the view model's load. The view model reports
 * back through onConfigLoaded and onAreaListLoaded, and the area list is split into per-level
 * lists handed statically to BlacklistDialogHelper. Additions from either dialog go back to the
 * view model through dispatchAction or onAddBlacklist.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.Blacklist;
import com.brivitro.families.ztofamilies.BlacklistAddListener;
import com.brivitro.families.ztofamilies.BlacklistDialogHelper;
import com.brivitro.families.ztofamilies.BlacklistToastView;
import com.brivitro.families.ztofamilies.BlacklistViewModel;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.ImageCodeViewModel;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.adapter.BlackListPagerAdapter;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.request.blacklist.AddBlacklistRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class BlacklistFragment extends ZtoBaseFragment
                               implements BlacklistToastView,
                               BlacklistAddListener<BlacklistBean>, BlacklistDialogHelper.Callback {
    public static final String TAG = BlacklistFragment.class.getSimpleName();
    /**
     * Filled in by the component inject call in initData, so both view models stay null until
     * then.
     */
    @Inject
    public BlacklistViewModel mBlacklistVm;
    @Inject
    public ImageCodeViewModel imgViewModel;
    /**
     * Created in initView from getFragmentManager(). Both the popup's first item and onViewReady
     * depend on it.
     */
    public DialogManager dialogHelper;
    /**
     * Stays null until onConfigLoaded runs, and while it is null the popup's second item does
     * nothing.
     */
    public List<BaseInfoConfigEntity> configList;

    /**
     * Both tab fragments are created in initView, so refreshList must not run before it.
     */
    public BlacklistInnerFragment importantFragment;
    public BlacklistInnerFragment standardFragment;
    public Blacklist binding;
    /**
     * onAreaListLoaded appends into this list and then passes it to buildAreaTree, which stores
     * the same object back. A later load therefore appends to the earlier entries rather than
     * replacing them.
     */
    public List<GetBaseAreaListResult> areaList =
            new ArrayList<GetBaseAreaListResult>() {
                // Compares with the stored element's equals rather than the argument's.
                @Override
                public int indexOf(@Nullable Object o) {
                    // The null branch and the non-null branch share the counter i, and -1 means no
                    // element matched.
                    int i = 0;
                    if (o == null) {
                        for (; i < size(); i++) {
                            if (get(i) == null) {
                                return i;
                            }
                        }
                    } else {
                        for (; i < size(); i++) {
                            if (get(i).equals(o)) {
                                return i;
                            }
                        }
                    }
                    return -1;
                }
            };
    /**
     * Row n holds the children of areaList.get(n).
     */
    public ArrayList<ArrayList<GetBaseAreaListResult.ChildrenBeanX>>
            secondLevelLists = new ArrayList<>();
    /**
     * Entry [n][i] holds the children of child i of area n. For example, an area with two children
     * that have three and zero children gives a second-level row of size 2 and a third-level row
     * of [3 items, empty].
     */
    public ArrayList<ArrayList<ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean>>>
            thirdLevelLists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.blacklist_main_fragment;
    }

    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
    }

    @Override
    public void onInitViews() {
        // Uses the same navigation with request code 13 as the title tap.
        FragmentNavigator2 fragmentNav = new FragmentNavigator2();
        fragmentNav.navigateForResult(supportActivity, 13);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The component gets the app-level component and a FragmentModule bound to this fragment.
        // inject must run before initView because initView uses imgViewModel and, through
        // showAddPopup, mBlacklistVm.
        App app = (App) getLifecycleActivity().getApplication();
        AppComponent.Builder builder = AppComponent.builder();
        builder.setApp(app.getAppComponent());
        builder.setFragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        initView();
    }

    public final void initView() {
        dialogHelper = new DialogManager(getFragmentManager());
        // Binds the already inflated rootView, which comes from getLayoutId, rather than inflating
        // a new one.
        binding = DataBindingUtil.bind(rootView);
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().onBackPressed();
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator2 fragmentNavigator2 = new FragmentNavigator2();
                fragmentNavigator2.navigateForResult(supportActivity, 13);
            }
        });
        // The titles are given in the same order as fragmentList, so the first tab is the
        // important list and the second is the standard list.
        List<String> titleText = Arrays.asList("重要客户", "普通客户");

        importantFragment = BlacklistInnerFragment.newInstance(BlacklistInnerFragment.ListType.important);
        standardFragment = BlacklistInnerFragment.newInstance(BlacklistInnerFragment.ListType.standard);
        List<Fragment> fragmentList = Arrays.asList(importantFragment, standardFragment);
        BlackListPagerAdapter blackListPagerAdapter = new BlackListPagerAdapter(getChildFragmentManager(), fragmentList, titleText);
        binding.viewPager.setAdapter(blackListPagerAdapter);
        // TabLayout builds its tabs from the pager adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Anchors the add popup to the right image. The call also triggers mBlacklistVm.loadData.
        showAddPopup(binding.rightImage);
        imgViewModel.init();
    }

    public final void showAddPopup(View v) {
        ListPopupWindow listPopup = new ListPopupWindow(getContext());
        ArrayAdapter<?> adapterSp = new ArrayAdapter<>(
                getContext(),
                android.R.layout.simple_list_item_1,
                Arrays.asList("添加重要客户", "添加普通客户")
        );
        // The content width is wrap, but the window width is set explicitly from the widest
        // measured item, so the popup fits its longest label.
        listPopup.setAdapter(adapterSp);
        listPopup.setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopup.setWidth(measureContentWidth(adapterSp));
        listPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopup.setAnchorView(v);
        // A modal ListPopupWindow takes touch focus, so taps outside it dismiss the popup rather
        // than reaching the views underneath.
        listPopup.setModal(true);
        listPopup.setDropDownGravity(Gravity.START);
        listPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The popup closes before either action opens its dialog.
                listPopup.dismiss();
                switch (position) {
                    case 0:
                        // The first item opens the config dialog, and its name and card number go
                        // to the view model through dispatchAction.
                        DialogConfig config = ConfigManager.getInstance().getDialogConfig();
                        dialogHelper.showConfigDialog(config, ((name, cardNum) -> dispatchAction(name,cardNum)));
                        break;
                    case 1:
                        // The second item needs the configs from onConfigLoaded, so a tap before
                        // they arrive is ignored.
                        if (null == configList) {
                            return;
                        }
                        if (BlacklistDialogHelper.isEnabled()) {
                            // The dialog opens with an empty set, and a confirmed entry comes back
                            // through onAddBlacklist.
                            BlacklistDialogHelper.create(getContext(), configList, new HashSet<>(),
                                    BlacklistFragment.this::onAddBlacklist).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPopup.show();
            }
        });
        // Starts the view model's load each time the popup is built.
        mBlacklistVm.loadData();
    }

    @Override
    public void onConfigLoaded(List<BaseInfoConfigEntity> configs) {
        this.configList = configs;
    }

    @Override
    public void onAreaListLoaded(List list) {
        // Appends the new areas and then rebuilds all level lists from the whole accumulated list.
        areaList.addAll(list);
        buildAreaTree(areaList);
    }

    // Splits the area tree into per-level lists for the area picker.
    public final void buildAreaTree(List<GetBaseAreaListResult> list) {
        // Replaces the field with the argument, so the tree and the field always refer to the same
        // list.
        areaList = list;
        secondLevelLists.clear();
        thirdLevelLists.clear();
        for (int n = 0; n < areaList.size(); n++) {
            // Cleared above, then each call adds one row per top-level area to
            // secondLevelLists and thirdLevelLists, so row n of both lists matches
            // areaList.get(n).
            ArrayList<GetBaseAreaListResult.ChildrenBeanX> datacbx = new ArrayList<GetBaseAreaListResult.ChildrenBeanX>() {
                @Override
                public int indexOf(@Nullable Object o) {
                    int i = 0;
                    if (o == null) {
                        for (; i < size(); i++) {
                            if (get(i) == null) {
                                return i;
                            }
                        }
                    } else {
                        for (; i < size(); i++) {
                            if (get(i).equals(o)) {
                                return i;
                            }
                        }
                    }
                    return -1;
                }
            };
            ArrayList<ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean>> secondLevel =
                    new ArrayList<>();
            // Expects getChildren() on each area and each child to be non-null, because a null
            // would throw a NullPointerException here.
            for (int i = 0; i < areaList.get(n).getChildren().size(); i++) {
                datacbx.add(areaList.get(n).getChildren().get(i));
                ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean> n1 = new ArrayList<GetBaseAreaListResult.ChildrenBeanX.ChildrenBean>() {
                    @Override
                    public int indexOf(@Nullable Object o) {
                        int i = 0;
                        if (o == null) {
                            for (; i < size(); i++) {
                                if (get(i) == null) {
                                    return i;
                                }
                            }
                        } else {
                            for (; i < size(); i++) {
                                if (get(i).equals(o)) {
                                    return i;
                                }
                            }
                        }
                        return -1;
                    }
                };
                // Copies the child's own children, which become the third level for child i.
                n1.addAll(areaList.get(n).getChildren().get(i).getChildren());
                secondLevel.add(n1);
            }
            secondLevelLists.add(datacbx);
            thirdLevelLists.add(secondLevel);
        }
        // Hands the three aligned lists to the dialog helper's static data, which the add dialog
        // reads.
        BlacklistDialogHelper.setData(areaList, secondLevelLists, thirdLevelLists);
    }

    // Width of the widest item view, used as the popup width.
    public final int measureContentWidth(ListAdapter listAdapter) {
        // The parent is created lazily, once, and reused for every item, because getView needs a
        // parent to create layout params.
        ViewGroup mMeasureParent = null;
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;

        // UNSPECIFIED lets each item report its natural width with no constraint. An adapter with
        // no items returns 0.
        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = listAdapter.getItemViewType(i);
            // A recycled view is passed back only while the view type stays the same. On a change
            // it is reset to null so the adapter inflates a matching view. An ArrayAdapter has one
            // type, so one view is reused for every item.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            if (mMeasureParent == null) {
                mMeasureParent = new FrameLayout(getContext());
            }
            itemView = listAdapter.getView(i, itemView, mMeasureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        return maxWidth;
    }

    /**
     * Forwards the name and card number from the popup's config dialog unchanged.
     */
    private void dispatchAction(String s, String s1) {
        mBlacklistVm.dispatchAction(s, s1);
    }

    /**
     * Same forwarding as dispatchAction, used for the dialog shown in onViewReady.
     */
    private void dispatchBlacklistAction(String name, String cardNum) {
        mBlacklistVm.dispatchAction(name, cardNum);
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        // Shows the config dialog as soon as the view is ready, which needs the dialogHelper
        // created in initView.
        DialogConfig config = ConfigManager.getInstance().getDialogConfig();
        dialogHelper.showConfigDialog(config, ((name, cardNum) -> dispatchBlacklistAction(name, cardNum)));
    }

    @Override
    public void refreshList() {
        // Reloads both tabs so that an added entry shows up whichever list it belongs to.
        importantFragment.refreshList();
        standardFragment.refreshList();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg,getContext());
    }

    @Override
    public void displayToast(String msg) {
        // Routes the second toast callback through the same path as showToast.
        showToast(msg);
    }

    @Override
    public void onListLoaded(List list) {

    }

    @Override
    public void onLoadError(String msg, String code) {
        
    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onGraphCodeLoaded(GraphCodeBean result) {

    }

    @Override
    public void onPhoneChecked(String name, String cardNum) {

    }

    @Override
    public void onRequestFailed(String msg, String code) {

    }

    @Override
    public void onCheckFailed(String msg, String code) {

    }

    @Override
    public void onBlacklistLoaded(BlacklistResult result) {

    }

    @Override
    public void onStateChanged(boolean isDismiss) {

    }

    @Override
    public void onGraphCodeRefreshed(GraphCodeBean result) {

    }

    @Override
    public void showCallDialog(BlacklistBean blacklistBean) {

    }

    @Override
    public void onAddBlacklist(BlacklistBean entity) {
        // Wraps the dialog's entry in a request object for the view model.
        mBlacklistVm.addBlacklist(new AddBlacklistRequ(entity));
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(String msg, String code) {

    }

    @Override
    public void onWarning(String msg, String code) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is cleared both here and in onDestroyView, so clear can run twice for one
        // fragment.
        mBlacklistVm.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBlacklistVm.clear();
        // Releases the image-code view model when the view goes away, since initView initialised
        // it.
        imgViewModel.release();
    }

}
