package com.talberel.autonet.dataadapterdaerwen;

import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordGetAlarmRecordsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordGetAlarmRecordsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordGetChannelMonthRecordStatusParam;
import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordGetChannelMonthRecordStatusResp;
import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordQueryRecordsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordQueryRecordsResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The video platform's API gateway, as the data adapters call it: each call names its path, which
 * the adapters keep beside the request, and sends the request as JSON.
 */
public interface IMobileApi {

    @POST
    Call<SSRecordQueryRecordsResp> sSRecordQueryRecords(@Url String uri, @Body SSRecordQueryRecordsParam param);

    @POST
    Call<SSRecordGetAlarmRecordsResp> sSRecordGetAlarmRecords(@Url String uri, @Body SSRecordGetAlarmRecordsParam param);

    @POST
    Call<SSRecordGetChannelMonthRecordStatusResp> sSRecordGetChannelMonthRecordStatus(@Url String uri, @Body SSRecordGetChannelMonthRecordStatusParam param);
}
