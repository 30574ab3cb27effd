/*
 * Plays a full-screen video from the path passed in the VIDEO_PATH extra, using the system media
 * controller. The activity closes when playback finishes or the close button is tapped. A handler
 * polls every interval milliseconds and keeps the close button visible only while the controller
 * is showing. onDestroy stops the polling and suspends the video.
 */
package com.brivitro.framework.photo.ui.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.brivitro.families.ztofamilies.R;

/**
 * <p>
 * The page used for playing videos
 * <p>
 * <p>
 */
public class VideoPlayActivity extends AppCompatActivity {

    public AppCompatImageView closeBtn;
    public VideoView videoView;
    public MediaController mediaController;

    // interval between 2 check visibility operation
    public int interval = 100;

    /**
     * Created while the activity is built, so the polling runnable runs on the main thread, where
     * views may be changed.
     */
    public Handler handler = new Handler();

    /**
     * Polls the media controller's visibility and shows the close button along with it
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before checking, so polling continues every interval until onDestroy
            // removes it.
            handler.postDelayed(this, interval);
            if (mediaController.isShowing()) {
                closeBtn.setVisibility(View.VISIBLE);
            } else {
                closeBtn.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_zmas_sdk_photo_video_play_layout);

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });

        String videoPath = getIntent().getStringExtra("VIDEO_PATH");
        Uri videoUri = Uri.parse(videoPath);

        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(videoUri);
        videoView.start();

        closeBtn = findViewById(R.id.ivClose);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts the visibility polling; the first check runs after one interval, once the
        // controller exists.
        handler.postDelayed(runnable, interval);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending poll so the runnable stops rescheduling itself after the activity is
        // gone.
        handler.removeCallbacks(runnable);
        videoView.suspend();
    }

}
