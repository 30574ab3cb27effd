/*
 * Help search screen. The query comes from the search field, through either its keyboard action or
 * the search button. search checks that the text is not empty, hides the keyboard and passes the
 * text to the injected presenter, which answers through showSearchResult. A result fills the list
 * and the count in the list header; a null result swaps the list for the empty layout. Tapping a
 * hit opens its answer page by id.
 */
package com.brivitro.families.ztofamilies.business.help.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.HelpSearchPresenter;
import com.brivitro.families.ztofamilies.HelpSearchView;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.help.adapter.HelpSearchAdapter;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.HelpCenterEntity;
import com.brivitro.marketdomin.entity.result.HelpCenterSearchResult;

import javax.inject.Inject;

public class HelpSearchActivity extends FBaseActivity implements HelpSearchView {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.etSearch)
    public ClearableEditText mEditTextSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rlEmpty)
    public RelativeLayout mRelativeLayoutEmpty;

    /**
     * Injected in initView; it must be set before search can run.
     */
    @Inject
    public HelpSearchPresenter mSearchPresenter;
    public HelpSearchAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        buildComponent().inject(this);

        setupToolbar(mToolbar, com.brivitro.componentlib.R.color.colorPrimary,
                ResourceUtils.getString(com.brivitro.componentlib.R.string.settings_help), R.color.toolbar_title_text);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new HelpSearchAdapter();
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The header holds tvResultCount, which showSearchResult fills. It is inflated without a
        // parent and added as the adapter's only header.
        View headerView = getLayoutInflater().inflate(R.layout.help_search_header, null);
        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HelpCenterEntity item = (HelpCenterEntity) adapter.getItem(position);
                // Opens the answer page for the tapped question, passing its id in the URL.
                ZtoWebActivity.startWithUrl(view.getContext(), "https://web.example/#/messageDetails?type=help&id=" + item.getId());
            }
        });

    }

    public final void search() {
        Editable editable = mEditTextSearch.getText();
        // An empty or null field shows a toast and sends no request.
        if (TextUtils.isEmpty(editable)) {
            showToast(R.string.help_search_word_empty);
            return;
        }
        // The keyboard is hidden only when it is showing, so the results are not covered.
        if (KeyboardUtils.isKeyboardShown(mEditTextSearch)) {
            KeyboardUtils.hideKeyboard(mEditTextSearch);
        }
        mSearchPresenter.search(editable.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSearchPresenter.detachView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_search;
    }

    @OnEditorAction(R.id.etSearch)
    public boolean onEditorAction(KeyEvent event) {
        boolean handled = false;
        // A null event means an editor action, such as the keyboard's search button; a key event
        // counts only for the search or enter key. Returning true marks the action as consumed.
        if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_SEARCH || event.getKeyCode() == KeyEvent
                .KEYCODE_ENTER) {
            search();
            handled = true;
        }
        return handled;
    }

    @OnClick(R.id.tv_help_search)
    public void onViewClicked() {
        search();
    }

    @Override
    public void showSearchResult(HelpCenterSearchResult centerSearchResult) {
        // A null result hides the list and shows the empty layout; any other result does the
        // reverse.
        mRecyclerView.setVisibility((null == centerSearchResult) ? View.GONE : View.VISIBLE);
        mRelativeLayoutEmpty.setVisibility((null == centerSearchResult) ? View.VISIBLE : View.GONE);
        if (null == centerSearchResult) {
            // Clears earlier hits from the adapter.
            adapter.setNewData(null);
            return;
        }
        adapter.setNewData(centerSearchResult.getTitles());
        // The count comes from the result, not from the list size, and is written into the header
        // view found by id.
        TextView tvResultCount = (TextView) adapter.getHeaderLayout().findViewById(R.id.tvResultCount);
        tvResultCount.setText(String.valueOf(centerSearchResult.getCount()));
    }
}
