/*
 * Declares a contract of abstract operations and nothing else: there are no fields, default or
 * static methods, so a concrete class that implements it must define or inherit every method, each
 * overload included. Parameters and results are entity types from com.android.business and its
 * subpackages, collections, arrays, primitives and org.json's JSONObject. Most methods declare the
 * checked BusinessException, which forces each caller to catch or rethrow it, while the few
 * without a throws clause can fail only through unchecked exceptions. No call order or shared
 * state is fixed here; any such rules belong to the implementing class.
 */
package com.android.business.adapter;

import android.content.Context;
import com.android.business.AlarmStayNumberRuleInfo;
import com.android.business.callback.IMessageCallback;
import com.android.business.entity.ARSServerInfo;
import com.android.business.entity.AccessControlLogInfo;
import com.android.business.entity.AdverVersionInfo;
import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.AlarmPlanInfo;
import com.android.business.entity.AlarmSchemeDetail;
import com.android.business.entity.AlarmSchemeLinkInfo;
import com.android.business.entity.AlarmTypeGroupInfo;
import com.android.business.entity.AlarmVideoUrlInfo;
import com.android.business.entity.AppUpdateInfo;
import com.android.business.entity.AppVersionInfo;
import com.android.business.entity.BindDeviceInfo;
import com.android.business.entity.CallConnectInfo;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.ClientLoginInfo;
import com.android.business.entity.CommentInfo;
import com.android.business.entity.DeptGroupInfo;
import com.android.business.entity.DeptUserDetailedInfo;
import com.android.business.entity.DeptUserInfo;
import com.android.business.entity.DeptUserInfosCondition;
import com.android.business.entity.DeviceGatewayInfo;
import com.android.business.entity.DeviceHistoryInfo;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.FavChannelInfo;
import com.android.business.entity.FavOrgInfo;
import com.android.business.entity.FavShareUserInfo;
import com.android.business.entity.FtpServerInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.InviteVtCallInfo;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuItem;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.OnlineOfflineMessageInfo;
import com.android.business.entity.OrderInfo;
import com.android.business.entity.PltOrgUserInfo;
import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.entity.PowerInfo;
import com.android.business.entity.PowerStatisticsInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.entity.RecordInfo;
import com.android.business.entity.SDCardStatusInfo;
import com.android.business.entity.SchemeBaseInfo;
import com.android.business.entity.ShareInfo;
import com.android.business.entity.ShareStateInfo;
import com.android.business.entity.ShareVideoInfo;
import com.android.business.entity.SoundInfo;
import com.android.business.entity.StartVtCallInfo;
import com.android.business.entity.StartVtCallRespInfo;
import com.android.business.entity.SystemMessageInfo;
import com.android.business.entity.UpgradeInfo;
import com.android.business.entity.UserInfo;
import com.android.business.entity.UserRoleInfo;
import com.android.business.entity.VictoryKey;
import com.android.business.entity.VideoShareAddInfo;
import com.android.business.entity.VideoShareChannelInfo;
import com.android.business.entity.VideoShareDataInfo;
import com.android.business.entity.VideoShareInfo;
import com.android.business.entity.VideoShareUserInfo;
import com.android.business.entity.VideoTalkInfo;
import com.android.business.entity.VideoTalkLogInfo;
import com.android.business.entity.WifiInfo;
import com.android.business.entity.emap.EMapChannelPoint;
import com.android.business.entity.emap.EMapConfigInfo;
import com.android.business.entity.emap.EMapPoint;
import com.android.business.entity.emap.EMapQueryEntity;
import com.android.business.entity.emap.GratingMap;
import com.android.business.entity.facehouse.FacePersonInfo;
import com.android.business.entity.facehouse.FacePersonType;
import com.android.business.entity.facehouse.FaceRepositoryInfo;
import com.android.business.entity.facehouse.SnapFaceInfo;
import com.android.business.entity.fcs.RecordSearchInfo;
import com.android.business.entity.jip.JIPAlarmDealInfo;
import com.android.business.entity.jip.JIPAlarmDetailInfoCondition;
import com.android.business.entity.jip.JIPAlarmInfo;
import com.android.business.entity.jip.JIPAlarmInfoCondition;
import com.android.business.entity.jip.JIPClassDetailInfoCondition;
import com.android.business.entity.jip.JIPClassInfo;
import com.android.business.entity.jip.JIPClassInfoCondition;
import com.android.business.entity.jip.JIPClassMemoInfo;
import com.android.business.entity.jip.JIPNfcInfo;
import com.android.business.entity.jip.JIPUserInfo;
import com.android.business.entity.jip.LoginEntity;
import com.android.business.entity.passenger.PassengerFlowInfo;
import com.android.business.entity.passenger.PassengerRuleInfo;
import com.android.business.entity.vdoanalyse.HumanSearchInfo;
import com.android.business.entity.vdoanalyse.NonVehicleSearchInfo;
import com.android.business.entity.vdoanalyse.VAHumanInfo;
import com.android.business.entity.vdoanalyse.VANonVehicleInfo;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import com.android.business.exception.BusinessException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * What a video platform implementation offers: the calls that DataAdapterImpl hands on to the
 * implementation that createDataAdapter loads by class name.
 */
public interface DataAdapterInterface {

