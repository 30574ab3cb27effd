/*
 * Shows a dialog listing company entries, each row with a logo and a name, and reports the tapped
 * entry to an OnCompanySelectListener. The caller creates the dialog, passes the list through
 * setCompanies, which copies it into the inner adapter, and registers a callback with setListener.
 * The adapter's list is the only source for both the rows and the picks: the row click handler and
 * the RecyclerView item-touch handler both take the entity from it. A tap on the view with id
 * thefathers dismisses the dialog.
 */
package com.brivitro.families.ztofamilies.business.inbound.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.view.RecyclerItemClickListener;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.ArrayList;
import java.util.List;

public class ChooseCompanyDialog extends BaseDialog {


    /**
     * Created in the constructor, so setCompanies works even before onCreate has built the views.
     */
    private CompanyAdapter adapter;
    /**
     * May stay null; both selection paths check it before calling.
     */
    private OnCompanySelectListener listener;

    public interface OnCompanySelectListener {
        void onCompanySelected(BaseInfoConfigEntity company);
    }

    public ChooseCompanyDialog(Context context) {
        super(context);
        adapter = new CompanyAdapter();
    }

    /**
     * A null list is ignored and the current rows are kept. Otherwise the rows are replaced by the
     * given list's elements, copied into the adapter's own list.
     */
    public void setCompanies(List<BaseInfoConfigEntity> companies) {
        if (adapter != null) {
            adapter.setData(companies);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_company);
        setWidthPercent(1.0D);
        findViewById(R.id.thefathers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, new RecyclerItemClickListener.ItemEventListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are skipped before the list is indexed, so only a real row
                // position reaches get.
                if (listener != null && position >= 0) {
                    listener.onCompanySelected(adapter.getData().get(position));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    public void setListener(OnCompanySelectListener listener) {
        this.listener = listener;
    }



    static class CompanyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView logoView;
        TextView nameView;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            logoView = (SimpleDraweeView) itemView.findViewById(R.id.iv_company_logo);
            nameView = (TextView) itemView.findViewById(R.id.tv_company_name);
        }
    }

    private class CompanyAdapter extends RecyclerView.Adapter<CompanyViewHolder> {
        /**
         * Only cleared and refilled, not reassigned, so getData hands callers this same list
         * object.
         */
        private List<BaseInfoConfigEntity> data = new ArrayList<>();

        @Override
        public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_item_company, parent, false);
            return new CompanyViewHolder(view);
        }


        public List<BaseInfoConfigEntity> getData() {
            return data;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(CompanyViewHolder holder, int position) {
            // The click handler captures this entity rather than the position, so a click reports
            // the company that was shown when the row was bound.
            final BaseInfoConfigEntity company = data.get(position);
            ImageLoader.load(holder.logoView, company.getResource());
            holder.nameView.setText(company.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCompanySelected(company);
                    }
                }
            });
        }

        public void setData(List<BaseInfoConfigEntity> data) {
            if (data != null) {
                this.data.clear();
                this.data.addAll(data);
                notifyDataSetChanged();
            }
        }

    }
}
