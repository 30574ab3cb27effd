/*
 * Wraps a VideoPlayer in a frame that can be dragged vertically to dismiss it. dispatchTouchEvent
 * sees every touch before the children do. Once a single finger has moved past four times the
 * system touch slop, the frame follows it, shrinks with distance and reports each step to the
 * DragListener. On release it either asks the listener to dismiss it or animates back. A second
 * finger cancels the drag until all fingers lift, and the close button also goes to onDismiss, so
 * the listener must be set before any drag or close.
 */
package com.brivitro.framework.imageviewer.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.R;

public class VideoPlayer2 extends FrameLayout {
    public Context context;
    public VideoPlayer videoPlayer;
    public DragListener listener;

    /**
     * A second finger clears it, and up or cancel sets it again; while it is false, moves are
     * ignored.
     */
    public boolean singleTouch = true;
    /**
     * Zero means the slop has not been crossed yet; once set, it is subtracted so that the frame
     * starts moving from the threshold instead of jumping.
     */
    public float dragOffset = 0;
    /**
     * Zero doubles as "not yet captured", so the first move of a gesture records its start point.
     */
    public float startX = 0;
    public float startY = 0;
    public float touchSlop;
    public boolean dragging;

    public VideoPlayer2(Context context) {
        this(context, null);
    }

    public VideoPlayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                singleTouch = false;

                animate().translationX(0)
                        .translationY(0)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(200L)
                        .start();
                break;
            case MotionEvent.ACTION_MOVE:
                if (singleTouch) {
                    if (startX == 0) {
                        startX = ev.getRawX();
                    }
                    if (startY == 0) {
                        startY = ev.getRawY();
                    }

                    float dr = ev.getRawY() - startY;
                    if (dragOffset == 0) {
                        // Example: with touchSlop 96, a finger 300 px below its start sets
                        // dragOffset to 96 and moves the frame 204 px; with a height of 2000 the
                        // fraction is 0.102 and the scale 0.898. The scale never goes below 0.6.
                        if (dr > touchSlop) {
                            dragOffset = touchSlop;
                        } else if (dr < -touchSlop) {
                            dragOffset = -touchSlop;
                        }
                    }
                    if (dragOffset != 0) {
                        dr = dr - dragOffset;
                        if (getParent() != null) {
                            // Keeps a parent such as a pager or list from taking over the gesture
                            // during the drag.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        final float fraction = Math.abs(Math.max(-1.0f, Math.min(1.0f, dr / getHeight())));
                        float scale = 1.0f - Math.min(0.4f, fraction);
                        setScaleX(scale);
                        setScaleY(scale);
                        // Sideways, the frame follows the finger at half its distance.
                        setTranslationX((ev.getRawX() - startX) / 2);
                        setTranslationY(dr);

                        listener.onDrag(VideoPlayer2.this, fraction);
                        dragging = true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Start values are cleared first so that the next gesture captures fresh ones.
                dragOffset = 0;
                startX = 0;
                startY = 0;
                // 拖动超过高度的24%时关闭，否则复位
                if (Math.abs(getTranslationY()) > getHeight() * 0.24f) {
                    // With a height of 2000, a drag beyond 480 px either way dismisses; the frame
                    // stays where it is and the listener handles the rest.
                    listener.onDismiss(VideoPlayer2.this);
                } else {
                    // The fraction keeps its sign, negative for an upward drag, and is capped at
                    // 1.
                    float fraction = Math.min(1.0f, getTranslationY() / getHeight());
                    listener.onRestore(VideoPlayer2.this, fraction);
                    animate()
                            .translationX(0)
                            .translationY(0)
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(200L)
                            .start();
                }
                dragging = false;
                singleTouch = true;
                break;
        }
        // Every event still reaches the children, so taps and the seek bar keep working; the drag
        // only moves this frame.
        return super.dispatchTouchEvent(ev);
    }

    public void play() {
        // Goes through VideoPlayer.playVideo, which after 300 ms downloads, starts or pauses,
        // depending on the player's state.
        videoPlayer.playVideo();
    }

    public void pause() {
        videoPlayer.player.pause();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running restore animation once the view leaves the window.
        animate().cancel();
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        videoPlayer.setOnLongClickListener(listener);
    }

    public void setPreImage(String imageUrl) {
        videoPlayer.setPreImage(imageUrl);
    }

    public void setVideoUrl(String videoUrl) {
        videoPlayer.setVideoUrl(videoUrl);
    }

    public void reset() {
        videoPlayer.resetPlayer();
    }

    public final void initView() {
        // Four times the system slop requires a deliberate vertical swipe before a drag starts.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        View view = LayoutInflater.from(context).inflate(LayoutIds.imageviewer_video_layout, null, false);
        videoPlayer = view.findViewById(R.id.videoView);
        videoPlayer.setCloseListener(new VideoPlayer.CloseListener() {
            @Override
            public void onClose() {
                listener.onDismiss(VideoPlayer2.this);
            }
        });

        addView(view);
    }

    public void showCover() {
        videoPlayer.showCover();
    }

    public interface DragListener {
        void onRestore(VideoPlayer2 view, float fraction);

        void onDismiss(VideoPlayer2 view);

        void onDrag(VideoPlayer2 view, float fraction);
    }
}
