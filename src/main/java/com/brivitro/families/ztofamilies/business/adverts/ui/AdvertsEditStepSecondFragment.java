/*
 * Runs the second of three ad-editing steps, where the user supplies the ad image before moving
 * on. onPrepare must first inject the routed AdsSubmitRequ and the component dependencies, then
 * set the crop directory, and only then bind the view, because initView reads the request. A
 * picked image arrives as a File over the EventBus and is compressed and Base64-encoded into the
 * view model. A cropped bitmap from ImageCropper is previewed and encoded the same way. tv_next
 * checks the request's own image URL, which this class sets only in onImageUploaded.
 */
package com.brivitro.families.ztofamilies.business.adverts.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.BaseView;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ImageCodeDecoder;
import com.brivitro.families.ztofamilies.ImageCompressor;
import com.brivitro.families.ztofamilies.ImageCropper;
import com.brivitro.families.ztofamilies.ImageLoadLibrary;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ImagePicker;
import com.brivitro.families.ztofamilies.PhotoFileCreator;
import com.brivitro.families.ztofamilies.PickedImage;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ResultCallback;
import com.brivitro.families.ztofamilies.ScannerHelper;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StepSecondViewModel;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.AdvertsNavigator;
import com.brivitro.families.ztofamilies.CompressListener;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.EventBus;
import com.brivitro.families.ztofamilies.EventSubscriber;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.AdvertsFragAddAdsStep2Binding;
import com.brivitro.families.ztofamilies.res.widget.stepview.StepView;
import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;

import java.io.File;
import java.util.ArrayList;

public class AdvertsEditStepSecondFragment extends ZtoBaseFragment implements BaseView<Object>, OnViewClickListener<Object> {
    public StepSecondViewModel mStepSecondViewModel;
    public AdvertsFragAddAdsStep2Binding binding;
    /**
     * Set in initData. It is emptied and recreated on every pick, so crop output from an earlier
     * pick does not survive.
     */
    public File cropDir;
    public ImageCropper imageCropper;
    /**
     * Holds at most one subscriber. Each pick replaces it, and onDestroyView removes it.
     */
    public EventSubscriber cropSubscriber;
    
    @Autowired
    public AdsSubmitRequ mAdsSubmitRequ;
    
    @Override
    public void onItemClick(View view, Object o) {
    
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.adverts_frag_add_ads_step_2;
    }
    
    
    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Parses the route argument into mAdsSubmitRequ. This must precede initView, which
        // dereferences the request.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) mActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        // The component is built from the application's AppComponent plus a FragmentModule
        // wrapping this fragment, and then injects into it.
        builder.build().inject(this);
        
