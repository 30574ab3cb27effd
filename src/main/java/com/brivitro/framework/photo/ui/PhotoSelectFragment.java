/*
 * Shows a grid of local media grouped into folders, one folder at a time, and lets the user pick
 * items, with all behaviour driven by the PictureSelector singleton config. initView builds the
 * views, the adapter and a blocking loading dialog. initData then calls loadMedia, whose task
 * reports the folders to MediaLoadCallback. The callback posts the first folder to currentFolder,
 * and the observers chain it on: updateFolder posts the folder's items to mediaList, and
 * updateList refills the adapter. Selection changes flow from the adapter through selectedList to
 * updateSendButton, and the send, close and preview handlers read that shared state.
 */
package com.brivitro.framework.photo.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.AllMediaLoadTask;
import com.brivitro.families.ztofamilies.BasePhotoFragment;
import com.brivitro.families.ztofamilies.CloseStyle;
import com.brivitro.families.ztofamilies.DelayedTaskScheduler;
import com.brivitro.families.ztofamilies.OnPickErrorCallback;
import com.brivitro.families.ztofamilies.PickErrorType;
import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.MediaFolder;
import com.brivitro.families.ztofamilies.MediaLoadListener;
import com.brivitro.families.ztofamilies.OnPickResultCallback;
import com.brivitro.families.ztofamilies.PhotoLoadTask;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScrollGravity;
import com.brivitro.families.ztofamilies.MediaType;
import com.brivitro.families.ztofamilies.SelectMode;
import com.brivitro.families.ztofamilies.TaskExecutor;
import com.brivitro.families.ztofamilies.UsageMode;
import com.brivitro.families.ztofamilies.VideoLoadTask;
import com.brivitro.framework.photo.adapter.PhotoSelectAdapter;
import com.brivitro.framework.photo.adapter.manager.RtlGridLayoutManager;
import com.brivitro.framework.photo.ui.edit.IMGEditActivity;
import com.brivitro.framework.photo.ui.pop.MediaFolderSelectPop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 本地媒体选择界面
 */
public class PhotoSelectFragment extends BasePhotoFragment {

    /**
     * One listener serves both the icon close view and the text close view set up in initView.
     */
    public final View.OnClickListener closeListener = v -> onCloseClick(v);
    public PhotoSelectAdapter adapter;
    public RecyclerView recyclerView;
    public AppCompatButton previewButton;
    public AppCompatButton sendButton;
    public TextView folderText;
    /**
     * MediaLoadCallback fills this list, and the folder popup indexes into it, so a popup index
     * maps straight to an entry here.
     */
    public final List<MediaFolder> folders = new ArrayList<>();
    public ImageView artworkCheck;
    public ProgressDialog loadingDialog;

    /**
     * Receives the load result and touches only folders, viewModel and loadingDialog, so the
     * loadingDialog created in initView must exist before any load completes.
     */
    public class MediaLoadCallback implements MediaLoadListener {
        @Override
        public void onSuccess(@NonNull List<? extends MediaFolder> list) {
            // With no folders, nothing is posted to currentFolder, so the grid stays empty and the
            // header keeps the title set in initView.
            if (list.isEmpty()) {
                DelayedTaskScheduler.post(this::dismissDialogOnEmpty);
                return;
            }
            folders.addAll(list);
            // The first folder in the list becomes the one shown; postValue hands the update to
            // observers on the main thread.
            MediaFolder folder = folders.get(0);
            viewModel.currentFolder.postValue(folder);
            // Dismissal goes through DelayedTaskScheduler instead of running inline in the
            // callback.
            DelayedTaskScheduler.post(this::dismissDialog);
        }

        private void dismissDialog() {
            loadingDialog.dismiss();
        }

        private void dismissDialogOnEmpty() {
            loadingDialog.dismiss();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // toggleItem flips an item's selection, while selectItem only adds the item if it is not
        // already selected.
        viewModel.currentFolder.observe(this, this::updateFolder);
        viewModel.mediaList.observe(this, this::updateList);
        viewModel.selectedList.observe(this, this::updateSendButton);
        viewModel.toggleItem.observe(this, this::selectItem);
        viewModel.selectItem.observe(this, this::ensureSelected);
        viewModel.artworkChecked.observe(this, this::updateArtworkCheck);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zmas_sdk_photo_select_layout;
    }

