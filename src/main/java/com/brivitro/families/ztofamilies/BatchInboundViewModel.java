package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BatchInboundEntity;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.BatchInboundResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.inbound.WaybillModel;
import com.google.gson.reflect.TypeToken;
import com.lannelia.base.net.BaseNet;
import com.lannelia.base.HttpResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The batch inbound page's work: the waiting rows kept on the device until they are taken in (by
 * station), the waybill and recipient of a scanned bill, the station's companies and take code,
 * and the rows submitted a page at a time, whose answers make one result.
 */
public class BatchInboundViewModel {

    /** The most rows waiting, and the rows sent in one request. */
    static final int MAX_COUNT = 100;
    static final int PAGE_SIZE = 20;

    static final String KEY_ROWS = "batch_inbound_rows_";

    public interface Api {
        /** No path in the code names the batch submit: BatchInboundRoutes serves this one. */
        @POST("inbound/batchSubmit")
        Call<HttpResult<BatchInboundResult>> batchSubmit(@Body Map<String, Object> request);

        @POST("inbound/recipients")
        Call<HttpResult<List<RecipientModel>>> recipients(@Body Map<String, Object> request);

        @POST("inbound/waybill")
        Call<HttpResult<WaybillModel>> waybill(@Body Map<String, Object> request);

        @POST("inbound/expressCompanies")
        Call<HttpResult<List<BaseInfoConfigEntity>>> expressCompanies(@Body Map<String, Object> request);

        @POST("inbound/takeCode")
        Call<HttpResult<String>> takeCode(@Body Map<String, Object> request);

        @POST("setting/functionSwitch")
        Call<HttpResult<Boolean>> functionSwitch(@Body Map<String, Object> request);
    }

    private final BatchInboundView view;
    private final Api api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    private final BackendCalls calls = new BackendCalls();

    private List<BaseInfoConfigEntity> companies = new ArrayList<>();
    private int takeCodeMode = WayBillUtils.getTakeCodeMode();
    private OcrPhoneTip ocrResult;

    public BatchInboundViewModel(BatchInboundView view) {
        this.view = view;
    }

    /** The station's express companies and whether a quick inbound keeps the waybill's picture. */
    public void loadConfig() {
        refreshState();
        calls.enqueue(api.expressCompanies(BackendCalls.station()), BackendCalls.Answer.of(
                list -> companies = list == null ? new ArrayList<>() : list, (message, code) -> { }));
    }

    /** The quick inbound's picture switch, read again as the page comes back from the settings. */
    public void refreshState() {
        Map<String, Object> request = BackendCalls.station();
        request.put("type", "quickSavePic");
        calls.enqueue(api.functionSwitch(request), BackendCalls.Answer.of(
                open -> InboundSettings.getInstance(null).setPhotoCaptureEnabled(Boolean.TRUE.equals(open)), (message, code) -> { }));
    }

    public void loadLimits() {
        view.setLimits(MAX_COUNT, PAGE_SIZE);
    }

    /** Mode 0's next take code, the station's next number. */
    public void refreshTakeCode() {
        if (takeCodeMode != 0) {
            return;
        }
        Map<String, Object> request = BackendCalls.station();
        request.put("mode", 0);
        calls.enqueue(api.takeCode(request), BackendCalls.Answer.of(
                code -> view.setShelfAndDeliveryCode(null, code), (message, code) -> { }));
    }

    public void loadDefaults() {
        loadConfig();
    }

    public void setTakeCodeMode(int mode) {
        takeCodeMode = mode;
    }

    public List<BaseInfoConfigEntity> getCompanies() {
        return companies;
    }

    /** 1: the bill code is checked before it is bound (the inbound page's edit mode). */
    public int getBindMode() {
        return SpHelper.getInt(InboundViewModel.EDIT_MODE_KEY, 0);
    }

    public void applyOcrResult(OcrPhoneTip result) {
        ocrResult = result;
    }

    public String getOcrMobile() {
        return ocrResult == null ? "" : OcrConfigUtils.INSTANCE.resolveMobile(ocrResult.getPhone());
    }

    /** True when the recipient stops the row: a blacklisted one, shown to the operator. */
    public boolean checkRecipient(RecipientModel model) {
        if (model == null || model.getBlack_flag() != 1) {
            return false;
        }
        BasicDialogInfo info = new BasicDialogInfo();
        info.setTitle(model.getPhone());
        info.setRemark(model.getBlackRemarks());
        info.setType(4);
        view.onShowBasicDialog(info, null);
        return true;
    }

