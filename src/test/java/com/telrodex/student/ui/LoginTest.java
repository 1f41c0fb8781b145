/*
 * Runs the login screens under Robolectric against a test server, whose captchas, tokens and
 * stored parents the tests read back through server. Each test enters through openLogin, which
 * picks a role on the role screen. It then types into fields, ticks the agreement box and takes
 * each started activity with next, calling waitUntil first wherever a server reply has to come
 * back. type, tick and enterCode are package-visible so that other screen tests can reuse them on
 * the same field ids.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.parent.mine.SetLoginPswActivity;
import com.telrodex.student.view.vcview.VerificationCodeView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** J2, J3, J4, J6: logging in with an SMS code or a password, a forgotten password, the agreement links. */
public class LoginTest extends ScreenTestSupport {
    /**
     * Seeded parent's phone. The password tests show that "abc12345" logs in with it.
     */
    private static final String PHONE = "13800138000";

    /**
     * Role 0 taps the parent label, and any other value taps the child-device label. The agreement
     * flag is stored before the role screen starts. The tap's started LoginActivity is returned.
     */
    private LoginActivity openLogin(int role) {
        SharedPreferenceHelper.setUserAgreement(context(), true);
        SelectRoleActivity select = start(SelectRoleActivity.class);
        click(withText(select, role == 0 ? "我是家长" : "孩子设备"));
        return next(select, LoginActivity.class);
    }

    /**
     * setText fires the field's text watchers as typing would, which is how the get-code button's
     * enabled state follows the number in the SMS test.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Only ever ticks and never unticks. It finds R.id.checkbox on whichever screen it is given,
     * so it works on any screen with that id.
     */
    static void tick(Activity activity) {
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
    }

    /**
     * The code is typed into the first EditText child of VerificationCodeView, not into the custom
     * view itself. If no such child exists, it throws AssertionError at once instead of letting a
     * later step fail less clearly.
     */
    private static EditText codeInput(Activity activity) {
        VerificationCodeView codeView = activity.findViewById(R.id.verification_code_view);
        for (int i = 0; i < codeView.getChildCount(); i++) {
            if (codeView.getChildAt(i) instanceof EditText) {
                return (EditText) codeView.getChildAt(i);
            }
        }
        throw new AssertionError("no code input");
    }

    static void enterCode(Activity activity, String code) {
        codeInput(activity).setText(code);
    }

    private static String codeText(Activity activity) {
        return codeInput(activity).getText().toString();
    }

