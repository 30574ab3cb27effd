/*
 * Plays a video file through MediaPlayer onto this TextureView's surface and reports its state to
 * one VideoListener. play() prepares the player on first use through prepareVideo, which also
 * starts playback, and resumes the player on later calls. While playing, a Timer task broadcasts
 * position and duration every 300 ms. The receiver registered by this same view turns those
 * numbers into "mm:ss" text on the main thread and passes them to onProgress. The surface callback
 * and prepareVideo can come in either order, because whichever runs second attaches the surface or
 * builds the player. Detaching from the window stops the timer, unregisters the receiver, releases
 * the player and forgets the path.
 */
package com.brivitro.framework.imageviewer.widgets.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.brivitro.families.ztofamilies.ImagePreviewer;

import java.util.Timer;
import java.util.TimerTask;

public class TexturePlayer
        extends TextureView
        implements TextureView.SurfaceTextureListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener {
    /**
     * Null until prepareVideo succeeds and again after release(); every control method checks it
     * before use.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Wraps the current SurfaceTexture and stays null until the texture is available; in that case
     * prepareVideo hands null to the player, and onSurfaceTextureAvailable attaches the real
     * surface later.
     */
    public Surface surface;
    public String videoPath;
    public VideoListener listener;
    public Context context;
    /**
     * True only after prepareVideo got through start() without throwing; play() uses it to choose
     * between preparing and resuming.
     */
    public boolean prepared;
    public ProgressTask progressTask;
    public Timer timer;
    /**
     * Created in init(); detaching nulls it so that onAttachedToWindow registers a fresh receiver
     * when the view is attached again.
     */
    private ProgressBroadCast progressReceiver;

    public TexturePlayer(Context context) {
        this(context, null);
    }

    public TexturePlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TexturePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public boolean isPlaying2() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Pausing only notifies the listener: the progress timer keeps running, but its task sends
     * nothing while the player is not playing.
     */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    public void seekTo(int progress) {
        if (mediaPlayer != null) {
            // On API 26 and up, SEEK_CLOSEST lands on the requested millisecond rather than on a
            // nearby key frame.
            if (Build.VERSION.SDK_INT >= 26) {
                mediaPlayer.seekTo(progress, MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo(progress);
            }
        }
    }

    /**
     * The progress task runs at once and then every 300 ms on the Timer thread. Each call cancels
     * the previous Timer and creates a new one.
     */
    public final void start() {
        // Does nothing until prepareVideo has created the player, so playback must be prepared
        // first; play() takes care of that.
        if (mediaPlayer != null) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            progressTask = new ProgressTask();
            timer.schedule(progressTask, 0, 300);
            mediaPlayer.start();
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    /**
     * The first call prepares, which itself starts playback; later calls resume the existing
     * player.
     */
    public void play() {
        if (!prepared) {
            prepareVideo();
        } else {
            start();
        }
    }

    /**
     * Runs on the Timer's background thread, so it touches no views and hands its numbers to
     * ProgressBroadCast through a broadcast instead.
     */
    public class ProgressTask extends TimerTask {

        @Override
        public void run() {
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    int position = mediaPlayer.getCurrentPosition();
                    int maxPosition = mediaPlayer.getDuration();

                    Intent intent = new Intent("play");
                    intent.putExtra("position", position);
                    intent.putExtra("max", maxPosition);
                    // Every player listens on the same "play" action, so this identity hash lets
                    // each receiver drop ticks sent by other players.
                    intent.putExtra("player", System.identityHashCode(TexturePlayer.this));
                    context.sendBroadcast(intent);
                }
            } catch (Exception e) {
                // Catching here keeps an exception in one tick from ending the Timer thread and
                // every later tick.
                e.printStackTrace();
            }
        }
    }

    public class ProgressBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("player", 0) != System.identityHashCode(TexturePlayer.this)) {
                return;
            }
            int position = intent.getIntExtra("position", 0);
            int maxPosition = intent.getIntExtra("max", 0);

            // Milliseconds become zero-padded minutes and seconds: position 125000 gives 125 s,
            // that is 2 min and 5 s, so currentTime is "02:05"; 100 minutes or more prints with
            // three digits.
            int currentSec = position / 1000;
            int currentMin = currentSec / 60;
            currentSec = currentSec % 60;
            int maxSec = maxPosition / 1000;
            int maxMin = maxSec / 60;
            maxSec = maxSec % 60;
            String currentTime = currentMin / 10 + "" + currentMin % 10 + ":" + currentSec / 10 + currentSec % 10;
            String totalTime = maxMin / 10 + "" + maxMin % 10 + ":" + maxSec / 10 + maxSec % 10;

            if (listener != null) {
                listener.onProgress(position, maxPosition, currentTime, totalTime);
            }
        }
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Does nothing while no path is set. prepare() runs synchronously on the calling thread.
     */
    public final void prepareVideo() {
        if (!TextUtils.isEmpty(videoPath)) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.reset();//重置为初始状态
                mediaPlayer.setSurface(surface);        //将Surface赋值给它
                mediaPlayer.setDataSource(videoPath);//设置数据源
                mediaPlayer.prepare();//缓冲
                // Looping comes from the shared ImagePreviewer setting and is read at each
                // prepare.
                mediaPlayer.setLooping(ImagePreviewer.getInstance().isLoop());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // When looping is on, MediaPlayer fires no completion, so this runs only for
                // playback that plays once; besides ending, it also resets the progress display.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (listener != null) {
                            listener.onEnded();
                            listener.onPause();
                            listener.onReset();
                        }
                    }
                });
                mediaPlayer.setOnVideoSizeChangedListener(this);

                // start() also launches the progress timer and fires onStart; prepared is set only
                // after it returns, so a throw leaves it false.
                start();
                prepared = true;
            } catch (Exception e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (listener != null) {
                    listener.onPause();
                    listener.onReset();
                }
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onEnded();
            listener.onPause();
        }
    }

    /**
     * Nulling the player makes the null checks in pause, seekTo and start skip it. prepared is
     * cleared so the next play() prepares again.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init() already registered the receiver at construction, so this registers again only
        // after onDetachedFromWindow has cleared it.
        if (progressReceiver == null) {
            progressReceiver = new ProgressBroadCast();
            context.registerReceiver(progressReceiver, new IntentFilter("play"));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer and its task are cancelled before the player is released, so no further ticks
        // are scheduled.
        if (timer != null) {
            timer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
        if (progressReceiver != null) {
            context.unregisterReceiver(progressReceiver);
            progressReceiver = null;
        }
        release();
        prepared = false;
        // Clearing the path makes VideoPlayer's play button download the video again instead of
        // replaying it.
        videoPath = null;

        if (listener != null) {
            listener.onPause();
            listener.onReset();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Each texture the system hands over gets a new Surface. A live player is redirected to
        // it; otherwise prepareVideo is tried, and that does nothing until a path is set.
        this.surface = new Surface(surface);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(this.surface);
        } else {
            prepareVideo();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Fits the video inside the view, centered, keeping its aspect ratio. The TextureView
     * stretches frames to fill the view; preScale undoes that stretch and preTranslate centers the
     * frame at its native size. postScale then scales it about the view center by the smaller of
     * sx and sy. Example: for a 1080x1920 view and a 1920x1080 video, sx is 0.5625 and sy about
     * 1.78, so the frame becomes 1080x607.5, centered vertically.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int heigh) {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        float sx = (float) getWidth() / (float) videoWidth;
        float sy = (float) getHeight() / (float) videoHeight;

        // 保持视频宽高比，居中适配到视图内
        Matrix matrix = new Matrix();
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        matrix.preScale((float) videoWidth / getWidth(), (float) videoHeight / getHeight());

        if (sx >= sy) {
            matrix.postScale(sy, sy, getWidth() / 2, getHeight() / 2);
        } else {
            matrix.postScale(sx, sx, getWidth() / 2, getHeight() / 2);
        }

        setTransform(matrix);
        postInvalidate();
    }

    /**
     * Called from every constructor, so the receiver is registered from construction on, before
     * the view is attached.
     */
    public final void init() {
        setSurfaceTextureListener(this);
        progressReceiver = new ProgressBroadCast();
        context.registerReceiver(progressReceiver, new IntentFilter("play"));
    }

    public void setVideoListener(VideoListener listener) {
        this.listener = listener;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * onProgress arrives about every 300 ms while playing; the other callbacks fire from start,
     * pause, completion, failed prepares and detaching.
     */
    public interface VideoListener {
        void onStart();

        void onPause();

        void onEnded();

        void onReset();

        void onProgress(int position, int max, String currentTime, String totalTime);
    }
}
