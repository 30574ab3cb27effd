/*
 * Dispatches a call described by a ZMASWindowRequestBean to an API method found by reflection,
 * using the name in the request's method field. init scans the app's classes and calls inject on
 * each $$API class, and injectApi fills mApiMap, so a lookup only succeeds for names injected
 * before the call. The async call queues invokeApiMethod on the main thread. That method invokes
 * clz.method(request, callback) on a cached instance and sends each success or ZMASError back
 * through the ZMASCallProtocol. The sync call runs the same lookup on the caller's thread and
 * returns a ZMASWindowSyncResult. Both paths build the request with build_js_request and share the
 * API map and the instance cache.
 */
package com.brivitro.framework.zmas.window.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.container.ZMASWindowContainerProtocol;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASErrorCode;
import com.brivitro.framework.zmas.window.data.ZMASErrorMethod;
import com.brivitro.framework.zmas.window.data.ZMASErrorType;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.log.ZMASWindowLog;
import com.brivitro.framework.zmas.window.protocol.ZMASCallProtocol;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;
import com.brivitro.framework.zmas.window.request.impl.ObjectRequestImpl;
import com.brivitro.framework.zmas.window.request.impl.ParamsRequestImpl;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;
import com.brivitro.framework.zmas.window.result.ZMASWindowSyncResult;

import dalvik.system.DexFile;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * 管理sdk流程
 */
public final class ZMASWindowManager {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed manager to
     * other threads.
     */
    private static volatile ZMASWindowManager mInstance;
    /**
     * Bound to the main looper, so the async call always runs invokeApiMethod on the main thread,
     * whatever thread called it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressWarnings("FieldCanBeLocal")
    private final Map<String, ZMASWindowApiClass> mApiMap = new HashMap<>();
    /**
     * One instance per API class name, created on first use and reused for every later call. API
     * classes therefore share state across calls and need an accessible no-arg constructor.
     */
    private final Map<String, Object> classInstance = new HashMap<>();

    /**
     * Maps each container object to its protocol; init hands this map's remove to
     * ActivityRemoveListener as its listener.
     */
    private final Map<Object, ZMASWindowContainerProtocol> mContainerProtocolMap = new HashMap<>();

    private ZMASWindowManager() {}

    /**
     * Picks the request type from the first parameter's generic argument. For example, a method
     * taking ZMASWindowRequest<Foo> gets a ParamsRequestImpl built with Foo. If that parameter is
     * raw, so the ParameterizedType cast throws, or the method has no parameters, the catch falls
     * back to ObjectRequestImpl.
     */
    private ZMASWindowRequest<?> build_js_request(Context activity, Object jsContext, Object params, Method method){
        try {
            ZMASWindowLog.i("API指定转换类型实现");
            ParameterizedType type = (ParameterizedType) method.getGenericParameterTypes()[0];
            Type[] types = type.getActualTypeArguments();
            return new ParamsRequestImpl(activity, jsContext, params, types[0]);
        } catch (Throwable e){
            ZMASWindowLog.i("API默认Map转换类型实现");
            return new ObjectRequestImpl(activity, jsContext, params);
        }
    }

    /**
     * aRemove becomes disableRemove. invokeApiMethod passes false for rejections made before an
     * API is resolved, and apiClass.method.event afterwards. params is always null here.
     */
    private <T> ZMASWindowResult<T> errorResult(String callbackId, boolean aRemove, ZMASError errorData){
        ZMASWindowResult<T> objectJSWindowResult = new ZMASWindowResult<>();
        objectJSWindowResult.params = null;
        objectJSWindowResult.error = errorData;
        objectJSWindowResult.callbackId = callbackId;
        objectJSWindowResult.disableRemove = aRemove;
        return objectJSWindowResult;
    }

    /**
     * Sync counterpart: it has no callbackId because the caller receives the result directly.
     */
    private <T> ZMASWindowSyncResult<T> errorSyncResult(ZMASError errorData){
        ZMASWindowSyncResult<T> syncResult = new ZMASWindowSyncResult<>();
        syncResult.data = null;
        syncResult.error = errorData;
        return syncResult;
    }

