/*
 * Turns alarm-related server calls into app entities. Each method builds a request, sends it
 * through RetrofitHelperProxy.executeCall on the mobile API from DataAdapterDaErWenImpl, and
 * copies the response beans into AlarmMessageInfo, AlarmSchemeLinkInfo, AlarmTypeGroupInfo,
 * FaceInfo or FtpServerInfo objects. One shared instance is reached through getInstance, and its
 * only state is the EnvironmentInfo stored by initEnvironmentInfo. Every method that formats an
 * evo-event URI or sends a database type reads that EnvironmentInfo, so initEnvironmentInfo must
 * run first or these calls throw NullPointerException. The BRM-style queries instead put session,
 * user, token and app id from TokenManager into their request body. A missing response is handled
 * per method: some throw BusinessException(1), and others return null, an empty list or -1.
 */
package com.android.business.adapter.alarmexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.entity.AlarmDealwithType;
import com.android.business.entity.AlarmEventType;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.AlarmSchemeLinkInfo;
import com.android.business.entity.AlarmSchemeLinkVideo;
import com.android.business.entity.AlarmTypeGroupInfo;
import com.android.business.entity.AlarmTypeInfo;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.FtpServerInfo;
import com.android.business.entity.TreeParamInfo;
import com.android.business.exception.BusinessException;
import com.android.business.utils.StringHelper;
import com.android.business.utils.TimeDataHelper;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmGetAlarmFaceRecognitionInfoParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmGetAlarmFaceRecognitionInfoResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmQueryAlarmsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmQueryAlarmsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmQueryFaceAlarmsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmQueryFaceAlarmsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMConfigAlarmLinkRecordResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMAppQueryAlarmsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMAppQueryAlarmsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMGetAlarmProceduresResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMGetAlarmTypesResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMGetLinkPictureResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMHandleAlarmParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMHandleAlarmResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressconfiggetFtpConfigInfoResp;
import com.brivitro.families.ztofamilies.TokenManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides mEnvInfo, so the shared instance behaves according to the last
 * initEnvironmentInfo call and the session data TokenManager holds at call time.
 */
public class AlarmDataAdapterImpl implements AlarmDataAdapterInterface {

    /**
     * Endpoint paths; those containing %s get the evo-event sub-version from mEnvInfo through
     * String.format before use, and the rest are sent unchanged. The BRM paths are also copied
     * into the request body's DataBean.
     */
    public static final String URI_QUERY_ALARMS = "/admin/API/BRM/Alarm/QueryAlarms";
    public static final String URI_GET_FACE_ALARMS = "/admin/API/BRM/Alarm/Face/QueryAlarms";//获取人脸报警
    public static final String URI_GET_FACE_ALARM_DETAIL = "/evo-apigw/admin/API/BRM/Alarm/GetAlarmFaceRecognitionInfo";//获取人脸报警详情
    public static final String URI_GET_ALARM_TYPES = "/evo-apigw/evo-event/%s/alarm/types";//获取告警类型树形结构
    public static final String URI_QUERY_DOOR_ALARM = "/evo-apigw/evo-event/%s/alarm-record/page/client";//分页查询门禁设备告警
    public static final String URI_HANDLE_DOOR_ALARM = "/evo-apigw/evo-event/%s/alarm-record/stat";//处理告警
    public static final String URL_GET_ALARM_LINK_PICTURES = "/evo-apigw/evo-event/%s/alarm-record/picture";//告警联动抓图
    public static final String URI_GET_ALARM_PROCEDURES = "/evo-apigw/evo-event/%s/alarm-record/detail";//获取告警详情
    public static final String URI_GET_ALARM_LINK_VIDEO = "/evo-apigw/admin/evo-event/getAllAlarmLinkRecord";//获取所有的告警联动视频
    public static final String URI_GET_FTP_CONFIG = "/evo-apigw/admin/API/BRM/Config/GetFtpConfigs";//获取ftp服务器配置
    /**
     * Null until initEnvironmentInfo runs; supplies the evo-event sub-version for URI formatting
     * and the database type sent with the EVO requests.
     */
    private EnvironmentInfo mEnvInfo = null;


    /**
     * Returns the single instance held by the nested Instance class, which is created when that
     * class is first initialized.
     */
    public static AlarmDataAdapterImpl getInstance() {
        return Instance.instance;
    }

