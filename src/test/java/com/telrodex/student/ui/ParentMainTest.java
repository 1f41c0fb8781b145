/*
 * Checks ParentActivity's three bottom tabs, the discovery red dot, the avatar change on the mine
 * tab, and the screen after recreation. openParent logs in parent 1001 and follows the role screen
 * to ParentActivity. tab finds the live fragment of a class in the support fragment manager, and
 * each tab's visibility is judged by Fragment.isHidden, so switching is expected to hide and show
 * the fragments rather than replace them. The avatar test sends a picker result back through the
 * activity shadow and then reads the head image the server stored.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.parent.fragment.DiscoveryFragment;
import com.telrodex.student.ui.parent.fragment.ParentHomeFragment;
import com.telrodex.student.ui.parent.fragment.ParentMineFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** J18: the parent's main screen, its tabs, the discovery badge and the avatar picked on the mine tab. */
public class ParentMainTest extends ScreenTestSupport {

    private ParentActivity openParent() {
        storeLogin(0, server.inspect(st -> st.issueParentToken("1001").value));
        // Unlike the home tests, nothing waits here; each test waits for the view it needs.
        return next(start(SelectRoleActivity.class), ParentActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(ParentActivity parent, Class<T> type) {
        // The first added fragment of the given type is returned. The test fails with an
        // AssertionError when none is added.
        for (Fragment f : parent.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void tabsSwitchAndTheBadgeFollowsTheReadState() {
        ParentActivity parent = openParent();
        assertFalse(tab(parent, ParentHomeFragment.class).isHidden());
        click(parent.findViewById(R.id.tab_discovery));
        assertFalse(tab(parent, DiscoveryFragment.class).isHidden());
        assertTrue(tab(parent, ParentHomeFragment.class).isHidden());
        click(parent.findViewById(R.id.tab_mine));
        assertFalse(tab(parent, ParentMineFragment.class).isHidden());
        assertTrue(tab(parent, DiscoveryFragment.class).isHidden());
        click(parent.findViewById(R.id.tab_home));
        assertFalse(tab(parent, ParentHomeFragment.class).isHidden());

        DiscoveryFragment discovery = tab(parent, DiscoveryFragment.class);
        // ReadMeaageStatus takes the raw reply JSON. An unread system message (isSystemRead 0)
        // shows the dot, and once both kinds are read the dot is hidden.
        discovery.ReadMeaageStatus("{\"code\":0,\"data\":{\"isSystemRead\":0,\"isReportRead\":1}}");
        assertEquals(View.VISIBLE, parent.findViewById(R.id.img_discovery_dot).getVisibility());
        discovery.ReadMeaageStatus("{\"code\":0,\"data\":{\"isSystemRead\":1,\"isReportRead\":1}}");
        assertEquals(View.GONE, parent.findViewById(R.id.img_discovery_dot).getVisibility());
    }

    @Test
    public void avatarPickedOnTheMineTabIsUploadedAndShown() throws Exception {
        ParentActivity parent = openParent();
        click(parent.findViewById(R.id.tab_mine));
        View mine = tab(parent, ParentMineFragment.class).getView();
        waitUntil(() -> texts(mine).contains("林妈妈"));
        // The camera permission is granted up front so that choosing a dialog entry does not stop
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(mine.findViewById(R.id.img_avatar));
        AlertDialog dialog = (AlertDialog) latestDialog();
        // The avatar dialog's entry at position 1 is chosen, and idle lets the picker launch.
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        // The picker is started for a result with request code 909. Passing picker.intent to
        // receiveResult later routes the answer back under that code.
        ShadowActivity.IntentForResult picker = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(909, picker.requestCode);

        File image = File.createTempFile("avatar", ".jpg");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setCompressed(true);
        // The path and the compressed path name the same temp file, so whichever one the upload
        // reads exists.
        media.setCompressPath(image.getPath());
        // Meanwhile the name was changed elsewhere: the mine tab shows it once it reloads.
        server.inspect(st -> st.parent("1001").nickName = "林妈妈2");
        // The result comes back as RESULT_OK with the one picked media, packed the way
        // PictureSelector reads it.
        shadowOf(parent).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The nickname changed on the server appearing on the tab shows that the mine tab reloaded
        // after the upload.
        waitUntil(() -> texts(mine).contains("林妈妈2"));
        String headImg = server.inspect(st -> st.parent("1001").headImg);
        // The server stores the uploaded file under a /files/ path, and a success toast follows.
        assertTrue(headImg.contains("/files/"));
        assertEquals("修改成功", latestToast());
    }

    @Test
    public void aRecreatedMainScreenShowsItsTabsAfresh() throws Exception {
        storeLogin(0, server.inspect(st -> st.issueParentToken("1001").value));
        // setup runs create, start and resume, and awaitReplies lets the first load finish before
        // the activity is recreated.
        ActivityController<ParentActivity> controller = Robolectric.buildActivity(ParentActivity.class).setup();
        awaitReplies();
        ParentActivity parent = controller.recreate().get();
        // After recreation the restored home card must be shown and clickable, and switching tabs
        // must still work.
        waitUntil(() -> parent.findViewById(R.id.layout_child_info).isShown());
        click(parent.findViewById(R.id.layout_child_info));
        assertEquals("2001", shadowOf(parent).getNextStartedActivity().getStringExtra("childId"));
        click(parent.findViewById(R.id.tab_discovery));
        awaitReplies();
    }
}
