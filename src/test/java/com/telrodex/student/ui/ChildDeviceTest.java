package com.telrodex.student.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.student.HomeActivity;
import com.telrodex.student.view.dialog.CompleteChildDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import backend.Child;

/** J7-J11: binding a child's phone, adding a child, the child home, the core service, installed apps. */
public class ChildDeviceTest extends ScreenTestSupport {

    /** The child-device login with the parent's password, up to the child list. */
    private CheckChildBindActivity childList() {
        SharedPreferenceHelper.setUserAgreement(context(), true);
        SelectRoleActivity select = start(SelectRoleActivity.class);
        click(withText(select, "孩子设备"));
        LoginActivity login = next(select, LoginActivity.class);
        click(withText(login, "账号密码登录"));
        LoginPswActivity psw = next(login, LoginPswActivity.class);
        ((EditText) psw.findViewById(R.id.edit_input_phone)).setText("13800138000");
        ((EditText) psw.findViewById(R.id.edit_input_psw)).setText("abc12345");
        ((CheckBox) psw.findViewById(R.id.checkbox)).setChecked(true);
        click(psw.findViewById(R.id.btn_login));
        waitUntil(() -> shadowOf(psw).peekNextStartedActivity() != null);
        return next(psw, CheckChildBindActivity.class);
    }

    /** Waits for the completion dialog of a bound child, checks its name and taps OK. */
    private HomeActivity confirm(android.app.Activity from, String name) {
        waitUntil(() -> latestDialog() instanceof CompleteChildDialog && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        withText(dialog.getWindow().getDecorView(), name);
        click(dialog.findViewById(R.id.btn_ture));
        return next(from, HomeActivity.class);
    }

    @Test
    public void bindingToAChildStoresItsTokenAndOpensTheChildHome() {
        CheckChildBindActivity bind = childList();
        click(bind.findViewById(R.id.btn_next));
        assertEquals("请选择孩子", latestToast());

        RecyclerView list = bind.findViewById(R.id.recycler_child);
        click(list.getChildAt(0));
        click(list.getChildAt(1));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.img_select).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_select).getVisibility());
        click(bind.findViewById(R.id.btn_next));
        HomeActivity home = confirm(bind, "小禾");

        assertEquals(1, SharedPreferenceHelper.getLoginRole(context()));
        String token = SharedPreferenceHelper.getUserToken(context());
        assertEquals("2002", server.inspect(st -> st.token(token).childId));
        assertEquals(1, (int) server.inspect(st -> st.child("2002").device.locationService));
        waitUntil(() -> "小禾".contentEquals(((android.widget.TextView) home.findViewById(R.id.tv_name)).getText()));
    }

    private String complete(CompleteChildInforActivity add) {
        click(add.findViewById(R.id.btn_commplete));
        return latestToast();
    }

    private static void pick(String item) {
        click(withText(latestDialog().getWindow().getDecorView(), item));
    }

    @Test
    public void addingAChildWithEveryFieldBindsTheDeviceToIt() throws Exception {
        storeLogin(1, server.inspect(st -> st.issueParentToken("1001").value));
        CompleteChildInforActivity add = start(CompleteChildInforActivity.class);
        assertEquals("请上传头像", complete(add));

        // the first tap asks for the camera, the second opens the picker
        click(add.findViewById(R.id.img_avatar));
        PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        click(add.findViewById(R.id.img_avatar));
        shadowOf((AlertDialog) latestDialog()).clickOnItem(1);
        IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(909, picker.requestCode);
        File image = File.createTempFile("avatar", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setCompressed(true);
        media.setCompressPath(image.getPath());
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitUntil(() -> "请输入孩子姓名".equals(complete(add)));

        ((EditText) add.findViewById(R.id.edit_name)).setText("小树");
        assertEquals("请选择孩子性别", complete(add));
        click(add.findViewById(R.id.layout_sex));
        pick("男");
        assertEquals("请选择孩子出生年月", complete(add));
        click(add.findViewById(R.id.layout_age));
        DatePickerDialog date = (DatePickerDialog) latestDialog();
        date.updateDate(2015, 5, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请选择家长角色", complete(add));
        click(add.findViewById(R.id.layout_relactive));
        pick("妈妈");
        click(add.findViewById(R.id.btn_commplete));
        confirm(add, "小树");

        Child child = server.inspect(st -> st.childrenOf("1001").get(2));
        assertEquals("小树 1 2015-06-01 2", child.nickName + " " + child.sex + " " + child.birthday + " " + child.relation);
        assertArrayEquals(new byte[]{1, 2, 3}, server.inspect(st -> st.file(child.headImg.substring(child.headImg.lastIndexOf('/') + 1))));
        assertEquals(child.childId, server.inspect(st -> st.token(SharedPreferenceHelper.getUserToken(context())).childId));
    }

    @Test
    public void skippingAddsADefaultChild() {
        storeLogin(1, server.inspect(st -> st.issueParentToken("1001").value));
        CompleteChildInforActivity add = start(CompleteChildInforActivity.class);
        click(withText(add, "跳过"));
        confirm(add, "爱约定宝宝");
        assertEquals(3, (int) server.inspect(st -> st.childrenOf("1001").size()));
    }
}
