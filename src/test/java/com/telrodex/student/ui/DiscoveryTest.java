/*
 * Drives the parent app's discovery tab and its two sub-screens under Robolectric against the test
 * server, and also checks the server's find endpoints directly over HTTP. openDiscovery logs in
 * with a server-issued parent token, starts the role choice and builds the parent home from the
 * intent that screen fires. It keeps the controller in parent so closeParent can tear it down
 * after each test. The list helpers scroll before reading a row, and pull lets the previous pull
 * settle first. The token field is shared with call, so the HTTP checks run as the same parent the
 * screens use.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.parent.discovery.GrowUpReportActivity;
import com.telrodex.student.ui.parent.discovery.SystemMessageActivity;
import com.telrodex.student.ui.parent.fragment.DiscoveryFragment;
import com.telrodex.student.ui.parent.home.MapTrackActivity;

import backend.Point;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J23: the discovery tab, growth reports and system notices. */
public class DiscoveryTest extends ScreenTestSupport {
    /**
     * Set only by openDiscovery, so it stays null in the HTTP-only test, which is why closeParent
     * checks it.
     */
    private ActivityController<ParentActivity> parent;
    private String token;

    /** Opens the parent home from the launcher with a stored login and shows the discovery tab. */
    private View openDiscovery() {
        token = server.inspect(st -> st.issueParentToken("1001").value);
        storeLogin(0, token);
        SelectRoleActivity select = start(SelectRoleActivity.class);
        // The home is built from the intent the role screen started rather than launched on its
        // own, so it gets whatever that intent carries.
        parent = Robolectric.buildActivity(ParentActivity.class, shadowOf(select).getNextStartedActivity()).setup();
        click(parent.get().findViewById(R.id.tab_discovery));
        // The tab's fragment is found by type among those the fragment manager holds; if none is
        // there the test fails with an AssertionError.
        for (Fragment f : parent.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no discovery tab");
    }

    /**
     * Runs after every test and takes the home through pause, stop and destroy in lifecycle order.
     */
    @After
    public void closeParent() {
        if (parent != null) {
            parent.pause().stop().destroy();
        }
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.mRecyclerView);
    }

