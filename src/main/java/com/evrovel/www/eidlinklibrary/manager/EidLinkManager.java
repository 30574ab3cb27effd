/*
 * Authorizes the device against a remote service, sets up one of two card-reading back ends, and
 * reports each read to a caller-supplied ReadCardResult. queryAuth saves the credentials in fields
 * and SharedPreferences. With index "1" it builds the eid back end at once; otherwise it checks
 * status over HTTP on a worker thread and lets cloudLine pick the back end. nfcreadCard hands the
 * scan Intent to whichever back end exists. The eid path turns a request id into card data through
 * getIDCardInfo or passes it to ReadReqId; the mNfcReadClient path runs ReadAsync and then uploads
 * a usage record. The SharedPreferences keys isCanUse, isUseTime and remainingTimes link these
 * paths, and readCardResult must be set before any read, since callbacks use it without a null
 * check.
 */
package com.evrovel.www.eidlinklibrary.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.eidlink.idocr.sdk.bean.EidlinkResult;
import com.evrovel.www.eidlinklibrary.api.Active;
import com.evrovel.www.eidlinklibrary.api.BindListCallBack;
import com.evrovel.www.eidlinklibrary.api.ReadCardResult;
import com.evrovel.www.eidlinklibrary.api.ReadReqId;
import com.evrovel.www.eidlinklibrary.bean.AuthResultBean;
import com.evrovel.www.eidlinklibrary.utils.HttpUtils;
import com.evrovel.www.eidlinklibrary.utils.MacAddressUtils;
import com.evrovel.www.eidlinklibrary.utils.Params;
import com.evrovel.www.eidlinklibrary.utils.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.pelrofen.idcardscan.sdk.ISCardScanActivity;
import com.sunmi.sunmiopenservice.SunmiOpenServiceWrapper;
import com.brivitro.families.ztofamilies.bs1;
import com.brivitro.families.ztofamilies.c51;
import com.brivitro.families.ztofamilies.fc0;
import com.brivitro.families.ztofamilies.gc0;
import com.brivitro.families.ztofamilies.h51;
import com.brivitro.families.ztofamilies.j41;
import com.brivitro.families.ztofamilies.jc0;
import com.brivitro.families.ztofamilies.k41;
import com.brivitro.families.ztofamilies.kc0;
import com.brivitro.families.ztofamilies.l41;
import com.brivitro.families.ztofamilies.qc0;
import com.brivitro.families.ztofamilies.t41;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements l41 because initEid passes this instance to mNfcReadClient.a0; its three overrides
 * forward progress to readCardResult.
 */
public class EidLinkManager implements l41 {


    /**
     * mcid, ip, port and envCode go unchanged into every kc0 built in initEid.
     */
    private String mcid ="1340C00";
    private String ip ="idocrap.eidlink.com";
    private int port =9989;
    private int envCode =52302;
    private  Context mContext;
    private String filenamebase = "/sdcard/eidlinkTT";
    /**
     * Singleton set by getInstance and cleared by release; the handler and nfcreadCard call
     * getIDCardInfo through this static rather than through this.
     */
    private static EidLinkManager manager;
    private static final String TAG = "EidLinkManager";

    public static final int REQ_CODE_CAPTURE = 100;
    /**
     * Static and shared by every instance; it is replaced on each cloudLine "1" or null-data setup
     * and nulled on cloudLine "2", and nfcreadCard uses it only while non-null.
     */
    private static fc0 eid;
    private static SunmiOpenServiceWrapper sunmiOpenServiceWrapper;
    private String partnerCode;
    private String username;
    private String mScrectKey;
    private ReadCardResult readCardResult;
    private t41 mNfcReadClient;
    /**
     * Non-null while a ReadAsync is running; nfcreadCard starts no new task until onPostExecute
     * resets it, so repeated scans during a read are dropped.
     */
    private AsyncTask<Intent, Integer, j41> nfcTask = null;
    private ReadReqId mReadReqId;
    /**
     * Defaults to "0"; "1" or "2" sends request ids to mReadReqId instead of fetching card info
     * here.
     */
    private String index = "0";
    public EidLinkManager(Context context) {
        this.mContext =context;
    }



