package com.brivitro.families.ztofamilies;

import android.net.Uri;

import com.brivitro.marketdomin.entity.request.ProblemInfoRequ;
import com.brivitro.marketdomin.entity.request.ProblemListRequ;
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

        @POST("problem/register")
        Call<HttpResult<Integer>> register(@Body ProblemListRequ body);

        /** The problem types, each with its reasons (no path in the code names it: ProblemRoutes serves this one). */
        @POST("problem/types")
        Call<HttpResult<List<com.brivitro.marketdomin.entity.result.ProblemType>>> types(@Body Map<String, Object> body);
    }

    static final String BATCH_PROBLEM = "kdcs://zrn/main/batchProblem";

    private final ProblemView view;

    private final BatchProblemView batchView;

    private final ProblemApi api;

    private final BackendCalls calls = new BackendCalls();

    public ProblemPresenter(ProblemView view) {
        this(view, null);
    }

    public ProblemPresenter(BatchProblemView batchView) {
        this(null, batchView);
    }

    private ProblemPresenter(ProblemView view, BatchProblemView batchView) {
        this.view = view;
        this.batchView = batchView;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(ProblemApi.class);
    }

    public void queryBill(String code) {
        String billCode = code == null ? "" : code.replaceAll(" ", "");
        Map<String, Object> body = BackendCalls.station();
        body.put("billCode", billCode);
        calls.enqueue(api.queryBill(body), BackendCalls.Answer.of(result -> view.onBillsFound(result == null ? new ArrayList<>() : result), (message, errorCode) -> view.onRequestFailed(billCode, message, errorCode)));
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
        ZRouter.open(BATCH_PROBLEM + "?billCodeAll=" + Uri.encode(JsonUtils.toJsonArray(problems)));
    }

    /**
     * Registers the parcels as problems of the picked type at the station, the recipients told by
     * SMS when isSendSms is 1; the batch page closes when they are registered.
     */
    public void submit(List<ProblemInfoRequ> problems, int isSendSms, ProblemType type) {
        if (type == null) {
            batchView.showMessage("请选择问题件类型");
            return;
        }
        if (problems == null || problems.isEmpty()) {
            batchView.showMessage("请先扫描或输入单号");
            return;
        }
        for (ProblemInfoRequ problem : problems) {
            problem.setTypeCode(type.getCode());
            problem.setTypeName(type.getName());
            problem.setReason(type.getReason());
            problem.setFileImgPath(type.getPicUrl());
            problem.setIsSendSms(isSendSms);
            problem.setDepotCode(BackendCalls.depotCode());
        }
        ProblemListRequ request = new ProblemListRequ();
        request.setData(problems);
        calls.enqueue(api.register(request), BackendCalls.Answer.of(count -> batchView.closeActivity(), (message, code) -> batchView.showMessage(message)));
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void onDetach() {
        calls.cancel();
    }

    public void onDestroy() {
        onDetach();
    }
}
