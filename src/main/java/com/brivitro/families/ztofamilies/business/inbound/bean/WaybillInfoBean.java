/*
 * Empty observable bean that adds no fields or methods to BaseObservable.
 */
package com.brivitro.families.ztofamilies.business.inbound.bean;

import androidx.databinding.BaseObservable;

public class WaybillInfoBean extends BaseObservable {


}
