/*
 * Second step of store verification: it takes the request built in step one, collects a storefront
 * photo, an indoor photo and a store video, uploads each through the presenter, and submits the
 * completed request. Photos are taken with the system camera into a timestamped file; its path and
 * its kind are held in fields until onActivityResult uploads it. Video goes through a separate
 * permission request and a recording screen. onFileUploaded stores each returned file name in the
 * request and updates the preview, and submitStore refuses to submit until all three are present.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hbzhou.open.flowcamera.RecordActivity;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ImageRequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brivitro.families.ztofamilies.ImageSize;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.PermissionManager;
import com.brivitro.families.ztofamilies.PhotoFileCreator;
import com.brivitro.families.ztofamilies.ScanPresenter;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.families.ztofamilies.StoreApprovePresenter;
import com.brivitro.families.ztofamilies.StoreApproveView;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.view.common.dialog.MaterialProgressDialog;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.request.SaveStoreApproveRequ;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 门店认证界面（第二步）
 */
public class MarketRealNameStepTwoActivity extends FBaseActivity
                                                   implements StoreApproveView, View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.image_view_store_front)
    public SimpleDraweeView imageViewStoreFront;
    @BindView(R.id.image_view_indoor)
    public SimpleDraweeView imageViewIndoor;
    @BindView(R.id.rv_collect_record)
    public SimpleDraweeView mDraweeDoorVideo;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;

    public BaseInfoConfigDao mBaseInfoConfigDao;

    public StoreApprovePresenter presenter;
    public DialogManager fragmentHelper;
    /**
     * Handles the camera permission check for photos; the video path uses PermissionManager
     * instead.
     */
    public ScanPresenter cameraPermission;

    /**
     * Parcelable request from step one; its store photo and video fields hold file names once
     * uploaded or loaded.
     */
    public SaveStoreApproveRequ request;

    /**
     * Kind of photo being taken, "storeOutdoorPhoto" or "storeIndoorPhoto", kept until
     * onActivityResult passes it to uploadFile with the captured file.
     */
    public String photoType = "";
    /**
     * Absolute path of the file the camera was told to write; set in openCamera because the
     * capture result itself carries no path.
     */
    public String imagePath;
    public String videoPath;
    public MaterialProgressDialog progressDialog;

    /**
     * Step one calls this with its filled request; initView reads it back under the same key.
     */
    public static void start(Context context, SaveStoreApproveRequ request) {
        Intent starter = new Intent(context, MarketRealNameStepTwoActivity.class);
        starter.putExtra("key_request_param", request);

        context.startActivity(starter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.buildComponent().inject(this);
        this.request = getIntent().getParcelableExtra("key_request_param");
        Logger.d("TAG", "validData: two:  "+ request.getIdentityBackPhoto());
        cameraPermission = new ScanPresenter(this);
        fragmentHelper = new DialogManager(getSupportFragmentManager());

        StatusBarHelper.setupStatusBar(this);
        setStatusBarColor(R.color.task_status_bar);
        setupToolbar(toolbar, R.color.task_status_bar, "门店认证", R.color.color_333333);

        // Shows photos and video already present in a request loaded for editing.
        showExistingPhotos();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_market_real_name_step_two;
    }

    private void onCameraPermissionResult(boolean granted) {
        if (granted) {
            openRecord();
        } else {
            ToastUtils.show("啊哦！请开启相机权限");
        }
    }

    /**
     * 申请录制门店视频所需的权限
     */
    private void requestCameraPermission() {
        // Recording needs the camera, storage and audio permissions together; the callback
        // receives a single granted flag for the whole set.
        PermissionManager.getInstance().requestPermissions(this,
                granted ->
                        onCameraPermissionResult(granted)
                , "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
    }

    /**
     * 显示进度
     *
     * @param title   标题
     * @param content 内容
     */
    @Override
    public void showProgress(String title, String content) {
        // The dialog cannot be cancelled by back or by an outside touch, so it closes only through
        // dismissProgress; its dismissal is reported to the presenter.
        progressDialog = MaterialProgressDialog.show(this, title, content, true);
        progressDialog.setOnDismissListener(dialogInterface -> {
            onProgressDismissed(dialogInterface);
        });
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, so a cancelled capture or recording uploads nothing and leaves the
        // previous selection in place.
        if (resultCode == 0){
            return;
        }
        // 16 is the request code openCamera uses; the file at imagePath is uploaded under the
        // current photoType.
        if (16 == requestCode && RESULT_OK == resultCode) {
            Logger.d("TAG", String.format("拍照成功,图片存储路径:%s", imagePath));
            if (imagePath != null) {
                presenter.uploadFile(photoType, new File(imagePath));
            }
        } else if (100 == requestCode && RESULT_OK == resultCode) {
            videoPath = data.getStringExtra("intent_path");
            presenter.uploadVideo(videoPath);
        }

    }

    /**
     * One handler for all click targets: the outdoor and indoor views start a photo of the
     * matching kind, the video view starts recording, submit validates and sends, and cancel shows
     * a dialog.
     */
    @Override
    @OnClick({R.id.image_view_store_front, R.id.image_view_indoor, R.id.tv_submit, R.id.rv_collect_record, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_view_store_front://门头照片
                pickPhoto("storeOutdoorPhoto");
                break;
            case R.id.image_view_indoor:
                pickPhoto("storeIndoorPhoto");
                break;
            case R.id.tv_submit://提交
                submitStore();
                break;
            case R.id.rv_collect_record://门店视频
                requestCameraOnMain();
                break;
            case R.id.tv_cancel:
                showCancelDialog();
                break;
        }

    }

    private void onProgressDismissed(DialogInterface dialogInterface) {
        presenter.onDialogDismissed();
    }

    /**
     * Static bridge so the permission listener can call openCamera on this activity.
     */
    public static void startCamera(MarketRealNameStepTwoActivity camera, Context context) {
        camera.openCamera(context);
    }

    /**
     * Stops with a toast if no app can handle image capture. Otherwise it names the file IMG_ plus
     * a 14-digit yyyyMMddHHmmss timestamp plus .jpg, places it in the zto_crop cache folder, and
     * asks the camera to write there.
     */
    public final void openCamera(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断是否可以打开照相机
        if(intent.resolveActivity(context.getPackageManager()) == null){
            ToastUtils.showRes(R.string.camera_intent_error);
            return;
        }
        String mCameraImagePath = PhotoFileCreator.getCacheDir(context,"zto_crop");
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String formatDate = format.format(new Date());
        String imageName = String.format("IMG_%s.jpg", formatDate);
        Logger.d("TAG", "openCamera："+mCameraImagePath);
        File imageFile = new File(mCameraImagePath,imageName);
        imagePath = imageFile.getAbsolutePath();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        } else {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        this.startActivityForResult(intent, 16);
    }

    public final void requestCameraOnMain() {
        // The permission request is posted to the main-thread scheduler, so the permission flow
        // starts on the UI thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            requestCameraPermission();
        });
    }


    /**
     * Upload callback: type selects which field and preview to update. The preview loads from path
     * while the request keeps the returned file name, which submitStore checks; unknown types are
     * ignored.
     */
    @Override
    public void onFileUploaded(String type, String path, String filename) {
        switch (type) {
            case "storeOutdoorPhoto":
                ImageLoader.load(imageViewStoreFront, path, new ImageSize(100, 63));
                request.setStoreOutdoorPhoto(filename);
                break;
            case "storeIndoorPhoto":
                ImageLoader.load(imageViewIndoor, path, new ImageSize(100, 63));
                request.setStoreIndoorPhoto(filename);
                break;
            case "storeDoorVideo":
                request.setStoreVideo(filename);
                showVideo(path);
                break;
        }
    }

    public final void pickPhoto(String photoType) {
        this.photoType=photoType;
        checkCameraPermission();
    }

    /**
     * With permission granted the camera opens at once; otherwise it opens only after the
     * permission listener reports the grant.
     */
    public final void checkCameraPermission() {
        if (cameraPermission.hasCameraPermission()){
            //具有相机权限
            openCamera(this);
        }else {
            //申请相机权限
            cameraPermission.checkPermission(new ScanPresenter.ScanResultListener() {
                @Override
                public void onPermissionGranted() {
                    //申请相机权限成功，启动相机
                    MarketRealNameStepTwoActivity.startCamera(MarketRealNameStepTwoActivity.this,MarketRealNameStepTwoActivity.this);
                }

                @Override
                public void onPermissionDenied(String message) {
                    ToastUtils.show("啊哦！请开启相机权限");
                }
            });
        }
    }

    /**
     * 显示取消提示弹框
     */
    public final void showCancelDialog(){
        DialogConfig config = DialogConfigManager.getInstance().getConfig();
        fragmentHelper.showDialog(config, new DialogCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 提交门店审核数据
     */
    public void submitStore() {
        if (StringUtils.isEmpty(request.getStoreOutdoorPhoto())) {
            nestedScrollView.scrollTo(0, 0);
            showToast("请上传门店门头+门店左右两边的环境照片");
            return;
        }

        if (StringUtils.isEmpty(request.getStoreIndoorPhoto())) {
            nestedScrollView.scrollTo(0, 0);
            showToast("请上传门店内部全景+货架照片");
            return;
        }

        if (StringUtils.isEmpty(request.getStoreVideo())) {
            nestedScrollView.scrollTo(0, 0);
            showToast("请上传门店视频");
            return;
        }

        presenter.submit(request);
    }



    @Override
    public void onSubmitSuccess() {
        // Passes 1 to the success screen, where step one's trial flow passes 3, then closes.
        VerifyInfoSubmitSuccessActivity.launch(this, 1);
        finish();
    }

    /**
     * 显示已经取得图片
     */
    public final void showExistingPhotos() {
        // A missing extra leaves the screen empty instead of failing here.
        if (request == null) return;

        if (!TextUtils.isEmpty(request.getStoreOutdoorPhoto())) {
            // The saved value is a displayable URL; after showing it, the field is replaced with
            // the stored file name, so the request matches what onFileUploaded would set.
            ImageLoader.load(imageViewStoreFront, request.getStoreOutdoorPhoto(), new ImageSize(100, 63));
            request.setStoreOutdoorPhoto(request.getStoreOutdoorPhotoName());

        }

        if (!TextUtils.isEmpty(request.getStoreIndoorPhoto())) {
            ImageLoader.load(imageViewIndoor, request.getStoreIndoorPhoto(), new ImageSize(100, 63));
            request.setStoreIndoorPhoto(request.getStoreIndoorPhotoName());
        }

        if (!TextUtils.isEmpty(request.getStoreVideo())) {
            showVideo(request.getStoreVideo());
            request.setStoreVideo(request.getStoreVideoName());
        }
    }


    public final void openRecord() {
        RecordActivity.startForResult(this);
    }


    /**
     * An empty url shows nothing. The preview is a centre-cropped frame taken at 1,000,000
     * microseconds, one second into the video, with a placeholder image until it loads.
     */
    public final void showVideo(String url){
        if(!TextUtils.isEmpty(url)){
            mDraweeDoorVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageRequestBuilder requestBuilder = ImageLoader.with(getBaseContext());
            RequestOptions requestOptions = new RequestOptions()
                    .frame(1000000L)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_mine_defaulthead);
            requestBuilder.apply(requestOptions);
            requestBuilder.load(url).into(mDraweeDoorVideo);
        }
    }

}
