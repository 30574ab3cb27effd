/*
 * Collects feedback text, one opinion type and media attachments, then submits them through
 * FeedbackNetHelper. An optional screenshot path arrives as an intent extra and becomes the first
 * attachment. The picker adds more attachments, and the adapter callbacks preview or remove
 * entries in the shared imageList. Submitting validates the input and asks for confirmation. It
 * then either posts directly, or compresses, size-checks and uploads the attachments before
 * posting with the upload result. Compressed files gathered along the way are deleted in finish.
 */
package com.brivitro.framework.zmas.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ImageCompressor;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.families.ztofamilies.MediaPreviewer;
import com.brivitro.families.ztofamilies.MediaType;
import com.brivitro.families.ztofamilies.OnPickErrorCallback;
import com.brivitro.families.ztofamilies.OnPickResultCallback;
import com.brivitro.families.ztofamilies.PickErrorType;
import com.brivitro.families.ztofamilies.PreviewMedia;
import com.brivitro.families.ztofamilies.DialogView;
import com.brivitro.families.ztofamilies.SelectMode;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zdialog.ui.ZTPProgressBar;
import com.brivitro.framework.ui.ZTPToast;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.util.FileUtil;
import com.brivitro.framework.zmas.feedback.net.FeedbackNetHelper;
import com.brivitro.framework.zmas.feedback.util.ScreenUtil;
import com.brivitro.router.ZRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends AppCompatActivity {

    /**
     * Intent extra key under which a caller passes a screenshot path; when present it becomes the
     * first attachment, with id 0.
     */
    public static String SCREEN_SHOT_IMAGE_PATH = "ScreenShotImagePath";
    /**
     * 压缩后的文件
     */
    List<File> compressFiles = new ArrayList<>();
    /**
     * Attachments shown by imageAdapter; the callbacks read, append to and remove from this same
     * list, and submission reads its paths.
     */
    List<Image> imageList;
    private ImageAdapter imageAdapter;
    /**
     * Last id handed out. The screenshot takes 0 and each picked file pre-increments this field,
     * so picks get 1, 2, 3 and so on, keeping ids distinct for the previewer's current-id lookup.
     */
    private int dataId = 0;

    /**
     * Deletes every compressed file gathered during submission once the activity finishes. The
     * list is then nulled, so a repeated finish call skips the cleanup.
     */
    @Override
    public void finish() {
        super.finish();
        if (compressFiles != null) {
            FileUtil.delete(compressFiles);
            compressFiles.clear();
            compressFiles = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_feedback_layout);
        // 重新定义状态栏
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this);
        ScreenUtil.setStatusBarHeight(this);
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());
        EditText text = findViewById(R.id.etOpinion);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The 200 is only shown as the counter's denominator; the shown code does not cap the
            // text length.
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((TextView) findViewById(R.id.tvOpinionCount)).setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RecyclerView opinionTypeView = findViewById(R.id.rvOpinionType);
        // FeedbackAdapter tracks which of these types the user selects; the submit handler reads
        // that selection.
        List<String> opinionTypeList = FeedBackManager.getInstance().getOpinionTypeList();
        FeedbackAdapter adapter = new FeedbackAdapter(this, opinionTypeList);
        opinionTypeView.setAdapter(adapter);
        imageList = new ArrayList<>();
        // 截屏图片展示
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            String mStringExtra = intent.getExtras().getString(SCREEN_SHOT_IMAGE_PATH);
            if (mStringExtra != null) {
                imageList.add(new Image(dataId, mStringExtra));
            }
        }
        // 设置相册文件
        imageAdapter = new ImageAdapter(this, imageList, new ImageAdapter.ScreenShotImagePreViewCallBack() {
            @Override
            public void onPreView(int pos) {
                ArrayList<PreviewMedia> listData = new ArrayList<>();
                for (Image image : imageList) {
                    // Media type 0 marks files that ImageAdapter recognises as images, and 1 marks
                    // everything else.
                    listData.add(new PreviewMedia(image.id, image.path, image.path, ImageAdapter.isImageFile(image.path) ? 0 : 1));
                }
                MediaPreviewer previewer = MediaPreviewer.create();
                previewer.setActivity(FeedBackActivity.this);
                previewer.setMediaList(listData);
                // The previewer gets the whole list and opens at the tapped item's id, which is
                // why ids must not repeat.
                previewer.setCurrentId(imageList.get(pos).id);
                previewer.start();
            }

            @Override
            public void onRemove(int pos) {
                // pos indexes imageList directly, so it must match the adapter position of the
                // tapped item.
                imageList.remove(pos);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTake() {
                PictureSelector picker = PictureSelector.getInstance();
                // Limits the pick to the slots left out of six; e.g. with the screenshot and one
                // file attached, the picker allows 4.
                picker.setSelectCount(6 - imageList.size());
                picker.setSelectionMode(SelectMode.MULTI);
                picker.setMediaType(MediaType.ALL);
                picker.setEnableCamera(false);
                // The limit is 1024 × 1024 × 100 = 104,857,600; a FILE_MAX_SIZE error reported
                // through the filter below is answered with a toast.
                picker.setFileMaxSize(1024 * 1024 * 100);
                picker.setOnResult(new OnPickResultCallback() {
                    @Override
                    public void onResult(List<String> paths, boolean isRaw) {
                        // Each returned path gets a fresh id, and the whole list is refreshed once
                        // after the loop.
                        for (String path : paths) {
                            dataId++;
                            imageList.add(new Image(dataId, path));
                        }
                        imageAdapter.notifyDataSetChanged();
                    }
                });
                picker.setErrorFilter(new OnPickErrorCallback() {
                    @Override
                    public boolean onError(PickErrorType errorType) {
                        if (errorType == PickErrorType.FILE_MAX_SIZE) {
                            ZTPToast.show(FeedBackActivity.this, "文件过大，请重新选择！");
                        }
                        return false;
                    }
                });
                picker.open(FeedBackActivity.this);
            }
        });
        RecyclerView zScreenShot = findViewById(R.id.rvScreenShot);
        zScreenShot.setAdapter(imageAdapter);
        // 提交信息
        findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first failure and shows a toast: empty text is checked
                // first, then an empty type selection.
                String content = text.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ZTPToast.show(FeedBackActivity.this, "请输入意见");
                    return;
                }
                List<String> opinionType = adapter.getSelectedTypes();
                if (opinionType.isEmpty()) {
                    ZTPToast.show(FeedBackActivity.this, "请选择类型");
                    return;
                }
                // Only the first selected type is sent, even when several are selected.
                String feedbackType = opinionType.get(0);
                ZTPDialog.Builder builder = new ZTPDialog.Builder(FeedBackActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定是否提交？");
                builder.setNegativeButton("取消", new DialogView.DialogButtonListener() {
                    @Override
                    public void onClick(DialogView dialog) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("提交", new DialogView.DialogButtonListener() {
                    @Override
                    public void onClick(DialogView dialog) {
                        dialog.dismiss();
                        ZTPProgressBar bar = ZTPProgressBar.show(FeedBackActivity.this);
                        // One callback serves both submit paths, and each outcome dismisses the
                        // progress bar. Success opens a fixed route through ZRouter and then
                        // finishes, which also triggers the compressed-file cleanup.
                        FeedbackNetHelper.OpinionSubmitCallBack callBack = new FeedbackNetHelper.OpinionSubmitCallBack() {
                            @Override
                            public void onFail(String message) {
                                bar.dismiss();
                                ZTPToast.show(FeedBackActivity.this, message);
                            }

                            @Override
                            public void onSuccess() {
                                bar.dismiss();
                                ZTPToast.show(FeedBackActivity.this, "意见反馈成功");
                                ZRouter.open("http://com.brivitro.framework/zmas/log/upload");
                                finish();
                            }
                        };
                        // With no attachments, the three-argument submit sends only the type and
                        // the text; otherwise every attachment path is compressed first.
                        if (imageList.isEmpty()) {
                            FeedbackNetHelper.getInstance().submit(feedbackType, content, callBack);
                        } else {
                            List<String> imagePaths = new ArrayList<>();
                            for (Image image : imageList) {
                                imagePaths.add(image.path);
                            }
                            ImageCompressor.compress(FeedBackActivity.this, imagePaths, new ImageCompressor.Callback() {
                                @Override
                                public void onSuccess(List<File> files) {
                                    // Recorded before the size check, so the cleanup in finish
                                    // also removes files that the check then rejects.
                                    compressFiles.addAll(files);
                                    // 检查文件大小
                                    for (File subFile : files) {
                                        // If any compressed file's size, as returned by FileUtil
                                        // with unit argument 3, exceeds 30, the bar is dismissed,
                                        // a toast is shown, and nothing is uploaded or submitted.
                                        if (FileUtil.getFileOrFilesSize(subFile.getPath(), 3) > 30) {
                                            bar.dismiss();
                                            ZTPToast.show(FeedBackActivity.this, "文件过大，请重新选择！");
                                            return;
                                        }
                                    }
                                    // An upload failure ends with a toast. On success, the
                                    // returned uploadImg string goes to the four-argument submit,
                                    // which reuses the shared callback.
                                    FeedbackNetHelper.getInstance().uploadFile(files, new FeedbackNetHelper.FileUpLoadCallBack() {
                                        @Override
                                        public void onFail(String message) {
                                            bar.dismiss();
                                            ZTPToast.show(FeedBackActivity.this, "提交失败，请稍后重试！");
                                        }

                                        @Override
                                        public void onSuccess(String uploadImg) {
                                            FeedbackNetHelper instance = FeedbackNetHelper.getInstance();
                                            instance.submit(uploadImg, feedbackType, content, callBack);
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
                // Submission begins only from the dialog's positive button; cancelling just
                // dismisses the dialog.
                builder.show2();
            }
        });
    }
}
