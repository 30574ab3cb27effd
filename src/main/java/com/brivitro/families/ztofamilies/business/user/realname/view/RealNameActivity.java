/*
 * Hosts a ZRNView page named by the "rnBundle" intent extra and connects it to a native ID card
 * scanner. A ZMAS notify listener receives calls from the page, and an "openOCR" call starts the
 * scan activity. onActivityResult turns the scan result into a map, and postEvent sends that map
 * back on "RN_ID_CARD_POST_EVENT". The key is blocked until 2000 ms after the page reports any
 * load outcome. Pause and resume are forwarded to the view only after a successful load, and
 * onDestroy unregisters the listener and destroys the view.
 */
package com.brivitro.families.ztofamilies.business.user.realname.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrofen.idcardscan.sdk.ISCardScanActivity;
import com.pelrofen.idcardscan.sdk.ResultData;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;
import com.brivitro.framework.zrn.containers.ZRNView;
import com.brivitro.router.annotation.Router;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/main/idCardRealName")
public class RealNameActivity extends ZtoBaseActivity {

    /**
     * This stays null when the intent has no "rnBundle", and the lifecycle methods check for that.
     */
    public ZRNView rnView = null;
    /**
     * Only onLoadComplete sets this to true, and it gates the forwarding of onPause and onResume
     * to the view.
     */
    public boolean loadSuccess = false;
    /**
     * A non-null value tells onDestroy that a registration exists and must be removed.
     */
    public ZMASNotifyManager.NotifyListener notifyListener = null;
    /**
     * This is the notify event that the page's function calls arrive on, through handleJsCall.
     */
    public String ocrEventName = "NATIVE_ZNotify_IDCard_OCR_EVENT";
    /**
     * Keys stay blocked until 2000 ms after the view reports load complete, load failure or an
     * exception. Without "rnBundle" they are not blocked.
     */
    public boolean backEnabled = false;

    @Override
    public int getLayoutId() {
        return R.layout.client_activity_realname;
    }

    @Override
    public SupportFragment createRootFragment() {
        // No root fragment is used, because the content is the ZRNView added to the layout
        // container.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        RelativeLayout rlRnContainer = findViewById(R.id.rl_rn_container);
        // The listener is registered before the "rnBundle" check, so it exists even when no view
        // is loaded, and onDestroy removes it in both cases.
        notifyListener = msg -> handleJsCall(msg);
        ZMASNotifyManager.getInstance().add(this, ocrEventName, notifyListener);
        String rnBundle = getIntent().getStringExtra("rnBundle");
        // Without "rnBundle" no view is loaded, so back is enabled at once.
        if (rnBundle == null) {
            enableBack();
            return;
        }
        rnView = new ZRNView(this);

        // Each of the three outcomes schedules enableBack, so the key is released whether the load
        // works or fails. Only a complete load turns on lifecycle forwarding.
        rnView.setOnLoadAppListener(new ZRNView.OnLoadAppListener() {
            @Override
            public void onLoadComplete() {
                loadSuccess = true;
                scheduleEnableBack();
            }

            @Override
            public void onLoadError(int code, @NonNull String message) {
                loadSuccess = false;
                scheduleEnableBack();
            }

            @Override
            public void onError(@NonNull Exception e) {
                loadSuccess = false;
                scheduleEnableBack();
            }
        });
        // The host is resumed before loadRouteUrl. Later onResume calls forward it only after
        // loadSuccess is true.
        rnView.onHostResume(this);
        rnView.loadRouteUrl(rnBundle);
        // The view fills the whole container.
        RelativeLayout.LayoutParams rnLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlRnContainer.addView(rnView, rnLayoutParam);
    }

