// Stand-in for React Native's ReactImageView: the image component's view, a plain ImageView that
// the app's image managers load their sources into (RN's own Fresco pipeline is not run).
package com.facebook.react.views.image;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

public class ReactImageView extends AppCompatImageView {

    /** The controller builder, load listener and caller context are RN's Fresco pipeline's; none is used. */
    public ReactImageView(Context context, AbstractDraweeControllerBuilder draweeControllerBuilder,
                          Object globalImageLoadListener, Object callerContext) {
        super(context);
    }
}
