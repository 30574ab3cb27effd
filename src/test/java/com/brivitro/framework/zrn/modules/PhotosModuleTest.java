/*
 * Drives the ZRNPhotos native module through its three entry points. The module is found by name
 * among the modules that LegoReactPackage creates for a context resumed on a fresh Robolectric
 * activity. Each test writes a 12×8 PNG into the app cache with picture(), calls the module, then
 * walks the UI the module opens: either the picker's grid, or the editor started by intent, whose
 * result is fed back to the host activity. Answers arrive in lists from callbacks or a Promise and
 * are checked after Boot's idle and wait helpers let the main thread run. photos() must be called
 * before anything reads the activity field, because that call assigns it.
 */
package com.brivitro.framework.zrn.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.problem.ProblemTypeTest.DevicePictures;
import com.brivitro.framework.photo.ui.PhotoSelectActivity;
import com.brivitro.framework.photo.ui.PhotoSelectFragment;
import com.brivitro.framework.photo.ui.edit.IMGEditActivity;
import com.brivitro.framework.zrn.LegoReactPackage;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The container's photos module (ZRNPhotos): pictures picked in the picker reach the page with their size, a page's picture is saved to an album, and one edited in the editor is saved where the module asks. */
@RunWith(RobolectricTestRunner.class)
public class PhotosModuleTest {

    /**
     * Host activity built by photos(). Tests read it afterwards to follow or inspect activities
     * started from it, so it holds a value only after photos() has been called.
     */
    private AppCompatActivity activity;

    /**
     * Builds a new host activity on every call and resumes a new context on it, so module calls
     * that need a current activity find one. Throws AssertionError when no module is named
     * ZRNPhotos, so a missing module fails here instead of as a null later.
     */
    private RNPhotos photos() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReactApplicationContext page = new ReactApplicationContext(Boot.application());
        page.onHostResume(activity);
        for (NativeModule module : new LegoReactPackage().createNativeModules(page)) {
            if (module.getName().equals("ZRNPhotos")) {
                return (RNPhotos) module;
            }
        }
        throw new AssertionError("no module ZRNPhotos");
    }

    /**
     * Writes a real PNG of 12 by 8 pixels, so size checks later have known numbers. A repeated
     * name overwrites the earlier file.
     */
    private static File picture(Application app, String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void picturePickedInThePickerReachesThePageWithItsSize() throws Exception {
        // The provider's static list outlives a single test, so it is cleared before the one
        // picture is added. This leaves the picker's grid with exactly one item.
        DevicePictures.pictures.clear();
        DevicePictures.pictures.add(picture(Boot.application(), "shelf.png"));
        // Registering at MediaStore.AUTHORITY makes media queries against that authority read
        // DevicePictures instead of the device store.
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
        RNPhotos photos = photos();
        WritableNativeMap params = new WritableNativeMap();
        // A limit of 3 leaves room for the single picture, so selecting it is not blocked by the
        // limit.
        params.putInt("maxSelectCount", 3);
        List<ReadableArray> answers = new ArrayList<>();
        photos.showPhotos(params, args -> answers.add((ReadableArray) args[0]));
        Boot.idle();

        // Boot.follow is given the host activity, and its result is cast to the picker that
        // showPhotos opened from it.
        PhotoSelectActivity picker = (PhotoSelectActivity) Boot.follow(activity);
        PhotoSelectFragment grid = (PhotoSelectFragment) picker.getSupportFragmentManager().getFragments().get(0);
        Boot.waitFor(() -> grid.adapter.getItemCount() == 1);
        RecyclerView list = grid.recyclerView;
        // The RecyclerView has to be measured and laid out here, at 1080×1920, before a view
        // holder exists for position 0. Without this step, findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectView).performClick();
        Boot.idle();
        grid.sendButton.performClick();
        // The callback fires only after the send completes, so the test waits for the first answer
        // instead of reading the list at once.
        Boot.waitFor(() -> !answers.isEmpty());

        ReadableMap picked = answers.get(0).getMap(0);
        assertEquals(DevicePictures.pictures.get(0).getPath(), picked.getString("path"));
        // 12 and 8 are the bitmap dimensions that picture() wrote, so pixelWidth and pixelHeight
        // must come from the file itself.
        assertEquals(12, picked.getInt("pixelWidth"));
        assertEquals(8, picked.getInt("pixelHeight"));
    }

    @Test
    public void picturesFileIsSavedToTheAlbumThePageNames() throws Exception {
        File picture = picture(Boot.application(), "receipt.png");
        WritableNativeMap options = new WritableNativeMap();
        // The album name becomes a folder under the public Pictures directory, as the expected
        // path below shows.
        options.putString("album", "运单");
        options.putString("type", "photo");
        List<Object> answers = new ArrayList<>();
        // Every outcome lands in answers: a resolved value, a thrown error or a reject code. Only
        // the saved file's length is checked, so a rejection shows up as a wait on a file that
        // never appears.
        photos().saveToCameraRoll(picture.getPath(), options, new Promise() {
            @Override
            public void resolve(Object value) {
                answers.add(value);
            }

            @Override
            public void reject(Throwable throwable) {
                answers.add(throwable);
            }

            @Override
            public void reject(String code, String message) {
                answers.add(code);
            }
        });
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "运单/receipt.png");
        // The copy finishes asynchronously. Equal lengths mean the file under "运单" holds the whole
        // picture.
        Boot.waitFor(() -> saved.length() == picture.length());
        assertEquals(picture.length(), saved.length());
    }

    @Test
    public void pictureEditedInTheEditorIsSavedWhereTheModuleAsks() throws Exception {
        File picture = picture(Boot.application(), "parcel.png");
        List<Object[]> answers = new ArrayList<>();
        photos().editImage(picture.getPath(), args -> answers.add(args));
        Boot.idle();
        // editImage starts the editor from the host activity. The recorded intent is then used to
        // build the editor, so the editor sees exactly the extras the module sent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        IMGEditActivity editor = Robolectric.buildActivity(IMGEditActivity.class, opened).setup().get();
        editor.findViewById(R.id.btSend).performClick();
        // Robolectric does not route activity results by itself. The editor's result code and
        // intent are handed back to the host here, which lets the module's result handling invoke
        // the callback.
        shadowOf(activity).receiveResult(opened, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Boot.idle();

        // On this path the callback's first argument is false, and its second is the path of a
        // non-empty file that the editor wrote.
        assertEquals(false, answers.get(0)[0]);
        assertTrue(new File((String) answers.get(0)[1]).length() > 0);
    }
}
