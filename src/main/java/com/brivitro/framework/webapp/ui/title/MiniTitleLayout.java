/*
 * Builds a compact title bar from webapp_mini_title_layout: a title plus back, home, more and
 * close icons, their two containers and two space views. The constructor inflates the layout and
 * keeps the child views in public fields. setTitle, the title color and size setters, the four
 * click-listener setters, setHomeVisibility and setTheme act on those views. The other TitleBar
 * setters have empty bodies, so text, image and most visibility settings do not change this bar.
 * Icons, container backgrounds and space colors are set in this class only by setTheme.
 */
package com.brivitro.framework.webapp.ui.title;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.TitleBar;

public class MiniTitleLayout extends FrameLayout implements TitleBar {
    /**
     * Filled by initView; each field is null until then.
     */
    public TextView titleText;
    public View rightSpace;
    public ImageView homeImage;
    public LinearLayout homeLayout;
    public ImageView moreImage;
    public ImageView closeImage;
    public LinearLayout rightLayout;
    public ImageView backImage;
    /**
     * Used by setTheme for its drawable and color lookups.
     */
    public Context context;
    public View leftSpace;

    public MiniTitleLayout(Context context) {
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
        titleText.setTextSize(size);
    }

    @Override
    public void setBackText(String text) {
    }

    public void setBackTextClickListener(OnClickListener listener) {
    }

    @Override
    public void setBackTextColor(int color) {
    }

    @Override
    public void setBackTextSize(float size) {
    }

    @Override
    public void setBackImage(String image) {
    }

    @Override
    public void setBackClickListener(OnClickListener listener) {
        // The listener goes on the back icon view itself, so only taps on that icon trigger it.
        backImage.setOnClickListener(listener);
    }

    @Override
    public void setBackTextVisibility(int visibility) {
    }

    @Override
    public void setBackImageVisibility(int visibility) {
    }

    @Override
    public void setBackVisibility(int visibility) {
    }

    @Override
    public void setCloseText(String text) {
    }

    public void setCloseTextClickListener(OnClickListener listener) {
    }

    @Override
    public void setCloseTextColor(int color) {
    }

    @Override
    public void setCloseTextSize(float size) {
    }

    @Override
    public void setCloseImage(String image) {
    }

    @Override
    public void setCloseClickListener(OnClickListener listener) {
        // The listener is attached to the close icon view, not to the mini_right container.
        closeImage.setOnClickListener(listener);
    }

    @Override
    public void setCloseTextVisibility(int visibility) {
    }

    @Override
    public void setCloseImageVisibility(int visibility) {
    }

    @Override
    public void setCloseVisibility(int visibility) {
    }

    @Override
    public void setMoreText(String text) {
    }

    @Override
    public void setMoreTextClickListener(OnClickListener listener) {
    }

    @Override
    public void setMoreTextColor(int color) {
    }

    @Override
    public void setMoreTextSize(float size) {
    }

    @Override
    public void setMoreImage(String image) {
    }

    @Override
    public void setMoreClickListener(OnClickListener listener) {
        moreImage.setOnClickListener(listener);
    }

    @Override
    public void setMoreTextVisibility(int visibility) {
    }

    @Override
    public void setMoreImageVisibility(int visibility) {
    }

    @Override
    public void setMoreVisibility(int visibility) {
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
        // Home is the one group whose click listener and visibility setters both take effect in
        // this class.
        homeImage.setOnClickListener(listener);
    }

    @Override
    public void setHomeTextVisibility(int visibility) {
    }

    @Override
    public void setHomeImageVisibility(int visibility) {
    }

    /**
     * Toggles the view found as mini_left, the container that setTheme also gives a background,
     * not just the home icon.
     */
    @Override
    public void setHomeVisibility(int visibility) {
        homeLayout.setVisibility(visibility);
    }

    /**
     * A nightMode of 0 picks the light drawables and colors, and any other value picks the dark
     * ones. Both containers get the same shape drawable and both space views the same color, so
     * the two sides always switch together. For example, setTheme(0) gives both containers
     * bg_web_title_shape_light and both spaces R.color.title_light. Title text color is not
     * touched.
     */
    @Override
    public void setTheme(int nightMode) {
        homeLayout.setBackground(ContextCompat.getDrawable(context, nightMode == 0 ? R.drawable.bg_web_title_shape_light : R.drawable.bg_web_title_shape_drak));
        backImage.setImageDrawable(ContextCompat.getDrawable(context, nightMode == 0 ? R.mipmap.icon_web_title_back_light : R.mipmap.icon_web_title_back_dark));
        leftSpace.setBackgroundColor(ContextCompat.getColor(context, nightMode == 0 ? R.color.title_light : R.color.title_dark));
        homeImage.setImageDrawable(ContextCompat.getDrawable(context, nightMode == 0 ? R.mipmap.icon_web_title_home_light : R.mipmap.icon_web_title_home_dark));
        rightLayout.setBackground(ContextCompat.getDrawable(context, nightMode == 0 ? R.drawable.bg_web_title_shape_light : R.drawable.bg_web_title_shape_drak));
        moreImage.setImageDrawable(ContextCompat.getDrawable(context, nightMode == 0 ? R.mipmap.icon_web_title_more_light : R.mipmap.icon_web_title_more_dark));
        rightSpace.setBackgroundColor(ContextCompat.getColor(context, nightMode == 0 ? R.color.title_light : R.color.title_dark));
        closeImage.setImageDrawable(ContextCompat.getDrawable(context, nightMode == 0 ? R.mipmap.icon_web_title_close_light : R.mipmap.icon_web_title_close_dark));
    }

    /**
     * Final, so the constructor always runs this version. attachToRoot true places the inflated
     * children under this FrameLayout. findViewById returns null for any id the layout lacks,
     * which leaves that field null.
     */
    public final void initView(Context context) {
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.webapp_mini_title_layout, this, true);
        homeLayout = layout.findViewById(R.id.mini_left);
        backImage = layout.findViewById(R.id.mini_left_back);
        homeImage = layout.findViewById(R.id.mini_left_home);
        leftSpace = layout.findViewById(R.id.mini_left_space);
        rightLayout = layout.findViewById(R.id.mini_right);
        moreImage = layout.findViewById(R.id.mini_right_more);
        closeImage = layout.findViewById(R.id.mini_right_close);
        rightSpace = layout.findViewById(R.id.mini_right_space);
        titleText = layout.findViewById(R.id.mini_title);
    }
}
