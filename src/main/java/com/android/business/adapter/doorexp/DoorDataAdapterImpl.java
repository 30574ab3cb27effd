/*
 * Serves the door and access-control features by turning each call into a request on the mobile
 * API from DataAdapterDaErWenImpl, run through RetrofitHelperProxy.executeCall, and mapping
 * response beans into the app's entity objects. Request paths come from the URI constants, and two
 * of them are filled in with String.format. Several methods check required arguments first and
 * throw BusinessException(10) before any request is made. Query methods throw BusinessException(1)
 * when executeCall returns null, while command methods that return boolean ignore the response and
 * return true. The two alarm methods also wrap their payload with session values read from
 * TokenManager.
 */
package com.android.business.adapter.doorexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.entity.AccessControlLogInfo;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.android.business.exception.BusinessException;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmHandleAlarmParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmQueryAlarmsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMAlarmQueryAlarmsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccessdoorconfigGlobalControlDoorParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccessdoorcontrolDoorParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccessdoorcontrolElevatorParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccessdoorgetGlobalControlStatusResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccesspersongetDepartmentTreeResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccesspersongetPersonListResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccesspersongetPersonPicListParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccesspersongetPersonPicListResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressaccesspersongetPersonResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressloggetAccessControlLogParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressloggetAccessControlLogResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressresourcegetVideoRealationResp;
import com.brivitro.families.ztofamilies.TokenManager;

import java.util.ArrayList;
import java.util.List;

public class DoorDataAdapterImpl implements DoorAdapterInterface {

    /**
     * Each method passes one of these paths as the first argument of its API call, and most of
     * them are sent unchanged.
     */
    public static final String URI_GET_DOOR_PERSON_PIC_LIST = "/OBMS/accessControl/personList/pic";
    public static final String URI_GET_DOOR_DEPARTMENT = "/OBMS/accessControl/department/tree";
    /**
     * The %s is replaced by the person id in getDoorPeopleDetail, so id 42 gives
     * /OBMS/accessControl/person/42.
     */
    public static final String URI_GET_PERSON_DETAIL = "/OBMS/accessControl/person/%s";
    public static final String URI_GLOBAL_CONFIG = "/OBMS/accessControl/door/globalControl/config";
    public static final String URI_GLOBAL_CONTROL = "/OBMS/accessControl/door/globalControl/control";
    public static final String URI_CTRL_DOOR = "/OBMS/accessControl/door/control";
    public static final String URI_QUERY_ACCESS_CONTROL_LOG = "/admin/API/log/accessControl";
    public static final String URI_DELETE_PERSON = "/OBMS/accessControl/person";
    public static final String URI_QUERY_DOOR_ALARM = "/admin/API/BRM/Alarm/QueryAlarms";
    public static final String URI_HANDLE_DOOR_ALARM = "/admin/API/BRM/Alarm/HandleAlarm";
    /**
     * The %s is replaced by the channel id in getVideoIds.
     */
    public static final String URI_GET_VIDEO_CHANNELS = "/admin/API/resource/videoRealation/%s";
    public static final String URI_GET_PERSON_LIST = "/evo-apigw/OBMS/accessControl/personList";
    public static final String URI_CALL_ELEVATOR = "/OBMS/accessControl/elevator/call";


    /**
     * Holder class whose static field is created when Instance is first initialized, which happens
     * on the first getInstance call or on direct access to Instance.
     */
    public static class Instance {
        public static DoorDataAdapterImpl instance = new DoorDataAdapterImpl();
    }

    public static DoorDataAdapterImpl getInstance() {
        return Instance.instance;
    }

