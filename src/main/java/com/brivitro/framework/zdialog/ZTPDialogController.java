/*
 * Holds a dialog's settings and bound views, and fills those views with a title, a message, a list
 * or custom content, and buttons. ZTPDialogParams.apply drives it: it inflates the layout, calls
 * bindViews first so the view fields exist, then calls the content and button setters, then
 * computes pixel sizes with the screen helpers and copies the plain settings. ZTPDialog later
 * reads those fields in its lifecycle methods. Button and list clicks call back with the
 * DialogView held in a weak reference, so the controller does not keep the dialog reachable.
 */
package com.brivitro.framework.zdialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.DialogSizeType;
import com.brivitro.families.ztofamilies.DialogView;
import com.brivitro.families.ztofamilies.Drawables;
import com.brivitro.families.ztofamilies.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * 自定义对话框控制器
 */
public class ZTPDialogController {
    /**
     * Shared by every controller and overwritten by each getAvailableHeight call; only its y value
     * is read.
     */
    public static Point screenSize = new Point();
    /** 点击回调列表项*/
    public DialogView.OnItemClickListener itemClickListener;
    /** 显示监听器*/
    public DialogView.OnShowListener onShowListener;
    /** 关闭监听器*/
    public DialogView.OnDismissListener onDismissListener;
    /** 从视图创建监听器*/
    public DialogView.OnViewCreatedListener onViewCreatedListener;
    /** 窗口动画*/
    public int windowAnimations;
    /** 是否可以被取消*/
    public boolean cancelable;
    /** 点击外部时是否能够进行取消*/
    public boolean canceledOnTouchOutside;
    /** 背景色透明度(0-1之间)*/
    public float dimAmount;
    /** 窗口位置*/
    public int gravity;
    /** 窗口宽度*/
    public int width;
    /** 窗口高度*/
    public int height;
    /** 窗口主题样式*/
    public int style;
    /** 弱引用*/
    public WeakReference<DialogView> dialogRef;
    /** 视图*/
    public View rootView;
    public FrameLayout contentLayout;
    public TextView messageView;
    public TextView titleView;
    public LinearLayout bottomLayout;
    public Button negativeButton;
    public Button positiveButton;

    /**
     * Listeners receive dialogRef.get(), which is null once the dialog has been garbage collected.
     */
    public ZTPDialogController(DialogView dialog) {
        dialogRef = new WeakReference<>(dialog);
    }

    /**
     * 底部布局按钮设置是否显示
     */
    public void updateBottomLayout() {
        // Needs both buttons bound; if either is missing, the bottom area is left as the layout
        // defines it.
        if (null == negativeButton || null == positiveButton) return;
        bottomLayout.setVisibility(View.VISIBLE);
        // If the negative button is GONE, the positive one gets the single-button background;
        // otherwise, if the positive button is GONE, the negative one does, and when both are
        // visible they keep the layout's backgrounds.
        if (negativeButton.getVisibility() == View.GONE) {
            positiveButton.setBackgroundResource(Drawables.bg_dialog_bottom_selector_only);
        } else if (positiveButton.getVisibility() == View.GONE) {
            negativeButton.setBackgroundResource(Drawables.bg_dialog_bottom_selector_only);
        }
    }

