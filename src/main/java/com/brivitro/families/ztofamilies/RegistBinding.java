/*
 * Looks up the first registration step's input views once from the inflated root, so it must be
 * built after the layout is inflated. When it is handed the step's view model, it ties four edit
 * fields to that model's live data through the base class's bindText.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.RegistViewModel;

/**
 * The binding of the store registration's first step (regist_fragment_layout): the phone, graphic
 * code, SMS code and password edits bound to the step's view model.
 */
public class RegistBinding extends PlainBinding {

    public final EditText phoneEdit;
    public final EditText graphCodeEdit;
    public final ImageView graphCodeImage;
    public final EditText msgCodeEdit;
    public final TextView sendCodeButton;
    public final EditText passwordEdit;
    public final ImageView passwordToggle;

    public RegistBinding(View root) {
        super(root);
        phoneEdit = root.findViewById(R.id.phone_edit);
        graphCodeEdit = root.findViewById(R.id.graph_code_edit);
        graphCodeImage = root.findViewById(R.id.graph_code_image);
        msgCodeEdit = root.findViewById(R.id.msg_code_edit);
        sendCodeButton = root.findViewById(R.id.send_code_button);
        passwordEdit = root.findViewById(R.id.password_edit);
        passwordToggle = root.findViewById(R.id.password_toggle);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other value is refused with false and nothing is bound, including null, because
        // instanceof is false for null. The variableId is never consulted, so a RegistViewModel
        // binds under any id.
        if (!(value instanceof RegistViewModel)) {
            return false;
        }
        RegistViewModel vm = (RegistViewModel) value;
        // Only the four text fields follow the view model here; the code image, the send button
        // and the password toggle are left for the step to wire itself.
        bindText(phoneEdit, vm.phoneLiveData);
        bindText(graphCodeEdit, vm.graphyLiveData);
        bindText(msgCodeEdit, vm.msgLiveData);
        bindText(passwordEdit, vm.passwdLiveData);
        return true;
    }
}
