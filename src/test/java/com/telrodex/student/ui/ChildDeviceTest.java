/*
 * Runs the child-phone journeys end to end against the test server. They cover the parent-password
 * login that lists children to bind, adding a child with or without details, and the child home
 * with its ranking and charts. They also cover the CoreService that reports liveness and location,
 * and the upload of installed apps. Helpers navigate by tapping views, take the next started
 * activity with next, and poll waitUntil while replies arrive. Results are checked both on screen
 * and in the server store through server.inspect. pickImage delivers a picker result, chart and
 * started read internal or Robolectric state, and install registers launcher apps before the home
 * starts.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.service.CoreService;
import com.telrodex.student.ui.service.UploadIntentService;
import com.telrodex.student.ui.student.HomeActivity;
import com.telrodex.student.ui.student.PersonalUseDetailActivity;
import com.telrodex.student.view.DashLineView;
import com.telrodex.student.view.PermissionsDliog;
import com.telrodex.student.view.dialog.CompleteChildDialog;
import com.ut.device.UTDevice;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import backend.App;
import backend.Child;
import backend.Device;
import backend.Point;

/** J7-J11: binding a child's phone, adding a child, the child home, the core service, installed apps. */
public class ChildDeviceTest extends ScreenTestSupport {

    /** The child-device login with the parent's password, up to the child list. */
    private CheckChildBindActivity childList() {
        // The agreement flag is stored before the first screen starts, because the flow below taps
        // through without any agreement step.
        SharedPreferenceHelper.setUserAgreement(context(), true);
        SelectRoleActivity select = start(SelectRoleActivity.class);
        click(withText(select, "孩子设备"));
        LoginActivity login = next(select, LoginActivity.class);
        click(withText(login, "账号密码登录"));
        LoginPswActivity psw = next(login, LoginPswActivity.class);
        ((EditText) psw.findViewById(R.id.edit_input_phone)).setText("13800138000");
        ((EditText) psw.findViewById(R.id.edit_input_psw)).setText("abc12345");
        ((CheckBox) psw.findViewById(R.id.checkbox)).setChecked(true);
        // The login reply is asynchronous, so the test polls for the started activity before
        // taking it.
        click(psw.findViewById(R.id.btn_login));
        waitUntil(() -> shadowOf(psw).peekNextStartedActivity() != null);
        return next(psw, CheckChildBindActivity.class);
    }

