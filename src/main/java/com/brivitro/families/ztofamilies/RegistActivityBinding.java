/*
 * Looks up six views of the registration frame by id once, in the constructor, and keeps them in
 * final fields; the root goes to PlainBinding.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** The binding of the store registration's frame (regist_activity): its steps, tip bar and next button. */
public class RegistActivityBinding extends PlainBinding {

    public final Button nextButton;
    public final View tipBar;
    public final View tipDivider;
    public final TextView tipMessage;
    public final ImageView stepIcon;
    public final TextView stepLabel;

    public RegistActivityBinding(View root) {
        super(root);
        // findViewById returns null for an id the inflated layout lacks, so a field can be null.
        nextButton = root.findViewById(R.id.next_button);
        tipBar = root.findViewById(R.id.tip_bar);
        tipDivider = root.findViewById(R.id.tip_divider);
        tipMessage = root.findViewById(R.id.tip_message);
        stepIcon = root.findViewById(R.id.step_icon);
        stepLabel = root.findViewById(R.id.step_label);
    }
}
