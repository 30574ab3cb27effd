package com.talberel.autonet.dataadapterdaerwen;

import com.talberel.autonet.dataadapterdaerwen.bean.BRMConfigGetEmapInfoParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMConfigGetEmapInfoResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMDeviceGetCurrentMediaVKParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMDeviceGetCurrentMediaVKResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMDeviceGetMediaVKsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMDeviceGetMediaVKsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthModifyPWDParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthModifyPWDResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetDeviceOrgParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetDeviceOrgResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetDevicesParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetDevicesResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetMQConfigParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetMQConfigResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMHeartbeatParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMHeartbeatResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMAppQueryAlarmsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMAppQueryAlarmsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMHandleAlarmParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMHandleAlarmResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthUpdateSessionParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthUpdateSessionResp;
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

    @POST
    Call<BRMConfigGetEmapInfoResp> bRMConfigGetEmapInfo(@Url String uri, @Body BRMConfigGetEmapInfoParam param);

    @POST
    Call<BRMDeviceGetCurrentMediaVKResp> bRMDeviceGetCurrentMediaVK(@Url String uri, @Body BRMDeviceGetCurrentMediaVKParam param);

    @POST
    Call<BRMDeviceGetMediaVKsResp> bRMDeviceGetMediaVKs(@Url String uri, @Body BRMDeviceGetMediaVKsParam param);

    @POST
    Call<EVOAuthModifyPWDResp> eVOAuthModifyPWD(@Url String uri, @Body EVOAuthModifyPWDParam param);

    @POST
    Call<EVOBRMGetDeviceOrgResp> eVOBRMGetDeviceOrg(@Url String uri, @Body EVOBRMGetDeviceOrgParam param);

    @POST
    Call<EVOBRMGetDevicesResp> eVOBRMGetDevices(@Url String uri, @Body EVOBRMGetDevicesParam param);

    @POST
    Call<EVOBRMGetMQConfigResp> eVOBRMGetMQConfig(@Url String uri, @Body EVOBRMGetMQConfigParam param);

    @POST
    Call<EVOBRMHeartbeatResp> eVOBRMHeartbeat(@Url String uri, @Body EVOBRMHeartbeatParam param);

    @POST
    Call<EVOECMAppQueryAlarmsResp> eVOECMAppQueryAlarms(@Url String uri, @Body EVOECMAppQueryAlarmsParam param);

    @POST
    Call<EVOECMHandleAlarmResp> eVOECMHandleAlarm(@Url String uri, @Body EVOECMHandleAlarmParam param);

    @POST
    Call<EVOAuthUpdateSessionResp> eVOAuthUpdateSession(@Url String uri, @Body EVOAuthUpdateSessionParam param);
}
