/*
 * Drag-and-swipe list adapter for the items of an advertisement being composed. getItemViewType
 * maps each AdItem type to a layout: 0 for the add row, 1 for a text row, 2 for an image row.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from the item's
 * content. Clicks go back to the fragment's OnItemClickListener with the row position.
 */
package com.brivitro.families.ztofamilies.business.discover.adapter;

import com.brivitro.families.ztofamilies.R;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.woxthebox.draglistview.DragItemAdapter;
import com.woxthebox.draglistview.swipe.ListSwipeItem;
import com.brivitro.families.ztofamilies.AdItem;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.business.discover.ui.MakeAdvertisingFragment;

import java.util.List;

public class AddAdVItemAdapter extends DragItemAdapter<AdItem, DragItemAdapter.ViewHolder> {


    public MakeAdvertisingFragment.OnItemClickListener itemClickListener;
    /**
     * Read by each holder's constructor, so it must be set before any holder is created; the
     * constructor assigns it before setItemList.
     */
    public int grabViewId;
    public boolean dragOnLongPress;

    public class AddViewHolder extends DragItemAdapter.ViewHolder {
        public TextView title;
        public TextView subtitle;

        public AddViewHolder(final View itemView) {
            super(itemView, grabViewId,dragOnLongPress );
            title = (TextView) itemView.findViewById(R.id.adv_item_title);
            subtitle = (TextView) itemView.findViewById(R.id.thirdLabel);
        }

        /**
         * The add row always reports position 0, whatever its actual position.
         */
        @Override
        public void onItemClicked(View view) {
            if(itemClickListener!=null){
                itemClickListener.onClick(0);
            }
        }

        /**
         * Returning true consumes the long click. The same holds for the other two holder types.
         */
        @Override
        public boolean onItemLongClicked(View view) {

            return true;
        }
    }

    public class TitleViewHolder extends DragItemAdapter.ViewHolder {
        public TextView title;
        public ListSwipeItem swipeItem;

        public TitleViewHolder(final View itemView) {
            super(itemView, grabViewId,dragOnLongPress );
            title = (TextView) itemView.findViewById(R.id.adv_item_title);
            swipeItem = (ListSwipeItem) itemView.findViewById(R.id.adv_item_swipe);
            swipeItem.setSupportedSwipeDirection(ListSwipeItem.SwipeDirection.LEFT);
            // Clicks on the grab view, not the whole row, open the item. The position is resolved
            // from mItemId at click time, so it reflects the order after any drag.
            mGrabView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    int position = getPositionForItemId(mItemId);
                    if(itemClickListener!=null){
                        itemClickListener.onClick(position);
                    }
                    System.out.println("--ssss------position----"+position);
                }
            });
        }

        @Override
        public void onItemClicked(View view) {
        }

        @Override
        public boolean onItemLongClicked(View view) {
            return true;
        }
    }
    public class ImageViewHolder extends DragItemAdapter.ViewHolder {
        public SimpleDraweeView image;
        public ListSwipeItem swipeItem;
        public ImageViewHolder(final View itemView) {
            super(itemView, grabViewId,dragOnLongPress );
            image = (SimpleDraweeView) itemView.findViewById(R.id.adv_item_image);
            swipeItem = (ListSwipeItem) itemView.findViewById(R.id.adv_item_swipe);
            swipeItem.setSupportedSwipeDirection(ListSwipeItem.SwipeDirection.LEFT);
            mGrabView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    int position = getPositionForItemId(mItemId);
                    if(itemClickListener!=null){
                        itemClickListener.onClick(position);
                    }
                    System.out.println("--ssss------position----"+position);
                }
            });
        }

        @Override
        public void onItemClicked(View view) {
        }

        @Override
        public boolean onItemLongClicked(View view) {
            return true;
        }
    }

    /**
     * Fields are assigned before setItemList so holders created afterwards see the grab view id
     * and drag mode.
     */
    public AddAdVItemAdapter(List<AdItem> list, int grabViewId, boolean dragOnLongPress,MakeAdvertisingFragment.OnItemClickListener itemClickListener) {

        this.grabViewId = grabViewId;
        this.dragOnLongPress = dragOnLongPress;
        this.itemClickListener = itemClickListener;
        setItemList(list);
    }

    @NonNull
    @Override
    public DragItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_item_adv_add, parent, false);
            final AddViewHolder viewHolder = new AddViewHolder(view);
            return viewHolder;
        }else if(viewType == 1){
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_item_adv_text, parent, false);
            return new TitleViewHolder(view);
        }else{
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_item_adv_image, parent, false);
            return new ImageViewHolder(view);
        }
    }

    /**
     * A null item or an unknown type falls back to 0, the add row. For example, type 5 renders as
     * an add row.
     */
    @Override
    public int getItemViewType(int position) {
        AdItem adItem = mItemList.get(position);
        int type = -1;
        if(adItem!=null){
            type =adItem.getType();
        }
        if(type ==0){
            return 0;
        }else if(1==type){
            return 1;
        }else if(2 ==type){
            return 2;
        }else{
            return 0;
        }
    }

    @Override
    public long getUniqueItemId(int position) {

        // The id comes from the content text, so two items with the same content get the same id.
        return mItemList.get(position).getContent().hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull DragItemAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AdItem adItem = mItemList.get(position);
        if(adItem ==null){return;}
        if(holder instanceof  AddViewHolder){
            // The subtitle is shown only while the add row has no content yet, and it hides once
            // text is entered.
            if(StringUtils.isEmpty(adItem.getContent())){
                ((AddViewHolder)holder).subtitle.setVisibility(View.VISIBLE);
            }else{
                ((AddViewHolder)holder).subtitle.setVisibility(View.GONE);
            }

            ((AddViewHolder)holder).title.setText(adItem.getContent());
        }else if(holder instanceof TitleViewHolder){
            ((TitleViewHolder)holder).title.setText(adItem.getContent());

        }else if(holder instanceof ImageViewHolder){
        	String path = adItem.getContent();
            Uri uri =null;
            if(path!=null&&path.contains("http")){
                uri = Uri.parse(path);
            }else{
                uri = Uri.parse("file://"+path);
            }
            ((ImageViewHolder)holder).image.setImageURI(uri);
        }
        // Tags the row with its item so code holding only the view can get the item back.
        holder.itemView.setTag(mItemList.get(position));
    }
}
