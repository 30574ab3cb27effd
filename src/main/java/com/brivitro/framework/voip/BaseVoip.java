/*
 * Holds the state shared by a voice-call backend. init stores the context, user id and city,
 * makeCall stores the call bean and listener, and subclasses supply endCall and setDtmf. Overrides
 * of init, makeCall and reset are marked @CallSuper, so they must call these versions to keep the
 * fields filled in. isInit reports true between an init with a non-null context and user id and
 * the next reset.
 */
package com.brivitro.framework.voip;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.CallSuper;

public abstract class BaseVoip {
    public Context context;
    public boolean isLogin;
    public VoipCallBean callBean;
    public String userId;
    public VoipManager.CallListener callListener;
    public String calledNum;
    private String city;

    public void setSpeakerOut(boolean istrue){
        // The AudioManager comes from the VoipManager singleton's context, not from the context
        // field, so this method does not depend on init having run.
        AudioManager audioManager = (AudioManager) VoipManager.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        // Speaker on goes with MODE_NORMAL, earpiece with MODE_IN_COMMUNICATION.
        if(istrue){
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }else{
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        // The mode is set first and the speakerphone flag second, so the routing matches the
        // chosen mode.
        audioManager.setSpeakerphoneOn(istrue);
    }

    @CallSuper
    public void init(Context context,String userId,String city){
        this.context = context;
        this.userId = userId;
        this.city = city;
    }

    public boolean isInit(){
        // Only the context and user id are checked; isLogin and the city play no part.
        return context != null && userId != null;
    }

    @CallSuper
    public void makeCall(VoipCallBean bean,VoipManager.CallListener listener){
        this.callListener = listener;
        this.callBean = bean;
    }

    public abstract void endCall();
    public abstract void setDtmf(String dtmf);

    @CallSuper
    public void reset() {
        // All values set by init are cleared, along with isLogin and the listener, so isInit
        // returns false until init is called again.
        context = null;
        userId = null;
        isLogin = false;
        callListener = null;
        city = null;
    }

    public final VoipManager.CallListener getCallListener(){
        return callListener;
    }

}
