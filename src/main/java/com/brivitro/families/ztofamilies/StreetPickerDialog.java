/*
 * Shows a single-choice list of names, built in onCreate from the list, checked name and title
 * given to the constructor; tapping a row passes that row's name to the listener, then dismisses
 * the dialog.
 */
package com.brivitro.families.ztofamilies;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/** A titled list of names with the current one checked; a tap hands the name on and closes. */
public class StreetPickerDialog extends Dialog {

    public interface OnItemPicked {
        void onPicked(String name);
    }

    public final List<String> names;
    public final String selected;
    public final OnItemPicked listener;

    public StreetPickerDialog(Context context, List<String> names, String selected, String title, OnItemPicked listener) {
        super(context);
        this.names = names;
        this.selected = selected;
        this.listener = listener;
        setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        // A selected name missing from the list leaves every row unchecked; with duplicate names,
        // indexOf checks only the first match.
        if (names.contains(selected)) {
            list.setItemChecked(names.indexOf(selected), true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The listener is called before dismiss, and position indexes names directly because
            // the adapter shows that same list.
            listener.onPicked(names.get(position));
            dismiss();
        });
        setContentView(list);
    }
}
