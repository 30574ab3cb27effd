/*
 * Holds the business hours page's views. Each is found once by id under the root passed to the
 * constructor and kept in a final field, and the page's code reaches its bars, switch, time row
 * and code input through these fields.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The binding of the shop's business hours page (operative_management_activity): its view and edit
 * bars, the daily switch, the opening time row and the authorisation code.
 */
public class OperativeManagementActivityBinding extends PlainBinding {

    public final View rootView;
    public final TextView backButton;
    public final View viewModeLayout;
    public final TextView editButton;
    public final View editModeLayout;
    public final TextView saveButton;
    public final TextView cancelButton;
    public final TextView noticeText;
    public final CompoundButton dailySwitch;
    public final View openTimeLayout;
    public final TextView startTimeView;
    public final TextView openTimeText;
    public final TextView endTimeLabel;
    public final TextView endTimeView;
    public final TextView openTimeButton;
    public final EditText authCodeInput;

    /**
     * The lookups run in the constructor only, so the fields reflect the layout as inflated. An id
     * absent from it leaves that field null, and a view whose class does not fit the field's
     * declared type throws ClassCastException here.
     */
    public OperativeManagementActivityBinding(View root) {
        super(root);
        // This finds the view carrying root_view under root, which may be root itself when root
        // has that id. It is null when no view has it.
        rootView = root.findViewById(R.id.root_view);
        backButton = root.findViewById(R.id.back_button);
        viewModeLayout = root.findViewById(R.id.view_mode_layout);
        editButton = root.findViewById(R.id.edit_button);
        editModeLayout = root.findViewById(R.id.edit_mode_layout);
        saveButton = root.findViewById(R.id.save_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        noticeText = root.findViewById(R.id.notice_text);
        dailySwitch = root.findViewById(R.id.daily_switch);
        openTimeLayout = root.findViewById(R.id.open_time_layout);
        startTimeView = root.findViewById(R.id.start_time_view);
        openTimeText = root.findViewById(R.id.open_time_text);
        endTimeLabel = root.findViewById(R.id.end_time_label);
        endTimeView = root.findViewById(R.id.end_time_view);
        openTimeButton = root.findViewById(R.id.open_time_button);
        // The view behind auth_code_input must be an EditText or a subclass, since the field is
        // typed EditText.
        authCodeInput = root.findViewById(R.id.auth_code_input);
    }
}