    /**
     * 查询所有的告警联动视频
     *
     * @throws BusinessException
     */
    @Override
    public List<AlarmSchemeLinkInfo> getAllAlarmLinkRecord() throws BusinessException {
        // A null response becomes BusinessException(1), while a response without data or without a
        // plan list still yields an empty list.
        BRMConfigAlarmLinkRecordResp response = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().bRMConfigAlarmLinkRecord(URI_GET_ALARM_LINK_VIDEO));
        if (null == response) {
            throw new BusinessException(1);
        }
        List<AlarmSchemeLinkInfo> list = new ArrayList<AlarmSchemeLinkInfo>();
        if (response.data != null && response.data.alarmPlanList != null) {
            for (BRMConfigAlarmLinkRecordResp.DataBean.AlarmPlanListBean alarmPlanList : response.data
                    .alarmPlanList) {
                AlarmSchemeLinkInfo alarmLinkData = new AlarmSchemeLinkInfo();
                alarmLinkData.linkId = alarmPlanList.linkId;
                alarmLinkData.prerecordTime = alarmPlanList.prerecordTime;
                List<AlarmSchemeLinkVideo> videos = new ArrayList<AlarmSchemeLinkVideo>();
                // A plan without record entries keeps an empty video list rather than null, so
                // callers can iterate alarmLinkVideos directly.
                if(alarmPlanList.alarmLinkRecordVos != null) {
                    for (BRMConfigAlarmLinkRecordResp.DataBean.AlarmPlanListBean.AlarmLinkRecordVosBean alarmLinkRecordVosBean: alarmPlanList.alarmLinkRecordVos){
                        AlarmSchemeLinkVideo video = new AlarmSchemeLinkVideo();
                        video.codeChannelId= alarmLinkRecordVosBean.channelId;
                        video.strScreenId= alarmLinkRecordVosBean.screenId;
                        video.strChannelName=alarmLinkRecordVosBean.name;
                        video.strStreamType=alarmLinkRecordVosBean.streamType;
                        videos.add(video);
                    }
                }
                alarmLinkData.alarmLinkVideos = videos;
                list.add(alarmLinkData);
            }
            return list;
        }
        return list;
    }


    /**
     * 根据告警id获取告警详情
     *
     * @throws BusinessException
     */
    @Override
    public AlarmMessageInfo getAlarmProcedures(String alarmId, Long time) throws BusinessException {
        // Both reads dereference mEnvInfo, so initEnvironmentInfo must have been called before
        // this method.
        String evoUri = mEnvInfo.getSubVersion("evo-event");
        int dbType = mEnvInfo.getDbType();
        try {
            // Encodes the id as UTF-8 form data, e.g. "a b" becomes "a+b"; UTF-8 is always
            // supported by Java, so the catch only logs and leaves the raw id in place.
            alarmId = URLEncoder.encode(alarmId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // time is multiplied by 1000 before getDateEN, e.g. 5 becomes 5000; a null time sends a
        // null date to the server.
        String alarmDate = time == null ? null : TimeDataHelper.getDateEN(time * 1000L);
        EVOECMGetAlarmProceduresResp data = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().eVOECMGetAlarmProcedures(String.format(URI_GET_ALARM_PROCEDURES, evoUri), alarmId, dbType, alarmDate));
        AlarmMessageInfo child = null;
        // A missing response or missing data object throws BusinessException(1) instead of
        // returning null.
        if (data != null && data.data != null) {
            EVOECMGetAlarmProceduresResp.DataBean item = data.data;
            if (item != null) {
                child = new AlarmMessageInfo();
                child.setAlarmId(item.alarmCode);
                // A date containing a colon is parsed as formatted text and the stamp from
                // getTimeStamp is divided by 1000; any other value is read as a numeric string, so
                // a null alarmDate reaches Long.parseLong and throws NumberFormatException.
                if (item.alarmDate != null && item.alarmDate.contains(":")) {
                    child.setTime(TimeDataHelper.getTimeStamp(item.alarmDate) / 1000);
                } else {
                    child.setTime(Long.parseLong(item.alarmDate));
                }
                child.setName(item.alarmPosition);
                child.setLevel(item.alarmGrade);
                child.setAlarmType(item.alarmType);
                child.setMessage(item.handleMessage);
                child.setHandleUser(item.handleUser);
                child.setHandleDate(item.handleDate);
                // A nodeCode containing $ is stored as the channel id and any other as the device
                // id, e.g. "a$b" goes to the channel id and "a" to the device id; the source id is
                // set to nodeCode either way.
                if (!TextUtils.isEmpty(item.nodeCode)) {
                    child.setAlarmSourceId(item.nodeCode);
                    if (item.nodeCode.contains("$")) {
                        child.setChannelId(item.nodeCode);
                    } else {
                        child.setDeviceId(item.nodeCode);
                    }
                }
                child.setHandleMessage(item.handleMessage);
                child.setAlarmSourceId(item.nodeCode);
                child.setReadType(AlarmMessageInfo.ReadType.Readed);
                // handleStat is mapped to an AlarmDealwithType and also kept verbatim as text for
                // the handle status.
                child.setDealWith(AlarmDealwithType.getValue(item.handleStat));
                child.setHandleStatus(item.handleStat + "");
                // Server pictures come first, then comma-separated alarmPicture entries not
                // already present, e.g. pictures [p1] and alarmPicture "p1,p2" give [p1, p2];
                // repeats inside pictures itself are kept.
                if (item.pictures != null && item.pictures.size() > 0) {
                    for (String pic : item.pictures) {
                        child.getPicurlArray().add(pic);
                    }
                }
                if (!TextUtils.isEmpty(item.alarmPicture)) {
                    String[] alarmPIcs = item.alarmPicture.split(",");
                    for (String pic : alarmPIcs) {
                        if (!child.getPicurlArray().contains(pic)) {
                            child.getPicurlArray().add(pic);
                        }
                    }
                }

            }
        } else {
            throw new BusinessException(1);
        }
        return child;
    }

    /**
     * 获取某一告警点最新的一条告警
     *
     * @throws BusinessException
     */
    @Override
    public AlarmMessageInfo getLastAlarmBySourceId(String channelId) throws BusinessException {
        // Two parallel request sets are built, one for the ordinary alarm query and one for the
        // face alarm query, each asking for page 1 with a page size of 1 and the same ordering
        // codes.
        BRMAlarmQueryAlarmsParam.OrderInfoBean nvrAlOrderInfo = new BRMAlarmQueryAlarmsParam.OrderInfoBean();
        BRMAlarmQueryFaceAlarmsParam.OrderInfoBean faceAlOrderInfo = new BRMAlarmQueryFaceAlarmsParam.OrderInfoBean();
        nvrAlOrderInfo.orderType = "1";
        faceAlOrderInfo.orderType = "1";
        nvrAlOrderInfo.direction = "1";
        faceAlOrderInfo.direction = "1";
        BRMAlarmQueryAlarmsParam.PageInfoBean nvrPageInfo = new BRMAlarmQueryAlarmsParam.PageInfoBean();
        BRMAlarmQueryFaceAlarmsParam.PageInfoBean facePageInfo = new BRMAlarmQueryFaceAlarmsParam.PageInfoBean();
        nvrPageInfo.pageNo = String.valueOf(1);
        facePageInfo.pageNo = String.valueOf(1);
        nvrPageInfo.pageSize = String.valueOf(1);
        facePageInfo.pageSize = String.valueOf(1);
        BRMAlarmQueryAlarmsParam.SearchInfoBean nvrSearchInfo = new BRMAlarmQueryAlarmsParam.SearchInfoBean();
        BRMAlarmQueryFaceAlarmsParam.SearchInfoBean faceSearchInfo = new BRMAlarmQueryFaceAlarmsParam.SearchInfoBean();
        nvrSearchInfo.channelId = channelId;
        faceSearchInfo.channelId = channelId;
        // One list object with statuses 0 and 1 is shared by both search beans, so changing it for
        // one query changes the other as well.
        List<String> handleStatus = new ArrayList<>();
        handleStatus.add("0");
        handleStatus.add("1");
        nvrSearchInfo.handleStatus = handleStatus;
        faceSearchInfo.handleStatus = handleStatus;

        // The body carries session, user, token and app id from TokenManager plus the method name
        // and URI; the same URI is also passed as the call path.
        BRMAlarmQueryAlarmsParam nvrParam = new BRMAlarmQueryAlarmsParam(
                TokenManager.getInstance().getSessionId(),
                TokenManager.getInstance().getUserId(),
                TokenManager.getInstance().getToken(),
                TokenManager.getInstance().getAppId(),
                "BRM.Alarm.QueryAlarms",
                new BRMAlarmQueryAlarmsParam.DataBean(
                        URI_QUERY_ALARMS, nvrSearchInfo, nvrPageInfo, nvrAlOrderInfo
                )
        );
        BRMAlarmQueryAlarmsResp alarmQueryAlarmsResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().bRMAlarmQueryAlarms(URI_QUERY_ALARMS, nvrParam));
        AlarmMessageInfo nvrAlarm = null;
        // Only the first alarm is converted because the loop breaks after it; a null or empty
        // result leaves nvrAlarm null.
        if (alarmQueryAlarmsResp != null && alarmQueryAlarmsResp.data != null && alarmQueryAlarmsResp.data.alarms != null) {
            for (BRMAlarmQueryAlarmsResp.DataBean.AlarmsBean item : alarmQueryAlarmsResp.data.alarms) {
                nvrAlarm = new AlarmMessageInfo();
                nvrAlarm.setAlarmId((item.alarmCode));
                // Numeric fields arrive as strings, so a null or non-numeric value makes
                // Long.parseLong or Integer.parseInt throw NumberFormatException out of this
                // method.
                nvrAlarm.setTime(Long.parseLong(item.alarmDate));
                nvrAlarm.setLevel(Integer.parseInt(item.alarmGrade));
                nvrAlarm.setEventType(AlarmEventType.getValue(Integer.parseInt(item.alarmStatus)));
                nvrAlarm.setAlarmType(Integer.parseInt(item.alarmType));
                nvrAlarm.setChannelId(item.channelId);
                nvrAlarm.setMessage(item.handleMessage);
                nvrAlarm.setHandleUser(item.handleUser);
                nvrAlarm.setHandleDate(item.handleDate);
                // Without a channel id the device code and device name take the place of the
                // source id and name.
                nvrAlarm.setAlarmSourceId(TextUtils.isEmpty(item.channelId) ? item.deviceCode : item.channelId);
                nvrAlarm.setReadType(AlarmMessageInfo.ReadType.Readed);
                nvrAlarm.setName(TextUtils.isEmpty(item.channelId) ? item.deviceName : item.channelName);
                int pos = 0;
                // handleStatus becomes the bit value 2^(pos-1) after remapping 0 to 5 and 5 to 1:
                // 0 gives 16, 5 and 1 give 1, 2 gives 2, 3 gives 4; the double from Math.pow is
                // cast back to int.
                pos = Integer.parseInt(item.handleStatus);
                if (pos == 0) {
                    pos = 5;
                } else if (pos == 5) {
                    pos = 1;
                }
                int status = (int) Math.pow(2, pos - 1);
                nvrAlarm.setDealWith(AlarmDealwithType.getValue(status));
                if (!TextUtils.isEmpty(item.picture)) {
                    // Pictures in this response are separated by semicolons, unlike the
                    // comma-separated alarmPicture of the EVO responses.
                    String[] imgs = item.picture.split(";");
                    for (String img : imgs) {
                        nvrAlarm.getPicurlArray().add(img);
                    }
                }
                break;
            }
        }
        BRMAlarmQueryFaceAlarmsParam faceQueryAlarmsParam = new BRMAlarmQueryFaceAlarmsParam(
                TokenManager.getInstance().getSessionId(),
                TokenManager.getInstance().getUserId(),
                TokenManager.getInstance().getToken(),
                TokenManager.getInstance().getAppId(),
                "BRM.Alarm.QueryFaceAlarms",
                new BRMAlarmQueryFaceAlarmsParam.DataBean(
                        URI_GET_FACE_ALARMS, faceSearchInfo, facePageInfo, faceAlOrderInfo
                )
        );
        // Runs even when the ordinary query already found an alarm, because the two results are
        // compared by time afterwards.
        BRMAlarmQueryFaceAlarmsResp faceQueryAlarmsResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().bRMAlarmQueryFaceAlarms(URI_GET_FACE_ALARMS, faceQueryAlarmsParam));
        AlarmMessageInfo faceAlarm = null;
        if (faceQueryAlarmsResp != null && faceQueryAlarmsResp.data != null && faceQueryAlarmsResp.data.alarms != null) {
            // Same first-item conversion and status remapping as the ordinary alarm, with face
            // details attached below.
            for (BRMAlarmQueryFaceAlarmsResp.DataBean.AlarmsBean item : faceQueryAlarmsResp.data.alarms) {
                faceAlarm = new AlarmMessageInfo();
                faceAlarm.setAlarmId((item.alarmCode));
                faceAlarm.setTime(Long.parseLong(item.alarmDate));
                faceAlarm.setLevel(Integer.parseInt(item.alarmGrade));
                faceAlarm.setEventType(AlarmEventType.getValue(Integer.parseInt(item.alarmStatus)));
                faceAlarm.setAlarmType(Integer.parseInt(item.alarmType));
                faceAlarm.setChannelId(item.channelId);
                faceAlarm.setMessage(item.handleMessage);
                faceAlarm.setHandleUser(item.handleUser);
                faceAlarm.setHandleDate(item.handleDate);
                faceAlarm.setAlarmSourceId(TextUtils.isEmpty(item.channelId) ? item.deviceCode : item.channelId);
                faceAlarm.setReadType(AlarmMessageInfo.ReadType.Readed);
                faceAlarm.setName(TextUtils.isEmpty(item.channelId) ? item.deviceName : item.channelName);

                int pos = Integer.parseInt(item.handleStatus);
                if (pos == 0) {
                    pos = 5;
                } else if (pos == 5) {
                    pos = 1;
                }
                int status = (int) Math.pow(2, pos - 1);
                faceAlarm.setDealWith(AlarmDealwithType.getValue(status));
                if (!TextUtils.isEmpty(item.picture)) {
                    String[] imgs = item.picture.split(";");
                    for (String img : imgs) {
                        faceAlarm.getPicurlArray().add(img);
                    }
                }
                // Face details are copied from the faceRecognition bean; an empty similarity
                // becomes "0", and the time reuses the alarm time parsed above as text.
                AlarmMessageInfo.FaceInfo faceAlarmInfo = new AlarmMessageInfo.FaceInfo();
                faceAlarmInfo.setRepositoryName(item.faceRecognition.repositoryName);
                faceAlarmInfo.setSimilarity(!TextUtils.isEmpty(item.faceRecognition.similarity) ? item.faceRecognition.similarity : "0");
                faceAlarmInfo.setGender(item.faceRecognition.gender);
                faceAlarmInfo.setTime(String.valueOf(faceAlarm.getTime()));
                faceAlarmInfo.setPersonId(item.faceRecognition.personId);
                faceAlarmInfo.setPersonTypeName(item.faceRecognition.personTypeName);
                faceAlarmInfo.setBirthday(item.faceRecognition.birthday);
                faceAlarmInfo.setHousePhotoUrl(item.faceRecognition.repositoryImageUrl);//详情地址库照片
                faceAlarmInfo.setFaceImageUrl(item.faceRecognition.detectionImageUrl);//详情之前的人脸照片
                faceAlarmInfo.setName(item.faceRecognition.name);
                faceAlarmInfo.setNationality(item.faceRecognition.nationality);
                faceAlarm.setFaceInfo(faceAlarmInfo);
                break;
            }
        }
        // Whichever alarm exists is returned; with both present the later time wins and equal
        // times favour the face alarm, e.g. 100 against 100 returns faceAlarm, and with neither
        // present the result is null.
        AlarmMessageInfo returnA;
        if (nvrAlarm == null) {
            returnA = faceAlarm;
        } else if (faceAlarm == null) {
            returnA = nvrAlarm;
        } else {
            if (nvrAlarm.getTime() > faceAlarm.getTime()) {
                returnA = nvrAlarm;
            } else {
                returnA = faceAlarm;
            }
        }

        return returnA;

    }

    /**
     * 获取ftp服务器
     *
     * @throws BusinessException
     */
    @Override
    public FtpServerInfo getFtpServerInfo() throws BusinessException {
        ExpressconfiggetFtpConfigInfoResp responseInfo = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressconfiggetFtpConfigInfo(URI_GET_FTP_CONFIG));
        // Built before the null check but returned only when data is present; a null response or
        // missing data returns null instead of throwing.
        FtpServerInfo ftpServerInfo = new FtpServerInfo();
        if (responseInfo != null && responseInfo.data != null) {
            ftpServerInfo.password = responseInfo.data.password;
            ftpServerInfo.userName = responseInfo.data.userName;
            // The LAN or WAN path is chosen by its string similarity to the host from
            // TokenManager; the LAN path must score strictly higher, so a tie picks the WAN path.
            String host = TokenManager.getInstance().getHost();
            float lane = StringHelper.getStringSimilarity(responseInfo.data.lanPath, host);
            float wane = StringHelper.getStringSimilarity(responseInfo.data.wanPath, host);
            ftpServerInfo.url = lane > wane ? responseInfo.data.lanPath : responseInfo.data.wanPath;
            return ftpServerInfo;
        } else {
            return null;
        }

    }

    /**
     * 根据告警id查询抓图
     *
     * @throws BusinessException
     */
    @Override
    public List<String> getAlarmLinkPictures(String guid, Long time) throws BusinessException {
        String evoUri = mEnvInfo.getSubVersion("evo-event");
        int dbType = mEnvInfo.getDbType();
        // Unlike getAlarmProcedures, time goes to getDateEN without being multiplied by 1000; a
        // null time sends a null date.
        String alarmDate = time == null ? null : TimeDataHelper.getDateEN(time);
        EVOECMGetLinkPictureResp links = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().eVOECMGetLinkPicture(String.format(URL_GET_ALARM_LINK_PICTURES, evoUri), guid, dbType, alarmDate));
        // Starts as an empty list so the method never returns null; when the server supplies
        // pictures, that list object itself is returned.
        List<String> linksUrl = new ArrayList<String>();
        //抓图
        if (links != null && links.data != null) {
            EVOECMGetLinkPictureResp.DataBean item = links.data;
            if (item != null && item.pictures != null) {
                linksUrl = item.pictures;
            }
        }
        return linksUrl;
    }

    /**
     * 根据特定条件查询告警
     *
     * @throws BusinessException
     */
    @Override
    public List<AlarmMessageInfo> queryEVOAlarm(List<String> channelOrNodeId, List<String> alarmtype, List<Integer> alarmLevels, String nodeReference, long startTime, long endTime, List<Integer> handleStatus, int alarmStatus, List<Integer> sourceTypeEx, int ignoreAlarm, int once, int pageIndex, long since) throws BusinessException {
        // Pure delegation; handleStatus arrives in the inner method as its alarmStatus list and
        // alarmStatus as alarmStatusp, while pageIndex is passed along with the rest.
        return queryAlarmsInnerByEVO(channelOrNodeId, alarmtype, alarmLevels, nodeReference, startTime, endTime, handleStatus, alarmStatus, sourceTypeEx, ignoreAlarm, once, pageIndex, since);
    }

    /**
     * 获取告警类型树形结构
     * url:/evo-apigw/evo-event/%s/alarm/types
     *
     * @throws BusinessException
     */
    @Override
    public List<AlarmTypeGroupInfo> queryAlarmTypes(String orgCode) throws BusinessException {
        // Flattens the type tree: each affiliation with at least one alarm type becomes one group,
        // and the top-level nodes add no group of their own.
        String evoUri = mEnvInfo.getSubVersion("evo-event");
        EVOECMGetAlarmTypesResp alarmTypesResps = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().eVOECMGetAlarmTypes(String.format(URI_GET_ALARM_TYPES, evoUri), orgCode));
        // A missing or empty tree returns null, whereas a tree whose affiliations all lack types
        // returns an empty list.
        if (null != alarmTypesResps && null != alarmTypesResps.data && null != alarmTypesResps.data.alarmTypeTreeList && !alarmTypesResps.data.alarmTypeTreeList.isEmpty()) {
            List<AlarmTypeGroupInfo> groups = new ArrayList<>();
            for (EVOECMGetAlarmTypesResp.DataBean.AlarmTypeTreeListBean alarmTypeTreeListBeans : alarmTypesResps.data.alarmTypeTreeList) {
                if (alarmTypeTreeListBeans.affiliationList != null && !alarmTypeTreeListBeans.affiliationList.isEmpty()) {
                    for (EVOECMGetAlarmTypesResp.DataBean.AlarmTypeTreeListBean.AffiliationListBean affiliationListsBean : alarmTypeTreeListBeans.affiliationList) {
                        AlarmTypeInfo item;
                        if (affiliationListsBean.alarmTypeList != null && !affiliationListsBean.alarmTypeList.isEmpty()) {
                            AlarmTypeGroupInfo group = new AlarmTypeGroupInfo();
                            group.setGroupName(affiliationListsBean.affiliationName);
                            // The affiliation is turned into text for the group id by string
                            // concatenation.
                            group.setGroupId(affiliationListsBean.affiliation + "");
                            // A TreeParamInfo is attached to every group, left unset when the
                            // server sends no treeParam.
                            TreeParamInfo treeParamInfo = new TreeParamInfo();
                            if (affiliationListsBean.treeParam != null) {
                                treeParamInfo.setType(affiliationListsBean.treeParam.type);
                                treeParamInfo.setChCapability(affiliationListsBean.treeParam.chCapability);
                            }
                            group.setTreeParam(treeParamInfo);
                            List<AlarmTypeInfo> alarmTypeInfos = new ArrayList<>();
                            for (EVOECMGetAlarmTypesResp.DataBean.AlarmTypeTreeListBean.AffiliationListBean.AlarmTypeListBean alarmTypeInfo : affiliationListsBean.alarmTypeList) {
                                // A NumberFormatException while building an entry is printed and
                                // that entry is left out of the group, while the other entries are
                                // still added.
                                try {
                                    item = new AlarmTypeInfo();
                                    item.setAlarmTypeId(alarmTypeInfo.alarmType);
                                    item.setAlarmName(alarmTypeInfo.alarmTypeName);
                                    alarmTypeInfos.add(item);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            group.setAlarmTypeInfoList(alarmTypeInfos);
                            groups.add(group);
                        }
                    }
                }
            }
            return groups;
        }
        return null;


    }

    /**
     * 人脸报警详情
     *
     * @throws BusinessException
     */
    @Override
    public AlarmMessageInfo.FaceInfo queryFaceAlarmDetailInfo(String AlarmCode) throws BusinessException {
        // Uses the same envelope as the ordinary alarm query, with only the alarm code as search
        // data.
        BRMAlarmGetAlarmFaceRecognitionInfoParam faceQueryAlarmsParam = new BRMAlarmGetAlarmFaceRecognitionInfoParam(
                TokenManager.getInstance().getSessionId(),
                TokenManager.getInstance().getUserId(),
                TokenManager.getInstance().getToken(),
                TokenManager.getInstance().getAppId(),
                "BRM.Alarm.GetAlarmFaceRecognitionInfo",
                new BRMAlarmGetAlarmFaceRecognitionInfoParam.DataBean(
                        URI_GET_FACE_ALARM_DETAIL, AlarmCode
                )
        );
        BRMAlarmGetAlarmFaceRecognitionInfoResp faceQueryAlarmsResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().bRMAlarmGetAlarmFaceRecognitionInfo(URI_GET_FACE_ALARM_DETAIL, faceQueryAlarmsParam));
        // A null response throws BusinessException(1), but a response without data returns null.
        if (null == faceQueryAlarmsResp) {
            throw new BusinessException(1);
        }
        if (faceQueryAlarmsResp.data != null) {
            AlarmMessageInfo.FaceInfo faceAlarm = new AlarmMessageInfo.FaceInfo();
            faceAlarm.setRepositoryName(faceQueryAlarmsResp.data.repositoryName);
            faceAlarm.setSimilarity(TextUtils.isEmpty(faceQueryAlarmsResp.data.similarity) ? "0" : faceQueryAlarmsResp.data
                    .similarity);
            faceAlarm.setGender(faceQueryAlarmsResp.data.gender);
            // alarmTime is a numeric string multiplied by 1000 and stored back as text, e.g. "12"
            // becomes "12000"; an empty value leaves the time unset, and non-numeric text throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(faceQueryAlarmsResp.data.alarmTime)) {
                faceAlarm.setTime((Long.parseLong(faceQueryAlarmsResp.data.alarmTime) * 1000L) + "");
            }
            faceAlarm.setPersonId(faceQueryAlarmsResp.data.personId);
            faceAlarm.setPersonTypeName(faceQueryAlarmsResp.data.personTypeName);
            faceAlarm.setBirthday(faceQueryAlarmsResp.data.birthday);
            faceAlarm.setHousePhotoUrl(faceQueryAlarmsResp.data.repositoryImageUrl);//详情地址库照片
            faceAlarm.setFaceImageUrl(faceQueryAlarmsResp.data.detectionImageUrl);//详情之前的人脸照片
            faceAlarm.setName(faceQueryAlarmsResp.data.name);
            faceAlarm.setNationality(faceQueryAlarmsResp.data.nationality);
            return faceAlarm;
        }
        return null;
    }

    /**
     * evo 设备，告警确认事件！
     * 成功返回0，失败返回-1
     */
    @Override
    public int dealAlarm(AlarmConfirmInfo alarmInfo) throws BusinessException {
        // alarmOccurTime is multiplied by 1000 before formatting, like the time in
        // getAlarmProcedures, and the result of the argument-less getDateEN is sent as well.
        int dealWith = alarmInfo.dealWith;
        String evoUri = mEnvInfo.getSubVersion("evo-event");
        int dbType = mEnvInfo.getDbType();
        String alarmDate = TimeDataHelper.getDateEN(alarmInfo.alarmOccurTime * 1000L);
        EVOECMHandleAlarmParam parameter = new EVOECMHandleAlarmParam(
                alarmInfo.alarmId, alarmInfo.handleUser, dealWith, alarmInfo.alarmMessage,
                TimeDataHelper.getDateEN(), dbType, alarmDate
        );
        EVOECMHandleAlarmResp response = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().eVOECMHandleAlarm(String.format(URI_HANDLE_DOOR_ALARM, evoUri), parameter));
        // Success needs a response with data and a success field other than the string "false"; a
        // null success field also counts, so "true" or null returns 0 and anything missing returns
        // -1.
        if (response != null && response.data != null && !"false".equals(response.success)) {
            return 0;
        } else {
            return -1;
        }
    }


    /**
     * 查询门禁设备告警
     */
    private List<AlarmMessageInfo> queryAlarmsInnerByEVO(List<String> channelOrNodeId, List<String> alarmtypes, List<Integer> alarmLevels, String nodeReference, long startTime, long endTime, List<Integer> alarmStatus, int alarmStatusp, List<Integer> sourceTypeEx, int ignoreAlarm, int once, int pageIndex, long since) throws BusinessException {
        // Reads mEnvInfo, so initEnvironmentInfo must be called before this method.
        String evoUri = mEnvInfo.getSubVersion("evo-event");
        int dbType = mEnvInfo.getDbType();
        String placeCode = null;

        List<AlarmMessageInfo> messages = new ArrayList<>();
        // Start and end times of 0 or less are sent as null instead of a formatted date; placeCode
        // is always null, and several slots are fixed at -1 or null.
        EVOECMAppQueryAlarmsParam parameter = new EVOECMAppQueryAlarmsParam(
                alarmtypes, channelOrNodeId, -1, alarmStatusp, alarmStatus,
                startTime > 0 ? TimeDataHelper.getDateEN(startTime) : null,
                endTime > 0 ? TimeDataHelper.getDateEN(endTime) : null,
                sourceTypeEx, nodeReference, placeCode,
                null, alarmLevels, once, ignoreAlarm, null, null, since, dbType
        );

        EVOECMAppQueryAlarmsResp response = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().eVOECMAppQueryAlarms(String.format(URI_QUERY_DOOR_ALARM, evoUri), parameter));
        // No response throws BusinessException(1); a response without data or pageData yields an
        // empty list.
        if (response == null) {
            throw new BusinessException(1);
        }
        if (response.data != null) {
            if (response.data.pageData != null) {
                for (EVOECMAppQueryAlarmsResp.DataBean.PageDataBean item : response.data.pageData) {
                    AlarmMessageInfo messageInfo = new AlarmMessageInfo();
                    messageInfo.setAlarmId((item.alarmCode));
                    // The record id is kept as the real id alongside the alarm code.
                    messageInfo.setRealId((item.id));
                    // Same date rule as getAlarmProcedures: colon text goes through getTimeStamp
                    // divided by 1000, and anything else must be a numeric string.
                    if (item.alarmDate != null && item.alarmDate.contains(":")) {
                        messageInfo.setTime(TimeDataHelper.getTimeStamp(item.alarmDate) / 1000);
                    } else {
                        messageInfo.setTime(Long.parseLong(item.alarmDate));
                    }
                    messageInfo.setName(item.alarmPosition);
                    messageInfo.setLevel(item.alarmGrade);
                    messageInfo.setAlarmType(item.alarmType);
                    messageInfo.setMessage(item.handleMessage);
                    messageInfo.setHandleUser(item.handleUser);
                    messageInfo.setHandleDate((item.handleDate));
                    messageInfo.setHandleMessage(item.handleMessage);
                    // Same nodeCode rule as getAlarmProcedures: a value with $ becomes the channel
                    // id and any other value the device id.
                    if (!TextUtils.isEmpty(item.nodeCode)) {
                        messageInfo.setAlarmSourceId((item.nodeCode));
                        if (item.nodeCode.contains("$")) {
                            messageInfo.setChannelId((item.nodeCode));
                        } else {
                            messageInfo.setDeviceId((item.nodeCode));
                        }
                    }
                    messageInfo.setAlarmSourceId(item.nodeCode);
                    messageInfo.setReadType(AlarmMessageInfo.ReadType.Readed);
                    messageInfo.setDealWith(AlarmDealwithType.getValue((item.handleStat)));
                    messageInfo.setHandleStatus(item.handleStat + "");
                    // Same picture merge as getAlarmProcedures: server pictures first, then
                    // comma-separated alarmPicture entries not yet present.
                    if (item.pictures != null && item.pictures.size() > 0) {
                        for (String pic : item.pictures) {
                            messageInfo.getPicurlArray().add(pic);
                        }
                    }
                    //抓图
                    if (!TextUtils.isEmpty(item.alarmPicture)) {
                        String[] alarmPIcs = item.alarmPicture.split(",");
                        for (String pic : alarmPIcs) {
                            if (!messageInfo.getPicurlArray().contains(pic)) {
                                messageInfo.getPicurlArray().add(pic);
                            }
                        }
                    }
                    messages.add(messageInfo);
                }
            }
        }
        return messages;
    }


    /**
     * Holder for the shared instance; its static field is set when the class is first initialized,
     * which getInstance triggers.
     */
    public static class Instance {
        public static AlarmDataAdapterImpl instance = new AlarmDataAdapterImpl();
    }


    /**
     * Replaces the stored environment; every later call that reads mEnvInfo uses it, and passing
     * null makes those calls throw NullPointerException.
     */
    @Override
    public void initEnvironmentInfo(EnvironmentInfo envInfo) throws BusinessException {
        mEnvInfo = envInfo;
    }


}
