package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.text.TextUtils;

import com.brivitro.marketdomin.entity.request.QueryLadingCodeRequ;
import com.brivitro.marketdomin.entity.request.ReceiveInfoRequ;
import com.brivitro.marketdomin.entity.request.inbound.CheckExpressCodeRequ;
import com.brivitro.marketdomin.entity.request.inbound.CheckLightBarRequest;
import com.brivitro.marketdomin.entity.request.inbound.InboundRequest;
import com.brivitro.marketdomin.entity.request.inbound.ModifyMultipleNameBean;
import com.brivitro.marketdomin.entity.request.inbound.SaveWbinfoPicRequ;
import com.brivitro.marketdomin.entity.request.setting.CloudCallStatusBean;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;
import com.brivitro.marketdomin.entity.result.inbound.InBoundResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.marketdomin.entity.result.inbound.WaybillModel;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The single-parcel inbound screens' logic, on the backend at the app's base URL: the take code
 * of the station or of a shelf, the recipients of a phone or a bill code, the waybill, the company and
 * light bar checks, the inbound itself, the station's settlement partners and companies, the
 * customer's tags and names, and the waybill's picture. Each answer goes to the screen (an
 * InboundView); a refusal shows the backend's message.
 */
public class InboundViewModel {

    /** The edit mode in which a company change only re-queries the waybill. */
    public static final int EDIT_MODE_WAYBILL_ONLY = 1;

    static final String EDIT_MODE_KEY = "inbound_edit_mode";

    /** The backend's refusal of a bill that the station intercepts (the intercept management's list). */
    static final String INTERCEPTED = "INTERCEPTED";

    public interface InboundApi {
        @POST("inbound/takeCode")
        Call<HttpResult<String>> takeCode(@Body QueryLadingCodeRequ request);

        @POST("inbound/recipients")
        Call<HttpResult<List<RecipientModel>>> recipients(@Body JsonObject request);

        @POST("inbound/waybill")
        Call<HttpResult<WaybillModel>> waybill(@Body ReceiveInfoRequ request);

        @POST("inbound/checkExpressCompany")
        Call<HttpResult<Boolean>> checkExpressCompany(@Body CheckExpressCodeRequ request);

        @POST("inbound/checkLightBar")
        Call<HttpResult<Boolean>> checkLightBar(@Body CheckLightBarRequest request);

        /** The request names no station: the logged-in one goes with it. */
        @POST("inbound/submit")
        Call<HttpResult<InBoundResult>> submit(@Body InboundRequest request, @Query("depotCode") String depotCode);

        @POST("inbound/settlementPartners")
        Call<HttpResult<SettlementPartnerResult>> settlementPartners(@Body JsonObject request);

        @POST("inbound/expressCompanies")
        Call<HttpResult<List<BaseInfoConfigEntity>>> expressCompanies(@Body JsonObject request);

        @POST("inbound/cloudCallStatus")
        Call<HttpResult<CloudCallStatusBean>> cloudCallStatus(@Body JsonObject request);

        @POST("inbound/customerTags")
        Call<HttpResult<Boolean>> customerTags(@Body JsonObject request);

        @POST("inbound/recipientNames")
        Call<HttpResult<Boolean>> recipientNames(@Body List<ModifyMultipleNameBean> names);
    }

    private final InboundView view;

    private final InboundApi api;

    private final BackendCalls calls = new BackendCalls();

    private final SaveWbPicUseCase saveWbPicUseCase = new SaveWbPicUseCase();

    private int editMode = SpHelper.getInt(EDIT_MODE_KEY, 0);

    private int pageCount;

    private List<BaseInfoConfigEntity> expressCompanies = new ArrayList<>();

    private List<RecipientModel> recipients = new ArrayList<>();

    private RecipientModel selectedRecipient;

    private OcrPhoneTip ocrResult;

    /** The bill codes whose picture was bound, until they are taken in. */
    private final Set<String> pictureBillCodes = new HashSet<>();

    public InboundViewModel(InboundView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(InboundApi.class);
    }

    public void init(Context context, boolean loadNow) {
        if (loadNow) {
            loadSettings();
        }
    }

    /** The screen's data follows the logged-in station. */
    public void initListeners() {
        loadCurrentUser();
    }

    /** Shows the companies already had; refreshCodes fetches them. */
    public void initUiState() {
        view.setBaseInfoConfigs(expressCompanies);
    }

