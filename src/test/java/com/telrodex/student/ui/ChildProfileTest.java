/*
 * Checks profile editing for both roles against the test server. The child changes avatar, sex,
 * birthday and nickname, going from StudentInfoActivity through EditInfoActivity. The parent
 * renames himself on MineInfoActivity and a child on EditChildInfoActivity. Nicknames are edited
 * on a separate screen, so rename and back replay the pause and resume that a returning screen
 * gets, after which the caller reloads from the server. Each step waits on the displayed text
 * because replies are asynchronous.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.ui.parent.mine.EditChildInfoActivity;
import com.telrodex.student.ui.parent.mine.MineInfoActivity;
import com.telrodex.student.ui.student.EditInfoActivity;
import com.telrodex.student.ui.student.EditNickNameActivity;
import com.telrodex.student.ui.student.StudentInfoActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/** J13: the child's profile and its edits, and the nickname edited by the parent. */
public class ChildProfileTest extends ScreenTestSupport {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Comes back to a screen that another one covered: it resumes. */
    private static void back(Activity caller) {
        // The covered activity is paused and resumed by hand, as it would be when the screen above
        // finishes, and idle then runs the main looper so the work that resuming posts can
        // complete.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(caller);
        instrumentation.callActivityOnResume(caller);
        idle();
    }

    /** Renames on the nickname screen that {@code from} opened and comes back. */
    private void rename(Activity from, String name) {
        // The nickname screen must be the activity that from started last.
        EditNickNameActivity edit = next(from, EditNickNameActivity.class);
        ((EditText) edit.findViewById(R.id.edit_name)).setText(name);
        click(edit.findViewById(R.id.btn_sure));
        // The nickname screen finishes only after the server accepts the new name.
        waitUntil(edit::isFinishing);
        back(from);
    }

    @Test
    public void childEditsAvatarSexBirthdayAndNickname() throws Exception {
        storeLogin(1, server.inspect(st -> st.issueChildToken("1001", "2001").value));
        StudentInfoActivity info = start(StudentInfoActivity.class);
        waitUntil(() -> text(info, R.id.tv_child_name).equals("小宇"));
        // The parent's phone is masked to its first three and last four digits, so 13800138000
        // shows as 138****8000.
        assertEquals("Phone A1", text(info, R.id.tv_phone_mode));
        assertEquals("138****8000", text(info, R.id.tv_parants_phone));
        click(info.findViewById(R.id.tv_msg));
        EditInfoActivity edit = next(info, EditInfoActivity.class);
        waitUntil(() -> text(edit, R.id.tv_name).equals("小宇"));

        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(edit.findViewById(R.id.layout_avatar));
        // Item 1 of the avatar dialog starts the picker, and its result is one compressed
        // three-byte file.
        shadowOf((AlertDialog) latestDialog()).clickOnItem(1);
        File picked = File.createTempFile("avatar", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCompressPath(picked.getPath());
        media.setCompressed(true);
        // The next started activity is the picker's intent, and replying to it with RESULT_OK
        // delivers the chosen media.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The stored avatar URL contains /files/ once the upload has been saved.
        waitUntil(() -> server.inspect(st -> st.child("2001").headImg).contains("/files/"));
        awaitReplies();

        click(edit.findViewById(R.id.layout_sex));
        click(withText(latestDialog().getWindow().getDecorView(), "女"));
        waitUntil(() -> text(edit, R.id.tv_sex).equals("女"));
        awaitReplies();

        click(edit.findViewById(R.id.layout_age));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // The picker's month 0 is January, so the label must read 2014-01-02.
        picker.updateDate(2014, 0, 2);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> text(edit, R.id.tv_age).equals("2014-01-02"));
        assertEquals("修改成功", latestToast());

        click(edit.findViewById(R.id.layout_nickname));
        rename(edit, "小宇宙");
        waitUntil(() -> text(edit, R.id.tv_name).equals("小宇宙"));
        // The edit screen also covered the info screen, so the info screen is resumed before it
        // shows the new values.
        back(info);
        waitUntil(() -> text(info, R.id.tv_child_name).equals("小宇宙"));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("2014-01-02", text(info, R.id.tv_age));
    }

    @Test
    public void parentRenamesHimselfAndAChild() {
        storeLogin(0, server.inspect(st -> st.issueParentToken("1001").value));
        MineInfoActivity mine = start(MineInfoActivity.class);
        waitUntil(() -> text(mine, R.id.tv_name).equals("林妈妈"));
        click(mine.findViewById(R.id.layout_nickname));
        rename(mine, "林家妈妈");
        waitUntil(() -> text(mine, R.id.tv_name).equals("林家妈妈"));

        EditChildInfoActivity child = start(EditChildInfoActivity.class,
                new Intent(context(), EditChildInfoActivity.class).putExtra("childId", "2002"));
        waitUntil(() -> text(child, R.id.tv_name).equals("小禾"));
        click(child.findViewById(R.id.layout_nickname));
        rename(child, "禾禾");
        waitUntil(() -> text(child, R.id.tv_name).equals("禾禾"));
        // Renaming child 2002 must leave child 2001's name untouched.
        assertTrue(server.inspect(st -> st.child("2001").nickName.equals("小宇")));
    }
}