    /**
     * Every method in this interface is implicitly public and abstract, so none has a body here;
     * whether a result such as this one can be null or empty is decided only by the implementation
     * in use, and the signature gives callers no guarantee about it.
     */
    ARSServerInfo getARServerInfo(String udId) throws BusinessException;

    MenuRightInfo getMenuRightInfo() throws BusinessException;

    MenuRightInfo getUserGetMenuRights() throws BusinessException;

    void setWifiEnable(String deviceId, boolean enable) throws BusinessException;

    WifiInfo getConnectedWifi(String deviceId) throws BusinessException;

    /**
     * The declared result is ArrayList rather than List, so an implementation has to build an
     * ArrayList or a subclass of it, and a caller may use ArrayList-only methods such as
     * ensureCapacity or trimToSize on the returned value without a cast.
     */
    ArrayList<WifiInfo> getWifiList(String deviceId) throws BusinessException;

    /**
     * The lists parameter is typed as List, so the ArrayList returned by getWifiList above can be
     * passed in directly, as can any other List implementation; the String result's format is left
     * open by the interface.
     */
    String ConnectResultWifi(String deviceId, String status, List<WifiInfo> lists) throws BusinessException;

    int dealAlarm(AlarmConfirmInfo alarmConfirmInfo) throws BusinessException;

    /**
     * Login and the login method further down are separate methods, because Java names are
     * case-sensitive and their parameter lists differ: this one takes a single LoginEntity and
     * returns JIPUserInfo, the other takes six values and returns UserInfo.
     */
    JIPUserInfo Login(LoginEntity loginEntity) throws BusinessException;

    void unRegisterApp(LoginEntity loginEntity) throws BusinessException;

    /**
     * Overloaded with the next declaration: a call with one String binds here, and adding a
     * boolean argument binds to the two-parameter form, so a non-abstract implementer must define
     * both, even if one of them only forwards to the other.
     */
    boolean checkDevcieBind(String devcieSerial) throws BusinessException;

    boolean checkDevcieBind(String devcieSerial, boolean force) throws BusinessException;

    String uploadWfrPortalURL(String deviceSerial, List<String> picUrls, String sex) throws BusinessException;

    int updateWFRnouse(String deviceSerial, String status) throws BusinessException;

    String addFacePerson(String repositoryId, String typeId, FacePersonInfo facePersonInfo) throws BusinessException;

    String updateFacePerson(String repositoryId, String typeId, FacePersonInfo facePersonInfo) throws BusinessException;

    boolean deleteFacePerson(String repositoryId, String typeId, String driverSerial) throws BusinessException;

    List<FaceRepositoryInfo> queryFaceRepositories(String orgCode, String name, int auth, int license) throws BusinessException;

    List<FacePersonInfo> queryFacePersonsByPicture(String url, String threshold, String repositoryId, String orgCode, String count, String viewCount) throws BusinessException;

    List<FacePersonInfo> queryFaceRepositoryPersons(String repositoryId, String name, String auth, int offset, int count) throws BusinessException;

    /**
     * Nine of the ten parameters are Strings, count included, and only sexs is a List; since the
     * compiler cannot tell the String arguments apart, swapping any two of them still compiles, so
     * callers have to keep exactly this order.
     */
    List<FacePersonInfo> queryFacePersonsByFeature(String reposit, String name, List<String> sexs, String types, String genders, String ages, String glasses, String facees, String orgcode, String count) throws BusinessException;

    FacePersonInfo getFacePersonDetail(String driverSerial, String userSerial) throws BusinessException;

    List<FacePersonType> getFacePersonTypes(String name) throws BusinessException;

    List<SnapFaceInfo> querySnapFacePersonsByFeature(RecordSearchInfo searchInfo) throws BusinessException;

    List<SnapFaceInfo> querySnapFacePersonsByPicture(RecordSearchInfo searchInfo) throws BusinessException;

    /**
     * AlarmMessageInfo.FaceInfo is a type nested in AlarmMessageInfo; only the outer class is
     * imported, so the nested type is reached through it here, and callers that import the same
     * way must name it the same way.
     */
    AlarmMessageInfo.FaceInfo queryFaceAlarmDetailInfo(String alarmCode) throws BusinessException;

    AlarmMessageInfo getLastAlarmBySourceId(String sourceId) throws BusinessException;

    /**
     * init declares no checked exception, so an implementation can report failure only through an
     * unchecked exception; the same holds for each other method here without a throws clause, such
     * as setLogEnable, hasMenuRight, getPlatformType, modifyGratingMap, the queryGrating methods
     * and setMQEnable.
     */
    void init(Context context);

    void initServer(String ip, int port) throws BusinessException;

    /**
     * account, password, orgCode and module are four Strings in a row and smode and sdkType two
     * ints, so arguments passed in the wrong order still compile; the interface names no allowed
     * values for the two ints, leaving any range checks to the implementation.
     */
    UserInfo login(String account, String password, String orgCode, String module, int smode, int sdkType) throws BusinessException;

    boolean resetPassword(String account, String password, String validCode) throws BusinessException;

    boolean updatePassword(String account, String oldPassword, String newPassword) throws BusinessException;

    boolean updatePhone(String account, String phonenumber, String validCode) throws BusinessException;

    boolean getValidCode(String phoneNum) throws BusinessException;

