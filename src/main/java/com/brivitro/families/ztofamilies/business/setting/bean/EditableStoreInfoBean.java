package com.brivitro.families.ztofamilies.business.setting.bean;

import androidx.databinding.BaseObservable;

/**
 * Has no fields of its own; extending BaseObservable only gives it data-binding change
 * notification.
 */
public class EditableStoreInfoBean extends BaseObservable {
}