    /**
     * The recipient of a phone typed (in the input box or a row's editor: the phone itself when the
     * station knows none), or the recipients of a bill, to pick from.
     */
    public void queryRecipient(String phoneOrBill) {
        if (StringUtils.isEmpty(phoneOrBill)) {
            return;
        }
        boolean phone = StringUtils.isPhoneValid(phoneOrBill);
        Map<String, Object> request = BackendCalls.station();
        request.put(phone ? "mobile" : "billCode", phoneOrBill);
        calls.enqueue(api.recipients(request), BackendCalls.Answer.of(list -> {
            if (!phone) {
                view.onRecipientsLoaded(list);
            } else {
                view.onRecipientSelected(list == null || list.isEmpty()
                        ? OcrConfigUtils.INSTANCE.buildRecipient(phoneOrBill, 1) : list.get(0));
            }
        }, view::onScanFailed));
    }

    /**
     * The take code that the station gives for one made on the page (on its shelf in mode 4); with
     * it the parcel on the form goes on the list.
     */
    public void queryByTakeCode(String takeCode, int mode, String shelfCode) {
        Map<String, Object> request = BackendCalls.station();
        request.put("mode", mode);
        request.put("takeCode", takeCode);
        request.put("shelvesCode", shelfCode);
        calls.enqueue(api.takeCode(request), BackendCalls.Answer.of(code -> {
            view.setShelfAndDeliveryCode(shelfCode, code);
            view.refreshFieldStatus(false);
        }, (message, code) -> view.onCourierQueryFailed(message)));
    }

    /** The recipients of rows that came in with a phone. */
    public void requestRecipients(List<BatchInboundEntity> entries) {
        for (BatchInboundEntity entry : entries) {
            queryRecipient(entry.getReceiveManMobile());
        }
    }

    public void queryUserTags(String[] codes, String phone, boolean inPlace) {
        queryRecipient(phone);
    }

    /** The scanned bill's waybill: its company, and its recipient when its sender advised one. */
    public void bindWaybill(String companyCode, String billCode) {
        Map<String, Object> request = BackendCalls.waybill(billCode, companyCode);
        calls.enqueue(api.waybill(request), BackendCalls.Answer.of(model -> {
            view.hideLoading();
            replaceWaybill(model);
        }, (code, message) -> {
            view.hideLoading();
            view.onScanFailed(code, message);
        }));
    }

    public void checkBillCode(String companyCode, String billCode) {
        bindWaybill(companyCode, billCode);
    }

    public void replaceWaybill(WaybillModel model) {
        if (model == null) {
            return;
        }
        String code = model.getExpressCompanyCode();
        boolean listed = false;
        for (BaseInfoConfigEntity company : companies) {
            if (company.getCode() != null && company.getCode().equals(code)) {
                view.bindExpressCompany(company.getCode(), company.getName(), company.getResource());
                listed = true;
            }
        }
        // A company the station's list lacks (or a list not answered yet) is bound by its code, as the inbound page's is.
        if (!listed && !StringUtils.isEmpty(code)) {
            view.bindExpressCompany(code, "", "");
        }
        List<RecipientModel> recipients = model.getReceiveManModelList();
        if (recipients != null && !recipients.isEmpty()) {
            view.onRecipientsLoaded(recipients);
        } else if (!StringUtils.isEmpty(getOcrMobile())) {
            view.applyRecipient(OcrConfigUtils.INSTANCE.buildRecipient(getOcrMobile(), 1));
        }
    }

    public void bindLightNo(String lightNo, String billCode) {
        view.onLightNoInput(lightNo, 0);
    }

    /** A row's light number: set on the row when asked for, and the row stored or added. */
    public void queryLightStrip(BatchInboundEntity entity, int index, String lightNo, boolean update) {
        if (entity == null) {
            return;
        }
        if (update) {
            entity.setLightNo(lightNo);
            view.onEntityUpdated(entity, index);
        } else {
            view.onEntityCreated(entity);
        }
    }

    /** A shelf code scanned in a shelf mode: the next take code after the last row on that shelf. */
    public void checkShelfCode(String shelfCode, List<BatchInboundEntity> rows) {
        String last = "";
        for (BatchInboundEntity row : rows) {
            String take = row.getTakeCode();
            if (take != null && shelfCode.equals(WayBillUtils.getCodePrefix(take))) {
                String suffix = WayBillUtils.getCodeSuffix(take);
                if (suffix.compareTo(last) > 0) {
                    last = suffix;
                }
            }
        }
        view.setShelfAndDeliveryCode(shelfCode, last.isEmpty() ? "" : WayBillUtils.nextCode(last, null));
    }

    // The waiting rows, kept on the device by station until they are taken in.

