package com.brivitro.families.ztofamilies;

/** The calls of a handover or overdue list on the backend; release stops those under way. */
public class OverViewModel {

    protected final BackendCalls calls = new BackendCalls();

    public final Object view;

    public OverViewModel(Object view) {
        this.view = view;
    }

    public void release() {
        calls.cancel();
    }
}
