package com.brivitro.families.ztofamilies;

/** Hears the blacklist entries that the add dialogs give: a typed name and number, or a built entry. */
public interface BlacklistAddListener<T> {

    /** The name and number typed in the add dialog. */
    default void onAdd(String name, String phone) {
    }

    void onAddBlacklist(T entity);

    default void onDismiss() {
    }
}