    boolean verifyValidCode(String phoneNum, String validCode) throws BusinessException;

    boolean getNewsList() throws BusinessException;

    /**
     * DeviceWithChannelList is not imported, so Java resolves it within
     * com.android.business.adapter. getDeviceList has three overloads, chosen by arity: this one
     * with a List<String>, the one below with no arguments, and a six-argument form.
     */
    DeviceWithChannelList getDeviceList(List<String> upDateTags) throws BusinessException;

    DeviceWithChannelList getDeviceList() throws BusinessException;

    /**
     * Unlike the one-argument overload, the serial list here must be an ArrayList, so a List from
     * List.of or Arrays.asList has to be copied, for example into new ArrayList<>(list), before
     * the call; passing the wrong list type fails at compile time rather than at run time.
     */
    DeviceWithChannelList getDeviceList(ArrayList<String> deviceSerialLst, boolean requestFlushTree, String groupCode, int pageNum, int pageSize, String field) throws BusinessException;

    /**
     * queryDeviceList takes the same ArrayList and boolean as the first two parameters of the
     * six-argument getDeviceList, but it is a separate method with its own name, not a further
     * overload.
     */
    DeviceWithChannelList queryDeviceList(ArrayList<String> deviceSerialLst,boolean requestFlushTree) throws BusinessException;

    List<DoorPersonPiclInfo> getDoorPersonPicList(int count, int type, List<String> idcards) throws BusinessException;

    List<DoorPersonInfo> getDoorPeopleList(int count,int type) throws BusinessException;

    DoorPersonDetailInfo getDoorPeopleDetail(String idcardNo) throws BusinessException;

    boolean deleteDoorPeople(List<String> idcardNos) throws BusinessException;

    BindDeviceInfo addDevice(String deviceSerial, String checkCode, String ciphertext) throws BusinessException;

    void registerDevice(String deviceSerial, String userName, String password) throws BusinessException;

    List<DeptGroupInfo> getDeptInfos(String parentId) throws BusinessException;

    DeptGroupInfo getDeptDetailedInfo(String parentId) throws BusinessException;

    /**
     * Both condition parameters share the type DeptUserInfosCondition, and offset and count are
     * both ints, so swapping either pair compiles without error; only the declared order says
     * which is which.
     */
    List<DeptUserInfo> getDeptUserInfos(DeptUserInfosCondition orgIds, DeptUserInfosCondition userIds, int offset, int count) throws BusinessException;

    List<DeptUserDetailedInfo> getUserDetailedInfos(List<String> userIds) throws BusinessException;

    FtpServerInfo queryAlarmImageFtpInfo() throws BusinessException;

    UserInfo getUserInfo() throws BusinessException;

    List<MenuItem> getMenuAuths(String resultCode) throws BusinessException;

    /**
     * getShareUserList and getAuthorityUserList take the same two parameters yet differ in result
     * type: this one promises an ArrayList, the next only a List, so code that needs ArrayList
     * methods can use only this one's result without copying.
     */
    ArrayList<ShareInfo> getShareUserList(String indexCode, int shareType) throws BusinessException;

    List<ShareInfo> getAuthorityUserList(String indexCode, int shareType) throws BusinessException;

    void authorizeDevice(String indexCode, int shareType, List<ShareInfo> shareLst) throws BusinessException;

    void deleteSharedDevice(String indexCode, int shareType) throws BusinessException;

    /**
     * This and the next method overload shareDevice on the last parameter; a literal null there
     * fails to compile, because both ShareInfo and List<ShareInfo> accept it and neither is more
     * specific, so a caller must write a cast such as (ShareInfo) null.
     */
    void shareDevice(String indexCode, int shareType, ShareInfo share) throws BusinessException;

    void shareDevice(String indexCode, int shareType, List<ShareInfo> shareLst) throws BusinessException;

    List<DoorDepartmentInfo> getDoorDepartment(String level) throws BusinessException;

    void setLogEnable(boolean enable);

    /**
     * setSubscribe returns nothing and declares no checked exception, whereas
     * setSubscribeMessageState below also takes a single boolean but returns a boolean and may
     * throw BusinessException; they are distinct methods and each needs its own implementation.
     */
    void setSubscribe(boolean isSubscribe);

    boolean setSubscribeMessageState(boolean isSubscribe) throws BusinessException;

    List<AlarmVideoUrlInfo> getAlarmVideoUrl(long alarmMsgID) throws BusinessException;

    void setStep(int step) throws BusinessException;

    List<OrderInfo> getAllStorageOrder() throws BusinessException;

    OrderInfo getStorageOrder(String serialcode, String channelcode) throws BusinessException;

    boolean setStorageOrder(String serialcode, String indexCode, long orderType) throws BusinessException;

    /**
     * Times are passed here as Strings, while queryDoorAlarm and queryEVOAlarm further down take
     * them as longs; the interface fixes no text format, so callers must match whatever the
     * implementation in use expects.
     */
    List<AlarmMessageInfo> getAlarmMessages(String beginTime, String endTime, long offset, AlarmMessageInfo.ReadType readType, String userId, int limit) throws BusinessException;

    boolean markAlarmMessages(String beginTime, String endTime, List<Long> indexs, AlarmMessageInfo.ReadType markRead) throws BusinessException;

