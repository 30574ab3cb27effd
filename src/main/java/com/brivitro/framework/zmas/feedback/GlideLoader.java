/*
 * Fulfils ImageLoadEngine by handing the thumbnail address to ImageLoader with the target view's
 * own context.
 */
package com.brivitro.framework.zmas.feedback;

import android.widget.ImageView;

import com.brivitro.families.ztofamilies.ImageLoadEngine;
import com.brivitro.families.ztofamilies.ImageLoader;

public class GlideLoader implements ImageLoadEngine {
    public void load(ImageView iv, String thumb) {
        ImageLoader.withContext(iv.getContext()).load(thumb).into(iv);
    }
}
