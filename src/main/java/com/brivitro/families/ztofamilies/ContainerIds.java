package com.brivitro.families.ztofamilies;

/** The ids of the containers that the base activities and fragments load their fragments into. */
public final class ContainerIds {
    public static final int fl_container = R.id.fl_container;
    public static final int fl_child_container = R.id.fl_child_container;

    private ContainerIds() {
    }
}
