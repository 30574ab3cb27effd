/*
 * Carries one image-edit request; when run, it binds the shared ImageEditor to the module's
 * current activity and edits filePath into tempPath, with an EditImageCallback wrapping this task
 * to report back. RNPhotos.editImage posts it to the UI thread.
 */
package com.brivitro.framework.zrn.modules;

import com.facebook.react.bridge.Callback;
import com.brivitro.families.ztofamilies.ImageEditor;

public class EditImageTask implements Runnable {
    public final RNPhotos photos;
    public final String filePath;
    public final String tempPath;
    public final Callback callback;

    public EditImageTask(RNPhotos photos, String filePath, String tempPath, Callback callback) {
        this.photos = photos;
        this.filePath = filePath;
        this.tempPath = tempPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        ImageEditor.getInstance().setActivity(photos.getCurrentActivity());
        ImageEditor.getInstance().edit(filePath, tempPath, new EditImageCallback(this));
    }
}