    boolean delAlarmMessages(String beginTime, String endTime, List<Long> indexs, AlarmMessageInfo.ReadType delete, String userId) throws BusinessException;

    int getUnreadAlarmMessageNumber() throws BusinessException;

    List<SystemMessageInfo> getSystemMessages(long offset, int count) throws BusinessException;

    void setAlarmEffect(int time, String serialno, String channelno) throws BusinessException;

    int getAlarmEffect(String serialno, String channelno) throws BusinessException;

    /**
     * confirmCode is the boxed Long, here and in the next two methods, so a caller may pass null
     * and a primitive long is auto-boxed; an implementation that unboxes a null value would throw
     * NullPointerException.
     */
    AlarmMessageInfo getAlarmProcedures(String beginTime, Long confirmCode) throws BusinessException;

    List<String> getAlarmLinkPictures(String beginTime, Long confirmCode) throws BusinessException;

    AlarmMessageInfo getAlarmDetailByCode(String beginTime, Long confirmCode) throws BusinessException;

    List<AlarmSchemeLinkInfo> getAllAlarmLinkRecord() throws BusinessException;

    /**
     * Thirteen parameters: two ints, then Strings, with the list dooridx between starttime and
     * endtime. Because ten of them share the type String, a misplaced argument still compiles, and
     * the order shown here is the only check.
     */
    List<AccessControlLogInfo> expressloggetAccessControlLog(int pageno, int pagesize, String starttime, List<String> dooridx, String endtime, String cardno, String orgcode, String keyword, String sortField, String desc, String field1, String field2, String field3) throws BusinessException;

    /**
     * Eight parameters, two ints followed by six Strings; the same ordering rule applies, and
     * unlike the access-control query there is no list parameter to break up the run of Strings.
     */
    List<VideoTalkLogInfo> expressloggetVideoTalkLog(int pageno, int pagesize, String starttime, String endtime, String caller, String callee, String keyword, String devtype) throws BusinessException;

    boolean feedback(String content) throws BusinessException;

    boolean registered(String registeredKey, String phone, String account, String password, String organizationId) throws BusinessException;

    String checkVtTalkUpdate() throws BusinessException;

    String vtTalkUserRegister(String userName, String password, String server) throws BusinessException;

    String getCallNumber() throws BusinessException;

    DeviceHistoryInfo getDeviceHistoryInfo(List<String> sourceIds, String startTime, String endTime, String jsonFilter) throws BusinessException;

    List<VideoTalkInfo> getCallLogList(String callerNo, String startTime, String endTime, String condition, List<String> codes) throws BusinessException;

    /**
     * hasMenuRight returns a primitive boolean and declares no checked exception, so a call yields
     * true or false or ends with an unchecked exception, with no null result to guard against.
     */
    boolean hasMenuRight(String funcCode);

    void saveUserNameAndPassWord(String name, String pwd) throws BusinessException;

    String getCacheUserName() throws BusinessException;

    boolean clearPswd() throws BusinessException;

    boolean isInitialPassword(String resultCode) throws BusinessException;

    String getServiceStatus() throws BusinessException;

    String getServerAddress(String serverType) throws BusinessException;

    boolean modifyPWD(String resultCode, String oldPwd, String newPwd, String memo) throws BusinessException;

    UserInfo oauthLogin(String csrfToken, String idpServerUrl, String openId, String openToken, String ip, String opMode) throws BusinessException;

    void delUserSession(String userId, String sessionId) throws BusinessException;

    List<ClientLoginInfo> getClientLoginInfo(int typKey) throws BusinessException;

    boolean setBreathingLight(String serialcode, String channelCode, int breathingLight) throws BusinessException;

    int getBreathingLight(String serialcode, String channelCode) throws BusinessException;

    void setFrameParameters(String deviceSerial, int channelNo, boolean isOpen) throws BusinessException;

    boolean getFrameParameters(String deviceSerial, int channelNo) throws BusinessException;

    List<String> getGloblalChannels() throws BusinessException;

    String getGloblalOpen() throws BusinessException;

    void setGlobalOpen(List<String> channelIds, String open) throws BusinessException;

    boolean delDevice(boolean realDevice, String deviceSerial) throws BusinessException;

    void addComment(String shareId, String userId, String content) throws BusinessException;

    List<CommentInfo> getComments(VideoShareInfo shareInfo, long offset, int limit) throws BusinessException;

    UpgradeInfo getUpgradeProgress(String deviceSerial) throws BusinessException;

    /**
     * AlarmSrcType, the enum nested at the end of this interface, declares no constants, so null
     * is the only value a caller can pass for errorType, and AlarmSrcType.values() returns an
     * empty array.
     */
    String getSourceIdByAlarmType(String sourceKey, int alarmType, int subAlarmType, int eventType, AlarmSrcType errorType) throws BusinessException;

    String getMapServerAddress();

    String getUserId(String resultCode) throws BusinessException;

    void registerAlarmMessageCallback(IMessageCallback messageCallback) throws BusinessException;

    void registerMessageCallback(IMessageCallback messageCallback) throws BusinessException;

    /**
     * schemeid, schemetype and schemestatus are ints separated only by the String schemename, and
     * startime and endtime are both Strings, so swapping two values of the same type compiles; the
     * meaning of the int result is set by the implementation.
     */
    int saveScheme(int schemeid, String schemename, int schemetype, int schemestatus, String startime, String endtime) throws BusinessException;

