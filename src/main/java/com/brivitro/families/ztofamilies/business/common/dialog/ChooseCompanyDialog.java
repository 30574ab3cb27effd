/*
 * Shows a list of express companies, each row with a name and a logo found through the
 * BaseInfoConfigDao passed in, and reports a tapped row to an OnCompanySelectListener. The adapter
 * is built in the constructor, so setCompanies may run before or after the dialog is shown. Before
 * onCreate it only fills the list that onCreate hands to the adapter; afterward it also redraws
 * the rows. Tapping a row does not close the dialog; only the back area does.
 */
package com.brivitro.families.ztofamilies.business.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;
import com.brivitro.framework.original.R;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;

import java.util.ArrayList;
import java.util.List;

public class ChooseCompanyDialog extends BaseDialog {

    /**
     * Receives the BillCodeInfoResult of the tapped row, taken from the adapter's current data at
     * that position.
     */
    public interface OnCompanySelectListener {
        void onCompanySelected(BillCodeInfoResult company);
    }

    public List<BillCodeInfoResult> companies;
    public CompanyAdapter adapter;
    public BaseInfoConfigDao presenter;
    //选择公司监听器
    public OnCompanySelectListener companySelectListener;

    /**
     * The presenter is kept for logo lookups while rows are bound. The list starts empty, so
     * onCreate has data to hand the adapter even if setCompanies is never called.
     */
    public ChooseCompanyDialog(Context context, BaseInfoConfigDao presenter) {
        super(context);
        this.presenter = presenter;
        companies = new ArrayList<>();
        adapter = new CompanyAdapter(R.layout.item_choose_company);
    }

    /**
     * 同步列表数据
     *
     * @param companies 快递公司列表
     */
    public void setCompanies(List<BillCodeInfoResult> companies) {
        // The companies field and the adapter both take the new list.
        this.companies = companies;
        if (adapter != null) {
            adapter.replaceData(companies);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_company_dialog);
        // The back area only closes the dialog, and no selection is reported.
        findViewById(com.brivitro.framework.original.R.id.arrowBackLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        adapter.setNewData(companies);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A negative position is skipped, and nothing is reported while no listener is
                // set.
                if (companySelectListener != null && position >= 0) {
                    companySelectListener.onCompanySelected(ChooseCompanyDialog.this.adapter.getItem(position));
                }
            }
        });
    }

    public class CompanyAdapter extends BaseQuickAdapter<BillCodeInfoResult, BaseViewHolder> {

        public CompanyAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(BaseViewHolder helper, BillCodeInfoResult item) {
            helper.setText(R.id.textViewCompany, item.getCompanyName());
            // The logo URL is looked up by express company code. When none is found, the row shows
            // only the name and the image view is cleared.
            String name = presenter.getCompanyLogoUrl(item.getExpressCompanyCode());
            View ivCompany = helper.getView(R.id.imageViewCompany);
            if (TextUtils.isEmpty(name)) {
                ((SimpleDraweeView) ivCompany).setImageURI((String) null);
                return;
            }
            ImageLoader.load((SimpleDraweeView) ivCompany, name); //显示图片
        }
    }

    /**
     * May be called at any time, because the click handler reads the field only when a row is
     * tapped. A later call replaces the earlier listener.
     */
    public void setCompanySelectListener(OnCompanySelectListener companySelectListener) {
        this.companySelectListener = companySelectListener;
    }
}
