/*
 * Covers SelectRoleActivity: the first-start agreement dialog, the parent and child-device buttons
 * that store the login role and open LoginActivity, a stored token that skips to its role's home,
 * and the expired-login toast. Role 0 is parent and role 1 is child device, as read back from
 * SharedPreferenceHelper.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.student.HomeActivity;

import org.junit.Test;

/** J1: the launcher, the first-start agreement, the role choice and a stored login. */
public class StartTest extends ScreenTestSupport {

    @Test
    public void firstStartAgreesThenChoosesParentAndOpensLogin() {
        SelectRoleActivity select = start(SelectRoleActivity.class);
        Dialog agreement = latestDialog();
        assertTrue(agreement.isShowing());

        // Agreeing dismisses the dialog and persists the agreement flag.
        click(withText(agreement.getWindow().getDecorView(), "同意"));
        assertFalse(agreement.isShowing());
        assertTrue(SharedPreferenceHelper.getUserAgreement(context()));

        click(withText(select, "我是家长"));
        assertEquals(0, SharedPreferenceHelper.getLoginRole(context()));
        LoginActivity login = next(select, LoginActivity.class);
        // For the parent role, the login screen shows the WeChat button.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_wx_login).getVisibility());
    }

    @Test
    public void childDeviceRoleHidesWeChatLogin() {
        // The agreement is stored beforehand so no dialog covers the role buttons.
        SharedPreferenceHelper.setUserAgreement(context(), true);
        SelectRoleActivity select = start(SelectRoleActivity.class);
        click(withText(select, "孩子设备"));
        assertEquals(1, SharedPreferenceHelper.getLoginRole(context()));
        LoginActivity login = next(select, LoginActivity.class);
        assertEquals(View.GONE, login.findViewById(R.id.tv_wx_login).getVisibility());
    }

    @Test
    public void decliningTheAgreementLeavesTheApp() {
        SelectRoleActivity select = start(SelectRoleActivity.class);
        click(withText(latestDialog().getWindow().getDecorView(), "不同意"));
        // Declining finishes the screen and leaves the flag unset.
        assertTrue(select.isFinishing());
        assertFalse(SharedPreferenceHelper.getUserAgreement(context()));
    }

    @Test
    public void storedTokenOpensTheHomeOfTheStoredRole() {
        storeLogin(0, server.inspect(store -> store.issueParentToken("1001").value));
        SelectRoleActivity select = start(SelectRoleActivity.class);
        // With a parent token, the role screen finishes and opens ParentActivity.
        assertTrue(select.isFinishing());
        assertFalse(next(select, ParentActivity.class).isFinishing());

        // A child token for child 2001 under parent 1001, stored with role 1, leads to the student
        // HomeActivity.
        storeLogin(1, server.inspect(store -> store.issueChildToken("1001", "2001").value));
        select = start(SelectRoleActivity.class);
        assertEquals(HomeActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredLoginIsToldOnTheRoleChoice() {
        SharedPreferenceHelper.setUserAgreement(context(), true);
        // The tokenOverdue extra set to 1 makes the role screen show the expiry toast.
        start(SelectRoleActivity.class, new Intent(context(), SelectRoleActivity.class).putExtra("tokenOverdue", 1));
        assertEquals("登录已过期，请重新登录", latestToast());
    }
}
