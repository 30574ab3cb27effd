/*
 * Holds the configuration page's views. Each is looked up once by id under the root given to the
 * constructor and kept in a final field, so callers read the field with no further lookup.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * The binding of the shop's configuration page (operative_config): its entries, the voice and stock
 * switches, and the payment details that expand.
 */
public class OperativeConfigBinding extends PlainBinding {

    public final TextView backButton;
    public final TextView bluetoothButton;
    public final TextView managementButton;
    public final TextView printTestButton;
    public final TextView testPrintButton;
    public final TextView printButton;
    public final TextView scanButton;
    public final CompoundButton voiceSwitch;
    public final CompoundButton addStockSwitch;
    public final TextView expandButton;
    public final View detailLayout;
    public final TextView feeText;
    public final TextView contactText;

    /**
     * Every lookup searches only under root. An id missing from the layout leaves its field null.
     * A view of another class under that id makes construction throw ClassCastException, because
     * the generic result is cast to the field's type.
     */
    public OperativeConfigBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.backButton);
        bluetoothButton = root.findViewById(R.id.bluetoothButton);
        managementButton = root.findViewById(R.id.managementButton);
        printTestButton = root.findViewById(R.id.printTestButton);
        testPrintButton = root.findViewById(R.id.testPrintButton);
        printButton = root.findViewById(R.id.printButton);
        scanButton = root.findViewById(R.id.scanButton);
        voiceSwitch = root.findViewById(R.id.voiceSwitch);
        // This is the only snake_case id among camelCase ones, so a layout rename must match each
        // name exactly.
        addStockSwitch = root.findViewById(R.id.add_stock_switch);
        expandButton = root.findViewById(R.id.expandButton);
        detailLayout = root.findViewById(R.id.detailLayout);
        feeText = root.findViewById(R.id.feeText);
        contactText = root.findViewById(R.id.contactText);
    }
}
