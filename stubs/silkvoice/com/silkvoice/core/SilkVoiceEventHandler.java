/*
 * Stand-in for the SilkVoice VoIP engine SDK (see SilkVoice): the handler of the engine's events;
 * each does nothing unless the app overrides it.
 */
package com.silkvoice.core;

import android.app.Notification;

import java.util.ArrayList;

public abstract class SilkVoiceEventHandler {

    public void loginSuccess() {
    }

    public void loginFail(SVSDK_ERR_DEF error) {
    }

    public void notifyCallRelease() {
    }

    public void notifyCallStateChanged(CALL_STATE oldState, CALL_STATE callState) {
    }

    public void acceptSuccess() {
    }

    public void acceptFail(SVSDK_ERR_DEF error) {
    }

    public void callSuccess(CallInfo callInfo) {
    }

    public void callFail(SVSDK_ERR_DEF error, String toPhoneNumber) {
    }

    public void warning(String warning) {
    }

    public void hangupSuccess() {
    }

    public void hangupFail(SVSDK_ERR_DEF error) {
    }

    public void notifyPeerAccept() {
    }

    public void onGetLocalCallLog(ArrayList<LocalCallLog> localCallLog) {
    }

    public void notifySpeakerChanged(int speakerType) {
    }

    public void sendDtmfSuccess() {
    }

    public void sendDtmfFail(SVSDK_ERR_DEF error) {
    }

    public void configCallNotification(Notification.Builder builder) {
    }
}