    private static View row(View root, int position) {
        // Rows off screen have no view holder, so the list is scrolled and the looper idled first;
        // without that the lookup returns null and reading itemView throws.
        list(root).scrollToPosition(position);
        idle();
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void seeCount(View root, int count) {
        // Waits on the adapter's count rather than the laid-out children, so it holds even when
        // some rows are off screen.
        waitUntil(() -> list(root).getAdapter().getItemCount() == count);
    }

    /** Pulls the list up (more) or down (refresh) as a user would, once the last pull has settled. */
    private static void pull(View root, boolean more) {
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        // Advancing the main looper two seconds lets the previous refresh or load animation
        // finish; autoLoadMore and autoRefresh return false while one is still running, and the
        // assertTrue turns that into a failure.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(more ? refresh.autoLoadMore() : refresh.autoRefresh());
    }

    private static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Comes back to the parent home from a screen it opened, and waits for what it reloads. */
    private void back() throws Exception {
        // Pausing and resuming the home is what returning to it does, and the resume makes it load
        // again; awaitReplies then waits for those server answers.
        parent.pause().resume();
        awaitReplies();
    }

    private static Intent opened(Activity from, Class<?> type) {
        // peek leaves the intent in place so getNextStartedActivity can take it, and the
        // class-name check fails the test if the tap started a different screen.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The delete action of the popup a long press showed, then the dialog's confirmation. */
    private static void confirmDelete() {
        // The popup is the latest one the application shadow recorded, so this must follow the
        // long press that showed it; the popup and the dialog each have an element with id
        // tv_delete.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete));
        click(latestDialog().findViewById(R.id.tv_delete));
        // The deletion counts as done only once its toast has appeared.
        waitUntil(() -> "消息已删除".equals(latestToast()));
    }

    private void assertOpensNoticePoint(Intent map) {
        // Picks child 2001's track point recorded at 08:20 on the server's today; get() fails the
        // test if there is none.
        Point point = server.inspect(st -> st.points("2001").stream()
                .filter(p -> p.time.equals(st.today().atTime(8, 20))).findFirst().get());
        assertEquals("2001", map.getStringExtra("childId"));
        assertEquals(point.pointId, map.getStringExtra("pointId"));
        // trailId is the child id, a dash and the point's date in yyyyMMdd form.
        assertEquals("2001-" + point.time.format(DateTimeFormatter.BASIC_ISO_DATE), map.getStringExtra("trailId"));
    }

    @Test
    public void discoveryTabListsReadsOpensAndDeletes() throws Exception {
        // Notifications are turned off so the tab shows its notification-permission tip, which the
        // test then opens and closes.
        shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        View root = openDiscovery();
        ParentActivity home = parent.get();
        awaitReplies();
        // The first page holds 10 of the 11 messages: 7 notices and 4 reports, as the page sizes
        // in the HTTP test show.
        seeCount(root, 10);
        assertEquals(View.VISIBLE, shown(root, R.id.img_new_report));
        assertEquals(View.VISIBLE, shown(root, R.id.img_new_notice));
        // Both new markers and the dot on the home's tab show while the seeded report and notice
        // are unread.
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_discovery_dot).getVisibility());

        click(root.findViewById(R.id.tv_open));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        click(root.findViewById(R.id.img_close));
        assertEquals(View.GONE, shown(root, R.id.layout_notification_tips));
        // Closing the tip stores true under this preference key, and the tip is still gone after
        // the later return home.
        assertTrue(SharedPreferenceHelper.getBoolean(context(), "is_show_nitificaiton_permission_tips", false));

        // Load more brings in the 11th row, refresh drops back to the first page of 10, and a
        // second load more restores all 11.
        pull(root, true);
        seeCount(root, 11);
        pull(root, false);
        seeCount(root, 10);
        pull(root, true);
        seeCount(root, 11);

        // the unread weekly report of 小宇 (row 2) opens in the web view; back home its dot is gone
        assertEquals("周报", text(row(root, 2), R.id.tv_title));
        click(row(root, 2));
        assertTrue(opened(home, WebActivity.class).getStringExtra("my_web").matches("https://.*&findId=5011&type=week"));
        // On return the list loads its first page again, hence the count of 10 and the extra pull
        // to get 11 back.
        back();
        assertEquals(View.GONE, shown(root, R.id.img_new_report));
        assertEquals(View.GONE, shown(root, R.id.layout_notification_tips));
        // The tab dot stays because the arrive notice in row 0 is still unread.
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_discovery_dot).getVisibility());
        assertEquals(View.GONE, row(root, 2).findViewById(R.id.img_unread).getVisibility());
        seeCount(root, 10);
        pull(root, true);
        seeCount(root, 11);

        // the unread arrive notice (row 0) opens its point on the track map
        click(row(root, 0));
        assertOpensNoticePoint(opened(home, MapTrackActivity.class));
        back();
        // With both the report and the notice read, the home's discovery dot disappears.
        assertEquals(View.GONE, home.findViewById(R.id.img_discovery_dot).getVisibility());
        assertEquals(View.GONE, shown(root, R.id.img_new_notice));
        assertEquals(View.GONE, row(root, 0).findViewById(R.id.img_unread).getVisibility());

        assertTrue(text(row(root, 0), R.id.tv_message).startsWith("到达学校"));
        row(root, 0).performLongClick();
        confirmDelete();
        // After the delete the former second row moves up, so row 0 now shows the leave-home
        // message.
        waitUntil(() -> text(row(root, 0), R.id.tv_message).startsWith("离开家"));
    }

    @Test
    public void growUpReportsShowTheWeeksUseAndAreReadAndDeleted() {
        openDiscovery();
        ParentActivity home = parent.get();
        click(home.findViewById(R.id.layout_growup_report));
        GrowUpReportActivity reports = next(home, GrowUpReportActivity.class);
        View root = reports.getWindow().getDecorView();
        // Four growth reports for this parent, matching the HTTP test.
        seeCount(root, 4);
        // 小宇's week before today: 535 minutes in 7 days, the longest sitting 70 minutes
        View week = row(root, 0);
        assertEquals("小宇", text(week, R.id.tv_child_name));
        // 535 minutes in all is 8 h 55 min.
        assertEquals("8小时55分钟", text(week, R.id.tv_use_all_time_long));
        // 535 / 7 ≈ 76.4, shown as 1 h 16 min, so the daily figure drops the fraction; the
        // 70-minute sitting below reads 1 h 10 min.
        assertEquals("1小时16分钟", text(week, R.id.tv_use_date_long));
        assertEquals("1小时10分钟", text(week, R.id.tv_always_use_time_long));
        assertEquals("月报", text(row(root, 1), R.id.tv_title));

        click(week);
        waitUntil(() -> shadowOf(reports).peekNextStartedActivity() != null);
        // This report is actually opened, and the check is on the URL the WebView loaded rather
        // than only on the intent extra.
        WebView page = next(reports, WebActivity.class).findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().matches("https://.*&findId=5011&type=week"));
        // The opened report's unread marker clears while the reports screen stays in place.
        waitUntil(() -> row(root, 0).findViewById(R.id.img_unread).getVisibility() == View.GONE);
        click(row(root, 1));
        // The monthly report's URL carries its own findId and type=month.
        assertTrue(opened(reports, WebActivity.class).getStringExtra("my_web").matches("https://.*&findId=5010&type=month"));

        row(root, 0).performLongClick();
        confirmDelete();
        // The long-press deletion leaves three of the four reports.
        seeCount(root, 3);
    }

    @Test
    public void systemNoticesOpenTheirPointAndALongPressOnlyDeletes() {
        openDiscovery();
        ParentActivity home = parent.get();
        click(home.findViewById(R.id.layout_sysytem_message));
        SystemMessageActivity notices = next(home, SystemMessageActivity.class);
        View root = notices.getWindow().getDecorView();
        // Seven notices; the first two rows carry the arrive and leave headings.
        seeCount(root, 7);
        assertEquals("到达通知", text(row(root, 0), R.id.tv_message_date));
        assertEquals("离开通知", text(row(root, 1), R.id.tv_message_date));

        click(row(root, 0));
        // Uses the same point check as the tab test, so both screens open the notice at the same
        // map point.
        assertOpensNoticePoint(opened(notices, MapTrackActivity.class));
        waitUntil(() -> row(root, 0).findViewById(R.id.img_unread).getVisibility() == View.GONE);

        View first = row(root, 0);
        // A long press built by hand: a down event, the looper advanced past the long-press
        // timeout plus 100 ms so the long-press callback fires, then an up event at the same spot.
        long down = SystemClock.uptimeMillis();
        first.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        first.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // Nothing was started, so the release after the long press did not also count as a tap.
        assertNull(shadowOf(notices).getNextStartedActivity());
        confirmDelete();
        seeCount(root, 6);
    }

    /**
     * Calls the find API on the local test server with the current token as a header, parses the
     * body as JSON and closes the response through try-with-resources.
     */
    private JSONObject call(String path) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/api/v1/parent/find/" + path)
                .header("token", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** isSystemRead,isReportRead */
    private String readState() throws IOException {
        JSONObject data = call("isAllRead").getJSONObject("data");
        // Joined as two flags; "0,0" is the seeded state, and each flag turns to 1 once its kind
        // has nothing unread.
        return data.get("isSystemRead") + "," + data.get("isReportRead");
    }

    @Test
    public void serverPagesReadsAndDeletesOnlyTheParentsMessages() throws IOException {
        // No screen is opened here; only the token is needed.
        token = server.inspect(st -> st.issueParentToken("1001").value);
        // Seven notices in pages of 5: page 2 holds the last two, 5002 then 5001, so the list runs
        // in descending findId.
        assertEquals("[\"5002\",\"5001\"]", JSON.toJSONString(call("getList?findType=1&pageNum=2&pageSize=5")
                .getJSONArray("data").stream().map(o -> ((JSONObject) o).getString("findId")).toArray()));
        // Four reports fit on page 1 of size 10, so page 2 is empty.
        assertEquals(0, call("getList?findType=2&pageNum=2&pageSize=10").getJSONArray("data").size());
        assertEquals("0,0", readState());

        // Reading 5007 is enough to make all notices read.
        call("readMessage?findId=5007");
        assertEquals("1,0", readState());
        // Deleting the unread weekly report 5011 leaves no unread report, so both flags become 1
        // and three reports remain.
        call("deleteFind?findId=5011");
        assertEquals("1,1", readState());
        assertEquals(3, call("getList?findType=2&pageNum=1&pageSize=10").getJSONArray("data").size());
        // The deleted message can no longer be read; the server answers with an error code.
        assertEquals(10102, call("readMessage?findId=5011").getIntValue("code"));
        token = "unknown";
        // An unknown token gets its own error code, even on the read-state query.
        assertEquals(10010, call("isAllRead").getIntValue("code"));
    }
}
