/*
 * Declares the Retrofit calls the data adapters make on the video platform. Each method builds one
 * HTTP request whose full path arrives as its first argument, and a relative path is resolved
 * against the client's base URL. A method only returns a Call, and nothing is sent until the
 * caller executes or enqueues it. A Call runs once, so a retry needs clone(). POST calls send
 * their Param bean through the client's converter, while GET and DELETE calls carry their values
 * in the query string. Calls typed Call<Void> drop any answer body and report only the HTTP
 * outcome.
 */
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
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmGetAlarmFaceRecognitionInfoParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmGetAlarmFaceRecognitionInfoResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmHandleAlarmParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmQueryAlarmsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmQueryAlarmsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmQueryFaceAlarmsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmQueryFaceAlarmsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMConfigAlarmLinkRecordResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMUserGetRightUsersParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMUserGetRightUsersResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetHumansParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetHumansResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetNonVehiclesParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetNonVehiclesResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetVehiclesParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetVehiclesResp;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzGetPresetPointsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzGetPresetPointsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperateCameraParam;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperateCameraResp;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperateDirectParam;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperateDirectResp;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperatePresetPointParam;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperatePresetPointResp;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzSitPositionParam;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzSitPositionResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthLoginParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthLoginResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthLogoutResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthPublicKeyResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetUserDetailResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetUserMenusResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMInstallPackageResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMSubSystemVersionResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMVersionResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMGetAlarmProceduresResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMGetAlarmTypesResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMGetLinkPictureResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMSubscribMQInfoParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMSubscribMQInfoResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMUnSubscribMQInfoResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOLINKAGEDeviceParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOLINKAGESubscribeOrderResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOLINKAGESubscribeParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVORUNSDbQuerySettingResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccessdoorconfigGlobalControlDoorParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccessdoorcontrolDoorParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccessdoorcontrolElevatorParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccessdoorgetGlobalControlStatusResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccesspersongetDepartmentTreeResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccesspersongetPersonListResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccesspersongetPersonPicListParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccesspersongetPersonPicListResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccesspersongetPersonResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressconfiggetFtpConfigInfoResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressdevicedictionaryResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressloggetAccessControlLogParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressloggetAccessControlLogResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressresourcegetVideoRealationResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressvtalkPhonegetUserSubscribeStatusResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressvtalkPhonesetUserDeviceTokenParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressvtalkPhonesetUserSubscribeStatusParam;
import com.talberel.autonet.dataadapterdaerwen.bean.VSLVersionGetVersionResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The video platform's API gateway, as the data adapters call it: each call names its path, which
 * the adapters keep beside the request, and sends the request as JSON, or its few values as query
 * parameters.
 */
public interface IMobileApi {

    @POST
    Call<SSRecordQueryRecordsResp> sSRecordQueryRecords(@Url String uri, @Body SSRecordQueryRecordsParam param);

    /**
     * The whole Param bean becomes the request body, so its method name and nested data travel in
     * the same object as its other fields.
     */
    @POST
    Call<SSRecordGetAlarmRecordsResp> sSRecordGetAlarmRecords(@Url String uri, @Body SSRecordGetAlarmRecordsParam param);

    /**
     * The Resp type alone tells the converter how to read the answer. A Resp class that does not
     * match the answer fails when the answer is converted, not when the Call is built.
     */
    @POST
    Call<SSRecordGetChannelMonthRecordStatusResp> sSRecordGetChannelMonthRecordStatus(@Url String uri, @Body SSRecordGetChannelMonthRecordStatusParam param);

    /**
     * The e-map lookup follows the same path-plus-body pattern as the other POST calls, and no
     * extra parameter decides the endpoint.
     */
    @POST
    Call<BRMConfigGetEmapInfoResp> bRMConfigGetEmapInfo(@Url String uri, @Body BRMConfigGetEmapInfoParam param);

    /**
     * Each of this call and the next takes its own Param type, so their beans are not
     * interchangeable even though both ask about media.
     */
    @POST
    Call<BRMDeviceGetCurrentMediaVKResp> bRMDeviceGetCurrentMediaVK(@Url String uri, @Body BRMDeviceGetCurrentMediaVKParam param);

    @POST
    Call<BRMDeviceGetMediaVKsResp> bRMDeviceGetMediaVKs(@Url String uri, @Body BRMDeviceGetMediaVKsParam param);

