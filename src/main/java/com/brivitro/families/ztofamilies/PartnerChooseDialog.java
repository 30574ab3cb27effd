package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;

import java.util.List;

/**
 * Picks the cooperation partner (salesman, site, or none: settled offline) that a company's
 * parcels are settled with; the one chosen before is checked, and a pick closes the list.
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
        String[] names = new String[partners.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            SettlementPartnerResult.SettlementPartner partner = partners.get(i);
            names[i] = partner.getExpressName() != null ? partner.getExpressName() : partner.getExpressCode();
            if (chosen != null && chosen.equals(partner.getExpressCode())) {
                checked = i;
            }
        }
        String title = config != null && !StringUtils.isEmpty(config.getContent())
                ? config.getContent() : context.getString(R.string.inbound_select_salesman_title);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, (d, which) -> {
                    d.dismiss();
                    listener.onChosen(partners.get(which));
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