    List<SchemeBaseInfo> getSchemeList() throws BusinessException;

    AlarmSchemeDetail getSchemeDetail(int schemeId) throws BusinessException;

    int delScheme(int schemeId) throws BusinessException;

    void setSchemeEnable(String isEnableJson) throws BusinessException;

    String getUUIdByDevId(String devCode) throws BusinessException;

    boolean isExist(String eseeId) throws BusinessException;

    DeviceGatewayInfo getGatewayInfo(String str) throws BusinessException;

    boolean switchZBDevice(String gatewayCode, String deviceId, int switchType, String code) throws BusinessException;

    boolean subscribeZBDeviceDiscovery(String gatewayCode, String userCode) throws BusinessException;

    void unSubscribeZBDeviceDiscovery(String gatewayCode, String userCode) throws BusinessException;

    void stopSCS() throws BusinessException;

    void initAlarmTypesFromConfig(List<AlarmTypeGroupInfo> groupInfos);

    List<AlarmTypeGroupInfo> queryAlarmTypes(String deviceId) throws BusinessException;

    void setUserDeviceToken(String orgCode, String userCode, String deviceToken) throws BusinessException;

    List<OnlineOfflineMessageInfo> getOnlineOfflineMessages(long offset, int count, String key, String condition) throws BusinessException;

    boolean delOnlineOfflineMessages(List<Long> delnotifyIndexs, String key, String condition) throws BusinessException;

    List<UserInfo> getUsersTree() throws BusinessException;

    long saveShareVideoInfo(ShareVideoInfo info) throws BusinessException;

    List<ShareVideoInfo> getMineShareVideoInfo(ShareVideoInfo.ShareType type) throws BusinessException;

    List<ShareVideoInfo> getUserShareVideoInfo(UserInfo userInfo, ShareVideoInfo.ShareType type) throws BusinessException;

    void setShareVideo(long index, List<String> deletes) throws BusinessException;

    void cancelShareVideo(ShareVideoInfo share, List<String> delUsers) throws BusinessException;

    AppVersionInfo getAppVersionInfo() throws BusinessException;

    List<String> getVideoIds(String udidKey) throws BusinessException;

    void delShortVideo(String videoId) throws BusinessException;

    String getRealVideoPlayAddress(String id, String type, int errorCode, int RealType) throws BusinessException;

    /**
     * recoverSdcard and initSdcard below take the same two parameters but return different types:
     * a ChannelInfo.FormatSdcardResult, a type nested in ChannelInfo, here, and a primitive
     * boolean there.
     */
    ChannelInfo.FormatSdcardResult recoverSdcard(String deviceSerial, int channelNo) throws BusinessException;

    SDCardStatusInfo QuerySDCardStatus(String deviceSerial, int channelNo) throws BusinessException;

    boolean initSdcard(String deviceSerial, int channelNo) throws BusinessException;

    DeviceWithChannelList getDeviceListByChannelList(List<String> channelLst) throws BusinessException;

    boolean logout() throws BusinessException;

    void getSubSystemVersion(String devSerial) throws BusinessException;

    ShareStateInfo isShowedToVideoSquare(String deviceSerial, int channelNO) throws BusinessException;

    void setAlarmSubscribeStatus(String userIds, String userName, String channelIds, String params, String flag) throws BusinessException;

    boolean getAlarmSubscribeStatus(String userId) throws BusinessException;

    int connectSCS(String ip, String userName, int udp, String token) throws BusinessException;

    MapServerInfo getMapServerInfo(boolean map) throws BusinessException;

    int updatePrize(String prizeId, int prizeNum) throws BusinessException;

    void updateShareCover(String coverUrl, String md5, String talkingShowId) throws BusinessException;

    String updateUserIcon(byte[] iconData) throws BusinessException;

    String getAlarmModeConfig(String deviceCode, String channelCode, String flag) throws BusinessException;

    boolean setAlarmModeConfig(String deviceCode, String channelCode, String flag, String isEnable) throws BusinessException;

    List<AlarmPlanInfo> getAlarmPlanFromService(String deviceCode, String channelCode, String flag) throws BusinessException;

    boolean setAlarmPlanToService(List<String> channelCodes, String flag, List<AlarmPlanInfo> plans) throws BusinessException;

    AdverVersionInfo getAdverVersionInfo() throws BusinessException;

    AppUpdateInfo getVersion() throws BusinessException;

    PltOrgUserInfo getUserOrg() throws BusinessException;

    void dealClassInfo(JIPClassMemoInfo info) throws BusinessException;

    void dealAlarmInfo(JIPAlarmDealInfo info) throws BusinessException;

    JIPClassInfo getClassDetailInfo(JIPClassDetailInfoCondition info) throws BusinessException;

    List<JIPClassInfo> getClassInfos(JIPClassInfoCondition info, int sortType, int offset, String key) throws BusinessException;

    JIPAlarmInfo getAlarmDetailInfo(JIPAlarmDetailInfoCondition info) throws BusinessException;

    List<JIPAlarmInfo> getAlarmInfos(JIPAlarmInfoCondition info, int sortType, int offset) throws BusinessException;