    /**
     * The password change goes in the POST body rather than the query, so its values do not appear
     * in the request line.
     */
    @POST
    Call<EVOAuthModifyPWDResp> eVOAuthModifyPWD(@Url String uri, @Body EVOAuthModifyPWDParam param);

    @POST
    Call<EVOBRMGetDeviceOrgResp> eVOBRMGetDeviceOrg(@Url String uri, @Body EVOBRMGetDeviceOrgParam param);

    /**
     * The device list and the device organisation above are separate requests, so a caller needing
     * both runs two Calls.
     */
    @POST
    Call<EVOBRMGetDevicesResp> eVOBRMGetDevices(@Url String uri, @Body EVOBRMGetDevicesParam param);

    @POST
    Call<EVOBRMGetMQConfigResp> eVOBRMGetMQConfig(@Url String uri, @Body EVOBRMGetMQConfigParam param);

    /**
     * A Call cannot be executed twice, so each heartbeat needs a freshly built Call or a clone of
     * an earlier one.
     */
    @POST
    Call<EVOBRMHeartbeatResp> eVOBRMHeartbeat(@Url String uri, @Body EVOBRMHeartbeatParam param);

    @POST
    Call<EVOECMAppQueryAlarmsResp> eVOECMAppQueryAlarms(@Url String uri, @Body EVOECMAppQueryAlarmsParam param);

    /**
     * The handling result comes back as a typed Resp, unlike the BRM handle call further down,
     * which returns no body.
     */
    @POST
    Call<EVOECMHandleAlarmResp> eVOECMHandleAlarm(@Url String uri, @Body EVOECMHandleAlarmParam param);

    /**
     * The session update is an ordinary POST. Nothing here repeats it, so its timing is up to the
     * caller.
     */
    @POST
    Call<EVOAuthUpdateSessionResp> eVOAuthUpdateSession(@Url String uri, @Body EVOAuthUpdateSessionParam param);

    @POST
    Call<BRMAlarmGetAlarmFaceRecognitionInfoResp> bRMAlarmGetAlarmFaceRecognitionInfo(@Url String uri, @Body BRMAlarmGetAlarmFaceRecognitionInfoParam param);

    /**
     * With Call<Void> success can only be judged from the HTTP status, because the answer body is
     * discarded and Response.body() is null even on success.
     */
    @POST
    Call<Void> bRMAlarmHandleAlarm(@Url String uri, @Body BRMAlarmHandleAlarmParam param);

    @POST
    Call<BRMAlarmQueryAlarmsResp> bRMAlarmQueryAlarms(@Url String uri, @Body BRMAlarmQueryAlarmsParam param);

    /**
     * The face variant has its own Param type because its search holds only a channel and handle
     * statuses, not the alarm types and dates of the query above.
     */
    @POST
    Call<BRMAlarmQueryFaceAlarmsResp> bRMAlarmQueryFaceAlarms(@Url String uri, @Body BRMAlarmQueryFaceAlarmsParam param);

    /**
     * With no body parameter, Retrofit still sends a POST, with an empty body, so the path alone
     * selects what is asked for.
     */
    @POST
    Call<BRMConfigAlarmLinkRecordResp> bRMConfigAlarmLinkRecord(@Url String uri);

    /**
     * Which resource's users are wanted is read from the bean's data, not from the path or query.
     */
    @POST
    Call<BRMUserGetRightUsersResp> bRMUserGetRightUsers(@Url String uri, @Body BRMUserGetRightUsersParam param);

    /**
     * Each of the three video analysis searches here has a Param whose data names its own path and
     * HTTP method, besides the uri this call is sent to.
     */
    @POST
    Call<BRMVideoAnalyseGetHumansResp> bRMVideoAnalyseGetHumans(@Url String uri, @Body BRMVideoAnalyseGetHumansParam param);

    @POST
    Call<BRMVideoAnalyseGetNonVehiclesResp> bRMVideoAnalyseGetNonVehicles(@Url String uri, @Body BRMVideoAnalyseGetNonVehiclesParam param);

    @POST
    Call<BRMVideoAnalyseGetVehiclesResp> bRMVideoAnalyseGetVehicles(@Url String uri, @Body BRMVideoAnalyseGetVehiclesParam param);

    /**
     * The preset list is read with its own call; the preset and direction calls below each take a
     * different Param bean.
     */
    @POST
    Call<DMSPtzGetPresetPointsResp> dMSPtzGetPresetPoints(@Url String uri, @Body DMSPtzGetPresetPointsParam param);

