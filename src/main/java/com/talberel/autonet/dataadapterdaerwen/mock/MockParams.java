/*
 * Holds sample request bodies as JSON string constants, grouped under the header comments, and
 * turns any of them into an object through getMockData. Each constant is a complete JSON object.
 * Many share an envelope: clientType, method, clientMac, project and clientPushId at the top
 * level, with the request-specific fields inside a data object. Others are flat objects with no
 * envelope. getMockData parses a string with a fresh Gson into the class it is given, so that
 * class's fields must fit the keys and value kinds of the chosen string.
 */
package com.talberel.autonet.dataadapterdaerwen.mock;

import com.google.gson.Gson;

/**
 * @包名 com.talberel.autonet.dataadapterdaerwen.mock
 * @描述 mock参数
 */

public class MockParams {
    /*SSRecord*/
    public static final String SSRecordQueryRecordsParam = "{\"clientType\":\"189\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"channelId\":\"197\",\"startTime\":\"2022-01-17 10:11:56\",\"endTime\":\"2022-01-19 07:51:56\",\"recordSource\":\"X_X\",\"recordType\":\"141\",\"cardNo\":\"12\",\"diskPath\":\"X_X\",\"streamType\":\"142\",\"startIndex\":\"X_X\",\"endIndex\":\"X_X\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"188\"}";
    /**
     * Same envelope as the record query before it, but data carries only optional, recordSource,
     * channelId and month, with channelId quoted.
     */
    public static final String SSRecordGetChannelMonthRecordStatusParam = "{\"clientType\":\"114\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"recordSource\":\"X_X\",\"channelId\":\"183\",\"month\":\"X_X\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"58\"}";
    /**
     * Smallest form of the envelope: data holds optional and alarmCode, so a target class needs
     * only those two fields inside data.
     */
    public static final String SSRecordGetAlarmRecordsParam = "{\"clientType\":\"22\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"alarmCode\":\"C66\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"107\"}";
    /*EVOBRM*/
    public static final String EVOBRMHeartbeatParam = "{\"magicId\":\"137\",\"clientType\":162}";
    /**
     * Flat object without the envelope. channelTypes is an array of bare numbers and isPrivate is
     * a bare number.
     */
    public static final String EVOBRMGetDeviceOrgParam = "{\"orgCode\":\"C98\",\"channelTypes\":[244],\"isPrivate\":25}";
    /**
     * categories holds numbers while deviceCodes holds strings. This differs from
     * ResourceTreeGetDevicesParam, whose categories holds strings.
     */
    public static final String EVOBRMGetDevicesParam = "{\"orgCode\":\"C235\",\"categories\":[81],\"deviceCodes\":[\"C207\"]}";
    /**
     * Single-key object with publicKey. Its content is identical to the next constant, so both
     * parse to equal objects.
     */
    public static final String EVOBRMGetMQConfigCertParam = "{\"publicKey\":\"X_X\"}";
    /**
     * Same content as the cert variant above; the two differ only in constant name.
     */
    public static final String EVOBRMGetMQConfigParam = "{\"publicKey\":\"X_X\"}";
    /*MQ Linkage*/
    public static final String EVOLINKAGEDeviceParam = "{\"deviceType\":\"80\",\"locale\":\"X_X\",\"userId\":\"212\",\"mac\":\"X_X\",\"deviceToken\":\"X_X\"}";
    /**
     * param wraps pushStatus as a JSON boolean, a monitors array whose items each carry an events
     * array, and a subsystem object with a numeric subsystemType.
     */
    public static final String EVOLINKAGESubscribeParam = "{\"param\":{\"pushStatus\":false,\"monitors\":[{\"monitorType\":\"236\",\"events\":[{\"category\":\"X_X\"}]}],\"subsystem\":{\"subsystemType\":122,\"name\":\"乔峰\",\"magic\":\"X_X\"}}}";
    /*BRMAlarm*/
    public static final String BRMAlarmHandleAlarmParam = "{\"clientType\":\"20\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"alarmCode\":\"C194\",\"handleUser\":\"X_X\",\"handleStatus\":\"X_X\",\"handleMessage\":\"life is like a box of chocolate, you will never know which one you wonna get\",\"mailReceivers\":[\"X_X\"],\"comment\":\"X_X\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"76\"}";
    /**
     * data nests searchInfo, pageInfo and orderInfo. alarmStatus, alarmType, alarmGrade and
     * handleStatus are string arrays even with one entry, and pageSize and pageNo are quoted.
     */
    public static final String BRMAlarmQueryFaceAlarmsParam = "{\"clientType\":\"213\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"searchInfo\":{\"alarmId\":\"255\",\"alarmCode\":\"C143\",\"orgCode\":\"C112\",\"deviceCode\":\"C33\",\"channelId\":\"11\",\"alarmStatus\":[\"X_X\"],\"alarmType\":[\"250\"],\"startAlarmDate\":\"2022-01-17 13:35:55\",\"endAlarmDate\":\"2022-01-20 03:05:55\",\"alarmGrade\":[\"X_X\"],\"handleUser\":\"X_X\",\"startHandleDate\":\"2022-01-16 23:22:55\",\"endHandleDate\":\"2022-01-19 06:07:55\",\"handleStatus\":[\"X_X\"]},\"pageInfo\":{\"pageSize\":\"62\",\"pageNo\":\"36\"},\"orderInfo\":{\"orderType\":\"119\",\"direction\":\"X_X\"}},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"138\"}";
    /**
     * Same keys and nesting as the face alarm query above, with only the values differing, so one
     * target class can parse both.
     */
    public static final String BRMAlarmQueryAlarmsParam = "{\"clientType\":\"43\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"searchInfo\":{\"alarmId\":\"193\",\"alarmCode\":\"C244\",\"orgCode\":\"C206\",\"deviceCode\":\"C6\",\"channelId\":\"206\",\"alarmStatus\":[\"X_X\"],\"alarmType\":[\"78\"],\"startAlarmDate\":\"2022-01-17 08:04:55\",\"endAlarmDate\":\"2022-01-20 04:29:55\",\"alarmGrade\":[\"X_X\"],\"handleUser\":\"X_X\",\"startHandleDate\":\"2022-01-16 13:11:55\",\"endHandleDate\":\"2022-01-19 16:00:55\",\"handleStatus\":[\"X_X\"]},\"pageInfo\":{\"pageSize\":\"200\",\"pageNo\":\"222\"},\"orderInfo\":{\"orderType\":\"7\",\"direction\":\"X_X\"}},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"228\"}";
    /**
     * data holds only optional and alarmCode, the same layout as SSRecordGetAlarmRecordsParam.
     */
    public static final String BRMAlarmGetAlarmFaceRecognitionInfoParam = "{\"clientType\":\"47\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"alarmCode\":\"C244\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"164\"}";
    /**
     * data carries locale next to optional in place of an alarm code; the envelope is unchanged.
     */
    public static final String BRMAlarmGetAlarmTypesParam = "{\"clientType\":\"173\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"locale\":\"X_X\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"129\"}";
    /**
     * Same data layout as the face recognition info request: optional and alarmCode.
     */
    public static final String BRMAlarmGetAlarmProceduresParam = "{\"clientType\":\"26\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"alarmCode\":\"C221\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"54\"}";

