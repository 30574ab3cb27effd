/*
 * Native module that captures a React view, or the activity's whole content view, as a JPEG file
 * and passes the file's path to a JavaScript callback. All three entry points go through
 * captureRefImpl, which reserves a screenshot path and queues a SnapshotBlock on the
 * UIManagerModule, so the capture runs on the UI thread against the native view hierarchy.
 * SnapshotBlock draws the view into a bitmap, overlays each visible TextureView using
 * buildTransformMatrix, and writes the file. The callback receives the path on success and no
 * arguments when no view is found or the capture throws.
 */
package com.brivitro.framework.zrn.modules;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.families.ztofamilies.MediaPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RNScreenshot extends LegoRNJavaModule {

    public RNScreenshot(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        return "ZRNScreenshot";
    }

    @ReactMethod
    public void captureRef(int reactTag, Callback callback) {
        RnLogger.info("RNScreenshot, captureRef ref=" + reactTag);
        captureRefImpl(reactTag, callback);
    }

    /**
     * Without a React context or activity, the callback is invoked with no arguments and nothing
     * is queued. An error while queuing the block is only printed.
     */
    public void captureRefImpl(int reactTag, Callback callback) {
        if ( getContext() == null || getCurrentActivity() == null) {
            if ( callback != null ) {
                callback.invoke();
            }
            return;
        }

        String fileName = MediaPaths.newScreenshotPath(getContext());

        try {
            getContext().getNativeModule(UIManagerModule.class).addUIBlock(new SnapshotBlock(getContext(), getCurrentActivity(), reactTag, fileName, callback));
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void captureScreen(Callback callback) {
        RnLogger.info("RNScreenshot, captureScreen");
        // -1 is the value SnapshotBlock.execute reads as the activity's android.R.id.content view
        // instead of a React tag.
        captureRefImpl(-1, callback);
    }

    @ReactMethod
    public void captureScrollViewRef(int reactTag, Callback callback) {
        RnLogger.info("RNScreenshot, captureScrollViewRef ref=" + reactTag);
        // Follows the same flow as captureRef; snapshotView handles a ScrollView by checking the
        // view's type, not by which entry point was called.
        captureRefImpl(reactTag, callback);
    }

    /**
     * UI block holding one capture request; execute runs with the native view hierarchy once the
     * UI manager processes its queue.
     */
    public static class SnapshotBlock implements UIBlock {
        public final Activity activity;
        public final int ref;
        public final String path;
        public final Callback callback;

        public SnapshotBlock(
            @NonNull ReactContext reactContext,
            @NonNull Activity activity,
            int ref,
            @NonNull String path,
            @Nullable Callback callback) {
            this.activity = activity;
            this.ref = ref;
            this.path = path;
            this.callback = callback;
        }

        @Override
        public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
            View view;
            // A tag is resolved through the hierarchy manager, while -1 uses the activity's
            // content root.
            if (ref == -1) {
                view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            } else {
                view = nativeViewHierarchyManager.resolveView(ref);
            }

            if (view == null) {
                RnLogger.error("RNScreenshot, No view found with ref=" + ref);
                if ( callback != null ) {
                    callback.invoke();
                }
                return;
            }

            try {
                File file = new File(path);
                // Missing parent directories are created so the FileOutputStream below can open
                // the path.
                if ( !file.getParentFile().exists() ) {
                    file.getParentFile().mkdirs();
                }
                snapshotViewAndClose(view, new FileOutputStream(path));
                // Reached only after snapshotViewAndClose has written and closed the file, so the
                // path passed back names a complete JPEG.
                if ( callback != null ) {
                    callback.invoke(path);
                }
            } catch (Throwable e) {
                // Any Throwable, including the zero-size RuntimeException from snapshotView or a
                // failed stream open, is reported to the callback with no arguments.
                e.printStackTrace();
                RnLogger.error("RNScreenshot, Failed to capture view snapshot");
                if ( callback != null ) {
                    callback.invoke();
                }
            }
        }

        /**
         * Return a list of all the view contained by a given view
         *
         * @param parent View to be used as a parent
         * @return A list of all the views
         */
        @NonNull
        public final List<View> collectViews(@NonNull View parent) {
            // Only leaf views are returned, because a ViewGroup contributes its descendants but
            // never itself. A FrameLayout holding a TextureView and a LinearLayout with two
            // TextViews gives [TextureView, TextView, TextView], and an empty ViewGroup gives an
            // empty list.
            if (!(parent instanceof ViewGroup)) {
                List<View> viewList = new ArrayList<>();
                viewList.add(parent);
                return viewList;
            }

            List<View> childList = new ArrayList<>();
            ViewGroup viewGroup = (ViewGroup) parent;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                childList.addAll(collectViews(viewGroup.getChildAt(index)));
            }
            return childList;
        }

        /**
         * Renders view into an ARGB_8888 bitmap, JPEG-encodes it at quality 100 into stream and
         * returns the bitmap size. A zero or negative width or height throws before any bitmap is
         * created. The stream is not closed here.
         */
        public final Point  snapshotView(@NonNull View view, @NonNull OutputStream stream) {
            int width = view.getWidth();
            int height = view.getHeight();

            if ( width <= 0 || height <= 0 ) {
                throw new RuntimeException("Impossible to snapshot the view: view is invalid");
            }

            // A ScrollView is captured at the summed height of its children, so an 800-pixel-high
            // ScrollView whose child is 2400 pixels tall yields a 2400-pixel bitmap.
            if (view instanceof ScrollView) {
                ScrollView scrollView = (ScrollView) view;
                int childCount = scrollView.getChildCount();
                int totalHeight = 0;
                for (int index = 0; index < childCount; index++) {
                    totalHeight += scrollView.getChildAt(index).getHeight();
                }
                height = totalHeight;
            }

            Point size = new Point(width, height);

            // create bitmap screen capture
            Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);

            Canvas canvas = new Canvas(bitmap);
            // View.draw on this software canvas does not include TextureView content, so those
            // views are copied in separately below.
            view.draw(canvas);
            List<View> textureViews = collectViews(view);

            for (View v : textureViews) {
                // Draws visible texture views into the bitmap
                if (v instanceof TextureView && v.getVisibility() == View.VISIBLE && v.getWidth() > 0 && v.getHeight() > 0) {
                    TextureView textureView = (TextureView) v;
                    textureView.setOpaque(false);
                    Bitmap textureSnapshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                    textureSnapshot = textureView.getBitmap(textureSnapshot);
                    // buildTransformMatrix calls canvas.save once per ancestor level, so
                    // restoreToCount is needed to undo all of those levels, not a single restore.
                    int state = canvas.save();

                    buildTransformMatrix(canvas, view, v);
                    canvas.drawBitmap(textureSnapshot, 0, 0, paint);
                    canvas.restoreToCount(state);
                    textureSnapshot.recycle();
                }
            }

            // JPEG keeps no alpha channel, so transparent areas are not preserved in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            bitmap.recycle();
            return size;
        }

        /**
         * Closes the stream whether snapshotView returns or throws.
         */
        public final Point snapshotViewAndClose(@NonNull View view, @NonNull OutputStream stream) throws IOException {
            try {
                return snapshotView(view, stream);
            } finally {
                stream.close();
            }
        }

        /**
         * Build a Matrix to include the translation, rotation and scale of viewToInclude
         * and apply the same transformations to the canvas.
         *
         * @param canvas          Canvas where the View to transform will be drawn.
         * @param base            Root view
         * @param viewToInclude   View whose transformations we want to apply to the captured image.
         * @return Matrix of the resulting transformation for viewToInclude.
         */
        @NonNull
        public final Matrix buildTransformMatrix(Canvas canvas, @NonNull View base, @NonNull View viewToInclude) {
            Matrix matrix = new Matrix();
            View targetView = viewToInclude;
            LinkedList<View> viewList = new LinkedList<>();

            // base must be an ancestor of viewToInclude; if both are the same view, the list stays
            // empty and the matrix is the identity.
            while (targetView != base) {
                viewList.add(targetView);
                targetView = (View) targetView.getParent();
            }

            // Reversed so the transforms apply from the outermost ancestor below base down to
            // viewToInclude.
            Collections.reverse(viewList);

            for (View view : viewList) {
                canvas.save();
                // Ancestors add their padding but viewToInclude does not: an ancestor at left 10
                // with padding 5 and a child TextureView at left 20 give offsets of 15 and 20, or
                // 35 in total, before translations.
                float dx = view.getLeft() + (view == viewToInclude ? 0 : view.getPaddingLeft()) + view.getTranslationX();
                float dy = view.getTop() + (view == viewToInclude ? 0 : view.getPaddingTop()) + view.getTranslationY();

                canvas.translate(dx, dy);
                canvas.rotate(view.getRotation(), view.getPivotX(), view.getPivotY());
                canvas.scale(view.getScaleX(), view.getScaleY());

                matrix.postTranslate(dx, dy);
                matrix.postRotate(view.getRotation(), view.getPivotX(), view.getPivotY());
                matrix.postScale(view.getScaleX(), view.getScaleY());
            }

            return matrix;
        }
    }
}
