/*
 * Builds ViewPager pages for a list of media items: a zoomable photo page for PHOTO items, and a
 * thumbnail page with a play button for every other type. instantiateItem inflates each page, adds
 * it to the container and returns that same view as the page key. This is why isViewFromObject
 * compares by identity and destroyItem casts the key back to a View to remove it. Taps on a page
 * go to the tap listener and taps on the play button go to the play listener, and either listener
 * may be unset.
 */
package com.brivitro.framework.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.MediaType;
import com.brivitro.families.ztofamilies.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreViewAdapter extends PagerAdapter {

    public final Context context;
    /**
     * Pages are indexed into this list. addItems only appends, so getCount grows with each call.
     */
    public final List<MediaItem> items;
    public OnPlayClickListener playClickListener;
    public OnTapListener tapListener;

    public PhotoPreViewAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Sends the play button's view id together with the page index, so a listener can tell which
     * control was pressed and on which page.
     */
    private void dispatchPlayClick(int index, View view) {
        if (this.playClickListener != null) {
            this.playClickListener.onPlayClick(R.id.ivPlayer, index);
        }
    }

    /**
     * Video taps and photo taps end in the same onTap call with no position, so the listener
     * cannot tell them apart.
     */
    private void dispatchVideoTap(View view) {
        if (this.tapListener != null) {
            this.tapListener.onTap();
        }
    }

    private void dispatchPhotoTap(View view) {
        if (this.tapListener != null) {
            this.tapListener.onTap();
        }
    }

    /**
     * Null or empty input is ignored, and no change notification is sent here.
     */
    public void addItems(List<MediaItem> items) {
        if (null != items && !items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnPlayClickListener(OnPlayClickListener playClickListener) {
        this.playClickListener = playClickListener;
    }

    public void setOnTapListener(OnTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view;
        MediaItem mediaItem = items.get(position);
        if (mediaItem.type == MediaType.PHOTO) {
            view = LayoutInflater.from(context).inflate(R.layout.item_zams_sdk_photo_preview_layout, container, false);
            PhotoView imageView = view.findViewById(R.id.ivPhoto);

            // A failure while starting the image load is printed and swallowed, so the page is
            // still added, just without its image.
            try {
                ImageLoader.with(context)
                        .load(mediaItem.path)
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageView.setOnClickListener(this::dispatchPhotoTap);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_photo_video_preview_layout, container, false);
            // Here the whole page takes the tap, whereas on the photo page the tap listener sits
            // on the PhotoView itself.
            view.setOnClickListener(this::dispatchVideoTap);
            AppCompatImageView imageView = view.findViewById(R.id.ivVideo);
            try {
                ImageLoader.with(context).load(mediaItem.path).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppCompatImageView videoPlayer = view.findViewById(R.id.ivPlayer);
            // The lambda captures the position passed to instantiateItem, and the play listener
            // receives that value.
            videoPlayer.setOnClickListener(view1 -> dispatchPlayClick(position, view1));
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface OnPlayClickListener {
        void onPlayClick(int playButtonId, int position);
    }

    public interface OnTapListener {
        void onTap();
    }

    /**
     * Returns the live list, so changes made through it affect the pages directly.
     */
    public List<MediaItem> getItems() {
        return items;
    }

    // Makes the pager recreate every page when the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
