/*
 * Shows an image slot for an ad item and lets the user pick one image from the gallery to replace
 * it, returning the choice through a callback on confirm. The caller must set the callback and ad
 * item with setCallbackAndAd before the view is built, because initView reads adInfo to show the
 * existing image. Tapping the placeholder or the image empties a crop directory and opens a
 * single-choice picker; its result is stored in imagePath and previewed. Confirm passes imagePath
 * and the ad's content to the callback only when an image was picked in this dialog.
 */
package com.brivitro.families.ztofamilies.business.discover.widget;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.AdItem;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.ImageItem;
import com.brivitro.families.ztofamilies.ImageLoadLibrary;
import com.brivitro.families.ztofamilies.ImagePicker;
import com.brivitro.families.ztofamilies.InterceptAddCallback;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PhotoFileCreator;
import com.brivitro.families.ztofamilies.PickedImage;
import com.brivitro.families.ztofamilies.ResultCallback;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.databinding.DiscoverDialogAdvertisingProductionPicBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

import java.io.File;

public class DiscoverAddAdvPicDialog extends BaseDialog implements OnViewClickListener {

    private DiscoverDialogAdvertisingProductionPicBinding binding;

    private InterceptAddCallback callback;
    private AdItem adInfo;
    /**
     * Path under the crop location; selectImage deletes it and recreates it as a directory before
     * each pick.
     */
    private File cropFile;

    /**
     * Local path of the picked image. It stays null until the picker returns one, and while null,
     * confirm does not call back.
     */
    private String imagePath;

    public static DiscoverAddAdvPicDialog newInstance(DialogConfig config) {
        DiscoverAddAdvPicDialog dialog = new DiscoverAddAdvPicDialog();
        Bundle bundle = new Bundle();
        // The config travels in the fragment arguments, so it survives recreation of the dialog.
        bundle.putParcelable("dialog_key", config);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initData runs first so that cropFile is set before any image click can reach
        // selectImage.
        initData();
        initView();
    }


    public final void initData() {
        cropFile = new File(PhotoFileCreator.createPath(context,
                "zto_crop"));
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setModel(new DialogBinder<>(this));
        binding.mTitle.setText("图片");
        binding.mSubtitle.setOnClickListener(this::onPlaceholderClick);
        binding.mImage.setOnClickListener(this::onImageClick);
        if (adInfo != null) {
            String path = adInfo.getContent();
            if (!StringUtils.isEmpty(path)) {
                Uri uri;
                if (path != null && path.contains("http")) {
                    uri = Uri.parse(path);
                } else {
                    uri = Uri.parse("file://" + path);
                }
                binding.mImage.setImageURI(uri);
                // With the subtitle hidden, the image itself is the only tap target left for
                // choosing again.
                binding.mSubtitle.setVisibility(View.GONE);
            }
        }

    }

    public void setCallbackAndAd(InterceptAddCallback callback, AdItem ad) {
        this.callback = callback;
        this.adInfo = ad;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.discover_iv_close:
            case R.id.discover_tv_cancel:
                dismiss();
                break;
            case R.id.discover_tv_confirm:
                if (!StringUtils.isEmpty(imagePath) && callback != null) {
                    // The second element is the ad's existing content, or an empty string when no
                    // ad was given.
                    String pinId = adInfo != null ? adInfo.getContent() : "";
                    callback.onAdded(new String[]{imagePath, pinId});
                }
                // The dialog closes on confirm even when nothing is passed back.
                dismiss();
                break;
        }
    }


    private void onPlaceholderClick(View v) {
        selectImage();
    }

    private void onImageClick(View v) {
        selectImage();
    }


    @Override
    public void onItemClick(View v, Object item) {

    }

    public void selectImage() {
        // Deleting and recreating cropFile as a directory clears whatever an earlier pick left
        // there.
        FileUtils.delete(cropFile);
        FileUtils.createDir(cropFile);
        ImagePicker picker = ImagePicker.create(context);
        picker.setSingle();
        picker.setImageLoadLibrary(ImageLoadLibrary.FRESCO);
        picker.setResultCallback(new ResultCallback<PickedImage>() {


            @Override
            public void onResult(PickedImage result) {
                ImageItem imageItem = result.getImageItem();
                if (imageItem != null) {

                    // A result without an image item keeps the previous imagePath, so an earlier
                    // pick stays shown and is still returned.
                    imagePath = imageItem.getPath();
                }

                if (StringUtils.isEmpty(imagePath)) {
                    return;
                }
                Uri uri = Uri.parse("file://" + imagePath);
                binding.mImage.setImageURI(uri);
                binding.mSubtitle.setVisibility(View.GONE);
                System.out.println("----ssss---0000------" + imagePath);
            }
        });
        picker.open();
    }
}
