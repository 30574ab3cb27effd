/*
 * Combines many per-feature adapter singletons behind one DataAdapterInterface implementation.
 * Most methods pass their arguments straight to one adapter and return its result. The rest return
 * a fixed value (null, false, 0, an empty array or the input) without any request. Setup has an
 * order: the private constructor starts AppBootstrap and fetches each adapter once, then
 * initEnvironmentInfo stores the environment and passes it on to TokenManager, the heartbeat
 * singleton and some adapters. initServer and login both read that stored environment afterwards.
 * initServer also builds three IMobileApi proxies that the public getters return, and login links
 * the message layer and the group adapter to the user who signed in.
 */
package com.android.business.adapter;

import android.content.Context;

import com.android.business.AlarmStayNumberRuleInfo;
import com.android.business.adapter.alarmexp.AlarmDataAdapterImpl;
import com.android.business.adapter.alarmexp.AlarmDataAdapterInterface;
import com.android.business.adapter.dictionary.DictionaryQueryImpl;
import com.android.business.adapter.dictionary.DictionaryQueryInterface;
import com.android.business.adapter.doorexp.DoorAdapterInterface;
import com.android.business.adapter.doorexp.DoorDataAdapterImpl;
import com.android.business.adapter.faceexp.FaceDataAdaperImpl;
import com.android.business.adapter.faceexp.FaceDataAdapterInterface;
import com.android.business.adapter.favoriteexp.FavQueryAdapterImpl;
import com.android.business.adapter.favoriteexp.FavQueryAdapterInterface;
import com.android.business.adapter.groupexp.GroupDataAdapterImp;
import com.android.business.adapter.groupexp.GroupDataAdapterInterface;
import com.android.business.adapter.jipexp.JIPDataAdapterImpl;
import com.android.business.adapter.jipexp.JIPDataAdapterInterface;
import com.android.business.adapter.mapexp.MapDataAdapterImp;
import com.android.business.adapter.mapexp.MapDataAdapterInterface;
import com.android.business.adapter.messageexp.MessageAdapter;
import com.android.business.adapter.ptzexp.PtzAdapterImpl;
import com.android.business.adapter.ptzexp.PtzAdapterInterface;
import com.android.business.adapter.pushexp.PushAdapterImp;
import com.android.business.adapter.pushexp.PushAdapterInterface;
import com.android.business.adapter.recordexp.RecordAdapterImpl;
import com.android.business.adapter.recordexp.RecordAdapterInterface;
import com.android.business.adapter.userexp.HeartBeatImp;
import com.android.business.adapter.userexp.UserAdapterImp;
import com.android.business.adapter.userexp.UserAdapterInterface;
import com.android.business.adapter.vaexp.VdoAnlysDataAdapterImpl;
import com.android.business.adapter.vaexp.VdoAnlysDataAdapterInterface;
import com.android.business.adapter.videotalkexp.VideoTalkAdapterImpl;
import com.android.business.adapter.videotalkexp.VideoTalkAdapterInterface;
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
import com.talberel.autonet.dataadapterdaerwen.IMobileApi;
import com.brivitro.families.ztofamilies.AppBootstrap;
import com.brivitro.families.ztofamilies.TokenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Only one instance is reachable through getInstance. Which adapter serves a call is fixed by the
 * field named in each method body; the facade method name often differs from the adapter method it
 * calls.
 */
public class DataAdapterDaErWenImpl implements DataAdapterInterface{

    private static final String TAG = "DataAdapterDaErWenImpl";
    /**
     * This is the value queryAlarmImageFtpInfo returns. It starts as null, and no method in this
     * class assigns it.
     */
    private FtpServerInfo ftpServerInfo = null;
    /**
     * Only initEnvironmentInfo sets this field. initServer reads its HTTPS flag and login reads
     * its client type and passes it to MessageAdapter; both dereference it, so either one throws
     * NullPointerException if it runs while the field is still null.
     */
    private EnvironmentInfo mEnvInfo = null;

    /**
     * Each adapter reference is filled once in the constructor from that adapter's getInstance.
     * Only map can be replaced later, through setMapAdapterImpl; the others keep the object
     * fetched at construction for the life of this instance.
     */
    private UserAdapterInterface user;
    private GroupDataAdapterInterface group;
    private PtzAdapterInterface ptz;
    private RecordAdapterInterface record;
    private DoorAdapterInterface door;
    private AlarmDataAdapterInterface alarm;
    private MapDataAdapterInterface map;
    private VdoAnlysDataAdapterInterface vdoAnlyse;
    private DictionaryQueryInterface dictionaryQueryInterface;
    private FaceDataAdapterInterface face;
    private FavQueryAdapterInterface favQueryAdapterInterface;
    private VideoTalkAdapterInterface videoTalkAdapterInterface;
    private PushAdapterInterface pushAdapterInterface;
    private JIPDataAdapterInterface jipDataAdapterInterface;

    /**
     * Defaults to true. login is the only reader: when this is true and the login returns a user,
     * MessageAdapter gets the environment and ids. A change made by setMQEnable only affects
     * logins that happen after it.
     */
    private boolean mqEnable = true;
    /**
     * login passes this flag to MessageAdapter.setSubscribeAlarm, but only when mqEnable is true.
     * setSubscribe changes it for the next login. setSubscribeMessageState applies a value to
     * MessageAdapter at once and leaves this field as it is.
     */
    private boolean mSubscribe = true;

    /**
     * initServer builds this proxy from TokenManager.retrofit(). It stays null until initServer
     * runs, and each later initServer call replaces it.
     */
    private IMobileApi iMobileApi; // 原始请求
    /**
     * initServer builds this proxy from TokenManager.retrofitTimeout(). Like the other two
     * proxies, it is null before initServer and is rebuilt on every initServer call.
     */
    private IMobileApi iMobileApiTimeout; // 更改连接超时配置的请求
    /**
     * initServer builds this proxy from TokenManager.retrofitCompress(). It is null until
     * initServer has run at least once.
     */
    private IMobileApi iMobileApiCompress; // 返回支持压缩的请求

    /**
     * Reading Instance.instance makes the JVM initialize the holder class on first use. That runs
     * the private constructor once. The JVM serializes class initialization, so concurrent first
     * callers get the same object.
     */
    public static DataAdapterDaErWenImpl getInstance() {
        return Instance.instance;
    }

    @Override
    public JIPUserInfo Login(LoginEntity entity) throws BusinessException {
        // This capital-L Login is separate from login further down. It sends a LoginEntity only to
        // the JIP adapter and does not read mEnvInfo, set up MessageAdapter or give user functions
        // to the group adapter.
        return jipDataAdapterInterface.Login(entity);
    }

    @Override
    public boolean addChannelsToFavOrg(String s, List<ChannelInfo> list) throws BusinessException {
        // Passes the favorites org id and the channel list in the same order to the adapter's
        // addChannelListToFav. No checks are made here, so an empty list is passed on as it is.
        return favQueryAdapterInterface.addChannelListToFav(s, list);
    }

    @Override
    public String addFacePerson(String s, String s1, FacePersonInfo facePersonInfo) throws BusinessException {
        return face.addFacePerson(s, s1, facePersonInfo);
    }

    @Override
    public FavOrgInfo addFavOrg(String s, String s1, int i) throws BusinessException {
        // Passes the two strings and the int unchanged to createFavOrg and returns the FavOrgInfo
        // that the adapter builds.
        return favQueryAdapterInterface.createFavOrg(s, s1, i);
    }

    @Override
    public boolean batchDeleteFavData(List<FavOrgInfo> list, List<FavChannelInfo> list1) throws BusinessException {
        // Orgs and channels are deleted in one adapter call, delFavOrgsChls, with both lists
        // passed together, so a caller can delete only orgs or only channels by passing an empty
        // list for the other.
        return favQueryAdapterInterface.delFavOrgsChls(list, list1);
    }