    /**
     * The camera, direction, preset and position operations each return a typed Resp, so a caller
     * can read the platform's result code for each command.
     */
    @POST
    Call<DMSPtzOperateCameraResp> dMSPtzOperateCamera(@Url String uri, @Body DMSPtzOperateCameraParam param);

    @POST
    Call<DMSPtzOperateDirectResp> dMSPtzOperateDirect(@Url String uri, @Body DMSPtzOperateDirectParam param);

    @POST
    Call<DMSPtzOperatePresetPointResp> dMSPtzOperatePresetPoint(@Url String uri, @Body DMSPtzOperatePresetPointParam param);

    @POST
    Call<DMSPtzSitPositionResp> dMSPtzSitPosition(@Url String uri, @Body DMSPtzSitPositionParam param);

    /**
     * Login returns its Resp like any other call. The fields later calls put in their beans come
     * from the caller, not from this interface.
     */
    @POST
    Call<EVOAuthLoginResp> eVOAuthLogin(@Url String uri, @Body EVOAuthLoginParam param);

    /**
     * Logout sends a POST with an empty body, so the session it ends has to be identified by the
     * uri or by headers the client adds.
     */
    @POST
    Call<EVOAuthLogoutResp> eVOAuthLogout(@Url String uri);

    /**
     * Retrofit URL-encodes the user name into the query string. A null username drops the
     * parameter entirely rather than sending it empty.
     */
    @GET
    Call<EVOAuthPublicKeyResp> eVOAuthPublicKey(@Url String uri, @Query("username") String username);

    /**
     * Takes no arguments besides the path, so which user's detail is returned depends on the uri
     * and on whatever the client sends with every request.
     */
    @GET
    Call<EVOBRMGetUserDetailResp> eVOBRMGetUserDetail(@Url String uri);

    /**
     * clientType is a primitive int, so it is always sent. For example, passing 0 yields
     * clientType=0, and it can never be left out the way a null String can.
     */
    @GET
    Call<EVOBRMGetUserMenusResp> eVOBRMGetUserMenus(@Url String uri, @Query("clientType") int clientType);

    /**
     * This call mixes an int and a String: resourceCategory always goes out, while a null
     * resourceType is omitted.
     */
    @GET
    Call<EVOBRMInstallPackageResp> eVOBRMInstallPackage(@Url String uri, @Query("resourceCategory") int resourceCategory, @Query("resourceType") String resourceType);

    /**
     * A null moduleCode omits the parameter, which sends the request with no module named.
     */
    @GET
    Call<EVOBRMSubSystemVersionResp> eVOBRMSubSystemVersion(@Url String uri, @Query("moduleCode") String moduleCode);

    @GET
    Call<EVOBRMVersionResp> eVOBRMVersion(@Url String uri);

    /**
     * alarmCode, dbType and alarmDate are the same three values the link picture call below takes,
     * so one alarm's values can feed both. dbType is always sent because it is an int.
     */
    @GET
    Call<EVOECMGetAlarmProceduresResp> eVOECMGetAlarmProcedures(@Url String uri, @Query("alarmCode") String alarmCode, @Query("dbType") int dbType, @Query("alarmDate") String alarmDate);

    /**
     * orgCode narrows the alarm types to one organisation; if it is null, the query has no orgCode
     * at all.
     */
    @GET
    Call<EVOECMGetAlarmTypesResp> eVOECMGetAlarmTypes(@Url String uri, @Query("orgCode") String orgCode);

    @GET
    Call<EVOECMGetLinkPictureResp> eVOECMGetLinkPicture(@Url String uri, @Query("alarmCode") String alarmCode, @Query("dbType") int dbType, @Query("alarmDate") String alarmDate);

    /**
     * Subscribing is a POST with a body, while its counterpart below is a DELETE that names the
     * subscription only through a query value.
     */
    @POST
    Call<EVOECMSubscribMQInfoResp> eVOECMSubscribMQInfo(@Url String uri, @Body EVOECMSubscribMQInfoParam param);

    /**
     * Retrofit sends this DELETE without a body, and name is the only value besides the path.
     */
    @DELETE
    Call<EVOECMUnSubscribMQInfoResp> eVOECMUnSubscribMQInfo(@Url String uri, @Query("name") String name);

    /**
     * The two linkage calls return Call<Void>, so only the HTTP status shows whether the device or
     * subscription was accepted.
     */
    @POST
    Call<Void> eVOLINKAGEDevice(@Url String uri, @Body EVOLINKAGEDeviceParam param);

