/*
 * Acts as one process-wide front for a platform SDK implementation of DataAdapterInterface.
 * createDataAdapter loads a class by name through reflection, takes the object returned by that
 * class's static getInstance(), and stores it in mDataAdapterInterface. Most other methods pass
 * their arguments unchanged to that stored delegate and return its result or let its exception
 * through, so device, alarm, login, map, record, sharing and call features all run through one
 * object chosen at runtime. The only shared state is that delegate reference, held in the single
 * instance kept by the nested Instance class. createDataAdapter must succeed before any forwarding
 * method is called; until then the delegate is null and every forwarding call throws
 * NullPointerException.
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the same interface it forwards to, so callers hold a DataAdapterInterface and cannot
 * tell whether they reach this adapter or the loaded SDK object. The adapter adds no caching,
 * copying or argument checks of its own, and it writes its own state only inside initPlatformSDK.
 */
public class DataAdapterImpl implements DataAdapterInterface{

    private static final String TAG = DataAdapterImpl.class.getSimpleName();

    /**
     * Holds the delegate that receives almost every call. It is null from construction until
     * initPlatformSDK assigns it. Because it is public, code outside this class can read or
     * replace it directly, and a replacement applies from the next forwarded call. No lock or
     * volatile guards it, so the callers must order setting it on one thread against using it on
     * another.
     */
    public DataAdapterInterface mDataAdapterInterface;

    /**
     * @return
     * DataAdapterImpl
     */
    public static DataAdapterInterface getInstance() {
        // Returns the single adapter held by the Instance holder. The JVM initialises Instance on
        // first use, so the adapter is built at the first getInstance call or the first direct
        // access to Instance.instance. Class-initialisation locking keeps that to one construction
        // even when threads race. The declared return type is the interface, so reaching
        // mDataAdapterInterface needs a cast to the concrete class.
        return Instance.instance;
    }

    /**
     * Holder class for lazy, once-only construction. The class and its field are both public and
     * the field is not final, so getInstance returns whatever Instance.instance holds at the
     * moment of the call.
     */
    public static class Instance {
        /**
         * May call the private constructor because a nested class shares access with its enclosing
         * class; the new adapter starts with a null delegate.
         */
        public static DataAdapterImpl instance = new DataAdapterImpl();
    }

    /**
     * Private, so instances come only from the Instance holder. It sets nothing, which is why
     * createDataAdapter has to run before any forwarding method.
     */
    private DataAdapterImpl() {

    }

