/*
 * Shows a bottom-anchored voice input dialog that drives a speech recognizer and passes the
 * recognised text to a SoundInputCallback. startRecognition configures the recognizer, starts
 * listening, shows the dialog and reports whether the start succeeded. recognizerListener then
 * updates the icon and prompt as volume and speech events arrive, and hands each non-final
 * transcript to the callback. Tapping the cancel icon stops listening and dismisses the dialog,
 * while cancelling it destroys the recognizer and notifies and then drops the callback.
 */
package com.brivitro.families.ztofamilies.toolbox.voice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.brivitro.families.ztofamilies.JsonUtil;
import com.brivitro.families.ztofamilies.SoundInputCallback;
import com.brivitro.families.ztofamilies.toolbox.voice.entity.VoiceBean;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;
import com.brivitro.framework.original.R;

/**
 * 描述：语音输入窗
 */
public class SoundInputDialog extends BaseDialog {
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.imageViewCancel)
    public ImageView imageViewCancel;
    @BindView(R.id.textView)
    public TextView textView;

    /**
     * Set by setCallback and null-checked before each use; it receives results, errors and
     * onDismiss, and cancel clears it.
     */
    public SoundInputCallback callback;

    /**
     * Holds the return value of the last startListening call made by startRecognition; 0 is
     * treated as success and any other value is shown to the user. restartListening does not
     * update it.
     */
    public int errorCode = 0;

    /**
     * Created once in the constructor and reused for every listening session until cancel destroys
     * it; every use is null-checked.
     */
    public SpeechRecognizer recognizer;

    public SoundInputDialog(Context context) {
        super(context, R.style.SoundInputDialogStyle);

        //创建 SpeechRecognizer 对象
        recognizer = SpeechRecognizer.createRecognizer(context, null);
    }
    /**
     * 开始说话
     */
    public void restartListening() {
        configureRecognizer();
        if (null != recognizer) {
            // Unlike startRecognition, this ignores the start result, so errorCode keeps its
            // earlier value.
            recognizer.startListening(recognizerListener);
        }
        // The views are bound in onCreate, which runs on the first show(), so call this only after
        // the dialog has been shown.
        showIdleMessage("请说出输入的内容");
    }

    /**
     * 设置语音识别参数
     */
    public final void configureRecognizer() {
        if (null == recognizer) {
            return;
        }

        recognizer.setParameter("params", null);
        recognizer.setParameter("engine_type", "cloud");
        // onResult parses every result string as JSON into VoiceBean, so this must stay json.
        recognizer.setParameter("result_type", "json");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");

        recognizer.setParameter("vad_bos", "4000");
        recognizer.setParameter("vad_eos", "1500");
    }

    /**
     * Shared by restartListening and startRecognition; its callbacks write to the dialog's views,
     * so they rely on the dialog having been shown.
     */
    public RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {
            // Buckets the volume by dividing by 7.5 and truncating: volume 5 gives 0 (low), 10
            // gives 1 (middle), 20 gives 2, and anything from 22.5 up gives 3 or more, which is
            // also shown as high.
            int level = (int) ((double) volume / 7.5);
            switch (level) {
                case 0:
                    showVolumeIcon(R.drawable.ic_voice_volume_low);
                    break;
                case 1:
                    showVolumeIcon(R.drawable.ic_voice_volume_middle);
                    break;
                case 2:
                    showVolumeIcon(R.drawable.ic_voice_volume_high);
                    break;
                default:
                    showVolumeIcon(R.drawable.ic_voice_volume_high);
                    break;
            }
        }

        @Override
        public void onBeginOfSpeech() {
            showVolumeIcon(R.drawable.ic_voice_volume_low);
        }

        @Override
        public void onEndOfSpeech() {
            // Clears the prompt text and resets the icon to low once speech ends.
            showIdleMessage("");
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            VoiceBean voiceBean = JsonUtil.parseObject(recognizerResult.getResultString().trim(), VoiceBean.class);
            if (voiceBean.isLs()) {
                //最后一段结果不处理
                return;
            }
            // Joins the w of every cw in every ws and drops full-width commas and full stops, so
            // the values 你好, ， and 世界 give 你好世界. The callback receives one such string per
            // non-final result.
            StringBuffer resultBuffer = new StringBuffer();
            for (VoiceBean.WsBean wsBean : voiceBean.getWs()) {
                for (VoiceBean.WsBean.CwBean cwBean : wsBean.getCw()) {
                    if(!"，".equals(cwBean.getW()) && !"。".equals(cwBean.getW())) {
                        resultBuffer.append(cwBean.getW());
                    }
                }
            }
            if (null != callback) {
                callback.onResult(resultBuffer.toString());
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // Shows the error state while the dialog stays open, and forwards the recognizer's
            // error description to the callback.
            showErrorMessage("读取语音失败");
            if (null != callback) {
                callback.onError(speechError.getErrorDescription());
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * 设置音量图标
     *
     * @param resId drawable资源ID
     */
    public final void showVolumeIcon(int resId) {
        imageView.setImageResource(resId);
        // Each volume update also restores the listening prompt and overwrites any text set
        // earlier.
        textView.setText("请说出输入的内容");
    }

    /**
     * 提示可以开始说话
     */
    public final void showIdleMessage(String msg) {
        // Resets the icon to the low-volume image whatever msg is.
        imageView.setImageResource(R.drawable.ic_voice_volume_low);
        textView.setText(msg);
    }

    /**
     * 显示一个错误的提示信息
     *
     * @param msg 错误信息
     */
    public void showErrorMessage(String msg) {
        imageView.setImageResource(R.drawable.ic_voice_error);
        textView.setText(msg);
    }

    /**
     * 设置回调
     *
     * @param callback 回调接口
     */
    public void setCallback(SoundInputCallback callback) {
        this.callback = callback;
    }

    /**
     * 开始语音识别
     */
    public void startRecognition() {
        configureRecognizer();
        if (null != recognizer) {
            errorCode = recognizer.startListening(recognizerListener);
        }
        // Must come before the message calls below, because onCreate binds the views during the
        // first show(). The dialog therefore also appears when starting failed, so it can display
        // the error code.
        show();

        if (errorCode == 0) {
            showIdleMessage("请说出输入的内容");
        } else {
            showErrorMessage("识别失败,错误码：" + errorCode);
        }
    }

    /**
     * 停止语音识别
     */
    public void stopRecognition() {
        if (null != recognizer) {
            recognizer.stopListening();
        }

        // Uses dismiss rather than cancel, so the recognizer is kept and the callback's onDismiss
        // is not called.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 80 is Gravity.BOTTOM; with MATCH_PARENT width and WRAP_CONTENT height, the dialog spans
        // the bottom edge of the screen.
        attributes.gravity = 80;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        //填充布局
        setContentView(R.layout.dialog_sound_input);
        //设置点击外部取消
        setCanceledOnTouchOutside(true);

        // Must follow setContentView, since binding looks up the three views in the inflated
        // layout.
        ButterKnife.bind(this);

        imageView.setBackgroundColor(0);
        imageViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRecognition();
            }
        });
    }

    @Override
    public void cancel() {
        // Reached on back press or on an outside touch, which setCanceledOnTouchOutside enabled;
        // after the dialog closes, the recognizer is cancelled and then destroyed.
        super.cancel();

        if (null != recognizer) {
            recognizer.cancel();
            recognizer.destroy();
        }

        if (null != callback) {
            callback.onDismiss(this);
            // Cleared after onDismiss so that later listener events no longer reach it.
            callback = null;
        }
    }
}