    @Override
    public void initData() {
        super.initData();
        //加载本地媒体
        loadMedia();
    }

    /**
     * on close btn clicked
     */
    private void onCloseClick(View view) {
        // Closing frees the selector state in every usage mode, unlike PhotoSelectActivity.finish,
        // which frees it only in SELECT mode.
        PictureSelector.getInstance().release();
        activity.finish();
    }

    /**
     * on send btn clicked
     */
    private void onSendClick(View view) {
        // Without a result callback nothing is reported, but the selector is still released and
        // the screen closed.
        OnPickResultCallback listener = PictureSelector.getInstance().getConfig().getResultCallback();
        if (listener != null) {
            // Only the paths are returned, in the order the selected list holds them.
            List<MediaItem> list = viewModel.selectedList.getValue();
            List<String> resultList = new ArrayList<>();
            for (MediaItem item : list) {
                resultList.add(item.path);
            }

            listener.onResult(resultList, viewModel.artworkChecked.getValue());
        }
        PictureSelector.getInstance().release();
        activity.finish();
    }

    /**
     * on artwork btn clicked
     */
    private void onArtworkClick(View view) {
        //原图点击回调
        viewModel.artworkChecked.postValue(!viewModel.artworkChecked.getValue());
    }

    /**
     * on preview btn clicked
     */
    private void onPreviewClick(View view) {
        //预览图片回调
        addFragment(R.id.frameLayout,
                PreViewFragment.newInstance(0, false));
    }

    private void updateList(List<MediaItem> list) {
        // Replaces the adapter's data with the new list as a whole, then redraws every item.
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();

        // With BOTTOM gravity the grid jumps to the last item, for example position 49 for 50
        // items.
        if (PictureSelector.getInstance().getConfig().getScrollGravity() == ScrollGravity.BOTTOM) {
            //滚动到列表最底部
            recyclerView.scrollToPosition(adapter.getData().size() - 1);
        }
    }

    private void updateFolder(MediaFolder folder) {
        folderText.setText(folder.name);
        // Posting the items makes updateList run through the mediaList observer rather than being
        // called directly.
        viewModel.mediaList.postValue(folder.items);
    }

    private void updateArtworkCheck(Boolean checked) {
        // Picks the checked or unchecked background from the flag, which the activity seeds with
        // false.
        artworkCheck.setBackgroundResource(checked ? R.drawable.icon_zmas_sdk_photo_artwork_check
                : R.drawable.icon_zmas_sdk_photo_artwork_no_check);
    }

    private void ensureSelected(MediaItem item) {
        if (!adapter.isSelected(item)) {
            adapter.toggleSelect(item);
        }
    }

    private void selectItem(MediaItem item) {
        adapter.toggleSelect(item);
    }

    private void updateSendButton(List<MediaItem> list) {
        // For example, 3 selected items, a maximum of 9 and send text "Done" give "Done(3/9)";
        // with no send text, the photo_select_send string is formatted with 3 and 9 instead.
        final boolean enable = list.size() > 0;
        String sendTxt = PictureSelector.getInstance().getConfig().getSendText();
        if (enable) {
            sendButton.setText(TextUtils.isEmpty(sendTxt) ? getString(R.string.photo_select_send, list.size(),
                    PictureSelector.getInstance().getConfig().getMaxSelectCount())
                    : sendTxt + "(" + list.size() + "/" + PictureSelector.getInstance().getConfig().getMaxSelectCount() + ")");

            previewButton.setText(getString(R.string.photo_select_preview, list.size()));
        } else {
            // With nothing selected, the labels drop their counts, and both buttons are disabled
            // below.
            sendButton.setText(TextUtils.isEmpty(sendTxt) ? getString(R.string.photo_send) : sendTxt);

            previewButton.setText(getString(R.string.photo_preview));
        }

        sendButton.setEnabled(enable);
        previewButton.setEnabled(enable);
    }

