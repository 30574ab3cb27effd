/*
 * Maps page calls onto the native navigation bar and page stack. Twelve of the fifteen methods
 * look up the NavigationListener that ZMASWindowApiManager holds for the request's context and
 * forward the parameters to it; dismiss, removeFrontPage and popToRoot go to ZMASNavigationManager
 * instead. Methods marked as events give the listener a click handler and reply to the page only
 * from that handler, so with no listener they never reply at all. The other methods reply with
 * onCall(null) straight away, whether or not a listener was found or the change took effect.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;
import android.graphics.Color;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.api.navigation.NavigationListener;
import com.brivitro.framework.zmas.window.api.navigation.ZMASNavigationManager;
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.request.ZMASNavigatorBean;
import com.brivitro.framework.zmas.window.api.response.ZMASNavigatorResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMNavigator")
public class ZMASNavigator {

    /**
     * Copies the image URL, width, height and text into one ActionStyle. The page is answered with
     * null only when the listener invokes the handler, and never when no listener is registered
     * for this context.
     */
    @ZMASWindowMethod(event = true, name = "addLeftButton")
    public void addLeftButton(ZMASWindowRequest<ZMASNavigatorBean.AddLeftButton> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            ActionStyle actionStyle = new ActionStyle();
            actionStyle.url = request.getParams().imageUrl;
            actionStyle.width = request.getParams().imageW;
            actionStyle.height = request.getParams().imageH;
            actionStyle.text = request.getParams().text;
            listener.addLeftButton(actionStyle, () -> callBack.onCall(null));
        }
    }

    /**
     * Same conversion as addLeftButton, handed to the listener's addRightButton.
     */
    @ZMASWindowMethod(event = true, name = "addRightButton")
    public void addRightButton(ZMASWindowRequest<ZMASNavigatorBean.AddRightButton> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            ActionStyle actionStyle = new ActionStyle();
            actionStyle.url = request.getParams().imageUrl;
            actionStyle.width = request.getParams().imageW;
            actionStyle.height = request.getParams().imageH;
            actionStyle.text = request.getParams().text;
            listener.addRightButton(actionStyle, () -> callBack.onCall(null));
        }
    }

    /**
     * Replies success in every case, so the page cannot tell whether the colour was applied.
     */
    @ZMASWindowMethod(name = "setBackgroundColor")
    public void backgroundColor(ZMASWindowRequest<ZMASNavigatorBean.BackgroundColor> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            try {
                // Color.parseColor throws on a value it cannot read, such as a null or malformed
                // colour string. The Throwable is caught and printed, so the bar keeps its old
                // colour and the page still gets the success reply below.
                listener.setBackgroundColor(Color.parseColor(request.getParams().color));
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "close")
    public void closeActivity(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            // Closing is left entirely to the listener. Without a listener the page is still told
            // the call succeeded.
            listener.onClose();
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "dismiss")
    public void dismissActivity(ZMASWindowRequest<ZMASNavigatorBean.DisMiss> request, ZMASWindowApiCallBack<Object> callBack) {
        // Passes only the count to the manager, with no reference to the calling page;
        // removeFrontPage, by contrast, also passes the current Activity.
        ZMASNavigationManager.getInstance().finish(request.getParams().numbers);
        callBack.onCall(null);
    }

    /**
     * Builds the same ActionStyle as addLeftButton but calls setLeftButton on the listener. The
     * click reply is likewise null.
     */
    @ZMASWindowMethod(event = true, name = "setLeftButton")
    public void leftButton(ZMASWindowRequest<ZMASNavigatorBean.LeftButton> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            ActionStyle actionStyle = new ActionStyle();
            actionStyle.url = request.getParams().imageUrl;
            actionStyle.width = request.getParams().imageW;
            actionStyle.height = request.getParams().imageH;
            actionStyle.text = request.getParams().text;
            listener.setLeftButton(actionStyle, () -> callBack.onCall(null));
        }
    }

    @ZMASWindowMethod(event = true, name = "setLeftButtons")
    public void leftButtons(ZMASWindowRequest<ZMASNavigatorBean.LeftButtons> request, ZMASWindowApiCallBack<ZMASNavigatorResult> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            // A null element inside datas would fail on its first field read, so each entry must
            // be present.
            ZMASNavigatorBean.ButtonInfo[] datas = request.getParams().datas;
            // A null datas still reaches the listener, as an empty array rather than null.
            ActionStyle[] actionStyles = new ActionStyle[0];
            if (datas != null) {
                // One ActionStyle per ButtonInfo, in order, so each position matches the page's
                // own list; for example, two entries give styles at positions 0 and 1.
                actionStyles = new ActionStyle[datas.length];
                for (int i = 0; i < datas.length; i++) {
                    ZMASNavigatorBean.ButtonInfo data = datas[i];
                    ActionStyle actionStyle = new ActionStyle();
                    actionStyle.url = data.imageUrl;
                    actionStyle.width = data.imageW;
                    actionStyle.height = data.imageH;
                    actionStyle.text = data.text;
                    actionStyles[i] = actionStyle;
                }
            }
            // Each click reply puts the index the listener reports into buttonIndex, so the page
            // can tell which of its buttons fired. The handler may run many times, once for each
            // click the listener reports.
            listener.setLeftButtons(actionStyles, (index, actionStyle) -> {
                ZMASNavigatorResult resultModel = new ZMASNavigatorResult();
                resultModel.buttonIndex = index;
                callBack.onCall(resultModel);
            });
        }
    }


    @ZMASWindowMethod(name = "hidden")
    public void navigatorHidden(ZMASWindowRequest<ZMASNavigatorBean.Hidden> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            // The page's hidden flag is passed through unchanged; the listener decides what
            // showing or hiding means.
            listener.onHidden(request.getParams().hidden);
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "removeFrontPage")
    public void removePage(ZMASWindowRequest<ZMASNavigatorBean.RemoveFrontPage> request, ZMASWindowApiCallBack<Object> callBack) {
        // Casts the context to Activity, so any other kind of context throws ClassCastException
        // before the manager is called. The page's numbers value is handed over as given.
        ZMASNavigationManager.getInstance().finish((Activity) request.getContext(), request.getParams().numbers);
        callBack.onCall(null);
    }

    /**
     * Same conversion as leftButton, handed to setRightButton.
     */
    @ZMASWindowMethod(event = true, name = "setRightButton")
    public void rightButton(ZMASWindowRequest<ZMASNavigatorBean.RightButton> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            ActionStyle actionStyle = new ActionStyle();
            actionStyle.url = request.getParams().imageUrl;
            actionStyle.width = request.getParams().imageW;
            actionStyle.height = request.getParams().imageH;
            actionStyle.text = request.getParams().text;
            listener.setRightButton(actionStyle, () -> callBack.onCall(null));
        }
    }

    /**
     * Mirror of leftButtons for the right side, with the same empty-array fallback and index
     * reply.
     */
    @ZMASWindowMethod(event = true, name = "setRightButtons")
    public void rightButtons(ZMASWindowRequest<ZMASNavigatorBean.RightButtons> request, ZMASWindowApiCallBack<ZMASNavigatorResult> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            ZMASNavigatorBean.ButtonInfo[] datas = request.getParams().datas;
            ActionStyle[] actionStyles = new ActionStyle[0];
            if (datas != null) {
                actionStyles = new ActionStyle[datas.length];
                for (int i = 0; i < datas.length; i++) {
                    ZMASNavigatorBean.ButtonInfo data = datas[i];
                    ActionStyle actionStyle = new ActionStyle();
                    actionStyle.url = data.imageUrl;
                    actionStyle.width = data.imageW;
                    actionStyle.height = data.imageH;
                    actionStyle.text = data.text;
                    actionStyles[i] = actionStyle;
                }
            }
            listener.setRightButtons(actionStyles, (index, actionStyle) -> {
                ZMASNavigatorResult resultModel = new ZMASNavigatorResult();
                resultModel.buttonIndex = index;
                callBack.onCall(resultModel);
            });
        }
    }

    @ZMASWindowMethod(name = "disablePanGR")
    public void setDisablePanGR(ZMASWindowRequest<ZMASNavigatorBean.PanGR> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            // The flag goes to the listener as is, and the reply below does not depend on it being
            // applied.
            listener.setDisablePanGR(request.getParams().disablePanGR);
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "setTitle")
    public void setNavigatorTitle(ZMASWindowRequest<ZMASNavigatorBean.Title> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            // The title text is forwarded as given, including null, and handling it is up to the
            // listener.
            listener.setTitle(request.getParams().title);
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "setTitleColor")
    public void titleColor(ZMASWindowRequest<ZMASNavigatorBean.TitleColor> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (listener != null) {
            try {
                // Same parse-and-swallow handling as setBackgroundColor, applied to the title
                // colour.
                listener.setTitleColor(Color.parseColor(request.getParams().color));
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "popToRoot")
    public void toMain(ZMASWindowRequest<ZMASNavigatorBean.PopToRoot> request, ZMASWindowApiCallBack<Object> callBack) {
        // Uses neither the request's parameters nor its context; the whole move is left to the
        // manager.
        ZMASNavigationManager.getInstance().toMain();
        callBack.onCall(null);
    }
}
