package com.brivitro.framework.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.brivitro.families.ztofamilies.CameraManager;
import com.brivitro.families.ztofamilies.ScanColors;
import com.brivitro.families.ztofamilies.R;

/**
 * 此自定义视图暴露了取景相机预览
 */
public final class ViewfinderView extends View {

  /**
   * Draws over the camera preview: a dimmed mask outside the framing rectangle, a border with
   * corner marks, and a scan line that moves down the frame. The frame comes from the
   * CameraManager, so nothing is drawn until setCameraManager has been called. Each draw schedules
   * the next one, about 20 ms later, for the frame area only.
   */
  public final Paint paint;
  public final int maskColor;
  public final int laserColor;
  public CameraManager cameraManager;
  public final Bitmap scanLineBitmap;
  /**
   * Vertical position of the scan line relative to the frame top. It moves 3 px per draw and wraps
   * back to 0.
   */
  public int scanLineY;
  /**
   * Top offset passed to getFramingRect. ScanFragment replaces it on every resume.
   */
  public int offset = 5;
  public DrawListener drawListener;

  // This constructor is used when the class is built from an XML resource.
  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Resources resources = getResources();
    maskColor = resources.getColor(ScanColors.viewfinder_mask);
    laserColor = resources.getColor(ScanColors.viewfinder_laser);
    //扫描线图片
    scanLineBitmap = BitmapFactory.decodeResource(resources, R.drawable.oval);
  }

  @SuppressLint("DrawAllocation")
  @Override
  public void onDraw(Canvas canvas) {
    // not ready yet, early draw before done configuring
    if (cameraManager == null) {
      return;
    }
    // The rectangle depends on the current view size and offset, so it is recomputed each draw. A
    // null result skips drawing without scheduling another.
    Rect frame = cameraManager.getFramingRect(getWidth(), getHeight(), offset);
    if (frame == null) {
      return;
    }

    if (null != drawListener) {
      // Called before any drawing, so the listener sees the exact rectangle used for this frame.
      drawListener.onDrawFrame(frame);
    }

    int width = canvas.getWidth();
    int height = canvas.getHeight();

    // 绘制扫码框外的遮罩
    paint.setColor(maskColor);
    // The four rectangles cover the top strip, the left and right sides beside the frame, and the
    // bottom strip, which leaves only the frame clear.
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
    canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
    canvas.drawRect(0, frame.bottom, width, height, paint);

    // 绘制边框线
    paint.setColor(laserColor);
    canvas.drawLine(frame.left, frame.top, frame.left + 1, frame.bottom, paint);
    canvas.drawLine(frame.left, frame.top, frame.right, frame.top + 1, paint);
    canvas.drawLine(frame.right, frame.top, frame.right + 1, frame.bottom, paint);
    canvas.drawLine(frame.left, frame.bottom, frame.right, frame.bottom + 1, paint);

    // 绘制四个角
    canvas.drawRect(frame.left, frame.top, frame.left + 6, frame.top + 36, paint);
    canvas.drawRect(frame.left, frame.top, frame.left + 36, frame.top + 6, paint);
    canvas.drawRect(frame.right - 36, frame.top, frame.right, frame.top + 6, paint);
    canvas.drawRect(frame.right - 6, frame.top, frame.right, frame.top + 36, paint);
    canvas.drawRect(frame.left, frame.bottom - 36, frame.left + 6, frame.bottom, paint);
    canvas.drawRect(frame.left, frame.bottom - 6, frame.left + 36, frame.bottom, paint);
    canvas.drawRect(frame.right - 36, frame.bottom - 6, frame.right, frame.bottom, paint);
    canvas.drawRect(frame.right - 6, frame.bottom - 36, frame.right, frame.bottom, paint);

    // 绘制移动的扫描线
    if (scanLineY >= frame.bottom - frame.top - scanLineBitmap.getHeight()) {
      scanLineY = 0;
    }

    Matrix matrix = new Matrix();
    // Stretches the bitmap only horizontally to the frame width. It is then moved to the frame's
    // left edge at the current line height.
    matrix.postScale((float) frame.width() / (float) scanLineBitmap.getWidth(), 1F);
    matrix.postTranslate(frame.left, frame.top + scanLineY);
    canvas.drawBitmap(scanLineBitmap, matrix, this.paint);
    scanLineY += 3;

    // 只刷新扫描框的内容，其他地方不刷新
    postInvalidateDelayed(20L, frame.left - 6, frame.top - 6, frame.right + 6, frame.bottom + 6);
  }

  public void foundPossibleResultPoint(ResultPoint point) {
    //暂无功能
  }

  public void setCameraManager(CameraManager cameraManager) {
    this.cameraManager = cameraManager;
  }

  /**
   * Sets both the background alpha and the view alpha. For 0.3 the background gets (int)(0.3*255)
   * = 76. mutate() stops this change from reaching other users of the same drawable.
   */
  public void setViewAlpha(float alpha) {
    if (null != this.getBackground()) {
      this.getBackground().mutate().setAlpha((int) (alpha * 255));
    }
    this.setAlpha(alpha);
  }

  /**
   * Invalidates at once so that the next draw recomputes the frame with the new offset.
   */
  public void setOffset(int offset) {
    this.offset = offset;
    this.invalidate();
  }

  public void setScanPreViewDrawListener(DrawListener listener) {
    drawListener = listener;
  }

  public void refresh() {
    invalidate();
  }

  /****
   * 在绘制扫码框之前回调到这里
   */
  public interface DrawListener {
    /**
     * 当前扫码View 展示的位置大小
     *
     * @param frame 当前绘制的区域大小
     */
    void onDrawFrame(Rect frame);
  }
}