    /*BRMConfig*/
    public static final String BRMConfigGetFtpConfigsParam = "{\"clientType\":\"255\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"dataType\":\"62\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"96\"}";
    /**
     * data holds only optional, so a target class with more data fields leaves them at their
     * defaults after parsing.
     */
    public static final String BRMConfigGetEmapInfoParam = "{\"clientType\":\"219\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"85\"}";
    /*BRMDevice*/
    public static final String BRMDeviceGetMediaVKsParam = "{\"clientType\":\"20\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"deviceCode\":\"C103\",\"startDate\":\"2022-01-17 09:48:55\",\"endDate\":\"2022-01-18 18:07:55\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"31\"}";
    /**
     * data holds optional and deviceCode, without the startDate and endDate range of the media
     * request before it.
     */
    public static final String BRMDeviceGetCurrentMediaVKParam = "{\"clientType\":\"27\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"deviceCode\":\"C139\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"136\"}";
    /*BRMUser*/
    public static final String BRMUserGetUserDataParam = "{\"clientType\":\"150\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"fileName\":\"李白\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"41\"}";
    /**
     * data holds optional and resourceId, with resourceId quoted.
     */
    public static final String BRMUserGetRightUsersParam = "{\"clientType\":\"96\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"resourceId\":\"117\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"40\"}";
    /**
     * data holds optional and menuType, with menuType quoted.
     */
    public static final String BRMUserGetMenuRightsParam = "{\"clientType\":\"1\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"menuType\":\"183\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"102\"}";
    /*BRMVideoAnalyse*/
    public static final String BRMVideoAnalyseGetVehiclesParam = "{\"clientType\":\"77\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"locale\":\"X_X\",\"searchInfo\":{\"channelIds\":[\"232\"],\"startTime\":\"2022-01-14 23:57:55\",\"endTime\":\"2022-01-20 11:49:55\",\"plate\":[\"X_X\"],\"carType\":[\"23\"],\"carBrand\":[\"X_X\"],\"carColor\":[\"X_X\"],\"plateColor\":[\"X_X\"]},\"pageInfo\":{\"pageSize\":\"225\",\"pageNo\":\"81\"}},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"13\"}";
    /**
     * Compared with the vehicle search before it, searchInfo drops plate, carBrand and plateColor
     * and adds riderNum. riderNum is a single quoted value, not an array.
     */
    public static final String BRMVideoAnalyseGetNonVehiclesParam = "{\"clientType\":\"25\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"locale\":\"X_X\",\"searchInfo\":{\"channelIds\":[\"93\"],\"startTime\":\"2022-01-17 12:38:55\",\"endTime\":\"2022-01-19 05:17:55\",\"carType\":[\"197\"],\"carColor\":[\"X_X\"],\"riderNum\":\"115\"},\"pageInfo\":{\"pageSize\":\"76\",\"pageNo\":\"10\"}},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"152\"}";
    /**
     * searchInfo mixes single strings (gender, coat, trousers, hat, bag) with string arrays
     * (coatColor, trousersColor), so the target fields must follow that split.
     */
    public static final String BRMVideoAnalyseGetHumansParam = "{\"clientType\":\"19\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"locale\":\"X_X\",\"searchInfo\":{\"channelIds\":[\"193\"],\"startTime\":\"2022-01-14 15:20:55\",\"endTime\":\"2022-01-17 20:16:55\",\"gender\":\"X_X\",\"coat\":\"X_X\",\"coatColor\":[\"X_X\"],\"trousers\":\"X_X\",\"trousersColor\":[\"X_X\"],\"hat\":\"X_X\",\"bag\":\"X_X\"},\"pageInfo\":{\"pageSize\":\"66\",\"pageNo\":\"51\"}},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"41\"}";
    /*DMS Ptz*/
    public static final String DMSPtzSitPositionParam = "{\"clientType\":\"135\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"channelId\":\"154\",\"pointX\":\"X_X\",\"pointY\":\"X_X\",\"pointZ\":\"X_X\",\"extend\":\"X_X\",\"magicId\":\"115\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"104\"}";
    /**
     * data holds channel, operation and preset point fields plus a time range and magicId, all as
     * quoted strings.
     */
    public static final String DMSPtzOperatePresetPointParam = "{\"clientType\":\"24\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"channelId\":\"206\",\"operateType\":\"252\",\"presetPointCode\":\"C66\",\"presetPointName\":\"李寻欢\",\"startTime\":\"2022-01-16 02:32:55\",\"endTime\":\"2022-01-19 17:45:55\",\"magicId\":\"208\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"159\"}";
    /**
     * data carries command, direct, stepX and stepY as separate keys, unlike the camera request
     * below, which has a single step key.
     */
    public static final String DMSPtzOperateDirectParam = "{\"clientType\":\"90\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"channelId\":\"249\",\"command\":\"X_X\",\"direct\":\"X_X\",\"stepX\":\"X_X\",\"stepY\":\"X_X\",\"extend\":\"X_X\",\"magicId\":\"110\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"209\"}";
    /**
     * Adds operateType to the direction fields and uses one step key instead of stepX and stepY.
     */
    public static final String DMSPtzOperateCameraParam = "{\"clientType\":\"34\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"channelId\":\"137\",\"operateType\":\"132\",\"command\":\"X_X\",\"direct\":\"X_X\",\"step\":\"X_X\",\"extend\":\"X_X\",\"magicId\":\"44\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"153\"}";
    /**
     * Only channelId sits in data besides optional.
     */
    public static final String DMSPtzGetPresetPointsParam = "{\"clientType\":\"117\",\"method\":\"X_X\",\"data\":{\"optional\":\"X_X\",\"channelId\":\"2\"},\"clientMac\":\"X_X\",\"project\":\"X_X\",\"clientPushId\":\"215\"}";
    /*EVOECM*/
    public static final String EVOECMHandleAlarmParam = "{\"handleUser\":\"X_X\",\"handleMessage\":\"八百里分麾下炙，五十弦翻塞外声，沙场秋点兵\",\"handleDate\":\"2022-01-17 14:37:55\",\"dbType\":15,\"handleStat\":150,\"alarmCode\":\"C25\",\"alarmDate\":\"2022-01-17 14:37:55\"}";
    /**
     * Flat object. dbType, alarmType and alarmStat are bare numbers, sortType and alarmId are
     * quoted, and the four keys ending in List are arrays.
     */
    public static final String EVOECMQueryAlarmsCountParam = "{\"nodeCodeList\":[\"C48\"],\"handleUser\":\"X_X\",\"dbType\":184,\"sort\":\"X_X\",\"alarmCode\":\"C171\",\"orgCodeList\":[\"C66\"],\"alarmType\":220,\"handleStartDateString\":\"2022-01-17 14:37:55\",\"alarmEndDateString\":\"2022-01-17 14:37:55\",\"alarmGradeList\":[113],\"sortType\":\"151\",\"alarmStartDateString\":\"2022-01-17 14:37:55\",\"alarmId\":\"167\",\"handleEndDateString\":\"2022-01-17 14:37:55\",\"alarmStat\":173,\"handleStatList\":[169]}";
    /**
     * Same keys as the count query above, plus pageSize and pageNum as bare numbers.
     */
    public static final String EVOECMQueryAlarmsParam = "{\"nodeCodeList\":[\"C255\"],\"handleUser\":\"X_X\",\"pageSize\":159,\"dbType\":76,\"sort\":\"X_X\",\"alarmCode\":\"C56\",\"pageNum\":115,\"orgCodeList\":[\"C130\"],\"alarmType\":223,\"handleStartDateString\":\"2022-01-17 14:37:55\",\"alarmEndDateString\":\"2022-01-17 14:37:55\",\"alarmGradeList\":[85],\"sortType\":\"150\",\"alarmStartDateString\":\"2022-01-17 14:37:55\",\"alarmId\":\"85\",\"handleEndDateString\":\"2022-01-17 14:37:55\",\"alarmStat\":214,\"handleStatList\":[134]}";
    /**
     * searchMaxId is a fractional number, so its target field has to be floating-point or String.
     * Gson throws when reading a fraction into an int or long, and getMockData then returns null.
     */
    public static final String EVOECMAppQueryAlarmsParam = "{\"searchMaxId\":0.4627760095806914,\"nodeCodeList\":[\"C219\"],\"handleUser\":\"X_X\",\"pageSize\":126,\"dbType\":54,\"sort\":\"X_X\",\"pageNum\":244,\"orgCodeList\":[\"C208\"],\"alarmGrade\":[249],\"alarmType\":193,\"handleStartDateString\":\"2022-01-17 14:37:55\",\"alarmTypeList\":[56],\"alarmEndDateString\":\"2022-01-17 14:37:55\",\"sortType\":\"143\",\"alarmStartDateString\":\"2022-01-17 14:37:55\",\"handleEndDateString\":\"2022-01-17 14:37:55\",\"alarmStat\":47,\"handleStatList\":[158]}";
    /**
     * Nests param.monitors[].events[].authorities[]. In authorities, types is numeric while orgs
     * and nodeCodes are strings, and subscribeAll, domainSubscribe and eventType are bare numbers.
     */
    public static final String EVOECMSubscribMQInfoParam = "{\"param\":{\"monitors\":[{\"monitor\":\"X_X\",\"monitorType\":\"145\",\"events\":[{\"category\":\"X_X\",\"subscribeAll\":65,\"domainSubscribe\":31,\"eventType\":103,\"authorities\":[{\"types\":[220],\"orgs\":[\"X_X\"],\"nodeCodes\":[\"C82\"]}],\"grades\":[60]}]}],\"subsystem\":{\"subsystemType\":137,\"name\":\"贝塔\",\"magic\":\"X_X\"}}}";
    /*Evo Vims*/
    public static final String EVOVIMSControlDoorParam = "{\"deviceCode\":\"C171\"}";
    /*ResourceTree*/
    public static final String ResourceTreeGetDevicesParam = "{\"orgCode\":\"C34\",\"categories\":[\"X_X\"],\"deviceCodes\":[\"C32\"]}";
    /*DevicesManager*/
    public static final String DevicesManagerCollectionChannelsAddParam = "{\"data\":[{\"channelCode\":\"C161\",\"orgCode\":\"C155\",\"oldOrgCode\":\"C60\",\"deviceCode\":\"C221\",\"unitType\":95}]}";
    /**
     * Shaped as a result page: a numeric totalCount and a results array whose items carry hasData
     * as a JSON boolean, with sort and childNum as numbers.
     */
    public static final String DevicesManagerCollectionOrganizationsAddParam = "{\"totalCount\":223,\"results\":[{\"orgCode\":\"C90\",\"sort\":182,\"name\":\"天龙八部\",\"hasData\":false,\"parentOrgCode\":\"C89\",\"childNum\":58}]}";
    /*AUTH*/
    public static final String EVOAuthUpdateSessionParam = "{\"refresh_token\":\"X_X\",\"grant_type\":\"201\",\"client_secret\":\"X_X\",\"client_id\":\"191\"}";
    /**
     * Snake-case public_key sits beside camelCase loginName and loginPass, so a target class needs
     * field names or SerializedName annotations that match both styles.
     */
    public static final String EVOAuthModifyPWDParam = "{\"public_key\":\"X_X\",\"loginName\":\"杭州\",\"loginPass\":\"X_X\",\"id\":\"27\",\"oldLoginPass\":\"X_X\"}";
    /**
     * grant_type, client_secret and client_id are snake case, so camelCase Java fields would not
     * receive them under Gson's default naming.
     */
    public static final String EVOAuthLoginParam = "{\"public_key\":\"X_X\",\"password\":\"X_X\",\"grant_type\":\"47\",\"client_secret\":\"X_X\",\"client_id\":\"107\",\"username\":\"Lily\"}";
    /*Access*/
    public static final String ExpressloggetAccessControlLogParam = "{\"departmentId\":\"168\",\"eventType\":\"205\",\"personNum\":\"214\",\"keyWord\":\"李白\",\"queryType\":\"17\",\"personName\":\"乔峰\",\"cardNum\":\"155\",\"pagesize\":\"107\",\"page\":\"178\",\"subeventType\":\"32\",\"beginTime\":\"2022-01-17 14:37:56\",\"endTime\":\"2022-01-19 12:17:56\",\"channelIds\":[\"1\"]}";
    /**
     * Single-key object; floorNum is quoted.
     */
    public static final String ExpressaccessdoorcontrolElevatorParam = "{\"floorNum\":\"69\"}";
    /**
     * Carries channelId and status together, while the next two constants each carry only one of
     * them.
     */
    public static final String ExpressaccessdoorcontrolDoorParam = "{\"channelId\":\"232\",\"status\":\"X_X\"}";
    /**
     * channelId is an array here, unlike the single string in ExpressaccessdoorcontrolDoorParam,
     * so the two cannot share one target field type.
     */
    public static final String ExpressaccessdoorconfigGlobalControlDoorParam = "{\"channelId\":[\"198\"]}";
    /**
     * Only status, with no channel.
     */
    public static final String ExpressaccessdoorglobalControlDoorParam = "{\"status\":\"X_X\"}";
    /**
     * Paging uses lower-case pagesize and page as quoted strings, and personId is a string array.
     */
    public static final String ExpressaccesspersongetPersonPicListParam = "{\"pagesize\":\"155\",\"personId\":[\"95\"],\"page\":\"19\"}";
    /*JIP*/
    public static final String JIPTasknfcParam = "{\"code\":\"C62\",\"name\":\"Tom\"}";
    /**
     * pageSize and pageNum are bare numbers here, while stat and userId are strings.
     */
    public static final String JIPTaskPatrolTaskParam = "{\"stat\":\"X_X\",\"pageSize\":208,\"pageNum\":160,\"userId\":\"142\"}";
    /**
     * Same keys as JIPTasknfcParam plus a quoted id.
     */
    public static final String JIPTasknfcChangeParam = "{\"code\":\"C27\",\"name\":\"Lily\",\"id\":\"128\"}";
    /**
     * Two quoted keys, recordId and userId.
     */
    public static final String JIPTaskPatrolTaskDetailParam = "{\"recordId\":\"92\",\"userId\":\"151\"}";
    /**
     * code and userId, both quoted.
     */
    public static final String JIPTasknfcswinglParam = "{\"code\":\"C115\",\"userId\":\"179\"}";
    /*Evo Expressvtalk*/
    public static final String ExpressvtalkCallLoggetCallLogListParam = "{\"callEndTime\":\"2022-01-17 14:37:56\",\"callStartTime\":\"2022-01-17 14:37:56\",\"pagesize\":\"222\",\"page\":\"78\",\"deviceCodes\":[\"C51\"]}";
    /**
     * Two string arrays, userIds and deviceCodes.
     */
    public static final String ExpressvtalkCallLoggetCallNumbersParam = "{\"userIds\":[\"145\"],\"deviceCodes\":[\"C113\"]}";
    /**
     * Four quoted values. deviceType is quoted here as in EVOLINKAGEDeviceParam.
     */
    public static final String ExpressvtalkPhonesetUserDeviceTokenParam = "{\"deviceType\":\"202\",\"macAddress\":\"X_X\",\"locale\":\"X_X\",\"deviceToken\":\"X_X\"}";
    /**
     * Single key, subscribeStatus.
     */
    public static final String ExpressvtalkPhonesetUserSubscribeStatusParam = "{\"subscribeStatus\":\"X_X\"}";

    /**
     * T is inferred from the call site, and gsonClass may be any subtype of it. Passing
     * EVOBRMHeartbeatParam and a class with magicId and clientType fields yields an instance with
     * both fields set, or null.
     */
    public static <T> T getMockData(Class<? extends T> gsonClass, String jsonString) {
        // A new Gson with default settings is built on each call. Keys map to field names as
        // written, or to SerializedName annotations on the target class.
        Gson gson = new Gson();
        T mockData = null;
        try {
            // A JSON key with no matching field is skipped, and a field with no key keeps its
            // default value.
            mockData = gson.fromJson(jsonString, gsonClass);
        } catch (Exception e) {
            // Any exception, such as a JsonSyntaxException for a value that cannot convert to its
            // field's type, is printed and swallowed here.
            e.printStackTrace();
            mockData = null;
        }
        // Failure surfaces only as null, so callers must check the result before use.
        return mockData;
    }
}
