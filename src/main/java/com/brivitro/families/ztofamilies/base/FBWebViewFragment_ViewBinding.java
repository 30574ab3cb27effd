/*
 * Looks up the fragment's five views by id in the inflated layout and assigns them to its fields,
 * then nulls the same fields on unbind. Every lookup is required, so a layout without any of these
 * ids fails at binding time rather than later. unbind may run once; a second call throws because
 * target is cleared first.
 */
package com.brivitro.families.ztofamilies.base;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class FBWebViewFragment_ViewBinding implements Unbinder {
    public FBWebViewFragment target;

    @UiThread
    public FBWebViewFragment_ViewBinding(FBWebViewFragment target, View source) {
        this.target = target;

        // The web view itself is not bound here; the fragment creates it in code and adds it to
        // mWebContainer.
        target.imageViewFailIco = Utils.findRequiredViewAsType(source, R.id.imageViewFailIco, "field 'imageViewFailIco'", ImageView.class);
        target.textViewLoadFailTip = Utils.findRequiredViewAsType(source, R.id.textViewLoadFailTip, "field 'textViewLoadFailTip'", TextView.class);
        target.buttonReload = Utils.findRequiredViewAsType(source, R.id.buttonReload, "field 'buttonReload'", Button.class);
        target.rlWebviewLoadFail = Utils.findRequiredViewAsType(source, R.id.rlWebviewLoadFail, "field 'rlWebviewLoadFail'", RelativeLayout.class);
        target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.mWebContainer, "field 'mWebContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FBWebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no view references; the web client's null checks on
        // rlWebviewLoadFail cover this state.
        target.imageViewFailIco = null;
        target.textViewLoadFailTip = null;
        target.buttonReload = null;
        target.rlWebviewLoadFail = null;
        target.mWebContainer = null;
    }
}
