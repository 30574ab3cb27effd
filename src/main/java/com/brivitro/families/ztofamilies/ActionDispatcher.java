/*
 * Sends a share request to WeChat through its open SDK and reports the outcome to a
 * ShareResultCallback. The one dispatch method checks that WeChat is installed, builds a webpage
 * message when the request has a URL and an image message otherwise, then wraps it in a send
 * request for either the timeline or a chat. The callback hears only whether WeChat accepted the
 * request, never how the user's share ended.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Hands share requests to WeChat; the callback hears whether WeChat took the request, or that
 * WeChat is missing.
 */
public class ActionDispatcher {

    /**
     * One shared instance; the class holds no state, so every caller can use it.
     */
    private static final ActionDispatcher INSTANCE = new ActionDispatcher();

    /**
     * Edge of the square webpage thumbnail, in pixels.
     */
    private static final int THUMB_SIZE = 120;

    public static ActionDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Context context, QrShareRequest request, ShareResultCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, true);
        // Without WeChat nothing is built or sent; the callback gets an error and dispatch
        // returns.
        if (!api.isWXAppInstalled()) {
            callback.error("未安装微信");
            return;
        }
        WXMediaMessage message;
        // A non-null url always makes a webpage share, and any imagePath is then ignored.
        if (request.url != null) {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = request.url;
            message = new WXMediaMessage(page);
            message.title = request.title;
            message.description = request.description;
            // decodeResource returns null when the resource cannot be decoded, and the message
            // then goes out without a thumbnail.
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), request.thumbResId);
            if (thumb != null) {
                // The bitmap is stretched to 120 by 120 whatever its aspect ratio, so a 240 by 120
                // image comes out squashed.
                message.thumbData = toBytes(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
            }
        } else {
            WXImageObject image = new WXImageObject();
            image.imagePath = request.imagePath;
            message = new WXMediaMessage(image);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = request.timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // sendReq returning true means WeChat took the request; onSuccess receives the chosen
        // scene constant.
        if (api.sendReq(req)) {
            callback.onSuccess(req.scene);
        } else {
            callback.error("分享失败");
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 85 into an in-memory byte array.
     */
    private static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
