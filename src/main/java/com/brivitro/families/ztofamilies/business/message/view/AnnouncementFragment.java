package com.brivitro.families.ztofamilies.business.message.view;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.AnnouncementPresenter;
import com.brivitro.families.ztofamilies.AnnouncementView;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.message.adapter.AnnouncementAdapter;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

/**
 * Shows the announcement list tab and opens each item as a web page. The unread badge is forwarded
 * to the hosting message center.
 */
public class AnnouncementFragment extends BaseMessageFragment implements BaseQuickAdapter.OnItemClickListener, AnnouncementView {

    public AnnouncementPresenter announcementPresenter;

    public AnnouncementAdapter announcementAdapter;

    public CurrentUserInfo userInfo;

    @Override
    public void setAnnouncementUnread(boolean isUnread) {
        messageView.setAnnouncementUnread(isUnread);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The adapter is built before super.initViews, so createAdapter never returns null if it
        // is called during that step.
        announcementAdapter = new AnnouncementAdapter();
        createFragmentComponent().injectAnnouncement(this);
        super.initViews(savedInstanceState);
        announcementAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        announcementPresenter.refresh();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return announcementAdapter;
    }

    @Override
    public void loadMoreData(int lastItemValue) {
        announcementPresenter.loadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        announcementPresenter.detachView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The current user is fetched again on every click. The depot code always reflects whoever
        // is logged in now.
        AnnouncementResult.Data item = announcementAdapter.getItem(position);
        userInfo = UserManager.getInstance().getCurrentUserInfo();
        // Example: item 42 already read gives a query ending in "id=42&depotCode=<depot>&read=1".
        // An unread item sends read=0.
        int read = item.isRead() ? 1 : 0;
        String url = "https://h5.message.example/#/messageDetails?type=announcement&id=" + item.getId() + "&depotCode=" + userInfo.getDepotCode() + "&read=" + read;
        Logger.log("AnnouncementFragment", url);
        ZtoWebActivity.startWithTitle(getContext(), url, item.getTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads read state after returning from the detail page.
        loadData();
    }
}
