/*
 * A bottom-anchored picker that lists scanned results by bill code and reports the one chosen. The
 * caller passes the list and a listener through setBillCodes before the view is built, because
 * initView, run from initData, hands billCodes to a BillCodeAdapter in initRecyclerView. Tapping a
 * row sends the item and its position to the listener, then dismisses. The close icon only
 * dismisses. onStart moves the dialog window to the bottom of the screen each time the dialog
 * starts.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.SelectExpCompany;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

import java.util.List;

public class SelectBillCodeDialog extends BaseDialog implements OnViewClickListener {

    // 工具
    public SelectExpCompany binding;
    // UI
    public RecyclerView recyclerView;

    // 数据
    public List<ScanResult3> billCodes;
    /**
     * Optional; when null, a tapped row just closes the dialog.
     */
    public OnBillCodeSelectedListener listener;

    public static SelectBillCodeDialog newInstance(DialogConfig config) {
        SelectBillCodeDialog dialog = new SelectBillCodeDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    public final void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // Thin horizontal lines between rows, using the color_div colour and the
        // default_divider_line_size thickness.
        RecyclerView.ItemDecoration newDivider = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_divider_line_size)
                .build();

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(newDivider);

        // onBillCodeClicked looks up billCodes by adapter position, so this list must not change
        // between here and a tap.
        BillCodeAdapter adapter = new BillCodeAdapter(billCodes);
        adapter.setOnItemClickListener(this::onBillCodeClicked);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells RecyclerView that content changes do not change its own size, so
        // it can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // config is read without a null check, so this dialog must be created through newInstance
        // with a config.
        binding.titleText.setText(config.getTitleStr());
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(new DialogBinder<SelectBillCodeDialog>(this));
        this.recyclerView = binding.companyList;

        initRecyclerView();
    }

    /**
     * Must be called before the dialog's view is built, because initRecyclerView reads billCodes
     * once.
     */
    public void setBillCodes(List<ScanResult3> billCodes, OnBillCodeSelectedListener listener) {
        this.listener = listener;
        this.billCodes = billCodes;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bill_select_close: // close
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataBound(View view, Object event) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart the dialog and its window exist. Setting the gravity to BOTTOM pins
        // the window to the lower edge.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Passes the tapped item and its index to the listener; the dialog is dismissed whether or not
     * a listener is set.
     */
    private void onBillCodeClicked(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onBillCodeSelected(billCodes.get(position), position);
        }
        dismiss();
    }

    /**
     * position is the row index, which equals the item's index in the list given to setBillCodes.
     */
    public interface OnBillCodeSelectedListener {
        void onBillCodeSelected(ScanResult3 expCompany, int position);
    }

    /**
     * Renders one row per ScanResult3 with the wb_process_item_bill_code layout.
     */
    public static class BillCodeAdapter extends BaseQuickAdapter<ScanResult3, BaseViewHolder> {

        // 构造
        public BillCodeAdapter(@Nullable List<ScanResult3> data) {
            super(R.layout.wb_process_item_bill_code, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ScanResult3 item) {

            // A null bill code is shown as an empty string.
            helper.setText(R.id.tv_bill_code_item,
                    item.getBillCode() == null ? "" : item.getBillCode());
        }
    }
}