    /**
     * Loads the platform SDK class by name and takes its singleton via the static getInstance().
     */
    private void initPlatformSDK(String className) throws BusinessException {
        // Starts as null so the second try block can use it. The first block either assigns it or
        // leaves the method by throwing, so it is non-null once control passes that block.
        Class platformSDKImpl = null;

        try {
            // Single-argument Class.forName loads through the caller's class loader and runs the
            // class's static initialisers, on the thread that called createDataAdapter. Errors
            // thrown by those initialisers are not caught here and propagate to the caller.
            platformSDKImpl = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns a missing class into the checked BusinessException with code 14, the same code
            // used below when no delegate could be obtained. The original ClassNotFoundException
            // is dropped.
            throw new BusinessException(14);
        }

        try {
            // getMethod finds only a public method named getInstance that takes no parameters,
            // searching the class and its supertypes. A non-public or parameterised getInstance
            // raises NoSuchMethodException.
            Method method = platformSDKImpl.getMethod("getInstance");
            // Passing null as the receiver works only for a static method; invoking an instance
            // method this way throws NullPointerException, which is not one of the caught types.
            // The cast is checked only at runtime, so an object that does not implement
            // DataAdapterInterface raises an uncaught ClassCastException. A null return is stored
            // as it is and handled by the check below.
            mDataAdapterInterface = (DataAdapterInterface) method.invoke(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Turns every path that left the field null into BusinessException 14, whether a
        // reflective failure or a getInstance that returned null. If an earlier call had already
        // set a delegate and this attempt fails reflectively, the field still holds the earlier
        // delegate, the check passes and no exception is raised.
        if (null == mDataAdapterInterface) {
            throw new BusinessException(14);
        }
    }

    /**
     * Passes the id unchanged and returns the delegate's object as it is. A null result or a
     * BusinessException passes straight through, because this layer adds no handling; the same
     * holds for the forwarding methods that follow.
     */
    @Override
    public ARSServerInfo getARServerInfo(String udId) throws BusinessException {
        return mDataAdapterInterface.getARServerInfo(udId);
    }

    /**
     * This getter and getUserGetMenuRights below both return MenuRightInfo but call different
     * delegate methods. The adapter neither merges nor chooses between the two.
     */
    @Override
    public MenuRightInfo getMenuRightInfo() throws BusinessException {
        return mDataAdapterInterface.getMenuRightInfo();
    }

    @Override
    public MenuRightInfo getUserGetMenuRights() throws BusinessException {
        return mDataAdapterInterface.getUserGetMenuRights();
    }

    /**
     * Returns nothing, so success shows only as the absence of a BusinessException from the
     * delegate.
     */
    @Override
    public void setWifiEnable(String deviceId, boolean enable) throws BusinessException {
        mDataAdapterInterface.setWifiEnable(deviceId, enable);
    }

    @Override
    public WifiInfo getConnectedWifi(String deviceId) throws BusinessException {
        return mDataAdapterInterface.getConnectedWifi(deviceId);
    }

    /**
     * Declares the concrete ArrayList type, and the delegate's list object reaches the caller
     * without a copy. Any change the caller makes to it acts on that same object.
     */
    @Override
    public ArrayList<WifiInfo> getWifiList(String deviceId) throws BusinessException {
        return mDataAdapterInterface.getWifiList(deviceId);
    }

    /**
     * The capitalised method name is the interface's own and must match exactly for the override
     * to compile. The list argument goes over by reference, so the delegate sees the caller's list
     * object.
     */
    @Override
    public String ConnectResultWifi(String deviceId, String status, List<WifiInfo> lists) throws BusinessException {
        return mDataAdapterInterface.ConnectResultWifi(deviceId, status, lists);
    }

    /**
     * The int result is whatever the delegate returns; this layer does not read it as a status or
     * a count.
     */
    @Override
    public int dealAlarm(AlarmConfirmInfo alarmConfirmInfo) throws BusinessException {
        return mDataAdapterInterface.dealAlarm(alarmConfirmInfo);
    }

    /**
     * Login here and login further down are separate interface methods with different parameters
     * and result types. Each forwards to its own namesake.
     */
    @Override
    public JIPUserInfo Login(LoginEntity loginEntity) throws BusinessException {
        return mDataAdapterInterface.Login(loginEntity);
    }

    /**
     * Takes the same LoginEntity type as Login. The adapter keeps nothing from the login call, so
     * callers must supply the entity again here.
     */
    @Override
    public void unRegisterApp(LoginEntity loginEntity) throws BusinessException {
        mDataAdapterInterface.unRegisterApp(loginEntity);
    }

    /**
     * These two overloads keep the interface's spelling. The compiler picks one by arity:
     * checkDevcieBind(serial) reaches the delegate's one-argument version and
     * checkDevcieBind(serial, true) its two-argument version. This layer supplies no default for
     * force.
     */
    @Override
    public boolean checkDevcieBind(String devcieSerial) throws BusinessException {
        return mDataAdapterInterface.checkDevcieBind(devcieSerial);
    }

    @Override
    public boolean checkDevcieBind(String devcieSerial, boolean force) throws BusinessException {
        return mDataAdapterInterface.checkDevcieBind(devcieSerial, force);
    }

    /**
     * picUrls is handed over as the same list object. Nothing here checks the URLs or whether the
     * list is empty or null.
     */
    @Override
    public String uploadWfrPortalURL(String deviceSerial, List<String> picUrls, String sex) throws BusinessException {
        return mDataAdapterInterface.uploadWfrPortalURL(deviceSerial, picUrls, sex);
    }

    @Override
    public int updateWFRnouse(String deviceSerial, String status) throws BusinessException {
        return mDataAdapterInterface.updateWFRnouse(deviceSerial, status);
    }

    /**
     * The add and update calls below take the same three arguments in the same order and return
     * the delegate's String unchanged. Which one runs is fixed only by the method name the caller
     * uses.
     */
    @Override
    public String addFacePerson(String repositoryId, String typeId, FacePersonInfo facePersonInfo) throws BusinessException {
        return mDataAdapterInterface.addFacePerson(repositoryId, typeId, facePersonInfo);
    }

    @Override
    public String updateFacePerson(String repositoryId, String typeId, FacePersonInfo facePersonInfo) throws BusinessException {
        return mDataAdapterInterface.updateFacePerson(repositoryId, typeId, facePersonInfo);
    }

    @Override
    public boolean deleteFacePerson(String repositoryId, String typeId, String driverSerial) throws BusinessException {
        return mDataAdapterInterface.deleteFacePerson(repositoryId, typeId, driverSerial);
    }

    /**
     * auth and license are plain ints forwarded as they are; their allowed values are set by the
     * delegate, not here.
     */
    @Override
    public List<FaceRepositoryInfo> queryFaceRepositories(String orgCode, String name, int auth, int license) throws BusinessException {
        return mDataAdapterInterface.queryFaceRepositories(orgCode, name, auth, license);
    }

    /**
     * All six parameters are strings, including threshold, count and viewCount, so numeric parsing
     * is left to the delegate; a value such as "80" is passed as text.
     */
    @Override
    public List<FacePersonInfo> queryFacePersonsByPicture(String url, String threshold, String repositoryId, String orgCode, String count, String viewCount) throws BusinessException {
        return mDataAdapterInterface.queryFacePersonsByPicture(url, threshold, repositoryId, orgCode, count, viewCount);
    }

    /**
     * Unlike the picture search above, offset and count are ints here. Paging bounds, such as a
     * negative offset, are not checked before forwarding.
     */
    @Override
    public List<FacePersonInfo> queryFaceRepositoryPersons(String repositoryId, String name, String auth, int offset, int count) throws BusinessException {
        return mDataAdapterInterface.queryFaceRepositoryPersons(repositoryId, name, auth, offset, count);
    }

    /**
     * Ten parameters are forwarded in the same order, and sexs is the only list among them.
     * Swapping two adjacent String arguments would still compile, so call sites must keep to this
     * order by position.
     */
    @Override
    public List<FacePersonInfo> queryFacePersonsByFeature(String reposit, String name, List<String> sexs, String types, String genders, String ages, String glasses, String facees, String orgcode, String count) throws BusinessException {
        return mDataAdapterInterface.queryFacePersonsByFeature(reposit, name, sexs, types, genders, ages, glasses, facees, orgcode, count);
    }

    @Override
    public FacePersonInfo getFacePersonDetail(String driverSerial, String userSerial) throws BusinessException {
        return mDataAdapterInterface.getFacePersonDetail(driverSerial, userSerial);
    }

    @Override
    public List<FacePersonType> getFacePersonTypes(String name) throws BusinessException {
        return mDataAdapterInterface.getFacePersonTypes(name);
    }

    /**
     * This snapshot search and the picture search below take one RecordSearchInfo each and differ
     * only in which delegate method receives it, so the same object can go to either.
     */
    @Override
    public List<SnapFaceInfo> querySnapFacePersonsByFeature(RecordSearchInfo searchInfo) throws BusinessException {
        return mDataAdapterInterface.querySnapFacePersonsByFeature(searchInfo);
    }

    @Override
    public List<SnapFaceInfo> querySnapFacePersonsByPicture(RecordSearchInfo searchInfo) throws BusinessException {
        return mDataAdapterInterface.querySnapFacePersonsByPicture(searchInfo);
    }

    /**
     * Returns the nested AlarmMessageInfo.FaceInfo type rather than a whole AlarmMessageInfo.
     */
    @Override
    public AlarmMessageInfo.FaceInfo queryFaceAlarmDetailInfo(String alarmCode) throws BusinessException {
        return mDataAdapterInterface.queryFaceAlarmDetailInfo(alarmCode);
    }

    @Override
    public AlarmMessageInfo getLastAlarmBySourceId(String sourceId) throws BusinessException {
        return null;
    }

    /**
     * Declares no checked exception, and the call compiles, so the delegate's init cannot throw
     * BusinessException either. A null delegate shows up as an unchecked NullPointerException. The
     * adapter keeps no reference to the Context.
     */
    @Override
    public void init(Context context) {
        mDataAdapterInterface.init(context);
    }

    /**
     * The address is not stored in the adapter, so calling this again with another ip and port
     * changes only the delegate's state.
     */
    @Override
    public void initServer(String ip, int port) throws BusinessException {
        mDataAdapterInterface.initServer(ip, port);
    }

    @Override
    public UserInfo login(String account, String password, String orgCode,
            String module, int smode, int sdkType) throws BusinessException {
        // Account, password and org code pass through as plain arguments and are not kept here.
        // smode and sdkType are forwarded unchanged, so the delegate defines their codes.
        return mDataAdapterInterface.login(account, password, orgCode, module, smode, sdkType);
    }

    /**
     * resetPassword, updatePassword and updatePhone each return the delegate's boolean. None of
     * them checks the format of a code, password or phone number first.
     */
    @Override
    public boolean resetPassword(String account, String password, String validCode) throws BusinessException {
        return mDataAdapterInterface.resetPassword(account, password, validCode);
    }

    @Override
    public boolean updatePassword(String account, String oldPassword, String newPassword) throws BusinessException {
        return mDataAdapterInterface.updatePassword(account, oldPassword, newPassword);
    }

    @Override
    public boolean updatePhone(String account, String phonenumber, String validCode) throws BusinessException {
        return mDataAdapterInterface.updatePhone(account, phonenumber, validCode);
    }

    /**
     * getValidCode and verifyValidCode are independent forwards. The adapter does not record which
     * number was sent a code, so any pairing between the two calls lives in the delegate or beyond
     * it.
     */
    @Override
    public boolean getValidCode(String phoneNum) throws BusinessException {
        return mDataAdapterInterface.getValidCode(phoneNum);
    }

    @Override
    public boolean verifyValidCode(String phoneNum, String validCode) throws BusinessException {
        return mDataAdapterInterface.verifyValidCode(phoneNum, validCode);
    }

    @Override
    public boolean getNewsList() throws BusinessException {
        return mDataAdapterInterface.getNewsList();
    }

    /**
     * The getDeviceList overloads are resolved by their parameter lists: no arguments, a List of
     * tags, or the six-argument paged form. The compiler picks the target at each call site, and
     * each reaches the delegate overload with the same signature.
     */
    @Override
    public DeviceWithChannelList getDeviceList(List<String> upDateTags) throws BusinessException {
        return mDataAdapterInterface.getDeviceList(upDateTags);
    }

    @Override
    public DeviceWithChannelList getDeviceList() throws BusinessException {
        return mDataAdapterInterface.getDeviceList();
    }

    /**
     * The six-argument form requires an ArrayList for deviceSerialLst, so a caller holding a plain
     * List must build an ArrayList first. pageNum and pageSize are forwarded without range checks.
     */
    @Override
    public DeviceWithChannelList getDeviceList(ArrayList<String> deviceSerialLst, boolean requestFlushTree, String groupCode,
            int pageNum, int pageSize, String field) throws BusinessException {
        return mDataAdapterInterface.getDeviceList(deviceSerialLst, requestFlushTree, groupCode, pageNum, pageSize, field);
    }

    /**
     * Takes the same ArrayList and flush flag as the paged getDeviceList, but has no group or
     * paging arguments and calls a differently named delegate method.
     */
    @Override
    public DeviceWithChannelList queryDeviceList(ArrayList<String> deviceSerialLst,boolean requestFlushTree) throws BusinessException{
        return mDataAdapterInterface.queryDeviceList(deviceSerialLst,requestFlushTree);
    }

    /**
     * count and type are forwarded unchanged. idcards goes over as the same list object, and an
     * empty or null list is not replaced by a default here.
     */
    @Override
    public List<DoorPersonPiclInfo> getDoorPersonPicList(int count, int type, List<String> idcards) throws BusinessException {
        return mDataAdapterInterface.getDoorPersonPicList(count, type, idcards);
    }

    @Override
    public List<DoorPersonInfo> getDoorPeopleList(int count,int type) throws BusinessException {
        return mDataAdapterInterface.getDoorPeopleList(count, type);
    }

    @Override
    public DoorPersonDetailInfo getDoorPeopleDetail(String idcardNo) throws BusinessException {
        return mDataAdapterInterface.getDoorPeopleDetail(idcardNo);
    }

    @Override
    public boolean deleteDoorPeople(List<String> idcardNos) throws BusinessException {
        return mDataAdapterInterface.deleteDoorPeople(idcardNos);
    }

    /**
     * checkCode and ciphertext are forwarded as given; this layer performs no encryption or
     * verification of them.
     */
    @Override
    public BindDeviceInfo addDevice(String deviceSerial, String checkCode, String ciphertext) throws BusinessException {
        return mDataAdapterInterface.addDevice(deviceSerial, checkCode, ciphertext);
    }

    /**
     * Device credentials pass straight to the delegate, and nothing is cached in the adapter.
     */
    @Override
    public void registerDevice(String deviceSerial, String userName, String password) throws BusinessException {
        mDataAdapterInterface.registerDevice(deviceSerial, userName, password);
    }

    @Override
    public List<DeptGroupInfo> getDeptInfos(String parentId) throws BusinessException {
        return mDataAdapterInterface.getDeptInfos(parentId);
    }

    /**
     * Takes a parameter named parentId, like getDeptInfos, but returns a single DeptGroupInfo
     * instead of a list.
     */
    @Override
    public DeptGroupInfo getDeptDetailedInfo(String parentId) throws BusinessException {
        return mDataAdapterInterface.getDeptDetailedInfo(parentId);
    }

    /**
     * orgIds and userIds are both DeptUserInfosCondition objects, so swapping them compiles
     * silently and they must be passed in this order. offset and count are forwarded for the
     * delegate to apply.
     */
    @Override
    public List<DeptUserInfo> getDeptUserInfos(DeptUserInfosCondition orgIds, DeptUserInfosCondition userIds, int offset, int count) throws BusinessException {
        return mDataAdapterInterface.getDeptUserInfos(orgIds, userIds, offset, count);
    }

    @Override
    public List<DeptUserDetailedInfo> getUserDetailedInfos(List<String> userIds) throws BusinessException {
        return mDataAdapterInterface.getUserDetailedInfos(userIds);
    }

    @Override
    public FtpServerInfo queryAlarmImageFtpInfo() throws BusinessException {
        return mDataAdapterInterface.queryAlarmImageFtpInfo();
    }

    @Override
    public UserInfo getUserInfo() throws BusinessException {
        return mDataAdapterInterface.getUserInfo();
    }

    @Override
    public List<MenuItem> getMenuAuths(String resultCode) throws BusinessException {
        return mDataAdapterInterface.getMenuAuths(resultCode);
    }

    /**
     * Returns ArrayList while getAuthorityUserList below returns List, following the interface.
     * Both forward indexCode and shareType unchanged.
     */
    @Override
    public ArrayList<ShareInfo> getShareUserList(String indexCode, int shareType) throws BusinessException {
        return mDataAdapterInterface.getShareUserList(indexCode, shareType);
    }

    @Override
    public List<ShareInfo> getAuthorityUserList(String indexCode, int shareType) throws BusinessException {
        return mDataAdapterInterface.getAuthorityUserList(indexCode, shareType);
    }

    @Override
    public void authorizeDevice(String indexCode, int shareType, List<ShareInfo> shareLst) throws BusinessException {
        mDataAdapterInterface.authorizeDevice(indexCode, shareType, shareLst);
    }

    @Override
    public void deleteSharedDevice(String indexCode, int shareType) throws BusinessException {
        mDataAdapterInterface.deleteSharedDevice(indexCode, shareType);
    }

    /**
     * The two shareDevice overloads differ only in the last argument, a single ShareInfo or a List
     * of them. The compiler's choice at the call site decides which delegate overload runs.
     */
    @Override
    public void shareDevice(String indexCode, int shareType, ShareInfo share) throws BusinessException {
        mDataAdapterInterface.shareDevice(indexCode, shareType, share);
    }

    @Override
    public void shareDevice(String indexCode, int shareType, List<ShareInfo> shareLst) throws BusinessException {
        mDataAdapterInterface.shareDevice(indexCode, shareType, shareLst);
    }

    @Override
    public List<DoorDepartmentInfo> getDoorDepartment(String level) throws BusinessException {
        return mDataAdapterInterface.getDoorDepartment(level);
    }

    /**
     * setLogEnable and setSubscribe declare no checked exception, so delegate failures here can
     * only be unchecked.
     */
    @Override
    public void setLogEnable(boolean enable) {
        mDataAdapterInterface.setLogEnable(enable);
    }

    @Override
    public void setSubscribe(boolean isSubscribe) {
        mDataAdapterInterface.setSubscribe(isSubscribe);
    }

    /**
     * Unlike setSubscribe just above, this declares BusinessException and returns a boolean. The
     * two reach different delegate methods, and the adapter does not link their states.
     */
    @Override
    public boolean setSubscribeMessageState(boolean isSubscribe) throws BusinessException {
        return mDataAdapterInterface.setSubscribeMessageState(isSubscribe);
    }

    /**
     * alarmMsgID is a primitive long. A caller holding a null Long gets a NullPointerException
     * from unboxing at the call, before the delegate is reached.
     */
    @Override
    public List<AlarmVideoUrlInfo> getAlarmVideoUrl(long alarmMsgID) throws BusinessException {
        return mDataAdapterInterface.getAlarmVideoUrl(alarmMsgID);
    }

    @Override
    public void setStep(int step) throws BusinessException {
        mDataAdapterInterface.setStep(step);
    }

    @Override
    public List<OrderInfo> getAllStorageOrder() throws BusinessException {
        return mDataAdapterInterface.getAllStorageOrder();
    }

    @Override
    public OrderInfo getStorageOrder(String serialcode, String channelcode) throws BusinessException {
        return mDataAdapterInterface.getStorageOrder(serialcode, channelcode);
    }

    /**
     * The second parameter is named indexCode here and channelcode in getStorageOrder. Values
     * reach the delegate by position whatever their names; orderType is a long.
     */
    @Override
    public boolean setStorageOrder(String serialcode, String indexCode, long orderType) throws BusinessException {
        return mDataAdapterInterface.setStorageOrder(serialcode, indexCode, orderType);
    }

    /**
     * offset is a long and limit an int. readType is forwarded as the same
     * AlarmMessageInfo.ReadType constant, with no mapping in between.
     */
    @Override
    public List<AlarmMessageInfo> getAlarmMessages(String beginTime, String endTime, long offset, AlarmMessageInfo.ReadType readType, String userId, int limit) throws BusinessException {
        return mDataAdapterInterface.getAlarmMessages(beginTime, endTime, offset, readType, userId, limit);
    }

    /**
     * markAlarmMessages and delAlarmMessages both take the time window plus a list of Long
     * indexes, passed as the same list object. Only the delete call also carries userId.
     */
    @Override
    public boolean markAlarmMessages(String beginTime, String endTime, List<Long> indexs, AlarmMessageInfo.ReadType markRead) throws BusinessException {
        return mDataAdapterInterface.markAlarmMessages(beginTime, endTime, indexs, markRead);
    }

    @Override
    public boolean delAlarmMessages(String beginTime, String endTime, List<Long> indexs, AlarmMessageInfo.ReadType delete, String userId) throws BusinessException {
        return mDataAdapterInterface.delAlarmMessages(beginTime, endTime, indexs, delete, userId);
    }

    /**
     * The delegate computes the count and nothing is cached here, so each call reaches the
     * delegate again.
     */
    @Override
    public int getUnreadAlarmMessageNumber() throws BusinessException {
        return mDataAdapterInterface.getUnreadAlarmMessageNumber();
    }

    @Override
    public List<SystemMessageInfo> getSystemMessages(long offset, int count) throws BusinessException {
        return mDataAdapterInterface.getSystemMessages(offset, count);
    }

    @Override
    public void setAlarmEffect(int time, String serialno, String channelno) throws BusinessException {
        mDataAdapterInterface.setAlarmEffect(time, serialno, channelno);
    }

    @Override
    public int getAlarmEffect(String serialno, String channelno) throws BusinessException {
        return mDataAdapterInterface.getAlarmEffect(serialno, channelno);
    }

    /**
     * This method and the two below take confirmCode as a boxed Long, so a null reaches the
     * delegate unchanged. That differs from the primitive alarmMsgID of getAlarmVideoUrl.
     */
    @Override
    public AlarmMessageInfo getAlarmProcedures(String beginTime, Long confirmCode) throws BusinessException {
        return mDataAdapterInterface.getAlarmProcedures(beginTime, confirmCode);
    }

    @Override
    public List<String> getAlarmLinkPictures(String beginTime, Long confirmCode) throws BusinessException {
        return mDataAdapterInterface.getAlarmLinkPictures(beginTime, confirmCode);
    }

    @Override
    public AlarmMessageInfo getAlarmDetailByCode(String beginTime, Long confirmCode) throws BusinessException {
        return mDataAdapterInterface.getAlarmDetailByCode(beginTime, confirmCode);
    }

    @Override
    public List<AlarmSchemeLinkInfo> getAllAlarmLinkRecord() throws BusinessException {
        return mDataAdapterInterface.getAllAlarmLinkRecord();
    }

    /**
     * Takes thirteen positional parameters. endtime comes after dooridx rather than next to
     * starttime, so argument order must be taken from this signature and not assumed from the
     * names.
     */
    @Override
    public List<AccessControlLogInfo> expressloggetAccessControlLog(int pageno, int pagesize, String starttime, List<String> dooridx, String endtime, String cardno, String orgcode, String keyword, String sortField, String desc, String field1, String field2, String field3) throws BusinessException {
        return mDataAdapterInterface.expressloggetAccessControlLog(pageno, pagesize, starttime, dooridx, endtime, cardno, orgcode, keyword, sortField, desc, field1, field2, field3);
    }

    /**
     * Takes eight parameters. Here endtime directly follows starttime, unlike the access-control
     * log query above.
     */
    @Override
    public List<VideoTalkLogInfo> expressloggetVideoTalkLog(int pageno, int pagesize, String starttime, String endtime, String caller, String callee, String keyword, String devtype) throws BusinessException {
        return mDataAdapterInterface.expressloggetVideoTalkLog(pageno, pagesize, starttime, endtime, caller, callee, keyword, devtype);
    }

    @Override
    public boolean feedback(String content) throws BusinessException {
        return mDataAdapterInterface.feedback(content);
    }

    @Override
    public boolean registered(String registeredKey, String phone, String account, String password, String organizationId) throws BusinessException {
        return mDataAdapterInterface.registered(registeredKey, phone, account, password, organizationId);
    }

    @Override
    public String checkVtTalkUpdate() throws BusinessException {
        return mDataAdapterInterface.checkVtTalkUpdate();
    }

    @Override
    public String vtTalkUserRegister(String userName, String password, String server) throws BusinessException {
        return mDataAdapterInterface.vtTalkUserRegister(userName, password, server);
    }

    @Override
    public String getCallNumber() throws BusinessException {
        return mDataAdapterInterface.getCallNumber();
    }

    /**
     * jsonFilter is a String handed on without parsing, so this layer does not check that it is
     * well-formed JSON.
     */
    @Override
    public DeviceHistoryInfo getDeviceHistoryInfo(List<String> sourceIds, String startTime, String endTime, String jsonFilter) throws BusinessException {
        return mDataAdapterInterface.getDeviceHistoryInfo(sourceIds, startTime, endTime, jsonFilter);
    }

    @Override
    public List<VideoTalkInfo> getCallLogList(String callerNo, String startTime, String endTime, String condition, List<String> codes) throws BusinessException {
        return mDataAdapterInterface.getCallLogList(callerNo, startTime, endTime, condition, codes);
    }

    /**
     * Declares no checked exception, so the delegate must answer without raising
     * BusinessException.
     */
    @Override
    public boolean hasMenuRight(String funcCode) {
        return mDataAdapterInterface.hasMenuRight(funcCode);
    }

    /**
     * The name and password are stored only in the delegate, never in the adapter.
     * getCacheUserName and clearPswd below therefore read and clear only what the delegate kept.
     */
    @Override
    public void saveUserNameAndPassWord(String name, String pwd) throws BusinessException {
        mDataAdapterInterface.saveUserNameAndPassWord(name, pwd);
    }

    @Override
    public String getCacheUserName() throws BusinessException {
        return mDataAdapterInterface.getCacheUserName();
    }

    @Override
    public boolean clearPswd() throws BusinessException {
        return mDataAdapterInterface.clearPswd();
    }

    @Override
    public boolean isInitialPassword(String resultCode) throws BusinessException {
        return mDataAdapterInterface.isInitialPassword(resultCode);
    }

    @Override
    public String getServiceStatus() throws BusinessException {
        return mDataAdapterInterface.getServiceStatus();
    }

    @Override
    public String getServerAddress(String serverType) throws BusinessException {
        return mDataAdapterInterface.getServerAddress(serverType);
    }

    @Override
    public boolean modifyPWD(String resultCode, String oldPwd, String newPwd, String memo) throws BusinessException {
        return mDataAdapterInterface.modifyPWD(resultCode, oldPwd, newPwd, memo);
    }

    /**
     * All six OAuth and session arguments pass through in order. None is checked or stored here.
     */
    @Override
    public UserInfo oauthLogin(String csrfToken, String idpServerUrl, String openId, String openToken, String ip, String opMode) throws BusinessException {
        return mDataAdapterInterface.oauthLogin(csrfToken, idpServerUrl, openId, openToken, ip, opMode);
    }

    @Override
    public void delUserSession(String userId, String sessionId) throws BusinessException {
        mDataAdapterInterface.delUserSession(userId, sessionId);
    }

    @Override
    public List<ClientLoginInfo> getClientLoginInfo(int typKey) throws BusinessException {
        return mDataAdapterInterface.getClientLoginInfo(typKey);
    }

    /**
     * The breathing-light pair takes channelCode as a String, while the frame-parameter pair below
     * takes channelNo as an int. Each keeps the type its interface method declares.
     */
    @Override
    public boolean setBreathingLight(String serialcode, String channelCode, int breathingLight) throws BusinessException {
        return mDataAdapterInterface.setBreathingLight(serialcode, channelCode, breathingLight);
    }

    @Override
    public int getBreathingLight(String serialcode, String channelCode) throws BusinessException {
        return mDataAdapterInterface.getBreathingLight(serialcode, channelCode);
    }

    @Override
    public void setFrameParameters(String deviceSerial, int channelNo, boolean isOpen) throws BusinessException {
        mDataAdapterInterface.setFrameParameters(deviceSerial, channelNo, isOpen);
    }

    @Override
    public boolean getFrameParameters(String deviceSerial, int channelNo) throws BusinessException {
        return mDataAdapterInterface.getFrameParameters(deviceSerial, channelNo);
    }

    @Override
    public List<String> getGloblalChannels() throws BusinessException {
        return mDataAdapterInterface.getGloblalChannels();
    }

    @Override
    public String getGloblalOpen() throws BusinessException {
        return mDataAdapterInterface.getGloblalOpen();
    }

    /**
     * open is a String, not a boolean, and goes to the delegate as text together with the same
     * channel-id list object.
     */
    @Override
    public void setGlobalOpen(List<String> channelIds, String open) throws BusinessException {
        mDataAdapterInterface.setGlobalOpen(channelIds, open);
    }

    /**
     * realDevice comes first and deviceSerial second, the reverse of most device calls in this
     * class. The types differ, so the compiler rejects a swapped call.
     */
    @Override
    public boolean delDevice(boolean realDevice, String deviceSerial) throws BusinessException {
        return mDataAdapterInterface.delDevice(realDevice, deviceSerial);
    }

    @Override
    public void addComment(String shareId, String userId, String content) throws BusinessException {
        mDataAdapterInterface.addComment(shareId, userId, content);
    }

    @Override
    public List<CommentInfo> getComments(VideoShareInfo shareInfo, long offset, int limit) throws BusinessException {
        return mDataAdapterInterface.getComments(shareInfo, offset, limit);
    }

    @Override
    public UpgradeInfo getUpgradeProgress(String deviceSerial) throws BusinessException {
        return mDataAdapterInterface.getUpgradeProgress(deviceSerial);
    }

    @Override
    public String getSourceIdByAlarmType(String sourceKey, int alarmType, int subAlarmType, int eventType, AlarmSrcType errorType) throws BusinessException {
        return mDataAdapterInterface.getSourceIdByAlarmType(sourceKey, alarmType, subAlarmType, eventType, errorType);
    }

    /**
     * Declares no checked exception, unlike getMapServerInfo further down, so only unchecked
     * failures can come out of this call.
     */
    @Override
    public String getMapServerAddress() {
        return mDataAdapterInterface.getMapServerAddress();
    }

    @Override
    public String getUserId(String resultCode) throws BusinessException {
        return mDataAdapterInterface.getUserId(resultCode);
    }

    /**
     * The two registration calls pass the same IMessageCallback type to different delegate
     * methods. The adapter keeps no reference to either callback.
     */
    @Override
    public void registerAlarmMessageCallback(IMessageCallback messageCallback) throws BusinessException {
        mDataAdapterInterface.registerAlarmMessageCallback(messageCallback);
    }

    @Override
    public void registerMessageCallback(IMessageCallback messageCallback) throws BusinessException {
        mDataAdapterInterface.registerMessageCallback(messageCallback);
    }

    /**
     * schemeid, schemetype and schemestatus are ints, and the start and end times are strings. The
     * int result comes straight from the delegate.
     */
    @Override
    public int saveScheme(int schemeid, String schemename, int schemetype, int schemestatus, String startime, String endtime) throws BusinessException {
        return mDataAdapterInterface.saveScheme(schemeid, schemename, schemetype, schemestatus, startime, endtime);
    }

    @Override
    public List<SchemeBaseInfo> getSchemeList() throws BusinessException {
        return mDataAdapterInterface.getSchemeList();
    }

    @Override
    public AlarmSchemeDetail getSchemeDetail(int schemeId) throws BusinessException {
        return mDataAdapterInterface.getSchemeDetail(schemeId);
    }

    @Override
    public int delScheme(int schemeId) throws BusinessException {
        return mDataAdapterInterface.delScheme(schemeId);
    }

    /**
     * Takes a JSON string that the caller builds; the adapter does not parse or check it.
     */
    @Override
    public void setSchemeEnable(String isEnableJson) throws BusinessException {
        mDataAdapterInterface.setSchemeEnable(isEnableJson);
    }

    @Override
    public String getUUIdByDevId(String devCode) throws BusinessException {
        return mDataAdapterInterface.getUUIdByDevId(devCode);
    }

    @Override
    public boolean isExist(String eseeId) throws BusinessException {
        return mDataAdapterInterface.isExist(eseeId);
    }

    @Override
    public DeviceGatewayInfo getGatewayInfo(String str) throws BusinessException {
        return mDataAdapterInterface.getGatewayInfo(str);
    }

    @Override
    public boolean switchZBDevice(String gatewayCode, String deviceId, int switchType, String code) throws BusinessException {
        return mDataAdapterInterface.switchZBDevice(gatewayCode, deviceId, switchType, code);
    }

    /**
     * Subscribe returns a boolean while unsubscribe below returns nothing. The adapter does not
     * track subscribed gateways, so each unsubscribe is forwarded even without a matching
     * subscribe.
     */
    @Override
    public boolean subscribeZBDeviceDiscovery(String gatewayCode, String userCode) throws BusinessException {
        return mDataAdapterInterface.subscribeZBDeviceDiscovery(gatewayCode, userCode);
    }

    @Override
    public void unSubscribeZBDeviceDiscovery(String gatewayCode, String userCode) throws BusinessException {
        mDataAdapterInterface.unSubscribeZBDeviceDiscovery(gatewayCode, userCode);
    }

    @Override
    public void stopSCS() throws BusinessException {
        mDataAdapterInterface.stopSCS();
    }

    /**
     * Declares no checked exception, and the list is forwarded as the same object without a copy.
     */
    @Override
    public void initAlarmTypesFromConfig(List<AlarmTypeGroupInfo> groupInfos) {
        mDataAdapterInterface.initAlarmTypesFromConfig(groupInfos);
    }

    @Override
    public List<AlarmTypeGroupInfo> queryAlarmTypes(String deviceId) throws BusinessException {
        return mDataAdapterInterface.queryAlarmTypes(deviceId);
    }

    @Override
    public void setUserDeviceToken(String orgCode, String userCode, String deviceToken) throws BusinessException {
        mDataAdapterInterface.setUserDeviceToken(orgCode, userCode, deviceToken);
    }

    @Override
    public List<OnlineOfflineMessageInfo> getOnlineOfflineMessages(long offset, int count, String key, String condition) throws BusinessException {
        return mDataAdapterInterface.getOnlineOfflineMessages(offset, count, key, condition);
    }

    @Override
    public boolean delOnlineOfflineMessages(List<Long> delnotifyIndexs, String key, String condition) throws BusinessException {
        return mDataAdapterInterface.delOnlineOfflineMessages(delnotifyIndexs, key, condition);
    }

    @Override
    public List<UserInfo> getUsersTree() throws BusinessException {
        return mDataAdapterInterface.getUsersTree();
    }

    /**
     * The long result is the delegate's own value. getMineShareVideoInfo and getUserShareVideoInfo
     * below read shared videos back from the delegate, not from anything kept here.
     */
    @Override
    public long saveShareVideoInfo(ShareVideoInfo info) throws BusinessException {
        return mDataAdapterInterface.saveShareVideoInfo(info);
    }

    @Override
    public List<ShareVideoInfo> getMineShareVideoInfo(ShareVideoInfo.ShareType type) throws BusinessException {
        return mDataAdapterInterface.getMineShareVideoInfo(type);
    }

    @Override
    public List<ShareVideoInfo> getUserShareVideoInfo(UserInfo userInfo, ShareVideoInfo.ShareType type) throws BusinessException {
        return mDataAdapterInterface.getUserShareVideoInfo(userInfo, type);
    }

    @Override
    public void setShareVideo(long index, List<String> deletes) throws BusinessException {
        mDataAdapterInterface.setShareVideo(index, deletes);
    }

    @Override
    public void cancelShareVideo(ShareVideoInfo share, List<String> delUsers) throws BusinessException {
        mDataAdapterInterface.cancelShareVideo(share, delUsers);
    }

    @Override
    public AppVersionInfo getAppVersionInfo() throws BusinessException {
        return mDataAdapterInterface.getAppVersionInfo();
    }

    @Override
    public List<String> getVideoIds(String udidKey) throws BusinessException {
        return mDataAdapterInterface.getVideoIds(udidKey);
    }

    @Override
    public void delShortVideo(String videoId) throws BusinessException {
        mDataAdapterInterface.delShortVideo(videoId);
    }

    /**
     * Forwards four arguments in order, including an int named errorCode that is an input here.
     * The returned address string is passed back unchanged.
     */
    @Override
    public String getRealVideoPlayAddress(String id, String type, int errorCode, int RealType) throws BusinessException {
        return mDataAdapterInterface.getRealVideoPlayAddress(id, type, errorCode, RealType);
    }

    /**
     * The three SD-card calls all take deviceSerial and channelNo in that order. Their results
     * differ: a nested ChannelInfo.FormatSdcardResult, an SDCardStatusInfo, and a boolean.
     */
    @Override
    public ChannelInfo.FormatSdcardResult recoverSdcard(String deviceSerial, int channelNo) throws BusinessException {
        return mDataAdapterInterface.recoverSdcard(deviceSerial, channelNo);
    }

    @Override
    public SDCardStatusInfo QuerySDCardStatus(String deviceSerial, int channelNo) throws BusinessException {
        return mDataAdapterInterface.QuerySDCardStatus(deviceSerial, channelNo);
    }

    @Override
    public boolean initSdcard(String deviceSerial, int channelNo) throws BusinessException {
        return mDataAdapterInterface.initSdcard(deviceSerial, channelNo);
    }

    @Override
    public DeviceWithChannelList getDeviceListByChannelList(List<String> channelLst) throws BusinessException {
        return mDataAdapterInterface.getDeviceListByChannelList(channelLst);
    }

    /**
     * Only forwards the logout. The adapter keeps its delegate afterwards, so later calls still
     * reach the same SDK object and createDataAdapter need not run again.
     */
    @Override
    public boolean logout() throws BusinessException {
        return mDataAdapterInterface.logout();
    }

    /**
     * Returns nothing, so any data the delegate gathers is not handed back through this method.
     */
    @Override
    public void getSubSystemVersion(String devSerial) throws BusinessException {
        mDataAdapterInterface.getSubSystemVersion(devSerial);
    }

    @Override
    public ShareStateInfo isShowedToVideoSquare(String deviceSerial, int channelNO) throws BusinessException {
        return mDataAdapterInterface.isShowedToVideoSquare(deviceSerial, channelNO);
    }

    @Override
    public void setAlarmSubscribeStatus(String userIds, String userName, String channelIds, String params, String flag) throws BusinessException {
        mDataAdapterInterface.setAlarmSubscribeStatus(userIds, userName, channelIds, params, flag);
    }

    @Override
    public boolean getAlarmSubscribeStatus(String userId) throws BusinessException {
        return mDataAdapterInterface.getAlarmSubscribeStatus(userId);
    }

    /**
     * The int result of the connection attempt is returned as it is. stopSCS further up is a
     * separate forward, and the adapter records no connection state between the two.
     */
    @Override
    public int connectSCS(String ip, String userName, int udp, String token) throws BusinessException {
        return mDataAdapterInterface.connectSCS(ip, userName, udp, token);
    }

    @Override
    public MapServerInfo getMapServerInfo(boolean map) throws BusinessException {
        return mDataAdapterInterface.getMapServerInfo(map);
    }

    @Override
    public int updatePrize(String prizeId, int prizeNum) throws BusinessException {
        return mDataAdapterInterface.updatePrize(prizeId, prizeNum);
    }

    @Override
    public void updateShareCover(String coverUrl, String md5, String talkingShowId) throws BusinessException {
        mDataAdapterInterface.updateShareCover(coverUrl, md5, talkingShowId);
    }

    /**
     * The delegate receives the caller's own byte array, not a copy.
     */
    @Override
    public String updateUserIcon(byte[] iconData) throws BusinessException {
        return mDataAdapterInterface.updateUserIcon(iconData);
    }

    @Override
    public String getAlarmModeConfig(String deviceCode, String channelCode, String flag) throws BusinessException {
        return mDataAdapterInterface.getAlarmModeConfig(deviceCode, channelCode, flag);
    }

    @Override
    public boolean setAlarmModeConfig(String deviceCode, String channelCode, String flag, String isEnable) throws BusinessException {
        return mDataAdapterInterface.setAlarmModeConfig(deviceCode, channelCode, flag, isEnable);
    }

    /**
     * The read takes one device and channel, while the write applies one plan list to a list of
     * channel codes at once. flag is forwarded unchanged to both.
     */
    @Override
    public List<AlarmPlanInfo> getAlarmPlanFromService(String deviceCode, String channelCode, String flag) throws BusinessException {
        return mDataAdapterInterface.getAlarmPlanFromService(deviceCode, channelCode, flag);
    }

    @Override
    public boolean setAlarmPlanToService(List<String> channelCodes, String flag, List<AlarmPlanInfo> plans) throws BusinessException {
        return mDataAdapterInterface.setAlarmPlanToService(channelCodes, flag, plans);
    }

    @Override
    public AdverVersionInfo getAdverVersionInfo() throws BusinessException {
        return mDataAdapterInterface.getAdverVersionInfo();
    }

    @Override
    public AppUpdateInfo getVersion() throws BusinessException {
        return mDataAdapterInterface.getVersion();
    }

    @Override
    public PltOrgUserInfo getUserOrg() throws BusinessException {
        return mDataAdapterInterface.getUserOrg();
    }

    @Override
    public void dealClassInfo(JIPClassMemoInfo info) throws BusinessException {
        mDataAdapterInterface.dealClassInfo(info);
    }

    @Override
    public void dealAlarmInfo(JIPAlarmDealInfo info) throws BusinessException {
        mDataAdapterInterface.dealAlarmInfo(info);
    }

    @Override
    public JIPClassInfo getClassDetailInfo(JIPClassDetailInfoCondition info) throws BusinessException {
        return mDataAdapterInterface.getClassDetailInfo(info);
    }

    /**
     * sortType and offset are ints and key a String. getAlarmInfos below takes the same first
     * three parameters without key.
     */
    @Override
    public List<JIPClassInfo> getClassInfos(JIPClassInfoCondition info, int sortType, int offset, String key) throws BusinessException {
        return mDataAdapterInterface.getClassInfos(info, sortType, offset, key);
    }


    @Override
    public JIPAlarmInfo getAlarmDetailInfo(JIPAlarmDetailInfoCondition info) throws BusinessException {
        return mDataAdapterInterface.getAlarmDetailInfo(info);
    }

    @Override
    public List<JIPAlarmInfo> getAlarmInfos(JIPAlarmInfoCondition info, int sortType, int offset) throws BusinessException {
        return mDataAdapterInterface.getAlarmInfos(info, sortType, offset);
    }

    /**
     * Returns nothing. Any result can reach the caller only through the passed UserInfo object or
     * through later calls to the delegate.
     */
    @Override
    public void getPlatform(UserInfo userinfo) throws BusinessException{
        mDataAdapterInterface.getPlatform(userinfo);
    }

    /**
     * Declares no checked exception, so the platform type comes from the delegate as a plain int.
     */
    @Override
    public int getPlatformType() {
        return mDataAdapterInterface.getPlatformType();
    }

    @Override
    public int getSqliteConfig() throws BusinessException {
        return mDataAdapterInterface.getSqliteConfig();
    }

    @Override
    public void setCompressDeviceTreeXMLData(boolean isCompress) throws BusinessException{
        mDataAdapterInterface.setCompressDeviceTreeXMLData(isCompress);
    }

    @Override
    public boolean deleteSingleChannel(String deviceCode, String channels) throws BusinessException {
        return mDataAdapterInterface.deleteSingleChannel(deviceCode, channels);
    }

    @Override
    public int sendAlarmToServer(String macAddr, int alarmType, int eventType, long utcTs, String exception) throws BusinessException {
        return mDataAdapterInterface.sendAlarmToServer(macAddr, alarmType, eventType, utcTs, exception);
    }

    /**
     * body is an org.json JSONObject passed as the same object. method and timeout are ints whose
     * meaning and units the delegate defines.
     */
    @Override
    public String sendGeneralJsonReq(String url, JSONObject body, int method, int timeout) throws BusinessException {
        return mDataAdapterInterface.sendGeneralJsonReq(url, body, method, timeout);
    }

    @Override
    public List<EMapChannelPoint> queryClusterChannels(String clusterId) throws BusinessException {
        return mDataAdapterInterface.queryClusterChannels(clusterId);
    }

    /**
     * Returns the delegate's int count for the same EMapQueryEntity that queryRegionsPoints below
     * also accepts; the two calls are independent forwards.
     */
    @Override
    public int queryChannelCounts(EMapQueryEntity emap) throws BusinessException {
        return mDataAdapterInterface.queryChannelCounts(emap);
    }

    @Override
    public List<EMapPoint> queryRegionsPoints(EMapQueryEntity emap) throws BusinessException {
        return mDataAdapterInterface.queryRegionsPoints(emap);
    }

    @Override
    public EMapConfigInfo getEMapConfigInfo() throws BusinessException {
        return mDataAdapterInterface.getEMapConfigInfo();
    }

    /**
     * The grating-map calls here and below declare no checked exception, so delegate errors can
     * only surface as unchecked exceptions or in return values.
     */
    @Override
    public void modifyGratingMap(int id, GratingMap bean) {
        mDataAdapterInterface.modifyGratingMap(id, bean);
    }

    @Override
    public List<EMapPoint> queryGratingChannels(String mapId) {
        return mDataAdapterInterface.queryGratingChannels(mapId);
    }

    @Override
    public List<GratingMap> queryGratingChildMaps(String mapId) {
        return mDataAdapterInterface.queryGratingChildMaps(mapId);
    }

    @Override
    public List<GratingMap> queryGratingMaps(boolean refresh) {
        return mDataAdapterInterface.queryGratingMaps(refresh);
    }

    /**
     * setHeartBeatScreen, setDeviceToken and setSubscribeMsg also declare no checked exception.
     * The flags and token go only to the delegate.
     */
    @Override
    public void setHeartBeatScreen(boolean isHeart) {
        mDataAdapterInterface.setHeartBeatScreen(isHeart);
    }

    @Override
    public void setDeviceToken(String deviceToken) {
        mDataAdapterInterface.setDeviceToken(deviceToken);
    }

    @Override
    public void setSubscribeMsg(int subscribeMsgType, boolean isSubscribe) {
        mDataAdapterInterface.setSubscribeMsg(subscribeMsgType, isSubscribe);
    }

    /**
     * Returns the delegate's map as it is. The codes and type lists are forwarded as separate
     * lists without being paired here.
     */
    @Override
    public Map<String, String> queryVtCallNumbersByCodes(List<String> codes, List<String> type) throws BusinessException {
        return mDataAdapterInterface.queryVtCallNumbersByCodes(codes, type);
    }

    @Override
    public List<FavChannelInfo> loadFavChannels(String key) throws BusinessException {
        return mDataAdapterInterface.loadFavChannels(key);
    }

    @Override
    public List<FavOrgInfo> loadFavOrgs() throws BusinessException {
        return mDataAdapterInterface.loadFavOrgs();
    }

    @Override
    public FavOrgInfo addFavOrg(String deviceCode, String orgName, int type) throws BusinessException {
        return mDataAdapterInterface.addFavOrg(deviceCode, orgName, type);
    }

    /**
     * Takes the whole FavOrgInfo rather than a code, and the same object is passed to the
     * delegate.
     */
    @Override
    public boolean renameFavOrg(FavOrgInfo info, String orgName) throws BusinessException {
        return mDataAdapterInterface.renameFavOrg(info, orgName);
    }

    @Override
    public boolean addChannelsToFavOrg(String favOrgCode, List<ChannelInfo> channels) throws BusinessException {
        return mDataAdapterInterface.addChannelsToFavOrg(favOrgCode, channels);
    }

    @Override
    public int getPowerPercent(String userCode, String deviceCode) throws BusinessException {
        return mDataAdapterInterface.getPowerPercent(userCode, deviceCode);
    }

    /**
     * This breathing-light pair identifies the target by userCode and deviceCode, where the
     * earlier pair uses serialcode and channelCode.
     */
    @Override
    public boolean setBreathingLightByDahua3(String userCode, String deviceCode, int state) throws BusinessException {
        return mDataAdapterInterface.setBreathingLightByDahua3(userCode, deviceCode, state);
    }

    @Override
    public int getBreathingLightByDahua3(String userCode, String deviceCode) throws BusinessException {
        return mDataAdapterInterface.getBreathingLightByDahua3(userCode, deviceCode);
    }

    @Override
    public boolean addChannelPart(String userCode, String deviceCode, String partName, String partInfo, String beginTime, String endTime) throws BusinessException {
        return mDataAdapterInterface.addChannelPart(userCode, deviceCode, partName, partInfo, beginTime, endTime);
    }

    /**
     * pId is an int while userCode and deviceCode are strings. delChannelPart and
     * renameChannelPart put pId second, but getChannelPartStatus below takes deviceCode first and
     * pId last.
     */
    @Override
    public void delChannelPart(String userCode, int pId, String deviceCode) throws BusinessException {
        mDataAdapterInterface.delChannelPart(userCode, pId, deviceCode);
    }

    @Override
    public void renameChannelPart(String userCode, int pId, String deviceCode, String name) throws BusinessException {
        mDataAdapterInterface.renameChannelPart(userCode, pId, deviceCode, name);
    }

    @Override
    public String getChannelPartStatus(String deviceCode, int pId) throws BusinessException {
        return mDataAdapterInterface.getChannelPartStatus(deviceCode, pId);
    }

    @Override
    public boolean setOnceChannelPartPlan(String userCode, int pId, String deviceCode, String plan) throws BusinessException {
        return mDataAdapterInterface.setOnceChannelPartPlan(userCode, pId, deviceCode, plan);
    }

    @Override
    public ChannelInfo searchPartChannel(String channelCode, String deviceCode) throws BusinessException {
        return mDataAdapterInterface.searchPartChannel(channelCode, deviceCode);
    }

    /**
     * Both lists go over as the same objects in one call, so the boolean result covers the whole
     * batch.
     */
    @Override
    public boolean batchDeleteFavData(List<FavOrgInfo> favOrgs, List<FavChannelInfo> channelInfos) throws BusinessException {
        return mDataAdapterInterface.batchDeleteFavData(favOrgs, channelInfos);
    }

    @Override
    public boolean shareFavData(List<String> shareIds, List<String> servicePackIds, List<FavChannelInfo> favChannelInfos) throws BusinessException {
        return mDataAdapterInterface.shareFavData(shareIds, servicePackIds, favChannelInfos);
    }

    @Override
    public List<FavShareUserInfo> getFavShareUsers() throws BusinessException {
        return mDataAdapterInterface.getFavShareUsers();
    }

    @Override
    public void changeNFCTag(String tagId, String orgCode, String tagInfo) throws BusinessException {
        mDataAdapterInterface.changeNFCTag(tagId, orgCode, tagInfo);
    }

    @Override
    public void patrolNFCTag(String tagId, String userId) throws BusinessException {
        mDataAdapterInterface.patrolNFCTag(tagId, userId);
    }

    /**
     * offset, count and key are forwarded along with shareInfo. The VideoShareInfo result is
     * whatever object the delegate returns.
     */
    @Override
    public VideoShareInfo getVideoShareDetail(VideoShareInfo shareInfo, int offset, int count, String key) throws BusinessException {
        return mDataAdapterInterface.getVideoShareDetail(shareInfo, offset, count, key);
    }

    /**
     * videoTypes and conditions are arrays handed over by reference. A null array is passed on as
     * null, because nothing here inspects it.
     */
    @Override
    public List<VideoShareInfo> getVideoShareInfos(int offset, int count, VideoShareInfo.VideoType[] videoTypes, VideoShareInfo.CategoryType categoryType, VideoShareInfo.QueryCondition[] conditions) throws BusinessException {
        return mDataAdapterInterface.getVideoShareInfos(offset, count, videoTypes, categoryType, conditions);
    }

    /**
     * sTime and eTime are primitive longs, while accessVideoShareAdd below takes its begin and end
     * times as strings.
     */
    @Override
    public Map<String, String> addVideoShare(VideoShareInfo shareInfo, long sTime, long eTime, String shareUserName, String cover) throws BusinessException {
        return mDataAdapterInterface.addVideoShare(shareInfo, sTime, eTime, shareUserName, cover);
    }

    /**
     * The two getVideoShowUrl overloads are picked by argument type. The VideoShareInfo form
     * returns nothing; the long shareId form returns the delegate's string.
     */
    @Override
    public void getVideoShowUrl(VideoShareInfo shareInfo) throws BusinessException {
        mDataAdapterInterface.getVideoShowUrl(shareInfo);
    }

    @Override
    public String getVideoShowUrl(long shareId) throws BusinessException {
        return mDataAdapterInterface.getVideoShowUrl(shareId);
    }

    @Override
    public List<VideoShareAddInfo> accessVideoShareAdd(List<VideoShareUserInfo> users, List<VideoShareChannelInfo> channels,
            int shareType, String beginTime, String endTime) throws BusinessException {
        return mDataAdapterInterface.accessVideoShareAdd(users, channels, shareType, beginTime, endTime);
    }

    @Override
    public void accessVideoShareCancel(int shareId) throws BusinessException {
        mDataAdapterInterface.accessVideoShareCancel(shareId);
    }

    @Override
    public List<VideoShareDataInfo> accessVideoShareList(int pageNum, int pageSize, String keyword, int shareType, int status,
            String beginTime, String endTime) throws BusinessException {
        return mDataAdapterInterface.accessVideoShareList(pageNum, pageSize, keyword, shareType, status, beginTime, endTime);
    }

    /**
     * The entry point that installs the delegate, by running initPlatformSDK with the given class
     * name and letting its BusinessException 14 reach the caller. For example, a name whose class
     * has a public static getInstance() returning a DataAdapterInterface leaves that object in
     * mDataAdapterInterface. A name with no matching class throws code 14 at Class.forName. A
     * later call with another valid name replaces the delegate for every call after it.
     */
    @Override
    public void createDataAdapter(String sdkClassName) throws BusinessException {
        initPlatformSDK(sdkClassName);
    }

    @Override
    public List<PowerInfo> getMonthPowerConsumption(int month, List<String> deviceSerials) throws BusinessException {
        return mDataAdapterInterface.getMonthPowerConsumption(month, deviceSerials);
    }

    @Override
    public PowerStatisticsInfo getPowerConsumption(List<String> deviceSerials) throws BusinessException {
        return mDataAdapterInterface.getPowerConsumption(deviceSerials);
    }

    /**
     * Declares no checked exception. id, type and status are strings and resetType an int, all
     * forwarded unchanged.
     */
    @Override
    public List<EMapPoint> getHistoryGisinfo(String id, String type, String status, int resetType) {
        return mDataAdapterInterface.getHistoryGisinfo(id, type, status, resetType);
    }

    /**
     * The getter returns the delegate's map object, and the setter below passes the caller's map
     * object. No copy is made in either direction.
     */
    @Override
    public Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap() {
        return mDataAdapterInterface.getCacheChannelPointsMap();
    }

    @Override
    public void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> map) {
        mDataAdapterInterface.setChannelPointsMapOutSide(map);
    }

    @Override
    public EMapChannelPoint queryEMapChannel(String eseeId) throws BusinessException {
        return mDataAdapterInterface.queryEMapChannel(eseeId);
    }

    /**
     * Neither this nor setDeviceToken stores the token in the adapter. setUserDeviceToken further
     * up is a separate call that also carries orgCode and userCode.
     */
    @Override
    public String getDeviceToken() {
        return mDataAdapterInterface.getDeviceToken();
    }

    /**
     * start and end are primitive longs, and page and pageSize are ints. None is range-checked
     * before forwarding.
     */
    @Override
    public List<DoorQueryAlarmInfo> queryDoorAlarm(String name, List<String> doorCodes, List<String> doorHandler,
                                                   long start, long end, int page, int pageSize) throws BusinessException {
        return mDataAdapterInterface.queryDoorAlarm(name, doorCodes, doorHandler, start, end, page, pageSize);
    }

    @Override
    public boolean handleDoorAlarm(String alarmCode, String handler, int handleState, String memo, List<String> pictures) throws BusinessException {
        return mDataAdapterInterface.handleDoorAlarm(alarmCode, handler, handleState, memo, pictures);
    }

    /**
     * Thirteen arguments in fixed order. handleState is a single int and handleStates a list, and
     * both are passed, so the delegate decides how they combine. lastId is the final long.
     */
    @Override
    public List<AlarmMessageInfo> queryEVOAlarm(List<String> sourceCodes, List<String> orgCodes, List<Integer> alarmTypes, String keyword,
            long beginTime, long endTime, List<Integer> alarmGrades, int handleState, List<Integer> handleStates,
            int sortType, int pageNum, int pageSize, long lastId) throws BusinessException {
        return mDataAdapterInterface.queryEVOAlarm(sourceCodes, orgCodes, alarmTypes, keyword, beginTime, endTime, alarmGrades,
                handleState, handleStates, sortType, pageNum, pageSize, lastId);
    }

    @Override
    public String getTalkPlayAddress(String accountId, int type) throws BusinessException {
        return mDataAdapterInterface.getTalkPlayAddress(accountId, type);
    }

    @Override
    public List<RecordInfo> queryAlarmRecord(String channelId) throws BusinessException {
        return mDataAdapterInterface.queryAlarmRecord(channelId);
    }

    @Override
    public boolean checkDeviceOnline(String deviceCode) throws BusinessException {
        return mDataAdapterInterface.checkDeviceOnline(deviceCode);
    }

    @Override
    public int queryChannelStatus(String channelId, int type) throws BusinessException {
        return mDataAdapterInterface.queryChannelStatus(channelId, type);
    }

    @Override
    public boolean callElevator(String deviceCode) throws BusinessException {
        return mDataAdapterInterface.callElevator(deviceCode);
    }

    @Override
    public int setRecvAudioCallBack(long l) throws BusinessException {
        return mDataAdapterInterface.setRecvAudioCallBack(l);
    }

    @Override
    public boolean setName(String eseeId, String channelId, String name, String phone) throws BusinessException {
        return mDataAdapterInterface.setName(eseeId, channelId, name, phone);
    }

    /**
     * startVtCall and inviteVtCall exchange request and response objects, while the stop, bye,
     * cancel and reject calls below take loose ints and, for stop and bye, a long handle. The
     * adapter keeps no call state, so the caller must carry ids and handles from earlier results
     * into those calls.
     */
    @Override
    public StartVtCallRespInfo startVtCall(StartVtCallInfo startVtCallInfo) throws BusinessException {
        return mDataAdapterInterface.startVtCall(startVtCallInfo);
    }

    @Override
    public CallConnectInfo inviteVtCall(InviteVtCallInfo inviteVtCallInfo) throws BusinessException {
        return mDataAdapterInterface.inviteVtCall(inviteVtCallInfo);
    }

    @Override
    public int stopVtCall(String telphoneNumber, int channelId, int callId, int dialogId, int tid, long handle) throws BusinessException {
        return mDataAdapterInterface.stopVtCall(telphoneNumber, channelId, callId, dialogId, tid, handle);
    }

    @Override
    public int byeVtCall(String telphoneNumber, int callId, int dialogId, long handle) throws BusinessException {
        return mDataAdapterInterface.byeVtCall(telphoneNumber, callId, dialogId, handle);
    }

    @Override
    public int cancelVtCall(String telphoneNumber, int channelId, int millsNumber, int syncNumber, int sync2) throws BusinessException {
        return mDataAdapterInterface.cancelVtCall(telphoneNumber, channelId, millsNumber, syncNumber, sync2);
    }

    @Override
    public List<UserRoleInfo> queryUserRole() throws BusinessException {
        return mDataAdapterInterface.queryUserRole();
    }

    /**
     * The byte array is passed by reference along with the url and the int channelId, and the
     * delegate's string is returned as it is.
     */
    @Override
    public String setBackgroundImg(String url, int channelId, byte[] type) throws BusinessException {
        return mDataAdapterInterface.setBackgroundImg(url, channelId, type);
    }

    @Override
    public GroupInfo queryGroupInfo(String code) throws BusinessException {
        return mDataAdapterInterface.queryGroupInfo(code);
    }

    /**
     * The two queryGroup overloads differ by the extra int type. The single-argument form passes
     * no default type; it calls the delegate's own one-argument overload.
     */
    @Override
    public List<GroupInfo> queryGroup(String orgId) throws BusinessException {
        return mDataAdapterInterface.queryGroup(orgId);
    }

    @Override
    public List<GroupInfo> queryGroup(String orgId, int type) throws BusinessException {
        return mDataAdapterInterface.queryGroup(orgId, type);
    }

    /**
     * queryRecord has four overloads told apart by arity and parameter types. For example, (code,
     * server, begin, end, 2, 1) matches this six-argument form with an int alarmtype. Adding a
     * RecordEventType plus offset and count selects the eight-argument form, and the
     * RecordResource forms below take a StreamType, with or without sortFlag.
     */
    @Override
    public ArrayList<RecordInfo> queryRecord(String deviceCode, String serversCode, long beginTime, long endTime, int alarmtype, int sortFlag) throws BusinessException {
        return mDataAdapterInterface.queryRecord(deviceCode, serversCode, beginTime, endTime, alarmtype, sortFlag);
    }

    @Override
    public ArrayList<RecordInfo> queryRecord(String channelId, String deviceCode, String serversCode, long beginTime, long endTime,
            RecordInfo.RecordEventType eventType, int offset, int count) throws BusinessException {
        return mDataAdapterInterface.queryRecord(channelId, deviceCode, serversCode, beginTime, endTime, eventType, offset, count);
    }

    /**
     * Same shape as the eight-argument queryRecord but without serversCode, with deviceSerial
     * ahead of channelId, and calling the delegate's separate cloud query.
     */
    @Override
    public ArrayList<RecordInfo> queryCloudRecord(String deviceSerial, String channelId, long beginTime, long endTime,
            RecordInfo.RecordEventType eventType, int offset, int count) throws BusinessException {
        return mDataAdapterInterface.queryCloudRecord(deviceSerial, channelId, beginTime, endTime, eventType, offset, count);
    }

    /**
     * fromDay and toDay are ints. The returned boolean array comes straight from the delegate, so
     * its length and indexing are whatever the delegate produces.
     */
    @Override
    public boolean[] queryCloudRecordMask(String deviceSerial, String channelId, int fromDay, int toDay) throws BusinessException {
        return mDataAdapterInterface.queryCloudRecordMask(deviceSerial, channelId, fromDay, toDay);
    }
    
    @Override
    public String queryRecordDate(String deviceCode, RecordInfo.RecordResource resource, RecordInfo.RecordEventType eventType, long time, int sortFlag) throws BusinessException {
        return mDataAdapterInterface.queryRecordDate(deviceCode, resource, eventType, time, sortFlag);
    }
    
    @Override
    public List<RecordInfo> queryRecord(String deviceCode, RecordInfo.RecordResource resource, RecordInfo.RecordEventType recordEventType, long beginTime, long endTime, RecordInfo.StreamType streamType) throws BusinessException {
        return mDataAdapterInterface.queryRecord(deviceCode, resource, recordEventType, beginTime, endTime, streamType);
    }

    @Override
    public List<RecordInfo> queryRecord(String deviceCode, RecordInfo.RecordResource resource, RecordInfo.RecordEventType recordEventType, long beginTime, long endTime, RecordInfo.StreamType streamType, int sortFlag) throws BusinessException {
        return mDataAdapterInterface.queryRecord(deviceCode, resource, recordEventType, beginTime, endTime, streamType, sortFlag);
    }

    /**
     * This five-argument form and the three-argument form near the end are both
     * getRecordPlayAddress. The compiler picks by arity, and the streamType int is last in both.
     */
    @Override
    public String getRecordPlayAddress(String id, String time, long beginTime, long endTime, int streamType) throws BusinessException {
        return mDataAdapterInterface.getRecordPlayAddress(id, time, beginTime, endTime, streamType);
    }

    @Override
    public boolean[] queryRecordMask(String deviceCode, String serversCode, int fromDay, int toDay) throws BusinessException {
        return mDataAdapterInterface.queryRecordMask(deviceCode, serversCode, fromDay, toDay);
    }

    @Override
    public VictoryKey getCurrentMediaVK(String channelId) throws BusinessException {
        return mDataAdapterInterface.getCurrentMediaVK(channelId);
    }

    /**
     * Returns the delegate's list of keys for the channel over the begin-to-end range;
     * getCurrentMediaVK above asks for a single key without a time range.
     */
    @Override
    public List<VictoryKey> getMediaVKs(String channelId, long beginTime, long endTime) throws BusinessException {
        return mDataAdapterInterface.getMediaVKs(channelId, beginTime, endTime);
    }

    @Override
    public long getDPSDKEntityHandle() throws BusinessException {
        return mDataAdapterInterface.getDPSDKEntityHandle();
    }

    /**
     * estate is an int and the time bounds are longs, forwarded unchanged. The boolean result
     * comes from the delegate.
     */
    @Override
    public boolean setDoorCmd(String deviceCode, int estate, long beginTime, long endTime) throws BusinessException {
        return mDataAdapterInterface.setDoorCmd(deviceCode, estate, beginTime, endTime);
    }

    /**
     * Declares no checked exception, so switching MQ use cannot report a BusinessException through
     * this call.
     */
    @Override
    public void setMQEnable(boolean isMq) {
        mDataAdapterInterface.setMQEnable(isMq);

    }

    /**
     * Both passenger-flow counts take begin and end times as strings. One counts over a list of
     * channel codes, the other over a single int rule id.
     */
    @Override
    public PassengerFlowInfo getCountsDataByChannels(String beginTime, String endTime, List<String> codes) throws BusinessException {
        return mDataAdapterInterface.getCountsDataByChannels(beginTime, endTime, codes);
    }

    @Override
    public PassengerFlowInfo getCountsDataByRule(String beginTime, String endTime, int ruleId) throws BusinessException {
        return mDataAdapterInterface.getCountsDataByRule(beginTime, endTime, ruleId);
    }

    @Override
    public List<PassengerRuleInfo> getRuleList(int pageNum, int pageSize, String keyword) throws BusinessException {
        return mDataAdapterInterface.getRuleList(pageNum, pageSize, keyword);
    }

    @Override
    public String getRecordPlayAddress(String deviceCode, String serversCode, int streamType) throws BusinessException {
        return mDataAdapterInterface.getRecordPlayAddress(deviceCode, serversCode, streamType);
    }
   /**
    * The EnvironmentInfo object is passed as it is; the adapter keeps no copy of it.
    */
   @Override
    public void initEnvironmentInfo(EnvironmentInfo environmentInfo) throws BusinessException {
        mDataAdapterInterface.initEnvironmentInfo(environmentInfo);
    }

    @Override
    public int rejectVtCall(String telephone, int inviteNob, int callId, int callIds) throws BusinessException {
        return mDataAdapterInterface.rejectVtCall(telephone, inviteNob, callId, callIds);
    }

    @Override
    public List<PassengerRuleInfo> queryAlarmRules() throws BusinessException {
        return mDataAdapterInterface.queryAlarmRules();
    }

    /**
     * ruleId is a String here but an int in queryAlarmRuleDetailById below, and each is forwarded
     * in its own type.
     */
    @Override
    public AlarmStayNumberRuleInfo queryAlarmStayNumberRuleInfo(String ruleId) throws BusinessException {
        return mDataAdapterInterface.queryAlarmStayNumberRuleInfo(ruleId);
    }

    @Override
    public PassengerRuleInfo queryAlarmRuleDetailById(int ruleId) throws BusinessException {
        return mDataAdapterInterface.queryAlarmRuleDetailById(ruleId);
    }

    /**
     * operatePTZ and controlPTZ share the ChannelInfo.PtzOperation enum but otherwise differ.
     * operatePTZ names the target by accountId and channelId and returns an int; controlPTZ takes
     * a code string last and returns a boolean.
     */
    @Override
    public int operatePTZ(ChannelInfo.PtzOperation operation, String accountId, int channelId, boolean type) throws BusinessException {
        return mDataAdapterInterface.operatePTZ(operation, accountId, channelId, type);
    }

    @Override
    public boolean controlPTZ(ChannelInfo.PtzOperation operation, int cmd, int hasWindow, int point, String code) throws BusinessException {
        return mDataAdapterInterface.controlPTZ(operation, cmd, hasWindow, point, code);
    }

    @Override
    public List<PtzPrePointInfo> queryPtzPrePoints(String accountId) throws BusinessException {
        return mDataAdapterInterface.queryPtzPrePoints(accountId);
    }

    /**
     * absoluteValue is a String and relativeValue an int, and both are forwarded together with the
     * time strings. The delegate decides which of them applies.
     */
    @Override
    public int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation, String absoluteValue, int relativeValue, String startTime, String endTime) throws BusinessException {
        return mDataAdapterInterface.operatePtzPrePoint(operation, absoluteValue, relativeValue, startTime, endTime);
    }