    private void showFolderPop(View view) {
        MediaFolderSelectPop popWindow = new MediaFolderSelectPop(activity);
        // The popup reports a folder index; choosing one closes the popup and posts that folder,
        // so updateFolder reloads the grid.
        popWindow.setListener(index -> onFolderSelected(popWindow, index));
        popWindow.setFolders(folders);
        popWindow.showAtBottom(folderText);
    }

    private void onFolderSelected(MediaFolderSelectPop popWindow, int index) {
        popWindow.dismiss();
        viewModel.currentFolder.postValue(folders.get(index));
    }

    private void onPhotoClicked(int index) {
        // In SELECT mode, a multi-select without preview toggles the tapped item in place; every
        // other select case posts the index for PhotoSelectActivity to handle.
        if (PictureSelector.getInstance().getConfig().getUsageMode() == UsageMode.SELECT) {
            if (PictureSelector.getInstance().getConfig().getSelectMode() == SelectMode.MULTI &&
                    !PictureSelector.getInstance().getConfig().isPreviewEnabled()) { //不预览，直接选
                List<MediaItem> list = viewModel.mediaList.getValue();
                // Checks bounds against mediaList, which holds the same items updateList copied
                // into the adapter.
                if (list != null && list.size() > index) {
                    adapter.toggleSelect(list.get(index));
                }
            } else {
                viewModel.clickedIndex.postValue(index);
            }
        } else {
            // Outside SELECT mode, a tap opens the tapped image in the editor and closes this
            // screen.
            Intent intent = new Intent(activity, IMGEditActivity.class);
            // Reads from the adapter's data, which updateList keeps equal to mediaList.
            MediaItem media = adapter.getData().get(index);
            intent.putExtra("IMAGE_URI", Uri.fromFile(new File(media.path)));
            intent.putExtra("IMAGE_SAVE_PATH", PictureSelector.getInstance().getConfig().getImageSavePath());
            startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Serves as the adapter's select filter: it returns false for a file larger than
     * getMaxFileSize, and it also closes the screen if the error callback returns true.
     * File.length gives 0 for a missing file, so such an item passes.
     */
    private boolean checkFileSize(MediaItem item) {
        if (new File(item.path).length() > PictureSelector.getInstance().getConfig().getMaxFileSize()) {
            final OnPickErrorCallback l = PictureSelector.getInstance().getConfig().getErrorCallback();
            if (l != null && l.onError(PickErrorType.FILE_MAX_SIZE)) {
                activity.finish();
            }
            return false;
        } else {
            return true;
        }
    }

    public void loadMedia() {
        MediaType type;
        // Only SELECT mode honours the configured media type; every other mode loads photos.
        if (PictureSelector.getInstance().getConfig().getUsageMode() == UsageMode.SELECT) {
            type = PictureSelector.getInstance().getConfig().getMediaType();
        } else {
            type = MediaType.PHOTO;
        }
        Runnable loader;
        if (type == MediaType.PHOTO) {
            loader = new PhotoLoadTask(activity, new MediaLoadCallback());
        } else if (type == MediaType.VIDEO) {
            loader = new VideoLoadTask(activity, new MediaLoadCallback());
        } else {
            loader = new AllMediaLoadTask(activity, new MediaLoadCallback());
        }
        // Loading runs on TaskExecutor, and the result comes back through MediaLoadCallback.
        TaskExecutor.getInstance().execute(loader);
    }

    @Override
    public void initView() {
        AppCompatImageButton ivClose = rootView.findViewById(R.id.ivClose);
        TextView tvClose = rootView.findViewById(R.id.tvClose);
        final CloseStyle titleType = PictureSelector.getInstance().getConfig().getCloseStyle();
        // ICON shows the configured icon; every other style shows text, falling back to the
        // default back label when no text is set.
        if (titleType == CloseStyle.ICON) {
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setImageResource(PictureSelector.getInstance().getConfig().getCloseIcon());
            ivClose.setOnClickListener(closeListener);
            tvClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.GONE);
            tvClose.setVisibility(View.VISIBLE);
            final String titleStr = PictureSelector.getInstance().getConfig().getBackText();
            tvClose.setText(titleStr == null ? getString(R.string.str_zmas_sdk_photo_title_back_txt) : titleStr);
            tvClose.setOnClickListener(closeListener);
        }
        previewButton = rootView.findViewById(R.id.btPreView);
        previewButton.setOnClickListener(this::onPreviewClick);
        // In single mode a tap ends the pick, so the preview and send buttons are shown only for
        // MULTI.
        if (PictureSelector.getInstance().getConfig().getSelectMode() == SelectMode.MULTI &&
                PictureSelector.getInstance().getConfig().isPreviewEnabled()) {
            previewButton.setVisibility(View.VISIBLE);
        }

        sendButton = rootView.findViewById(R.id.btSend);
        if (!TextUtils.isEmpty(PictureSelector.getInstance().getConfig().getSendText())) {
            sendButton.setText(PictureSelector.getInstance().getConfig().getSendText());
        }
        sendButton.setOnClickListener(this::onSendClick);
        if (PictureSelector.getInstance().getConfig().getSelectMode() == SelectMode.MULTI) {
            sendButton.setVisibility(View.VISIBLE);
        }

        LinearLayout llArtwork = rootView.findViewById(R.id.llArtwork);
        artworkCheck = rootView.findViewById(R.id.ivArtwork);
        if (PictureSelector.getInstance().getConfig().getSelectMode() == SelectMode.MULTI &&
                PictureSelector.getInstance().getConfig().isArtworkEnabled()) {
            llArtwork.setVisibility(View.VISIBLE);
            llArtwork.setOnClickListener(this::onArtworkClick);
        }
        recyclerView = rootView.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager
                = new RtlGridLayoutManager(activity,
                PictureSelector.getInstance().getConfig().getSpanCount(),
                RecyclerView.VERTICAL,
                PictureSelector.getInstance().getConfig().isReverseLayout());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PhotoSelectAdapter(activity);
        adapter.setOnItemClickListener(index -> onPhotoClicked(index));
        adapter.setSelectFilter(item -> checkFileSize(item));

        adapter.setSelectionListener(new PhotoSelectAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(List<MediaItem> list) {
                viewModel.selectedList.postValue(list);
            }

            // For example, with a maximum of 9 and 9 already selected, this returns false and
            // reports MAX_COUNT; a true return from the error callback also closes the screen.
            @Override
            public boolean canAddMore(int size) {
                final boolean addable = size < PictureSelector.getInstance().getConfig().getMaxSelectCount();
                if (!addable) {
                    final OnPickErrorCallback l = PictureSelector.getInstance().getConfig().getErrorCallback();
                    if (l != null && l.onError(PickErrorType.MAX_COUNT)) {
                        activity.finish();
                    }
                }
                return addable;
            }
        });
        // Single mode hides the per-item select markers, because a tap there ends the pick.
        adapter.setHideSelectView(PictureSelector.getInstance().getConfig().getSelectMode() == SelectMode.SINGLE);
        recyclerView.setAdapter(adapter);
        folderText = rootView.findViewById(R.id.tvFolder);
        LinearLayout llFolder = rootView.findViewById(R.id.llFolder);
        llFolder.setOnClickListener(this::showFolderPop);
        // HEAD mode hides the preview, original-image and send controls whatever was set above, so
        // this block must stay after those settings.
        if (PictureSelector.getInstance().getConfig().getUsageMode() == UsageMode.HEAD) {
            previewButton.setVisibility(View.GONE);
            llArtwork.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
        }

        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(getString(R.string.media_loading_message));
        // The dialog cannot be cancelled, so it stays until MediaLoadCallback dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // The header starts with an "all" title for the configured type, and updateFolder replaces
        // it with the folder name once a folder loads.
        final MediaType type = PictureSelector.getInstance().getConfig().getMediaType();
        String title = getString(R.string.all_media);
        if (type == MediaType.PHOTO) {
            title = getString(R.string.all_photo);
        } else if (type == MediaType.VIDEO) {
            title = getString(R.string.all_video);
        }
        folderText.setText(title);
    }

}