    void getPlatform(UserInfo userinfo) throws BusinessException;

    int getPlatformType();

    int getSqliteConfig() throws BusinessException;

    void setCompressDeviceTreeXMLData(boolean isCompress) throws BusinessException;

    boolean deleteSingleChannel(String deviceCode, String channels) throws BusinessException;

    int sendAlarmToServer(String macAddr, int alarmType, int eventType, long utcTs, String exception) throws BusinessException;

    /**
     * method and timeout are plain ints with no unit or allowed values fixed here, and body is an
     * org.json JSONObject, which the Android platform provides; the content of the String result
     * is left to the implementation.
     */
    String sendGeneralJsonReq(String url, JSONObject body, int method, int timeout) throws BusinessException;

    List<EMapChannelPoint> queryClusterChannels(String clusterId) throws BusinessException;

    int queryChannelCounts(EMapQueryEntity emap) throws BusinessException;

    List<EMapPoint> queryRegionsPoints(EMapQueryEntity emap) throws BusinessException;

    EMapConfigInfo getEMapConfigInfo() throws BusinessException;

    void modifyGratingMap(int id, GratingMap bean);

    List<EMapPoint> queryGratingChannels(String mapId);

    List<GratingMap> queryGratingChildMaps(String mapId);

    List<GratingMap> queryGratingMaps(boolean refresh);

    void setHeartBeatScreen(boolean isHeart);

    /**
     * setDeviceToken and getDeviceToken further down declare no checked exception and work with a
     * single String, unlike setUserDeviceToken above, which also takes orgCode and userCode and
     * may throw BusinessException.
     */
    void setDeviceToken(String deviceToken);

    void setSubscribeMsg(int subscribeMsgType, boolean isSubscribe);

    Map<String, String> queryVtCallNumbersByCodes(List<String> codes, List<String> type) throws BusinessException;

    List<FavChannelInfo> loadFavChannels(String key) throws BusinessException;

    List<FavOrgInfo> loadFavOrgs() throws BusinessException;

    FavOrgInfo addFavOrg(String deviceCode, String orgName, int type) throws BusinessException;

    boolean renameFavOrg(FavOrgInfo info, String orgName) throws BusinessException;

    boolean addChannelsToFavOrg(String favOrgCode, List<ChannelInfo> channels) throws BusinessException;

    int getPowerPercent(String userCode, String deviceCode) throws BusinessException;

    boolean setBreathingLightByDahua3(String userCode, String deviceCode, int state) throws BusinessException;

    int getBreathingLightByDahua3(String userCode, String deviceCode) throws BusinessException;

    boolean addChannelPart(String userCode, String deviceCode, String partName, String partInfo, String beginTime, String endTime) throws BusinessException;

    void delChannelPart(String userCode, int pId, String deviceCode) throws BusinessException;

    void renameChannelPart(String userCode, int pId, String deviceCode, String name) throws BusinessException;

    String getChannelPartStatus(String deviceCode, int pId) throws BusinessException;

    boolean setOnceChannelPartPlan(String userCode, int pId, String deviceCode, String plan) throws BusinessException;

    ChannelInfo searchPartChannel(String channelCode, String deviceCode) throws BusinessException;

    boolean batchDeleteFavData(List<FavOrgInfo> favOrgs, List<FavChannelInfo> channelInfos) throws BusinessException;

    boolean shareFavData(List<String> shareIds, List<String> servicePackIds, List<FavChannelInfo> favChannelInfos) throws BusinessException;

    List<FavShareUserInfo> getFavShareUsers() throws BusinessException;

    void changeNFCTag(String tagId, String orgCode, String tagInfo) throws BusinessException;

    void patrolNFCTag(String tagId, String userId) throws BusinessException;

    VideoShareInfo getVideoShareDetail(VideoShareInfo shareInfo, int offset, int count, String key) throws BusinessException;

    /**
     * videoTypes and conditions are plain arrays, not varargs, so a caller must build them
     * explicitly, for example new VideoShareInfo.VideoType[] { ... }; categoryType is a single
     * value between them.
     */
    List<VideoShareInfo> getVideoShareInfos(int offset, int count, VideoShareInfo.VideoType[] videoTypes, VideoShareInfo.CategoryType categoryType, VideoShareInfo.QueryCondition[] conditions) throws BusinessException;

    Map<String, String> addVideoShare(VideoShareInfo shareInfo, long sTime, long eTime, String shareUserName, String cover) throws BusinessException;

    /**
     * Overloaded with the next method by parameter type: a VideoShareInfo argument or null binds
     * here and returns nothing, while a numeric argument binds to the long form, an int being
     * widened to long, and returns a String.
     */
    void getVideoShowUrl(VideoShareInfo shareInfo) throws BusinessException;

    String getVideoShowUrl(long shareId) throws BusinessException;

    List<VideoShareAddInfo> accessVideoShareAdd(List<VideoShareUserInfo> users, List<VideoShareChannelInfo> channels, int shareType, String beginTime, String endTime) throws BusinessException;

    void accessVideoShareCancel(int shareId) throws BusinessException;

    List<VideoShareDataInfo> accessVideoShareList(int pageNum, int pageSize, String keyword, int shareType, int status, String beginTime, String endTime) throws BusinessException;

