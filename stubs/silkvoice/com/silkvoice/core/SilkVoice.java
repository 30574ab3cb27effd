/*
 * Stand-in for the SilkVoice VoIP engine SDK (com.silkvoice.core; no registry serves it): a plain
 * engine that lets the app's calls run. There is no carrier or peer here: a login registers the
 * user with the engine, a call with its session number dials and stays ringing (no one answers),
 * and a hang-up releases it (with no call, it does nothing); the speaker switch routes the
 * device's audio. Events reach the registered handlers on the main thread, as the SDK hands them
 * to the app's UI.
 */
package com.silkvoice.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class SilkVoice {

    private static final SilkVoice INSTANCE = new SilkVoice();

    private final List<SilkVoiceEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String user;
    private CALL_STATE state = CALL_STATE.IDLE;

    public static SilkVoice getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context, String deviceId, String city) {
        this.context = context;
    }

    public void registerEventHandler(SilkVoiceEventHandler handler) {
        handlers.add(handler);
    }

    public void unregisterEventHandler(SilkVoiceEventHandler handler) {
        handlers.remove(handler);
    }

    public void login(String userId) {
        if (TextUtils.isEmpty(userId)) {
            tell(h -> h.loginFail(SVSDK_ERR_DEF.NULL_USERID));
            return;
        }
        user = userId;
        tell(SilkVoiceEventHandler::loginSuccess);
    }

    public void logout() {
        user = null;
    }

    /** Dials the call that the service opened under session number sn. */
    public void call(String sn, String escape) {
        if (user == null) {
            tell(h -> h.callFail(SVSDK_ERR_DEF.LOGIN_STATE_ERR, null));
        } else if (TextUtils.isEmpty(sn)) {
            tell(h -> h.callFail(SVSDK_ERR_DEF.REASON_CDRSN_ERR, null));
        } else if (state != CALL_STATE.IDLE) {
            tell(h -> h.callFail(SVSDK_ERR_DEF.REASON_SESSION_EXIST, null));
        } else {
            move(CALL_STATE.CALLING);
            tell(h -> h.callSuccess(new CallInfo()));
        }
    }

    public void accept() {
        tell(h -> h.acceptFail(SVSDK_ERR_DEF.CALL_STATE_ERR));
    }

    public void hangup() {
        if (state == CALL_STATE.IDLE) {
            return;
        }
        move(CALL_STATE.IDLE);
        tell(SilkVoiceEventHandler::hangupSuccess);
        tell(SilkVoiceEventHandler::notifyCallRelease);
    }

    public void sendDtmf(String digits) {
        if (state == CALL_STATE.TALKING) {
            tell(SilkVoiceEventHandler::sendDtmfSuccess);
        } else {
            tell(h -> h.sendDtmfFail(SVSDK_ERR_DEF.CALL_STATE_ERR));
        }
    }

    public void setSpeakerOut(boolean out) {
        if (context != null) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(out);
        }
        tell(h -> h.notifySpeakerChanged(out ? 2 : 1));
    }

    private void move(CALL_STATE next) {
        CALL_STATE old = state;
        state = next;
        tell(h -> h.notifyCallStateChanged(old, next));
    }

    private void tell(Consumer<SilkVoiceEventHandler> event) {
        main.post(() -> {
            for (SilkVoiceEventHandler handler : handlers) {
                event.accept(handler);
            }
        });
    }
}