    @Override
    public boolean callElevator(String s) throws BusinessException {
        return door.callElevator(s);
    }

    @Override
    public void changeNFCTag(String appUserId, String code, String type) throws BusinessException {
        // The three strings go to the JIP adapter in the same order. The method returns nothing,
        // so a failure reaches the caller only as a BusinessException.
        jipDataAdapterInterface.changeNFCTag(appUserId, code, type);
    }

    @Override
    public boolean clearPswd() throws BusinessException {
        return jipDataAdapterInterface.clearPswd();
    }

    @Override
    public int dealAlarm(AlarmConfirmInfo alarmConfirmInfo) throws BusinessException {
        // Returns the int result of the alarm adapter's dealAlarm unchanged. Its meaning is set by
        // that adapter, not by this class.
        return alarm.dealAlarm(alarmConfirmInfo);
    }

    @Override
    public void dealAlarmInfo(JIPAlarmDealInfo alarmDealInfo) throws BusinessException {
        jipDataAdapterInterface.dealAlarmInfo(alarmDealInfo);
    }

    @Override
    public void dealClassInfo(JIPClassMemoInfo classMemoInfo) throws BusinessException {
        jipDataAdapterInterface.dealClassInfo(classMemoInfo);
    }

    @Override
    public boolean deleteDoorPeople(List<String> list) throws BusinessException {
        return door.deleteDoorPeople(list);
    }

    @Override
    public boolean deleteFacePerson(String s, String s1, String s2) throws BusinessException {
        return face.deleteFacePerson(s, s1, s2);
    }

    @Override
    public boolean deleteSingleChannel(String s, String s1) throws BusinessException {
        return favQueryAdapterInterface.delSingleChannel(s, s1);
    }

    @Override
    public List<AccessControlLogInfo> expressloggetAccessControlLog(int i, int i1, String s, List<String> list, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9) throws BusinessException {
        // All thirteen arguments pass through in declaration order. This class sets no defaults
        // and makes no checks, so their meaning and allowed values are decided entirely by the
        // door adapter's expressloggetAccessControlLog.
        return door.expressloggetAccessControlLog(i, i1, s, list, s1, s2, s3, s4, s5, s6, s7, s8, s9);
    }

    @Override
    public AlarmMessageInfo getAlarmDetailByCode(String s, Long l) throws BusinessException {
        // This calls alarm.getAlarmProcedures, the same call that getAlarmProcedures below makes,
        // so the two facade methods return the same result for equal arguments.
        return alarm.getAlarmProcedures(s, l);
    }

    @Override
    public JIPAlarmInfo getAlarmDetailInfo(JIPAlarmDetailInfoCondition alarmDetailInfoCondition) throws BusinessException {
        return jipDataAdapterInterface.getAlarmDetailInfo(alarmDetailInfoCondition);
    }

    @Override
    public List<JIPAlarmInfo> getAlarmInfos(JIPAlarmInfoCondition alarmInfoCondition, int startIndex, int showSize) throws BusinessException {
        // Paging values startIndex and showSize reach the JIP adapter exactly as given; no range
        // check is made here.
        return jipDataAdapterInterface.getAlarmInfos(alarmInfoCondition, startIndex, showSize);
    }

    @Override
    public List<String> getAlarmLinkPictures(String s, Long l) throws BusinessException {
        return alarm.getAlarmLinkPictures(s, l);
    }

    @Override
    public AlarmMessageInfo getAlarmProcedures(String s, Long l) throws BusinessException {
        return alarm.getAlarmProcedures(s, l);
    }

    @Override
    public boolean getAlarmSubscribeStatus(String s) throws BusinessException {
        // Subscription status is read through the push adapter. setAlarmSubscribeStatus writes it
        // through the same adapter.
        return pushAdapterInterface.getAlarmSubscribeStatus(s);
    }

    @Override
    public List<AlarmSchemeLinkInfo> getAllAlarmLinkRecord() throws BusinessException {
        return alarm.getAllAlarmLinkRecord();
    }

    @Override
    public Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap() {
        // Returns the cached channel-point map of whichever map adapter is current, so after
        // setMapAdapterImpl the result comes from the replacement adapter. It declares no
        // BusinessException.
        return map.getCacheChannelPointsMap();
    }

    @Override
    public String getCacheUserName() throws BusinessException {
        return jipDataAdapterInterface.getCacheUserName();
    }

    @Override
    public List<VideoTalkInfo> getCallLogList(String s, String s1, String s2, String s3, List<String> list) throws BusinessException {
        // Passes the four strings and the list to the video talk adapter in order. This is one of
        // the few methods that use videoTalkAdapterInterface.
        return videoTalkAdapterInterface.getCallLogList(s, s1, s2, s3, list);
    }

    @Override
    public String getCallNumber() throws BusinessException {
        // The call number comes from the user adapter, not the video talk adapter.
        return user.getCallNumber();
    }

    @Override
    public JIPClassInfo getClassDetailInfo(JIPClassDetailInfoCondition classDetailInfoCondition) throws BusinessException {
        return jipDataAdapterInterface.getClassDetailInfo(classDetailInfoCondition);
    }

    @Override
    public List<JIPClassInfo> getClassInfos(JIPClassInfoCondition classInfoCondition, int startIndex, int showSize, String rank) throws BusinessException {
        // The rank string is passed through as given, alongside the condition object and the
        // paging values.
        return jipDataAdapterInterface.getClassInfos(classInfoCondition, startIndex, showSize, rank);
    }

    @Override
    public VictoryKey getCurrentMediaVK(String s) throws BusinessException {
        return group.getCurrentMediaVK(s);
    }

    @Override
    public DeviceWithChannelList getDeviceList(List<String> list) throws BusinessException {
        // This List overload goes to the group adapter. The no-argument getDeviceList further down
        // makes no request.
        return group.getDeviceList(list);
    }

    @Override
    public DeviceWithChannelList getDeviceListByChannelList(List<String> list) throws BusinessException {
        return group.getDeviceListByChannelList(list);
    }

    @Override
    public String getDeviceToken() {
        // Declares no BusinessException. setDeviceToken writes to the same push adapter that this
        // method reads from.
        return pushAdapterInterface.getDeviceToken();
    }

    @Override
    public List<DoorDepartmentInfo> getDoorDepartment(String s) throws BusinessException {
        return door.getDoorDepartment(s);
    }

    @Override
    public DoorPersonDetailInfo getDoorPeopleDetail(String s) throws BusinessException {
        return door.getDoorPeopleDetail(s);
    }

    @Override
    public List<DoorPersonInfo> getDoorPeopleList(int i, int i1) throws BusinessException {
        // The two ints go to the door adapter unchanged; any paging meaning is decided there.
        return door.getDoorPeopleList(i, i1);
    }

    @Override
    public List<DoorPersonPiclInfo> getDoorPersonPicList(int i, int i1, List<String> list) throws BusinessException {
        return door.getDoorPersonPicList(i, i1, list);
    }

    @Override
    public EMapConfigInfo getEMapConfigInfo() throws BusinessException {
        // The facade name getEMapConfigInfo maps to the adapter method queryMapConfig.
        return map.queryMapConfig();
    }

    @Override
    public FacePersonInfo getFacePersonDetail(String s, String s1) throws BusinessException {
        return face.getFacePersonDetail(s, s1);
    }

    @Override
    public List<FacePersonType> getFacePersonTypes(String s) throws BusinessException {
        return face.getFacePersonTypes(s);
    }

    @Override
    public List<FavShareUserInfo> getFavShareUsers() throws BusinessException {
        return favQueryAdapterInterface.getFavShareUsers();
    }

    @Override
    public List<String> getGloblalChannels() throws BusinessException {
        return door.getGloblalChannels();
    }

    @Override
    public String getGloblalOpen() throws BusinessException {
        // Returns the door adapter's string unchanged. setGlobalOpen writes this setting through
        // the same door adapter.
        return door.getGloblalOpen();
    }