    /** Waits for the completion dialog of a bound child, checks its name and taps OK. */
    private HomeActivity confirm(Activity from, String name) {
        // The test waits until the dialog is both the newest and showing, because it appears only
        // after the server's reply.
        waitUntil(() -> latestDialog() instanceof CompleteChildDialog && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        withText(dialog.getWindow().getDecorView(), name);
        click(dialog.findViewById(R.id.btn_ture));
        return next(from, HomeActivity.class);
    }

    @Test
    public void bindingToAChildStoresItsTokenAndOpensTheChildHome() {
        CheckChildBindActivity bind = childList();
        // Tapping next with no child chosen only shows a toast and opens nothing.
        click(bind.findViewById(R.id.btn_next));
        assertEquals("请选择孩子", latestToast());

        RecyclerView list = bind.findViewById(R.id.recycler_child);
        // Tapping a second row moves the selection mark off the first, so the list keeps a single
        // choice.
        click(list.getChildAt(0));
        click(list.getChildAt(1));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.img_select).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_select).getVisibility());
        click(bind.findViewById(R.id.btn_next));
        // Row 1 is child 2002, whose completion dialog must show the name 小禾.
        HomeActivity home = confirm(bind, "小禾");

        assertEquals(1, SharedPreferenceHelper.getLoginRole(context()));
        String token = SharedPreferenceHelper.getUserToken(context());
        // The stored token must now belong to child 2002, and binding must also set the device's
        // location service flag to 1.
        assertEquals("2002", server.inspect(st -> st.token(token).childId));
        assertEquals(1, (int) server.inspect(st -> st.child("2002").device.locationService));
        waitUntil(() -> "小禾".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
    }

    /**
     * Taps complete and returns the newest toast, which names the first field still missing.
     */
    private String complete(CompleteChildInforActivity add) {
        click(add.findViewById(R.id.btn_commplete));
        return latestToast();
    }

    /** Chooses an item of the camera dialog and gives the picker's result: one compressed image, {1, 2, 3}. */
    private static void pickImage(Activity activity, int item) throws Exception {
        // The chosen item must start the picker for a result with request code 909. The media
        // returned is marked compressed and points at a three-byte file, which the app then
        // uploads.
        shadowOf((AlertDialog) latestDialog()).clickOnItem(item);
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(909, picker.requestCode);
        File image = File.createTempFile("picked", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setCompressed(true);
        media.setCompressPath(image.getPath());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /**
     * Looks up the uploaded bytes in the store by the last path segment of the URL.
     */
    private byte[] served(String url) {
        return server.inspect(st -> st.file(url.substring(url.lastIndexOf('/') + 1)));
    }

    private static void pick(String item) {
        // Taps the item with that label in the newest dialog, such as the sex or relation choice.
        click(withText(latestDialog().getWindow().getDecorView(), item));
    }

    @Test
    public void addingAChildWithEveryFieldBindsTheDeviceToIt() throws Exception {
        storeLogin(1, server.inspect(st -> st.issueParentToken("1001").value));
        CompleteChildInforActivity add = start(CompleteChildInforActivity.class);
        // Each tap on complete reports only the first missing field, in the order avatar, name,
        // sex, birthday and relation, which the steps below follow.
        assertEquals("请上传头像", complete(add));

        // the first tap asks for the camera, the second opens the picker
        click(add.findViewById(R.id.img_avatar));
        PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result is handed to the activity right after the grant, as the system would do once
        // the user allows the camera.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        click(add.findViewById(R.id.img_avatar));
        pickImage(add, 1);
        // The avatar upload is asynchronous, so the test keeps tapping until the toast moves on to
        // the name.
        waitUntil(() -> "请输入孩子姓名".equals(complete(add)));

        ((EditText) add.findViewById(R.id.edit_name)).setText("小树");
        assertEquals("请选择孩子性别", complete(add));
        click(add.findViewById(R.id.layout_sex));
        pick("男");
        assertEquals("请选择孩子出生年月", complete(add));
        click(add.findViewById(R.id.layout_age));
        DatePickerDialog date = (DatePickerDialog) latestDialog();
        // DatePicker months are zero-based, so 5 is June and the server must store 2015-06-01.
        date.updateDate(2015, 5, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请选择家长角色", complete(add));
        click(add.findViewById(R.id.layout_relactive));
        pick("妈妈");
        // With every field set, the tap creates the child, so it no longer returns a toast to
        // check.
        click(add.findViewById(R.id.btn_commplete));
        confirm(add, "小树");

        // Parent 1001 starts with two children, so the new child sits at index 2.
        Child child = server.inspect(st -> st.childrenOf("1001").get(2));
        // The sex 男 must be stored as 1 and the relation 妈妈 as 2.
        assertEquals("小树 1 2015-06-01 2", child.nickName + " " + child.sex + " " + child.birthday + " " + child.relation);
        assertArrayEquals(new byte[]{1, 2, 3}, served(child.headImg));
        // The device's token is rebound to the new child.
        assertEquals(child.childId, server.inspect(st -> st.token(SharedPreferenceHelper.getUserToken(context())).childId));
    }

    @Test
    public void skippingAddsADefaultChild() {
        storeLogin(1, server.inspect(st -> st.issueParentToken("1001").value));
        CompleteChildInforActivity add = start(CompleteChildInforActivity.class);
        click(withText(add, "跳过"));
        // Skipping creates a child with the default name 爱约定宝宝, which raises the parent's count
        // from 2 to 3.
        confirm(add, "爱约定宝宝");
        assertEquals(3, (int) server.inspect(st -> st.childrenOf("1001").size()));
    }

    /** The child home on 小宇's phone (the seeded device 3001), once its profile has come. */
    private HomeActivity home() {
        // The device's unique code is set to the value the app reads on this phone, so the server
        // treats the phone as child 2001's device.
        server.inspect(st -> st.child("2001").device.uniqueCode = UTDevice.getUtdid(context()));
        storeLogin(1, server.inspect(st -> st.issueChildToken("1001", "2001").value));
        HomeActivity home = start(HomeActivity.class);
        // Waiting for the name ensures the profile reply has arrived before a test goes on.
        waitUntil(() -> "小宇".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        return home;
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, Integer> chart(HomeActivity home, int id) throws Exception {
        // mTimeUseMap is private, so reflection reads the data the chart was given.
        Field data = DashLineView.class.getDeclaredField("mTimeUseMap");
        data.setAccessible(true);
        return (Map<Integer, Integer>) data.get(home.findViewById(id));
    }

    @Test
    public void childHomeShowsRankingAndTodayAndChangesItsBackground() throws Exception {
        HomeActivity home = home();
        RecyclerView ranking = home.findViewById(R.id.mRecyclerView);
        TextView today = home.findViewById(R.id.tv_use_all_time);
        // Both lists fill asynchronously, and the two ranking rows are parent 1001's two children.
        waitUntil(() -> ranking.getChildCount() == 2 && today.length() > 0);
        assertEquals(Arrays.asList("1", "小宇", "1小时35分钟", "2", "小禾", "10分钟"), texts(ranking));
        assertEquals("1小时35分钟", today.getText().toString());
        // The morning chart has one key, 450 minutes past midnight (7:30), with value 1500.
        assertEquals(Collections.singletonMap(450, 1500), chart(home, R.id.dashlineview1));
        // Keys 10 and 420 are 12:10 and 19:00, counted from noon. Their values 2400 and 1800, plus
        // 1500, give 5700 seconds, or 95 minutes, which is the 1小时35分钟 shown.
        assertEquals(new TreeMap<>(Map.of(10, 2400, 420, 1800)), new TreeMap<>(chart(home, R.id.dashlineview2)));

        // The second ranking row opens the detail screen for child 2002, passed as the childId
        // extra.
        click(ranking.getChildAt(1));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalUseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2002", detail.getStringExtra("childId"));

        // The name is changed on the server and the screen is refreshed, which shows that
        // pull-to-refresh reloads the profile.
        server.inspect(st -> st.child("2001").nickName = "宇宇");
        ((SmartRefreshLayout) home.findViewById(R.id.home_refresh_layout)).autoRefresh();
        waitUntil(() -> "宇宇".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));

        // The camera is granted beforehand, so the tap opens the source dialog without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(home.findViewById(R.id.img_home_bg));
        pickImage(home, 0);
        // The background URL is set only after the upload finishes, so the test polls for a
        // non-empty value.
        waitUntil(() -> server.inspect(st -> st.child("2001").backgroundImage).length() > 0);
        assertArrayEquals(new byte[]{1, 2, 3}, served(server.inspect(st -> st.child("2001").backgroundImage)));
    }

    /** The started services of a type, in order. */
    private static List<Intent> started(Class<?> type) {
        List<Intent> list = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so intents of other types are
        // dropped for good and a later call sees only newer starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(type.getName())) {
                list.add(i);
            }
        }
        return list;
    }

    private Device device(String childId) {
        return server.inspect(st -> st.child(childId).device);
    }

    @Test
    public void agreeingToThePermissionGateStartsTheCoreService() {
        HomeActivity home = home();
        // A child home opens the permission dialog first.
        assertTrue(latestDialog() instanceof PermissionsDliog && latestDialog().isShowing());
        // The flag is cleared beforehand, so the poll below proves that agreeing sets it back to
        // 1.
        server.inspect(st -> st.child("2001").device.locationService = 0);
        click(withText(latestDialog().getWindow().getDecorView(), "同意并开启"));
        waitUntil(() -> device("2001").locationService == 1);
        // Agreeing also stores guardService as 1 on the device.
        assertEquals(1, SharedPreferenceHelper.getInt(context(), "guardService", 0));
        List<Intent> service = started(CoreService.class);
        assertEquals(1, service.size());

        long before = device("2001").lastSeen;
        // The service is built by hand from the recorded intent. Creating it must post a
        // foreground notification and report to the server, which raises lastSeen.
        CoreService core = Robolectric.buildService(CoreService.class, service.get(0)).create().get();
        assertNotNull(shadowOf(core).getLastForegroundNotification());
        waitUntil(() -> device("2001").lastSeen > before);

        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.29);
        fix.setLongitude(120.17);
        fix.setAddress("西湖区天目山路 5 号");
        fix.setTime(System.currentTimeMillis());
        core.onLocationChanged(fix);
        // Child 2001 starts with eight points, so one fix makes nine and lands at index 8.
        waitUntil(() -> server.inspect(st -> st.points("2001").size()) == 9);
        Point last = server.inspect(st -> st.points("2001").get(8));
        assertEquals("30.29 120.17 西湖区天目山路 5 号", last.lat + " " + last.lng + " " + last.address);
    }

    @Test
    public void noUseUploadsTheStoredServiceFlagsAndStillStartsTheCoreService() {
        home();
        // Declining the dialog still uploads every service flag, here all as 0.
        click(withText(latestDialog().getWindow().getDecorView(), "暂不开启"));
        waitUntil(() -> device("2001").guardService == 0);
        assertEquals(0, device("2001").timeService + device("2001").locationService);
        assertEquals(1, started(CoreService.class).size());
        // The upload keeps the seeded device id 3001.
        assertEquals("3001", device("2001").deviceId);
    }

    /**
     * Registers a launcher activity for the package so that the app finds it among the installed
     * apps.
     */
    private static void install(String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    @Test
    public void appsTheServerDoesNotKnowAreUploadedAndPackageChangesReachIt() {
        install("com.example.reader", "阅读");
        install("com.example.paint", "画画");
        HomeActivity home = home();
        // The first started service marks the point at which the home has begun the app uploads.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        List<Intent> uploads = started(UploadIntentService.class);
        List<String> packages = new ArrayList<>();
        // Each upload intent is handled here in start order, so each one reaches the server.
        for (Intent upload : uploads) {
            packages.add(upload.getStringExtra("packageName"));
            Robolectric.buildIntentService(UploadIntentService.class, upload).handleIntent();
        }
        // the catalog knows the reader: only the others, then the closing intent
        assertEquals(Arrays.asList("com.example.paint", "com.telrodex.student", null), packages);
        // The catalog entry appears only after the intent service has run and the server has
        // replied.
        waitUntil(() -> server.inspect(st -> st.app("com.example.paint")) != null);
        App paint = server.inspect(st -> st.app("com.example.paint"));
        assertEquals("画画", paint.appName);
        // The icon must also be uploaded as a file the store can serve.
        assertTrue(served(paint.icon).length > 0);

        // The package name is the scheme-specific part of the URI. The app must add it to child
        // 2001's installed list on the server, and the removal broadcast below must drop reader
        // from that list.
        home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chess")));
        waitUntil(() -> server.inspect(st -> st.installed("2001").contains("com.example.chess")));
        home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.reader")));
        waitUntil(() -> !server.inspect(st -> st.installed("2001").contains("com.example.reader")));
    }
}