    /**
     * All seven values after deviceCode are ints except memberIcon, which is a String. Order must
     * follow this signature, because adjacent ints can be swapped without a compile error.
     */
    @Override
    public void operateSitPosition(String deviceCode, int columnId, int rowId, int configId, int startTime, int endTime, int sleepTime, String memberIcon) throws BusinessException {
        mDataAdapterInterface.operateSitPosition(deviceCode, columnId, rowId, configId, startTime, endTime, sleepTime, memberIcon);
    }

    /**
     * This is not an overload of operateSitPosition above: the names are spelt differently, so
     * each is its own interface method. This one takes pageSize and pageNum as strings.
     */
    @Override
    public void operateSitPostion(String deviceCode, String code, String pageSize, String pageNum, String keyword) throws BusinessException {
        mDataAdapterInterface.operateSitPostion(deviceCode, code, pageSize, pageNum, keyword);
    }

    /**
     * The subscribe status is a String both ways, and the adapter keeps no copy between the set
     * and the get.
     */
    @Override
    public void setUserSubscribeStatus(String status) throws BusinessException {
        mDataAdapterInterface.setUserSubscribeStatus(status);
    }

    @Override
    public String getUserSubscribeStatus() throws BusinessException {
        return mDataAdapterInterface.getUserSubscribeStatus();
    }