    @Override
    public AlarmMessageInfo getLastAlarmBySourceId(String s) throws BusinessException {
        return alarm.getLastAlarmBySourceId(s);
    }

    @Override
    public String getMapServerAddress() {
        return map.getMapServerAddress();
    }

    @Override
    public MapServerInfo getMapServerInfo(boolean b) throws BusinessException {
        // Map server info comes from the user adapter, not the map adapter, and the boolean is
        // passed through untouched.
        return user.getMapServerInfo(b);
    }

    @Override
    public List<VictoryKey> getMediaVKs(String s, long l, long l1) throws BusinessException {
        // Channel id and the two long bounds are forwarded in order. Nothing here checks that the
        // first bound is below the second.
        return group.getMediaVKs(s, l, l1);
    }

    @Override
    public MenuRightInfo getMenuRightInfo() throws BusinessException {
        return jipDataAdapterInterface.getMenuRightInfo();
    }

    @Override
    public JIPNfcInfo getNFCDetail(String s) throws BusinessException {
        return jipDataAdapterInterface.getNFCDetail(s);
    }

    @Override
    public void getPlatform(UserInfo userInfo) throws BusinessException {
        // The return type is void. Any platform data reaches the caller only through what the user
        // adapter does with the UserInfo it receives.
        user.getPlatform(userInfo);
    }

    @Override
    public String getServiceStatus() throws BusinessException {
        return videoTalkAdapterInterface.getServiceStatus();
    }

    @Override
    public int getSqliteConfig() throws BusinessException {
        return user.getSqliteConfig();
    }

    @Override
    public void getSubSystemVersion(String name) throws BusinessException {
        // The return type is void, so the version lookup has no result here; only a thrown
        // BusinessException reports a failure.
        user.getSubSystemVersion(name);
    }

    @Override
    public MenuRightInfo getUserGetMenuRights() throws BusinessException {
        return user.getUserGetMenuRights();
    }

    @Override
    public String getUserId(String name) throws BusinessException {
        return jipDataAdapterInterface.getUserId(name);
    }

    @Override
    public String getUserSubscribeStatus() throws BusinessException {
        return user.getUserSubscribeStatus();
    }

    @Override
    public List<String> getUsersByResourceId(String resourceId) throws BusinessException {
        return user.getUsersByResourceId(resourceId);
    }

    @Override
    public AppUpdateInfo getVersion() throws BusinessException {
        return user.getVersion();
    }

    @Override
    public List<String> getVideoIds(String channelId) throws BusinessException {
        return door.getVideoIds(channelId);
    }

    @Override
    public boolean handleDoorAlarm(String type, String code, int status, String word, List<String> list) throws BusinessException {
        return door.handleDoorAlarm(type, code, status, word, list);
    }

    @Override
    public boolean hasMenuRight(String menuName) {
        // Menu rights are checked through the user adapter. No BusinessException is declared, so
        // the caller gets a plain boolean.
        return user.hasMenuRight(menuName);
    }

    @Override
    public void init(Context context) {
        // Only the JIP adapter receives the Context. This class passes no Context to the other
        // adapters.
        jipDataAdapterInterface.init(context);
    }

    @Override
    public void initEnvironmentInfo(EnvironmentInfo environmentInfo) throws BusinessException {
        // The environment is stored first because initServer and login read mEnvInfo later; if
        // this method never runs, those calls fail on the null field.
        mEnvInfo = environmentInfo;

        // The port becomes a String by concatenation because setServer takes it as text; for
        // example, port 8443 becomes "8443". The HTTPS flag comes from the same environment
        // object.
        TokenManager.instance().setServer(environmentInfo.getServerIp(),
                "" + environmentInfo.getServerPort(), environmentInfo.isHttps());
        // Client type, MAC, push id and project go to TokenManager before any adapter receives the
        // environment.
        TokenManager.instance().setClientInfo(environmentInfo.getClientType(), environmentInfo.getClientMac(),
                environmentInfo.getClientPushId(), environmentInfo.getProject());

        // The same EnvironmentInfo object goes next to the heartbeat singleton and then to the
        // user, alarm and push adapters. This method does not pass it to group, door, face or the
        // other adapters.
        HeartBeatImp.getInstance().initEnvironmentInfo(environmentInfo);
        user.initEnvironmentInfo(environmentInfo);
        alarm.initEnvironmentInfo(environmentInfo);
        pushAdapterInterface.initEnvironmentInfo(environmentInfo);
    }

    @Override
    public void initServer(String serverIp, int port) throws BusinessException {
        // The web port goes to the user adapter first. Then TokenManager is pointed at the new
        // address.
        user.setWebPort(port);
        // The HTTPS flag comes from mEnvInfo, so initEnvironmentInfo must run first; otherwise
        // this line throws NullPointerException. The port is turned into text the same way as in
        // initEnvironmentInfo; for example, 80 gives "80".
        TokenManager.instance().setServer(serverIp, "" + port, mEnvInfo.isHttps());
        // The proxies are created after setServer, each from a different TokenManager Retrofit
        // instance. Every call to this method replaces all three fields, and the getters return
        // the new proxies from then on.
        iMobileApi = TokenManager.instance().retrofit().create(IMobileApi.class);
        iMobileApiCompress = TokenManager.instance().retrofitCompress().create(IMobileApi.class);
        iMobileApiTimeout = TokenManager.instance().retrofitTimeout().create(IMobileApi.class);
    }

    @Override
    public boolean isInitialPassword(String userName) throws BusinessException {
        return user.isInitialPassword(userName);
    }

    @Override
    public List<FavChannelInfo> loadFavChannels(String favOrgId) throws BusinessException {
        // Channels for the given favorites org id come from getFavOrgChildChannelsDepth.
        return favQueryAdapterInterface.getFavOrgChildChannelsDepth(favOrgId);
    }

    @Override
    public List<FavOrgInfo> loadFavOrgs() throws BusinessException {
        // No parent id is given; the adapter's getChildOrgList decides which orgs are returned.
        return favQueryAdapterInterface.getChildOrgList();
    }

    @Override
    public UserInfo login(String username, String passParter, String clientVersion, String uuid, int clientDevice, int osType) throws BusinessException {
        // userInfo stays null only when user.login returns null. A thrown BusinessException leaves
        // the method before any of the later steps run.
        UserInfo userInfo = null;
        // The client name comes from the stored environment's client type, not from a parameter.
        // initEnvironmentInfo must have run, or mEnvInfo is null and this line throws.
        String clientName = mEnvInfo.getClientType();

        try {
            // clientVersion and clientDevice are not passed on. Only username, password, uuid, the
            // environment's client type and osType reach the user adapter, in the order that
            // adapter's login takes them.
            userInfo = user.login(username, passParter, uuid, clientName, osType);
        } catch(BusinessException businessException) {
            throw businessException;
        }

        // The message setup needs both mqEnable set and a non-null user. The environment, magic id
        // and user id go to MessageAdapter before mSubscribe is applied with setSubscribeAlarm.
        if(mqEnable && userInfo!=null) {
            MessageAdapter.getInstance().setEvnPara(mEnvInfo,userInfo.getMagicId(),userInfo.userId);
            MessageAdapter.getInstance().setSubscribeAlarm(mSubscribe);
        }

        try {
            // The user's functions are fetched after login and handed to the group adapter. A
            // BusinessException here is only printed, so login still returns the user, and
            // group.setUserFunction is not called in that case.
            List<String> userFunction = user.getUserFunction();
            group.setUserFunction(userFunction);
        } catch (BusinessException e) {
            e.printStackTrace();
        }

        // This can be null when user.login returned null. In that case the message setup was
        // skipped, but the function fetch and its hand-off to the group adapter still ran.
        return userInfo;
    }

    @Override
    public boolean logout() throws BusinessException {
        // Only the user adapter is told about the logout. This method leaves MessageAdapter, the
        // stored environment and the three proxies as they are.
        return user.logout();
    }

