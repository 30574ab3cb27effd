/*
 * Registers a client with a REST gateway for three MQTT message topics and hands the messages it
 * receives to one registered callback on a background thread. The constructor starts a
 * HandlerThread. Its Handler reformats each string message through MessageFormat, splits it on the
 * "|***|" separator and passes each piece to the callback. setEvnPara must run before
 * setSubscribeAlarm or unSubscribe, because both read mEvnInfo for the service version.
 * setSubscribeAlarm sends the topic subscription on every call, but it sends the keepalive and
 * fetches the configuration only while mIsStart is false; unSubscribe clears that flag.
 */
package com.android.business.adapter.messageexp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.callback.IMessageCallback;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.exception.BusinessException;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetMQConfigParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetMQConfigResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMHeartbeatParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMSubscribMQInfoParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOECMSubscribMQInfoResp;
import com.brivitro.families.ztofamilies.TokenManager;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter {
    private static final String TAG = "MessageAdapter";
    /**
     * Each %s here is filled with the "evo-event" sub-version from mEvnInfo.
     */
    private static final String URI_GET_CONFIG = "/evo-apigw/evo-event/%s/subscribe/mq-config";
    private static final String URI_GET_CONFIG_CERT = "/evo-apigw/evo-event/%s/subscribe/mq-config/cert";
    private static final String URI_SUBSCRIBE_MQ = "/evo-apigw/evo-event/%s/subscribe/mqinfo";
    private static final String monitorType = "mq.mqtt";
    /**
     * Filled with magicId then mAuthorId, so magicId "a" and author "b" give "mqtt/state/a/b".
     */
    private static final String MQTT_EVENT_TOPIC = "mqtt/state/%s/%s";
    private static final String MQTT_COMMON_TOPIC = "mqtt/business/%s/%s";
    private static final String MQTT_MESSAGE_TOPIC = "mqtt/alarm/%s/%s";

    private static final int MESSAGE_WHAT = 1;
    private Handler messageHandler;
    private HandlerThread handlerThread;
    private IMessageCallback mCallback = null;

    private String magicId;
    private String mAuthorId;
    private boolean mIsStart = false;

    private EnvironmentInfo mEvnInfo = null;

    /**
     * Runs on the handler thread. Messages are dropped while no callback is set, and nothing is
     * delivered when MessageFormat returns an empty result.
     */
    private void dealMessage(String message) {
        if (mCallback == null)
            return;
        String result = MessageFormat.format(message);
        if (!TextUtils.isEmpty(result)) {
            // The pipes and asterisks are escaped because split takes a regex, so "x|***|y"
            // produces two callbacks, "x" then "y".
            String[] messageStr = result.split("\\|\\*\\*\\*\\|");
            for (String messageItem : messageStr)
                mCallback.callback(messageItem);
        }
    }

    /**
     * Holder class: the JVM creates the single instance when this class is first initialized,
     * which getInstance triggers.
     */
    public static class Instance{
        public static MessageAdapter instance = new MessageAdapter();
    }

    public static MessageAdapter getInstance() {
        return MessageAdapter.Instance.instance;
    }

    private MessageAdapter() {
        initMessageHandler();
    }

    /**
     * The thread is started before getLooper, because getLooper needs a running thread whose
     * looper is ready.
     */
    private void initMessageHandler() {
        handlerThread = new HandlerThread("Message");
        handlerThread.start();
        messageHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MESSAGE_WHAT:
                        // A non-null obj is cast to String, so any other object type would throw
                        // ClassCastException here.
                        if (null != msg.obj) {
                            String message = (String) msg.obj;
                            dealMessage(message);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * These are codes written into the subscribe request. SUBSCRIBE_CATEGORY is indexed in the
     * same order as the topics: 0 state, 1 business, 2 alarm.
     */
    private static final int UNSUBSCRIBE = 0;
    private static final int SUBSCRIBE_ALL = 1;
    private static final int SUBSCRIBE_DOMAIN = 2;
    private static final String[] SUBSCRIBE_CATEGORY = {"state", "business", "alarm"};
    private static final int SUB_SYSTEM_TYPE =3;

    /**
     * Returns without doing anything when either identifier is null or empty.
     */
    private void startMessageService(boolean subscLeDomain) throws BusinessException {
        if (TextUtils.isEmpty(magicId) || TextUtils.isEmpty(mAuthorId))
            return;
        String[] topics = new String[3];
        topics[0] = String.format(MQTT_EVENT_TOPIC, magicId, mAuthorId);
        topics[1] = String.format(MQTT_COMMON_TOPIC, magicId, mAuthorId);
        topics[2] = String.format(MQTT_MESSAGE_TOPIC, magicId, mAuthorId);
        // Sent before the mIsStart check, so each call updates the alarm setting on the server
        // even after the service has started.
        subscribe(topics, subscLeDomain);
        if (mIsStart)
            return;
        String version = mEvnInfo.getSubVersion("evo-event");
        EVOBRMGetMQConfigResp configResp;
        //Server keepalive
        EVOBRMHeartbeatParam heartbeatParam = new EVOBRMHeartbeatParam(magicId, 3);
        RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi()
                .eVOBRMHeartbeat(String.format("/evo-apigw/evo-brm/%s/user/keepalive",mEvnInfo.getSubVersion("evo-brm")),heartbeatParam));
        //Get config info
        EVOBRMGetMQConfigParam configParam =new EVOBRMGetMQConfigParam("");
        // Fetches the MQ configuration. A response whose data or serverURIs is null fails with
        // error code 12.
        configResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi()
                .eVOBRMGetMQConfig(String.format(URI_GET_CONFIG, version), configParam));
        EVOBRMGetMQConfigResp.DataBean config = configResp.data;
        if (null == config || null == config.serverURIs) {
            throw new BusinessException(12);
        }
        String serverUrl = TokenManager.getInstance().getServerUrl();
        String configCertApi = serverUrl + String.format(URI_GET_CONFIG_CERT, version);

        // Set only after every request above has succeeded, so a thrown exception leaves it false
        // and the next call repeats the keepalive and the configuration fetch.
        mIsStart = true;

    }

    /**
     * Builds one monitor per topic, each holding a single event entry. topic.length must not
     * exceed three, the size of SUBSCRIBE_CATEGORY.
     */
    private void subscribe(String[] topic,boolean subscAllDomain) throws BusinessException {
        String version = mEvnInfo.getSubVersion("evo-event");
        EVOECMSubscribMQInfoParam.SubsystemBean subsystemBean = new EVOECMSubscribMQInfoParam.SubsystemBean();
        // The subsystem is identified as "magicId.mAuthorId". unSubscribe sends the same string.
        subsystemBean.magic=magicId+"."+mAuthorId;
        subsystemBean.name=magicId+"."+mAuthorId;
        subsystemBean.subsystemType=SUB_SYSTEM_TYPE;
        EVOECMSubscribMQInfoParam.ParamBean paramBean =null;

        List<EVOECMSubscribMQInfoParam.ParamBean.MonitorsBean> monitors = new ArrayList<>();
        EVOECMSubscribMQInfoParam.ParamBean.MonitorsBean[] monitorsChild = new EVOECMSubscribMQInfoParam.ParamBean.MonitorsBean[topic.length];
        EVOECMSubscribMQInfoParam.ParamBean.MonitorsBean.EventsBean[] eventsChilds = new EVOECMSubscribMQInfoParam.ParamBean.MonitorsBean.EventsBean[topic.length];
        for (int i =0; i<topic.length ;i++){
            monitorsChild[i]=new EVOECMSubscribMQInfoParam.ParamBean.MonitorsBean();
            eventsChilds[i] =new EVOECMSubscribMQInfoParam.ParamBean.MonitorsBean.EventsBean();
            monitorsChild[i].monitor=topic[i];
            monitorsChild[i].monitorType=monitorType;
            eventsChilds[i].category=SUBSCRIBE_CATEGORY[i];
            eventsChilds[i].domainSubscribe=SUBSCRIBE_DOMAIN;
            // Only the alarm entry, index 2, sets eventType (to 2).
            if (i==2){
                eventsChilds[i].eventType=2;
            }

            // State and business always subscribe to all. With subscAllDomain false, only the
            // alarm entry gets UNSUBSCRIBE; for example, setSubscribeAlarm(false) yields 1, 1, 0.
            if(i==2&&!subscAllDomain){
                eventsChilds[i].subscribeAll=UNSUBSCRIBE;
            } else {
                eventsChilds[i].subscribeAll=SUBSCRIBE_ALL;
            }
            monitors.add(monitorsChild[i]);
            monitorsChild[i].events = new ArrayList<>();
            monitorsChild[i].events.add(eventsChilds[i]);
        }


        paramBean = new EVOECMSubscribMQInfoParam.ParamBean(monitors,subsystemBean);
        EVOECMSubscribMQInfoParam subscribeMqInfoParam = new EVOECMSubscribMQInfoParam(paramBean);
        //Subscribe mq message
        EVOECMSubscribMQInfoResp subscribeMqInfoResp;
        subscribeMqInfoResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().eVOECMSubscribMQInfo(String.format(URI_SUBSCRIBE_MQ,version),subscribeMqInfoParam));
        // A null response fails with the same error code 12 as the configuration fetch.
        if (null == subscribeMqInfoResp) {
            throw new BusinessException(12);
        }

    }

    /**
     * Must be called before any subscribe or unsubscribe, because those read the version from
     * info.
     */
    public void setEvnPara(EnvironmentInfo info, String id, String author) {
        this.mEvnInfo = info;
        this.magicId = id;
        this.mAuthorId = author;
    }

    /**
     * Changes only magicId. Topics and the subsystem identifier built later use the new value.
     */
    public void setMagicId(String magicId) {
        this.magicId = magicId;
    }

    public void setMessageCallback(IMessageCallback callback) {
        mCallback = callback;
    }



    /**
     *
     * @param isSubscribe false: unsubscribe alarm<br/>
     *                     true:  subscribe alarm
     */
    public void setSubscribeAlarm(boolean isSubscribe) throws BusinessException {
        //是否订阅报警消息
        MessageFormat.setSubscribeAlarm(isSubscribe);
        //订阅消息服务
        startMessageService(isSubscribe);
    }

    /**
     * Skips everything when either identifier is null. An empty string still reaches the request.
     */
    public void unSubscribe() {

        if (magicId == null|| mAuthorId == null)
            return;
        String version = mEvnInfo.getSubVersion("evo-event");
        //取消订阅
        try {
            String child = magicId;
            String parent = mAuthorId;
            String parentChild = child + "." + parent;
            // Exceptions from this request are printed and swallowed, so mIsStart is reset even
            // when the server call fails.
            RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                    .getiMobileApi().eVOECMUnSubscribMQInfo(String.format(URI_SUBSCRIBE_MQ, version), parentChild));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The one-second sleep happens only if the service had started, and it blocks the calling
        // thread.
        if( mIsStart) {
            mIsStart = false;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
