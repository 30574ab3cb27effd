/*
 * A draggable frame that follows the finger and, on release, glides to a side edge of its parent,
 * reporting short taps as clicks. `onTouchEvent` drives the flow: down records start positions,
 * refreshes bounds and stops any running glide; move repositions the view within the parent; up
 * starts the edge glide and checks the tap time. `MagnetAnimator` performs the glide by reposting
 * itself on the main thread. `maxX`, `maxY` and `savedY` are shared by touch handling,
 * configuration changes and `animateToEdge`.
 */
package com.brivitro.families.ztofamilies.business.main.view.widget.floatingview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivitro.families.ztofamilies.FloatingViewClickListener;
import com.brivitro.families.ztofamilies.ScreenUtils;

public class FloatingMagnetView extends FrameLayout {
  public MagnetAnimator animator;

  public int statusBarHeight;

  public float viewStartX;
  public float viewStartY;

  public float touchOffsetX;
  public float touchOffsetY;

  public float savedY;
  public long downTime;

  public boolean leftSide = true;

  public int maxX;
  public int maxY;

  public FloatingViewClickListener magnetViewListener;

  public FloatingMagnetView(Context context) {
    this(context, null);
  }

  public FloatingMagnetView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FloatingMagnetView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public final void init() {
    animator = new MagnetAnimator();
    statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
    setClickable(true);
  }

  /**
   * Clears `leftSide` and always returns false, so `attachToEdge` passes false as `isLeft` and the
   * glide targets the right edge.
   */
  public boolean markRightSide() {
    leftSide = false;
    return false;
  }

  /**
   * A gesture counts as a tap when fewer than 150 ms pass between the down recorded in
   * `recordTouch` and this check on up, however far the finger moved.
   */
  public boolean isClickGesture() {
    return (System.currentTimeMillis() - downTime) < 150;
  }

  public final void saveYPosition(boolean orientChange) {
    if (orientChange) {
      savedY = getY();
    }
  }

  public void attachToEdge() {
    animateToEdge(markRightSide(), false);
  }

  /**
   * Targets x 13 px in from the chosen side: with parent width 1080 and view width 150, `maxX` is
   * 930 and the right target is 917. Unless `orientChange` is set, a nonzero `savedY` replaces the
   * current y once and is then cleared; y is clamped to 0 through `maxY` minus the view height.
   */
  public void animateToEdge(boolean isLeft, boolean orientChange) {
    float rightX = maxX - 13;
    float leftX = 13.0F;
    float startX = isLeft ? leftX : rightX;
    float startY = getY();

    if (!orientChange && savedY != 0) {
      startY = savedY;
      resetSavedY();
    }

    animator.startAnimation(startX, Math.min(Math.max(0, startY), maxY - getHeight()));
  }

  /**
   * `maxX` is the largest x that keeps the whole view inside the parent, while `maxY` is the full
   * parent height and the view height is subtracted where y is clamped. A detached view keeps its
   * previous bounds.
   */
  public void updateBounds() {
    ViewGroup vg = (ViewGroup) getParent();
    if (vg != null) {
      maxX = vg.getWidth() - getWidth();
      maxY = vg.getHeight();
    }
  }

  /**
   * Raw screen coordinates are used, so the view moves by the finger's displacement since
   * `ACTION_DOWN`: start y 500 with a 600 px upward drag gives -100, which is then raised to the
   * status bar height.
   */
  public final void onDrag(MotionEvent event) {
    float nowX = event.getRawX();
    float nowY = event.getRawY();

    float moveX = nowX - touchOffsetX;
    float moveY = nowY - touchOffsetY;

    float startY = viewStartY + moveY;

    setX(viewStartX + moveX);
    // keep the view below the status bar, then inside the parent's bottom edge
    if (startY < statusBarHeight) {
      startY = statusBarHeight;
    }
    setY(startY > maxY - getHeight() ? maxY - getHeight() : startY);
  }

  public void notifyClick() {
    if (magnetViewListener != null) {
      magnetViewListener.onClick(this);
    }
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (getParent() != null) {
      // Landscape saves the current y; bounds and the glide are posted to the parent so they run
      // after it is laid out in the new size.
      final boolean orientationPort = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
      saveYPosition(orientationPort);
      ((ViewGroup) getParent()).post(new Runnable() {
        @Override
        public void run() {
          updateBounds();
          animateToEdge(isLeftSide(FloatingMagnetView.this), orientationPort);
        }
      });
    }
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (event == null) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        recordTouch(event);
        updateBounds();
        // Stopping the glide here keeps pending animation frames from fighting the drag.
        MagnetAnimator.cancel(animator);
        break;
      case MotionEvent.ACTION_MOVE:
        onDrag(event);
        break;
      case MotionEvent.ACTION_UP:
        // `savedY` is cleared first so the glide starts from where the finger left the view.
        resetSavedY();
        attachToEdge();
        if (isClickGesture()) {
          notifyClick();
        }
        break;
      default:
        break;
    }
    return true;
  }

  public void setMagnetViewListener(FloatingViewClickListener listener) {
    magnetViewListener = listener;
  }

  public final void resetSavedY() {
    savedY = 0;
  }

  public final void recordTouch(MotionEvent event) {
    viewStartX = getX();
    viewStartY = getY();
    touchOffsetX = event.getRawX();
    touchOffsetY = event.getRawY();
    downTime = System.currentTimeMillis();
  }

  /**
   * Reads and writes the outer view's position; each `startAnimation` overwrites the targets and
   * start time.
   */
  public class MagnetAnimator implements Runnable {
    public Handler handler = new Handler(Looper.getMainLooper());

    public long startTime;
    public float targetX;
    public float targetY;

    public static void cancel(MagnetAnimator magnetAnimator) {
      magnetAnimator.stopAnimation();
    }

    public final void stopAnimation() {
      handler.removeCallbacks(this);
    }

    public void startAnimation(float targetX, float targetY) {
      this.targetX = targetX;
      this.targetY = targetY;
      startTime = System.currentTimeMillis();
      handler.post(this);
    }

    @Override
    public void run() {
      // Frames stop being reposted once the root view has no parent.
      if (getRootView() != null && getRootView().getParent() != null) {
        // moves a growing fraction of the remaining distance, finishing after 400 ms
        float progress = Math.min(1, (System.currentTimeMillis() - startTime) / 400f);
        float deltaX = (targetX - getX()) * progress;
        float deltaY = (targetY - getY()) * progress;
        translateView(FloatingMagnetView.this, deltaX, deltaY);
        if (progress < 1) {
          handler.post(this);
        }
      }
    }
  }

  public static void translateView(FloatingMagnetView view, float deltaX, float deltaY) {
    view.moveBy(deltaX, deltaY);
  }

  public final void moveBy(float deltaX, float deltaY) {
    setX(getX() + deltaX);
    setY(getY() + deltaY);
  }

  public static boolean isLeftSide(FloatingMagnetView view) {
    return view.leftSide;
  }

}
