/*
 * Drives AboutActivity against the test server. The version check opens a CheckUpdateDialog,
 * downloads the APK into ApiUrl.downApkPath and hands it to an installer through a content URI,
 * and the child's logout clears the token on both the device and the server. openAsChild stores a
 * child login before the screen starts. installer registers an activity that answers ACTION_VIEW
 * on APK data, so the started install intent can resolve. The tests wait on started activities and
 * dialogs because the download and the server replies arrive asynchronously.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.core.network.api.ApiUrl;
import com.telrodex.student.ui.student.AboutActivity;
import com.telrodex.student.view.dialog.CheckUpdateDialog;
import com.telrodex.student.view.dialog.LogoutDilog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

/** J17: About, the version check with the download and install, and the child's logout. */
public class AboutTest extends ScreenTestSupport {

    /**
     * Kept so the logout test can check that the server dropped exactly this token.
     */
    private String childToken;

    private AboutActivity openAsChild() {
        childToken = server.inspect(st -> st.issueChildToken("1001", "2001").value);
        // Role 1 is the child login, the only one for which the logout row is shown. It is stored
        // before start so the screen reads it on creation.
        storeLogin(1, childToken);
        return start(AboutActivity.class);
    }

    /** Puts a package installer on the device; the app may install unknown apps if allowed. */
    private static ShadowPackageManager installer(AboutActivity about, boolean allowed) throws Exception {
        ShadowPackageManager pm = shadowOf(about.getPackageManager());
        // This flag decides which path the app takes: straight to the installer, or first to the
        // settings screen for unknown sources.
        pm.setCanRequestPackageInstalls(allowed);
        ComponentName installer = new ComponentName("android.installer", "android.installer.Install");
        pm.addActivityIfNotPresent(installer);
        // Without this filter, no activity would resolve the intent that views the APK.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/vnd.android.package-archive");
        pm.addIntentFilterForActivity(installer, filter);
        return pm;
    }

    @Test
    public void newerVersionIsDownloadedAndInstalledThroughTheFileProvider() throws Exception {
        AboutActivity about = openAsChild();
        // With the default package version code the server's release is newer, so an update is
        // offered. The up-to-date test raises the code to 2 to make the app current.
        assertEquals("当前版本 v1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        installer(about, true);

        click(about.findViewById(R.id.layout_check_update));
        waitUntil(() -> latestDialog() instanceof CheckUpdateDialog);
        Dialog update = latestDialog();
        assertTrue(((TextView) update.findViewById(R.id.tv_update_context)).getText().toString().contains("2. 修复已知问题"));
        click(update.findViewById(R.id.tv_update));
        // The download runs in the background, so the test polls until the install intent has been
        // started.
        waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);

        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.telrodex.student.fileProvider", install.getData().getAuthority());
        // The file must be under ApiUrl.downApkPath and hold the bytes the server served, which
        // shows that the content URI refers to the downloaded file.
        File apk = new File(ApiUrl.downApkPath, "aiyueding_2.apk");
        assertEquals("stand-in apk 1.1.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // Starting the install closes the update dialog.
        assertFalse(update.isShowing());
    }

    @Test
    public void apkIsInstalledOnceTheUserAllowsInstallingUnknownApps() throws Exception {
        AboutActivity about = openAsChild();
        ShadowPackageManager pm = installer(about, false);
        click(about.findViewById(R.id.layout_check_update));
        waitUntil(() -> latestDialog() instanceof CheckUpdateDialog);
        click(latestDialog().findViewById(R.id.tv_update));
        waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);
        // Without the install permission, the app starts the settings screen for a result instead
        // of the installer.
        Intent settings = shadowOf(about).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        // The test grants the permission first and then delivers RESULT_OK, as when the user
        // allows it. The install intent then follows without another tap.
        pm.setCanRequestPackageInstalls(true);
        shadowOf(about).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.telrodex.student.fileProvider", install.getData().getAuthority());
    }

    @Test
    public void sameVersionIsUpToDateAndTheParentCannotLogOutHere() throws Exception {
        storeLogin(0, server.inspect(st -> st.issueParentToken("1001").value));
        // Setting the package's version code to 2 makes the server's release no newer than the
        // app, so only the toast appears and no dialog does.
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).versionCode = 2;
        AboutActivity about = start(AboutActivity.class);
        // A parent login (role 0) hides the logout row.
        assertEquals(View.GONE, about.findViewById(R.id.layout_logout).getVisibility());
        click(about.findViewById(R.id.layout_check_update));
        waitUntil(() -> "当前已是最新版本".equals(latestToast()));
        assertFalse(latestDialog() instanceof CheckUpdateDialog);
    }

    @Test
    public void childLogoutEndsAtTheLauncher() {
        AboutActivity about = openAsChild();
        click(about.findViewById(R.id.layout_logout));
        Dialog confirm = latestDialog();
        assertTrue(confirm instanceof LogoutDilog);
        click(withText(confirm.getWindow().getDecorView(), "确定"));
        waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);

        SelectRoleActivity select = next(about, SelectRoleActivity.class);
        assertFalse(select.isFinishing());
        assertTrue(about.isFinishing());
        // Logout leaves an empty stored token rather than a missing one, and the server no longer
        // holds the child token.
        assertEquals("", SharedPreferenceHelper.getUserToken(context()));
        assertNull(server.inspect(st -> st.token(childToken)));
    }
}