    @Override
    public void uploadNFCTag(String tagId, String alarmType) throws BusinessException {
        mDataAdapterInterface.uploadNFCTag(tagId, alarmType);
    }

    @Override
    public JIPNfcInfo getNFCDetail(String tagId) throws BusinessException {
        return mDataAdapterInterface.getNFCDetail(tagId);
    }

    @Override
    public List<SoundInfo> getDeviceVolume(String deviceCode, String channelCode) throws BusinessException {
        return mDataAdapterInterface.getDeviceVolume(deviceCode, channelCode);
    }

    /**
     * volumes is a raw Map, so entries of any type compile and reach the delegate unchecked.
     */
    @Override
    public boolean setDeviceVolume(String deviceCode, String channelCode, Map volumes) throws BusinessException {
        return mDataAdapterInterface.setDeviceVolume(deviceCode, channelCode, volumes);
    }

    /**
     * The three video-analysis list queries share pageIndex and pageSize ints followed by a search
     * object of their own type.
     */
    @Override
    public List<VAHumanInfo> queryVdoAysHumanList(int pageIndex, int pageSize, HumanSearchInfo info) throws BusinessException {
        return mDataAdapterInterface.queryVdoAysHumanList(pageIndex,pageSize,info);
    }

    @Override
    public List<VAVehicleInfo> queryVdoAysVehicleList(int pageIndex, int pageSize, VehicleSearchInfo info) throws BusinessException {
        return mDataAdapterInterface.queryVdoAysVehicleList(pageIndex,pageSize,info);
    }