    /** The station's cloud call status, which decides the dialog after an inbound. */
    public void loadSettings() {
        calls.enqueue(api.cloudCallStatus(station()), new Refusals<CloudCallStatusBean>() {
            @Override
            public void onResult(CloudCallStatusBean status) {
                view.onCloudCallStatus(status);
            }
        });
    }

    /** The take code config of mode 0: the station's next number. */
    public void loadConfig() {
        queryTakeCode(null, 0, false);
    }

    /** The express companies that the station takes in for. */
    public void refreshCodes() {
        calls.enqueue(api.expressCompanies(station()), new Refusals<List<BaseInfoConfigEntity>>() {
            @Override
            public void onResult(List<BaseInfoConfigEntity> companies) {
                expressCompanies = companies == null ? new ArrayList<>() : companies;
                view.setBaseInfoConfigs(expressCompanies);
            }
        });
    }

    public void loadCurrentUser() {
        if (UserManager.getInstance().getUserInfo() != null) {
            loadExpressPartners();
        }
    }

    public void loadExpressPartners() {
        calls.enqueue(api.settlementPartners(station()), new Refusals<SettlementPartnerResult>() {
            @Override
            public void onResult(SettlementPartnerResult result) {
                view.onSettlementPartnersLoaded(result);
            }
        });
    }

    /** A batch to take in all: the station's settlement partners first, which the page answers. */
    public void submitAll() {
        loadExpressPartners();
    }

    public List<BaseInfoConfigEntity> getExpressCompanies() {
        return expressCompanies;
    }

    /** 1: a changed company only re-queries the waybill; else the whole acceptance runs again. */
    public int getEditMode() {
        return editMode;
    }

