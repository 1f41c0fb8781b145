/*
 * Covers the parent's mine tab and the screens behind it, reading and changing the seeded parent
 * "1001" on the test server through server.inspect. mineTab logs in with a fresh token and waits
 * for the seeded name; accountSafe and notificationSet likewise wait for their loaded data before
 * returning. Results from other apps are injected through Robolectric shadows: picked images
 * arrive as activity results, and WeChat shares are read back from the intent the app started.
 * After a password or phone change, logsInAgain reuses the LoginTest helpers to prove the new
 * credentials work.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.bean.resp.ShareContextResp;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.parent.mine.AccountSafeActivity;
import com.telrodex.student.ui.parent.mine.ChangePhoneActivity;
import com.telrodex.student.ui.parent.mine.MineInfoActivity;
import com.telrodex.student.ui.parent.mine.NotificationSetActivity;
import com.telrodex.student.ui.parent.mine.PhoneActivity;
import com.telrodex.student.ui.parent.mine.SetLoginPswActivity;
import com.telrodex.student.ui.student.EditNickNameActivity;
import com.telrodex.student.wxapi.WXEntryActivity;
import com.telrodex.student.wxapi.WXShareUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J24-J27, from the mine tab: the parent's profile, account security, notification switches, sharing. */
public class MineTest extends ScreenTestSupport {

    private ParentActivity mineTab() {
        // A parent token stored before the role screen starts makes that screen go straight to
        // ParentActivity. Waiting for "林妈妈" ensures the tab's profile has loaded before any test
        // reads it.
        storeLogin(0, server.inspect(st -> st.issueParentToken("1001").value));
        ParentActivity parent = next(start(SelectRoleActivity.class), ParentActivity.class);
        click(parent.findViewById(R.id.tab_mine));
        waitUntil(() -> text(parent, R.id.tv_parants_name).equals("林妈妈"));
        return parent;
    }