        dispatchEventSimple(StatusBarStyle.light, R.string.discover_make_adv_content_title, -1, -1);
        setStatusBarColor(R.color.status_bar_dark);
        // initData comes first so cropDir exists before any pick or crop button can be used.
        initData();
        initView();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView rebinds from the new root view, so the binding is released here with the view,
        // and so is a pick's subscriber that no file reached.
        binding.unbind();
        EventBus.getDefault().unsubscribe(cropSubscriber);
    }
    
    /**
     * Static bridge used by the event subscriber, which passes the fragment explicitly and goes
     * straight to compression.
     */
    public static void handleCroppedFile(AdvertsEditStepSecondFragment fragment, File croppedFile) {
        fragment.compressAndSetImage(croppedFile);
    }
    
    /**
     * Callback target of ImageCropper. It shows the bitmap and its preview, then stores its Base64
     * form on the view model, not on the request.
     */
    private void setPreviewBitmap(Bitmap bitmap) {
        binding.adImage.setImageBitmap(bitmap);
        showPreviewImage();
        
        String base64Image = ImageCodeDecoder.getInstance().encodeBitmap(bitmap);
        mStepSecondViewModel.setImageUrl(base64Image);
    }
    
    
    /**
     * Opens a single-image picker with cropping, Fresco loading and a 710 by 220 crop size, after
     * wiping cropDir. The picker's own ResultCallback is empty.
     */
    public final void openImagePicker() {
        FileUtils.delete(cropDir);
        FileUtils.createDir(cropDir);
        
        ImagePicker imagePicker = ImagePicker.create(requireContext());
        imagePicker.setCrop();
        imagePicker.setSingle();
        imagePicker.setImageLoadLibrary(ImageLoadLibrary.FRESCO);
        imagePicker.setCropSize(710f, 220f);
        imagePicker.setFreeStyleCrop();
        imagePicker.setResultCallback(new ResultCallback<PickedImage>() {
            @Override
            public void onResult(PickedImage result) {
            }
        });
        imagePicker.open();
        
        // The cropped file comes through the event bus, not the picker callback above. canReceive
        // accepts every event and each is cast to File, so only File events may reach this
        // subscriber. An earlier pick's subscriber that no file reached goes first.
        EventBus.getDefault().unsubscribe(cropSubscriber);
        // onEvent does not unsubscribe, so this subscriber keeps receiving until the next pick or
        // onDestroyView removes it.
        cropSubscriber = new EventSubscriber() {
            @Override
            public void onEvent(Object o) {
                File pf = (File) o;
                handleCroppedFile(AdvertsEditStepSecondFragment.this, pf);
            }
            
            @Override
            public boolean canReceive() {
                return true;
            }
        };
        EventBus.getDefault().subscribe(cropSubscriber);
    }
    
    
    /**
     * On success the compressed file is read by path and Base64-encoded into the view model.
     * onError and onFinish do nothing, so a failed compression keeps the previous image value.
     */
    public final void compressAndSetImage(File file) {
        ImageCompressor.compress(getContext(), file, new CompressListener() {
            @Override
            public void onSuccess(File file) {
                String base64Image = FileUtils.encodeBase64(file.getAbsolutePath());
                mStepSecondViewModel.setImageUrl(base64Image);
            }
            
            @Override
            public void onError(@NonNull Throwable e) {
            
            }
            
            @Override
            public void onFinish() {
            
            }
        });
    }
    
    
    public final void initData() {
        // Resolves a path named "zto_crop" through PhotoFileCreator. Both the picker and the
        // cropper use it.
        cropDir = new File(PhotoFileCreator.createFilePath(requireContext(), "zto_crop"));
    }
    
    /**
     * Configures the header with three steps and current step 1. The three names given must match
     * setStepCount(3).
     */
    public final void initStepView() {
        StepView.State state = binding.stepView.getState();
        state.setCurrentStep(1);          // 设置当前步骤
        state.setTitle1(ResourceUtils.getColor(R.color.color_call_mobile));
        state.setTitle2(ResourceUtils.getColor(R.color.color_send_code));
        state.setTitle3(ResourceUtils.getColor(R.color.status_bar_light));
        state.setLineColor(ResourceUtils.getColor(R.color.color_light_grep));           // 设置连接线颜色
        state.setSubtitle(ResourceUtils.getColor(R.color.color_send_code));
        state.setStepCount(3);            // 设置步骤个数
        state.setSelectedColor(ResourceUtils.getColor(R.color.color_call_mobile));    // 设置已选中颜色
        state.setUnselectedColor(ResourceUtils.getColor(R.color.status_bar_light));  // 设置未选中颜色
        state.setTextColor(ResourceUtils.getColor(R.color.color_call_mobile));         // 设置文字颜色
        state.setTextSelectedColor(ResourceUtils.getColor(R.color.color_call_mobile)); // 设置已选中文本颜色
        state.setTextUnselectedColor(ResourceUtils.getColor(R.color.color_call_mobile)); //设置未选中文本颜色
        state.setShowLine(true);          // 设置显示连接线
        state.setStepNames(new ArrayList<String>() {{add("编辑广告");add("制作广告图");add("制作跳转页面");}});
        state.show();
    }
    
    /**
     * Binds to rootView and installs a DialogBinder around this fragment as click handler. When
     * the routed request already carries an image URL, as when editing an existing ad, that image
     * is loaded and the upload hint hidden.
     */
    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setHandler(new DialogBinder<>(this));

        initStepView();
        ScannerHelper.bindTitle(binding.uploadTitle, R.string.adverts_edit_ad_picture_upload);
        
        String imageUrl = mAdsSubmitRequ.getImageUrl();
        if (!StringUtils.isEmpty(imageUrl)) {
            binding.adImage.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.adImage, imageUrl);
            binding.uploadHint.setVisibility(View.INVISIBLE);
        }
    }
    
    
    /**
     * INVISIBLE, unlike GONE, keeps the hint's space in the layout, so the surrounding views do
     * not shift.
     */
    public final void showPreviewImage() {
        binding.adImage.setVisibility(View.VISIBLE);
        binding.uploadHint.setVisibility(View.INVISIBLE);
    }
    
    
    /**
     * The cropper is created once, on first use, and reused on later clicks. It always writes into
     * cropDir and reports to setPreviewBitmap.
     */
    public final void startCrop() {
        if (imageCropper == null) {
            imageCropper = new ImageCropper(requireContext(), cropDir, bitmap -> setPreviewBitmap(bitmap));
        }
        imageCropper.start();
    }
    
    /**
     * Stores the returned URL on the request, which is what tv_next later checks, then shows and
     * loads it into adImage.
     */
    @Override
    public void onImageUploaded(String imgUrl) {
        mAdsSubmitRequ.setImageUrl(imgUrl);
        showPreviewImage();
        ImageLoader.with(requireContext()).load(imgUrl).into(binding.adImage);
    }
    
    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
    
    /**
     * Dispatches by view id. With no request image URL, tv_next shows a toast and stops. Otherwise
     * it builds navigator arguments from the request and moves on. tv_retry and tv_pick both
     * restart picking, and iv_corp starts cropping.
     */
    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_back) {
            pop();
        } else if (v.getId() == R.id.tv_next) {
            if (StringUtils.isEmpty(mAdsSubmitRequ.getImageUrl())) {
                showToast("请上传广告图！");
                return;
            }
            
            AdvertsNavigator advertsNavigator = new AdvertsNavigator();
            advertsNavigator.navigate(this, advertsNavigator.buildArgs(mAdsSubmitRequ));
            
        } else if (v.getId() == R.id.iv_corp) {
            startCrop();
        } else if (v.getId() == R.id.tv_retry || v.getId() == R.id.tv_pick) {
            openImagePicker();
        }
    }
    
}
