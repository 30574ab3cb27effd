/*
 * Builds a video screen from an inflated layout: a cover image, the TexturePlayer, a sector-shaped
 * download progress view, a start button, a close button, and a bottom bar with seek bar, times
 * and a pause/play button. Playback is download-first. The first press of start or pause sends
 * videoUrl to VideoDownloader, and only a successful download hands the local path to the player
 * and plays it; later presses toggle pause and play. The player's VideoListener callbacks decide
 * what is visible and fill in the seek bar and times, and a tap on the content shows or hides the
 * bottom bar.
 */
package com.brivitro.framework.imageviewer.widgets.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.BitmapLoader;
import com.brivitro.families.ztofamilies.DialogView;
import com.brivitro.families.ztofamilies.ImagePreviewer;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.VideoDownloader;
import com.brivitro.framework.imageviewer.widgets.progress.SectorProgressView;
import com.brivitro.framework.zdialog.ZTPDialog;

public class VideoPlayer extends FrameLayout {
    public Context context;
    public TexturePlayer player;
    public ImageView coverImage;
    public SectorProgressView loadingView;
    public ImageView startButton;

    public String videoUrl;
    public View rootView;
    public CloseListener closeListener;
    public ImageView closeButton;
    /**
     * When true the bottom bar is hidden; taps on the content toggle it, and it is forced to false
     * 300 ms after creation.
     */
    public boolean controlsHidden;

    public LinearLayout bottomLayout;
    public SeekBar progressBar;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public ImageView pauseButton;

    public VideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Returns to the still-cover state with the player hidden; the player itself is neither paused
     * nor released here.
     */
    public void showCover() {
        loadingView.setVisibility(GONE);
        startButton.setVisibility(GONE);
        bottomLayout.setVisibility(GONE);
        player.setVisibility(GONE);
        coverImage.setVisibility(VISIBLE);
    }

    public void updateBottomLayout() {
        if (controlsHidden) {
            bottomLayout.setVisibility(GONE);
        } else {
            bottomLayout.setVisibility(VISIBLE);
        }
    }

