/*
 * Shows a list of media items as full-screen swipeable pages in a dialog, starting at the item
 * whose id is passed to showViewer. setupPager gives the adapter transitionListener, so page
 * holders report transition start, drag, end and cancel back here, and the fragment updates the
 * background, the indicator and the enter/exit animations. dismissDialog runs an exit transition
 * back to the source view for the current page, using view tags to find that page's holder. Two
 * view models drive it: a fragment-scoped one toggles swiping, and an activity-scoped one delivers
 * "setCurrentItem" and "dismiss" commands. showViewer must run before the view is created, because
 * setupPager and initIndicator read items, itemId and initialPosition.
 */
package com.brivitro.framework.imageviewer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivitro.families.ztofamilies.ImageViewerListener;
import com.brivitro.families.ztofamilies.MediaItem;
import com.brivitro.families.ztofamilies.TransitionController;
import com.brivitro.families.ztofamilies.ImagePreviewer;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.framework.imageviewer.adapter.ImageViewerAdapter;
import com.brivitro.framework.imageviewer.adapter.holder.VideoViewHolder;
import com.brivitro.framework.imageviewer.utils.TransitionEndHelper;
import com.brivitro.framework.imageviewer.utils.TransitionStartHelper;
import com.brivitro.framework.imageviewer.widgets.BackgroundView;
import com.brivitro.framework.imageviewer.widgets.PagerIndicator;
import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer2;

import java.util.List;

public class ImageViewerDialogFragment extends BaseDialogFragment {
    /**
     * Set only by showViewer; setupPager, initIndicator and dismissDialog read it without a null
     * check.
     */
    public List<MediaItem> items;
    public BackgroundView backgroundView;
    public ViewPager2 viewPager;
    public PagerIndicator pagerIndicator;
    public int initialPosition;
    public ImageViewerViewModel viewModel;
    public ImageViewerActionViewModel actionViewModel;
    /**
     * Maps item ids to source image views for the enter and exit animations; created in
     * onViewCreated.
     */
    public TransitionController.Transition transitionState;
    public long itemId;

