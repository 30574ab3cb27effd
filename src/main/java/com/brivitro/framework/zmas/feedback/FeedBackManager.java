/*
 * Shows a small feedback popup over the top activity when a screenshot is reported, and opens
 * FeedBackActivity from it. init registers this singleton with ScreenShotManager. Each
 * onScreenShot call passes feature, foreground and visibility checks, then inflates the popup and
 * posts showFeedbackView 300 ms later. The popup's image, feedback button and menu rows each
 * cancel the shared MyTimer and run the same dismiss runnable, and the timer runs that runnable
 * itself after showDuration. Dismissal clears screenShotShowIng so the next screenshot can show a
 * popup again. Extra parameters and opinion types are also stored here for the feedback screens to
 * read.
 */
package com.brivitro.framework.zmas.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ApplicationInitializer;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.feedback.shot.OnScreenShotListener;
import com.brivitro.framework.zmas.feedback.shot.ScreenShotManager;
import com.brivitro.framework.zmas.feedback.shot.file.ShotFileObserver;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.manager.task.ForegroundListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackManager implements OnScreenShotListener {

    /**
     * Caller-supplied parameters, kept apart from the defaults so setExtraParams replaces only
     * these.
     */
    private Map<String, Object> userParams;
    /**
     * Device defaults filled in by the constructor; any entry in userParams with the same key wins
     * over these.
     */
    private Map<String, Object> extraParams = new HashMap<>();
    /**
     * True from the moment a popup is scheduled until removeFeedbackView runs; while true, further
     * screenshots are ignored.
     */
    private boolean screenShotShowIng;
    private static FeedBackManager mInstance = null;
    private List<String> opinionTypeList;
    /**
     * Milliseconds the popup stays up before MyTimer dismisses it.
     */
    private long showDuration = 4000;
    private FeedbackMenuCallback feedbackMenuCallback;

    private FeedBackManager() {
        extraParams.put("bundleId", ApplicationManager.getInstance().getPackageName());
        extraParams.put("systemVersion", DeviceUtil.getSystemVersion());
        extraParams.put("device", DeviceUtil.getBrandModel());
    }

    /**
     * Creates the instance lazily on the first call and returns that same instance on every later
     * call.
     */
    public static FeedBackManager getInstance() {
        if (mInstance == null) {
            mInstance = new FeedBackManager();
        }
        return mInstance;
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.userParams = extraParams;
    }

    /**
     * Returns a new map on each call: the defaults are copied first and userParams laid over them,
     * so a caller who passed device=X gets X instead of the brand and model. Adding to or removing
     * from the returned map leaves both stored maps unchanged.
     */
    public Map<String, Object> getExtraParams() {
        Map<String, Object> params = new HashMap<>(extraParams);
        if (userParams != null) {
            params.putAll(userParams);
        }
        return params;
    }

    public void setOpinionTypeList(List<String> opinionTypeList) {
        this.opinionTypeList = opinionTypeList;
    }

    /**
     * Returns the caller's list as is when one was set; otherwise builds a fresh, modifiable list
     * from the zmas_sdk_opinion_type string array on every call.
     */
    public List<String> getOpinionTypeList() {
        if (opinionTypeList != null) {
            return opinionTypeList;
        }
        String[] stringArray = ApplicationManager.getInstance().getApplication().getResources().getStringArray(R.array.zmas_sdk_opinion_type);
        return new ArrayList<>(Arrays.asList(stringArray));
    }

    public void showDuration(long showDuration) {
        this.showDuration = showDuration;
    }

    /**
     * Registers this instance so screenshot events reach onScreenShot, then starts the listening.
     */
    public void init() {
        ApplicationInitializer.getInstance().init(ApplicationManager.getInstance().getApplication());
        ScreenShotManager.getInstance().addScreenShotListener(this);
        ScreenShotManager.getInstance().startListener();
    }

    /**
     * isDestroyed exists only from API 17; on older devices only the null and isFinishing checks
     * apply.
     */
    public boolean isActivityExist(Activity activity){
        boolean isDestroy = false;
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroy = activity.isDestroyed();
        }
        return activity != null && !isDestroy && !activity.isFinishing();
    }

    @Override
    public void onScreenShot(String path) throws Throwable {
        // The feature switch is read on each screenshot, so turning feedback off takes effect from
        // the next event.
        if (!ZMASManager.getInstance().isEnableFeedback()){
            return;
        }
        // Only one popup at a time; screenshots that arrive while one is pending or shown are
        // dropped.
        if (!screenShotShowIng) {
            // 这里忽略后台的截屏
            if (!ForegroundListener.appForeground) {
                return;
            }
            Activity top = ApplicationManager.getInstance().getTopActivity();
            if (top == null) {
                return;
            }
            // The popup is added to the activity's content frame, so without that frame there is
            // nowhere to attach it.
            ViewGroup parent = top.findViewById(android.R.id.content);
            if (parent == null) {
                return;
            }
            // Set before the 300 ms delay so a second screenshot in that window does not schedule
            // another popup.
            screenShotShowIng = true;
            // Inflated with no parent; its layout params are supplied when showFeedbackView adds
            // it.
            View v = LayoutInflater.from(top).inflate(R.layout.window_zmas_sdk_feedback_layout, null);
            // 消失view
            Runnable dismiss = () -> dismissFeedbackView(parent, v);
            // 显示view
            parent.postDelayed(() -> showFeedbackView(dismiss, path, v, top, parent), 300);
        }
    }

    // 显示Feedback条目
    private void showFeedbackView(Runnable dismiss, String path, View v, Activity top, ViewGroup parent) {
        // The timer is built first so every click handler below can cancel it; cancelling before
        // dismissing keeps onFinish from running dismiss again after the view is gone.
        MyTimer timer = new MyTimer(showDuration, dismiss);
        // Without a screenshot path the thumbnail keeps its layout visibility and gets no click
        // handler.
        if (!TextUtils.isEmpty(path)) {
            ImageView view = v.findViewById(R.id.image);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(view1 -> onImageClick(timer, dismiss, top, path, view1));
            // A load failure is only printed; the popup still shows, without the image.
            try {
                ImageLoader.withActivity(top).load(path).into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        v.findViewById(R.id.feedback).setOnClickListener(view -> onFeedbackClick(timer, dismiss, top, path, view));
        RecyclerView menuRecyclerView = v.findViewById(R.id.feedbackMenu);
        // 初始化数据源
        List<FeedbackMenu> data = new ArrayList<>();
        // Menu rows are requested again for each popup and copied, so a null callback or a null
        // list gives an empty menu.
        if (feedbackMenuCallback != null) {
            List<FeedbackMenu> menus = feedbackMenuCallback.onMenus();
            if (menus != null) {
                data.addAll(menus);
            }
        }
        // The position indexes data; the chosen menu's own listener runs first, then the popup
        // closes the same way as the other actions.
        FeedbackMenuAdapter menuAdapter = new FeedbackMenuAdapter(top, data, position -> {
            FeedbackMenu feedbackMenu = data.get(position);
            if (feedbackMenu != null && feedbackMenu.menuItemClickListener != null) {
                feedbackMenu.menuItemClickListener.onClick();
            }
            timer.cancel();
            dismiss.run();
        });
        menuRecyclerView.setAdapter(menuAdapter);
        // 添加view
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the popup to the trailing edge, centred vertically in the content frame.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        parent.addView(v, params);
        // The countdown starts only after the view is attached, so the full showDuration is
        // visible.
        timer.start();
    }

    // 隐藏Feedback条目
    private void dismissFeedbackView(ViewGroup parent, View v) {
        removeFeedbackView(parent, v);
    }

    // 移除Feedback条目
    private void removeFeedbackView(ViewGroup parent, View v) {
        // The flag is cleared before the null check, so the next screenshot is accepted even when
        // there is nothing to remove.
        screenShotShowIng = false;
        if (parent == null || v == null) {
            return;
        }
        parent.removeView(v);
    }

    // 图片文件点击event
    private void onImageClick(MyTimer timer, Runnable dismiss, Activity top, String path, View view1) {
        // The thumbnail tap and the feedback button behave alike: stop the countdown, remove the
        // popup, then open the feedback screen.
        timer.cancel();
        dismiss.run();
        feedback(top, path);
    }

    // 反馈按钮点击event
    private void onFeedbackClick(MyTimer timer, Runnable dismiss, Activity top, String path, View view) {
        timer.cancel();
        dismiss.run();
        feedback(top, path);
    }

    // 关闭文件检测
    public void stopListener(){
        ShotFileObserver.getInstance().unregisterListener();
    }

    // 页面跳转(Feedback Activity)
    private void feedback(Activity top, String path) {
        Intent intent = new Intent(top, FeedBackActivity.class);
        // The screenshot path is put in the extras only when non-null; FeedBackActivity receives
        // it under SCREEN_SHOT_IMAGE_PATH.
        if(path != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FeedBackActivity.SCREEN_SHOT_IMAGE_PATH, path);
            intent.putExtras(bundle);
        }
        // Skips the launch if the activity finished or was destroyed while the popup was up.
        if (isActivityExist(top)) {
            top.startActivity(intent);
        }
    }

    public void setFeedbackMenuCallback(FeedbackMenuCallback feedbackMenuCallback) {
        this.feedbackMenuCallback = feedbackMenuCallback;
    }

    /**
     * Supplies the menu rows for each popup; returning null gives none.
     */
    public interface FeedbackMenuCallback {
        List<FeedbackMenu> onMenus();
    }

    /**
     * Opens the feedback screen on demand with no screenshot attached; a failed launch is printed
     * and ignored.
     */
    public void startFeedback() {
        Activity activity = ApplicationManager.getInstance().getTopActivity();
        if (activity != null) {
            try {
                activity.startActivity(new Intent(activity, FeedBackActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 自定义倒计时类
    public static class MyTimer extends CountDownTimer {
        /**
         * Run once when the countdown ends, unless cancel was called first.
         */
        public Runnable runnable;

        public MyTimer(long millisInFuture, Runnable r) {
            // Ticks every second, but onTick does nothing, so only the finish matters. Example:
            // with the default 4000 ms the runnable fires about four seconds after start.
            super(millisInFuture, 1000);
            this.runnable = r;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (runnable != null) {
                runnable.run();
            }
        }
    }

}