    /**
     * Runs on the main thread. READ_CARD_SUCCESS must carry the request id String in obj, and
     * READ_CARD_FAILED carries the numeric error in arg1, which is reported as text.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    String payload = (String) msg.obj;
                    break;
                case READ_CARD_SUCCESS:
                    // Only the literal "false" blocks the read; a missing isCanUse key returns
                    // something other than "false", so the read goes on.
                    if("false".equals(SharedPreferencesHelper.getInstance(mContext).getString("isCanUse"))) {
                        readCardResult.readFailed("读取失败，没有权限");
                        return;
                    }
                    String s = (String) msg.obj;
                    Log.e("===","handleMessage:s "+s);
                    readCardResult.reading();
                    // Same routing as in nfcreadCard: index "1" or "2" hands the id to the caller,
                    // and any other index fetches the card info.
                    if("1".equals(index)||"2".equals(index)){
                        mReadReqId.getReqid(s);
                    }else{
                        // useType is "2" only when isUseTime is exactly "1" (a metered account
                        // after queryAuth saw remainingTimes > 0); for example, a cleared key
                        // gives useType "1".
                        String isUseTime = SharedPreferencesHelper.getInstance(mContext).getString("isUseTime");
                        String useType="1";
                        if (!TextUtils.isEmpty(isUseTime)&&isUseTime.equals("1")){
                            useType="2";
                        }
                        // getIDCardInfo answers on a background thread, so both results are posted
                        // back with runOnUiThread; mContext must be an Activity, or the cast
                        // throws ClassCastException.
                        manager.getIDCardInfo(mContext, username, useType, mScrectKey, partnerCode, s, new Active() {
                            @Override
                            public void onFailure(String errorStatues, String msg) {
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        readCardResult.readFailed(msg);
                                    }
                                });

                            }

                            @Override
                            public void onSuccess(String s, Bitmap photo) {
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        readCardResult.readSuccess(s, photo);
                                    }
                                });

                            }
                        });
                    }
                    break;
                case READ_CARD_START:
                    readCardResult.beginRead();
                    break;
                case READ_CARD_FAILED:
                    int errorCode = msg.arg1;
                    readCardResult.readFailed(""+errorCode);
                    break;
            }
        }
    };


    public static final int READ_CARD_START = 10000001;
    public static final int READ_CARD_SUCCESS = 30000003;
    public static final int READ_CARD_FAILED = 90000009;
    public static final int READ_CARD_DELAY = 40000004;

    /**
     * Double-checked creation: the context is used only on the first call, and later calls return
     * the existing instance whatever context they pass, until release clears it.
     */
    public static EidLinkManager getInstance(Context context) {
        if(manager==null){
            synchronized (EidLinkManager.class){
                if (manager == null){
                    manager=new EidLinkManager(context);
                    // The open service wrapper is created only on the three listed models; initEid
                    // and release test the same model list before using it.
                    if(Build.MODEL.equals("EVROVEL_X12")||"EVROVEL_X12L".equals(Build.MODEL)||"EVROVEL_G3".equals(Build.MODEL)){
                        sunmiOpenServiceWrapper = SunmiOpenServiceWrapper.getInstance();
                        sunmiOpenServiceWrapper.onCreate(context);
                    }
                }
            }
        }
        return manager;
    }


