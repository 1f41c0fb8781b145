/*
 * Creates the WeChat API object once, when the application starts, and keeps it in the static
 * wxapi field for the rest of the app. sendReq uses that field to start a WeChat login. Both wxapi
 * and getInstance are null until onCreate has run.
 */
package com.telrodex.student;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrodex.student.core.base.BaseApplication;

/**
 * The application: registers the WeChat API that login and sharing go through.
 */
public class AppContext extends BaseApplication {
    /**
     * The app id given by the WeChat open platform.
     */
    public static final String WX_APP_ID = "wx0000000000000000";

    private static AppContext instance;

    public static IWXAPI wxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the WeChat setup, so getInstance returns this object from here on.
        instance = this;
        wxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        wxapi.registerApp(WX_APP_ID);
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Asks WeChat for a login code; it comes back through WXEntryActivity.
     */
    public void sendReq() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "student_wx_login";
        // This fails if it is called before onCreate, because wxapi is still null at that point.
        wxapi.sendReq(req);
    }
}
