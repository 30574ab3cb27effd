package com.brivitro.families.ztofamilies;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

/**
 * The binding of a terminal page's layout, whose generated form is missing: it holds the
 * views that its page reads by id, and binds the texts of its view model both ways (bindText).
 */
public abstract class PlainBinding extends ViewDataBinding {

    protected PlainBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
    }

    /** The edit shows the value and keeps each change of its text in it. */
    protected static void bindText(EditText edit, MutableLiveData<String> value) {
        edit.setText(value.getValue());
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                value.setValue(s.toString());
            }
        });
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
