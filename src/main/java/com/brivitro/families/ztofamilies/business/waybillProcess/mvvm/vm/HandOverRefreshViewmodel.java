/*
 * View model with no logic: one public Boolean MutableLiveData, mRefreshFlag, which starts with no
 * value set.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.mvvm.vm;

import androidx.lifecycle.MutableLiveData;

import com.lannelia.base.viewmodel.BaseViewModel;

public class HandOverRefreshViewmodel extends BaseViewModel {

    public MutableLiveData<Boolean> mRefreshFlag = new MutableLiveData<>();
}