    /**
     * The code screen opens only after the server answers the code request. So this waits until
     * from has started something, and only then asks next for the code screen.
     */
    private InputVerificationCodeActivity codeScreen(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, InputVerificationCodeActivity.class);
    }

    @Test
    public void smsCodeLoginOpensTheParentHome() {
        LoginActivity login = openLogin(0);
        TextView getCode = login.findViewById(R.id.btn_get_code);
        // A ten-digit number and, below, a twelve-digit one both leave the button disabled. Only
        // the eleven-digit PHONE enables it.
        type(login, R.id.edit_input_phone, "1380013800");
        assertFalse(getCode.isEnabled());
        type(login, R.id.edit_input_phone, PHONE + "0");
        assertFalse(getCode.isEnabled());
        type(login, R.id.edit_input_phone, PHONE);
        assertTrue(getCode.isEnabled());

        // With the agreement unticked, the tap only shows a toast starting "请勾选". No code request
        // reaches the server, so lastCaptcha stays null.
        click(getCode);
        assertTrue(latestToast().startsWith("请勾选"));
        assertNull(server.lastCaptcha(PHONE));

        tick(login);
        click(getCode);
        InputVerificationCodeActivity codeScreen = codeScreen(login);
        TextView time = codeScreen.findViewById(R.id.tv_time);
        // While counting down, the label ends in "s" and cannot be clicked.
        assertTrue(time.getText().toString().endsWith("s"));
        assertFalse(time.isClickable());

        // resend once the countdown is over: a new code, the code view cleared, a new countdown
        String first = server.lastCaptcha(PHONE);
        // Moving the main looper 61 seconds ahead runs the countdown out. The label then reads
        // "重新获取" and acts as the resend button.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("重新获取", time.getText().toString());
        // One digit is typed first so that the resend can be shown to clear the code view.
        enterCode(codeScreen, "1");
        click(time);
        // Resending stores a new captcha for PHONE on the server, which is what this waits for.
        waitUntil(() -> !first.equals(server.lastCaptcha(PHONE)));
        waitUntil(() -> time.getText().toString().endsWith("s"));
        assertEquals("", codeText(codeScreen));

        // After the resend, the first code is stale, and the server answers it with the wrong-code
        // toast.
        enterCode(codeScreen, first);
        waitUntil(() -> "验证码错误，请重新输入".equals(latestToast()));

        // Only the newest code logs in. The token saved in preferences must then belong to a
        // parent on the server.
        enterCode(codeScreen, server.lastCaptcha(PHONE));
        waitUntil(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        next(codeScreen, ParentActivity.class);
        String token = SharedPreferenceHelper.getUserToken(context());
        assertTrue(server.inspect(store -> store.token(token).isParent()));
    }

    @Test
    public void passwordLoginAsParentOpensTheParentHome() {
        LoginActivity login = openLogin(0);
        click(withText(login, "账号密码登录"));
        LoginPswActivity psw = next(login, LoginPswActivity.class);
        type(psw, R.id.edit_input_phone, PHONE);
        // A wrong password gives the server's error toast and stores no token, which reads back as
        // an empty string.
        type(psw, R.id.edit_input_psw, "wrong-password");
        tick(psw);
        click(psw.findViewById(R.id.btn_login));
        waitUntil(() -> "用户不存在或密码错误".equals(latestToast()));
        assertEquals("", SharedPreferenceHelper.getUserToken(context()));

        type(psw, R.id.edit_input_psw, "abc12345");
        click(psw.findViewById(R.id.btn_login));
        waitUntil(() -> shadowOf(psw).peekNextStartedActivity() != null);
        next(psw, ParentActivity.class);
        assertTrue(SharedPreferenceHelper.getUserToken(context()).length() > 0);
    }

    @Test
    public void passwordLoginOnAChildDeviceListsTheChildren() {
        // Role 1 is the child device. There a password login leads to the child-binding list
        // instead of the parent home, and its "childJson" extra holds a JSON array with the two
        // seeded children.
        LoginActivity login = openLogin(1);
        click(withText(login, "账号密码登录"));
        LoginPswActivity psw = next(login, LoginPswActivity.class);
        type(psw, R.id.edit_input_phone, PHONE);
        type(psw, R.id.edit_input_psw, "abc12345");
        tick(psw);
        click(psw.findViewById(R.id.btn_login));
        waitUntil(() -> shadowOf(psw).peekNextStartedActivity() != null);
        CheckChildBindActivity children = next(psw, CheckChildBindActivity.class);
        assertEquals(2, JSON.parseArray(children.getIntent().getStringExtra("childJson")).size());
        withText(children, "小宇");
        withText(children, "小禾");
    }

    @Test
    public void forgottenPasswordIsResetWithACodeAndLogsInAgain() {
        LoginActivity login = openLogin(0);
        click(withText(login, "账号密码登录"));
        LoginPswActivity psw = next(login, LoginPswActivity.class);
        click(psw.findViewById(R.id.tv_forget_pws));
        ForgetPasswordActivity forget = next(psw, ForgetPasswordActivity.class);
        type(forget, R.id.edit_input_phone, PHONE);
        click(forget.findViewById(R.id.btn_get_code));
        InputVerificationCodeActivity codeScreen = codeScreen(forget);
        // The reset flow sends codeType 1. A missing extra would read as the default 0 and fail
        // this check.
        assertEquals(1, codeScreen.getIntent().getIntExtra("codeType", 0));

        enterCode(codeScreen, server.lastCaptcha(PHONE));
        waitUntil(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        SetLoginPswActivity reset = next(codeScreen, SetLoginPswActivity.class);
        // Two different passwords are rejected on the screen itself before any request, so the
        // toast is checked at once without waiting.
        type(reset, R.id.edit_input_password, "new-pass-1");
        type(reset, R.id.edit_again_input_password, "new-pass-2");
        click(reset.findViewById(R.id.btn_sure));
        assertEquals("输入密码不一致，请重新输入", latestToast());

        type(reset, R.id.edit_again_input_password, "new-pass-1");
        click(reset.findViewById(R.id.btn_sure));
        // A successful reset closes the screen and opens the login screen, and the server now
        // holds the new password.
        waitUntil(reset::isFinishing);
        LoginActivity again = next(reset, LoginActivity.class);
        assertEquals("new-pass-1", server.inspect(store -> store.parentByPhone(PHONE).password));

        // the code was used up by the reset
        String used = server.lastCaptcha(PHONE);
        click(withText(again, "账号密码登录"));
        LoginPswActivity pswAgain = next(again, LoginPswActivity.class);
        type(pswAgain, R.id.edit_input_phone, PHONE);
        type(pswAgain, R.id.edit_input_psw, "new-pass-1");
        tick(pswAgain);
        click(pswAgain.findViewById(R.id.btn_login));
        waitUntil(() -> shadowOf(pswAgain).peekNextStartedActivity() != null);
        next(pswAgain, ParentActivity.class);
        // used is the code the reset consumed. It must be non-null for the check below to mean
        // anything, and the server no longer matches it for codeType 1.
        assertNotEquals(null, used);
        assertFalse(server.inspect(store -> store.captchaMatches(PHONE, 1, used)));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = openLogin(0);
        // The privacy link starts WebActivity with a "title" extra. The test starts that same
        // intent itself, then checks the loaded page address and the shown title.
        click(login.findViewById(R.id.tv_privacy));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("隐私政策", intent.getStringExtra("title"));
        WebActivity web = start(WebActivity.class, intent);
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals("https://web.example/admin-web/userPolicy.html", shadowOf(webView).getLastLoadedUrl());
        withText(web, "隐私政策");
    }
}