    @POST
    Call<Void> eVOLINKAGESubscribe(@Url String uri, @Body EVOLINKAGESubscribeParam param);

    /**
     * Subscription order is read with a GET on the path alone.
     */
    @GET
    Call<EVOLINKAGESubscribeOrderResp> eVOLINKAGESubscribeOrder(@Url String uri);

    @GET
    Call<EVORUNSDbQuerySettingResp> eVORUNSDbQuerySetting(@Url String uri);

    /**
     * The global door configuration and the door and elevator commands below all return
     * Call<Void>, so a caller learns only whether the request succeeded at the HTTP level.
     */
    @POST
    Call<Void> expressaccessdoorconfigGlobalControlDoor(@Url String uri, @Body ExpressaccessdoorconfigGlobalControlDoorParam param);

    @POST
    Call<Void> expressaccessdoorcontrolDoor(@Url String uri, @Body ExpressaccessdoorcontrolDoorParam param);

    @POST
    Call<Void> expressaccessdoorcontrolElevator(@Url String uri, @Body ExpressaccessdoorcontrolElevatorParam param);

    /**
     * The global control status is read back with a separate GET after the configuration call
     * above.
     */
    @GET
    Call<ExpressaccessdoorgetGlobalControlStatusResp> expressaccessdoorgetGlobalControlStatus(@Url String uri);

    /**
     * personIds is one String, so several ids travel as a single query value the caller joins
     * beforehand. A null value omits it, and the DELETE then goes out with no ids.
     */
    @DELETE
    Call<Void> expressaccesspersonbatchDeletePerson(@Url String uri, @Query("personIds") String personIds);

    /**
     * If parentId is null, the query carries no parentId, and the request names no parent.
     */
    @GET
    Call<ExpressaccesspersongetDepartmentTreeResp> expressaccesspersongetDepartmentTree(@Url String uri, @Query("parentId") String parentId);

    /**
     * Has no query parameter, so anything that picks the person has to be part of uri.
     */
    @GET
    Call<ExpressaccesspersongetPersonResp> expressaccesspersongetPerson(@Url String uri);

    /**
     * All nine filters are Strings, and Retrofit drops each null one from the query. For example,
     * passing only pageNo "1" and pageSize "20" with the rest null yields ?pageNo=1&pageSize=20.
     */
    @GET
    Call<ExpressaccesspersongetPersonListResp> expressaccesspersongetPersonList(@Url String uri, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("cardType") String cardType, @Query("gender") String gender, @Query("hasFinger") String hasFinger, @Query("departmentId") String departmentId, @Query("personId") String personId, @Query("firstName") String firstName, @Query("lastName") String lastName);

    /**
     * The picture list is asked for with a POST body, unlike the person list above, whose filters
     * go in the query.
     */
    @POST
    Call<ExpressaccesspersongetPersonPicListResp> expressaccesspersongetPersonPicList(@Url String uri, @Body ExpressaccesspersongetPersonPicListParam param);

    @GET
    Call<ExpressconfiggetFtpConfigInfoResp> expressconfiggetFtpConfigInfo(@Url String uri);

    /**
     * group and optional are both Strings, so either can be left out by passing null.
     */
    @GET
    Call<ExpressdevicedictionaryResp> expressdevicedictionary(@Url String uri, @Query("group") String group, @Query("optional") String optional);

    /**
     * The access control log search goes in a POST body, so its filters are not limited to the
     * query string.
     */
    @POST
    Call<ExpressloggetAccessControlLogResp> expressloggetAccessControlLog(@Url String uri, @Body ExpressloggetAccessControlLogParam param);

    @GET
    Call<ExpressresourcegetVideoRealationResp> expressresourcegetVideoRealation(@Url String uri);

    @GET
    Call<ExpressvtalkPhonegetUserSubscribeStatusResp> expressvtalkPhonegetUserSubscribeStatus(@Url String uri);

    /**
     * The device token and subscribe status setters return no body. The status getter above is the
     * way to read back what was set.
     */
    @POST
    Call<Void> expressvtalkPhonesetUserDeviceToken(@Url String uri, @Body ExpressvtalkPhonesetUserDeviceTokenParam param);

    @POST
    Call<Void> expressvtalkPhonesetUserSubscribeStatus(@Url String uri, @Body ExpressvtalkPhonesetUserSubscribeStatusParam param);

    /**
     * Version lookup has no parameters besides the path, like the other version calls above.
     */
    @GET
    Call<VSLVersionGetVersionResp> vSLVersionGetVersion(@Url String uri);
}