    public void setWindowAnimations(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 设置列表项布局方式
     * @param view 视图对象
     * @param items 列表项数据
     */
    public void setItems(View view, CharSequence[] items) {
        // Does nothing if the layout has no content container.
        if (null == contentLayout) return;
        contentLayout.setVisibility(View.VISIBLE);
        // The list layout must contain rv_ztp_dialog_list; Arrays.asList gives a fixed-size list
        // view of the items array rather than a copy.
        RecyclerView recyclerView = view.findViewById(R.id.rv_ztp_dialog_list);
        recyclerView.setAdapter(new ZTPDialogListAdapter(Arrays.asList(items), new ZTPDialogListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Forwards the dialog and the tapped position; itemClickListener is read at click
                // time, so a listener set after setItems still gets the clicks.
                if (null != itemClickListener)  itemClickListener.onItemClick(dialogRef.get(), position);
            }
        }));
        contentLayout.addView(view);
    }

    /**
     * 设置内容描述
     *
     * @param message {@link CharSequence}
     */
    public void setMessage(CharSequence message) {
        if (null == messageView) return;
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        // The scrolling movement method lets a long message scroll within the text view's bounds.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 设置内容视图
     * @param view 自定义内容
     */
    public void setContentView(View view) {
        if (null == contentLayout) return;
        contentLayout.setVisibility(View.VISIBLE);
        // Adds the view to the content container; the view must not already have a parent, or
        // addView throws.
        contentLayout.addView(view);
    }

    /**
     * 设置取消按钮
     *
     * @param cancel  {@link CharSequence}
     * @param listener {@link DialogView.DialogButtonListener}
     */
    public void setNegativeButton(CharSequence cancel, final DialogView.DialogButtonListener listener) {
        if (null == negativeButton) return;
        // Giving the button text makes it visible, and updateBottomLayout later uses that
        // visibility to pick the backgrounds.
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(cancel);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the click do nothing, and the dialog is not dismissed
                // here, so closing it is left to the listener.
                if (dialogRef != null && listener != null) {
                    listener.onClick(dialogRef.get());
                }
            }
        });
    }

    /**
     * 获取视图对象
     * @return {@link #rootView}
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 视图创建监听器
     */
    public void setOnViewCreatedListener(DialogView.OnViewCreatedListener listener) {
        this.onViewCreatedListener = listener;
    }

    /**
     * 关闭监听器
     */
    public void setOnDismissListener(DialogView.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /**
     * 设置列表项点击监听器
     */
    public void setOnItemClickListener(DialogView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 显示监听器
     */
    public void setOnShowListener(DialogView.OnShowListener listener) {
        this.onShowListener = listener;
    }

    /**
     * 设置确定按钮
     *
     * @param ok  {@link CharSequence}
     * @param listener {@link DialogView.DialogButtonListener}
     */
    public void setPositiveButton(CharSequence ok, final DialogView.DialogButtonListener listener) {
        if (null == positiveButton) return;
        // Made visible here for the same reason as the negative button; clicks likewise only call
        // the listener.
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(ok);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogRef != null && listener != null) {
                    listener.onClick(dialogRef.get());
                }
            }
        });
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * 设置标题
     *
     * @param title {@link CharSequence}
     */
    public void setTitle(CharSequence title) {
        // Does nothing if the layout has no title view; otherwise the title view is shown with the
        // given text.
        if (null == titleView) return;
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    /**
     * 绑定通用视图
     * @param view 视图对象
     */
    public void bindViews(View view) {
        // Must run before any of the setters above; views missing from the layout stay null, which
        // makes their setters return early.
        this.rootView = view;
        titleView = (TextView) rootView.findViewById(R.id.dialog_title);
        messageView = (TextView) rootView.findViewById(R.id.dialog_content);
        contentLayout = (FrameLayout) rootView.findViewById(R.id.dialog_content_view);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.dialog_bottom);
        negativeButton = (Button) rootView.findViewById(R.id.dialog_negative);
        positiveButton = (Button) rootView.findViewById(R.id.dialog_positive);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 状态栏高度
     * @param activity {@link Activity}
     * @return 状态栏高度
     */
    public int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Looks up the platform's status_bar_height dimension by name; its pixel size depends on
        // the screen density.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 屏幕宽度
     * @param activity {@link Activity}
     * @return 屏幕宽度
     */
    public int getScreenWidth(Activity activity) {
        // Returns the default display's size in pixels, or 0 when no display is available.
        Point point = new Point();
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (display != null) {
            display.getSize(point);
            return point.x;
        }
        return 0;
    }

    /**
     * 获取屏幕可用高度
     *
     * @param activity Activity
     * @return 屏幕高度
     */
    public int getAvailableHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (display != null) {
            display.getSize(screenSize);
            // For example, a 2340 px tall display with a 63 px status bar gives 2277, and the
            // default 0.65 height percent then gives (int)(2277 * 0.65) = 1480 px.
            return screenSize.y - getStatusBarHeight(activity);
        }
        return 0;
    }

    /**
     * Dialog parameters
     */
    public static class ZTPDialogParams {
        /**
         * The Builder writes these fields, and apply turns them into controller state; the context
         * is an AppCompatActivity, as the Builder requires.
         */
        public final Context context;
        public final LayoutInflater inflater;

        public View view;
        public DialogView.OnViewCreatedListener onViewCreatedListener;
        public DialogView.OnDismissListener onDismissListener;
        public int windowAnimations;
        public int layoutId;
        public int customLayoutId;
        public View customView;
        public CharSequence title;
        public CharSequence message;
        public CharSequence[] items;
        public DialogView.OnItemClickListener itemClickListener;
        public CharSequence positiveText;
        public DialogView.DialogButtonListener positiveListener;
        public CharSequence negativeText;
        public DialogView.DialogButtonListener negativeListener;
        public DialogView.OnShowListener onShowListener;
        public float widthPercent;
        public int width;
        public DialogSizeType heightType;
        public int height;
        public float heightPercent;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public float dimAmount;
        public int gravity;
        public int style;
        public DialogSizeType widthType;

        /**
         * Defaults are 65% width, wrap-content height, cancelable by BACK and by an outside touch,
         * centered, and half dim; style and windowAnimations stay 0, which ZTPDialog treats as
         * unset.
         */
        @SuppressLint("WrongConstant")
        public ZTPDialogParams(Context context) {
            this.context = context;
            this.layoutId = R.layout.ztp_dialog2_layout;
            this.widthType = DialogSizeType.PRRCENTAGE;
            this.widthPercent = 0.65f;
            this.heightType = DialogSizeType.WRAP_CONTENT;
            this.heightPercent = 0.65f;
            this.cancelable = true;
            this.canceledOnTouchOutside = true;
            this.gravity = Gravity.CENTER;
            this.dimAmount = 0.5f;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Apply the arguments
         *
         * @param controller {@link ZTPDialogController}
         */
        @SuppressLint("ClickableViewAccessibility")
        public void apply(ZTPDialogController controller) {
            // The inflated layout is kept in view, so a second apply binds the same view objects.
            if (view == null) {
                view = inflater.inflate(layoutId, null);
            }
            controller.bindViews(view);
            if (title != null) controller.setTitle(title);
            // Content is chosen by priority: list items first, then a custom layout id or view,
            // then the message, and only one of them is filled.
            if (null != items) {
                // A list forces 80% width, overriding setWidthPercent; this takes effect because
                // the width is computed below.
                widthPercent = 0.8f;
                controller.setItems(inflater.inflate(R.layout.ztp_dialog2_list_layout, null) ,items);
            } else if ((customLayoutId > 0 && (customView = inflater.inflate(customLayoutId, null)) != null) || customView != null) {
                controller.setContentView(customView);
            } else if (message != null) {
                controller.setMessage(message);
            }

            // Buttons with null text are left untouched, so their visibility is whatever the
            // layout sets.
            if (null != positiveText) controller.setPositiveButton(positiveText, positiveListener);
            if (null != negativeText) controller.setNegativeButton(negativeText, negativeListener);

            // Percentage width is the display width times widthPercent, truncated to an int; -2
            // and -1 are the WRAP_CONTENT and MATCH_PARENT constants.
            width = widthType == DialogSizeType.WRAP_CONTENT ? -2 :
                    (widthType == DialogSizeType.MATCH_PARENT ? -1 : (int) (controller.getScreenWidth((Activity) context) * widthPercent));
            controller.setWidth(width);

            // Height and gravity
            height = heightType == DialogSizeType.WRAP_CONTENT ? -2 :
                    (heightType == DialogSizeType.MATCH_PARENT ? -1 : (int) (controller.getAvailableHeight((Activity) context) * heightPercent));
            controller.setHeight(height);
            // The remaining settings are copied unchanged; ZTPDialog reads them in its lifecycle
            // callbacks.
            controller.setCancelable(cancelable);
            controller.setCanceledOnTouchOutside(canceledOnTouchOutside);
            controller.setDimAmount(dimAmount);
            controller.setGravity(gravity);
            controller.setWindowAnimations(windowAnimations);
            controller.setStyle(style);
            controller.setOnShowListener(onShowListener);
            controller.setOnViewCreatedListener(onViewCreatedListener);
            controller.setOnDismissListener(onDismissListener);
            controller.setOnItemClickListener(itemClickListener);
        }
    }
}
