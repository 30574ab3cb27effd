/*
 * RecyclerView adapter listing recipients to pick a phone number from; each row shows the name and
 * the phone. For local match types 1, 2 and 10, the phone goes through PhoneFormatter and is
 * followed by a parenthesised source label from a string resource. Any other type shows the raw
 * phone with no label. ViewHolder gets its three TextViews from ButterKnife.
 */
package com.brivitro.families.ztofamilies.business.inbound.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.PhoneFormatter;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;

import java.util.List;

/**
 * @description 手机号选择适配器
 */
public class ChooseContactAdapter extends RecyclerView.Adapter<ChooseContactAdapter.ViewHolder> {
    public Context context;

    /**
     * Must be set before the list is laid out, because getItemCount calls size on it directly.
     */
    public List<RecipientModel> recipients;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is captured here for PhoneFormatter in onBindViewHolder, so binding relies on a
        // holder having been created first.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return recipients.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecipientModel model = recipients.get(position);
        if (model != null) {
            String phone = model.getPhone();

            String receive_man = model.getName();

            int local_match_type = model.getLocalMatchType();
            // Types 1 and 2 share one label, and type 10 has another. The match type is also
            // passed to the formatter as its mode.
            if (local_match_type == 1 || local_match_type == 2) {
                holder.textViewMobile.setText(PhoneFormatter.getInstance(context).format(phone, local_match_type));
                holder.textPhoneDesc.setVisibility(View.VISIBLE);
                holder.textPhoneDesc.setText("(" + ResourceUtils.getString(R.string.wb_process_from_customer_manage_list) + ")");
            } else if (local_match_type == 10) {
                holder.textViewMobile.setText(PhoneFormatter.getInstance(context).format(phone, local_match_type));
                holder.textPhoneDesc.setVisibility(View.VISIBLE);
                holder.textPhoneDesc.setText("(" + ResourceUtils.getString(R.string.wb_process_from_ocr_out) + ")");
            } else {
                // Hiding the label explicitly matters because a recycled row may still show a
                // previous row's label.
                holder.textPhoneDesc.setVisibility(View.GONE);
                holder.textViewMobile.setText(phone);
            }
            holder.textViewName.setText(receive_man);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleText11)
        public TextView textViewMobile;
        @BindView(R.id.textViewName)
        public TextView textViewName;
        @BindView(R.id.titleText9)
        public TextView textPhoneDesc;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
