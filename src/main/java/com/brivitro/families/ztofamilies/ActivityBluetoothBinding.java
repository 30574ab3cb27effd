package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of the terminal's Bluetooth printer page (activity_bluetooth): the bound devices'
 * list under its header, the search bar and the nearby devices' list.
 */
public class ActivityBluetoothBinding extends PlainBinding {

    public final View backButton;
    public final View bindedHeader;
    public final RecyclerView bindedRecycler;
    public final View searchButton;
    public final TextView searchText;
    public final View scanProgress;
    public final TextView searchHint;
    public final RecyclerView unBindRecycler;

    public ActivityBluetoothBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_button);
        bindedHeader = root.findViewById(R.id.binded_header);
        bindedRecycler = root.findViewById(R.id.binded_recycler);
        searchButton = root.findViewById(R.id.search_button);
        searchText = root.findViewById(R.id.search_text);
        scanProgress = root.findViewById(R.id.scan_progress);
        searchHint = root.findViewById(R.id.search_hint);
        unBindRecycler = root.findViewById(R.id.un_bind_recycler);
    }
}
