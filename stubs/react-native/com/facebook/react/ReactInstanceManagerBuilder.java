// Stand-in for React Native's ReactInstanceManagerBuilder. What only the JS runtime uses (the
// executor, red box, UI implementation, JSI modules, bundle and module paths, packages) is taken and
// unused: no JS runs here. The handler of native module calls' exceptions goes to the contexts made.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.LifecycleState;


public class ReactInstanceManagerBuilder {

    private Application application;
    private NativeModuleCallExceptionHandler exceptionHandler;

    public ReactInstanceManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        return this;
    }

    public ReactInstanceManagerBuilder setRedBoxHandler(Object redBoxHandler) {
        return this;
    }

    public ReactInstanceManagerBuilder setJavaScriptExecutorFactory(Object javaScriptExecutorFactory) {
        return this;
    }

    public ReactInstanceManagerBuilder setUIImplementationProvider(Object uiImplementationProvider) {
        return this;
    }

    public ReactInstanceManagerBuilder setJSIModulesPackage(Object jsiModulePackage) {
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState initialLifecycleState) {
        return this;
    }

    public ReactInstanceManagerBuilder setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        exceptionHandler = handler;
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        return this;
    }

    public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
        return this;
    }

    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        return this;
    }

    public ReactInstanceManager build() {
        return new ReactInstanceManager(application, exceptionHandler);
    }
}
