/*
 * Covers the children screens against the test server's seeded parent "1001", whose child "2001"
 * is 小宇 with a device and whose child "2002" is 小禾 without one. openMyChildren, openChild and
 * openDevice each open one more screen and wait for its loaded text, so a test can start at any
 * depth. Events records the codes posted on the event bus, and page reaches the guide's fragment
 * views through BaseFragmentPageAdapter. Later tests change the server through inspect and then
 * check how the screens react.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.base.BaseFragmentPageAdapter;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.EventBusHelper;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.parent.mine.AddChildActivity;
import com.telrodex.student.ui.parent.mine.ChildDeviceActivity;
import com.telrodex.student.ui.parent.mine.ChildInfoActivity;
import com.telrodex.student.ui.parent.mine.DevicePermissionStatusActivity;
import com.telrodex.student.ui.parent.mine.EditChildInfoActivity;
import com.telrodex.student.ui.parent.mine.MineChildActivity;
import com.telrodex.student.ui.parent.mine.PermissionDescriptionActivity;
import com.telrodex.student.ui.student.EditNickNameActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J29, J30: my children, a child's info, editing and deleting a child, the add-child guide; a child's device. */
public class MyChildrenTest extends ScreenTestSupport {

    /** Logs in as the seeded parent and opens "my children" from the mine tab. */
    private MineChildActivity openMyChildren() {
        // Stores a parent token and starts ParentActivity directly. The list counts as loaded once
        // "小禾" appears anywhere in its window.
        storeLogin(0, server.inspect(st -> st.issueParentToken("1001").value));
        ParentActivity parent = start(ParentActivity.class);
        click(parent.findViewById(R.id.tab_mine));
        click(parent.findViewById(R.id.tv_child_num));
        MineChildActivity list = next(parent, MineChildActivity.class);
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("小禾"));
        return list;
    }

    private ChildInfoActivity openChild(String name) {
        MineChildActivity list = openMyChildren();
        // The name's parent view is clicked rather than the name itself, because that parent is
        // what opens the child.
        click((View) withText(list, name).getParent());
        ChildInfoActivity info = next(list, ChildInfoActivity.class);
        waitUntil(() -> name.equals(text(info, R.id.tv_child_name)));
        return info;
    }

    private ChildDeviceActivity openDevice(ChildInfoActivity info) {
        click(info.findViewById(R.id.layout_device));
        ChildDeviceActivity device = next(info, ChildDeviceActivity.class);
        // Device details have loaded once the model text is non-empty.
        waitUntil(() -> !text(device, R.id.tv_device_mode).isEmpty());
        return device;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The class and its method are public because EventBus calls subscriber methods through
     * reflection. Every code is kept in arrival order, duplicates included.
     */
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(Event event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void editsAChildThenDeletesIt() throws Exception {
        ChildInfoActivity info = openChild("小宇");
        // The sex and birthday share one label, joined by " | ".
        assertEquals("男 | 2013-05-20", text(info, R.id.tv_child_sex));
        assertEquals("Phone A1", text(info, R.id.tv_phone_mode));

        click(info.findViewById(R.id.tv_child_edit));
        EditChildInfoActivity edit = next(info, EditChildInfoActivity.class);
        waitUntil(() -> "小宇".equals(text(edit, R.id.tv_name)));
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        click(edit.findViewById(R.id.layout_avatar));
        // Item 1, the second entry of the avatar dialog, starts the picker for a result. The fake
        // compressed image is then returned to the intent that was started for a result.
        shadowOf((AlertDialog) latestDialog()).clickOnItem(1);
        File image = File.createTempFile("avatar", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        media.setCompressPath(image.getPath());
        media.setPath(image.getPath());
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitUntil(() -> "修改成功".equals(latestToast()));
        // The server's avatar path for child 2001 points under "/files/" after the upload.
        assertTrue(server.inspect(st -> st.child("2001").headImg).contains("/files/"));

        click(edit.findViewById(R.id.layout_nickname));
        EditNickNameActivity nick = next(edit, EditNickNameActivity.class);
        ((EditText) nick.findViewById(R.id.edit_name)).setText("宇宇");
        click(nick.findViewById(R.id.btn_sure));
        waitUntil(nick::isFinishing);

        click(edit.findViewById(R.id.layout_sex));
        click(withText(latestDialog().getWindow().getDecorView(), "女"));
        waitUntil(() -> "女".equals(text(edit, R.id.tv_sex)));
        // The nickname change shows on the edit screen once the nickname editor closes, checked
        // here after the sex change.
        assertEquals("宇宇", text(edit, R.id.tv_name));

        click(edit.findViewById(R.id.layout_age));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // DatePicker months count from zero, so updateDate(2014, 2, 8) is shown as "2014-03-08".
        picker.updateDate(2014, 2, 8);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "2014-03-08".equals(text(edit, R.id.tv_age)));

        // The subscriber is registered before the delete is confirmed so that the posted event is
        // captured, and unregistered once the screen closes.
        Events events = new Events();
        EventBusHelper.register(events);
        click(info.findViewById(R.id.tv_delete_child));
        click(latestDialog().findViewById(R.id.tv_delete));
        waitUntil(info::isFinishing);
        EventBusHelper.unregister(events);
        // Deleting posts an event with code 7829367.
        assertTrue(events.codes.contains(7829367));
        // Child 2001 is gone and one child is left. A fresh list still shows 小禾 but not the
        // renamed 宇宇.
        assertNull(server.inspect(st -> st.child("2001")));
        assertEquals(1, (int) server.inspect(st -> st.childrenOf("1001").size()));
        MineChildActivity list = start(MineChildActivity.class);
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("小禾"));
        assertFalse(texts(list.getWindow().getDecorView()).contains("宇宇"));
    }

    @Test
    public void addChildGuideHasThreePagesAndAnIndicator() {
        MineChildActivity list = openMyChildren();
        click(withText(list, "添加孩子"));
        AddChildActivity add = next(list, AddChildActivity.class);
        ViewPager pager = add.findViewById(R.id.view_pager);
        // The guide has three pages. "下一步" on page 0 moves the pager to page 1, whose label reads
        // "第2步".
        assertEquals(3, pager.getAdapter().getCount());
        click(page(pager, 0).findViewById(R.id.tv_next));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("第2步", ((TextView) page(pager, 1).findViewById(R.id.tv_position)).getText().toString());

        View dots = ((ViewGroup) add.findViewById(R.id.magic_indicator)).getChildAt(0);
        // A single ACTION_UP at the right edge of the indicator's first child is enough to move
        // the pager to the last page, as the next assertion requires.
        dots.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, dots.getWidth() - 1, 1, 0));
        idle();
        assertEquals(2, pager.getCurrentItem());
        TextView done = page(pager, 2).findViewById(R.id.tv_next);
        assertEquals("完成", done.getText().toString());
        // On the last page the button reads "完成", and tapping it finishes the guide.
        click(done);
        assertTrue(add.isFinishing());
    }

    /**
     * Returns the root view of the fragment the adapter holds for position. It is null until that
     * fragment's view has been created.
     */
    private static View page(ViewPager pager, int position) {
        return ((BaseFragmentPageAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void showsTheDeviceItsPermissionsAndTheirDescriptions() {
        ChildDeviceActivity device = openDevice(openChild("小宇"));
        // The device row shows model, Android version, vendor system and app version. With every
        // service on, the status reads "权限正常".
        assertEquals("Phone A1", text(device, R.id.tv_device_mode));
        assertEquals("Android 12", text(device, R.id.tv_device_system));
        assertEquals("MIUI 13", text(device, R.id.tv_order_system));
        assertEquals("1.0.0", text(device, R.id.tv_aipromise));
        assertEquals("权限正常", text(device, R.id.tv_permission_status));

        click(device.findViewById(R.id.layout_device_permission));
        DevicePermissionStatusActivity status = next(device, DevicePermissionStatusActivity.class);
        waitUntil(() -> "已开启".equals(text(status, R.id.tv_accessibility)));
        assertEquals("已开启", text(status, R.id.tv_app_use));
        assertEquals("已开启", text(status, R.id.tv_permission_location));
        int[] rows = {R.id.layout_accessible, R.id.layout_useage, R.id.layout_location};
        String[] names = {"爱约定服务", "使用情况访问权限", "定位权限"};
        // rows and names are paired by index: each row opens a description screen whose title must
        // be the name at the same index.
        for (int i = 0; i < rows.length; i++) {
            click(status.findViewById(rows[i]));
            assertEquals(names[i], text(next(status, PermissionDescriptionActivity.class), R.id.tv_permission_name));
        }
        click(status.findViewById(R.id.tv_service));
        WebActivity web = next(status, WebActivity.class);
        withText(web, "爱约定服务");
        assertEquals("https://service.example/admin-web/services.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aServiceTurnedOffShowsAbnormalPermissions() {
        // Setting the device's timeService to 0 is enough to turn the status to "权限异常", with only
        // the app-usage row shown off.
        server.inspect(st -> st.child("2001").device.timeService = 0);
        ChildDeviceActivity device = openDevice(openChild("小宇"));
        assertEquals("权限异常", text(device, R.id.tv_permission_status));
        click(device.findViewById(R.id.layout_device_permission));
        DevicePermissionStatusActivity status = next(device, DevicePermissionStatusActivity.class);
        waitUntil(() -> "未开启".equals(text(status, R.id.tv_app_use)));
        assertEquals("已开启", text(status, R.id.tv_accessibility));
    }

    @Test
    public void aRemovedDeviceLeavesTheChild() {
        ChildInfoActivity info = openChild("小宇");
        ChildDeviceActivity device = openDevice(info);
        // Confirming the remove dialog closes the device screen with a toast and clears the
        // server's device for child 2001.
        click(device.findViewById(R.id.tv_remore_device));
        click(latestDialog().findViewById(R.id.tv_remove));
        waitUntil(device::isFinishing);
        assertEquals("设备移除成功", latestToast());
        assertNull(server.inspect(st -> st.child("2001").device));

        // Restarting with the same intent reloads the child. It now shows "未关联设备" and the login
        // button, and the device row opens the add-child guide instead.
        ChildInfoActivity again = start(ChildInfoActivity.class, info.getIntent());
        waitUntil(() -> "未关联设备".equals(text(again, R.id.tv_phone_mode)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_login).getVisibility());
        click(again.findViewById(R.id.layout_device));
        next(again, AddChildActivity.class);

        // The permission screen opened for a child without a device shows "孩子未关联设备".
        start(DevicePermissionStatusActivity.class, new Intent(context(), DevicePermissionStatusActivity.class)
                .putExtra("childId", "2001"));
        waitUntil(() -> "孩子未关联设备".equals(latestToast()));
    }

    @Test
    public void rowsTappedBeforeTheirDataDoNothing() throws Exception {
        storeLogin(0, server.inspect(st -> st.issueParentToken("1001").value));
        // no such child, so its info never loads; 小禾 has no device, so its device info never loads
        ChildInfoActivity info = start(ChildInfoActivity.class,
                new Intent(context(), ChildInfoActivity.class).putExtra("childId", "2999"));
        ChildDeviceActivity device = start(ChildDeviceActivity.class,
                new Intent(context(), ChildDeviceActivity.class).putExtra("childId", "2002"));
        awaitReplies();
        // With no data loaded, the device row starts nothing and the remove button opens no
        // dialog.
        click(info.findViewById(R.id.layout_device));
        assertNull(shadowOf(info).getNextStartedActivity());
        click(device.findViewById(R.id.tv_remore_device));
        assertNull(latestDialog());
    }

    @Test
    public void aRecreatedGuideKeepsItsStepsAndGoesOn() {
        // After setup and recreate, the recreated pages still show their step labels. Tapping
        // "下一步" on the "第1步" page moves the pager to page 1.
        AddChildActivity add = Robolectric.buildActivity(AddChildActivity.class).setup().recreate().get();
        ViewPager pager = add.findViewById(R.id.view_pager);
        withText(add, "第3步");
        click(((View) withText(add, "第1步").getParent()).findViewById(R.id.tv_next));
        assertEquals(1, pager.getCurrentItem());
    }
}
