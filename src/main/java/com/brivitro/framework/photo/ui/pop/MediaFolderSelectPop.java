/*
 * Shows a full-width bottom pop-up listing media folders and dims the host activity's window while
 * it is open. The constructor inflates the list layout and wires the adapter, setFolders fills the
 * list, and showAtBottom dims the window to 0.6 alpha before showing. The dismiss listener
 * restores full opacity. A click on a row is passed by its position to the registered folder
 * listener.
 */
package com.brivitro.framework.photo.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brivitro.families.ztofamilies.MediaFolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.photo.adapter.MediaFolderAdapter;
import com.brivitro.framework.photo.view.MaxHeightRecyclerView;

import java.util.List;

public class MediaFolderSelectPop extends PopupWindow {

    public Context mContext;
    public MediaFolderAdapter mAdapter;
    public MaxHeightRecyclerView mRvFolder;
    /**
     * Receives the clicked row position; it may stay null, in which case clicks are ignored.
     */
    public OnFolderSelectListener mListener;

    public interface OnFolderSelectListener {
        void onFolderSelected(int position);
    }

    /**
     * The context must be an Activity, because setWindowAlpha casts it to reach the window.
     */
    public MediaFolderSelectPop(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public void setListener(OnFolderSelectListener listener) {
        this.mListener = listener;
    }

    public void showAtBottom(View anchor) {
        setWindowAlpha(0.6f);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Hands the list to the adapter and refreshes every row; this works whether or not the pop-up
     * is showing.
     */
    public void setFolders(List<MediaFolder> folderItemList) {
        mAdapter.setData(folderItemList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Changes the alpha of the host activity's whole window, so 0.6 dims everything behind the
     * pop-up and 1.0 restores it.
     */
    public final void setWindowAlpha(float alpha) {
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    public final void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.photo_pop_media_folder_select_layout, null);
        mRvFolder = contentView.findViewById(R.id.rcvFolder);
        mAdapter = new MediaFolderAdapter(mContext);
        mAdapter.setOnItemClickListener(new MediaFolderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mListener != null) {
                    mListener.onFolderSelected(position);
                }
            }
        });
        mRvFolder.setAdapter(mAdapter);

        setContentView(contentView);
        // Size of the window
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent background
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Set the pop-up window to be focusable
        setFocusable(true);
        // Lets a touch outside the list dismiss the pop-up; every dismissal goes through the
        // listener below, which restores the window alpha.
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }

        });
    }
}