    @Override
    public void modifyGratingMap(int i, GratingMap gratingMap) {
        map.modifyGratingMap(i, gratingMap);
    }

    @Override
    public boolean modifyPWD(String username, String oldPass, String newPass, String clientVersion) throws BusinessException {
        // clientVersion is passed through here, unlike in login, where the clientVersion argument
        // is dropped.
        return user.modifyPWD(username, oldPass, newPass, clientVersion);
    }

    @Override
    public int operatePTZ(ChannelInfo.PtzOperation operation, String s, int i, boolean b) throws BusinessException {
        // The facade receives (operation, s, i, b) but calls ptz.operatePTZ(operation, i, s, b),
        // so the String and int arguments swap places. Anyone changing either signature must keep
        // this mapping.
        return ptz.operatePTZ(operation, i, s, b);
    }

    @Override
    public int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation ptzPrePointOperation, String s, int i, String s1, String s2) throws BusinessException {
        // Unlike operatePTZ, this call keeps the facade's argument order when calling the PTZ
        // adapter.
        return ptz.operatePtzPrePoint(ptzPrePointOperation, s, i, s1, s2);
    }

    @Override
    public void operateSitPostion(String s, String s1, String s2, String s3, String s4) throws BusinessException {
        // This String-only spelling, operateSitPostion, goes to the PTZ adapter. The int-based
        // operateSitPosition further down does nothing.
        ptz.operateSitPostion(s, s1, s2, s3, s4);
    }

    @Override
    public void patrolNFCTag(String userId, String userName) throws BusinessException {
        jipDataAdapterInterface.patrolNFCTag(userId, userName);
    }


    @Override
    public FtpServerInfo queryAlarmImageFtpInfo() throws BusinessException {
        // Returns the ftpServerInfo field directly, with no request and no adapter involved.
        return ftpServerInfo;
    }

    @Override
    public List<RecordInfo> queryAlarmRecord(String channelId) throws BusinessException {
        // Goes to the record adapter's QueryAlarmRecord, whose name starts with a capital Q, with
        // the channel id alone.
        return record.QueryAlarmRecord(channelId);
    }

    @Override
    public List<AlarmTypeGroupInfo> queryAlarmTypes(String s) throws BusinessException {
        return alarm.queryAlarmTypes(s);
    }

    @Override
    public int queryChannelCounts(EMapQueryEntity eMapQueryEntity) throws BusinessException {
        return map.queryChannelCounts(eMapQueryEntity);
    }

    @Override
    public List<EMapChannelPoint> queryClusterChannels(String s) throws BusinessException {
        return map.queryClusterChannels(s);
    }

    @Override
    public List<PltmDictionaryInfo> queryDictionary(String dType, String dCode) throws BusinessException {
        // Dictionary lookups go to queryExpressDictionary, with type and code in the same order.
        return dictionaryQueryInterface.queryExpressDictionary(dType, dCode);
    }

    @Override
    public List<DoorQueryAlarmInfo> queryDoorAlarm(String doorType, List<String> sourceIds, List<String> ruleIds, long startTime, long endTime, int startIndex, int showSize) throws BusinessException {
        // Times and paging pass through unchanged. No range check is made here, so a startTime
        // later than endTime or a showSize of zero reaches the door adapter as given.
        return door.queryDoorAlarm(doorType, sourceIds, ruleIds, startTime, endTime, startIndex, showSize);
    }

    @Override
    public EMapChannelPoint queryEMapChannel(String s) throws BusinessException {
        return map.queryEMapChannel(s);
    }

    @Override
    public List<AlarmMessageInfo> queryEVOAlarm(List<String> srcCode, List<String> ruleCodes, List<Integer> status, String eventType,
                                                long startTime, long endTime, List<Integer> ruleType, int sort, List<Integer> confirmUserIds,
                                                int alarmClassCode, int size, int pageNo, long currentTime) throws BusinessException {
        // All thirteen filter, sort and paging arguments are passed in order. currentTime is
        // passed as the caller supplied it; this method does not read the clock.
        return alarm.queryEVOAlarm(srcCode, ruleCodes, status, eventType, startTime, endTime, ruleType, sort, confirmUserIds, alarmClassCode, size, pageNo, currentTime);
    }

    @Override
    public AlarmMessageInfo.FaceInfo queryFaceAlarmDetailInfo(String s) throws BusinessException {
        return alarm.queryFaceAlarmDetailInfo(s);
    }

    @Override
    public List<FacePersonInfo> queryFacePersonsByFeature(String s, String s1, List<String> list, String s2, String s3, String s4, String s5, String s6, String s7, String s8) throws BusinessException {
        return face.queryFacePersonsByFeature(s, s1, list, s2, s3, s4, s5, s6, s7, s8);
    }

    @Override
    public List<FacePersonInfo> queryFacePersonsByPicture(String s, String s1, String s2, String s3, String s4, String s5) throws BusinessException {
        return face.queryFacePersonsByPicture(s, s1, s2, s3, s4, s5);
    }

    @Override
    public List<FaceRepositoryInfo> queryFaceRepositories(String s, String s1, int i, int i1) throws BusinessException {
        return face.queryFaceRepositories(s, s1, i, i1);
    }

    @Override
    public List<FacePersonInfo> queryFaceRepositoryPersons(String s, String s1, String s2, int i, int i1) throws BusinessException {
        return face.queryFaceRepositoryPersons(s, s1, s2, i, i1);
    }

    @Override
    public List<EMapPoint> queryGratingChannels(String s) {
        // Grating-map queries declare no BusinessException and go to the current map adapter. That
        // adapter can change after setMapAdapterImpl.
        return map.queryGratingChannels(s);
    }


    @Override
    public List<GratingMap> queryGratingChildMaps(String s) {
        return map.queryGratingChildMaps(s);
    }

    @Override
    public List<GratingMap> queryGratingMaps(boolean b) {
        return map.queryGratingMaps(b);
    }

    @Override
    public List<GroupInfo> queryGroup(String fatherId) throws BusinessException {
        // This one-argument queryGroup calls queryGroupTree with the parent id only. The
        // two-argument overload at the end of the class calls the adapter's two-argument
        // queryGroupTree.
        return group.queryGroupTree(fatherId);
    }

    @Override
    public GroupInfo queryGroupInfo(String groupUuid) throws BusinessException {
        return group.queryGroupInfo(groupUuid);
    }

    @Override
    public List<PtzPrePointInfo> queryPtzPrePoints(String channelId) throws BusinessException {
        return ptz.queryPtzPrePoints(channelId);
    }

    @Override
    public List<RecordInfo> queryRecord(String channelId, RecordInfo.RecordResource recordResource, RecordInfo.RecordEventType recordEvenType, long beginTime, long endTime, RecordInfo.StreamType streamType) throws BusinessException {
        // This six-argument queryRecord is the overload that reaches the record adapter. The other
        // queryRecord overloads further down return null without a request.
        return record.queryRecord(channelId, recordResource, recordEvenType, beginTime, endTime, streamType);
    }

    @Override
    public String queryRecordDate(String channelId, RecordInfo.RecordResource recordResource, RecordInfo.RecordEventType recordEvenType, long beginTime, int months) throws BusinessException {
        // The months argument is dropped. Only channel, resource, event type and beginTime reach
        // QueryRecordDate, so changing months has no effect on the result from this class.
        return record.QueryRecordDate(channelId, recordResource, recordEvenType, beginTime);
    }

    @Override
    public List<EMapPoint> queryRegionsPoints(EMapQueryEntity eMapQueryEntity) throws BusinessException {
        return map.queryRegionsPoints(eMapQueryEntity);
    }

    @Override
    public List<SnapFaceInfo> querySnapFacePersonsByFeature(RecordSearchInfo recordSearchInfo) throws BusinessException {
        return face.querySnapFacePersonsByFeature(recordSearchInfo);
    }

    @Override
    public List<SnapFaceInfo> querySnapFacePersonsByPicture(RecordSearchInfo recordSearchInfo) throws BusinessException {
        return face.querySnapFacePersonsByPicture(recordSearchInfo);
    }

    @Override
    public List<VAHumanInfo> queryVdoAysHumanList(int i, int i1, HumanSearchInfo humanSearchInfo) throws BusinessException {
        // The video-analysis methods map their query names to the adapter's search...CaptureList
        // names. The two leading ints and the search object pass through unchanged.
        return vdoAnlyse.searchVAHumanCaptureList(i, i1, humanSearchInfo);
    }

    @Override
    public List<VANonVehicleInfo> queryVdoAysNonVehicleList(int i, int i1, NonVehicleSearchInfo nonVehicleSearchInfo) throws BusinessException {
        return vdoAnlyse.searchNonVehicleCaptureList(i, i1, nonVehicleSearchInfo);
    }

    @Override
    public List<VAVehicleInfo> queryVdoAysVehicleList(int i, int i1, VehicleSearchInfo vehicleSearchInfo) throws BusinessException {
        return vdoAnlyse.searchVehicleCaptureList(i, i1, vehicleSearchInfo);
    }

    @Override
    public void registerDevice(String userName, String clientName, String sdk) throws BusinessException {
        // Device registration goes to the push adapter with the three strings in the same order.
        pushAdapterInterface.registerDevice(userName, clientName, sdk);
    }

    @Override
    public void registerMessageCallback(IMessageCallback iMessageCallback) throws BusinessException {
        // The same callback object is given to both MessageAdapter and the user adapter. Calling
        // this method again replaces it in both places.
        MessageAdapter.getInstance().setMessageCallback(iMessageCallback);
        user.setCallback(iMessageCallback);
    }

    @Override
    public boolean renameFavOrg(FavOrgInfo favOrgInfo, String newName) throws BusinessException {
        return favQueryAdapterInterface.renameFavOrg(favOrgInfo,newName);
    }

    @Override
    public void saveUserNameAndPassWord(String username, String passWord) throws BusinessException {
        jipDataAdapterInterface.saveUserNameAndPassWord(username,passWord);
    }

    @Override
    public void setAlarmSubscribeStatus(String userId, String status, String userName, String systemMenu, String sdk) throws BusinessException {
        // All five strings go to the push adapter in order; nothing is stored in this class.
        pushAdapterInterface.setAlarmSubscribeStatus(userId,status,userName,systemMenu,sdk);
    }

    @Override
    public void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> map) {
        // The parameter named map hides the field, so this.map is needed to reach the adapter.
        // Without the qualifier the call would target the java.util.Map argument and fail to
        // compile.
        this.map.setChannelPointsMapOutSide(map);
    }

    @Override
    public void setCompressDeviceTreeXMLData(boolean b) throws BusinessException {
        // The facade name setCompressDeviceTreeXMLData maps to the group adapter's setCompress.
        group.setCompress(b);
    }

    @Override
    public void setDeviceToken(String token) {
        pushAdapterInterface.setDeviceToken(token);
    }

    @Override
    public boolean setDoorCmd(String s, int i, long l, long l1) throws BusinessException {
        return door.setDoorCmd(s, i, l, l1);
    }

    @Override
    public void setGlobalOpen(List<String> list, String globalOpen) throws BusinessException {
        // The list and the string go to the door adapter. getGloblalOpen and getGloblalChannels
        // read the results back through the same door adapter.
        door.setGlobalOpen(list, globalOpen);
    }

    @Override
    public void setHeartBeatScreen(boolean b) {
        // The screen state goes straight to the heartbeat singleton; no field here changes.
        HeartBeatImp.getInstance().setScreenOn(b);
    }

    @Override
    public void setMQEnable(boolean b) {
        // The value is only stored. login is its only reader, so it takes effect at the next
        // login.
        this.mqEnable = b;
    }

    public void setMapAdapterImpl(MapDataAdapterInterface map) {
        // This method is not in the interface. It replaces the map adapter chosen in the
        // constructor, and every map-related method after it uses the new object; passing null
        // makes those methods throw NullPointerException.
        this.map = map;
    }

    @Override
    public void setSubscribe(boolean b) {
        // Only login reads this flag, so a change applies at the next login.
        mSubscribe = b;
    }

    @Override
    public boolean setSubscribeMessageState(boolean b) throws BusinessException {
        // Applies the flag to MessageAdapter at once and returns true on every call. It does not
        // check the outcome or update mSubscribe, so a later login applies mSubscribe again.
        MessageAdapter.getInstance().setSubscribeAlarm(b);
        return true;
    }


    @Override
    public void setUserDeviceToken(String userId, String devToken, String devIOSToken) throws BusinessException {
        // Both device tokens and the user id go to the user adapter; the push adapter's own token
        // from setDeviceToken is not involved.
        user.setUserDeviceToken(userId,devToken,devIOSToken);
    }

    @Override
    public void setUserSubscribeStatus(String status) throws BusinessException {
        user.setUserSubscribeStatus(status);
    }

    @Override
    public boolean shareFavData(List<String> list, List<String> list1, List<FavChannelInfo> list2) throws BusinessException {
        // The three lists pass unchanged to shareFavs; empty lists are passed on rather than
        // rejected.
        return favQueryAdapterInterface.shareFavs(list, list1, list2);
    }

    @Override
    public void unRegisterApp(LoginEntity entity) throws BusinessException {
        // Unregistering uses the same LoginEntity type as Login and goes only to the JIP adapter.
        jipDataAdapterInterface.unRegisterApp(entity);
    }

    @Override
    public String updateFacePerson(String s, String s1, FacePersonInfo facePersonInfo) throws BusinessException {
        return face.updateFacePerson(s,s1,facePersonInfo);
    }

    @Override
    public void uploadNFCTag(String code, String type) throws BusinessException {
        jipDataAdapterInterface.uploadNFCTag(code, type);
    }

    @Override
    public List<GroupInfo> queryGroup(String groupUuid, int operationCode) throws BusinessException {
        // This two-argument overload passes operationCode on to the adapter's two-argument
        // queryGroupTree.
        return group.queryGroupTree(groupUuid,operationCode);
    }


    /**
     * Holder for the single instance. The JVM initializes it only when getInstance first reads
     * instance, so the constructor's AppBootstrap.start and adapter lookups run then, not when the
     * outer class is loaded.
     */
    public static class Instance {

        public static DataAdapterDaErWenImpl instance = new DataAdapterDaErWenImpl();
    }

    private DataAdapterDaErWenImpl(){

        // AppBootstrap.start runs before any adapter singleton is fetched.
        AppBootstrap.start();

        // Each adapter reference is assigned once here. Apart from map through setMapAdapterImpl,
        // no method reassigns them later.
        user = UserAdapterImp.getInstance();
        group = GroupDataAdapterImp.getInstance();
        ptz = PtzAdapterImpl.getInstance();
        record = RecordAdapterImpl.getInstance();
        door = DoorDataAdapterImpl.getInstance();
        alarm = AlarmDataAdapterImpl.getInstance();
        map = MapDataAdapterImp.getInstance();
        vdoAnlyse = VdoAnlysDataAdapterImpl.getInstance();
        dictionaryQueryInterface = DictionaryQueryImpl.getInstance();
        face = FaceDataAdaperImpl.getInstance();
        favQueryAdapterInterface = FavQueryAdapterImpl.getInstance();
        videoTalkAdapterInterface = VideoTalkAdapterImpl.getInstance();
        pushAdapterInterface = PushAdapterImp.getInstance();
        jipDataAdapterInterface = JIPDataAdapterImpl.getInstance();
    }
    /**
     * 获取iMobileApi
     */
    public IMobileApi getiMobileApi() {
        // Returns null until initServer has built the proxy; after each initServer call it returns
        // the newest one.
        return iMobileApi;
    }

    /**
     * 获取iMobileApiCompress
     */
    public IMobileApi getiMobileApiCompress() {
        // Returns null before initServer, and the proxy from the latest initServer call after it.
        return iMobileApiCompress;
    }

    /**
     * 获取iMobileApiTimeout
     */
    public IMobileApi getiMobileApiTimeout() {
        // Returns null before initServer, and the proxy from the latest initServer call after it.
        return iMobileApiTimeout;
    }


    /**
     * The flag is accepted and ignored; this method changes no state.
     */
    @Override
    public void setLogEnable(boolean isLogEnable) {

    }

    /**
     * The step value is ignored, and no exception is raised.
     */
    @Override
    public void setStep(int step) throws BusinessException {

    }

    @Override
    public String sendGeneralJsonReq(String urlMethod, JSONObject reqObj, int reqType, int reqCmd) throws BusinessException {
        // Sends nothing and returns null, so callers of this generic JSON request must handle a
        // null response text.
        return null;
    }

    @Override
    public void registerAlarmMessageCallback(IMessageCallback callback) throws BusinessException {

    }

    /**
     * Returns the constant 2 on every call; it reads no field and works before any initialization.
     */
    @Override
    public int getPlatformType() {
        return 2;
    }

    @Override
    public void getVideoShowUrl(VideoShareInfo videoShareInfo) throws BusinessException {

    }

    @Override
    public boolean isExist(String uuid) throws BusinessException {
        // Returns false for any uuid, with no lookup.
        return false;
    }

    @Override
    public void createDataAdapter(String uuid) throws BusinessException {

    }

    @Override
    public void stopSCS() throws BusinessException {

    }

    @Override
    public long getDPSDKEntityHandle() throws BusinessException {
        return 0;
    }

    @Override
    public int connectSCS(String apnsStr, String cds_ip, int nCDSPort, String deviceUuid) throws BusinessException {
        return 0;
    }

    @Override
    public int setRecvAudioCallBack(long handle) throws BusinessException {
        return 0;
    }

    @Override
    public void setSubscribeMsg(int type, boolean sub) {

    }

    @Override
    public DeviceWithChannelList queryDeviceList(ArrayList<String> params,boolean filter) throws BusinessException {
        // Returns null without a request; callers must check for null before using the device
        // list.
        return null;
    }

    @Override
    public DeviceWithChannelList getDeviceList() throws BusinessException {
        // This no-argument overload returns null. getDeviceList(List) above is the one that calls
        // the group adapter, so the overload a caller picks decides whether any request is made.
        return null;
    }

    @Override
    public boolean checkDeviceOnline(String uuid) throws BusinessException {
        return false;
    }

    @Override
    public boolean checkDevcieBind(String deviceUuid) throws BusinessException {
        // This one-argument checkDevcieBind and the two-argument overload below both return false
        // without a lookup.
        return false;
    }

    @Override
    public String getSourceIdByAlarmType(String deviceId, int mType, int cType, int pType, DataAdapterInterface.AlarmSrcType from) throws BusinessException{
        return null;
    }

    @Override
    public DeviceWithChannelList queryGroupDevices(String userId,
                                                   List<String> queryArgs) throws BusinessException {
        return null;
    }

    @Override
    public DeviceWithChannelList queryGroupWithDeviceEx(String userId, int pageSize, int pageNo, String keyword) throws BusinessException {
        return null;
    }

    @Override
    public boolean checkDevcieBind(final String deviceUuid,final boolean isNeedPwd) throws BusinessException {

        return false;
    }

    @Override
    public BindDeviceInfo addDevice(String deviceUuid, String username, String password) throws BusinessException {
        return null;
    }

    @Override
    public boolean delDevice(final boolean isDelDevice,final String deviceUuid) throws BusinessException {
        return false;
    }

    @Override
    public ARSServerInfo getARServerInfo(String deviceUuid) throws BusinessException {

        return null;
    }

    @Override
    public boolean getValidCode(String mobile) throws BusinessException {
        return false;
    }

    @Override
    public boolean verifyValidCode(String validCode, String mobile) throws BusinessException {
        return false;
    }

    @Override
    public boolean resetPassword(String validCode, String mobile, String password) throws BusinessException {
        return false;
    }

    @Override
    public int getAlarmEffect(String schemeId, String alarmtype) throws BusinessException {
        return 0;
    }

    @Override
    public void setAlarmEffect(int effify ,String id,String alarmtype) throws BusinessException {
    }

    @Override
    public boolean feedback(String reason) throws BusinessException {
        return false;
    }

    @Override
    public void delUserSession(String userId, String amps) throws BusinessException {

    }

    @Override
    public void setSchemeEnable(String SchemeID) throws BusinessException {

    }

    @Override
    public boolean switchZBDevice(String deviceId, String channelId, int onOFF, String audit) throws BusinessException {
        return false;
    }

    @Override
    public boolean subscribeZBDeviceDiscovery(String deviceId, String channelId) throws BusinessException {
        return false;
    }

    @Override
    public void unSubscribeZBDeviceDiscovery(String deviceId, String channelId) throws BusinessException {

    }

    @Override
    public List<AlarmPlanInfo> getAlarmPlanFromService(String deviceUuid,
                                                       String channelId, String userId) throws BusinessException {

        return null;
    }

    @Override
    public boolean setAlarmPlanToService(List<String> alarmUuids,
                                         String msgTimes, List<AlarmPlanInfo> listAlarmPlans) throws BusinessException {

         return false;
    }

    @Override
    public void setShareVideo(long shareid, List<String> list) throws BusinessException {

    }

    /**
     * This int-based, correctly spelled operateSitPosition does nothing. The String-based
     * operateSitPostion above is the one that reaches the PTZ adapter.
     */
    @Override
    public void operateSitPosition(String deviceId, int sitNo, int sitDomain, int sitSpeed, int deleyTime, int startNo, int endNo, String distance) throws BusinessException {

    }

    @Override
    public boolean updatePassword(String userId, String old, String newPwd) throws BusinessException {
        return false;
    }

    @Override
    public boolean updatePhone(String userId, String newPhone, String pwd) throws BusinessException {
        return false;
    }

    @Override
    public void addComment(String videoShareId, String comment, String userId) throws BusinessException {

    }

    @Override
    public int updatePrize(String userId, int videoShareId) throws BusinessException {
        return 0;
    }

    @Override
    public boolean getNewsList() throws BusinessException {
        return false;
    }

    @Override
    public String uploadWfrPortalURL(String reportLogAttachment,List<String> diskIds,String name) throws BusinessException {
        return null;
    }

    @Override
    public int updateWFRnouse(String name, String diskId) throws BusinessException {
        return 0;
    }

    @Override
    public AdverVersionInfo getAdverVersionInfo() throws BusinessException {

        return null;
    }

    @Override
    public AppVersionInfo getAppVersionInfo() throws BusinessException {
        return null;
    }

    @Override
    public SDCardStatusInfo QuerySDCardStatus(String deviceId, int partId) throws BusinessException {
        return null;
    }

    @Override
    public String ConnectResultWifi(String deviceId, String ssid, List<WifiInfo> wifiList) throws BusinessException {
        return null;
    }

    @Override
    public boolean setBreathingLight(String deviceId, String ssid, int status) throws BusinessException {
        return false;
    }

    @Override
    public int getBreathingLight(String deviceId, String ssid) throws BusinessException {
        return 0;
    }

    @Override
    public boolean setBreathingLightByDahua3(String deviceId, String ssid, int status) throws BusinessException {
        return false;
    }

    @Override
    public int getBreathingLightByDahua3(String deviceId, String ssid) throws BusinessException {
        return 0;
    }

    @Override
    public int getUnreadAlarmMessageNumber() throws BusinessException {
        return 0;
    }

    @Override
    public String updateUserIcon(byte[] icon) throws BusinessException {
        return null;
    }

    @Override
    public String setBackgroundImg(String deviceId, int type, byte[] image) throws BusinessException {
        return null;
    }

    @Override
    public void initAlarmTypesFromConfig(List<AlarmTypeGroupInfo> rootTypeList) {

    }

    @Override
    public void upgrade(String type, String deviceUuid) throws BusinessException {

    }

    @Override
    public UpgradeInfo getUpgradeProgress(String type) throws BusinessException {
        return null;
    }

    @Override
    public WifiInfo getConnectedWifi(String shareToken) throws BusinessException {
        return null;
    }

    @Override
    public ArrayList<WifiInfo> getWifiList(String deviceUuid) throws BusinessException {
        return null;
    }

    @Override
    public String vtTalkUserRegister(String username, String password, String name) throws BusinessException {
        return null;
    }

    @Override
    public void updateShareCover(String videoUuid, String title,  String cover) throws BusinessException {

    }

    @Override
    public boolean controlPTZ(ChannelInfo.PtzOperation cmd, int speed, int presetNo, int lastTime, String channelUuid) throws BusinessException {
        return false;
    }

    @Override
    public void shareDevice(String authorUserUuid, int cType, ShareInfo shareUserList) throws BusinessException {

    }

    @Override
    public ArrayList<ShareInfo> getShareUserList(String deviceUuid, int type) throws BusinessException {
        return null;
    }

    @Override
    public void shareDevice(String authorUserUuid, int cType, List<ShareInfo> shareUserList) throws BusinessException {

    }

    @Override
    public void cancelShareVideo(ShareVideoInfo shareVideoInfo, List<String> toUserIds) throws BusinessException {
    }

    @Override
    public ShareStateInfo isShowedToVideoSquare(String userId, int shareId) throws BusinessException {
        return null;
    }

    @Override
    public String getVideoShowUrl(long theShareId) throws BusinessException {
        // This overload takes a share id and returns null. The VideoShareInfo overload above
        // returns nothing and does no work either.
        return null;
    }

    @Override
    public List<CommentInfo> getComments(VideoShareInfo shareVideoInfo, long commentId, int rowNumber) throws BusinessException {
        return null;
    }

    @Override
    public void authorizeDevice(String userId, int type, List<ShareInfo> shareUserList) throws BusinessException {

    }

    @Override
    public List<ShareInfo> getAuthorityUserList(String deviceKey, int deviceType) throws BusinessException {
        return null;
    }

    @Override
    public List<SchemeBaseInfo> getSchemeList() throws BusinessException {
        return null;
    }

    @Override
    public AlarmSchemeDetail getSchemeDetail(int schemeId) throws BusinessException {
        return null;
    }

    @Override
    public int delScheme(int schemeId) throws BusinessException {
        return 0;
    }

    @Override
    public int saveScheme(int schemeId, String name, int type, int enable, String content, String remark) throws BusinessException {
        return 0;
    }

    @Override
    public int rejectVtCall(String s, int i, int i1, int i2) throws BusinessException {
        // Returns 0 without any call; videoTalkAdapterInterface is not used by the video-call
        // methods in this group.
        return 0;
    }

    @Override
    public int cancelVtCall(String s, int i, int i1, int i2, int i3) throws BusinessException {
        return 0;
    }

    @Override
    public int stopVtCall(String s, int i, int i1, int i2, int i3, long l) throws BusinessException {
        return 0;
    }

    @Override
    public StartVtCallRespInfo startVtCall(StartVtCallInfo startVtCallInfo) throws BusinessException {
        return null;
    }

    @Override
    public boolean getFrameParameters(String callId, int isCameraVideo) throws BusinessException {
        return false;
    }

    @Override
    public void setFrameParameters(String callId, int isCameraVideo, boolean continueFrame) throws BusinessException {

    }

    @Override
    public List<SoundInfo> getDeviceVolume(String deviceUuid,String deviceID) throws BusinessException{
        return null;
    }
    @Override
    public boolean setDeviceVolume(String deviceUuid,String deviceID,Map volume)throws BusinessException{
        return false;
    }

    @Override
    public int byeVtCall(String s, int i, int i1, long l) throws BusinessException {
        return 0;
    }

    @Override
    public CallConnectInfo inviteVtCall(InviteVtCallInfo inviteVtCallInfo) throws BusinessException {
        return null;
    }

    @Override
    public Map<String, String> queryVtCallNumbersByCodes(List<String> codes, List<String> types) throws BusinessException {
        return null;
    }

    @Override
    public void setWifiEnable(String deviceId, boolean enable) throws BusinessException {

    }

    @Override
    public String getServerAddress(String spModel) throws BusinessException {

        return null;
    }

    @Override
    public boolean setName(String wifi,String replace, String deviceUuid, String channelId) throws BusinessException {

        return false;
    }

    @Override
    public String getUUIdByDevId(String deviceId) throws BusinessException {
       // Returns the given device id unchanged with no lookup; for example, "abc" gives "abc", and
       // null gives null.
       return deviceId;
    }

    @Override
    public List<ClientLoginInfo> getClientLoginInfo(int month) throws BusinessException {

        return null;
    }

    @Override
    public String getRealVideoPlayAddress(String deviceId, String channelId, int streamType, int clientType) throws BusinessException {
        return null;
    }

    @Override
    public String getRecordPlayAddress(String deviceId, String channelId, long startTime, long endTime, int streamType) throws BusinessException {

        return null;
    }

    @Override
    public String getTalkPlayAddress(String deviceId, int clientType) throws BusinessException {
        // Returns null for any device id and client type, so no talk address is produced here.
        return null;
    }

    @Override
    public List<OrderInfo> getAllStorageOrder() throws BusinessException {

        return null;
    }

    @Override
    public boolean setStorageOrder(String deviceId, String fixAreaId, long orderId) throws BusinessException {

        return false;
    }

    @Override
    public OrderInfo getStorageOrder(String deviceId, String fixAreaId) throws BusinessException {

        return null;
    }

    @Override
    public boolean initSdcard(String deviceId,int partId) throws BusinessException {

        return false;
    }

    @Override
    public ChannelInfo.FormatSdcardResult recoverSdcard(String deviceId, int partId) throws BusinessException {
        return null;
    }

    @Override
    public List<UserRoleInfo> queryUserRole() throws BusinessException {

        return null;
    }

    @Override
    public List<MenuItem> getMenuAuths(String token) throws BusinessException {

        return null;
    }

    @Override
    public List<ShareVideoInfo> getUserShareVideoInfo(UserInfo userInfo, ShareVideoInfo.ShareType type) throws BusinessException {
        return null;
    }

    @Override
    public long saveShareVideoInfo(ShareVideoInfo svd) throws BusinessException {

        return 0;
    }


    @Override
    public List<ShareVideoInfo> getMineShareVideoInfo(ShareVideoInfo.ShareType type) throws BusinessException {
        return null;
    }

    @Override
    public VideoShareInfo getVideoShareDetail(VideoShareInfo info,int start,int size,final String comment) throws BusinessException {
        return null;
    }

    @Override
    public UserInfo getUserInfo() throws BusinessException {

        return null;
    }

    @Override
    public PltOrgUserInfo getUserOrg() throws BusinessException {
        return null;
    }

    @Override
    public List<UserInfo> getUsersTree() throws BusinessException {
        return null;
    }

    @Override
    public UserInfo oauthLogin(String openId, String accessToken, String type, String clientVersion, String uuid, String clientName) throws BusinessException {
        return null;
    }

    @Override
    public boolean registered(String username, String password, String mobile, String validCode, String name) throws BusinessException {
        return false;
    }

    @Override
    public List<VideoShareInfo> getVideoShareInfos(int start, int size, VideoShareInfo.VideoType[] type, VideoShareInfo.CategoryType category, VideoShareInfo.QueryCondition[] conditions) throws BusinessException {

        return null;
    }

    @Override
    public void delShortVideo(String videoUuid) throws BusinessException {

    }

    @Override
    public ArrayList<RecordInfo> queryCloudRecord(String deviceId, String channelId, long startTime, long endTime, RecordInfo.RecordEventType recordEventType, int streamType, int start) throws BusinessException {

        return null;
    }

    @Override
    public boolean[] queryCloudRecordMask(String deviceUuid, String channelId, int year, int month) throws BusinessException {

        // Returns a new empty array of length 0, not null, so a caller can loop over it without a
        // null check but gets no entries.
        return new boolean[0];
    }

    @Override
    public ArrayList<RecordInfo> queryRecord(String deviceId, String channelId, long startTime, long endTime, int streamType, int start) throws BusinessException {
        // Like the other queryRecord overloads below, this returns null. Only the six-argument
        // overload above reaches the record adapter.
        return null;
    }

    @Override
    public ArrayList<RecordInfo> queryRecord(String deviceId, String channelId, String userId, long startTime, long endTime, RecordInfo.RecordEventType recordEventType, int streamType, int start) throws BusinessException {
        return null;
    }

    @Override
    public List<RecordInfo> queryRecord(String channelId, RecordInfo.RecordResource recordResource, RecordInfo.RecordEventType recordEvenType, long beginTime, long endTime, RecordInfo.StreamType streamType, int count) throws BusinessException {
        return null;
    }

    @Override
    public boolean[] queryRecordMask(String deviceUuid, String channelId, int year, int month) throws BusinessException {
        // Like queryCloudRecordMask, this returns an empty array rather than null for any device,
        // channel, year and month.
        return new boolean[0];
    }

    @Override
    public PowerStatisticsInfo getPowerConsumption(List<String> operationParam) throws BusinessException{
        return null;
    }

    @Override
    public List<PowerInfo> getMonthPowerConsumption(int month, List<String> uuids) throws BusinessException{
        return null;
    }

    @Override
    public int getPowerPercent(String deviceUuid, String channelId) throws BusinessException{
        return 0;
    }

    @Override
    public void deleteSharedDevice(String deviceId, int deviceType) throws BusinessException{
    }


    @Override
    public String getRecordPlayAddress(String channelId, String playUrl, int clientType) throws BusinessException{
        // This three-argument getRecordPlayAddress returns null, just like the five-argument
        // overload above.
        return null;
    }

    @Override
    public List<SystemMessageInfo> getSystemMessages(long messageId, int number) throws BusinessException{
        return null;
    }

    @Override
    public List<AlarmMessageInfo> getAlarmMessages(String deviceUuid, String channelUuid, long messageId, AlarmMessageInfo.ReadType readFlag, String alarmTypeId, int number) throws BusinessException{
        return null;
    }

    @Override
    public boolean markAlarmMessages(String deviceUuid, String channelUuid, List<Long> list, AlarmMessageInfo.ReadType readType) throws BusinessException{
        return false;
    }

    @Override
    public boolean delAlarmMessages(String deviceUuid, String channelUuid, List<Long> list, AlarmMessageInfo.ReadType readType, String messageEx) throws BusinessException{
        return false;
    }

    @Override
    public List<OnlineOfflineMessageInfo> getOnlineOfflineMessages(long messageId, int number, String deviceUuid, String channelUuid) throws BusinessException {
        return null;
    }

    @Override
    public boolean delOnlineOfflineMessages(List<Long> list, String deviceUuid, String channelUuid) throws BusinessException {
        return false;
    }

    @Override
    public int sendAlarmToServer(String deviceUuid, int channelNo, int alarmID, long alarmTime, String message) throws BusinessException{
        return 0;
    }

    @Override
    public boolean setAlarmModeConfig(String deviceUuid, String channelId, String data,String alarmType) throws BusinessException{
        return false;
    }

    @Override
    public String getAlarmModeConfig(String deviceUuid, String channelId,String alarmType) throws BusinessException{
        return null;
    }

    @Override
    public PassengerFlowInfo getCountsDataByChannels(String startDate, String endDate, List<String> cameraUuids) throws BusinessException{
        return null;
    }

    @Override
    public PassengerFlowInfo getCountsDataByRule(String begTime, String endTime, int ruleId) throws BusinessException{
        return null;
    }

    @Override
    public List<PassengerRuleInfo> getRuleList(int startIndex, int showSize, final String keyWord) throws BusinessException{
        return null;
    }

    @Override
    public List<PassengerRuleInfo> queryAlarmRules() throws BusinessException{
        return null;
    }

    @Override
    public PassengerRuleInfo queryAlarmRuleDetailById(int ruleId) throws BusinessException{
        return null;
    }

    @Override
    public boolean setOnceChannelPartPlan(String deviceId, int partId, String queryData, String deviceType) throws BusinessException{
        return false;
    }

    @Override
    public boolean addChannelPart(String deviceId, String channelId, String name, String startPoint, String endPoint, String deviceType) throws BusinessException {
        return false;
    }

    @Override
    public String getChannelPartStatus(String deviceId, int partId) throws BusinessException {
        return null;
    }

    @Override
    public ChannelInfo searchPartChannel(String chUuid, String authName) throws BusinessException {
        return null;
    }

    @Override
    public void delChannelPart(String deviceId, int partId,String deviceUUid) throws BusinessException{
    }

    @Override
    public AlarmStayNumberRuleInfo queryAlarmStayNumberRuleInfo(String entryUuid) throws BusinessException{
        return null;
    }

    @Override
    public int queryChannelStatus(String deviceUuid, int channelId) throws BusinessException{
        return 0;
    }

    @Override
    public void renameChannelPart(String deviceUuid, int partId, String curName, String otherName) throws BusinessException{
    }

    @Override
    public List<VideoTalkLogInfo> expressloggetVideoTalkLog(int startIndex, int pageSize, String list, String begTime, String endDate, String device, String classNum, String userName) throws BusinessException {
        return null;
    }

    @Override
    public List<VideoShareDataInfo> accessVideoShareList(int type,int first,String devUuid,int start,int rows,String begTime,String endDate) throws BusinessException {
        return null;
    }

    @Override
    public List<VideoShareAddInfo> accessVideoShareAdd(List<VideoShareUserInfo> devices, List<VideoShareChannelInfo> released,int type,String begTime,String endDate) throws BusinessException {
        return null;
    }

    @Override
    public void accessVideoShareCancel(int dealStatus) throws BusinessException{

    }
    @Override
    public Map<String, String> addVideoShare(VideoShareInfo devices, long released, long type, String begTime,String endDate) throws BusinessException {
        return null;
    }

    @Override
    public String checkVtTalkUpdate() throws BusinessException {
        return null;
    }

    @Override
    public DeviceHistoryInfo getDeviceHistoryInfo(List<String> deviceIds, final String beginDate, final String endDate, String type) throws BusinessException {
        return null;
    }

    @Override
    public List<DeptUserInfo> getDeptUserInfos(DeptUserInfosCondition condition,
                                               DeptUserInfosCondition statusCodes, final int pageNo, final int pageSize) throws BusinessException {
        return null;
    }

    @Override
    public DeptGroupInfo getDeptDetailedInfo(final String id) throws BusinessException {
        return null;
    }

    @Override
    public List<DeptGroupInfo> getDeptInfos(final String id) throws BusinessException {
        return null;
    }

    @Override
    public List<DeptUserDetailedInfo> getUserDetailedInfos(final List<String> ids) throws BusinessException {
        return null;
    }

    @Override
    public DeviceGatewayInfo getGatewayInfo(String deviceId) throws BusinessException {
        return null;
    }

    @Override
    public DeviceWithChannelList getDeviceList( ArrayList<String> nodeCodeList, boolean isRecord, String userCode, int startIndex, int showsize, String authLevel) throws BusinessException {
        return null;
    }

    @Override
    public List<EMapPoint> getHistoryGisinfo(String beginTime, String endTime, final String type, int interval) {
        return null;
    }

    @Override
    public List<AlarmVideoUrlInfo> getAlarmVideoUrl(long alarmMessageId) throws BusinessException{
        // Returns null for any alarm message id, and no request is made.
        return null;
    }

}
