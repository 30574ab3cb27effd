/*
 * Centered popup that shows text rows and reports which one was tapped. A Builder gathers items,
 * each either a String or a ListItem, and create() builds the popup. The popup inflates its
 * layout, fills its ListView through ListAdapter and wires the click handler. Taps reach whatever
 * OnItemClickListener is set at the moment of the tap. Show and dismiss use animators that play a
 * flip, slide and fade together, while the Animation hooks return null.
 */
package com.brivitro.families.ztofamilies.res.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ListPopup extends BasePopupWindow {

    public ListView listView;

    /**
     * Leaves listView null; only the Builder constructor sets the content view, finds the list and
     * fills it.
     */
    public ListPopup(Context context) {
        super(context);
    }


    public ListPopup(Context context, Builder builder) {
        this(context);

        setContentView(R.layout.common_popup_list);
        listView = (ListView) findViewById(R.id.list);
        // The ListView must be found first, because setupList sets the adapter and click handler
        // on it.
        setupList(context, builder);
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
    }


    public final void setupList(Context context, Builder builder) {
        // With a null or empty item list no adapter or click handler is set, so the popup shows an
        // empty list.
        if (builder.getItems() != null && builder.getItems().size() != 0) {
            ListAdapter adapter = new ListAdapter(context, builder.getItems());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener field is read at tap time, so setListener may be called after
                    // create().
                    if (listener != null) {
                        Object o = adapter.getItems().get(position);
                        // A String row reports its position, while a ListItem reports its own
                        // value. For example, a ListItem with value 7 at position 0 reports 7.
                        // Items of any other type report nothing.
                        if (o instanceof String) {
                            listener.onItemClick(position);
                        }
                        if (o instanceof ListItem) {
                            int value = ((ListItem) o).value;
                            listener.onItemClick(value);
                        }
                    }
                }
            });
        }
    }

    /**
     * Renders the mixed item list, holding the Builder's list itself rather than a copy.
     */
    public class ListAdapter extends BaseAdapter {

        public class ViewHolder2 {
            public TextView textView;
        }

        public List<Object> items;

        public LayoutInflater inflater;

        public ListAdapter(Context context, @NonNull List<Object> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        public List<Object> getItems() {
            return this.items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * A String is shown as is and a ListItem by its text; any other type shows as an empty
         * row.
         */
        @Override
        public String getItem(int i) {
            if (items.get(i) instanceof String) {
                return (String) items.get(i);
            }
            if (items.get(i) instanceof ListItem) {
                return ((ListItem) items.get(i)).getText();
            }
            return "";
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just positions; nothing here uses a stable id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder2 holder;
            // A recycled row carries the ViewHolder2 stored in its tag on first inflation, so
            // binding skips the findViewById lookup.
            if (convertView == null) {
                holder = new ViewHolder2();
                view = inflater.inflate(R.layout.common_layout_popup_item, parent, false);
                holder.textView = (TextView) view.findViewById(R.id.text);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder2) view.getTag();
            }
            holder.textView.setText(getItem(position));
            return view;
        }
    }

    /**
     * Collects rows for create(). addItems appends, so calling it twice keeps both batches in
     * order, duplicates included.
     */
    public static class Builder {
        public Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public List<Object> items = new ArrayList<>();

        public List<Object> getItems() {
            return items;
        }

        public ListPopup create() {
            return new ListPopup(activity, this);
        }

        /**
         * Takes a raw List so that lists of String or of ListItem can both be passed.
         */
        public Builder addItems(List items) {
            this.items.addAll(items);
            return this;
        }
    }

    /**
     * Row whose shown text and reported value differ. There is no constructor, so text and value
     * are set directly on the fields.
     */
    public static class ListItem {
        public String text;

        public int value;

        public String getText() {
            return text;
        }
    }


    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null here leaves the dismiss effect entirely to the animator below.
     */
    @Override
    public Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        // Reverses the show animator. The view tips 90 degrees around X and moves 250 px down over
        // 400 ms, while the fade runs 600 ms and finishes 200 ms after the motion.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(getDisplayAnimateView(), "rotationX", 0, 90).setDuration(400),
                ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0, 250).setDuration(400),
                ObjectAnimator.ofFloat(getDisplayAnimateView(), "alpha", 1, 0).setDuration(600)
        );
        return set;
    }

    @Override
    public Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    public Animator onCreateShowAnimator() {
        // Starts tipped 90 degrees and 250 px low, then settles flat in 400 ms while fading in
        // over 600 ms.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(getDisplayAnimateView(), "rotationX", 90, 0).setDuration(400),
                ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 250, 0).setDuration(400),
                ObjectAnimator.ofFloat(getDisplayAnimateView(), "alpha", 0, 1).setDuration(600)
        );
        return set;
    }

}
