/*
 * Hosts the media picker: it styles the status bar, places PhotoSelectFragment in
 * R.id.frameLayout, and reacts to taps through its activity-scoped PhotoSelectVM. An index posted
 * to clickedIndex either ends the pick at once in single mode or opens a preview in multi mode.
 * finish frees the PictureSelector state only when the picker was opened for selection.
 */
package com.brivitro.framework.photo.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.OnPickResultCallback;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SelectMode;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.families.ztofamilies.StatusBarUtils2;
import com.brivitro.families.ztofamilies.UsageMode;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 本地相册选择
 */
public class PhotoSelectActivity extends AppCompatActivity {

    public PhotoSelectVM vm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_photo_select_layout);
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this);
        StatusBarUtils2.setStatusBarColor(this, R.color.white);
        vm = ViewModelProviders.of(this).get(PhotoSelectVM.class);
        // Resets the original-image flag each time the activity is created; postValue applies it
        // later on the main thread rather than immediately.
        vm.artworkChecked.postValue(false);
        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frameLayout, new PhotoSelectFragment())
                    .commit();
        }
        observeSelection();
    }

    public final void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, fragment);
        // The fragment is added to the back stack, so pressing back removes it and shows the grid
        // again.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public final void observeSelection() {
        vm.clickedIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer index) {
                // Ignores an index past the end of the current media list, for example index 5
                // after the list has shrunk to 3 items.
                if (vm.mediaList.getValue() != null && vm.mediaList.getValue().size() > index) {
                    MediaItem item = vm.mediaList.getValue().get(index);
                    if (PictureSelector.getInstance().getConfig().getSelectMode() == SelectMode.SINGLE) {
                        OnPickResultCallback listener = PictureSelector.getInstance().getConfig().getResultCallback();
                        if (listener != null) {
                            // Single mode returns a one-path list plus the original-image flag,
                            // which is treated as false when it is unset.
                            List<String> list = new ArrayList<>();
                            list.add(item.path);
                            Boolean value = vm.artworkChecked.getValue();
                            listener.onResult(list, value != null ? value : false);
                        }
                        finish();
                    } else {
                        // Multi mode opens a preview starting at the tapped item instead of
                        // returning a result.
                        addFragment(PreViewFragment.newInstance(index, true));
                    }
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // PictureSelector state is freed only in SELECT mode; other usage modes keep it after this
        // screen closes.
        if (PictureSelector.getInstance().getConfig().getUsageMode() == UsageMode.SELECT) {
            PictureSelector.getInstance().release();
        }
        overridePendingTransition(0, R.anim.anim_zmas_sdk_photo_tran_in);
    }
}
