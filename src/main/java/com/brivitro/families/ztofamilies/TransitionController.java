package com.brivitro.families.ztofamilies;

import android.widget.ImageView;

/** The image viewer's transitions. */
public final class TransitionController {

    private TransitionController() {
    }

    /**
     * The picture on the page that opened the viewer, by its item's id, that the viewer's page
     * comes from and goes back to; no page in the app hands the viewer its pictures, so none.
     */
    public static class Transition {
        public ImageView getItemView(long id) {
            return null;
        }
    }
}
