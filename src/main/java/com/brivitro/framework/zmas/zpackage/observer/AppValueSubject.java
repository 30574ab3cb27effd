/*
 * Keeps observers in a copy-on-write list, so an iteration works on a snapshot and is not
 * disturbed by adds and removes made during it.
 */
package com.brivitro.framework.zmas.zpackage.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The package manager's observers of the packages' values, each once. */
public class AppValueSubject implements Subject {

    private final List<Observer<?>> observers = new CopyOnWriteArrayList<>();

    @Override
    public <T> void add(Observer<T> observer) {
        // Duplicates are judged by equals, so an observer added twice is held once and a single
        // remove drops it.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public <T> void remove(Observer<T> observer) {
        observers.remove(observer);
    }
}
