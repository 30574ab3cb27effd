package com.brivitro.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.framework.zrn.utils.RNUtil;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

/**
 * The app's router: opens the screen that a link names. The generated registries of the modules
 * in the build put their routes in at init; a link's route is its scheme, host and path, and its
 * query parameters go to the screen as string extras.
 */
public final class ZRouter {

    /** The generated registries; those of modules left out of the build are skipped. */
    private static final String[] REGISTRIES = {
            "com.brivitro.zmas.router.ZRouter$$Module$$app",
            "com.brivitro.zmas.router.ZRouter$$Module$$webapp",
            "com.brivitro.zmas.router.ZRouter$$Handler$$FilePickerHandler",
            "com.brivitro.router.LegoPopReactActivity$$Router",
            "com.brivitro.router.LegoPopDevReactActivity$$Router",
            "com.brivitro.router.ZRNActivity$$Router",
            "com.brivitro.router.ZRNPopActivity$$Router",
    };

    private static Application application;

    /** The screen that last opened a link with each callback method's name, which the opened screen calls back. */
    private static final Map<String, WeakReference<Activity>> callBackOpeners = new ConcurrentHashMap<>();

    private ZRouter() {
    }

    public static void init(Application app) {
        application = app;
        for (String name : REGISTRIES) {
            IRouter registry;
            try {
                registry = (IRouter) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                continue;
            }
            registry.addRouter(ZRouterManager.getInstance().routes);
            registry.injectActivity();
        }
    }

    private static String routeOf(Uri uri) {
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
    }

    /** Gives an activity the theme that its route names (0: its own, from the manifest). */
    public static void theme(Activity activity, int theme) {
        if (theme != 0) {
            activity.setTheme(theme);
        }
    }

    /** The closing page's animation: it fades out over the page below. */
    public static void encoreAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** A closing page of the router's: its animation, as encoreAnim gives it. */
    public static void finish(Activity activity) {
        encoreAnim(activity);
    }

    public static boolean isExist(String url) {
        return url != null && ZRouterManager.getInstance().routes.containsKey(routeOf(Uri.parse(url)));
    }

    /** Opens the link's route with the client's objects: a handler gets them, a screen the link and them. */
    public static boolean open(String url, ZRouterClient client) {
        RouterMeat meat = url == null ? null : ZRouterManager.getInstance().routes.get(routeOf(Uri.parse(url)));
        if (meat == null || meat.getType() != RouterType.HANDLER) {
            return openScreen(url, client.getCallBackMethods(), client.getParams());
        }
        IRouterHandler handler;
        try {
            handler = (IRouterHandler) meat.getDestination().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return false;
        }
        Activity top = ZRouterManager.getInstance().getTopActivity();
        handler.handle(top != null ? top : application, Uri.parse(url), client.getParams());
        return true;
    }

    /** Opens the screen that the link names; false when no route matches it. */
    public static boolean open(String url) {
        return openScreen(url, null);
    }

    /** Opens the link's screen, which may call back the opener's methods of these names (none: null). */
    private static boolean openScreen(String url, String[] callBackMethods) {
        return openScreen(url, callBackMethods, null);
    }

    /** Opens the link's screen with the callback methods and the client's native objects (none: null). */
    private static boolean openScreen(String url, String[] callBackMethods, Map<String, ?> nativeParams) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        RouterMeat meat = ZRouterManager.getInstance().routes.get(routeOf(uri));
        if (meat == null && RNUtil.STANDARD_ROUTE.equals(routeOf(uri))) {
            // the RN container's standard route: the whole link is the page that ZRNActivity opens
            return openScreen(ZRNActivity.createPageUrl(url, null), callBackMethods, nativeParams);
        }
        if (meat == null || meat.getType() != RouterType.ACTIVITY) {
            return false;
        }
        Activity top = ZRouterManager.getInstance().getTopActivity();
        Context context = top != null ? top : application;
        Intent intent = new Intent(context, meat.getDestination());
        // The link's parameters are the screen's extras, a bundle (maybe empty) that it always gets,
        // and its router request's parameters, which the H5 container reads.
        Bundle extras = new Bundle();
        RouterRequest request = new RouterRequest();
        request.params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            extras.putString(name, uri.getQueryParameter(name));
            request.params.put(name, uri.getQueryParameter(name));
        }
        request.nativeParams = new HashMap<>(request.params);
        if (nativeParams != null) {
            request.nativeParams.putAll(nativeParams);
        }
        request.callBackMethods = callBackMethods;
        if (callBackMethods != null && top != null) {
            for (String method : callBackMethods) {
                callBackOpeners.put(method, new WeakReference<>(top));
            }
        }
        extras.putParcelable("ROUTER_REQUEST_KEY", request);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Hands a result to the method of that name that an open screen marks as a router callback
     * (RouterActivityCallBack, one parameter): the screen's that opened a link with that callback,
     * else the newest screen's that has it; false when none has it.
     */
    public static boolean callBack(String method, Object data) {
        WeakReference<Activity> opener = callBackOpeners.get(method);
        if (opener != null && opener.get() != null && !opener.get().isDestroyed()) {
            Boolean called = callBack(opener.get(), method, data);
            if (called != null) {
                return called;
            }
        }
        List<Activity> activities = ZRouterManager.getInstance().activities;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Boolean called = callBack(activities.get(i), method, data);
            if (called != null) {
                return called;
            }
        }
        return false;
    }

    /** Calls the screen's callback method of that name: null when it has none, else whether the call went through. */
    private static Boolean callBack(Activity activity, String method, Object data) {
        for (Method candidate : activity.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.isAnnotationPresent(RouterActivityCallBack.class)
                    && candidate.getParameterTypes().length == 1 && !candidate.isVarArgs()) {
                try {
                    candidate.invoke(activity, data);
                    return true;
                } catch (ReflectiveOperationException e) {
                    return false;
                }
            }
        }
        return null;
    }
}
