package com.brivitro.framework.zmas.zpackage.observer;

/** Keeps the observers of the packages' values. */
public interface Subject {

    <T> void add(Observer<T> observer);

    <T> void remove(Observer<T> observer);
}
