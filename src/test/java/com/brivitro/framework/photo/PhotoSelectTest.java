package com.brivitro.framework.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.PickErrorType;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SelectMode;
import com.brivitro.families.ztofamilies.business.problem.ProblemTypeTest.DevicePictures;
import com.brivitro.framework.photo.ui.PhotoSelectActivity;
import com.brivitro.framework.photo.ui.PhotoSelectFragment;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The picker in its multi-pick form: picks up to the count, handed back in the order picked. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectTest {

    @Test
    public void twoPicturesPickedAreHandedBackInOrderAndAThirdIsRefused() throws Exception {
        Application app = Boot.application();
        DevicePictures.pictures.clear();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            File file = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            DevicePictures.pictures.add(file);
        }
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> handedBack = new ArrayList<>();
        List<PickErrorType> refused = new ArrayList<>();
        PictureSelector selector = PictureSelector.getInstance();
        selector.setSelectionMode(SelectMode.MULTI);
        selector.setSelectCount(2);
        selector.setOnResult((paths, isOriginal) -> handedBack.addAll(paths));
        selector.setErrorFilter(type -> refused.add(type) && false);
        selector.open(caller);

        PhotoSelectActivity picker = (PhotoSelectActivity) Boot.follow(caller);
        PhotoSelectFragment grid = (PhotoSelectFragment) picker.getSupportFragmentManager().getFragments().get(0);
        Boot.waitFor(() -> grid.adapter.getItemCount() == 3);
        RecyclerView list = grid.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int position : new int[]{1, 0, 2}) {
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.selectView).performClick();
            Boot.idle();
        }
        assertEquals(List.of(PickErrorType.MAX_COUNT), refused);
        assertEquals("发送(2/2)", grid.sendButton.getText().toString());

        grid.sendButton.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(List.of(DevicePictures.pictures.get(1).getPath(), DevicePictures.pictures.get(0).getPath()), handedBack);
    }
}
