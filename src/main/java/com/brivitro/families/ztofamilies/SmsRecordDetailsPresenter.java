package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.SmsRecordDetailsRequ;
import com.brivitro.marketdomin.entity.request.SmsUrgedRequ;
import com.brivitro.marketdomin.entity.request.VoiceLogReq;
import com.brivitro.marketdomin.entity.result.SmsRecordDetailsResult;
import com.brivitro.marketdomin.entity.result.VoiceLogResp;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A notice record's page: its detail (the recipient's phone, the take code's remark) and its voice
 * log (the record, with the cloud calls made for its bill), from the backend at the app's base URL
 * (no path is named in the code: the presenter and the backend stand-in's SmsRoutes share
 * sms/recordDetail and sms/voiceLog); a failed SMS sent again, and a cloud call made again, through
 * the pending parcels' notice path (pending/sendSms, type 1 an SMS, 2 a cloud call).
 */
public class SmsRecordDetailsPresenter {

    public interface SmsRecordDetailsApi {
        @POST("sms/recordDetail")
        Call<HttpResult<SmsRecordDetailsResult>> details(@Body SmsRecordDetailsRequ request);

        @POST("sms/voiceLog")
        Call<HttpResult<VoiceLogResp>> voiceLog(@Body VoiceLogReq request);
    }

    private final SmsRecordDetailsApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(SmsRecordDetailsApi.class);

    private final PendingListPresenter.PendingApi pendingApi = new ApiBuilder(BaseNet.getBaseUrl()).create(PendingListPresenter.PendingApi.class);

    private final BackendCalls calls = new BackendCalls();

    private final SmsRecordDetailsView view;

    public SmsRecordDetailsPresenter(SmsRecordDetailsView view) {
        this.view = view;
    }

    public void loadVoiceLogs(long id) {
        VoiceLogReq request = new VoiceLogReq();
        request.depotCode = BackendCalls.depotCode();
        request.id = (int) id;
        calls.enqueue(api.voiceLog(request), BackendCalls.Answer.of(view::showVoiceLogs, (message, code) -> view.showToast2(message)));
    }

    public void loadDetails(long id) {
        SmsRecordDetailsRequ request = new SmsRecordDetailsRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setId(id);
        calls.enqueue(api.details(request), BackendCalls.Answer.of(view::showDetails, (message, code) -> view.showToast2(message)));
    }

    /** Sends the record's SMS again. */
    public void retry(String billCode, String companyCode, int smsType) {
        send(billCode, companyCode, smsType, "已重新发送");
    }

    /** Calls the recipient again for this voice notice. */
    public void makeVoiceCall(String billCode, String companyCode, String voiceId) {
        send(billCode, companyCode, 2, "已重新呼叫");
    }

    private void send(String billCode, String companyCode, int type, String done) {
        SmsUrgedRequ.SmsUrgedVo vo = new SmsUrgedRequ.SmsUrgedVo();
        vo.setBillCode(billCode);
        vo.setCompanyCode(companyCode);
        vo.setDepotCode(BackendCalls.depotCode());
        vo.setType(type);
        SmsUrgedRequ request = new SmsUrgedRequ();
        request.setSmsUrgedVos(Collections.singletonList(vo));
        calls.enqueue(pendingApi.sendSms(request), BackendCalls.Answer.of(count -> view.showToast2(done), (message, code) -> view.showToast2(message)));
    }

    public void detach() {
        calls.cancel();
    }
}
