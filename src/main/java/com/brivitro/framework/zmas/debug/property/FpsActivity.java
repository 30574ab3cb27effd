/*
 * Estimates frame rate from two consecutive Choreographer frames. read posts the callback when no
 * measurement is pending and shows the last finished value. The first frame stores its time and
 * reposts the callback; the second turns the gap into fps.
 */
package com.brivitro.framework.zmas.debug.property;

import android.view.Choreographer;

import java.util.Locale;

/** The debug menu's FPS page: the frame rate, from the time between two frames that the screen draws. */
public class FpsActivity extends PropertyActivity {

    /**
     * Zero means no measurement is running; otherwise it holds the first frame's time in
     * nanoseconds.
     */
    private long firstFrame;
    private float fps;
    private final Choreographer.FrameCallback counter = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (firstFrame == 0) {
                firstFrame = frameTimeNanos;
                Choreographer.getInstance().postFrameCallback(this);
            } else {
                if (frameTimeNanos > firstFrame) {
                    // A gap of 16,666,667 ns gives 1e9 / 16,666,667, about 60 fps.
                    fps = 1e9f / (frameTimeNanos - firstFrame);
                }
                firstFrame = 0;
            }
        }
    };

    @Override
    protected String title() {
        return "FPS";
    }

    @Override
    protected String read() {
        if (firstFrame == 0) {
            Choreographer.getInstance().postFrameCallback(counter);
        }
        return String.format(Locale.CHINA, "帧率: %.1f fps", fps);
    }

    @Override
    public void onPause() {
        super.onPause();
        Choreographer.getInstance().removeFrameCallback(counter);
        // Reset so the next read after resuming starts a fresh measurement.
        firstFrame = 0;
    }
}
