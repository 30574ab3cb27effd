/*
 * Looks up ten views of the store-details layout once, in the constructor, and keeps them as
 * public final fields; setVariable then ties four of the edits to LiveData strings of a
 * RegistViewModel by passing each pair to bindText.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.RegistViewModel;

/**
 * The binding of the store registration's second step (regist_info_fragment_layout): the store's
 * details, its edits bound to the step's view model, and the rows that open the pickers.
 */
public class FragmentRegistInfoBinding extends PlainBinding {

    public final EditText adminNameEdit;
    public final EditText depotNameEdit;
    public final TextView tvType;
    public final View typeSwitchLl;
    public final TextView tvAddress;
    public final TextView tvLocation;
    public final EditText addressEdit;
    public final TextView tvStoreTime;
    public final View timeSwitchLl;
    public final EditText depotMobileEdit;

    /**
     * Each field holds whatever findViewById returns for its id, which is null when the root has
     * no view with that id.
     */
    public FragmentRegistInfoBinding(View root) {
        super(root);
        adminNameEdit = root.findViewById(R.id.admin_name_edit);
        depotNameEdit = root.findViewById(R.id.depot_name_edit);
        tvType = root.findViewById(R.id.tv_type);
        typeSwitchLl = root.findViewById(R.id.typeSwitch_ll);
        tvAddress = root.findViewById(R.id.tv_address);
        tvLocation = root.findViewById(R.id.tv_location);
        addressEdit = root.findViewById(R.id.address_edit);
        tvStoreTime = root.findViewById(R.id.tv_storeTime);
        timeSwitchLl = root.findViewById(R.id.timeSwitch_ll);
        depotMobileEdit = root.findViewById(R.id.depot_mobile_edit);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // instanceof is false for null too, so a null or foreign value returns false and binds
        // nothing; variableId is never read.
        if (!(value instanceof RegistViewModel)) {
            return false;
        }
        RegistViewModel vm = (RegistViewModel) value;
        // Only these four edits are bound; tvType, tvAddress, tvLocation, tvStoreTime and the two
        // switch rows are left untouched here.
        bindText(adminNameEdit, vm.adminNameLiveData);
        bindText(depotNameEdit, vm.depotNameLiveData);
        bindText(addressEdit, vm.addressLiveData);
        bindText(depotMobileEdit, vm.depotMobileLiveData);
        return true;
    }
}
