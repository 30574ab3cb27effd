/*
 * Receives the image editor's outcome for one EditImageTask and reports it to that task's
 * JavaScript callback, if one was given: on success with false and the edited temp path, on error
 * with true and an empty string.
 */
package com.brivitro.framework.zrn.modules;

import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.families.ztofamilies.ImageEditListener;

public class EditImageCallback implements ImageEditListener {
    public final EditImageTask editTask;

    public EditImageCallback(EditImageTask task) {
        this.editTask = task;
    }

    @Override
    public void onEditFinished() {
        RnLogger.info("RNPhotos, editImage onEditFinished tempPath=" + editTask.tempPath);

        if ( editTask.callback != null ) {
            editTask.callback.invoke(false, editTask.tempPath);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        RnLogger.info("RNPhotos, editImage onError code=" + errorCode + " msg=" + errorMessage);

        if ( editTask.callback != null ) {
            editTask.callback.invoke(true, "");
        }
    }
}
