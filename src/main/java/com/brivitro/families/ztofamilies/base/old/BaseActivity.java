/*
 * Abstract base for activities. onCreate inflates the layout named by getLayoutId, makes it the
 * content view, binds ButterKnife fields and only then calls initViews, so subclasses supply the
 * layout and their setup and can use bound views in initViews. contentView is the one piece of
 * shared state and is set in onCreate. The other methods are helpers for starting activities,
 * tinting the status bar, showing a progress dialog and showing a short toast.
 */
package com.brivitro.families.ztofamilies.base.old;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.brivitro.families.ztofamilies.ActivityStyler;
import com.brivitro.families.ztofamilies.UiMessenger;

public abstract class BaseActivity extends AppCompatActivity implements UiMessenger {

    /**
     * Null until onCreate inflates the layout, so getContentView returns null if called before
     * that.
     */
    public View contentView;

    /**
     * 透明状态栏
     */
    @TargetApi(19)
    public final void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the translucent-status bit is set with OR or cleared with AND-NOT, so any other
        // window flags already in winParams keep their values.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Writing the edited params back makes the window apply the new flag value.
        win.setAttributes(winParams);
    }

    public void launchIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public void launchActivityByClass(Context context, Class<? extends Activity> destination) {
        Intent intent = new Intent(context, destination);
        context.startActivity(intent);
    }

    public View getContentView() {
        return contentView;
    }

    public void setStatusBarColor(int color) {
        // The translucent status flag is only set on API 19 and above; on older versions only the
        // tint calls below run.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }

        ActivityStyler styler = new ActivityStyler(this);
        styler.setStatusBarTintEnabled(true);
        styler.setStatusBarTint(color);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent and attachToRoot false, and setContentView on the
        // next line attaches it.
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null, false);
        setContentView(contentView);

        // Binding must come after setContentView so ButterKnife can find the views in the inflated
        // layout.
        ButterKnife.bind(this);

        // initViews runs last, so subclasses can rely on contentView and all bound fields being
        // set.
        initViews(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public ProgressDialog showProgressDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(msg);
        dialog.show();

        return dialog;
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
