/*
 * Header bar with a filter tag picker, a sort label with a rotating arrow, and a search box that
 * swaps in for those controls. Clicks go through onClick to open the tag popup, flip the arrow,
 * report onFilterClick, or enter and leave search mode. Outcomes are reported to the Listener
 * stored by setFilterData; while it is null, notifications are dropped. Selected tag indices live
 * in selectedSet, which each new popup is given and which a confirm replaces. setFilterData should
 * come before the filter label is tapped, because the popup adapter is built from tagList.
 */
package com.brivitro.families.ztofamilies.res.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.FilterTagAdapter;
import com.brivitro.families.ztofamilies.ViewAnimUtils;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.res.widget.popWindow.CustomPopWindow;
import com.brivitro.framework.zrn.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SortSearchFilterHeader extends FrameLayout implements View.OnClickListener {

    public interface Listener {
        void onSelectionChanged(Set<Integer> selected);

        void onFilterClick();

        void onArrowToggle(boolean expand);

        void onSearch(String keyword);

        void onSearchCancel();
    }

    public TextView filterTextView;
    public TextView sortTextView;
    public ImageView arrowImage;
    public EditText searchEditText;
    public ImageView searchImage;

    public TextView cancelTextView;
    public ImageView closeImage;

    public ConstraintLayout searchLayout;

    public Context context;
    public Listener listener;

    /**
     * Starts true; each arrow or sort tap flips it before the rotation and the notification read
     * it.
     */
    public boolean arrowExpanded = true;

    public CustomPopWindow popWindow = null;

    /**
     * True from setSearchMode(true) until setSearchMode(false); set at once, not when the
     * animation ends.
     */
    public boolean searching = false;

    public List<String> tagList;

    /**
     * Indices into tagList. clearSelection empties this set in place, while confirmSelection swaps
     * in the flow layout's own set. A Listener holding a set it was given may therefore see it
     * emptied later.
     */
    public Set<Integer> selectedSet;

    public SortSearchFilterHeader(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SortSearchFilterHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initSelected();

        initViews();
    }

    public final void initSelected() {
        selectedSet = new HashSet<>();
    }

    public final void initViews() {
        // Inflating with this as root attaches the layout as children of this FrameLayout and
        // returns this view, so the lookups search the header itself.
        View headerView = LayoutInflater.from(context).inflate(
                R.layout.common_layout_sort_search_filter_header, this);
        filterTextView = headerView.findViewById(R.id.filterTextView);
        sortTextView = headerView.findViewById(R.id.sortTextView);
        arrowImage = headerView.findViewById(R.id.arrowImage);
        searchEditText = headerView.findViewById(R.id.searchEditText);
        searchImage = headerView.findViewById(R.id.searchImage);
        cancelTextView = headerView.findViewById(R.id.tv_cancel);
        closeImage = headerView.findViewById(R.id.searchClose);
        searchLayout = headerView.findViewById(R.id.searchLayout);

        filterTextView.setOnClickListener(this::onClick);
        sortTextView.setOnClickListener(this::onClick);
        arrowImage.setOnClickListener(this::onClick);
        searchImage.setOnClickListener(this::onClick);
        closeImage.setOnClickListener(this::onClick);
        cancelTextView.setOnClickListener(this::onClick);

        // Each inserted chunk must consist only of ASCII letters, digits or hyphens. A chunk with
        // any other character, such as a pasted "ab c", is dropped whole by returning "".
        // Returning null keeps a chunk as typed. A deletion passes an empty source, which fails
        // the pattern, but replacing nothing with "" still deletes.
        searchEditText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            Pattern pattern = Pattern.compile("^[0-9a-zA-Z-]+$");
            Matcher matcher = pattern.matcher(source.toString());
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }});

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On any editor action the keyboard is hidden and the trimmed text is reported,
                // even when empty. Returning false lets the default IME handling run too.
                if (v.getId() == R.id.searchEditText) {
                    KeyboardUtils.hideKeyboard(v);
                    notifySearch(v.getText().toString().trim());
                }
                return false;
            }
        });

    }

    public boolean isSearching() {
        return searching;
    }

    @Override
    public void onClick(View v) {
        // The arrow and the sort label share one case, so tapping either flips the same state.
        switch (v.getId()) {
            case R.id.filterTextView:
                showPopup();
                break;
            case R.id.arrowImage:
            case R.id.sortTextView:
                arrowExpanded = !arrowExpanded;
                rotateArrow();
                notifyArrowToggle();
                break;
            case R.id.tv_cancel:
                setSearchMode(false);
                break;
            // The search icon reports onFilterClick, and the searchClose image is what enters
            // search mode.
            case R.id.searchImage:
                notifyFilterClick();
                break;
            case R.id.searchClose:
                setSearchMode(true);
                break;
            default:
                break;
        }
    }

    public final void rotateArrow() {
        ObjectAnimator objectAnimator;
        // Collapsing animates from the current angle to 180 degrees. Expanding runs from -180 to
        // 0; -180 looks the same as 180, so the arrow turns on without a visible jump.
        if (!arrowExpanded) {
            objectAnimator = ObjectAnimator.ofFloat(arrowImage
                    , View.ROTATION.getName(), 180);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(arrowImage
                    , View.ROTATION.getName(), -180, 0);
        }

        objectAnimator.setDuration(400);
        objectAnimator.start();
    }

    public final void notifyArrowToggle() {
        if (listener != null) {
            listener.onArrowToggle(arrowExpanded);
        }
    }

    public final void notifyFilterClick() {
        if (listener != null) {
            listener.onFilterClick();
        }
    }

    /**
     * Stores the tags for the next popup and the Listener for every notification. selectedSet is
     * kept, so after a new tag list its indices point at the new tags.
     */
    public void setFilterData(List<String> tagList, Listener listener) {
        this.tagList = tagList;
        this.listener = listener;
    }


    /**
     * A new popup is built on each tap. The values -1 and -2 equal the platform's MATCH_PARENT and
     * WRAP_CONTENT, and the popup is shown 20 px below the filter label.
     */
    public final void showPopup() {
        View popupView = LayoutInflater.from(context).inflate(
                R.layout.common_popup_flowlayout, null);

        setupTagLayout(popupView);

        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(context);
        builder.setView(popupView);
        builder.setSize(-1
                , -2);
        builder.setOutsideTouchable(true);
        // Dismissing without confirm changes nothing, so selectedSet keeps its last confirmed
        // value.
        builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popWindow = builder.create();
        // popWindow holds the latest popup so that confirmSelection can dismiss it.
        popWindow.showAsDropDown(filterTextView, 0, 20);
    }

    public final void setupTagLayout(View popupView) {
        TagFlowLayout tagLayout = popupView.findViewById(R.id.tagLayout);
        FilterTagAdapter adapter = new FilterTagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(
                        R.layout.common_layout_flowlayout_tv, null
                        , false);
                tv.setText(s);
                return tv;
            }
        };
        // Hands the current selection to the adapter before it is attached to the layout.
        adapter.setSelectedList(selectedSet);
        tagLayout.setAdapter(adapter);


        TextView clearTextView = popupView.findViewById(R.id.clearTextView);
        clearTextView.setOnClickListener(view -> clearSelection(adapter, view));

        TextView confirmTextView = popupView.findViewById(R.id.confirmTextView);
        confirmTextView.setOnClickListener(view -> confirmSelection(tagLayout, view));
    }

    //清除已选择的数据
    private void clearSelection(FilterTagAdapter adapter, View view) {
        // Empties both the adapter's selection and selectedSet and redraws the label. The popup
        // stays open, and the Listener hears nothing until confirm.
        adapter.setSelectedList(new HashSet<>());
        selectedSet.clear();
        updateFilterText();
    }

    //确定已选择的数据
    private void confirmSelection(TagFlowLayout tagLayout, View view) {
        // The flow layout's selected set becomes selectedSet before the Listener is notified, so
        // the Listener receives the new selection.
        popWindow.dismiss();
        selectedSet = tagLayout.getSelectedList();
        notifySelected();
        updateFilterText();
    }

    public final void notifySelected() {
        if (listener != null) {
            listener.onSelectionChanged(selectedSet);
        }
    }
    //更新
    public final void updateFilterText() {
        // An empty selection shows black text with a down arrow; any selection shows the app
        // colour with an up arrow.
        boolean hasSelected = selectedSet.size() != 0;
        int color = hasSelected ? ContextCompat.getColor(context, com.brivitro.componentlib.R.color.color_app)
                : ContextCompat.getColor(context, com.brivitro.componentlib.R.color.black);
        Drawable drawable = hasSelected ? ContextCompat.getDrawable(context, com.brivitro.componentlib.R.mipmap.basic_ic_arrow_up)
                : ContextCompat.getDrawable(context, com.brivitro.componentlib.R.mipmap.basic_ic_arrow_down);
        filterTextView.setTextColor(color);
        // setCompoundDrawables draws nothing without bounds, so they are set here from the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        filterTextView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The input filter also runs on setText. A scanned value with any character outside letters,
     * digits and hyphen therefore leaves the box empty.
     */
    public void setScanResult(String scanResult) {
        searchEditText.setText(scanResult);
    }

    /**
     * 切换搜索模式
     *
     * @param entering 是否进入搜索模式，true-进入；false-退出
     */
    public void setSearchMode(boolean entering) {
        this.searching = entering;
        if (entering) {
            //进入搜索模式
            closeImage.setVisibility(View.GONE);
            //显示取消按钮
            AnimatorListenerAdapter enterListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    filterTextView.setVisibility(View.GONE);
                    sortTextView.setVisibility(View.GONE);
                    arrowImage.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.VISIBLE);
                }
            };
            // From Lollipop on, the other controls are hidden only when the 600 ms reveal ends.
            // Before Lollipop they are hidden at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewAnimUtils.animateIn(searchLayout, 600, enterListener);
            } else {
                ViewAnimUtils.animateInCompat(searchLayout, 600);
                filterTextView.setVisibility(GONE);
                sortTextView.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                closeImage.setVisibility(GONE);
                searchLayout.setVisibility(VISIBLE);
            }
            // The keyboard is shown immediately, without waiting for the animation.
            KeyboardUtils.showKeyboard(searchEditText);
        } else {
            //退出搜索模式
            //隐藏取消按钮
            AnimatorListenerAdapter exitListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    searchLayout.setVisibility(View.GONE);
                    filterTextView.setVisibility(View.VISIBLE);
                    sortTextView.setVisibility(View.VISIBLE);
                    arrowImage.setVisibility(View.VISIBLE);
                    closeImage.setVisibility(View.VISIBLE);
                }
            };
            // From Lollipop on, the search box is hidden and the controls restored when the exit
            // animation ends. Before Lollipop the controls reappear at once and resetView handles
            // the search box.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewAnimUtils.animateOut(searchLayout, 600, exitListener);
            } else {
                filterTextView.setVisibility(VISIBLE);
                sortTextView.setVisibility(VISIBLE);
                arrowImage.setVisibility(VISIBLE);
                closeImage.setVisibility(VISIBLE);
                ViewAnimUtils.resetView(searchLayout);
            }
            KeyboardUtils.hideKeyboard(searchEditText);
            // The query is cleared and onSearchCancel sent right away, while the exit animation
            // may still be running. The empty text passes the filter unchanged.
            searchEditText.setText("");
            if (listener != null)
                listener.onSearchCancel();
        }
    }

    /**
     * 通知搜索
     */
    public final void notifySearch(String keyword) {
        if (listener != null) {
            listener.onSearch(keyword);
        }
    }
}