    public final void initView() {
        // Inflated without a parent, then added with addView at the end of initView.
        rootView = LayoutInflater.from(context).inflate(LayoutIds.frame_video_layout, null, false);
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlsHidden = !controlsHidden;
                updateBottomLayout();
            }
        });

        // Returning true marks a long press as handled, so lifting the finger afterwards does not
        // also count as a tap that toggles the bar.
        rootView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Shows the bottom bar 300 ms after construction, overriding any tap made before then.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                controlsHidden = false;
                updateBottomLayout();
            }
        }, 300);
        coverImage = rootView.findViewById(R.id.imageView);

        // A value of -1 means no cover resource is configured, so the layout's own image stays.
        if (ImagePreviewer.getInstance().getCoverResId() != -1) {
            coverImage.setImageResource(ImagePreviewer.getInstance().getCoverResId());
        }
        player = rootView.findViewById(R.id.videoView);
        loadingView = rootView.findViewById(R.id.loading);
        closeButton = rootView.findViewById(R.id.ivClose);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });

        player.setVideoListener(new TexturePlayer.VideoListener() {
            @Override
            public void onStart() {
                startButton.setVisibility(GONE);
                coverImage.setVisibility(GONE);
                pauseButton.setImageResource(R.drawable.jc_pause_pressed);
            }

            @Override
            public void onPause() {
                startButton.setVisibility(VISIBLE);
                coverImage.setVisibility(VISIBLE);
                pauseButton.setImageResource(R.drawable.jc_play_pressed);
            }

            @Override
            public void onEnded() {
                coverImage.setVisibility(VISIBLE);
                startButton.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
            }

            @Override
            public void onReset() {
                progressBar.setProgress(0);
                currentTimeView.setText("00:00");
            }

            // Positions are in milliseconds, so the seek bar's max becomes the duration in
            // milliseconds.
            @Override
            public void onProgress(int position, int max, String currentTime, String totalTime) {
                progressBar.setProgress(position);
                progressBar.setMax(max);
                currentTimeView.setText(currentTime);
                totalTimeView.setText(totalTime);
            }
        });
        bottomLayout = rootView.findViewById(R.id.bottomLayout);
        progressBar = rootView.findViewById(R.id.progress);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the finger lifts, using the same millisecond scale that onProgress
            // sets.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                player.seekTo(seekBar.getProgress());
            }
        });
        currentTimeView = rootView.findViewById(R.id.current);
        totalTimeView = rootView.findViewById(R.id.total);

        // Both buttons share one handler, so the large start button and the bar's pause button act
        // the same way.
        startButton = rootView.findViewById(R.id.start);
        pauseButton = rootView.findViewById(R.id.ivPause);
        startButton.setOnClickListener(playClickListener);
        pauseButton.setOnClickListener(playClickListener);

        addView(rootView);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView attaches it to the buttons.
     */
    public OnClickListener playClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(videoUrl)) {
                // An empty player path means nothing has been downloaded yet, or the player was
                // detached and cleared it, so this press downloads instead of playing.
                if (TextUtils.isEmpty(player.getVideoPath())) {
                    loadVideo();
                } else {
                    coverImage.setVisibility(GONE);
                    startButton.setVisibility(GONE);
                    loadingView.setVisibility(GONE);
                    player.setVisibility(VISIBLE);
                    if (player.isPlaying2()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                }
            } else {
                // Without a URL, a dialog on ImagePreviewer's context reports an invalid link, and
                // its single confirm button closes it.
                ZTPDialog.Builder builder = new ZTPDialog.Builder(ImagePreviewer.getInstance().context);
                builder.setMessage("无效链接，请检查重试！");
                builder.setPositiveButton("确定", new DialogView.DialogButtonListener() {
                    @Override
                    public void onClick(DialogView view) {
                        view.dismiss();
                    }
                });
                builder.show2();
            }
        }
    };

    /**
     * The downloader reports start, progress, success and failure back through this callback; on
     * success the player is shown and play() prepares and starts it.
     */
    public final void loadVideo() {
        VideoDownloader.getInstance().download(videoUrl, new VideoDownloader.Callback() {
            @Override
            public void onProgress(float progress) {
                loadingView.setProgerss(progress);
            }

            @Override
            public void onSuccess(String path) {
                coverImage.setVisibility(GONE);
                startButton.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                player.setVisibility(VISIBLE);
                player.setVideoPath(path);
                player.play();
            }

            // A failed download restores the cover and start button; the player path is still
            // empty, so the next press downloads again.
            @Override
            public void onFail(String error) {
                coverImage.setVisibility(VISIBLE);
                startButton.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
            }

            @Override
            public void onStart() {
                startButton.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Releasing leaves the player's path set, so the next press prepares the same local file again
     * instead of downloading it.
     */
    public void resetPlayer() {
        player.release();
    }

    /**
     * After 300 ms, pauseButton's click runs playClickListener, so this downloads, starts, or, if
     * the video is already playing, pauses it.
     */
    public void playVideo() {
        startButton.setVisibility(GONE);
        startButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                pauseButton.performClick();
            }
        }, 300);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Replaces the default handler that consumes every long press on the inner root view,
     * forwarding each press to the given listener.
     */
    @Override
    public void setOnLongClickListener(@Nullable final View.OnLongClickListener listener) {
        rootView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener.onLongClick(v);
            }
        });
    }

    /**
     * Loads the image at the URL into the cover; start, progress and failure are ignored, so a
     * failed load keeps the current cover.
     */
    public void setPreImage(String imageUrl) {
        BitmapLoader.getInstance().load(imageUrl, new BitmapLoader.Callback() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                coverImage.setImageBitmap(bitmap);
            }

            @Override
            public void onFail(String errorInfo) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public interface CloseListener {
        void onClose();
    }
}
