// Stand-in for the PackageList that React Native's build generates from the app's npm packages
// with native code (autolinking). This app links no npm package here: the list is empty.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {

    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public List<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