    /**
     * A message without "funcName" is ignored, and any name other than "openOCR" does nothing. The
     * value is cast to String, so a non-String funcName throws ClassCastException.
     */
    public final void handleJsCall(Map<String, Object> msg) {
        Object funcName = msg.get("funcName");
        if (funcName == null) {
            return;
        }
        switch ((String) funcName) {
            case "openOCR":
                Intent intent = new Intent(this, ISCardScanActivity.class);
                // Scan images go to an "idcardscan" folder under the external storage root.
                String imageFolder = Environment.getExternalStorageDirectory().getPath() + "/idcardscan/";
                intent.putExtra("EXTRA_KEY_IMAGE_FOLDER", imageFolder);
                intent.putExtra("EXTRA_KEY_COLOR_MATCH", 0xFFFF0000);
                intent.putExtra("EXTRA_KEY_COLOR_NORMAL", Color.GREEN);
                intent.putExtra("EXTRA_KEY_APP_KEY", "YOUR_APP_KEY"); // 这里填写申请到的appKey
                intent.putExtra("EXTRA_KEY_TIPS", "\u8bf7\u5c06\u8eab\u4efd\u8bc1\u653e\u5728\u6846\u5185\u8bc6\u522b");
                // The result comes back with request code 100, but onActivityResult tells results
                // apart only by their extras and does not check this code.
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan that returns no intent, for example a cancelled one, posts nothing.
        if (data == null) {
            return;
        }
        ResultData oBundle = (ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
        // A result without a sex field counts as unusable, and nothing is posted for it.
        if (oBundle == null || TextUtils.isEmpty((oBundle.getSex()))) {
            return;
        }
        String base64Image = data.getStringExtra("EXTRA_KEY_RESULT_IMAGE");
        String avatar = data.getStringExtra("EXTRA_KEY_RESULT_AVATAR");
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("IdShotsPath", oBundle.getIdShotsPath());
        dataMap.put("OriImagePath", oBundle.getOriImagePath());
        dataMap.put("TrimImagePath", oBundle.getTrimImagePath());
        dataMap.put("avatarPath", avatar);
        dataMap.put("imagePath", base64Image);
        dataMap.put("AvatarPath", oBundle.getAvatarPath());
        dataMap.put("isFront", oBundle.isFront());
        dataMap.put("Id", oBundle.getId());
        dataMap.put("Name", oBundle.getName());
        dataMap.put("Sex", oBundle.getSex());
        dataMap.put("National", oBundle.getNational());
        dataMap.put("Birthday", oBundle.getBirthday());
        dataMap.put("Address", oBundle.getAddress());
        dataMap.put("Issueauthority", oBundle.getIssueauthority());
        dataMap.put("Validity", oBundle.getValidity());
        dataMap.put("Angel", oBundle.getAngel());
        // The map goes to the page with eventName "OcrResult". Its keys, mixed case included, are
        // the field names the page reads.
        postEvent("OcrResult", dataMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notifyListener != null) {
            // The registration is removed by the activity and the event name, which must match the
            // add call made in initData.
            ZMASNotifyManager.getInstance().remove(this, ocrEventName);
            notifyListener = null;
        }
        if (rnView != null) {
            // The view is destroyed even if it never loaded successfully.
            rnView.onHostDestroy();
            rnView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the key is blocked, true is returned for every key code and not only for back, so
        // no key event reaches the default handling.
        if (backEnabled) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rnView != null && loadSuccess) {
            rnView.onHostPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rnView != null && loadSuccess) {
            rnView.onHostResume(this);
        }
    }

    /**
     * A new map is built with "eventName" first, and then every entry of dataMap is copied in, so
     * a dataMap key named "eventName" would replace the event name.
     */
    public final void postEvent(String rnNotifyName, HashMap<String, Object> dataMap) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("eventName", rnNotifyName);
        for (HashMap.Entry<String, Object> entry : dataMap.entrySet()) {
            data.put(entry.getKey(), entry.getValue());
        }
        ZMASNotifyManager.getInstance().post("RN_ID_CARD_POST_EVENT", data);
    }

    private void enableBack() {
        backEnabled = true;
    }

    public final void scheduleEnableBack() {
        // Each load outcome schedules its own runnable on the main looper. Running more than one
        // only sets the same flag to true again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> enableBack(), 2000);
    }
}
