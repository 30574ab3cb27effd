package com.brivitro.framework.pickerview;

/** How a picker's lists turn: each on its own (none), or each under the item chosen before it (cascade). */
public enum PickerTypeEnum {
    none,
    cascade
}
