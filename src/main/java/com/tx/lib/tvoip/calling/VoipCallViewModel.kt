/*
 * Drives a VoIP call screen. Views send ViewAction values to dispatch, which starts a call through
 * VoipManager, toggles the speaker or hangs up. VoipManager reports progress through callListener.
 * Its callbacks rewrite the CallState in mutableState, store a call-state number in CallPrefs,
 * switch the floating window, and post one-off VoipCallEffect events such as a dialog,
 * notification setup or Finish. Views observe state for lasting UI and messages for effects.
 */
package com.tx.lib.tvoip.calling

import android.app.Notification
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tx.lib.tvoip.ext.LiveEvents
import com.tx.lib.tvoip.ext.post
import com.tx.lib.tvoip.ext.reduce
import com.brivitro.families.ztofamilies.CallPrefs
import com.brivitro.families.ztofamilies.CallState
import com.brivitro.families.ztofamilies.FloatingWindowManager
import com.brivitro.families.ztofamilies.LiveDebug
import com.brivitro.families.ztofamilies.ViewAction
import com.brivitro.families.ztofamilies.VoipCallEffect
import com.brivitro.framework.voip.VoipCallBean
import com.brivitro.framework.voip.VoipManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VoipCallViewModel : ViewModel() {

    val tag = "VoipCallViewModel"

    /**
     * Starts from a default CallState, so observers always get a value. Each change is made with
     * reduce and a copy of the current state.
     */
    private val mutableState = MutableLiveData(CallState())
    val state: LiveData<CallState> = mutableState.also { LiveDebug.attach(it) }

    /**
     * Effects are queued in LiveEvents and exposed as a list, which keeps one-off effects like
     * Finish apart from the lasting CallState.
     */
    private val events = LiveEvents<VoipCallEffect>()
    val messages: LiveData<List<VoipCallEffect>> = events.also { LiveDebug.attach(it) }

    /**
     * Routes each view action to its handler, and EndCall goes to endCall2.
     */
    fun dispatch(viewAction: ViewAction) {
        when(viewAction){
            is ViewAction.StartCall -> startCall(viewAction.bean)
            is ViewAction.SetSpeaker -> setSpeaker(viewAction.speakerOut)
            is ViewAction.EndCall -> endCall2()
        }
    }

    /**
     * 通话转出：标记通话结束并通知界面
     */
    fun handleEscape(calledNum: String?, msg: String?) {
        // The one-element flow runs the state update and the dialog post as a coroutine in
        // viewModelScope. A null calledNum reaches the dialog as an empty string.
        viewModelScope.launch {
            flow<String> {
                emit("通话结束")
            }.onEach {
                mutableState.reduce { copy(text = "通话结束") }
                events.post(VoipCallEffect.ShowDialog(calledNum ?: "", msg))
            }.collect()
        }
    }

    /**
     * 挂电话
     */
    fun endCall2() {
        // The state is marked finished before the manager is asked to hang up. If onCallEnd is
        // reported, it also sets finished and posts Finish.
        mutableState.reduce { copy(text = "通话结束", finished = true) }
        VoipManager.getInstance().endCall()
    }

    /**
     * 免提
     */
    fun setSpeaker(speakerOut: Boolean) {
        VoipManager.getInstance().setSpeakerOut(speakerOut)
    }

    /**
     * 发起通话
     */
    fun startCall(bean: VoipCallBean) {
        VoipManager.getInstance().makeCall(bean, callListener)
        // finished is reset after makeCall, so a screen that showed an earlier ended call no
        // longer reads as ended. text keeps its previous value.
        mutableState.reduce { copy(finished = false) }
    }

    val callListener = object : VoipManager.CallListener {
        override fun onLoginFail(msg: String?) {
            Log.e(tag, "onLoginFail  -> ${msg}")
        }

        override fun onLoginSuccess() {
            Log.e(tag, "onLoginSuccess  -> ")
            mutableState.reduce { copy(text = "正在建立通话...") }
        }

        // Every code writes data_get_call_state: 1 only for "-100", and 2 for "-101" or any other
        // code, including null. Only the first two codes change the floating window. For example,
        // code "-101" with msg "x" stores 2, shows talking and then sets text to "x".
        override fun notifyCallStateChanged(code: String?, msg: String?) {
            when (code) {
                "-100" -> {
                    Log.e(tag, "notifyCallStateChanged STATUS_CALLING")
                    CallPrefs.put("data_get_call_state", 1)
                    FloatingWindowManager.instance.showCalling()
                }
                "-101" -> {
                    Log.e(tag, "notifyCallStateChanged STATUS_TALKING")
                    CallPrefs.put("data_get_call_state", 2)
                    FloatingWindowManager.instance.showTalking()
                }
                else -> {
                    Log.e(tag, "notifyCallStateChanged STATUS_Other")
                    CallPrefs.put("data_get_call_state", 2)
                }
            }
            msg?.let {
                mutableState.reduce { copy(text = msg) }
            }
        }

        override fun onCallEnd(msg: String?, code: String?) {
            Log.e(tag, "onCallEnd  -> msg = $msg  ===== $code")
            // An end code of "0" keeps the current text, and any other code with a message shows
            // it. For example, code "3" with msg "busy" sets text to "busy". finished and Finish
            // follow in every case.
            viewModelScope.launch {
                //结束码为 "0" 时不显示结束信息
                if ("0" != code && msg != null) {
                    mutableState.reduce { copy(text = msg) }
                }
                mutableState.reduce { copy(finished = true) }
                events.post(VoipCallEffect.Finish)
            }
            // The floating window is hidden at once, without waiting for the launched coroutine.
            FloatingWindowManager.instance.hide()
        }

        override fun onConfigCallNotification(notice: Notification.Builder?) {
            events.post(VoipCallEffect.ConfigureNotification(notice))
        }

        // Both escape callbacks ignore errorCode and share handleEscape.
        override fun onLocalEscape(msg: String?, calledNum: String?, errorCode: String?) {
            handleEscape(calledNum, msg)
        }

        override fun onExclusiveEscape(msg: String?, calledNum: String?, errorCode: String?) {
            handleEscape(calledNum, msg)
        }

        override fun notifyPeerAccept() {}

        override fun notifySpeakerChanged(speakerOut: Int) {}
        override fun onPreLingduCall(userId: String?) {
            Log.e(tag, "onPreLingduCall  ->  $userId")
        }

        override fun onHandUpSuccess() {}
        override fun onHandUpFail(msg: String?) {}
        override fun onLoginForLingduCall(userId: String?) {
            Log.e(tag, "onLoginForLingduCall  ->  $userId")
        }

        override fun onCallSuccess() {
            Log.e(tag, "onLoginSuccess  -> ")
        }

        override fun onBeginLingduCall(userId: String?) {
            Log.e(tag, "onBeginLingduCall  ->  $userId")
        }

        override fun onNewIncomingArrived() {}
    }
}
