/*
 * Shows outbound stock records in a refreshable list that the user can filter by date and by
 * keyword. Search text, a scanned code and a restored search all go through setKeyword. A date
 * choice goes through showDate. Both store their filter and call reloadData, which asks
 * StockListPresenter for the first page using the current date and keyword. Config loading
 * produces the date dialog through showDateDialog, and tapping a row opens QueryExpressActivity
 * for that bill.
 */
package com.brivitro.families.ztofamilies.business.stock.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.BaseMvpFragment;
import com.brivitro.families.ztofamilies.StockListContract;
import com.brivitro.families.ztofamilies.StockListPresenter;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseDateDialog;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.business.stock.adapter.HadOutBoundAdapter;
import com.brivitro.families.ztofamilies.CompanyLogoResolver;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.ViewAnimUtils;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.EnterStockResult;
import com.brivitro.marketdomin.entity.result.StockResult;

import java.util.List;

import javax.inject.Inject;

public class HadOutboundFragment extends BaseMvpFragment<StockListPresenter> implements StockListContract.ListCallback {

    @BindView(R.id.editText_search)
    EditText editTextSearch;
    @BindView(R.id.textView_scan)
    ImageView textViewScan;
    @BindView(R.id.textView_cancel)
    TextView textViewCancel;
    /**
     * Not bound from the layout; it is inflated in initViews. showDate must therefore not run
     * before initViews.
     */
    TextView headerView;
    @Inject
    public StockListPresenter presenter;
    @Inject
    public CompanyLogoResolver logoResolver;
    private HadOutBoundAdapter adapter;
    private ChooseDateDialog dateDialog;
    /**
     * date and keyword start as null and are read on every load, so reloadData and loadMore always
     * send the newest filters.
     */
    private String date;
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_had_outbound;
    }

    @Override
    public void reloadData() {
        // Passes the same first argument 2 and the same filters as loadMoreData, so later pages
        // continue the list that this call starts.
        presenter.loadData(2, date, keyword);
        showRefreshing();
    }

    @Override
    public void loadMore(int currentItemCount) {
        presenter.loadMoreData(2, date, keyword);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void showResult(StockResult result) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onFilterChanged(String status, String key) {

    }

    @Override
    public void showSummary(String text1, String text2) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Injection must come first because the adapter below needs logoResolver, and presenter is
        // used further down.
        getComponent().inject(this);
        // The adapter is created before super.initViews so that getAdapter already returns it
        // during that call.
        adapter = new HadOutBoundAdapter(logoResolver, R.layout.item_had_outbound);
        super.initViews(savedInstanceState);

        // The header is inflated against the fragment's view for layout parameters but not
        // attached to it, because addHeaderView attaches it to the list.
        headerView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_header_stock, (ViewGroup) getView(), false);
        // Requests configs at start; a later showDateDialog builds the date dialog from the
        // result.
        presenter.loadConfigs(true);
        headerView.setText("所有日期");
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // -1 means the row has no current adapter position, for example while it is being
                // removed, so the click is ignored.
                if (position == -1) return;
                QueryExpressActivity.launch(getContext(), HadOutboundFragment.this.adapter.getItem(position).getBillCode(), HadOutboundFragment.this.adapter.getItem(position).getCompany());
            }
        });

        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the key-down event of Search or Enter applies the text. An editor action
                // that arrives without a KeyEvent (event null) does nothing. Returning false lets
                // the default handling continue.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH ||
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        setKeyword(editTextSearch.getText().toString());
                    }
                }
                return false;
            }
        });
        textViewScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 must match the check in onActivityResult, which reads the
                // scanned code.
                ScanActivity.startScanForResult(getActivity(), 1000, -1);
            }
        });

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the keyword and reloads before clearing the field. The keyword becomes an
                // empty string, not null.
                setKeyword("");
                editTextSearch.setText("");
                ViewAnimUtils.hide(textViewCancel);
            }
        });
        // Devices without a camera get no scan button.
        textViewScan.setVisibility(DeviceUtil.isCameraSupported() ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty date resets the header to all dates. Otherwise the header shows the first
     * ten characters, so a non-empty date must be at least that long. Either way the list reloads
     * with the new filter.
     */
    public void showDate(String date) {
        this.date = date;
        if (TextUtils.isEmpty(date)) {
            headerView.setText("所有日期");
        } else {
            headerView.setText(date.substring(0, 10));
        }
        reloadData();
    }

    @Override
    public void showConfigs(List<BaseInfoConfigEntity> configs) {

    }

    @Override
    public void showDateDialog(List<String> dates, boolean latest) {
        // A new dialog is built on each call and only filled here; it is shown later by
        // onDateClick. Choosing the all-dates entry maps to a null date.
        dateDialog = new ChooseDateDialog(getActivity());
        dateDialog.setDateSelectListener(new ChooseDateDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String item, boolean isAll, boolean lastMonth) {
                showDate(isAll ? null : item);
            }
        });
        dateDialog.setDates(dates);
    }

    @Override
    public void onDateClick() {
        // Before the presenter has delivered dates there is no dialog, so a click only requests
        // configs again, and the dialog appears on a later click.
        if (dateDialog == null) {
            presenter.loadConfigs(true);
        } else {
            dateDialog.show();
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        reloadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter after the view is destroyed so its callbacks stop reaching this
        // fragment.
        presenter.detachView();
    }

    @Override
    public void restoreSearch(String keyword) {
        setKeyword(keyword);
        editTextSearch.setText(keyword);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the scan request started above. A successful result is expected to carry
        // data with a code_value extra, which becomes the keyword and the field text.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("code_value");
            setKeyword(code);
            editTextSearch.setText(code);
        }
    }
}
