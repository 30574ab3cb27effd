/*
 * Runs FeedBackActivity against the stub backend. A PNG written to the cache directory is passed
 * in as the screenshot path extra, and its row is tapped to open ImageViewerDialogFragment. The
 * form is then submitted with fields missing, and finally filled. Validation answers come back
 * through the app's own toast view, read by the toast helper. The backend records the feedback in
 * "zmasFeedbacks" and the image in "zmasFiles", and the test links the two by the file name
 * carried in the feedback's images field.
 */
package com.brivitro.framework.zmas.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.imageviewer.ImageViewerDialogFragment;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-app feedback: its screenshot tapped opens in the image viewer; its type, text and screenshot
 * sent to the backend, the screenshot uploaded first.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void theOpinionWithItsScreenshotIsSent() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A real 40x60 PNG is written so that the page and the viewer have a decodable image.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra(FeedBackActivity.SCREEN_SHOT_IMAGE_PATH, shot.getPath());
        Activity page = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        // Idling lets the page's posted loading run before the list is read.
        Boot.idle();

        RecyclerView shots = page.findViewById(R.id.rvScreenShot);
        // RecyclerView creates view holders only after a layout pass. Without measure and layout,
        // findViewHolderForAdapterPosition(0) returns null.
        shots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        shots.layout(0, 0, 1080, 400);
        shots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPhoto).performClick();
        Boot.idle();
        ImageViewerDialogFragment viewer = (ImageViewerDialogFragment) ((FragmentActivity) page).getSupportFragmentManager().getFragments().stream()
                .filter(ImageViewerDialogFragment.class::isInstance).findFirst().get();
        // The item shown at the viewer pager's current position must be the screenshot passed in.
        // The viewer is then dismissed so it does not cover the form.
        assertEquals(shot.getPath(), viewer.items.get(viewer.viewPager.getCurrentItem()).path);
        viewer.dismissAllowingStateLoss();
        Boot.idle();

        page.findViewById(R.id.tvSubmit).performClick();
        // The empty opinion is reported before the missing type. The type check is reached only
        // once text is entered.
        assertEquals("请输入意见", toast());
        ((EditText) page.findViewById(R.id.etOpinion)).setText("扫描后页面卡住");
        page.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择类型", toast());

        assertTrue(Boot.tap(page, "功能异常"));
        Boot.idle();
        page.findViewById(R.id.tvSubmit).performClick();
        Boot.idle();
        // Submit opens a confirm dialog, and only its "提交" button sends the feedback.
        assertTrue(Boot.tap(page, "提交"));

        List<JsonObject> sent = server.getState("zmasFeedbacks", CopyOnWriteArrayList::new);
        Boot.waitFor(() -> sent.stream().anyMatch(f -> "扫描后页面卡住".equals(f.get("content").getAsString())));
        JsonObject feedback = sent.stream().filter(f -> "扫描后页面卡住".equals(f.get("content").getAsString())).findFirst().get();
        assertEquals("功能异常", feedback.get("type").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), feedback.get("bundleId").getAsString());
        String image = feedback.get("images").getAsString();
        Map<String, byte[]> files = server.getState("zmasFiles", ConcurrentHashMap::new);
        // The images value carries the stored file's name after "name="; adding 5 skips those five
        // characters, so "...?name=abc" gives "abc". That name must be a key in zmasFiles, which
        // shows the screenshot was uploaded.
        assertTrue(files.containsKey(image.substring(image.indexOf("name=") + 5)));
        // The page closes only after the send succeeds, and then shows the success toast.
        Boot.waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("意见反馈成功", toast());
    }

    private static String toast() {
        // The app's toast carries its own view, so the text is read from ztp_toast_text instead of
        // through ShadowToast.getTextOfLatestToast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.ztp_toast_text)).getText().toString();
    }
}
