/*
 * RecyclerView adapter that shows each action string as one inflated TextView row and, on a tap,
 * passes the row's title and position to the listener set on it.
 */
package com.brivitro.framework.zmas.window.api.actionsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zmas.window.api.R;

/** The action sheet's actions, one row each; a tap tells the action's title and index. */
public class ZMASActionAdapter extends RecyclerView.Adapter<ZMASActionAdapter.ActionHolder> {

    public interface ActionViewOnClickListener {
        void onClick(String title, int index);
    }

    private final String[] actions;
    private ActionViewOnClickListener listener;

    public ZMASActionAdapter(String[] actions) {
        // A null array becomes empty, so the sheet shows no rows.
        this.actions = actions == null ? new String[0] : actions;
    }

    public void setActionViewOnClickListener(ActionViewOnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ActionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zmas_action_sheet_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActionHolder holder, int position) {
        // The row layout's root must be a TextView for this cast.
        TextView title = (TextView) holder.itemView;
        title.setText(actions[position]);
        // The position is caught at bind time; the listener is read at tap time, so one set after
        // binding is still called, and taps do nothing while none is set.
        title.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(actions[position], position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return actions.length;
    }

    static class ActionHolder extends RecyclerView.ViewHolder {
        ActionHolder(View itemView) {
            super(itemView);
        }
    }
}
