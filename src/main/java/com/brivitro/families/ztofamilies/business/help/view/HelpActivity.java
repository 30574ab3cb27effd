/*
 * Help center screen. initView injects the presenter, builds the expandable adapter and calls
 * loadData. The presenter answers through onHelpListLoaded, which nests each module's questions
 * under it and shows the list with the first module open. Tapping a question title opens its
 * answer as a web page by id, and the search box or icon opens HelpSearchActivity. The presenter
 * is detached in onDestroy.
 */
package com.brivitro.families.ztofamilies.business.help.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brivitro.families.ztofamilies.HelpCenterPresenter;
import com.brivitro.families.ztofamilies.HelpView;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.help.adapter.HelpExpandableItemAdapter;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.HelpCenterEntity;
import com.brivitro.marketdomin.entity.result.HelpCenterResult;
import com.brivitro.router.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 帮助中心
 */
@Router(path = "kdcs://zrn/main/HelpContent")
public class HelpActivity extends FBaseActivity implements HelpView {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @Inject
    public HelpCenterPresenter mHelpCenterPresenter;
    public HelpExpandableItemAdapter adapter;
    /**
     * Flat list of module headers handed to the adapter; it is created in initView before loading
     * starts.
     */
    public List<MultiItemEntity> items;

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onHelpListLoaded(List<HelpCenterResult> courierCodeResps) {
        // A null response leaves the current list untouched.
        if (courierCodeResps == null) {
            return;
        }

        for (HelpCenterResult level0 : courierCodeResps) {
            // Each module's question titles become its sub-items, which the adapter inserts below
            // it on expand.
            level0.setSubItems(level0.getTitles());

            // Only headers are added here; their questions enter the list when a module is
            // expanded.
            items.add(level0);
        }

        adapter.setNewData(items);
        // Opens the first module so its questions show at once. This must follow setNewData, which
        // refreshes the moduleNames used for header numbers.
        adapter.expand(0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection comes first, since loadData at the end of this method uses the injected
        // presenter.
        buildComponent().inject(this);

        setupToolbar(mToolbar, R.color.colorWhite, ResourceUtils.getString(com.brivitro.componentlib.R.string.settings_help), R.color.toolbar_title_text);
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightStatusBar(this);

        items = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new HelpExpandableItemAdapter(new ArrayList<MultiItemEntity>());
        // Shown by the adapter while it has no rows, for example before data arrives.
        adapter.setEmptyView(R.layout.basic_empty_view, (ViewGroup) mRecyclerView.getParent());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only question rows register tv_title, so the item at this position is a
                // HelpCenterEntity.
                if (R.id.tv_title == view.getId()) {
                    HelpCenterEntity result = (HelpCenterEntity) adapter.getItem(position);
                    ZtoWebActivity.startWithUrl(view.getContext(), "https://web.example/#/messageDetails?type=help&id=" + result.getId());
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Started last, after items and the adapter exist, because onHelpListLoaded writes to
        // both.
        mHelpCenterPresenter.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after destruction so the presenter no longer reports to this activity.
        mHelpCenterPresenter.detachView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @OnClick({R.id.etSearch, R.id.iv_search})
    public void onViewClicked(View view) {
        // Bound to both the search box and the search icon, so either one opens the search screen.
        launchActivityByClass(this, HelpSearchActivity.class);
    }
}