    @Override
    public List<String> getUsersByResourceId(String nodeCode) throws BusinessException {
        return mDataAdapterInterface.getUsersByResourceId(nodeCode);
    }

    @Override
    public List<VANonVehicleInfo> queryVdoAysNonVehicleList(int pageIndex, int pageSize, NonVehicleSearchInfo info) throws BusinessException {
        return mDataAdapterInterface.queryVdoAysNonVehicleList(pageIndex,pageSize,info);
    }

    /**
     * The group-device queries return the same DeviceWithChannelList type as getDeviceList. The
     * second one is paged by int PageNum and pageSize, both forwarded unchanged.
     */
    @Override
    public DeviceWithChannelList queryGroupDevices(String groupCode,List<String> deviceSerialLst) throws BusinessException {
        return mDataAdapterInterface.queryGroupDevices(groupCode,deviceSerialLst);
    }

    @Override
    public DeviceWithChannelList queryGroupWithDeviceEx(String groupCode, int PageNum, int pageSize,String field) throws BusinessException {
        return mDataAdapterInterface.queryGroupWithDeviceEx(groupCode,PageNum,pageSize,field);
    }

    /**
     * codes is a single String rather than a list, so any separation into several codes is left to
     * the delegate.
     */
    @Override
    public List<PltmDictionaryInfo> queryDictionary(String orgCode, String codes) throws BusinessException {
        return mDataAdapterInterface.queryDictionary(orgCode,codes);
    }

    /**
     * The download URL and type strings are forwarded unchanged, and the method returns nothing,
     * so only a BusinessException can signal failure.
     */
    @Override
    public void upgrade(String dUrl, String type) throws BusinessException {
        mDataAdapterInterface.upgrade(dUrl,type);
    }
}
