package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.SalesmanChooseItemAdapter;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;

import java.util.List;

/**
 * Picks the cooperation partner (salesman, site, or none: settled offline) that a company's
 * parcels are settled with, in the list of SalesmanChooseItemAdapter; the one chosen before is
 * checked, and a pick closes the list.
 */
public class PartnerChooseDialog {

    public interface OnPartnerChosen {
        void onChosen(SettlementPartnerResult.SettlementPartner partner);
    }

    private final AlertDialog dialog;

    /**
     * @param chosen the code of the partner chosen before (none checked when null)
     * @param config the company's settlement template (its text is the list's title when it has one)
     */
    public PartnerChooseDialog(Context context, List<SettlementPartnerResult.SettlementPartner> partners, String chosen,
                               SettlementPartnerResult.ExpressCompanyConfig config, OnPartnerChosen listener) {
        String title = config != null && !StringUtils.isEmpty(config.getContent())
                ? config.getContent() : context.getString(R.string.inbound_select_salesman_title);
        SalesmanChooseItemAdapter adapter = new SalesmanChooseItemAdapter(R.layout.wb_process_salesman_choose_item, chosen, false);
        adapter.setNewData(partners);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(list)
                .create();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            dialog.dismiss();
            listener.onChosen(partners.get(position));
        });
    }

    public void show() {
        dialog.show();
    }
}
