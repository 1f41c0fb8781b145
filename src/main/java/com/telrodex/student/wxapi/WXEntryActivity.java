/*
 * Receives the result that WeChat returns after a login or share request, turns it into an app
 * event or a toast, and then closes the activity. onCreate passes the launching intent to the
 * shared AppContext.wxapi, which calls back onResp with the response. onResp branches first on the
 * error code and then on the response type.
 */
package com.telrodex.student.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.telrodex.student.AppContext;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.EventBusHelper;
import com.telrodex.student.utils.ToastUtils;

/**
 * 微信 回调类
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    private final static int RETURN_MSG_TYPE_LOGIN = 1; // 登录
    private final static int RETURN_MSG_TYPE_SHARE = 2; // 分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent carries WeChat's response, and handleIntent dispatches it to onResp or onReq
        // on this handler.
        AppContext.wxapi.handleIntent(getIntent(), this);
    }


    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "onResp:------>");
        Log.i(TAG, "error_code:---->" + resp.errCode);
        int type = resp.getType();

        switch (resp.errCode) {

            case BaseResp.ErrCode.ERR_OK:
                // The cast to SendAuth.Resp relies on this type check. A successful login posts
                // its code under event id 6710888, while a successful share posts id 6710881 with
                // no payload.
                if (type == RETURN_MSG_TYPE_LOGIN) {
                    //拿到了微信返回的code
                    String code = ((SendAuth.Resp) resp).code;
                    Log.i(TAG, "code:------>" + code);
                    //通过事件总线传递code
                    EventBusHelper.sendEvent(new Event<>(6710888, code));
                    finish();
                } else if (type == RETURN_MSG_TYPE_SHARE) {
                    EventBusHelper.sendEvent(new Event<>(6710881));
                }
                finish();
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showCenterMsg("拒绝授权微信登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A cancelled response of any other type shows an empty message.
                ToastUtils.showCenterMsg(type == RETURN_MSG_TYPE_LOGIN ? "取消了微信登录" : type ==
                        RETURN_MSG_TYPE_SHARE ? "取消了微信分享" : "");
                finish();
                break;
            default:
                finish();
                break;
        }

    }

    /**
     * Requests started from WeChat are ignored, so this activity only acts on responses.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

}
