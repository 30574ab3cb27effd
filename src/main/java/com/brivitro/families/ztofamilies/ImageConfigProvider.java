package com.brivitro.families.ztofamilies;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

/** The image pipeline's settings for RN image views: Fresco's controllers, as the app set it up. */
public final class ImageConfigProvider {

    private ImageConfigProvider() {
    }

    public static AbstractDraweeControllerBuilder getDraweeControllerBuilder() {
        return Fresco.newDraweeControllerBuilder();
    }
}
