/*
 * Builds a WeChat webpage share from a ShareContextResp and sends it through the shared
 * AppContext.wxapi. The URL, title and, for the chat scene, the description are set right away.
 * The send itself happens only inside the Glide callback, because the message needs thumbnail
 * bytes from the share image. A failed load calls the ready path with a null bitmap, so both
 * outcomes send the request the same way.
 */
package com.telrodex.student.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.telrodex.student.AppContext;
import com.telrodex.student.ui.bean.resp.ShareContextResp;
import com.telrodex.student.utils.AppUtils;

public class WXShareUtil {
    /**
     * Shares the download URL as a webpage to the given scene once the thumbnail has loaded or
     * failed to load.
     */
    public static void WXShare(final Context context, final int scene, ShareContextResp shareContextResp) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContextResp.getDownloadUrl();
        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);

        // Only the chat scene gets a description; every other scene value carries the title alone.
        if (scene == SendMessageToWX.Req.WXSceneSession) {// 微信好友
            msg.title = shareContextResp.getTitle();
            msg.description = shareContextResp.getContent();
        } else {
            msg.title = shareContextResp.getTitle();
        }
        Glide.with(context).asBitmap().load(shareContextResp.getShareImg()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The image is scaled only when both sides exceed 100 px. A 300x80 image is kept
                // as it is, while a 300x200 one becomes 100x100 without keeping its aspect ratio.
                if (resource != null) {
                    // 缩略图缩放到 100x100
                    if (resource.getHeight() > 100 && resource.getWidth() > 100) {
                        resource = Bitmap.createScaledBitmap(resource, 100, 100, true);
                    }
                } else {
                    // A null or failed image falls back to the app logo.
                    resource = BitmapFactory.decodeResource(context.getResources(), com.telrodex.student.R.mipmap.logo);
                }
                // The logo fallback also goes through the colour change and byte conversion before
                // it becomes the thumbnail.
                resource = AppUtils.changeColor(resource);
                msg.thumbData = AppUtils.bmpToByteArray(resource);
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Every share request uses this same fixed transaction string.
                req.transaction = "webpage";
                req.message = msg;
                req.scene = scene;
                // 调用api接口发送数据到微信
                AppContext.wxapi.sendReq(req);

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                onResourceReady(null, null);
            }
        });

    }
}