    /**
     * Rejects a null or empty elevatorId with BusinessException(10) before any request. Otherwise
     * it sends the id wrapped in ExpressaccessdoorcontrolElevatorParam to URI_CALL_ELEVATOR,
     * ignores the response, and returns true whenever executeCall returns without throwing.
     */
    @Override
    public boolean callElevator(String elevatorId) throws BusinessException {
        if(TextUtils.isEmpty(elevatorId)){
            throw new BusinessException(10);
        }

        ExpressaccessdoorcontrolElevatorParam expressaccessdoorcontrolElevatorParam=new ExpressaccessdoorcontrolElevatorParam(elevatorId);
        RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressaccessdoorcontrolElevator(URI_CALL_ELEVATOR,expressaccessdoorcontrolElevatorParam));
        return true;
    }

    /**
     * A null list throws BusinessException(10), but an empty list is not rejected and sends an
     * empty string. The ids are joined into one comma-separated string and sent with
     * URI_DELETE_PERSON in a single request, and true is returned once executeCall returns.
     */
    @Override
    public boolean deleteDoorPeople(List<String> person) throws BusinessException {
        if(person==null){
            throw new BusinessException(10);
        }
        StringBuilder builder = new StringBuilder();
        // The last id is appended without a trailing comma, so ["a","b","c"] gives "a,b,c" and a
        // one-element list gives just that id.
        for (int i=0;i<person.size();i++){
            if(i==person.size()-1){
                builder.append(person.get(person.size()-1));
            }else{
                builder.append(person.get(i));
                builder.append(",");
            }
        }
        RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressaccesspersonbatchDeletePerson(URI_DELETE_PERSON, builder.toString()));
        return true;
    }

    /**
     * Sends all filters in one ExpressloggetAccessControlLogParam and copies each returned
     * record's fields one to one into an AccessControlLogInfo, keeping the server's order. A null
     * response throws BusinessException(1).
     */
    @Override
    public List<AccessControlLogInfo> expressloggetAccessControlLog(int pageNo, int pageSize, String keyword, List<String> channelIDs, String startTime, String endTime, String mainAlarmCode, String viceAlarmCode, String inOut, String firstName, String lastName, String cardNo, String personId) throws BusinessException {
        // pageNo and pageSize travel as decimal strings, so page 2 with size 20 is sent as "2" and
        // "20".
        ExpressloggetAccessControlLogParam expressloggetAccessControlLogParam = new ExpressloggetAccessControlLogParam(pageNo + "", pageSize + "", keyword, channelIDs, startTime, endTime, mainAlarmCode, viceAlarmCode, inOut, firstName, lastName, cardNo, personId);
        ExpressloggetAccessControlLogResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressloggetAccessControlLog(URI_QUERY_ACCESS_CONTROL_LOG, expressloggetAccessControlLogParam));
        if (resp == null) {
            throw new BusinessException(1);
        }
        List<AccessControlLogInfo> acInfoList = new ArrayList<>();
        // The records list is walked as returned, so an empty list yields an empty result.
        for (ExpressloggetAccessControlLogResp.DataBean.RecordsBean recordsbean : resp.data.records) {
            AccessControlLogInfo info = new AccessControlLogInfo();
            info.setAlarmCode(recordsbean.alarmCode);
            info.setChannelId(recordsbean.channelId);
            info.setChannelName(recordsbean.channelName);
            info.setDeviceName(recordsbean.deviceName);
            info.setTime(recordsbean.time);
            info.setEventType(recordsbean.eventType);
            info.setSubeventType(recordsbean.subeventType);
            info.setFirstName(recordsbean.firstName);
            info.setInOut(recordsbean.inOut);
            info.setLastName(recordsbean.lastName);
            info.setCarNum(recordsbean.carNum);
            info.setPersonId(recordsbean.personId);
            info.setStageId(recordsbean.stageId);
            info.setBuildingId(recordsbean.buildingId);
            info.setUnitId(recordsbean.unitId);
            info.setRoomId(recordsbean.roomId);
            acInfoList.add(info);
        }
        return acInfoList;
    }


    /**
     * Requests the department nodes for parentId, with parentId passed as given, and builds one
     * DoorDepartmentInfo per node. A null response throws BusinessException(1).
     */
    @Override
    public List<DoorDepartmentInfo> getDoorDepartment(String parentId) throws BusinessException {
        ExpressaccesspersongetDepartmentTreeResp expressaccesspersongetDepartmentTreeResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressaccesspersongetDepartmentTree(URI_GET_DOOR_DEPARTMENT, parentId));

        if (expressaccesspersongetDepartmentTreeResp == null) {
            throw new BusinessException(1);
        }
        List<DoorDepartmentInfo> departmentInfoList = new ArrayList<>();
        List<ExpressaccesspersongetDepartmentTreeResp.DataBean.DepartmentNodesBean> departmentNodes = expressaccesspersongetDepartmentTreeResp.data.departmentNodes;
        for (ExpressaccesspersongetDepartmentTreeResp.DataBean.DepartmentNodesBean departmentInfo : departmentNodes) {
            // childNum arrives as text and is parsed with Integer.parseInt, so "3" becomes 3,
            // while a null or non-numeric value throws NumberFormatException.
            DoorDepartmentInfo doordepartmentInfo = new DoorDepartmentInfo(departmentInfo.id, departmentInfo.name, departmentInfo.parentId, departmentInfo.parentName, Integer.parseInt(departmentInfo.childNum));
            departmentInfoList.add(doordepartmentInfo);
        }
        return departmentInfoList;
    }

    /**
     * Rejects a null or empty personId with BusinessException(10) and a null response with
     * BusinessException(1). Otherwise it fills one DoorPersonDetailInfo from the base info,
     * details, authentication and access-right sections of the response.
     */
    @Override
    public DoorPersonDetailInfo getDoorPeopleDetail(String personId) throws BusinessException {
        if(TextUtils.isEmpty(personId)){
            throw new BusinessException(10);
        }
        // String.format puts the person id into the request path instead of a parameter object.
        ExpressaccesspersongetPersonResp expressaccesspersongetPersonResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressaccesspersongetPerson(String.format(URI_GET_PERSON_DETAIL, personId)));
        if (expressaccesspersongetPersonResp==null){
            throw new BusinessException(1);
        }
        ExpressaccesspersongetPersonResp.DataBean dataBean = expressaccesspersongetPersonResp.data;
        ExpressaccesspersongetPersonResp.BaseInfoBean baseInfoBean = dataBean.baseInfo;
        ExpressaccesspersongetPersonResp.DetailsBean detailsBean = dataBean.details;
        ExpressaccesspersongetPersonResp.AuthenticationBean authenticationBean = dataBean.authentication;
        ExpressaccesspersongetPersonResp.AccessRightBean accessRightBean = dataBean.accessRight;

        // Each section is applied only when present, so a missing section leaves its fields at the
        // values DoorPersonDetailInfo starts with.
        DoorPersonDetailInfo doorPersonDetailInfo = new DoorPersonDetailInfo();
        if(baseInfoBean!=null){
            doorPersonDetailInfo.setPersonId(baseInfoBean.personId);
            doorPersonDetailInfo.setFirstName(baseInfoBean.firstName);
            doorPersonDetailInfo.setLastName(baseInfoBean.lastName);
            // Gender and card type default to 0 when null or empty; otherwise they must be decimal
            // integers, so "1" gives 1.
            doorPersonDetailInfo.setGender(baseInfoBean.gender!=null&& !TextUtils.isEmpty(baseInfoBean.gender)?Integer.parseInt(baseInfoBean.gender):0);
            doorPersonDetailInfo.setCardType(!TextUtils.isEmpty(baseInfoBean.cardType)?Integer.parseInt(baseInfoBean.cardType):0);
            doorPersonDetailInfo.setDepartmentId(baseInfoBean.departmentId);
        }
        if(detailsBean!=null){
            doorPersonDetailInfo.setEmail(detailsBean.email);
            doorPersonDetailInfo.setTelNumber(detailsBean.tel);
            // Both times are parsed as long and default to 0 when null or empty. The two lines
            // test emptiness in opposite order but give the same result.
            doorPersonDetailInfo.setInitialTime(TextUtils.isEmpty(detailsBean.initialTime)?0:Long.parseLong(detailsBean.initialTime));
            doorPersonDetailInfo.setExpiredTime(!TextUtils.isEmpty(detailsBean.expireTime)?Long.parseLong(detailsBean.expireTime):0);
        }
        if(authenticationBean!=null){
            if(authenticationBean.cards!=null){
                // The card count is the list size, so an empty list gives 0.
                doorPersonDetailInfo.setCardNum(authenticationBean.cards.size());
            }
            // Fingerprints, like cards, are stored only as a count, not as the entries themselves.
            List<ExpressaccesspersongetPersonResp.AuthenticationBean.FingerPrintsBean> fingerPrints = authenticationBean.fingerPrints;
            if(fingerPrints!=null){
                doorPersonDetailInfo.setFingerPrints(fingerPrints.size());
            }
        }
        if(accessRightBean!=null){
            List<String> channelId = accessRightBean.channelId;
            // When present, the channel id list is handed to the setter; a null list leaves the
            // detail's door channel ids unset.
            if(channelId!=null){
                doorPersonDetailInfo.setDoorChannelIds(channelId);
            }
        }
        return doorPersonDetailInfo;
    }

    /**
     * Requests one page of people, with pageNo and pageSize as decimal strings and fixed values
     * for the remaining query arguments. It builds one DoorPersonInfo per entry and throws
     * BusinessException(1) on a null response.
     */
    @Override
    public List<DoorPersonInfo> getDoorPeopleList(int pageNo, int pageSize) throws BusinessException {
        ExpressaccesspersongetPersonListResp expressaccesspersongetPersonListResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressaccesspersongetPersonList(URI_GET_PERSON_LIST,pageNo+"",pageSize+"","0","0","0","001","","",""));
        if(expressaccesspersongetPersonListResp==null){
            throw new BusinessException(1);
        }
        List<DoorPersonInfo> persons = new ArrayList<>();
        List<ExpressaccesspersongetPersonListResp.DataBean.PageDataBean> pagesBean = expressaccesspersongetPersonListResp.data.pageData;
        DoorPersonInfo doorPersonInfo = null;
        for (ExpressaccesspersongetPersonListResp.DataBean.PageDataBean pageBean : pagesBean) {
            // cardType is parsed twice and passed as both the third and the eighth constructor
            // argument. cardType and gender become 0 when null or empty and must otherwise be
            // decimal integers.
            doorPersonInfo = new DoorPersonInfo(pageBean.personId, pageBean.roomId, (pageBean.cardType!=null&& !TextUtils.isEmpty(pageBean.cardType)?Integer.parseInt(pageBean.cardType):0), pageBean.firstName, pageBean.lastName, pageBean.departmentId, pageBean.gender!=null&& !TextUtils.isEmpty(pageBean.gender)?Integer.parseInt(pageBean.gender):0, (pageBean.cardType!=null&& !TextUtils.isEmpty(pageBean.cardType)?Integer.parseInt(pageBean.cardType):0),pageBean.cardNo,pageBean.hasFinger);
            persons.add(doorPersonInfo);
        }
        return persons;
    }

    /**
     * A null personIDs list throws BusinessException(10) before the request, but an empty list is
     * sent as is. The ids and the page values travel together in one
     * ExpressaccesspersongetPersonPicListParam, and a null response throws BusinessException(1).
     */
    @Override
    public List<DoorPersonPiclInfo> getDoorPersonPicList(int pageNo, int pageSize, List<String> personIDs) throws BusinessException {
        if(personIDs==null){
            throw new BusinessException(10);
        }
        ExpressaccesspersongetPersonPicListParam param = new ExpressaccesspersongetPersonPicListParam(pageNo + "", pageSize + "", personIDs);
        ExpressaccesspersongetPersonPicListResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressaccesspersongetPersonPicList(URI_GET_DOOR_PERSON_PIC_LIST, param));
        if (resp==null){
            throw new BusinessException(1);
        }
        List<DoorPersonPiclInfo> doorPictures = new ArrayList<>();
        List<ExpressaccesspersongetPersonPicListResp.DataBean.PageDataBean> pagesBean = resp.data.pageData;
        for (ExpressaccesspersongetPersonPicListResp.DataBean.PageDataBean pageBean : pagesBean) {
            DoorPersonPiclInfo pictureInfo=new DoorPersonPiclInfo();
            pictureInfo.setPersonId(pageBean.personId);
            // A missing picture becomes an empty string, so no entry built here carries a null
            // pic.
            pictureInfo.setPic(pageBean.pic!=null?pageBean.pic:"");
            doorPictures.add(pictureInfo);
        }
        return doorPictures;
    }

    /**
     * Reads the status from URI_GLOBAL_CONTROL and returns data.status as the string the server
     * sent. A null response throws BusinessException(1).
     */
    @Override
    public String getGloblalOpen() throws BusinessException {

        ExpressaccessdoorgetGlobalControlStatusResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressaccessdoorgetGlobalControlStatus(URI_GLOBAL_CONTROL));

        if(resp==null){
            throw new BusinessException(1);
        }

        return resp.data.status;
    }

    /**
     * Sends the channel list to URI_GLOBAL_CONFIG only when channels is non-null. With null,
     * nothing is sent and no exception is raised, and the response is never examined.
     */
    @Override
    public void setGlobalOpen(List<String> channels, String action) throws BusinessException {
        if (channels!=null){
            ExpressaccessdoorconfigGlobalControlDoorParam param = new ExpressaccessdoorconfigGlobalControlDoorParam(channels);
            RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                    .getiMobileApi().expressaccessdoorconfigGlobalControlDoor(URI_GLOBAL_CONFIG,param));
        }
    }

    @Override
    public List<String> getGloblalChannels() throws BusinessException {
        return null;
    }

    /**
     * Collects the deviceId of each relation in response order, keeping any duplicates, and throws
     * BusinessException(1) on a null response. A null channelId is formatted into the path as the
     * text "null".
     */
    @Override
    public List<String> getVideoIds(String channelId) throws BusinessException {


        ExpressresourcegetVideoRealationResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressresourcegetVideoRealation(String.format(URI_GET_VIDEO_CHANNELS, channelId)));

        if(resp==null){
            throw new BusinessException(1);
        }
        List<String> videoIDs = new ArrayList<>();
        List<ExpressresourcegetVideoRealationResp.DataBean.RealationsBean> realations = resp.data.realations;
        for (ExpressresourcegetVideoRealationResp.DataBean.RealationsBean r : realations) {
            videoIDs.add(r.deviceId);
        }
        return videoIDs;
    }

    /**
     * Builds a nested request in which page info and search filters carry numbers as decimal
     * strings. These are wrapped in a DataBean that also holds the URI, and then in an outer param
     * with the method name BRM.Alarm.QueryAlarms.
     */
    @Override
    public List<DoorQueryAlarmInfo> queryDoorAlarm(String channelId, List<String> alarmType, List<String> handleStatus, long startDate, long endDate, int pageIndex, int pageSize) throws BusinessException {
        BRMAlarmQueryAlarmsParam.OrderInfoBean orderInfoBean = new BRMAlarmQueryAlarmsParam.OrderInfoBean();
        orderInfoBean.orderType = "1";
        orderInfoBean.direction = "0";
        BRMAlarmQueryAlarmsParam.PageInfoBean pageInfoBean = new BRMAlarmQueryAlarmsParam.PageInfoBean();
        pageInfoBean.pageNo = pageIndex + "";
        pageInfoBean.pageSize = pageSize + "";
        BRMAlarmQueryAlarmsParam.SearchInfoBean searchInfoBean = new BRMAlarmQueryAlarmsParam.SearchInfoBean();
        // The long values are sent as their decimal text, so 1234 becomes "1234", in whatever unit
        // the caller passes.
        searchInfoBean.endAlarmDate = endDate + "";
        searchInfoBean.startAlarmDate = startDate + "";
        searchInfoBean.channelId = channelId;
        searchInfoBean.handleStatus = handleStatus;
        searchInfoBean.alarmType = alarmType;
        BRMAlarmQueryAlarmsParam.DataBean dataBean = new BRMAlarmQueryAlarmsParam.DataBean(URI_QUERY_DOOR_ALARM, searchInfoBean, pageInfoBean, orderInfoBean);
        // Token, user, tenant and device ids are read from TokenManager at call time, so the
        // request carries whatever session is current then.
        BRMAlarmQueryAlarmsParam param = new BRMAlarmQueryAlarmsParam(TokenManager.getInstance().getToken(), TokenManager.getInstance().getUserId(), TokenManager.getInstance().getTenantId(), TokenManager.getInstance().getDeviceId(), "BRM.Alarm.QueryAlarms",
                dataBean);

        BRMAlarmQueryAlarmsResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().bRMAlarmQueryAlarms(URI_QUERY_DOOR_ALARM, param));
        if (resp == null) {
            throw new BusinessException(1);
        }
        List<DoorQueryAlarmInfo> alarmInfoList = new ArrayList<>();

        for (BRMAlarmQueryAlarmsResp.DataBean.AlarmsBean alarmsBean : resp.data.alarms) {
            DoorQueryAlarmInfo doorAlarmInfo = new DoorQueryAlarmInfo();
            doorAlarmInfo.setDeviceName(alarmsBean.deviceName);
            doorAlarmInfo.setAlarmCode(alarmsBean.alarmCode);
            // alarmDate, alarmGrade, alarmStatus and alarmType have no empty default, unlike
            // handleDate, so a null or non-numeric value makes parseLong or parseInt throw
            // NumberFormatException.
            doorAlarmInfo.setAlarmDate(Long.parseLong(alarmsBean.alarmDate));
            doorAlarmInfo.setAlarmGrade(Integer.parseInt(alarmsBean.alarmGrade));
            doorAlarmInfo.setAlarmId(alarmsBean.alarmId);
            doorAlarmInfo.setAlarmStatus(Integer.parseInt(alarmsBean.alarmStatus));
            doorAlarmInfo.setAlarmType(Integer.parseInt(alarmsBean.alarmType));
            doorAlarmInfo.setChannelName(alarmsBean.channelName);
            doorAlarmInfo.setChannelId(alarmsBean.channelId);
            doorAlarmInfo.setDeviceCode(alarmsBean.deviceCode);
            doorAlarmInfo.setHandleDate(TextUtils.isEmpty(alarmsBean.handleDate) ? 0 : Long.parseLong(alarmsBean.handleDate));
            doorAlarmInfo.setHandleMessage(alarmsBean.handleMessage);
            // Maps the strings "1" to "5" onto HandleStatus values. TextUtils.equals accepts null,
            // so a null or unlisted status falls through and leaves the handle status unset.
            if (TextUtils.equals("1", alarmsBean.handleStatus)) {
                doorAlarmInfo.setHandleStatus(DoorQueryAlarmInfo.HandleStatus.Handling);
            } else if (TextUtils.equals("2", alarmsBean.handleStatus)) {
                doorAlarmInfo.setHandleStatus(DoorQueryAlarmInfo.HandleStatus.Handled);
            } else if (TextUtils.equals("3", alarmsBean.handleStatus)) {
                doorAlarmInfo.setHandleStatus(DoorQueryAlarmInfo.HandleStatus.Misinformation);
            } else if (TextUtils.equals("4", alarmsBean.handleStatus)) {
                doorAlarmInfo.setHandleStatus(DoorQueryAlarmInfo.HandleStatus.Ignore);
            } else if (TextUtils.equals("5", alarmsBean.handleStatus)) {
                doorAlarmInfo.setHandleStatus(DoorQueryAlarmInfo.HandleStatus.UnHandled);
            }
            doorAlarmInfo.setHandleUser(alarmsBean.handleUser);
            doorAlarmInfo.setPicture(alarmsBean.picture);
            doorAlarmInfo.setPictureSize(alarmsBean.pictureSize);
            doorAlarmInfo.setMailReceivers(alarmsBean.mailReceivers);
            alarmInfoList.add(doorAlarmInfo);
        }
        return alarmInfoList;
    }

    /**
     * Rejects a null or empty alarmId with BusinessException(10). Otherwise it sends handleStatus
     * as a decimal string and an empty string in the fourth DataBean slot, wrapped with the same
     * TokenManager session values as queryDoorAlarm under BRM.Alarm.HandleAlarm. It returns true
     * once executeCall returns.
     */
    @Override
    public boolean handleDoorAlarm(String alarmId, String handleUser, int handleStatus, String handleMessage, List<String> alarmfile) throws BusinessException {
        if(TextUtils.isEmpty(alarmId)){
            throw new BusinessException(10);
        }
        BRMAlarmHandleAlarmParam.DataBean dataBean = new BRMAlarmHandleAlarmParam.DataBean(URI_HANDLE_DOOR_ALARM, alarmId, handleUser, "", handleStatus + "", alarmfile, handleMessage);
        BRMAlarmHandleAlarmParam param = new BRMAlarmHandleAlarmParam(TokenManager.getInstance().getToken(), TokenManager.getInstance().getUserId(), TokenManager.getInstance().getTenantId(), TokenManager.getInstance().getDeviceId(), "BRM.Alarm.HandleAlarm",
                dataBean);

        RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().bRMAlarmHandleAlarm(URI_HANDLE_DOOR_ALARM, param));
        return true;
    }

    /**
     * Translates cmd into the string the server expects, so cmd 6 sends "0". Any other cmd throws
     * BusinessException(2) before a request is made, the response is ignored, and true is returned
     * once executeCall returns.
     */
    @Override
    public boolean setDoorCmd(String channelId, int cmd, long startTime, long endTime) throws BusinessException {
        // command 5 opens the door, 6 closes it
        String command = null;
        if (cmd == 5) {
            command = "1";
        } else if (cmd == 6) {
            command = "0";
        } else {
            throw new BusinessException(2);
        }

        ExpressaccessdoorcontrolDoorParam param = new ExpressaccessdoorcontrolDoorParam(channelId, command);
        RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressaccessdoorcontrolDoor(URI_CTRL_DOOR,param));
        return true;
    }
}