    /**
     * Caches by clazzPath rather than by the Class object.
     */
    private Object findClassInstanceOfClassApiName(Class<?> clazz, String clazzPath) throws InstantiationException, IllegalAccessException {
        Object instance ;
        if(classInstance.containsKey(clazzPath)){
            instance = classInstance.get(clazzPath);
        }else {
            // InstantiationException or IllegalAccessException from newInstance propagates to the
            // caller's matching catch block, and nothing is cached in that case.
            instance = clazz.newInstance();
            classInstance.put(clazzPath, instance);
        }
        return instance;
    }

    /**
     * Returns null both for a null or unknown name and for a name mapped to null, so callers
     * report both as METHOD_NOT_FOUND.
     */
    private ZMASWindowApiClass findClassOfApi(String api) {
        ZMASWindowLog.d("调用API：\"" + api + "\"");
        if (api != null && mApiMap.containsKey(api)) {
            ZMASWindowApiClass apiClass = mApiMap.get(api);
            if (apiClass == null) {
                ZMASWindowLog.d("没有找到对应的api实现");
            } else {
                ZMASWindowLog.i("找到类: \"" + apiClass.name + "\" , 方法名: \"" + apiClass.method.name + "\"");
            }
            return apiClass;
        } else {
            ZMASWindowLog.d("没有找到对应的api");
            return null;
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    public static ZMASWindowManager getInstance() {
        if (mInstance == null) {
            synchronized (ZMASWindowManager.class) {
                if (mInstance == null) {
                    mInstance = new ZMASWindowManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Rejections run in this order: a null bean gives FORMAT_ERROR, then the reserved illegal-use
     * name, then an unknown method, then a sync-only method. Each rejection is sent once through
     * callProtocol when it is non-null, is logged, and ends the call.
     */
    @SuppressWarnings("unchecked")
    private void invokeApiMethod(final ZMASWindowRequestBean contextAdapter, final ZMASCallProtocol callProtocol,
                                 Context context) {
        if (contextAdapter == null) {
            if (callProtocol != null) {
                // With no bean there is no callbackId, so this result carries null.
                callProtocol.call(errorResult(null, false, ZMASError.exception(ZMASErrorType.FORMAT_ERROR, ZMASExceptionType.FORMAT_ERROR)));
            }
            ZMASWindowLog.e(ZMASExceptionType.FORMAT_ERROR.getValue());
            return;
        }
        // Checked before the lookup, so this name is rejected even if an API was injected under
        // it.
        if (TextUtils.equals(contextAdapter.method, ZMASErrorMethod.ILLEGAL_USE.getValue())) {
            if (callProtocol != null) {
                callProtocol.call(errorResult(contextAdapter.callbackId, false, ZMASError.exception(ZMASErrorCode.ILLEGAL_USE, ZMASErrorType.ILLEGAL_USE, ZMASExceptionType.ILLEGAL_USE)));
            }
            ZMASWindowLog.e(ZMASExceptionType.ILLEGAL_USE.getValue());
            return;
        }
        final ZMASWindowApiClass apiClass = findClassOfApi(contextAdapter.method);
        if (apiClass == null) {
            if (callProtocol != null) {
                callProtocol.call(errorResult(contextAdapter.callbackId, false, ZMASError.exception(ZMASErrorType.METHOD_NOT_FOUND, ZMASExceptionType.METHOD_NOT_FOUND)));
            }
            ZMASWindowLog.e(ZMASExceptionType.METHOD_NOT_FOUND.getValue() + "\"" + contextAdapter.method + "\"");
            return;
        }
        // A method marked sync cannot run here; it is reported as METHOD_CALL_ERROR with DEFAULT
        // type and no code, and nothing is invoked.
        if (apiClass.method.sync) {
            if (callProtocol != null) {
                callProtocol.call(errorResult(contextAdapter.callbackId, false, ZMASError.exception(ZMASExceptionType.METHOD_CALL_ERROR)));
            }
            ZMASWindowLog.e(ZMASExceptionType.METHOD_CALL_ERROR.getValue());
        } else {
            try {
                Class<?> clz = Class.forName(apiClass.name);
                // The API method must be public with exactly the (ZMASWindowRequest,
                // ZMASWindowApiCallBack) parameters; getMethod also finds inherited public
                // methods.
                Method method = clz.getMethod(apiClass.method.name, ZMASWindowRequest.class, ZMASWindowApiCallBack.class);
                // Nothing here limits how often or when the callback fires. Each firing sends its
                // own result carrying the request's callbackId, possibly after invoke has
                // returned.
                method.invoke(findClassInstanceOfClassApiName(clz, apiClass.name), build_js_request(context, contextAdapter.jsContext, contextAdapter.params, method), new ZMASWindowApiCallBack<Object>() {
                    @Override
                    public void onCall(Object objectResultData) {
                        // The one-argument success form uses the API's event flag as aRemove.
                        onCall(objectResultData, apiClass.method.event);
                    }

                    @Override
                    public void onError(ZMASError errorData) {
                        ZMASWindowLog.i("异步回调失败" + errorData.toString());
                        if (callProtocol != null) {
                            // Error results from the API also use event as disableRemove, matching
                            // the one-argument success path.
                            callProtocol.call(errorResult(contextAdapter.callbackId, apiClass.method.event, errorData));
                        }
                    }

                    @Override
                    public void onCall(Object objectResultData, boolean aRemove) {
                        ZMASWindowLog.i("异步回调成功，返回值：" + JSON.toJSONString(objectResultData));
                        if (callProtocol != null) {
                            ZMASWindowResult result = new ZMASWindowResult<>();
                            result.callbackId = contextAdapter.callbackId;
                            result.disableRemove = aRemove;
                            // When disableRemove is true, a null result becomes an empty HashMap
                            // before parse. A null with aRemove false reaches parse unchanged.
                            if(aRemove && objectResultData==null) objectResultData = new HashMap<>();
                            result.params = callProtocol.parse(objectResultData);
                            result.error = null;
                            callProtocol.call(result);
                        }
                    }
                });
                // Logged as soon as invoke returns, which for an async API does not mean the
                // callback has run.
                ZMASWindowLog.i("方法调用成功");
            } catch (ClassNotFoundException e) {
                ZMASWindowLog.e("ClassNotFoundException: " + e.getMessage());
                if (callProtocol != null) {
                    // From here on every error result carries the request's callbackId and the
                    // API's event flag.
                    callProtocol.call(errorResult(contextAdapter.callbackId, apiClass.method.event, ZMASError.exception(ZMASExceptionType.CLASS_NOT_FOUND)));
                }
            } catch (NoSuchMethodException e) {
                ZMASWindowLog.e("NoSuchMethodException: " + e.getMessage());
                if (callProtocol != null) {
                    callProtocol.call(errorResult(contextAdapter.callbackId, apiClass.method.event, ZMASError.exception(ZMASExceptionType.NO_SUCH_METHOD)));
                }
            } catch (IllegalArgumentException e) {
                ZMASWindowLog.e("IllegalArgumentException: " + e.getMessage());
                if (callProtocol != null) {
                    callProtocol.call(errorResult(contextAdapter.callbackId, apiClass.method.event, ZMASError.exception(ZMASExceptionType.ILLEGAL_ARGUMENT)));
                }
            } catch (IllegalAccessException e) {
                ZMASWindowLog.e("IllegalAccessException: " + e.getMessage());
                if (callProtocol != null) {
                    callProtocol.call(errorResult(contextAdapter.callbackId, apiClass.method.event, ZMASError.exception(ZMASExceptionType.ILLEGAL_ACCESS)));
                }
            } catch (InstantiationException e) {
                ZMASWindowLog.e("InstantiationException: " + e.getMessage());
                if (callProtocol != null) {
                    callProtocol.call(errorResult(contextAdapter.callbackId, apiClass.method.event, ZMASError.exception(ZMASExceptionType.INSTANTIATION)));
                }
            } catch (InvocationTargetException e) {
                // Any exception thrown inside the API method itself arrives wrapped in
                // InvocationTargetException, so all such failures are reported as
                // INVOCATION_TARGET.
                ZMASWindowLog.e("InvocationTargetException: " + e.getMessage());
                if (callProtocol != null) {
                    callProtocol.call(errorResult(contextAdapter.callbackId, apiClass.method.event, ZMASError.exception(ZMASExceptionType.INVOCATION_TARGET)));
                }
            } catch (Throwable e) {
                // Catches anything else, for example a NullPointerException when apiClass.name is
                // null and reaches Class.forName.
                ZMASWindowLog.e("Throwable: " + e.getMessage());
                if (callProtocol != null) {
                    callProtocol.call(errorResult(contextAdapter.callbackId, apiClass.method.event, ZMASError.exception(ZMASExceptionType.THROWABLE)));
                }
            }
        }
    }

    /**
     * Queues the work and returns at once; even a call made on the main thread runs
     * invokeApiMethod in a later loop turn.
     */
    public <T> void call(Context context, final ZMASWindowRequestBean contextAdapter, final ZMASCallProtocol<T> callProtocol) {
        this.handler.post(() -> ZMASWindowManager.this.invokeApiMethod(contextAdapter,
                callProtocol, context));
    }

    /**
     * Returns null for a container that was never registered or has been removed.
     */
    public ZMASWindowContainerProtocol getContainerProtocol(Object container) {
        return mContainerProtocolMap.get(container);
    }

    /**
     * 初始化方式
     *
     * @param application app
     */
    public void init(Application application) {
        // Scans every class in the base APK at sourceDir. It runs inject on classes under
        // com.brivitro.framework.zmas.window whose names end in $$API and that implement
        // IZMASWindowApi. Calling init again repeats the scan and injects again.
        long start = System.currentTimeMillis();
        DexFile zto = null;
        try {
            // If the package lookup or DexFile creation fails, the outer catch skips the whole
            // scan, but the listener setup after the finally block still runs.
            String path = application.getPackageManager().getApplicationInfo(application.getPackageName(), 0).sourceDir;
            zto = new DexFile(path);
            Enumeration<String> classNames = zto.entries();
            while (classNames.hasMoreElements()) {
                String className = classNames.nextElement();
                if (className != null && className.startsWith("com.brivitro.framework.zmas.window") && className.endsWith("$$API")) {
                    try {
                        Class<IZMASWindowApi> apiInterface = IZMASWindowApi.class;
                        Class<?> implClass = Class.forName(className);
                        // Classes that match the name pattern but do not implement IZMASWindowApi
                        // are skipped without a log.
                        if (apiInterface.isAssignableFrom(implClass)) {
                            // newInstance needs an accessible no-arg constructor; a failure here
                            // lands in the per-class catch.
                            IZMASWindowApi zmasWindowApi = (IZMASWindowApi) implClass.newInstance();
                            zmasWindowApi.inject();
                            ZMASWindowLog.i("ZMASWindow " + className + " inject success.");
                        }
                    } catch (Throwable e) {
                        ZMASWindowLog.e("ZMASWindow " + className + " inject fail:" + e.getMessage());
                    }
                }
            }
        } catch (Throwable e) {
            ZMASWindowLog.e("ZMASWindow scan class fail:" + e.getMessage());
        } finally {
            // zto stays null when the DexFile constructor throws, so close runs only on a file
            // that was opened.
            if (zto != null) {
                try {
                    zto.close();
                } catch (Throwable e) {
                    ZMASWindowLog.e("ZMASWindow close dex fail:" + e.getMessage());
                }
            }
            ZMASWindowLog.d("ZMASWindow Initialization time is " + (System.currentTimeMillis() - start) + "ms");
        }
        //注册Activity关闭的监听
        ActivityRemoveListener.getInstance().init(application);
        // Set after the scan whether or not it succeeded, so container removals always reach
        // mContainerProtocolMap.
        ActivityRemoveListener.getInstance().setListener(mContainerProtocolMap::remove);
    }

    public void injectApi(String methodName, ZMASWindowApiClass apiValue){
        // A later injection under the same name replaces the earlier API.
        mApiMap.put(methodName, apiValue);
    }

    public void log(String info) {
        ZMASWindowLog.d(info);
    }

    public void registerContainer(Object container, ZMASWindowContainerProtocol containerProtocol) {
        // HashMap keys by the container's equals and hashCode; registering the same container
        // again replaces its protocol.
        mContainerProtocolMap.put(container, containerProtocol);
    }

    /**
     * Mirrors invokeApiMethod's checks, but returns the error instead of calling back and runs on
     * the caller's thread. Here the method must be marked sync, the reverse of the async path.
     */
    public <T> ZMASWindowSyncResult<T> call(Context context, ZMASWindowRequestBean contextAdapter) {
        ZMASExceptionType exceptionType;
        ZMASErrorType errorType;
        if (contextAdapter == null) {
            exceptionType = ZMASExceptionType.FORMAT_ERROR;
            ZMASWindowLog.e(exceptionType.getValue());
            return errorSyncResult(ZMASError.exception(ZMASErrorType.FORMAT_ERROR, exceptionType));
        }
        if (TextUtils.equals(contextAdapter.method, ZMASErrorMethod.ILLEGAL_USE.getValue())) {
            // Returns the illegal-use error without logging it, unlike the other rejections.
            return errorSyncResult(ZMASError.exception(ZMASErrorCode.ILLEGAL_USE, ZMASErrorType.ILLEGAL_USE, ZMASExceptionType.ILLEGAL_USE));
        }
        final ZMASWindowApiClass apiClass = findClassOfApi(contextAdapter.method);
        if (apiClass == null) {
            errorType = ZMASErrorType.METHOD_NOT_FOUND;
            ZMASWindowLog.e(errorType.getValue() + "\"" + contextAdapter.method + "\"");
            return errorSyncResult(ZMASError.exception(errorType, ZMASExceptionType.METHOD_NOT_FOUND));
        }
        if (!apiClass.method.sync) {
            exceptionType = ZMASExceptionType.METHOD_CALL_ERROR;
            ZMASWindowLog.e(exceptionType.getValue());
            return errorSyncResult(ZMASError.exception(exceptionType));
        } else {
            try {
                Class<?> clz = Class.forName(apiClass.name);
                // The API method must be public and take a single ZMASWindowRequest.
                Method method = clz.getMethod(apiClass.method.name, ZMASWindowRequest.class);
                // The declared return type, not the runtime class of the returned object, drives
                // the conversion below.
                Class<?> parser = method.getReturnType();
                ZMASWindowLog.i("调用方法的返回值类型: " + parser.toString());
                Object obj = method.invoke(findClassInstanceOfClassApiName(clz, apiClass.name),
                        build_js_request(context, contextAdapter.jsContext, contextAdapter.params, method));
                ZMASWindowLog.i("方法调用成功，返回值: " + JSON.toJSONString(obj));
                ZMASWindowSyncResult<T> syncResult = new ZMASWindowSyncResult<>();
                // The result is round-tripped through fastjson into the declared raw return class.
                // For example, a method declared to return Map gets a freshly parsed map of the
                // returned object's fields. Any generic argument is lost, and data is assigned to
                // T unchecked.
                syncResult.data = JSON.parseObject(JSON.toJSONString(obj), (Type) parser, new Feature[0]);
                return syncResult;
            } catch (ClassNotFoundException e) {
                ZMASWindowLog.e("ClassNotFoundException: " + e.getMessage());
                return errorSyncResult(ZMASError.exception(ZMASExceptionType.CLASS_NOT_FOUND));
            } catch (NoSuchMethodException e) {
                ZMASWindowLog.e("NoSuchMethodException: " + e.getMessage());
                return errorSyncResult(ZMASError.exception(ZMASExceptionType.NO_SUCH_METHOD));
            } catch (IllegalArgumentException e) {
                ZMASWindowLog.e("IllegalArgumentException: " + e.getMessage());
                return errorSyncResult(ZMASError.exception(ZMASExceptionType.ILLEGAL_ARGUMENT));
            } catch (IllegalAccessException e) {
                ZMASWindowLog.e("IllegalAccessException: " + e.getMessage());
                return errorSyncResult(ZMASError.exception(ZMASExceptionType.ILLEGAL_ACCESS));
            } catch (InvocationTargetException e) {
                ZMASWindowLog.e("InvocationTargetException: " + e.getMessage());
                // Exceptions thrown by the API method end here wrapped, so the caller sees
                // INVOCATION_TARGET rather than the original cause.
                return errorSyncResult(ZMASError.exception(ZMASExceptionType.INVOCATION_TARGET));
            } catch (InstantiationException e) {
                ZMASWindowLog.e("InstantiationException: " + e.getMessage());
                return errorSyncResult(ZMASError.exception(ZMASExceptionType.INSTANTIATION));
            } catch (Throwable e) {
                ZMASWindowLog.e("Throwable: " + e.getMessage());
                return errorSyncResult(ZMASError.exception(ZMASExceptionType.THROWABLE));
            }
        }
    }

}