    /**
     * Receives adapter events from page holders; each callback reads transitionState, so that must
     * exist before the pager binds its first page.
     */
    public ImageViewerListener transitionListener = new ImageViewerListener() {
        @Override
        public void onStart(RecyclerView.ViewHolder holder) {
            backgroundView.setColor(Color.BLACK);
            // Animates from the source view of the initially requested item (itemId) into the
            // bound holder.
            TransitionStartHelper.start(
                    ImageViewerDialogFragment.this,
                    transitionState.getItemView(itemId),
                    holder
            );

            if (holder instanceof VideoViewHolder) {
                VideoPlayer2 videoView = ((VideoViewHolder) holder).itemView.findViewById(R.id.videoPlayer);
                // A video page is paused when the enter transition starts.
                videoView.pause();
            }

        }

        @Override
        public void onDrag(RecyclerView.ViewHolder holder, View itemView, Float alpha) {
            // Fades the background with the drag alpha, and the indicator is hidden for the whole
            // drag.
            backgroundView.setProgressColor(alpha, Color.BLACK, 0);
            pagerIndicator.setVisibility(View.GONE);
        }

        @Override
        public void onEnd(RecyclerView.ViewHolder holder, View itemView) {
            ImageView transImage = null;
            // Only a Long tag resolves a source view; otherwise transImage stays null and the end
            // helper gets null.
            Object tag = itemView.getTag(R.id.viewer_adapter_item_key);
            if (tag instanceof Long) {
                transImage = transitionState.getItemView((long) tag);
            }
            TransitionEndHelper.end(ImageViewerDialogFragment.this, transImage, holder);
            backgroundView.setColor(Color.TRANSPARENT);
        }

        @Override
        public void onCancel(RecyclerView.ViewHolder holder, View itemView, Float alpha) {
            backgroundView.setColor(Color.BLACK);
            // The indicator comes back only when it is enabled, matching initIndicator.
            if (ImagePreviewer.getInstance().isShowIndicator()) {
                pagerIndicator.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Records the data and the start position, then shows the dialog; the pager is built later
     * from these fields in onViewCreated.
     */
    public void showViewer(
            FragmentManager fragmentManager,
            List<MediaItem> items,
            long initialId
    ) {
        this.items = items;
        // Every item is checked, so when several share initialId the last match wins; with no
        // match initialPosition keeps its old value (0 for a new fragment).
        for (MediaItem item : items) {
            if (item.id == initialId) {
                this.initialPosition = items.indexOf(item);
            }
        }
        this.itemId = initialId;
        super.show(fragmentManager);
    }

    @Override
    public void dismissDialog() {
        // The base dismissal runs first, so while a start or end transition is running the dialog
        // is dismissed with no exit animation.
        super.dismissDialog();

        if (TransitionStartHelper.isRunning || TransitionEndHelper.isRunning) return;

        // Uses the current page's id to find its page view and holder among the pager's
        // descendants, through the tags the page views carry.
        MediaItem mediaItem = items.get(viewPager.getCurrentItem());
        long id = mediaItem.id;
        // A null result (page view not found) skips the exit animation.
        View layout = findViewByTag(viewPager, R.id.viewer_adapter_item_key, id);

        if (layout != null) {
            backgroundView.setColor(Color.TRANSPARENT);
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) layout.getTag(R.id.viewer_adapter_item_holder);
            if (holder != null) {
                TransitionEndHelper.end(
                        this,
                        transitionState.getItemView(id),
                        holder
                );
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_image_viewer_dialog, container, false);
        backgroundView = view.findViewById(R.id.backgroundView);
        viewPager = view.findViewById(R.id.viewPage);
        pagerIndicator = view.findViewById(R.id.pagerIndicator);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImagePreviewer.getInstance().release();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPager();
        initIndicator();
        observeViewModels();
        transitionState = new TransitionController.Transition();
    }

    /**
     * Leaves the indicator as it is in the layout when it is disabled; onPageSelected and onCancel
     * check the same flag.
     */
    public final void initIndicator() {
        if (ImagePreviewer.getInstance().isShowIndicator()) {
            pagerIndicator.setVisibility(View.VISIBLE);
            pagerIndicator.setCount(items.size(), 20);
        }
    }

    /**
     * Depth-first search: each child's own tag is tested before its subtree, so the first match in
     * child order wins, and the parent itself is never tested. Any non-null tag under this key
     * must be a Long or the cast throws.
     */
    public final View findViewByTag(ViewGroup parent, int id, long value) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Object tag = child.getTag(id);
            if (tag != null && (long) tag == value) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View result = findViewByTag((ViewGroup) child, id, value);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public final void observeViewModels() {
        // Scoped to this fragment, so it is cleared with it.
        viewModel = new ViewModelProvider(this).get(ImageViewerViewModel.class);
        viewModel.userInputEnabled.observe(
                getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        viewPager.setUserInputEnabled(aBoolean);
                    }
                }
        );

        // Scoped to the activity, so other code in the same activity can post actions to this
        // dialog.
        actionViewModel = new ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel.class);
        actionViewModel.actions.observe(
                getViewLifecycleOwner(),
                new Observer<Pair<String, Object>>() {
                    @Override
                    public void onChanged(Pair<String, Object> pair) {
                        if (TextUtils.equals(pair.first, "setCurrentItem")) {
                            // The payload for "setCurrentItem" must be an Integer; negative values
                            // are clamped to page 0, e.g. -3 becomes 0.
                            int currentItem = (int) pair.second;
                            viewPager.setCurrentItem(Math.max(currentItem, 0));
                        } else if (TextUtils.equals(pair.first, "dismiss")) {
                            dismissDialog();
                        }
                    }
                }
        );
    }

    /**
     * Relies on items and itemId from showViewer; itemId tells the adapter which bound page starts
     * the enter transition.
     */
    public final void setupPager() {
        ImageViewerAdapter adapter = new ImageViewerAdapter(items, itemId);
        adapter.setListener(transitionListener);
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Disabling clipping lets
        // pages draw outside their bounds, and removing the item animator turns off change
        // animations.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        if (recyclerView != null) {
            recyclerView.setClipChildren(false);
            recyclerView.setItemAnimator(null);
        }
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the indicator in step with the selected page, with zero offset.
                if (ImagePreviewer.getInstance().isShowIndicator()) {
                    pagerIndicator.setPosition(position, 0.0F);
                }
            }
        });
        // Jumps straight to the start page with no smooth scroll.
        viewPager.setCurrentItem(initialPosition, false);
    }
}