    /**
     * Saves the credentials both in fields (for uploadUseTime and the handler) and in
     * SharedPreferences (read back by nfcreadCard). All results reach active off the main thread.
     */
    public void queryAuth(final String index, final int authorizationId, final String screctKey, final String username, final String partnerCode, final Active active) {
        this.username = username;
        this.partnerCode = partnerCode;
        this.mScrectKey = screctKey;
        SharedPreferencesHelper.getInstance(mContext).putString("username",username);
        SharedPreferencesHelper.getInstance(mContext).putString("partnerCode",partnerCode);
        SharedPreferencesHelper.getInstance(mContext).putString("screctKey",screctKey);
        this.index = index;
        // Index "1" skips the status check and always sets up the eid back end with no auth data,
        // so isCanUse and the usage counters stay as they were.
        if("1".equals(index)){
            initEid(mContext,handler,null);
        }else{
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpUtils.checkStatus(Params.creatQueryParams(mContext,authorizationId,screctKey,username, partnerCode), new HttpUtils.CallBack() {
                        @Override
                        public void onSuccess(final String code, final String msg, Object data1) {

                            AuthResultBean.DataBean data = (AuthResultBean.DataBean) data1;
                            String cloud;
                            if (data!=null){
                                String uuid = data.getUuid();
                                // cloudLine must be non-null here. Both branches keep the same
                                // counter rule and differ only in the label; for example,
                                // remainingTimes 5 stores isUseTime "1" and remainingTimes 5,
                                // while 0 clears both keys so later reads use useType "1" with no
                                // quota check.
                                if (data.getCloudLine().equals("1")) {//公有云
                                    if (data.getRemainingTimes() > 0){
                                        SharedPreferencesHelper.getInstance(mContext).putString("isUseTime","1");
                                        SharedPreferencesHelper.getInstance(mContext).putInt("remainingTimes",data.getRemainingTimes());
                                    }else {
                                        SharedPreferencesHelper.getInstance(mContext).clear("isUseTime");
                                        SharedPreferencesHelper.getInstance(mContext).clear("remainingTimes");
                                    }
                                    cloud="公有云";
                                }else{//私有云
                                    if (data.getRemainingTimes() > 0){
                                        SharedPreferencesHelper.getInstance(mContext).putString("isUseTime","1");
                                        SharedPreferencesHelper.getInstance(mContext).putInt("remainingTimes",data.getRemainingTimes());
                                    }else {
                                        SharedPreferencesHelper.getInstance(mContext).clear("isUseTime");
                                        SharedPreferencesHelper.getInstance(mContext).clear("remainingTimes");
                                    }
                                    cloud="私有云";
                                }
                                // Stored for later reads; changeBindDevicesNew reads this key.
                                SharedPreferencesHelper.getInstance(mContext).putString("enuipmentUuid",uuid);
                                // S18 and S19 are handled alike: set up the back end for this
                                // cloudLine, enable reads, and report the cloud label followed by
                                // the code, for example the public-cloud label plus "S18".
                                if ("S18".equals(code)) {
                                    initEid(mContext, handler,data);//设置云初始化
                                    SharedPreferencesHelper.getInstance(mContext).putString("isCanUse","true");
                                    active.onSuccess(cloud+code, null);
                                } else if("S19".equals(code)) {
                                    initEid(mContext, handler,data);
                                    SharedPreferencesHelper.getInstance(mContext).putString("isCanUse","true");
                                    active.onSuccess(cloud+code, null);
                                }else if ("S59".equals(code)) {
                                    // S59 first rebinds this device under the number model + "-" +
                                    // MAC. Inside the callback, code is the rebind's own code
                                    // parameter, which shadows the status code, so the success
                                    // text carries the rebind result.
                                    changeBindDevicesNew(mContext, username, partnerCode, Build.MODEL+"-"+getDeviceSN(mContext), new BindListCallBack<String>() {
                                        @Override
                                        public void onSuccess(String code, String checkStatus, String uuid, String deviceNo) {
                                            // 在这里处理成功后的逻辑
                                            initEid(mContext, handler,data);
                                            SharedPreferencesHelper.getInstance(mContext).putString("isCanUse","true");
                                            active.onSuccess(cloud+code, null);
                                        }

                                        @Override
                                        public void onFailure(String errorCode, String checkStatus, String message) {
                                            // 在这里处理失败后的逻辑
                                            active.onFailure("-1", "自动换绑失败");
                                        }
                                    });
                                } else {
                                    // Any other code posts the message as what 0 to the handler,
                                    // which takes no action on it, and reports failure. isCanUse
                                    // keeps whatever value it had before.
                                    Message msgErrorStatues = new Message();
                                    msgErrorStatues.what = 0;
                                    msgErrorStatues.obj = msg;
                                    handler.sendMessage(msgErrorStatues);
                                    active.onFailure(cloud+code, msg);
                                }
                            }else{
                                // Without data there is no cloud label, so the raw code is
                                // reported.
                                Message msgErrorStatues = new Message();
                                msgErrorStatues.what = 0;
                                msgErrorStatues.obj = msg;
                                handler.sendMessage(msgErrorStatues);
                                active.onFailure(code, msg);
                            }
                        }

                        @Override
                        public void onFailure(final String errorStatues, final String failedMsg) {
                            Message msgErrorStatues1 = new Message();
                            msgErrorStatues1.what = 0;
                            msgErrorStatues1.obj = failedMsg;
                            handler.sendMessage(msgErrorStatues1);
                            active.onFailure(errorStatues, failedMsg);
                        }
                    });
                }
            }).start();
        }



    }
    /**
     * After this, getInstance builds a fresh instance with empty credential fields. The static eid
     * is not cleared, so a later nfcreadCard can still use the old eid object.
     */
    public void release(){
        if(Build.MODEL.equals("EVROVEL_X12")||"EVROVEL_X12L".equals(Build.MODEL)||"EVROVEL_G3".equals(Build.MODEL)){
            if(sunmiOpenServiceWrapper!=null){
                sunmiOpenServiceWrapper.onDestroy();
                sunmiOpenServiceWrapper=null;
            }
        }
        manager=null;
    }




    /**
     * Null data or cloudLine "1" both build the eid back end; cloudLine "2" builds mNfcReadClient.
     * Any other cloudLine leaves both back ends as they were.
     */
    private void initEid(Context context,final Handler handler, AuthResultBean.DataBean data) {
        if (data == null) {
            if(mNfcReadClient!=null){
                // The other back end is shut down and dropped, because nfcreadCard tests each back
                // end separately and would otherwise send one Intent to both.
                mNfcReadClient.y();
                mNfcReadClient=null;
            }
            try {
                eid =  gc0.锟斤拷(
                        new kc0(context, mcid, ip, port, envCode));
                final jc0 reqInfo = new jc0();
                reqInfo.d(10008);
                Handler mAppHandler = new Handler(Looper.getMainLooper());
                // Configuration of the new eid object is posted to the main looper, so it runs
                // after initEid returns; a read started at once may see it unconfigured.
                mAppHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Sunmi-based models pass the open service wrapper to the request
                        if(Build.MODEL.equals("EVROVEL_X12")||Build.MODEL.equals("EVROVEL_X12L")||Build.MODEL.equals("EVROVEL_G3")){
                            // On the three listed models the wrapper created in getInstance is
                            // attached to the request, and the kusipää result is logged.
                            reqInfo.c(sunmiOpenServiceWrapper);
                            Log.e(TAG, "SN: "+ eid.kusipää(reqInfo));
                        }
                        eid.锟斤拷(false);
                        eid.狗子你变了(false);
                        eid.くそったれ(0);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{

            if ("1".equals(data.getCloudLine())){
                if(mNfcReadClient!=null){
                    mNfcReadClient.y();
                    mNfcReadClient=null;
                }
                try {
                    eid =  gc0.锟斤拷(
                            new kc0(context, mcid, ip, port, envCode));
                    final jc0 reqInfo = new jc0();
                    reqInfo.d(10008);
                    Handler mAppHandler = new Handler(Looper.getMainLooper());
                    mAppHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            // Sunmi-based models pass the open service wrapper to the request
                            if(Build.MODEL.equals("EVROVEL_X12")||Build.MODEL.equals("EVROVEL_X12L")||Build.MODEL.equals("EVROVEL_G3")){
                                reqInfo.c(sunmiOpenServiceWrapper);
                                Log.e(TAG, "SN: "+ eid.kusipää(reqInfo));
                            }
                            eid.锟斤拷(false);
                            eid.狗子你变了(false);
                            eid.くそったれ(0);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if ("2".equals(data.getCloudLine())){
                // eid is dropped so that nfcreadCard sends Intents only to mNfcReadClient.
                if (eid != null)
                {
                    eid = null;
                }
                String url = data.getUrl();
                mNfcReadClient = t41.l0();
                mNfcReadClient.C(true);
                mNfcReadClient.b0(false);
                // Passing this lets the client reach updateProgress, preExcute and
                // onConnectChange.
                mNfcReadClient.a0(this); // 传入回调

                // The password is the lowercase hex MD5 of the same user string passed to k0
                // below.
                String password = getMD5("demo".getBytes());
                // k0 runs on its own thread, so initEid returns before the client has finished
                // connecting to url.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mNfcReadClient.k0(context, url, "demo",password);
                    }
                }).start();
            }
        }
    }

    /**
     * Returns the 32-character lowercase hex MD5 of source, or null if the digest cannot be
     * created.
     */
    public String getMD5(byte[] source) {

        String s = null;
        char hexDigits[] = { // 用来将字节转换成 16 进制表示的字符
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f' };
        try {
            java.security.MessageDigest md = java.security.MessageDigest
                    .getInstance( "MD5" );
            md.update( source );
            byte tmp[] = md.digest(); // MD5 的计算结果是一个 128 位的长整数，
            // 用字节表示就是 16 个字节
            char str[] = new char[16 * 2]; // 每个字节用 16 进制表示的话，使用两个字符，
            // 所以表示成 16 进制需要 32 个字符
            int k = 0; // 表示转换结果中对应的字符位置
            for (int i = 0; i < 16; i++) { // 从第一个字节开始，对 MD5
                // 的每一个字节转换成 16 进制字符的转换
                byte byte0 = tmp[ i ]; // 取第 i 个字节
                // >>> binds tighter than &, and the byte is sign-extended first, so the mask keeps
                // exactly the high nibble; for example, byte 0xAB (-85) gives 'a' here and 'b' on
                // the next line.
                str[ k++ ] = hexDigits[ byte0 >>> 4 & 0xf ]; // 取字节中高 4 位的数字转换
                str[ k++ ] = hexDigits[ byte0 & 0xf ]; // 取字节中低 4 位的数字转换
            }
            s = new String( str ); // 换后的结果转换为字符串

        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Required before any read: every read path calls this listener with no null check.
     */
    public void setReadCardResult(ReadCardResult readCardResult) {
        this.readCardResult = readCardResult;
    }

    /**
     * Required when index is "1" or "2", because request ids then go to this callback.
     */
    public void setReadReqId(ReadReqId readReqId) {
        this.mReadReqId = readReqId;
    }

    /**
     * Params are built on the calling thread and the request runs on a new one, so callBack fires
     * off the main thread.
     */
    public void changeBindDevicesNew(final Context context, final String username, final String partnerCode, final String deviceNo, final BindListCallBack<String> callBack) {
        String enuipmentUuid = SharedPreferencesHelper.getInstance(context).getString("enuipmentUuid");
        final String params = Params.createChangeBindParamsNEW(username, partnerCode, deviceNo);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpUtils.changeBindDdevices(params,callBack);
            }
        }).start();
    }

    /**
     * context must be an Activity. The scan result comes back to that Activity's onActivityResult
     * under REQ_CODE_CAPTURE, and the filenamebase parameter here shadows the field.
     */
    public void getOcrIdCardInfo(Context context, String filenamebase,String key) {
//        开始识别身份信息（启动SDK内置的相机界面）
        Intent scanIntent = new Intent(context, ISCardScanActivity.class);
        scanIntent.putExtra("EXTRA_KEY_IMAGE_FOLDER", filenamebase); //照片存放路径
        scanIntent.putExtra("EXTRA_KEY_COLOR_MATCH", Color.RED);
        scanIntent.putExtra("EXTRA_KEY_COLOR_NORMAL", Color.GREEN);
        scanIntent.putExtra("EXTRA_KEY_APP_KEY", key);
        scanIntent.putExtra("EXTRA_KEY_TIPS", "请将身份证放在框内识别");
        ((Activity)context).startActivityForResult(scanIntent, REQ_CODE_CAPTURE);



    }

    public String getVersion() {

        return VersionUtils.VERSION_CODE;
    }

    /**
     * The MAC from MacAddressUtils serves as the serial and forms part of the device number in the
     * S59 rebind.
     */
    public String getDeviceSN(Context context) {
        String mac = MacAddressUtils.getMac(context);
        return mac;
    }

    /**
     * Runs the request on a new thread and calls active from the HTTP callback thread, so callers
     * in this class post results to the UI thread themselves.
     */
    public void getIDCardInfo(final Context context, final String username, final String useType, final String screctKey, final String partnerCode, final String reqid, final Active active) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String params = Params.creatGetIdCardInfo(context,username,useType, screctKey, partnerCode,reqid);
                HttpUtils.getIDCardInfo(params, new HttpUtils.CallBack() {
                    @Override
                    public void onSuccess(final String code,final String msg, Object data) {
                            // Only S18 carries card data. data must then be JSON text whose result
                            // "00" yields ciphertext and the picture decoded by bs1.狗子你变了; any
                            // other result reports result and result_detail.
                            if ("S18".equals(code)) {
                                try {
                                    JSONObject o = new JSONObject((String)data);
                                    String result = o.getString("result");
                                    if ("00".equals(result)) {
                                        String ciphertext = o.getString("ciphertext");
                                        Bitmap bitmap = bs1.狗子你变了(o.getString("picture"));
                                        active.onSuccess(ciphertext, bitmap);
                                    }else{
                                        String result_detail = o.getString("result_detail");
                                        active.onFailure(result, result_detail);
                                    }
                                } catch (JSONException e) {
                                    // A malformed body falls back to the HTTP code and message.
                                    e.printStackTrace();
                                    active.onFailure(code, msg);
                                }

                            } else {
                                active.onFailure(code, msg);
                            }
                    }
                    @Override
                    public void onFailure(String errorStatues, String failedMsg) {
                        active.onFailure(errorStatues, failedMsg);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onConnectChange(int state) {

    }

    @Override
    public void updateProgress(int i) {
    readCardResult.reading();
    }

    @Override
    public void preExcute(long time)
    {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                readCardResult.beginRead();
            }
        });
    }

    /**
     * Whichever back end initEid left set handles the Intent; with neither set the call does
     * nothing.
     */
    public void nfcreadCard(Intent intent) {

        if (eid != null) {

            eid.படை(intent, new qc0() {
                @Override
                public void onFailed(int errorCode, String failedMsg, String probableCause) {
                    readCardResult.readFailed(errorCode+"_"+failedMsg);
                }

                @Override
                public void onStart() {
                    readCardResult.beginRead();
                }

                @Override
                public void onSuccess(EidlinkResult eidlinkResult) {
                // The same isCanUse gate as the handler, applied after the card is read but before
                // any server lookup.
                if("false".equals(SharedPreferencesHelper.getInstance(mContext).getString("isCanUse"))) {
                    readCardResult.readFailed("读取失败，没有权限");
                    return;
                }
                String reqid = eidlinkResult.getReqId().trim();
                Log.e(TAG, "reqid=: " + reqid);
                    readCardResult.reading();
                    if ("1".equals(index) || "2".equals(index)) {
                        mReadReqId.getReqid(reqid);
                    }else{
                        String isUseTime = SharedPreferencesHelper.getInstance(mContext).getString("isUseTime");
                        String useType="1";
                        if (!TextUtils.isEmpty(isUseTime)&&isUseTime.equals("1")){
                            useType="2";
                        }
                        // Credentials come from SharedPreferences rather than fields, so values
                        // saved by an earlier queryAuth are used even on an instance whose fields
                        // are empty.
                        String username = SharedPreferencesHelper.getInstance(mContext).getString("username");
                        String partnerCode = SharedPreferencesHelper.getInstance(mContext).getString("partnerCode");
                        String screctKey = SharedPreferencesHelper.getInstance(mContext).getString("screctKey");
                        manager.getIDCardInfo(mContext, username, useType, screctKey, partnerCode, reqid, new Active() {
                            @Override
                            public void onFailure(String errorStatues, String msg) {
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        readCardResult.readFailed(msg);
                                    }
                                });

                            }

                            @Override
                            public void onSuccess(String s, Bitmap photo) {
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        readCardResult.readSuccess(s, photo);
                                    }
                                });

                            }
                        });
                    }
                }
            });
        }
        // Metered accounts (isUseTime "1") need remainingTimes > 0; for example, with 0 left only
        // a toast is shown and no task starts. Unmetered accounts always read.
        if (mNfcReadClient != null) {

            int remainingTimes = SharedPreferencesHelper.getInstance(mContext).getInt("remainingTimes");
            String isUseTime = SharedPreferencesHelper.getInstance(mContext).getString("isUseTime");
            if (!TextUtils.isEmpty(isUseTime)&&isUseTime.equals("1")){
                if (remainingTimes > 0) {
                    if (nfcTask == null) {
                        // Each read creates a new cached thread pool to run the task.
                        nfcTask = new ReadAsync().executeOnExecutor(Executors.newCachedThreadPool(), intent);
                    }
                } else {
                    Toast.makeText(mContext, "您的次数已用尽", Toast.LENGTH_LONG).show();
                }
            }else {
                if (nfcTask == null) {
                    nfcTask = new ReadAsync().executeOnExecutor(Executors.newCachedThreadPool(), intent);
                }
            }


        }
    }

    /**
     * doInBackground runs the blocking m0 read on a pool thread; onPostExecute runs on the main
     * thread and reports the outcome.
     */
    public class ReadAsync extends AsyncTask<Intent, Integer, j41> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public j41 doInBackground(Intent... params) {
            h51.j("ReadAsync doInBackground");
            Intent intent = params[ 0 ];
            j41 act = mNfcReadClient.m0(intent); // 读卡
            return act;
        }

        @Override
        public void onPostExecute(j41 act) {
            super.onPostExecute(act);
            // A value of 1 in 锟斤拷 means success; any other value is turned into the failure text
            // by c51.锟斤拷.
            if(act.锟斤拷== 1){
                Map<String, Object> map = new HashMap<>();
                map.put("name", act.くそったれ);
                map.put("sex", act.படை);
                map.put("nation", act.a);
                map.put("birthDate", act.c);
                map.put("address", act.d);
                map.put("idnum", act.e);
                map.put("signingOrganization", act.f);
                map.put("beginTime", act.g);
                map.put("endTime", act.h);
                // The card fields are sent to readSuccess as one JSON object built by Gson, with
                // act.i as the second argument.
                String stringjson = new Gson().toJson(map);
                readCardResult.readSuccess(stringjson, act.i);
                // Usage is uploaded off the main thread: type "2" for metered accounts, which
                // lowers the local count, and "1" otherwise.
                String isUseTime = SharedPreferencesHelper.getInstance(mContext).getString("isUseTime");
                if (!TextUtils.isEmpty(isUseTime)&&isUseTime.equals("1")){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            uploadUseTime("2");
                        }
                    }).start();
                }else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            uploadUseTime("1");
                        }
                    }).start();
                }
            }else{
                String authErrMsg = c51.锟斤拷(act.锟斤拷);
                readCardResult.readFailed(authErrMsg);
            }

            // Reset after both success and failure so the next nfcreadCard can start a task.
            nfcTask = null;
        }
    }

    /**
     * Uses the credential fields set by queryAuth on this instance. On success with type "2" the
     * stored count drops by one, for example 3 to 2, and at 0 the next nfcreadCard refuses to
     * read; a failed upload leaves the count unchanged.
     */
    public void uploadUseTime(final String useType){

        String params = Params.getuploadUseInfoParams(mContext, mScrectKey, partnerCode, username,useType);

        HttpUtils.uploadUseTime(params, new HttpUtils.CallBack() {
            @Override
            public void onSuccess(String errorStatues, String data, Object object) {
                if ("2".equals(useType)){
                    //读取次数减一
                    int i = SharedPreferencesHelper.getInstance(mContext).getInt("remainingTimes");
                    i -= 1;
                    SharedPreferencesHelper.getInstance(mContext).putInt("remainingTimes",i);
                }
            }

            @Override
            public void onFailure(String errorStatues, String failedMsg) {

            }
        });
    }
}
