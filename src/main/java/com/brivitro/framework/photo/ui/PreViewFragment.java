/*
 * Shows media items in a swipeable full-screen pager, either the whole media list or only the
 * picked items, with a strip of picked thumbnails and controls to pick, edit, play, toggle the
 * artwork flag and send. The fragment and the host picker share state through viewModel LiveData:
 * mediaList, selectedList, artworkChecked, toggleItem and selectItem. The position field tracks
 * the current page, and every click handler, observer and updateViews reads it. Send passes the
 * chosen paths and the artwork flag to the configured result callback, then releases the picker
 * and finishes the activity.
 */
package com.brivitro.framework.photo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.MediaType;
import com.brivitro.families.ztofamilies.BasePhotoFragment;
import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.OnPickErrorCallback;
import com.brivitro.families.ztofamilies.OnPickResultCallback;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.families.ztofamilies.StatusBarUtils2;
import com.brivitro.families.ztofamilies.PickErrorType;
import com.brivitro.framework.photo.adapter.PhotoPreViewAdapter;
import com.brivitro.framework.photo.adapter.PreViewSelectedAdapter;
import com.brivitro.framework.photo.adapter.manager.CenterLayoutManager;
import com.brivitro.framework.photo.ui.edit.IMGEditActivity;
import com.brivitro.framework.photo.ui.video.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreViewFragment extends BasePhotoFragment {

    /**
     * Index of the current page in photoAdapter's items. It starts from the arguments and is then
     * updated by onPageSelected.
     */
    public int position;
    /**
     * When true the pager lists viewModel.mediaList; when false it lists the selectedList value
     * read at view creation.
     */
    public boolean previewAll;
    public ViewPager viewPager;
    public TextView positionText;
    public AppCompatButton sendButton, editButton;
    public LinearLayout artworkLayout;
    public ImageView artworkIcon;
    public RecyclerView selectedList;
    /**
     * Scrolls the thumbnail strip to the current item, both from the selectedList observer and
     * from updateViews.
     */
    public CenterLayoutManager layoutManager;
    public ImageView selectIcon;
    public PhotoPreViewAdapter photoAdapter;
    public PreViewSelectedAdapter selectedAdapter;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;

    /**
     * The two argument keys written here are read back by initData.
     */
    public static PreViewFragment newInstance(int position, boolean previewAll) {
        Bundle bundle = new Bundle();
        bundle.putInt("PREVIEW_POSITION", position);
        bundle.putBoolean("PREVIEW_ALL", previewAll);
        PreViewFragment fragment = new PreViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zmas_sdk_photo_preview_layout;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Redraws the artwork icon whenever the flag changes, including changes posted by the
        // artwork layout's click handler.
        viewModel.artworkChecked.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSelect) {
                artworkIcon.setBackgroundResource(isSelect ? R.drawable.icon_zmas_sdk_photo_artwork_check : R.drawable.icon_zmas_sdk_photo_artwork_no_check);
            }
        });
        // When the picked list changes, this observer re-checks the current page's icon and
        // rebuilds the thumbnail strip from the new list. It scrolls the strip to the current item
        // if that item is in the list, and rewrites the send label.
        viewModel.selectedList.observe(this, new Observer<List<MediaItem>>() {
            @Override
            public void onChanged(@Nullable List<MediaItem> nodes) {
                MediaItem node = photoAdapter.getItems().get(position);
                selectIcon.setBackgroundResource(nodes.contains(node) ? R.drawable.icon_zmas_sdk_photo_artwork_check : R.drawable.icon_zmas_sdk_photo_artwork_no_check);
                selectedAdapter.replaceItems(nodes);
                selectedAdapter.notifyDataSetChanged();
                if (selectedAdapter.getData().contains(node)) {
                    layoutManager.smoothScrollToPosition(selectedList, new RecyclerView.State(), selectedAdapter.getData().indexOf(node));
                }
                if (nodes.size() > 0) {
                    // The label gets the picked count and the configured maximum, for example 3
                    // and 9.
                    sendButton.setText(getString(R.string.photo_select_send, nodes.size(), PictureSelector.getInstance().getConfig().getMaxSelectCount()));
                } else {
                    sendButton.setText(getString(R.string.photo_send));
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, position stays 0 and previewAll stays false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("PREVIEW_POSITION");
            previewAll = bundle.getBoolean("PREVIEW_ALL");
        }
    }

    @Override
    public void initView() {
        ((AppCompatImageButton) rootView.findViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through the activity's back handling rather than finishing it
                // directly.
                activity.onBackPressed();
            }
        });
        positionText = rootView.findViewById(R.id.tvPosition);
        sendButton = rootView.findViewById(R.id.btSend);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MediaItem> dataSource = photoAdapter.getItems();
                // The bound is checked against the pager's list; when it fails, or no result callback is
                // set, the picker is still released and closed below.
                if (dataSource != null && dataSource.size() > position) {
                    OnPickResultCallback onPickResultCallback = PictureSelector.getInstance().getConfig().getResultCallback();
                    if (onPickResultCallback != null) {
                        List<String> nodes = new ArrayList<>();
                        List<MediaItem> selectList = viewModel.selectedList.getValue();
                        // The size limit is checked only for the single current item; a non-empty
                        // selection is sent without any size check.
                        if (selectList == null || selectList.isEmpty()) {
                            // nothing selected: send the current item, unless it is too large
                            File file = new File(dataSource.get(position).path);
                            // File.length() returns 0 for a path that does not exist, so a missing
                            // file passes this check.
                            if (file.length() > PictureSelector.getInstance().getConfig().getMaxFileSize()) {
                                OnPickErrorCallback onPickErrorCallback = PictureSelector.getInstance().getConfig().getErrorCallback();
                                boolean isEnd = false;
                                if (onPickErrorCallback != null) {
                                    // The error callback's return value decides whether the
                                    // activity closes. In both cases the early return skips the
                                    // result and the release.
                                    isEnd = onPickErrorCallback.onError(PickErrorType.FILE_MAX_SIZE);
                                }
                                if (isEnd) activity.finish();
                                return;
                            }
                            nodes.add(dataSource.get(position).path);
                        } else {
                            for (MediaItem n : selectList) {
                                nodes.add(n.path);
                            }
                        }
                        // The artwork flag's current value is passed along with the paths.
                        onPickResultCallback.onResult(nodes, viewModel.artworkChecked.getValue());
                    }
                }
                // Release and finish run whether or not a result was delivered.
                PictureSelector.getInstance().release();
                activity.finish();
            }
        });
        selectedList = rootView.findViewById(R.id.rvSelected);
        editButton = rootView.findViewById(R.id.btEdit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor on the current page's file. Request code 1001 is the one
                // onActivityResult matches.
                Intent intent = new Intent(activity, IMGEditActivity.class);
                MediaItem node = photoAdapter.getItems().get(position);
                intent.putExtra("IMAGE_URI", Uri.fromFile(new File(node.path)));
                intent.putExtra("IMAGE_SAVE_PATH", PictureSelector.getInstance().getConfig().getImageSavePath());
                startActivityForResult(intent, 1001);
            }
        });
        artworkLayout = rootView.findViewById(R.id.llArtwork);
        artworkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the artwork flag. postValue delivers it to the artworkChecked observer
                // later on the main thread.
                viewModel.artworkChecked.postValue(!viewModel.artworkChecked.getValue());
            }
        });
        artworkIcon = rootView.findViewById(R.id.ivArtwork);
        // The icon is drawn here from the current value so it is right before any change arrives.
        artworkIcon.setBackgroundResource(viewModel.artworkChecked.getValue() ? R.drawable.icon_zmas_sdk_photo_artwork_check : R.drawable.icon_zmas_sdk_photo_artwork_no_check);
        rootView.findViewById(R.id.llSelect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the current page's item to toggleItem. This fragment only redraws the
                // check icon and strip when the selectedList observer fires.
                viewModel.toggleItem.postValue(photoAdapter.getItems().get(position));
            }
        });
        selectIcon = rootView.findViewById(R.id.ivSelect);
        viewPager = rootView.findViewById(R.id.viewPager);
        topLayout = rootView.findViewById(R.id.llTop);
        bottomLayout = rootView.findViewById(R.id.llBottom);
        photoAdapter = new PhotoPreViewAdapter(activity);
        // The source list is chosen once. Later changes to the LiveData are not re-added to the
        // pager.
        List<MediaItem> dataSource = previewAll ? viewModel.mediaList.getValue() : viewModel.selectedList.getValue();
        photoAdapter.addItems(dataSource);
        photoAdapter.setOnPlayClickListener(new PhotoPreViewAdapter.OnPlayClickListener() {
            @Override
            public void onPlayClick(int id, int position) {
                // Only taps on the play button act. An item with an empty path reports VIDEO_PLAY
                // to the error callback instead of starting playback.
                if (id == R.id.ivPlayer) {
                    MediaItem node = photoAdapter.getItems().get(position);
                    if (!TextUtils.isEmpty(node.path)) {
                        Intent intent = new Intent(activity, VideoPlayActivity.class);
                        intent.putExtra("VIDEO_PATH", node.path);
                        startActivity(intent);
                    } else {
                        OnPickErrorCallback onPickErrorCallback = PictureSelector.getInstance().getConfig().getErrorCallback();
                        boolean isEnd = false;
                        if (onPickErrorCallback != null) {
                            isEnd = onPickErrorCallback.onError(PickErrorType.VIDEO_PLAY);
                        }
                        if (isEnd) activity.finish();
                    }
                }
            }
        });
        // tapping the photo toggles the bars and full-screen mode
        photoAdapter.setOnTapListener(new PhotoPreViewAdapter.OnTapListener() {
            @Override
            public void onTap() {
                // Both bars are hidden only when both are visible; any other state shows both
                // again.
                if (topLayout.getVisibility() == View.VISIBLE && bottomLayout.getVisibility() == View.VISIBLE) {
                    topLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    topLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        });
        viewPager.setAdapter(photoAdapter);
        // The jump to the start page happens without animation and before the listener is added,
        // so no onPageSelected fires for it; updateViews is called explicitly at the end instead.
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The qualifier is needed because the callback parameter hides the field.
                PreViewFragment.this.position = position;
                updateViews();
            }
        });
        selectedAdapter = new PreViewSelectedAdapter(activity);
        // The strip starts from a separate copy of the picked list, or an empty list when there is
        // none.
        List<MediaItem> data = new ArrayList<>();
        if (viewModel.selectedList.getValue() != null) data.addAll(viewModel.selectedList.getValue());
        selectedAdapter.replaceItems(data);
        selectedAdapter.setOnItemClickListener(new PreViewSelectedAdapter.PreViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Maps a thumbnail index to a pager index with indexOf. A thumbnail whose item is
                // not in the pager gives -1 and is ignored.
                int p = photoAdapter.getItems().indexOf(selectedAdapter.getData().get(position));
                if (p >= 0) {
                    viewPager.setCurrentItem(p, false);
                }
            }
        });
        layoutManager = new CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        selectedList.setLayoutManager(layoutManager);
        selectedList.setAdapter(selectedAdapter);
        List<MediaItem> selectList = viewModel.selectedList.getValue();
        // Sets the same initial send label the selectedList observer would produce.
        if (selectList == null || selectList.isEmpty())
            sendButton.setText(getString(R.string.photo_send));
        else
            sendButton.setText(getString(R.string.photo_select_send, selectList.size(), PictureSelector.getInstance().getConfig().getMaxSelectCount()));
        // Draws the counter, buttons and icons for the start page.
        updateViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the editor, launched with request code 1001, is handled.
        // Its IMAGE_SAVE_PATH extra becomes the item's new path.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The path is replaced on the shared MediaItem object, so both adapters redraw it, and
            // the edited picture is picked (the grid's selectItem observer only adds it).
            MediaItem node = photoAdapter.getItems().get(position);
            node.path = data.getStringExtra("IMAGE_SAVE_PATH");
            photoAdapter.notifyDataSetChanged();
            selectedAdapter.notifyDataSetChanged();
            viewModel.selectItem.postValue(node);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the full-screen flag and the dark translucent status bar set in onResume, leaving
        // a light status bar with a white colour.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils2.setStatusBarLightMode(activity);
        StatusBarUtils2.setStatusBarColor(activity, R.color.white);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The top bar is padded by the status bar height so its controls sit below the translucent
        // status bar.
        StatusBarUtils2.translucentStatusBar(activity);
        StatusBarUtils2.setStatusBarDarkMode(activity);
        rootView.findViewById(R.id.llTop).setPadding(0, StatusBarUtils2.getStatusBarHeight(activity), 0, 0);
    }

    @SuppressLint("SetTextI18n")
    public final void updateViews() {
        // The counter is one-based: position 2 of 10 items reads "3/10".
        positionText.setText((position + 1) + "/" + photoAdapter.getCount());
        MediaItem node = photoAdapter.getItems().get(position);
        // Editing is offered only for photos. The artwork option shows only when the config
        // enables it and the item is a photo. INVISIBLE rather than GONE keeps the bar's layout
        // fixed between pages.
        boolean isPhoto = node.type == MediaType.PHOTO;
        editButton.setVisibility(isPhoto ? View.VISIBLE : View.INVISIBLE);
        if (PictureSelector.getInstance().getConfig().isArtworkEnabled()) {
            if (isPhoto) {
                artworkLayout.setVisibility(View.VISIBLE);
            } else {
                artworkLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            artworkLayout.setVisibility(View.INVISIBLE);
        }
        // With no picked list yet, the current item shows as unchecked.
        if (viewModel.selectedList.getValue() != null) {
            if (viewModel.selectedList.getValue().contains(node)) {
                selectIcon.setBackgroundResource(R.drawable.icon_zmas_sdk_photo_artwork_check);
            } else {
                selectIcon.setBackgroundResource(R.drawable.icon_zmas_sdk_photo_artwork_no_check);
            }
        } else {
            selectIcon.setBackgroundResource(R.drawable.icon_zmas_sdk_photo_artwork_no_check);
        }
        // Highlights the current item in the thumbnail strip.
        selectedAdapter.setSelectedItem(node);
        selectedAdapter.notifyDataSetChanged();
        // The scroll waits 100 ms after notifyDataSetChanged, then scrolls only if the current
        // item is still in the strip's data.
        selectedList.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedAdapter.getData().contains(node)) {
                    layoutManager.smoothScrollToPosition(selectedList, new RecyclerView.State(), selectedAdapter.getData().indexOf(node));
                }
            }
        }, 100);
    }

}
