/*
 * Builds a title bar from the webapp_h5_title_layout resource, with a title and separate back,
 * close and more areas, each holding a container, an icon and a text view. The constructor
 * inflates the layout and keeps each child view in a public field. Every setter then writes
 * straight to those cached views, so none of them may run before initView. Image setters use a
 * bundled dark icon for an empty or "default" value and otherwise pass the string to ImageManager.
 * setTheme switches all three icons between light and dark variants.
 */
package com.brivitro.framework.webapp.ui.title;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.brivitro.families.ztofamilies.ImageManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.TitleBar;

/**
 * 带有关闭按钮的标题样式
 */
public class H5TitleLayout extends FrameLayout implements TitleBar {

    /**
     * Child views found by initView; each is null until that call, which the constructor makes.
     */
    public TextView titleText;
    public TextView backText;
    public ImageView backImage;
    /**
     * The constructor's Context, kept for the resource lookups in setTheme.
     */
    public Context context;
    public LinearLayout backLayout;
    public TextView moreText;
    public ImageView moreImage;
    public FrameLayout moreLayout;
    public TextView closeText;
    public ImageView closeImage;
    public LinearLayout closeLayout;

    public H5TitleLayout(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    @Override
    public void setTitleSize(float size) {
        // TextView.setTextSize(float) reads the value as scaled pixels, so 16f gives 16sp.
        titleText.setTextSize(size);
    }

    @Override
    public void setBackText(String text) {
        backText.setText(text);
    }

    /**
     * setBackClickListener listens on the whole h5_back container, but this listener is attached
     * to the text view alone.
     */
    public void setBackTextClickListener(OnClickListener listener) {
        backText.setOnClickListener(listener);
    }

    @Override
    public void setBackTextColor(int color) {
        backText.setTextColor(color);
    }

    @Override
    public void setBackTextSize(float size) {
        backText.setTextSize(size);
    }

    /**
     * A null, empty or "default" value uses the bundled dark back icon, set as the view's
     * background rather than its image drawable. Any other string goes to ImageManager with that
     * same icon as the placeholder, and the load targets backImage. For example,
     * setBackImage(null) and setBackImage("default") both take the first branch.
     */
    @Override
    public void setBackImage(String image) {
        if (TextUtils.isEmpty(image) || TextUtils.equals("default", image)) {
            backImage.setBackgroundResource(R.mipmap.icon_web_title_back_dark);
        } else {
            ImageManager.with(getContext()).load(image).placeholder(R.mipmap.icon_web_title_back_dark).into(backImage);
        }
    }

    @Override
    public void setBackClickListener(OnClickListener listener) {
        backLayout.setOnClickListener(listener);
    }

    @Override
    public void setBackTextVisibility(int visibility) {
        backText.setVisibility(visibility);
    }

    @Override
    public void setBackImageVisibility(int visibility) {
        backImage.setVisibility(visibility);
    }

    /**
     * Shows or hides the whole h5_back container, while the text and image variants act on one
     * child view each; pass View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    @Override
    public void setBackVisibility(int visibility) {
        backLayout.setVisibility(visibility);
    }

    @Override
    public void setCloseText(String text) {
        closeText.setText(text);
    }

    public void setCloseTextClickListener(OnClickListener listener) {
        closeText.setOnClickListener(listener);
    }

    @Override
    public void setCloseTextColor(int color) {
        closeText.setTextColor(color);
    }

    @Override
    public void setCloseTextSize(float size) {
        closeText.setTextSize(size);
    }

    /**
     * Same rule as setBackImage, with the delete icon as both the fallback and the placeholder.
     */
    @Override
    public void setCloseImage(String image) {
        if (TextUtils.isEmpty(image) || TextUtils.equals("default", image)) {
            closeImage.setBackgroundResource(R.mipmap.icon_web_title_delete_dark);
        } else {
            ImageManager.with(getContext()).load(image).placeholder(R.mipmap.icon_web_title_delete_dark).into(closeImage);
        }
    }

    @Override
    public void setCloseClickListener(OnClickListener listener) {
        closeLayout.setOnClickListener(listener);
    }

    @Override
    public void setCloseTextVisibility(int visibility) {
        closeText.setVisibility(visibility);
    }

    @Override
    public void setCloseImageVisibility(int visibility) {
        closeImage.setVisibility(visibility);
    }

    @Override
    public void setCloseVisibility(int visibility) {
        closeLayout.setVisibility(visibility);
    }

    @Override
    public void setMoreText(String text) {
        moreText.setText(text);
    }

    @Override
    public void setMoreTextClickListener(OnClickListener listener) {
        moreText.setOnClickListener(listener);
    }

    @Override
    public void setMoreTextColor(int color) {
        moreText.setTextColor(color);
    }

    @Override
    public void setMoreTextSize(float size) {
        moreText.setTextSize(size);
    }

    /**
     * Same rule as setBackImage, with the more icon as both the fallback and the placeholder.
     */
    @Override
    public void setMoreImage(String image) {
        if (TextUtils.isEmpty(image) || TextUtils.equals("default", image)) {
            moreImage.setBackgroundResource(R.mipmap.icon_web_title_more_dark);
        } else {
            ImageManager.with(getContext()).load(image).placeholder(R.mipmap.icon_web_title_more_dark).into(moreImage);
        }
    }

    @Override
    public void setMoreClickListener(OnClickListener listener) {
        moreLayout.setOnClickListener(listener);
    }

    @Override
    public void setMoreTextVisibility(int visibility) {
        moreText.setVisibility(visibility);
    }

    @Override
    public void setMoreImageVisibility(int visibility) {
        moreImage.setVisibility(visibility);
    }

    @Override
    public void setMoreVisibility(int visibility) {
        moreLayout.setVisibility(visibility);
    }

    @Override
    public void setHomeText(String text) {

    }

    @Override
    public void setHomeTextClickListener(OnClickListener listener) {

    }

    @Override
    public void setHomeTextColor(int color) {

    }

    @Override
    public void setHomeTextSize(float size) {

    }

    @Override
    public void setHomeImage(String image) {

    }

    @Override
    public void setHomeClickListener(OnClickListener listener) {

    }

    @Override
    public void setHomeTextVisibility(int visibility) {

    }

    @Override
    public void setHomeImageVisibility(int visibility) {

    }

    @Override
    public void setHomeVisibility(int visibility) {

    }

    /**
     * A nightMode of 0 selects the light icons and every other value selects the dark ones, so
     * setTheme(1) and setTheme(2) look the same. The icons are set as image drawables, a separate
     * layer from the background that the default branch of the image setters writes. Only the
     * three icons change here; title text color is left to setTitleColor.
     */
    @Override
    public void setTheme(int nightMode) {
        backImage.setImageDrawable(ContextCompat.getDrawable(context, nightMode == 0 ? R.mipmap.icon_web_title_back_light : R.mipmap.icon_web_title_back_dark));
        closeImage.setImageDrawable(ContextCompat.getDrawable(context, nightMode == 0 ? R.mipmap.icon_web_title_delete_light : R.mipmap.icon_web_title_delete_dark));
        moreImage.setImageDrawable(ContextCompat.getDrawable(context, nightMode == 0 ? R.mipmap.icon_web_title_more_light : R.mipmap.icon_web_title_more_dark));
    }

    /**
     * Being final, this method cannot be overridden, so the constructor always runs this version.
     * Inflating with attachToRoot true adds the layout's children under this FrameLayout and
     * returns this view, so findViewById searches the new children. A layout that lacks one of
     * these ids leaves the matching field null.
     */
    public final void initView(Context context) {
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.webapp_h5_title_layout, this, true);
        backLayout = layout.findViewById(R.id.h5_back);
        backImage = layout.findViewById(R.id.h5_back_image);
        backText = layout.findViewById(R.id.h5_back_text);
        closeLayout = layout.findViewById(R.id.h5_close);
        closeImage = layout.findViewById(R.id.h5_close_image);
        closeText = layout.findViewById(R.id.h5_close_text);
        moreLayout = layout.findViewById(R.id.h5_more);
        moreImage = layout.findViewById(R.id.h5_more_image);
        moreText = layout.findViewById(R.id.h5_more_text);
        titleText = layout.findViewById(R.id.h5_title);
    }
}
