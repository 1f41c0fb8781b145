/*
 * Exercises WeChat login without WeChat itself. The WeChat package is registered as installed,
 * askWeChat checks that the auth request goes to WeChat, and weChatAnswer builds the reply WeChat
 * would send to WXEntryActivity with a given code. The test server maps each code to an account. A
 * bound code logs in at once, while an unbound one leads through BindPhoneDialog to
 * BindPhoneActivity. There, a phone number and its captcha either complete the binding or are
 * refused when the phone already belongs to another WeChat account.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.view.dialog.BindPhoneAlreadyDilaog;
import com.telrodex.student.view.dialog.BindPhoneDialog;
import com.telrodex.student.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J5: WeChat login, with the phone binding for an account that has none. */
public class WeChatLoginTest extends ScreenTestSupport {

    @Before
    public void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(context().getPackageManager()).installPackage(weChat);
    }

    private LoginActivity askWeChat() {
        // Storing the parent role makes the login screen show the WeChat button.
        storeLogin(0, "");
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_wx_login));
        // the auth request goes to WeChat
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
        return login;
    }

    private void weChatAnswers(String code) {
        WXEntryActivity entry = start(WXEntryActivity.class, weChatAnswer(code));
        // WXEntryActivity hands the response on and finishes at once.
        assertTrue(entry.isFinishing());
    }

    /** WeChat answers the auth request by opening the app's WXEntryActivity with the code. */
    static Intent weChatAnswer(String code) {
        // errCode 0 marks a successful auth, and the code is what the test server maps to an
        // account.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context().getPackageName();
        args.targetClassName = context().getPackageName() + ".wxapi.WXEntryActivity";
        args.bundle = bundle;
        // The wrapper overrides getPackageName, so the message MMessageActV2 sends carries
        // WeChat's package as its sender.
        MMessageActV2.send(new ContextWrapper(context()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // send starts the activity through the application, so the intent is taken from its
        // shadow. The SDK token extra is then added to mark the intent as a WeChat message.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    @Test
    public void boundAccountLogsInWithItsToken() {
        LoginActivity login = askWeChat();
        weChatAnswers("wx-code-bound");
        // The login finishes asynchronously, so the test waits for a started activity before
        // following it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, ParentActivity.class);
        String token = SharedPreferenceHelper.getUserToken(context());
        // The stored token belongs to parent 1001, the account bound to that code.
        assertEquals("1001", server.inspect(store -> store.token(token).parentId));
    }

    private BindPhoneActivity bindPhone(String code) {
        LoginActivity login = askWeChat();
        weChatAnswers(code);
        // An account without a phone gets the bind dialog, and its bind button opens
        // BindPhoneActivity.
        waitUntil(() -> latestDialog() instanceof BindPhoneDialog);
        click(latestDialog().findViewById(R.id.tv_bind));
        return next(login, BindPhoneActivity.class);
    }

    private void enterPhoneAndCode(BindPhoneActivity bind, String phone) {
        ((EditText) bind.findViewById(R.id.edit_input_phone)).setText(phone);
        click(bind.findViewById(R.id.tv_get_code));
        // The captcha is read from the test server once it has been issued for that phone. It is
        // then typed in, and the agreement box is ticked before binding.
        waitUntil(() -> server.lastCaptcha(phone) != null);
        ((EditText) bind.findViewById(R.id.edit_input_code)).setText(server.lastCaptcha(phone));
        ((CheckBox) bind.findViewById(R.id.checkbox)).setChecked(true);
        click(bind.findViewById(R.id.btn_bind));
    }

    @Test
    public void unboundAccountBindsAPhoneAndLogsIn() {
        BindPhoneActivity bind = bindPhone("wx-code-new");
        // The openId of the code's account is passed to the bind screen.
        assertEquals("wx-openid-0002", bind.getIntent().getStringExtra("openId"));
        enterPhoneAndCode(bind, "13900139000");
        waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        next(bind, ParentActivity.class);
        // Binding saves that openId on the parent found by the new phone.
        assertEquals("wx-openid-0002", server.inspect(store -> store.parentByPhone("13900139000").wxOpenId));
    }

    @Test
    public void phoneBoundToAnotherWeChatAccountIsRefused() {
        BindPhoneActivity bind = bindPhone("wx-code-new");
        // In the fixture this phone is already bound to another WeChat account, so the refusal
        // dialog appears. Its phone-login option closes the bind screen.
        enterPhoneAndCode(bind, "13800138000");
        waitUntil(() -> latestDialog() instanceof BindPhoneAlreadyDilaog);
        Dialog already = latestDialog();
        assertTrue(already.isShowing());
        click(already.findViewById(R.id.tv_login_phone));
        assertTrue(bind.isFinishing());
    }
}
