package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.wb.inbound.BatchInboundCheckBalanceRequ;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The batch inbound's salesman page: a row for each company of the station's settlement partners
 * (as the batch inbound leaves them in the cache), with the partner last chosen for it, and the
 * chosen salesmen's balances checked at the backend before the batch goes on.
 */
public class InboundSmViewModel {

    public interface SalesmanApi {
        @POST("inbound/checkCourierBalance")
        Call<HttpResult<Boolean>> checkBalance(@Body BatchInboundCheckBalanceRequ request);
    }

    private final SalesmanActionListener listener;

    private final BackendCalls calls = new BackendCalls();

    private List<ClassifyItem> rows;

    public InboundSmViewModel(SalesmanActionListener listener) {
        this.listener = listener;
    }

    /** The rows of the partners' companies; with no partners there is nothing to choose. */
    public void loadPartners(SettlementPartnerResult result) {
        rows = new ArrayList<>();
        if (result != null && result.getSiteAndCooperationDTOList() != null) {
            for (SettlementPartnerResult.SiteAndCooperation company : result.getSiteAndCooperationDTOList()) {
                if (company.getExpressCompanyCode() != null && !hasRow(company.getExpressCompanyCode())) {
                    rows.add(row(result, company.getExpressCompanyCode()));
                }
            }
        }
        listener.onSalesmenLoaded(rows);
    }

    private boolean hasRow(String companyCode) {
        for (ClassifyItem row : rows) {
            if (companyCode.equals(row.getCompanyCode())) {
                return true;
            }
        }
        return false;
    }

    /** A company's row, with the partner saved for it (settlement_partner + company code) chosen. */
    private static ClassifyItem row(SettlementPartnerResult result, String companyCode) {
        ClassifyItem row = new ClassifyItem();
        row.companyCode = companyCode;
        row.siteName = companyCode;
        List<SettlementPartnerResult.SettlementPartner> partners = result.getSettlementPartners(companyCode);
        if (partners.size() == 1) {
            row.type = SettlementPartnerResult.SettlementPartner.PARTNER_TYPE_NONE;
            row.exceptionType = SettlementPartnerResult.SettlementPartner.PARTNER_TYPE_NONE;
        }
        String saved = SpHelper.get("settlement_partner" + companyCode);
        for (SettlementPartnerResult.SettlementPartner partner : partners) {
            if (saved != null && saved.equals(partner.getExpressCode())) {
                row.setExpressCode(partner.getExpressCode());
                row.setExpressName(partner.getExpressName());
                row.setExpressCompanyCode(partner.getExpressCompanyCode());
                row.setExpressCompanyName(partner.getExpressCompanyName());
                row.setPartnerType(partner.getPartnerType());
            }
        }
        return row;
    }

    /** The rows again, with the partners chosen on the page. */
    public void refresh() {
        if (rows != null) {
            listener.onSalesmenLoaded(rows);
        }
    }

    /** The chosen salesmen's balances against their parcels: passed, or the backend's warning. */
    public void checkBalance(List<BatchInboundCheckBalanceRequ.CourierCheckBalanceBean> list) {
        BatchInboundCheckBalanceRequ request = new BatchInboundCheckBalanceRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setCourierList(list);
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(SalesmanApi.class).checkBalance(request),
                BackendCalls.Answer.of(passed -> listener.onSubmitResult(Boolean.TRUE.equals(passed)), (message, code) -> listener.onWarning(message, code)));
    }

    public void clear() {
        calls.cancel();
    }
}
