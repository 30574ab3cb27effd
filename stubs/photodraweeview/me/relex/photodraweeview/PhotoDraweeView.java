// Stand-in for me.relex:photodraweeview (PhotoDraweeView), which no registry here serves: a
// drawee view that shows the picture at its address, fitted, without pinch zoom.
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhotoUri(Uri uri) {
        setImageURI(uri);
    }
}