    /**
     * sdkClassName is a plain String, so the compiler cannot check that it names an existing
     * class; a mistake in it can show up only when the call runs, as a BusinessException or an
     * unchecked exception from the implementation.
     */
    void createDataAdapter(String sdkClassName) throws BusinessException;

    List<PowerInfo> getMonthPowerConsumption(int month, List<String> deviceSerials) throws BusinessException;

    PowerStatisticsInfo getPowerConsumption(List<String> deviceSerials) throws BusinessException;

    List<EMapPoint> getHistoryGisinfo(String id, String type, String status, int resetType);

    /**
     * This getter and the setter below exchange a whole Map from String keys to lists of
     * EMapChannelPoint and, like getHistoryGisinfo above, declare no checked exception.
     */
    Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap();

    void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> map);

    EMapChannelPoint queryEMapChannel(String eseeId) throws BusinessException;

    String getDeviceToken();

    List<DoorQueryAlarmInfo> queryDoorAlarm(String name, List<String> doorCodes, List<String> doorHandler, long start, long end, int page, int pageSize) throws BusinessException;

    boolean handleDoorAlarm(String alarmCode, String handler, int handleState, String memo, List<String> pictures) throws BusinessException;

    /**
     * Thirteen parameters mixing lists, ints and longs: handleState is a single int and
     * handleStates a List<Integer>, so a caller supplies both; beginTime and endTime are adjacent
     * longs and lastId is a third long, so swapped times still compile.
     */
    List<AlarmMessageInfo> queryEVOAlarm(List<String> sourceCodes, List<String> orgCodes, List<Integer> alarmTypes, String keyword, long beginTime, long endTime, List<Integer> alarmGrades, int handleState, List<Integer> handleStates, int sortType, int pageNum, int pageSize, long lastId) throws BusinessException;

    String getTalkPlayAddress(String accountId, int type) throws BusinessException;

    List<RecordInfo> queryAlarmRecord(String channelId) throws BusinessException;

    boolean checkDeviceOnline(String deviceCode) throws BusinessException;

    int queryChannelStatus(String channelId, int type) throws BusinessException;

    boolean callElevator(String deviceCode) throws BusinessException;

    int setRecvAudioCallBack(long l) throws BusinessException;

    boolean setName(String eseeId, String channelId, String name, String phone) throws BusinessException;

    StartVtCallRespInfo startVtCall(StartVtCallInfo startVtCallInfo) throws BusinessException;

    CallConnectInfo inviteVtCall(InviteVtCallInfo inviteVtCallInfo) throws BusinessException;

    /**
     * channelId, callId, dialogId and tid are four ints in a row before the long handle, and
     * byeVtCall and cancelVtCall below follow the same pattern, so the compiler cannot catch a
     * swapped int; the argument order is the only guard.
     */
    int stopVtCall(String telphoneNumber, int channelId, int callId, int dialogId, int tid, long handle) throws BusinessException;

    int byeVtCall(String telphoneNumber, int callId, int dialogId, long handle) throws BusinessException;

    int cancelVtCall(String telphoneNumber, int channelId, int millsNumber, int syncNumber, int sync2) throws BusinessException;

    List<UserRoleInfo> queryUserRole() throws BusinessException;

    String setBackgroundImg(String url, int channelId, byte[] type) throws BusinessException;

    GroupInfo queryGroupInfo(String code) throws BusinessException;

    /**
     * queryGroup is overloaded by arity: one String argument binds here, and adding an int binds
     * to the two-parameter form below; queryGroupInfo above is a separate method returning a
     * single GroupInfo rather than a list.
     */
    List<GroupInfo> queryGroup(String orgId) throws BusinessException;

    List<GroupInfo> queryGroup(String orgId, int type) throws BusinessException;

    /**
     * queryRecord has four overloads. This one and the RecordResource form further down both take
     * six arguments, so the compiler separates them by parameter type: String and long in the
     * second and third places here, RecordResource and RecordEventType there.
     */
    ArrayList<RecordInfo> queryRecord(String deviceCode, String serversCode, long beginTime, long endTime, int alarmtype, int sortFlag) throws BusinessException;

    /**
     * This eight-argument overload and queryCloudRecord below both return ArrayList and end with
     * an event type, offset and count; the two RecordResource overloads further down return only
     * List.
     */
    ArrayList<RecordInfo> queryRecord(String channelId, String deviceCode, String serversCode, long beginTime, long endTime, RecordInfo.RecordEventType eventType, int offset, int count) throws BusinessException;

    ArrayList<RecordInfo> queryCloudRecord(String deviceSerial, String channelId, long beginTime, long endTime, RecordInfo.RecordEventType eventType, int offset, int count) throws BusinessException;

    /**
     * Returns a boolean array for a span of days given as two ints; the interface does not tie the
     * array's length to fromDay and toDay, so indexing it without checking its length can throw
     * ArrayIndexOutOfBoundsException.
     */
    boolean[] queryCloudRecordMask(String deviceSerial, String channelId, int fromDay, int toDay) throws BusinessException;

    String queryRecordDate(String deviceCode, RecordInfo.RecordResource resource, RecordInfo.RecordEventType eventType, long time, int sortFlag) throws BusinessException;

    List<RecordInfo> queryRecord(String deviceCode, RecordInfo.RecordResource resource, RecordInfo.RecordEventType recordEventType, long beginTime, long endTime, RecordInfo.StreamType streamType) throws BusinessException;

    List<RecordInfo> queryRecord(String deviceCode, RecordInfo.RecordResource resource, RecordInfo.RecordEventType recordEventType, long beginTime, long endTime, RecordInfo.StreamType streamType, int sortFlag) throws BusinessException;

    /**
     * getRecordPlayAddress has two overloads told apart by arity: this five-argument form with a
     * String time and two long bounds, and a three-argument form further down with String, String
     * and int.
     */
    String getRecordPlayAddress(String id, String time, long beginTime, long endTime, int streamType) throws BusinessException;

    boolean[] queryRecordMask(String deviceCode, String serversCode, int fromDay, int toDay) throws BusinessException;

    VictoryKey getCurrentMediaVK(String channelId) throws BusinessException;

    List<VictoryKey> getMediaVKs(String channelId, long beginTime, long endTime) throws BusinessException;

    long getDPSDKEntityHandle() throws BusinessException;

    boolean setDoorCmd(String deviceCode, int estate, long beginTime, long endTime) throws BusinessException;

    void setMQEnable(boolean isMq);

    PassengerFlowInfo getCountsDataByChannels(String beginTime, String endTime, List<String> codes) throws BusinessException;

    PassengerFlowInfo getCountsDataByRule(String beginTime, String endTime, int ruleId) throws BusinessException;

    List<PassengerRuleInfo> getRuleList(int pageNum, int pageSize, String keyword) throws BusinessException;

    String getRecordPlayAddress(String deviceCode, String serversCode, int streamType) throws BusinessException;

    void initEnvironmentInfo(EnvironmentInfo environmentInfo) throws BusinessException;

    int rejectVtCall(String telephone, int inviteNob, int callId, int callIds) throws BusinessException;

    List<PassengerRuleInfo> queryAlarmRules() throws BusinessException;

    AlarmStayNumberRuleInfo queryAlarmStayNumberRuleInfo(String ruleId) throws BusinessException;

    PassengerRuleInfo queryAlarmRuleDetailById(int ruleId) throws BusinessException;

    int operatePTZ(ChannelInfo.PtzOperation operation, String accountId, int channelId, boolean type) throws BusinessException;

    boolean controlPTZ(ChannelInfo.PtzOperation operation, int cmd, int hasWindow, int point, String code) throws BusinessException;

    List<PtzPrePointInfo> queryPtzPrePoints(String accountId) throws BusinessException;

    int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation, String absoluteValue, int relativeValue, String startTime, String endTime) throws BusinessException;

    /**
     * operateSitPosition and the next method, operateSitPostion, differ by one letter, so they are
     * separate methods, not overloads; each needs its own implementation, and the first takes six
     * ints between two Strings while the second takes only Strings.
     */
    void operateSitPosition(String deviceCode, int columnId, int rowId, int configId, int startTime, int endTime, int sleepTime, String memberIcon) throws BusinessException;

    void operateSitPostion(String deviceCode, String code, String pageSize, String pageNum, String keyword) throws BusinessException;

    void setUserSubscribeStatus(String status) throws BusinessException;

    String getUserSubscribeStatus() throws BusinessException;

    void uploadNFCTag(String tagId, String alarmType) throws BusinessException;

    JIPNfcInfo getNFCDetail(String tagId) throws BusinessException;

    List<SoundInfo> getDeviceVolume(String deviceCode, String channelCode) throws BusinessException;

    /**
     * volumes is a raw Map, so any Map can be passed whatever its key and value types, and the
     * implementation sees its entries only as Object unless it casts them.
     */
    boolean setDeviceVolume(String deviceCode, String channelCode, Map volumes) throws BusinessException;

    List<VAHumanInfo> queryVdoAysHumanList(int pageIndex, int pageSize, HumanSearchInfo info) throws BusinessException;

    List<VAVehicleInfo> queryVdoAysVehicleList(int pageIndex, int pageSize, VehicleSearchInfo info) throws BusinessException;

    List<String> getUsersByResourceId(String nodeCode) throws BusinessException;

    List<VANonVehicleInfo> queryVdoAysNonVehicleList(int pageIndex, int pageSize, NonVehicleSearchInfo info) throws BusinessException;

    /**
     * The serial list here is typed as List, unlike the ArrayList required by the six-argument
     * getDeviceList, so any List implementation is accepted.
     */
    DeviceWithChannelList queryGroupDevices(String groupCode,List<String> deviceSerialLst) throws BusinessException;

    /**
     * PageNum and pageSize are adjacent ints, so swapped values compile unnoticed; this method and
     * queryGroupDevices both return DeviceWithChannelList, like getDeviceList.
     */
    DeviceWithChannelList queryGroupWithDeviceEx(String groupCode, int PageNum, int pageSize,String field) throws BusinessException;

    List<PltmDictionaryInfo> queryDictionary(String orgCode, String codes) throws BusinessException;

    /**
     * dUrl and type are both Strings, so swapping them compiles; with a void result, the call
     * itself reports failure only through an exception.
     */
    void upgrade(String dUrl, String type) throws BusinessException;
    /** Where an alarm comes from, for looking up its source. */
    enum AlarmSrcType {
    }
}
