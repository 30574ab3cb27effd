/*
 * Gives a wheel indexed access to items: count, item by position, and reverse lookup.
 */
package com.lannelia.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
