package com.brivitro.families.ztofamilies;

import android.net.Uri;

import com.brivitro.marketdomin.entity.request.ProblemInfoRequ;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;
import com.brivitro.router.ZRouter;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The problem page's work: which parcel (of which company) a typed or scanned code is, at the
 * station of the logged-in user; and the parcels collected, handed to the batch problem page,
 * where their problem is chosen and registered.
 */
public class ProblemPresenter {

    public interface ProblemApi {
        @POST("problem/queryBill")
        Call<HttpResult<List<BillCodeInfoResult>>> queryBill(@Body Map<String, Object> body);
    }

    static final String BATCH_PROBLEM = "kdcs://zrn/main/batchProblem";

    private final ProblemView view;

    private final ProblemApi api;

    private final BackendCalls calls = new BackendCalls();

    public ProblemPresenter(ProblemView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(ProblemApi.class);
    }

    public void queryBill(String code) {
        String billCode = code == null ? "" : code.replaceAll(" ", "");
        Map<String, Object> body = BackendCalls.station();
        body.put("billCode", billCode);
        calls.enqueue(api.queryBill(body), new BackendCalls.Answer<List<BillCodeInfoResult>>() {
            @Override
            public void onResult(List<BillCodeInfoResult> result) {
                view.onBillsFound(result == null ? new ArrayList<>() : result);
            }

            @Override
            public void onRefused(String message, String code) {
                view.onRequestFailed(billCode, message, code);
            }
        });
    }

    /** Opens the batch problem page with the parcels (its "billCodeAll" extra). */
    public void submitBills(List<BillCodeInfoResult> bills) {
        if (bills == null || bills.isEmpty()) {
            ToastUtils.show("请先扫描或输入单号");
            return;
        }
        List<ProblemInfoRequ> problems = new ArrayList<>();
        for (BillCodeInfoResult bill : bills) {
            ProblemInfoRequ problem = new ProblemInfoRequ();
            problem.setBillCode(bill.getBillCode());
            problem.setCompanyCode(bill.getExpressCompanyCode());
            problem.setDepotCode(BackendCalls.depotCode());
            problems.add(problem);
        }
        ZRouter.open(BATCH_PROBLEM + "?billCodeAll=" + Uri.encode(JsonUtil2.toJsonArray(problems)));
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void onDetach() {
        calls.cancel();
    }
}
