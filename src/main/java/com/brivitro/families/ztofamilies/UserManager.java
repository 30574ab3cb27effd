package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user. Smallest form that the rest of part 01 needs; the start path writes it.
 */
public class UserManager {

    public static final UserManager instance = new UserManager();
    public CurrentUserInfo currentUser;
    public final List<Object> listeners = new ArrayList<>();

    public static UserManager getInstance() {
        return instance;
    }

    public CurrentUserInfo getCurrentUser() {
        return currentUser;
    }

    /** Registers a screen to hear of the user's changes. */
    public void register(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