    /** The operator's edit mode, kept for the next start; inputType is the box being typed in. */
    public void switchMode(int mode, int inputType) {
        editMode = mode;
        SpHelper.putInt(EDIT_MODE_KEY, mode);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * The next take code of the mode: in a serial shelf mode the next number on the shelf (after an
     * inbound, the shelf of the take code just used), in mode 0 the station's next number. On a
     * refusal the screen makes the next code itself.
     */
    public void queryTakeCode(String shelfCode, int mode, boolean afterInbound) {
        QueryLadingCodeRequ request = new QueryLadingCodeRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setMode(mode);
        request.setShelvesCode(afterInbound ? WayBillUtils.getCodePrefix(shelfCode) : shelfCode);
        calls.enqueue(api.takeCode(request), BackendCalls.Answer.of(takeCode -> view.setShelfAndDeliveryCode(null, takeCode), (message, code) -> view.onShelfCodeRequested(message)));
    }

    /** A take code that the operator made (a phone's digits on a shelf) becomes the delivery code. */
    public void submitTakeCode(String takeCode, int mode) {
        view.setShelfAndDeliveryCode(null, takeCode);
    }

    /** A scanned pickup code becomes the delivery code of the bill on the form. */
    public void checkPickupCode(String code, String billCode) {
        if (!TextUtils.isEmpty(billCode)) {
            view.setShelfAndDeliveryCode(null, code);
        }
    }

    /**
     * The take code just used (its shelf before it): the serial after it is the next parcel's delivery code; a code
     * with no shelf before it is a shelf, whose next number the backend gives.
     */
    public void submitPickup(String code, int mode) {
        String serial = WayBillUtils.getCodeSuffix(code);
        if (serial.equals(code)) {
            queryTakeCode(code, mode, false);
        } else {
            submitTakeCode(WayBillUtils.normalize(serial), mode);
        }
    }

    /** A code typed in: the recipients of its bill. */
    public void submitCode(String code) {
        queryRecipient(code, null, null);
    }

    /**
     * The recipients of the parcel: by the phone when there is one, else by the bill code and its
     * company.
     */
    public void queryRecipient(String billCode, String phone, String expressCode) {
        JsonObject request = station();
        if (!TextUtils.isEmpty(phone)) {
            request.addProperty("mobile", phone);
        } else {
            request.addProperty("billCode", billCode);
            request.addProperty("expressCompanyCode", expressCode);
        }
        calls.enqueue(api.recipients(request), new Refusals<List<RecipientModel>>() {
            @Override
            public void onResult(List<RecipientModel> found) {
                showRecipients(found);
            }
        });
    }

    /** The recipients of a name typed in the form. */
    public void queryByName(String name) {
        JsonObject request = station();
        request.addProperty("name", name);
        calls.enqueue(api.recipients(request), new Refusals<List<RecipientModel>>() {
            @Override
            public void onResult(List<RecipientModel> found) {
                showRecipients(found);
            }
        });
    }

    public void loadCustomerInfo(String phone) {
        queryRecipient(null, phone, null);
    }

    public void checkPhone(String phone, String billCode) {
        queryRecipient(billCode, phone, null);
    }

    public void initRecipients() {
        recipients = new ArrayList<>();
        selectedRecipient = null;
    }

    public void onRecipientSelected(RecipientModel model) {
        selectedRecipient = model;
    }

    /** The phone of the chosen recipient, else the one read from the label. */
    public String getPhoneNumber() {
        if (selectedRecipient != null && !TextUtils.isEmpty(selectedRecipient.getPhone())) {
            return selectedRecipient.getPhone();
        }
        return ocrResult == null || ocrResult.getPhone() == null ? "" : ocrResult.getPhone();
    }

    /** How the recipient's phone was had (its channel), for the inbound's record. */
    public String getPhoneChannel(String phone) {
        for (RecipientModel recipient : recipients) {
            if (phone != null && phone.equals(recipient.getPhone())) {
                return String.valueOf(recipient.getMobileChannel());
            }
        }
        return "0";
    }

    public void queryWaybill(String expressCode, String billCode) {
        queryWaybill(expressCode, billCode, 0);
    }

    /** The waybill again after its company was changed. */
    public void queryWaybillInfo(String expressCode, String billCode) {
        queryWaybill(expressCode, billCode, 1);
    }

    private void queryWaybill(String expressCode, String billCode, int companyChanged) {
        ReceiveInfoRequ request = new ReceiveInfoRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setBillCode(billCode);
        request.setExpressCompanyCode(expressCode);
        request.setModifyCxpressCompanyCodeFlag(companyChanged);
        calls.enqueue(api.waybill(request), new Refusals<WaybillModel>() {
            @Override
            public void onResult(WaybillModel model) {
                view.hideLoading();
                // A bill's company goes into the box, unless the operator has just picked another.
                if (model != null && companyChanged == 0 && !TextUtils.isEmpty(model.getExpressCompanyCode())) {
                    recognizeCompany(model.getExpressCompanyCode());
                }
                selectWaybill(model);
            }

            @Override
            public void onRefused(String message, String code) {
                view.hideLoading();
                super.onRefused(message, code);
            }
        });
    }

    /** The company of the code, named and pictured as the station's list has it. */
    private void recognizeCompany(String code) {
        for (BaseInfoConfigEntity company : expressCompanies) {
            if (code.equals(company.getCode())) {
                view.onCompanyRecognized(code, company.getName(), company.getResource());
                return;
            }
        }
        view.onCompanyRecognized(code, "", "");
    }

    /** The waybill goes on to its recipients. */
    public void selectWaybill(WaybillModel model) {
        if (model != null) {
            showRecipients(model.getReceiveManModelList());
        }
    }

    /** The recipients found, to pick from; one on the station's important customers list is warned of instead. */
    private void showRecipients(List<RecipientModel> found) {
        recipients = found == null ? new ArrayList<>() : found;
        for (RecipientModel recipient : recipients) {
            if (recipient.getBlack_flag() == 1) {
                view.showBlackListDialog(recipient.getPhone(), recipient.getBlackRemarks());
                return;
            }
        }
        view.onRecipientsFound(recipients, false);
    }

    /** Whether the station takes in for the request's company; the operator is asked when not. */
    public void checkExpressCompany(InboundRequest request) {
        CheckExpressCodeRequ check = new CheckExpressCodeRequ();
        check.setDepotCode(BackendCalls.depotCode());
        check.setExpressCompanyCodes(Collections.singletonList(request.getExpressCompanyCode()));
        calls.enqueue(api.checkExpressCompany(check), new Refusals<Boolean>() {
            @Override
            public void onResult(Boolean open) {
                if (Boolean.TRUE.equals(open)) {
                    view.onInboundRequest(request);
                } else {
                    view.onBusinessCheckResult(request, true);
                }
            }
        });
    }

    /** The light bar code is checked first; the inbound goes on when the light bar is free. */
    public void checkLightBarCode(InboundRequest request) {
        calls.enqueue(api.checkLightBar(new CheckLightBarRequest(request.getLightBarCode())), new Refusals<Boolean>() {
            @Override
            public void onResult(Boolean free) {
                if (Boolean.TRUE.equals(free)) {
                    view.onInboundRequest(request);
                }
            }
        });
    }

    public void submitRequest(InboundRequest request) {
        calls.enqueue(api.submit(request, BackendCalls.depotCode()), new BackendCalls.Answer<InBoundResult>() {
            @Override
            public void onResult(InBoundResult result) {
                view.onInboundResult(result, request.getIsNewUser(), request.getTakeCode(), request.getReceiveManMobile(), request.getBillCode(),
                        request.getReceiveMan(), request.getReceiveManMobile(), pictureBillCodes.contains(request.getBillCode()));
                // The parcel is in: the input box is emptied for the next one (a scan does not
                // overwrite a box that holds a bill and a phone).
                if (result != null && result.isStatus()) {
                    view.clearInputBoxAsync();
                }
            }

            @Override
            public void onRefused(String message, String code) {
                if (INTERCEPTED.equals(code)) {
                    view.showInterceptDialog(message);
                } else {
                    view.onInboundFailed(message, code);
                }
            }
        });
    }

    public void finishOcr() {
        ocrResult = null;
    }

    public void updateOcrResult(OcrPhoneTip result) {
        ocrResult = result;
    }

    /** The customer's tags, kept by phone; clear drops them all. */
    public void saveCustomerTags(String[] tagCodes, String phone, boolean clear) {
        JsonObject request = station();
        request.addProperty("mobile", phone);
        request.add("tags", new Gson().toJsonTree(clear ? new String[0] : tagCodes));
        calls.enqueue(api.customerTags(request), new Refusals<Boolean>() {
            @Override
            public void onResult(Boolean saved) {
            }
        });
    }

    public void modifyRecipientNames(int position, List<ModifyMultipleNameBean> names) {
        calls.enqueue(api.recipientNames(names), new Refusals<Boolean>() {
            @Override
            public void onResult(Boolean saved) {
                view.onRecipientNameModified(position, names);
            }
        });
    }

    /**
     * Binds the waybill's picture (uploaded to the file storage under the name picture) to the bill;
     * the screen hears null when that failed, and uploads again.
     */
    public void uploadShotImage(Context context, String billCode, String picture, String shelfCode) {
        SaveWbinfoPicRequ request = new SaveWbinfoPicRequ();
        request.depotCode = BackendCalls.depotCode();
        request.billCode = billCode;
        request.picture = picture;
        saveWbPicUseCase.setRequest(request);
        saveWbPicUseCase.execute(new ResponseCallback<OutBoundSavePicResult>() {
            @Override
            public void onNext(OutBoundSavePicResult result) {
                pictureBillCodes.add(billCode);
                view.onPhotoSaved(result, picture, billCode, shelfCode);
            }

            @Override
            public void onErrorResponse(String message, String code) {
                view.onPhotoSaved(null, picture, billCode, shelfCode);
            }
        });
    }

    /**
     * The inbound is done: it is reported, with the page count of the screen, and the waybill's
     * photo taken on the device waits among its pictures to upload (待上传), as the RN inbound page
     * keeps its own (ZRNInboundSQLModule.insertWbImage).
     */
    public void saveInboundRecord(String phone, String phoneChannel, String billCode, String imagePath) {
        if (!TextUtils.isEmpty(imagePath) && !pictureBillCodes.contains(billCode)) {
            new ExpressWaybillRecordDao().insert(ExpressWaybillRecord.create(DeviceUtil.getDeviceId(), billCode, null, null, imagePath, 1));
        }
        pictureBillCodes.remove(billCode);
        AnalyticsReporter.reportInboundRecord(billCode, phone, phoneChannel, imagePath, pageCount);
    }

    public void release() {
        calls.cancel();
        saveWbPicUseCase.release();
    }

    private JsonObject station() {
        JsonObject request = new JsonObject();
        request.addProperty("depotCode", BackendCalls.depotCode());
        return request;
    }

    /** Shows a refusal's message. */
    private abstract class Refusals<T> implements BackendCalls.Answer<T> {
        @Override
        public void onRefused(String message, String code) {
            view.onToastMessage(message);
        }
    }
}
