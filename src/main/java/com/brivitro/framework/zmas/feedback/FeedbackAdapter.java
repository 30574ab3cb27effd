/*
 * RecyclerView adapter that shows a list of feedback type labels and lets the user pick at most
 * one. Tapping a label toggles it, and picking a new one replaces the old choice. After each tap
 * the whole list is rebound so every row's background matches the current selection, and callers
 * read the choice through getSelectedTypes.
 */
package com.brivitro.framework.zmas.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

    public final Context context;
    public final List<String> types;
    /**
     * Holds zero or one entries; getSelectedTypes hands out this same list object, not a copy.
     */
    public final List<String> selectedTypes;

    public FeedbackAdapter(Context context,List<String> types){
        this.context=context;
        this.types=types;
        this.selectedTypes=new ArrayList<String>();
    }

    public List<String> getSelectedTypes(){
        return selectedTypes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType){
        View view=LayoutInflater.from(context).inflate(LayoutIds.item_zmas_sdk_opinion_type_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,int position){
        String type=types.get(position);
        holder.textView.setText(type);
        // The background is chosen from the selection on every bind, so a recycled row cannot keep
        // an old highlight.
        holder.textView.setBackgroundResource(selectedTypes.contains(type)?R.drawable.bg_zmas_sdk_opinion_type_select:R.drawable.bg_zmas_sdk_opinion_type_unselect);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                if(selectedTypes.contains(type)){
                    selectedTypes.remove(type);
                }else{
                    // Clearing before adding keeps the single-choice rule: with A selected,
                    // tapping B leaves only B, and tapping B again empties the list.
                    selectedTypes.clear();
                    selectedTypes.add(type);
                }
                // A full refresh is needed because the row that loses its selection is not the row
                // that was tapped.
                FeedbackAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount(){
        return types.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public final TextView textView;

        public ViewHolder(@NonNull View view){
            super(view);
            this.textView=(TextView)view.findViewById(ViewIds.tvOpinionType);
        }
    }
}