    private String rowsKey() {
        return KEY_ROWS + BackendCalls.depotCode();
    }

    private List<BatchInboundEntity> rows() {
        String json = SpUtils.getString(rowsKey(), "");
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return JsonUtil.gson.fromJson(json, new TypeToken<List<BatchInboundEntity>>() { }.getType());
    }

    private void keep(List<BatchInboundEntity> rows) {
        SpUtils.putString(rowsKey(), JsonUtil.gson.toJson(rows));
    }

    public void loadEntities() {
        view.onItemsLoaded(rows());
    }

    public void onEntitiesLoaded(List<BatchInboundEntity> list) {
        keep(list == null ? new ArrayList<>() : list);
    }

    /** Stores a row (new, first in the list, or changed): its id, above 0 once kept. */
    public long saveEntity(boolean isNew, BatchInboundEntity entity) {
        List<BatchInboundEntity> rows = rows();
        if (isNew) {
            long id = 1;
            for (BatchInboundEntity row : rows) {
                if (row.getId() != null && row.getId() >= id) {
                    id = row.getId() + 1;
                }
            }
            entity.setId(id);
            rows.add(0, entity);
        } else {
            for (int i = 0; i < rows.size(); i++) {
                if (entity.getId() != null && entity.getId().equals(rows.get(i).getId())) {
                    rows.set(i, entity);
                }
            }
        }
        keep(rows);
        return entity.getId() == null ? 0 : entity.getId();
    }

    /** The backend keeps no waiting rows: what is stored on the device is what is kept. */
    public void syncEntity(boolean isNew, BatchInboundEntity entity) {
        InboundTracker.record(entity.getBillCode(), isNew ? 1 : 3, 0L);
    }

    public void deleteById(Long id) {
        List<BatchInboundEntity> rows = rows();
        rows.removeIf(row -> id != null && id.equals(row.getId()));
        keep(rows);
    }

    public void deleteByBillCode(String billCode) {
        InboundTracker.clearAll(billCode);
    }

    /** Removes rows; when the page has not already taken them off its list, it gets the rest. */
    public void deleteEntities(boolean shownAlready, List<BatchInboundEntity> list) {
        List<BatchInboundEntity> rows = rows();
        rows.removeAll(list);
        keep(rows);
        if (!shownAlready) {
            view.onItemsLoaded(rows);
        }
    }

    public void updateEntities(List<BatchInboundEntity> list) {
        keep(new ArrayList<>(list));
    }

    /** After a submit: the rows taken in go, the refused stay with their reasons. */
    public void updateFailedEntities(List<BatchInboundEntity> failed, List<BatchInboundEntity> succeeded) {
        List<BatchInboundEntity> rows = rows();
        rows.removeAll(succeeded);
        for (BatchInboundEntity row : rows) {
            for (BatchInboundEntity fail : failed) {
                if (row.equals(fail)) {
                    row.setFailReson(fail.getFailReson());
                }
            }
        }
        keep(rows);
        view.onItemsLoaded(rows);
    }

    // Submitting.

    /** The companies' salesmen were asked for before; the batch goes on as it is. */
    public void querySalesmenAndSubmit(Collection<String> companyCodes, List<BatchInboundEntity> list, int pageSize,
                                       String packOrder, String gridNo) {
        view.checkBusinessStatus(false, list, packOrder, gridNo);
    }

    /** Sends the rows a page at a time; the pages' answers make one result for the page. */
    public void submitBatch(List<BatchInboundEntity> list, int pageSize, String packOrder, String gridNo) {
        List<BatchInboundEntity> rows = new ArrayList<>(list);
        BatchInboundResult total = new BatchInboundResult(rows, rows.size());
        submitPage(rows, 0, Math.max(pageSize, 1), packOrder, gridNo, total);
    }

    private void submitPage(List<BatchInboundEntity> rows, int from, int pageSize, String packOrder, String gridNo,
                            BatchInboundResult total) {
        if (from >= rows.size()) {
            view.onSubmitResult(total);
            return;
        }
        List<BatchInboundEntity> page = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
        Map<String, Object> request = BackendCalls.station();
        request.put("orders", page);
        request.put("packOrder", packOrder);
        request.put("gridNo", gridNo);
        calls.enqueue(api.batchSubmit(request), BackendCalls.Answer.of(result -> {
            total.add(result);
            view.onProgress((from + page.size()) * 100 / rows.size());
            submitPage(rows, from + pageSize, pageSize, packOrder, gridNo, total);
        }, view::onSubmitFailed));
    }

    public void release() {
        calls.cancel();
    }
}
