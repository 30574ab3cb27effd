package com.brivitro.framework.zmas.zpackage.observer;

/** Hears a package's new value. */
public interface Observer<T> {
    void update(T value);
}
