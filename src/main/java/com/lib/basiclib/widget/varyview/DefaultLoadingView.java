/*
 * FrameLayout that inflates default_loading_view and spins its img_loading image continuously. The
 * constructor calls initLayout, which adds the inflated view, finds the image and starts the
 * animation. startLoadingAnimation builds the rotation the first time, and on later calls restarts
 * it only once onDetachedFromWindow has cancelled it.
 */
package com.lib.basiclib.widget.varyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;


import com.brivitro.families.ztofamilies.R;

public class DefaultLoadingView extends FrameLayout {

    public AppCompatImageView loadingImage;
    public Animation rotateAnimation;
    public boolean detached = false;

    public DefaultLoadingView(Context context) {
        super(context);
        initLayout(context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // rotateAnimation is created during construction through initLayout, so it is non-null
        // here. Cancelling stops the spin, and setting detached lets the next
        // startLoadingAnimation call restart it.
        rotateAnimation.cancel();
        detached = true;
    }

    public void startLoadingAnimation(){
        if (rotateAnimation == null){
            // Rotates 0 to 360 degrees about the centre (0.5 of width and height); at 800 ms per
            // turn, repeating forever at a linear rate, it spins at a steady 1.25 turns per
            // second.
            rotateAnimation = new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
            rotateAnimation.setDuration(800);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            loadingImage.startAnimation(rotateAnimation);
        }else {
            // restart only after the view has been detached once
            if (loadingImage != null && detached){
                loadingImage.startAnimation(rotateAnimation);
            }
        }
    }

    public final void initLayout(Context context ){
        View view =  LayoutInflater.from(context).inflate(R.layout.default_loading_view,this,false);
        addView(view);
        loadingImage = view.findViewById(R.id.img_loading);
        // Must follow the findViewById call, since the first call starts the animation on
        // loadingImage.
        startLoadingAnimation();
    }
}
