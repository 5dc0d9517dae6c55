/*
 * Builds WeChat SDK requests, either to launch a mini program or to send a web page message. Each
 * request goes to send, which makes an IWXAPI for the application context with
 * Constants.SP.APP_ID, registers that id and sends the request.
 */
package com.client.ytkorean.library_base.utils;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens the WeChat mini program and shares links to WeChat, through WeChat's SDK with the app's
 * WeChat app id.
 */
public class WxShareUtil {

    /** Opens the mini program (Constants.ORIGINAL_ID) at path. */
    public static void openMiniProgram(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // userName takes the mini program's original id, and path names the page inside it.
        req.userName = Constants.ORIGINAL_ID;
        req.path = path;
        send(req);
    }

    /** Shares a web page to a WeChat chat, or to the moments when timeline is true. */
    public static void shareWebPage(String url, String title, String description, boolean timeline) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        // WXSceneTimeline posts to the moments, and WXSceneSession to a chat the user picks.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    private static void send(BaseReq req) {
        String appId = com.zalsavio.client.common.Constants.SP.APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getContext(), appId);
        // Registration comes before sendReq on every call, because the API object is new each
        // time.
        api.registerApp(appId);
        api.sendReq(req);
    }
}
