/*
 * Adapter for detail rows. Each Bean shows AppName, AppKey, Version and LocalVersion lines, and
 * the name and local version lines are hidden when empty. A tap on the row's root layout passes
 * the whole Bean to the listener. The caller's list is kept without copying.
 */
package com.brivitro.framework.zmas.router.resource;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zmas.R;

import java.util.List;

public class ZMASResourceItemAdapter extends RecyclerView.Adapter<ZMASResourceItemAdapter.ViewHolder>{

    private final Context context;
    private final List<Bean> data;
    private ZMASResourceItemAdapter.ItemOnClickListener onClickListener;

    public ZMASResourceItemAdapter(Context context, List<Bean> data) {
        this.context = context;
        this.data = data;
    }

    public void setItemOnClickListener(ZMASResourceItemAdapter.ItemOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bean bean = data.get(position);

        // Visibility follows emptiness, but the text is still set. A null name therefore hides the
        // line rather than showing it.
        holder.tvApp.setVisibility(TextUtils.isEmpty(bean.name) ? View.GONE : View.VISIBLE);
        holder.tvApp.setText("AppName：" + bean.name);
        holder.tvInfo.setText("AppKey：" + bean.appKey);
        // String concatenation renders a null version or appKey as the word "null".
        holder.tvVersion.setText("Version：" + bean.version);

        holder.tvLocalVersion.setVisibility(TextUtils.isEmpty(bean.localVersion) ? View.GONE : View.VISIBLE);
        holder.tvLocalVersion.setText("LocalVersion：" + bean.localVersion);
        // The listener is read at tap time. The activity sets it before attaching the adapter to
        // the RecyclerView.
        holder.root.setOnClickListener(v -> {
            onClickListener.onClick(bean);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_resoure_item_layout, parent, false);
        return new ZMASResourceItemAdapter.ViewHolder(view);
    }

    public interface ItemOnClickListener {
        void onClick(ZMASResourceItemAdapter.Bean bean);
    }

    /**
     * Looks up the five views once per inflated row, so binding doesn't search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvInfo;
        private final TextView tvVersion;
        private final TextView tvApp;
        private final TextView tvLocalVersion;
        private final LinearLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvVersion = itemView.findViewById(R.id.tvVersion);
            // The generic findViewById result is cast to LinearLayout, so the view with this id in
            // the row layout must be a LinearLayout.
            root = itemView.findViewById(R.id.root);
            tvApp = itemView.findViewById(R.id.tvApp);
            tvLocalVersion = itemView.findViewById(R.id.tvLocalVersion);
        }
    }

    /**
     * localVersion is empty when nothing is stored locally. name may be null when no ZH_CN name
     * exists.
     */
    public static class Bean {
        public String name;
        public String appKey;
        public String type;
        public String content;
        public String version;
        public String localVersion;
    }
}
