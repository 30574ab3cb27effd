// Stand-in for razerdp's BasePopup (io.github.razerdp:BasePopup, which no registry here serves): a
// popup window over its activity with a content view from a layout, a gravity, dismissal on an
// outside touch, and the show and dismiss animations that a subclass gives. Its members carry the
// short names that the app's code calls them by.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

public abstract class BasePopupWindow {

    private final Context context;
    private final PopupWindow window;
    private View contentView;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this.context = context;
        window = new PopupWindow(context);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
    }

    /** A popup over the activity that shows the dialog. */
    public BasePopupWindow(Dialog dialog) {
        this(dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : dialog.getContext());
    }

    /** A popup over the fragment's activity. */
    public BasePopupWindow(Fragment fragment) {
        this(fragment.requireActivity());
    }

    /** Sets the popup's content from a layout, and hands the content view to onViewCreated. */
    public void setContentView(int layoutResId) {
        R(layoutResId);
        onViewCreated(contentView);
    }

    /** The content view is made: a subclass finds its views here. */
    public void onViewCreated(View contentView) {
    }

    /** Whether the popup takes the key focus, so that the back key dismisses it. */
    public void M(boolean backPressEnable) {
        window.setFocusable(backPressEnable);
    }

    /** The colour behind the popup's content. */
    public void setBackgroundColor(int color) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Whether a touch outside the popup dismisses it. */
    public void U(boolean outsideDismiss) {
        window.setOutsideTouchable(outsideDismiss);
    }

    /** Sets the popup's content from a layout. */
    public void R(int layoutResId) {
        contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        window.setContentView(contentView);
    }

    /** A subclass's own back handling (true when handled); the stand-in's window closes the popup on the back key without asking it. */
    public boolean onBackPressed() {
        return false;
    }

    /** The context that the popup shows in. */
    public Context e() {
        return context;
    }

    /** Whether the popup may reach over the status bar (its window not clipped to the screen). */
    public void V(boolean overlayStatusBar) {
        window.setClippingEnabled(!overlayStatusBar);
    }

    /** A view of the content by its id. */
    public View c(int id) {
        return contentView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) c(id);
    }

    /** Where the popup shows on its activity's window (a Gravity). */
    public void Y(int gravity) {
        this.gravity = gravity;
    }

    /** Whether a touch outside the popup dismisses it. */
    public void Q(boolean outsideDismiss) {
        window.setOutsideTouchable(outsideDismiss);
        window.setFocusable(outsideDismiss);
    }

    /** The view that the show and dismiss animations move: the content. */
    public View h() {
        return contentView;
    }

    /** The popup's whole view (its content), which a subclass may make close it on a tap. */
    public View d() {
        return contentView;
    }

    /** Whether the popup shows. */
    public boolean j() {
        return window.isShowing();
    }

    /** The dismiss animation, or null. */
    public Animation q() {
        return null;
    }

    /** The dismiss animator, or null. */
    public Animator s() {
        return null;
    }

    /** The show animation, or null. */
    public Animation u() {
        return null;
    }

    /** The show animator, or null. */
    public Animator w() {
        return null;
    }

    /** Shows the popup (the name the older inbound pages call). */
    public void b0() {
        show();
    }

    public void show() {
        View anchor = ((Activity) context).getWindow().getDecorView();
        window.showAtLocation(anchor, gravity, 0, 0);
        Animation animation = u();
        Animator animator = w();
        if (animation != null) {
            contentView.startAnimation(animation);
        } else if (animator != null) {
            animator.start();
        }
    }

    /** Closes the popup, after its dismiss animation when animate is set. */
    public void dismiss(boolean animate) {
        Animator animator = animate ? s() : null;
        Animation animation = animate ? q() : null;
        if (animator != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    window.dismiss();
                }
            });
            animator.start();
        } else if (animation != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    window.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            contentView.startAnimation(animation);
        } else {
            window.dismiss();
        }
    }

    public void dismiss() {
        dismiss(true);
    }
}
