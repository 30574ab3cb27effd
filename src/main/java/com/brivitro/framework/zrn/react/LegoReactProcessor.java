/*
 * Builds a process-wide list of React Java module entries. Generated classes in the modules
 * package are found, and each one adds its entries to the shared list. init first resets the
 * plugin flag. In debug mode or on a new install it scans the package and caches the class names
 * in shared preferences; otherwise it reads the cached names back. Each matching class is then
 * created by reflection and handed reactJavaModules.
 */
package com.brivitro.framework.zrn.react;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.ClassScanner;
import com.brivitro.families.ztofamilies.ClientHostManager;
import com.brivitro.families.ztofamilies.IReactJavaModule;
import com.brivitro.families.ztofamilies.InstallStateUtils;
import com.brivitro.families.ztofamilies.RnLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@Keep
public class LegoReactProcessor {

    /**
     * Synchronized, so concurrent calls run one after another. reactJavaModules is not cleared
     * here, so a second call adds to what earlier calls added. Any failure, including a reflection
     * or cast failure, ends the whole call as an unchecked exception.
     */
    public static synchronized void init(@NonNull Context context) throws RuntimeException {
        try {
            long startInit = System.currentTimeMillis();
            loadMapByPlugin();
            Set<String> classNames;
            if (registerByPlugin) {
                RnLogger.info("LegoReactProcessor, Load map by com.brivitro.framework.zrn plugin.");
            } else {
                if (ClientHostManager.getInstance().isDebugMode() || InstallStateUtils.isNewInstall(context)) {
                    RnLogger.info("LegoReactProcessor, Run with debug mode or new install, rebuild map.");
                    classNames = ClassScanner.getClassNames(context, "com.brivitro.framework.zrn.react.modules");
                    // An empty scan result is not written, so an earlier cached set stays in
                    // place.
                    if (!classNames.isEmpty()) {
                        SharedPreferences sp = context.getSharedPreferences("SP_ZRN_CACHE", Context.MODE_PRIVATE);
                        sp.edit().putStringSet("REACT_MAP", classNames).apply();
                    }
                    InstallStateUtils.recordInstall(context);
                } else {
                    RnLogger.info("LegoReactProcessor, Load map from cache.");
                    // The set from getStringSet must not be modified by callers, so it is copied.
                    // A missing key yields an empty set and therefore no modules.
                    classNames = new HashSet<>(
                            context.getSharedPreferences("SP_ZRN_CACHE", Context.MODE_PRIVATE).getStringSet("REACT_MAP", new HashSet<>()));
                }

                RnLogger.info("LegoReactProcessor, Find map finished, map size = " + classNames.size() + ", cost " + (System.currentTimeMillis() - startInit) + " ms.");
                // The timer restarts so the next log reports only the instantiation cost. On the
                // plugin path it is not restarted and covers the whole call.
                startInit = System.currentTimeMillis();
                for (String className : classNames) {
                    // Only names with this prefix are instantiated. Each such class needs a public
                    // no-arg constructor and must implement IReactJavaModule.
                    if (className.startsWith("com.brivitro.framework.zrn.react.modules.LegoJavaModule$$")) {
                        ((IReactJavaModule) Class.forName(className).getConstructor().newInstance()).addModules(reactJavaModules);
                    }
                }
            }

            RnLogger.info("LegoReactProcessor, LoadInto list finished, cost " + (System.currentTimeMillis() - startInit) + " ms.");
            // An empty result is only logged, not treated as an error.
            if (reactJavaModules.size() == 0) {
                RnLogger.info("LegoReactProcessor, No mapping files were found, check your configuration please!");
            }
        } catch (Exception e) {
            throw new RuntimeException("LegoReactProcessor init exception! [" + e.getMessage() + "]");
        }
    }

    // No plugin hook here, so the module map is always built by scanning or read from cache.
    private static void loadMapByPlugin() {
        registerByPlugin = false;
    }

    /**
     * Sets the flag once; later calls leave it true.
     */
    private static void markRegisteredByPlugin() {
        if (!registerByPlugin) {
            registerByPlugin = true;
        }
    }

    /**
     * Null or empty names are ignored. Reflection failures and classes that are not
     * IReactJavaModule are logged rather than thrown.
     */
    private static void register(String className) {
        if (!TextUtils.isEmpty(className)) {
            try {
                Class<?> clazz = Class.forName(className);
                Object object = clazz.getConstructor().newInstance();
                if (object instanceof IReactJavaModule) {
                    registerReactJavaModule((IReactJavaModule) object);
                } else {
                    RnLogger.info("LegoReactProcessor, register failed class=" + className + " should implements IReactJavaModule");
                }
            } catch (Exception e) {
                RnLogger.error("LegoReactProcessor, register error class=" + className);
            }
        }
    }

    private static void registerReactJavaModule(IReactJavaModule module) {
        // The plugin flag is set even when module is null.
        markRegisteredByPlugin();
        if (module != null) {
            module.addModules(reactJavaModules);
        }
    }

    /**
     * Reset to false at the start of each init, so only registrations made during that call switch
     * off scanning.
     */
    private static boolean registerByPlugin;
    public static final ArrayList<String> reactJavaModules = new ArrayList<>();
}
