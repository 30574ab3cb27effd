// Stand-in for razerdp's BasePopup (io.github.razerdp:BasePopup, which no registry here serves): a
// popup window over its activity with a content view from a layout, a gravity, dismissal on an
// outside touch, and the show and dismiss animations that a subclass gives.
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
        contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        window.setContentView(contentView);
        onViewCreated(contentView);
    }

    /** The content view is made: a subclass finds its views here. */
    public void onViewCreated(View contentView) {
    }

    /** Whether the popup takes the key focus, so that the back key dismisses it. */
    public void setBackPressEnable(boolean backPressEnable) {
        window.setFocusable(backPressEnable);
    }

    /** The colour behind the popup's content. */
    public void setBackgroundColor(int color) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Whether a touch outside the popup dismisses it. */
    public void setOutSideDismiss(boolean outsideDismiss) {
        window.setOutsideTouchable(outsideDismiss);
    }

    /** A subclass's own back handling (true when handled); the stand-in's window closes the popup on the back key without asking it. */
    public boolean onBackPressed() {
        return false;
    }

    /** The context that the popup shows in. */
    public Context getPopupContext() {
        return context;
    }

    /** Whether the popup may reach over the status bar (its window not clipped to the screen). */
    public void setOverlayStatusbar(boolean overlayStatusBar) {
        window.setClippingEnabled(!overlayStatusBar);
    }

    /** A view of the content by its id. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    /** Where the popup shows on its activity's window (a Gravity). */
    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Whether the popup takes the touches outside it, and the key focus. */
    public void setOutSideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
        window.setFocusable(touchable);
    }

    /** The view that the show and dismiss animations move: the content. */
    public View getDisplayAnimateView() {
        return contentView;
    }

    /** The popup's whole view (its content), which a subclass may make close it on a tap. */
    public View getContentView() {
        return contentView;
    }

    /** Whether the popup shows. */
    public boolean isShowing() {
        return window.isShowing();
    }

    /** The dismiss animation, or null. */
    public Animation onCreateDismissAnimation() {
        return null;
    }

    /** The dismiss animator, or null. */
    public Animator onCreateDismissAnimator() {
        return null;
    }

    /** The show animation, or null. */
    public Animation onCreateShowAnimation() {
        return null;
    }

    /** The show animator, or null. */
    public Animator onCreateShowAnimator() {
        return null;
    }

    public void show() {
        View anchor = ((Activity) context).getWindow().getDecorView();
        window.showAtLocation(anchor, gravity, 0, 0);
        Animation animation = onCreateShowAnimation();
        Animator animator = onCreateShowAnimator();
        if (animation != null) {
            contentView.startAnimation(animation);
        } else if (animator != null) {
            animator.start();
        }
    }

    /** Closes the popup, after its dismiss animation when animate is set. */
    public void dismiss(boolean animate) {
        Animator animator = animate ? onCreateDismissAnimator() : null;
        Animation animation = animate ? onCreateDismissAnimation() : null;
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
