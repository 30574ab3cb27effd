/*
 * Holds one WebLoadingView chosen by WebType and forwards progress, visibility, icon and name
 * calls to it. loadingView starts null, so initLoadingView or setStyle must run before any
 * forwarding method. The stored type also changes how the height is measured.
 */
package com.brivitro.framework.webapp.ui.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.WebLoadingView;
import com.brivitro.families.ztofamilies.WebType;

public class WebLoadLayout extends FrameLayout {
    public final Context context;
    public WebLoadingView loadingView;
    public WebType type;

    public WebLoadLayout(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public WebLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the H5 loading view is measured with an unspecified height
        super.onMeasure(widthMeasureSpec, type == WebType.H5 ? 0 : heightMeasureSpec);
    }

    public void setProgress(int progress) {
        loadingView.setProgress(progress);
    }

    @Override
    public void setVisibility(int visibility) {
        // The child is told first. Once the two waiting views have seen GONE, they ignore any
        // later non-GONE value, even though this container still changes.
        loadingView.setWebVisibility(visibility);
        super.setVisibility(visibility);
    }

    /** Lays the loading view out again in another style, in place of the first. */
    public void setStyle(WebType type) {
        // Clearing first keeps the old indicator from staying under the new one.
        removeAllViews();
        initLoadingView(type);
    }

    public void setWebAppIcon(String iconUrl) {
        loadingView.setWebAppIcon(iconUrl);
    }

    public void setWebAppName(String appName) {
        loadingView.setWebAppName(appName);
    }

    public void initLoadingView(WebType webType) {
        this.type = webType;
        H5LoadingView h5LoadingView = null;
        MiniWaitingView miniWaitingView = null;
        PopWaitingView popWaitingView = null;
        if (webType == WebType.H5) {
            h5LoadingView = new H5LoadingView(context);
            this.loadingView = h5LoadingView;
        } else if (webType == WebType.MINI) {
            miniWaitingView = new MiniWaitingView(context);
            this.loadingView = miniWaitingView;
        } else if (webType == WebType.POP) {
            popWaitingView = new PopWaitingView(context);
            this.loadingView = popWaitingView;
        }
        // The nested choice adds whichever view was built. The type must be H5, MINI or POP;
        // otherwise the argument is null and loadingView keeps any earlier value.
        addView(h5LoadingView == null ? miniWaitingView == null ? popWaitingView : miniWaitingView : h5LoadingView);
    }
}
