// Stand-in for React Native's ReactActivityDelegate: the activity's page and the name of its main
// component. The page itself is shown by the container's own view (no JS runs here).
package com.facebook.react;

import android.app.Activity;

public class ReactActivityDelegate {

    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.mainComponentName = mainComponentName;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }
}
