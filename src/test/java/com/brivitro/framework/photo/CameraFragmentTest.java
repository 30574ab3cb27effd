/*
 * Drives a CameraFragment through a capture inside a plain host activity. startCapture must launch
 * the platform image-capture intent aimed at the fragment's captureUri. The test then writes an
 * 8×8 PNG into captureFile, as a camera app would, and hands a RESULT_OK back through
 * onActivityResult; the file's path must reach the result listener. With editing turned on, the
 * same result instead starts IMGEditActivity on that file. The editor's result, passed back under
 * request code 2, must add a second, non-empty path to the same listener list.
 */
package com.brivitro.framework.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.photo.take.CameraFragment;
import com.brivitro.framework.photo.ui.edit.IMGEditActivity;
import com.brivitro.start.Boot;
import com.brivitro.start.FileProviderFolders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The camera's capture: the file it writes goes to the listener, or first through the editor. */
@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {

    @Rule
    public final FileProviderFolders fileProviderFolders = new FileProviderFolders();

    @Test
    public void aPictureTakenReachesTheListenerAndWithEditingItsEditedCopy() throws Exception {
        Boot.application();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CameraFragment camera = new CameraFragment();
        // commitNow attaches the fragment synchronously, so startCapture can reach its host
        // activity straight away.
        host.getFragmentManager().beginTransaction().add(camera, "camera").commitNow();
        List<String> taken = new ArrayList<>();
        // taken records paths in arrival order; the final size check of 2 counts the first capture
        // plus the edited copy, and nothing added in between.
        camera.setResultListener(taken::add);

        camera.startCapture();
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        assertEquals(camera.captureUri, asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera writes the picture where it was asked to.
        try (FileOutputStream out = new FileOutputStream(camera.captureFile)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request code 1 with RESULT_OK and a null intent: the fragment must find the picture
        // through captureFile, since no data comes back.
        camera.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(List.of(camera.captureFile.getPath()), taken);

        // With editing on, the same result goes to the editor rather than the listener, so taken
        // still holds one path until the editor answers.
        camera.setEditAfterCapture(true);
        camera.onActivityResult(1, Activity.RESULT_OK, null);
        Intent edit = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(camera.captureFile), edit.getParcelableExtra("IMAGE_URI"));
        IMGEditActivity editor = Robolectric.buildActivity(IMGEditActivity.class, edit).setup().get();
        editor.findViewById(R.id.btSend).performClick();
        assertTrue(editor.isFinishing());
        Intent saved = shadowOf(editor).getResultIntent();
        // The editor's result intent is handed back under request code 2, which the fragment must
        // treat as the edit's return and pass on as a new path.
        camera.onActivityResult(2, Activity.RESULT_OK, saved);
        assertEquals(2, taken.size());
        assertTrue(new File(taken.get(1)).length() > 0);
    }
}
