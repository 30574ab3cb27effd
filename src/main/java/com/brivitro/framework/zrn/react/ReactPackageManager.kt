/*
 * Process-wide registry of the names of native modules and view managers created by the registered
 * ReactPackages, so callers can ask whether a name exists. Packages are stored once; the name
 * lists are built lazily by the first contain query using that query's ReactApplicationContext,
 * and onDestroy empties them so the next query rebuilds them. All list access goes through lock.
 */
package com.brivitro.framework.zrn.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.brivitro.framework.zrn.LRNLog

object ReactPackageManager {

    /**
     * Every read and write of this flag in this object also happens under lock.
     */
    @Volatile
    private var processed = false
    private val lock = Any()
    private val mPackages: MutableList<ReactPackage> = ArrayList()//接收到注册的模块管理类集合
    private val mNativeModules: MutableList<String> = ArrayList()//所有模块管理类集合里所有的Module集合
    private val mViewManagers: MutableList<String> = ArrayList()//模块管理类集合里所有的ViewManager集合


    /**
     * 循环注册的Modules，保存各个Modules的name到Modules列表
     */
    private fun processReactPackage(reactContext: ReactApplicationContext) {
        // After the first pass later contexts are not consulted; with no packages the flag still
        // becomes true and both lists stay empty until onDestroy.
        if (processed) return //mPackages可能为空
        for (rp in mPackages) { //遍历注册的所有模块管理类
            // A package that throws is skipped, but names it added before throwing stay, e.g. its
            // modules are kept when createViewManagers fails.
            try {
                //获取此模块管理类创建的所有Modules名字列表
                val modules = rp.createNativeModules(reactContext)
                for (module in modules) {
                    val name = module.name
                    mNativeModules.add(name)
                }
                //获取此模块管理类创建的所有ViewManager名字列表
                val managers = rp.createViewManagers(reactContext)
                for (manager in managers) {
                    val name = manager.name
                    mViewManagers.add(name)
                }
            } catch (e: Exception) { //如果有异常表明无法创建ModuleList或者ViewManagerList
                e.printStackTrace()
                LRNLog.e("ReactPackageManager, processReactPackage called but create failure msg=" + e.message)
            }
        }
        // Set even when some packages failed, so failures are not retried until onDestroy.
        processed = true
        LRNLog.d("ReactPackageManager, processReactPackage called and Modules.size=" + mNativeModules.size + " Managers.size=" + mViewManagers.size + " ")
    }

    /**
     * 此名字是否已经注册(所有模块管理类集合里所有的Module集合 包含 这个名字)
     */
    fun containNativeNodule(reactContext: ReactApplicationContext, name: String?): Boolean {
        // Null or empty names never match and do not trigger processing.
        if (name.isNullOrEmpty()) return false
        synchronized(lock) {
            processReactPackage(reactContext)
            return mNativeModules.contains(name)
        }
    }

    fun containViewManager(reactContext: ReactApplicationContext, name: String?): Boolean {
        if (name.isNullOrEmpty()) return false
        synchronized(lock) {
            processReactPackage(reactContext)
            return mViewManagers.contains(name)
        }
    }

    /**
     * mPackages is kept, so the same packages are processed again on the next query.
     */
    fun onDestroy() {
        synchronized(lock) {
            mNativeModules.clear()
            mViewManagers.clear()
            processed = false
        }
    }


    /**
     * 接收注册的模块管理类集合
     */
    fun storeReactPackage(packages: List<ReactPackage>) {
        synchronized(lock) {
            // Only the first non-empty registration is kept and later ones are ignored; an empty
            // list leaves registration open.
            if (mPackages.isEmpty()) {
                mPackages.addAll(packages)
                LRNLog.d("ReactPackageManager, storeReactPackage called and packages size is " + packages.size)
            }
        }
    }
}