    /**
     * Installs a package named com.tencent.mm in the shadow package manager, so the app treats
     * WeChat as present. The share and bind tests call this before acting.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(context().getPackageManager()).installPackage(weChat);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps an item of the list dialog shown last (the city picker's levels). */
    private static void pick(String item) {
        // Works only when the latest dialog is an AlertDialog with a list. The item is found by
        // comparing each adapter item with the label. performItemClick with the adapter's own view
        // stands in for a tap, and idle lets the next level's dialog appear before the next pick.
        ListView list = ((AlertDialog) latestDialog()).getListView();
        int at = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                at = i;
            }
        }
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        idle();
    }

    @Test
    public void profileEditsShowOnReturnAndOnTheMineTab() throws Exception {
        ParentActivity parent = mineTab();
        click(parent.findViewById(R.id.layout_mine_info));
        MineInfoActivity info = next(parent, MineInfoActivity.class);
        waitUntil(() -> text(info, R.id.tv_area).equals("浙江省-杭州市"));
        assertEquals("女", text(info, R.id.tv_sex));

        // avatar: from the album, the picker's compressed file comes back with request 909
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission is granted first. The album choice then starts the picker, whose
        // result is faked below with a three-byte temp file.
        click(info.findViewById(R.id.layout_avatar));
        pick("从相册选择");
        File picked = File.createTempFile("avatar", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // The media is marked compressed with its compress path set to the same file.
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCompressed(true);
        media.setCompressPath(picked.getPath());
        // Delivers the fake result to the intent the picker was started with.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload is done once the server's headImg is non-empty. Its last path segment names
        // the stored file, whose bytes must equal the three written.
        waitUntil(() -> !server.inspect(st -> st.parent("1001").headImg).isEmpty());
        String headImg = server.inspect(st -> st.parent("1001").headImg);
        assertArrayEquals(new byte[]{1, 2, 3}, server.inspect(st -> st.file(headImg.substring(headImg.lastIndexOf('/') + 1))));

        click(info.findViewById(R.id.layout_nickname));
        EditNickNameActivity nick = next(info, EditNickNameActivity.class);
        // The nickname editor opens filled with the current name.
        assertEquals("林妈妈", ((EditText) nick.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) nick.findViewById(R.id.edit_name)).setText("林老师");
        click(nick.findViewById(R.id.btn_sure));
        waitUntil(nick::isFinishing);
        // Returning to the info screen must show the new name without reopening it.
        backTo(info);
        waitUntil(() -> text(info, R.id.tv_name).equals("林老师"));

        click(info.findViewById(R.id.layout_sex));
        click(withText(latestDialog().getWindow().getDecorView(), "男"));
        waitUntil(() -> text(info, R.id.tv_sex).equals("男"));

        // The area picker has three levels. The screen shows only province-city, "广东省-深圳市", while
        // the district is stored on the server separately.
        click(info.findViewById(R.id.layout_area));
        pick("广东省");
        pick("深圳市");
        pick("南山区");
        waitUntil(() -> text(info, R.id.tv_area).equals("广东省-深圳市"));
        assertEquals("南山区", server.inspect(st -> st.parent("1001").district));

        // Closing the info screen and going back to the mine tab must show the edited nickname
        // there too.
        info.finish();
        backTo(parent);
        waitUntil(() -> text(parent, R.id.tv_parants_name).equals("林老师"));
    }

    /**
     * A switch counts as on only when its background was created from R.mipmap.switch_on. Any
     * other drawable, or one not from a resource, reads as off.
     */
    private static boolean on(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId() == R.mipmap.switch_on;
    }

    /**
     * The seeded settings have the master switch on, so waiting for it to read on is how the test
     * knows the settings have loaded.
     */
    private NotificationSetActivity notificationSet(ParentActivity parent) {
        click(parent.findViewById(R.id.layout_notification));
        NotificationSetActivity set = next(parent, NotificationSetActivity.class);
        waitUntil(() -> on(set, R.id.img_open_notification));
        return set;
    }

    @Test
    public void notificationSwitchesAreSavedAndTheSystemRowOpensTheAppSettings() {
        // System notifications are turned off through the shadow NotificationManager before the
        // app starts. The system row should then read "未开启".
        shadowOf(context().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ParentActivity parent = mineTab();
        NotificationSetActivity set = notificationSet(parent);
        assertTrue(on(set, R.id.img_reportPush) && on(set, R.id.img_safetyPush));
        // Turning report pushes off must leave safety pushes on, so each switch is saved on its
        // own.
        click(set.findViewById(R.id.img_reportPush));
        waitUntil(() -> !on(set, R.id.img_reportPush));
        assertTrue(on(set, R.id.img_safetyPush));

        assertEquals("未开启", text(set, R.id.tv_sysytem_notifi_permission));
        click(set.findViewById(R.id.layout_go_open));
        // The row opens the app-notification settings screen for this app's own package.
        Intent settings = shadowOf(set).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(context().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void settingsComeBackAsSaved() {
        ParentActivity parent = mineTab();
        NotificationSetActivity set = notificationSet(parent);
        // Safety pushes are switched off, and the screen is reopened to show the saved state
        // coming back from the server.
        click(set.findViewById(R.id.img_safetyPush));
        waitUntil(() -> !on(set, R.id.img_safetyPush));
        set.finish();
        NotificationSetActivity again = notificationSet(parent);
        assertTrue(on(again, R.id.img_reportPush) && !on(again, R.id.img_safetyPush));

        // Turning the master switch off hides the per-type rows. Turning it on again shows both
        // pushes on, even though safety had been off before.
        click(again.findViewById(R.id.img_open_notification));
        waitUntil(() -> !on(again, R.id.img_open_notification));
        assertEquals(View.GONE, again.findViewById(R.id.layout_notifi).getVisibility());
        click(again.findViewById(R.id.img_open_notification));
        waitUntil(() -> on(again, R.id.img_open_notification));
        assertTrue(on(again, R.id.img_reportPush) && on(again, R.id.img_safetyPush));
    }

    /** What the app last asked WeChat to share. */
    private SendMessageToWX.Req shared() {
        // Shares are read from the application shadow, not from an activity's. The intent must
        // target the WeChat package, and its extras rebuild the request.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return new SendMessageToWX.Req(intent.getExtras());
    }

    @Test
    public void shareSheetSendsTheServersMessageToWeChat() {
        installWeChat();
        ParentActivity parent = mineTab();
        click(parent.findViewById(R.id.layout_share));
        waitUntil(() -> latestDialog() instanceof BottomSheetDialog);
        click(latestDialog().findViewById(R.id.weChat_friend_layout));
        // A share to a friend uses the session scene. The title, description and download page
        // come from the server's share data, and the decoded thumbnail is 60 pixels wide.
        SendMessageToWX.Req friend = shared();
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals("爱约定", friend.message.title);
        assertEquals("守护孩子健康用机，一起来用爱约定", friend.message.description);
        assertEquals("https://webhome.example/download.html", ((WXWebpageObject) friend.message.mediaObject).webpageUrl);
        Bitmap thumb = BitmapFactory.decodeByteArray(friend.message.thumbData, 0, friend.message.thumbData.length);
        assertEquals(60, thumb.getWidth());

        Dialog first = latestDialog();
        click(parent.findViewById(R.id.layout_share));
        // A second tap must open a new sheet rather than reuse the first dialog, so it waits for a
        // different instance.
        waitUntil(() -> latestDialog() instanceof BottomSheetDialog && latestDialog() != first);
        click(latestDialog().findViewById(R.id.weChat_moments_layout));
        SendMessageToWX.Req moments = shared();
        // A share to moments uses the timeline scene and sends no description.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals("爱约定", moments.message.title);
        assertNull(moments.message.description);

        // Calls WXShareUtil directly with an image URL, none.png under the server's files path.
        // The resulting thumbnail has the width of R.mipmap.logo, so the logo is used in its
        // place.
        ShareContextResp noImage = new ShareContextResp();
        noImage.setDownloadUrl("https://webhome.example/download.html");
        noImage.setShareImg("http://127.0.0.1:" + server.port() + "/files/none.png");
        WXShareUtil.WXShare(parent, SendMessageToWX.Req.WXSceneTimeline, noImage);
        byte[] logo = shared().message.thumbData;
        int logoWidth = BitmapFactory.decodeResource(parent.getResources(), R.mipmap.logo).getWidth();
        assertEquals(logoWidth, BitmapFactory.decodeByteArray(logo, 0, logo.length).getWidth());
    }

    /**
     * The phone of seeded parent "1001", as the password test's re-login shows.
     */
    private static final String PHONE = "13800138000";

    private AccountSafeActivity accountSafe() {
        ParentActivity parent = mineTab();
        click(parent.findViewById(R.id.layout_safe));
        AccountSafeActivity safe = next(parent, AccountSafeActivity.class);
        // The screen is ready once both the password state and the WeChat name have been filled
        // in.
        waitUntil(() -> !text(safe, R.id.tv_psw).isEmpty() && !text(safe, R.id.tv_set_wx).isEmpty());
        return safe;
    }

    /** On the login screen that a finished change opened, logs in with a password. */
    private void logsInAgain(Activity from, String phone, String password) {
        // from must already have started LoginActivity, as happens when a change finishes and asks
        // for a new login.
        LoginActivity login = next(from, LoginActivity.class);
        click(withText(login, "账号密码登录"));
        LoginPswActivity psw = next(login, LoginPswActivity.class);
        LoginTest.type(psw, R.id.edit_input_phone, phone);
        LoginTest.type(psw, R.id.edit_input_psw, password);
        LoginTest.tick(psw);
        click(psw.findViewById(R.id.btn_login));
        waitUntil(() -> shadowOf(psw).peekNextStartedActivity() != null);
        next(psw, ParentActivity.class);
    }

    /**
     * Types the same value into both fields so the confirmation matches, then submits.
     */
    private static void newPassword(Activity activity, String password) {
        LoginTest.type(activity, R.id.edit_input_password, password);
        LoginTest.type(activity, R.id.edit_again_input_password, password);
        click(activity.findViewById(R.id.btn_sure));
    }

    @Test
    public void passwordIsSetThenChangedAndLogsInAgainEachTime() {
        // With the server's password emptied, the row reads "未设置" and the old-password field is
        // hidden.
        server.inspect(st -> st.parent("1001").password = "");
        AccountSafeActivity safe = accountSafe();
        assertEquals("未设置", text(safe, R.id.tv_psw));
        click(safe.findViewById(R.id.layout_login_psw));
        SetLoginPswActivity set = next(safe, SetLoginPswActivity.class);
        assertEquals(View.GONE, set.findViewById(R.id.layout_old_psw).getVisibility());
        newPassword(set, "first-1");
        waitUntil(set::isFinishing);
        // Setting a password closes the screen, shows a please-log-in-again toast and opens the
        // login screen.
        assertEquals("登录密码设置成功，请重新登录", latestToast());
        logsInAgain(set, PHONE, "first-1");

        safe = accountSafe();
        assertEquals("已设置", text(safe, R.id.tv_psw));
        click(safe.findViewById(R.id.layout_login_psw));
        SetLoginPswActivity change = next(safe, SetLoginPswActivity.class);
        assertEquals(View.VISIBLE, change.findViewById(R.id.layout_old_psw).getVisibility());
        // A wrong old password gives "旧密码错误" and keeps the screen open. Only the old field is
        // retyped afterwards, because the new pair still holds "second-2".
        LoginTest.type(change, R.id.edit_input_old_password, "wrong-1");
        newPassword(change, "second-2");
        waitUntil(() -> "旧密码错误".equals(latestToast()));
        assertFalse(change.isFinishing());
        LoginTest.type(change, R.id.edit_input_old_password, "first-1");
        click(change.findViewById(R.id.btn_sure));
        waitUntil(change::isFinishing);
        logsInAgain(change, PHONE, "second-2");
    }

    @Test
    public void phoneIsChangedWithACodeAndLogsInAgain() {
        AccountSafeActivity safe = accountSafe();
        click(safe.findViewById(R.id.layout_phone));
        PhoneActivity phone = next(safe, PhoneActivity.class);
        assertEquals(text(safe, R.id.tv_phone), text(phone, R.id.tv_phone));
        click(phone.findViewById(R.id.btn_changephone));
        ChangePhoneActivity change = next(phone, ChangePhoneActivity.class);
        LoginTest.type(change, R.id.edit_input_phone, PHONE);
        // PHONE already belongs to a parent, so the next step is refused with "该手机号已注册" and no
        // code is sent.
        click(change.findViewById(R.id.btn_next));
        waitUntil(() -> "该手机号已注册".equals(latestToast()));

        String newPhone = "13700137000";
        LoginTest.type(change, R.id.edit_input_phone, newPhone);
        click(change.findViewById(R.id.btn_next));
        waitUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
        InputVerificationCodeActivity code = next(change, InputVerificationCodeActivity.class);
        // The code sent to the new number completes the change. The server's userName becomes the
        // new number, and the old password "abc12345" still logs in with it.
        LoginTest.enterCode(code, server.lastCaptcha(newPhone));
        waitUntil(code::isFinishing);
        assertEquals("手机号更换成功，请重新登录", latestToast());
        assertEquals(newPhone, server.inspect(st -> st.parent("1001").userName));
        logsInAgain(code, newPhone, "abc12345");
    }

    @Test
    public void weChatIsUnboundThenBoundWithAnAuthCode() {
        installWeChat();
        AccountSafeActivity safe = accountSafe();
        // "湖边小鹿" is the seeded bound WeChat name. Confirming the unbind dialog clears it to "未设置"
        // and empties the server's wxOpenId.
        assertEquals("湖边小鹿", text(safe, R.id.tv_set_wx));
        click(safe.findViewById(R.id.layout_wx));
        click(latestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> text(safe, R.id.tv_set_wx).equals("未设置"));
        assertEquals("", server.inspect(st -> st.parent("1001").wxOpenId));

        click(safe.findViewById(R.id.layout_wx));
        // While unbound, the row starts WeChat. WXEntryActivity is then started with an answer
        // carrying an auth code, and the name shown becomes "山风".
        assertEquals("com.tencent.mm", shadowOf(safe).getNextStartedActivity().getComponent().getPackageName());
        start(WXEntryActivity.class, WeChatLoginTest.weChatAnswer("wx-code-other"));
        waitUntil(() -> text(safe, R.id.tv_set_wx).equals("山风"));
    }

    @Test
    public void cancellationPageAndLogoutToTheLauncher() {
        AccountSafeActivity safe = accountSafe();
        String token = SharedPreferenceHelper.getUserToken(context());
        // The cancellation page is loaded with the current token as a query parameter.
        click(safe.findViewById(R.id.tv_msg));
        WebActivity web = next(safe, WebActivity.class);
        withText(web, "账号注销");
        assertEquals("https://webhome.example/admin-web/cancellation.html?token=" + token,
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Confirming logout closes the screen and returns to the role screen. The token is gone
        // both on the server and from preferences, which read back "".
        click(safe.findViewById(R.id.tv_logout));
        click(latestDialog().findViewById(R.id.tv_sure));
        waitUntil(safe::isFinishing);
        next(safe, SelectRoleActivity.class);
        assertNull(server.inspect(st -> st.token(token)));
        assertEquals("", SharedPreferenceHelper.getUserToken(context()));
    }

    @Test
    public void rowsTappedWhileTheServerIsOutOfReachDoNothing() throws Exception {
        storeLogin(0, server.inspect(st -> st.issueParentToken("1001").value));
        // api.base is pointed at port 1 on the loopback address, where these requests get no data.
        // The test passes if the taps below throw nothing, and the area tap shows no picker.
        System.setProperty("api.base", "http://127.0.0.1:1");
        MineInfoActivity info = start(MineInfoActivity.class);
        NotificationSetActivity set = start(NotificationSetActivity.class);
        awaitReplies();
        click(info.findViewById(R.id.layout_area));
        assertNull(latestDialog());
        click(set.findViewById(R.id.img_reportPush));
        click(set.findViewById(R.id.img_safetyPush));
        click(set.findViewById(R.id.img_open_notification));
        awaitReplies();
    }
}
