/*
 * Checks that a stored token the server rejects logs the user out: the parent home clears the
 * token and role and restarts the role choice in a fresh task, and the child home stops its
 * service and goes to login.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.service.CoreService;
import com.telrodex.student.ui.student.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J12: a token the server no longer knows ends the login on both sides. */
public class ForcedLogoutTest extends ScreenTestSupport {

    @Test
    public void parentSideClearsAndReturnsToTheRoleChoice() throws Exception {
        // Role 0 stores a parent login.
        storeLogin(0, "a-token-the-server-forgot");
        ParentActivity parent = next(start(SelectRoleActivity.class), ParentActivity.class);
        waitUntil(() -> SharedPreferenceHelper.getUserToken(context()).isEmpty());
        assertEquals(-1, SharedPreferenceHelper.getLoginRole(context()));
        Intent intent = shadowOf(parent).getNextStartedActivity();
        assertEquals(SelectRoleActivity.class.getName(), intent.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK drops the parent home from the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        awaitReplies();
        // Starting the role choice with that intent shows the expiry toast.
        start(SelectRoleActivity.class, intent);
        assertEquals("登录已过期，请重新登录", latestToast());
    }

    @Test
    public void childSideStopsTheServiceAndLogsInAgain() {
        // Role 1 stores a child login.
        storeLogin(1, "a-token-the-server-forgot");
        HomeActivity home = next(start(SelectRoleActivity.class), HomeActivity.class);
        waitUntil(() -> SharedPreferenceHelper.getUserToken(context()).isEmpty());
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(CoreService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
