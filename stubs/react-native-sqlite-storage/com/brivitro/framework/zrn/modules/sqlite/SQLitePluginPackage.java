// Stand-in for the container's copy of react-native-sqlite-storage's package (its sources are not
// in the project). Its module runs SQL that JS sends; no JS runs here (see stubs/react-native), so
// the package gives the host no module and no view manager.
package com.brivitro.framework.zrn.modules.sqlite;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class SQLitePluginPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
