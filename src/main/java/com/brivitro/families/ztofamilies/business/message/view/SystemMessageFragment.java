package com.brivitro.families.ztofamilies.business.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.MessagePresenter;
import com.brivitro.families.ztofamilies.SystemMessageView;
import com.brivitro.families.ztofamilies.business.message.adapter.MessageAdapter;

/**
 * System message tab. Tapping a row opens its detail, and the row is marked read on return.
 */
public class SystemMessageFragment extends BaseMessageFragment implements SystemMessageView {


    public MessagePresenter messagePresenter;
    public MessageAdapter messageAdapter;
    /**
     * Stays -1 until a row is clicked. It then holds the last clicked position.
     */
    public int selectedPosition = -1;


    @Override
    public void setSystemUnread(boolean isUnread) {
        messageView.setSystemUnread(isUnread);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The adapter exists before super.initViews, while injection happens afterwards.
        messageAdapter = new MessageAdapter();
        super.initViews(savedInstanceState);
        createFragmentComponent().injectSystemMessage(this);
        // 单条 item 点击
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before launching, so onActivityResult can mark that same
                // row read.
                selectedPosition = position;
                MessageDetailActivity.start(getActivity(), messageAdapter.getMessageId(selectedPosition));
            }
        });

    }

    @Override
    public void loadData() {
        messagePresenter.refresh();
    }


    @Override
    public BaseQuickAdapter createAdapter() {
        return messageAdapter;
    }

    @Override
    public void loadMoreData(int lastItemValue) {
        messagePresenter.loadMore();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result for request 1 marks the row read,
        // including a back press.
        if (requestCode == 1) {
            messageAdapter.markAsRead(selectedPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messagePresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, including returns from the detail page.
        loadData();
    }
}
