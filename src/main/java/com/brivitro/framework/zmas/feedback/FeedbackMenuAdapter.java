/*
 * Binds FeedbackMenu entries, each with an optional icon and a text, into popup rows, and reports
 * the tapped row's position to the listener given by the creator. In FeedBackManager that listener
 * looks the entry up in the same list and runs its click handler.
 */
package com.brivitro.framework.zmas.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.framework.zmas.R;

import java.util.List;

public class FeedbackMenuAdapter extends RecyclerView.Adapter<FeedbackMenuAdapter.FeedbackMenuViewHolder> {

    private final List<FeedbackMenu> data;
    private final Context context;
    private final OnItemClickListener onItemClickListener;

    /**
     * The list is stored as given, not copied, so its indexes match the positions the listener
     * receives.
     */
    public FeedbackMenuAdapter(Context context, List<FeedbackMenu> data, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.data = data;
        this.onItemClickListener = onItemClickListener;
    }

    private void onMenuItemClick(int position, View view){
        onItemClickListener.onClick(position);
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackMenuViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FeedbackMenu feedbackMenu = data.get(position);
        // The position captured here at bind time is the value passed to the listener.
        holder.root.setOnClickListener(v -> onMenuItemClick(position, v));
        ImageLoader.withContext(context).load(feedbackMenu.url).into(holder.image);
        // The icon is hidden when the url is empty, so a text-only entry takes no icon space.
        holder.image.setVisibility(TextUtils.isEmpty(feedbackMenu.url) ? View.GONE : View.VISIBLE);
        holder.text.setText(feedbackMenu.text);
    }

    @NonNull
    @Override
    public FeedbackMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeedbackMenuViewHolder(LayoutInflater.from(context).inflate(R.layout.item_window_zmas_sdk_feedback_layout, parent, false));
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public static class FeedbackMenuViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout root;
        private final ImageView image;
        private final TextView text;

        public FeedbackMenuViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }

}
