/*
 * Drives the parent's home tab against the test server and checks the per-child cards, child
 * switching, the links out of each card, the first-run guide, pull-to-refresh and the row limit.
 * Each test logs in as parent 1001 through openHome, which follows the role screen to
 * ParentActivity and waits until the pager has an adapter and loaded reports that every card has
 * answered. The helpers read state back from views and from the stored current_child_id
 * preference, and started takes the next launched intent and checks its class. A test that needs
 * other data changes the server's fixture inside server.inspect before the screen opens.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.TextureMapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.base.BaseFragmentPageAdapter;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.parent.home.AppUseConditionActivity;
import com.telrodex.student.ui.parent.home.MapTrackActivity;
import com.telrodex.student.ui.parent.mine.AddChildActivity;
import com.telrodex.student.ui.parent.mine.ChildDeviceActivity;
import com.telrodex.student.ui.parent.mine.ChildInfoActivity;
import com.telrodex.student.ui.parent.mine.DevicePermissionStatusActivity;
import com.telrodex.student.ui.student.AppUseStatisticalActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.AppUse;

/** J19: the parent's home tab; J20: the usage timeline it opens. */
public class ParentHomeTest extends ScreenTestSupport {

    /**
     * Storing a parent token for role 0 makes the role screen go straight to ParentActivity.
     * Waiting on both the adapter and loaded keeps a test from reading the cards before the pager
     * has pages and before the location, usage and statistics replies are in.
     */
    private ParentActivity openHome() {
        storeLogin(0, server.inspect(st -> st.issueParentToken("1001").value));
        ParentActivity parent = next(start(SelectRoleActivity.class), ParentActivity.class);
        ViewPager pager = parent.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null && loaded(parent));
        return parent;
    }

    /** All three cards have answered for the current child. */
    private static boolean loaded(Activity parent) {
        // A list counts as answered when it shows rows or when its empty layout is visible, so a
        // child without data still loads. The location text stays empty until its reply arrives.
        return !location(parent).isEmpty()
                && (rows(parent, R.id.recycler_usage) > 0 || parent.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE)
                && (rows(parent, R.id.recycler_statistics) > 0 || parent.findViewById(R.id.layout_statistics_empty).getVisibility() == View.VISIBLE);
    }

    private static int rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A hidden list counts as zero rows even if its adapter holds items, so callers see only
        // what is displayed.
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : 0;
    }

    private static View page(Activity parent, int index) {
        ViewPager pager = parent.findViewById(R.id.view_pager);
        // The view comes from the fragment that BaseFragmentPageAdapter.getItem returns. In the
        // fixture, pages 0 and 1 are the two children and page 2 is the add-child page.
        return ((BaseFragmentPageAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String current() {
        // The empty default is also what the add-child page stores, which the first test checks.
        return SharedPreferenceHelper.getString(context(), "current_child_id", "");
    }

    private static String location(Activity parent) {
        return ((android.widget.TextView) parent.findViewById(R.id.tv_show_location)).getText().toString();
    }

    private Intent started(Activity from, Class<?> type) {
        // Each call consumes one started intent, so consecutive calls check successive launches in
        // order. With no launch the intent is null, and the check fails with a
        // NullPointerException rather than an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the cards of 小禾 (2002): her only use today is ten minutes of 阅读. */
    private static void waitForSecondChild(Activity parent) {
        // Both conditions are needed because the previous child's usage text can remain while the
        // new reply is pending. The first child's math line must be gone from the whole window,
        // and the usage list must show the ten-minute entry.
        waitUntil(() -> !texts(parent.getWindow().getDecorView()).contains("数学 使用了")
                && texts(parent.findViewById(R.id.recycler_usage)).contains("10分钟"));
    }

    @Test
    public void homeShowsEachChildAndSwipingSwitchesTheCards() {
        // Marking device 2001 as seen now is what makes the first card show it online.
        server.inspect(st -> st.child("2001").device.lastSeen = System.currentTimeMillis());
        ParentActivity parent = openHome();
        // Opening the home also reports this phone's model for parent 1001, and the server records
        // it.
        assertEquals(Build.MODEL, server.inspect(st -> st.parent("1001").device.phoneModel));
        View root = parent.getWindow().getDecorView();
        // There are three pages: two children followed by the add-child page.
        assertEquals(3, ((ViewPager) parent.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("2001", current());
        List<String> first = texts(page(parent, 0));
        assertTrue(first.contains("小宇") && first.contains("Phone A1") && first.contains("在线") && first.contains("76%") && first.contains("权限正常"));
        assertTrue(texts(page(parent, 1)).contains("孩子的手机还没有登录"));
        assertTrue(texts(page(parent, 2)).contains("添加孩子，守护孩子健康使用手机"));
        assertTrue(texts(root).contains("数学 使用了"));
        // The location line joins a fixed prefix, today's date and the fixture's 12:30:00 fix. The
        // map is centred on that fix's latitude, checked to within 1e-6.
        assertEquals("历史位置信息" + LocalDate.now() + " 12:30:00", location(parent));
        assertEquals(30.2810, ((TextureMapView) parent.findViewById(R.id.home_child_location_map)).getMap().getMapStatus().target.latitude, 1e-6);

        ((ViewPager) parent.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Moving the pager to page 1 makes child 2002 current and reloads the cards for it.
        waitForSecondChild(parent);
        assertEquals("2002", current());
        // For the second child, the location line settles on the request-pending text instead of a
        // dated fix.
        waitUntil(() -> location(parent).equals("已发起位置请求，等待位置更新"));

        View dots = ((MagicIndicator) parent.findViewById(R.id.magic_indicator)).getChildAt(0);
        dots.layout(0, 0, 88, 16); // three dots of radius 8, 20 apart: the third at x 80
        // The ACTION_UP at (80, 8) hits the centre of the third dot. The centres are 8, 44 and 80,
        // because each step is a diameter of 16 plus a gap of 20.
        dots.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 80, 8, 0));
        // Idling lets the page change and the reload it starts finish before the assertions.
        idle();
        assertEquals(2, ((ViewPager) parent.findViewById(R.id.view_pager)).getCurrentItem());
        // On the add-child page no child is current, so the stored id is empty and the usage card
        // answers with a toast instead of opening.
        assertEquals("", current());
        assertEquals("请添加孩子并关联设备", location(parent));
        click(parent.findViewById(R.id.layout_use_condition));
        assertEquals("请添加孩子并关联设备后再使用该功能服务！", latestToast());
    }

    @Test
    public void popupAndBottomSheetSwitchTheChild() {
        ParentActivity parent = openHome();
        click(parent.findViewById(R.id.img_left));
        // The popup opened by img_left is taken from the application shadow. The later clicks
        // reuse this captured window, so they rely on img_left showing the same window again.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing change-child dismisses the popup and opens a sheet listing the children.
        click(popup.getContentView().findViewById(R.id.layout_change_child));
        assertFalse(popup.isShowing());
        View sheet = latestDialog().getWindow().getDecorView();
        View row = withText(sheet, "小禾");
        // withText returns the text view. Climbing until the parent is the RecyclerView yields the
        // whole item view, which is the one that receives the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        assertFalse(latestDialog().isShowing());
        // Selecting a child in the sheet both stores its id and moves the pager to that child's
        // page.
        assertEquals("2002", current());
        assertEquals(1, ((ViewPager) parent.findViewById(R.id.view_pager)).getCurrentItem());
        waitForSecondChild(parent);

        click(parent.findViewById(R.id.img_left));
        click(popup.getContentView().findViewById(R.id.layout_add_child));
        started(parent, AddChildActivity.class);
        click(parent.findViewById(R.id.img_left));
        click(popup.getContentView().findViewById(R.id.layout_change_child));
        // The sheet's own add row leads to AddChildActivity as well.
        click(withText(latestDialog().getWindow().getDecorView(), "+ 添加孩子"));
        started(parent, AddChildActivity.class);
    }

    @Test
    public void cardsOpenTheirScreens() {
        ParentActivity parent = openHome();
        // Every area of the first child's card passes childId 2001 to the screen it opens.
        click(page(parent, 0).findViewById(R.id.layout_child_info));
        assertEquals("2001", started(parent, ChildInfoActivity.class).getStringExtra("childId"));
        click(page(parent, 0).findViewById(R.id.layout_phone_info));
        assertEquals("2001", started(parent, ChildDeviceActivity.class).getStringExtra("childId"));
        click(page(parent, 0).findViewById(R.id.layout_permission_status));
        assertEquals("2001", started(parent, DevicePermissionStatusActivity.class).getStringExtra("childId"));
        // Both pages without a bound child lead to AddChildActivity.
        click(page(parent, 1).findViewById(R.id.tv_login));
        started(parent, AddChildActivity.class);
        click(page(parent, 2).findViewById(R.id.tv_add_child));
        started(parent, AddChildActivity.class);

        RecyclerView statistics = parent.findViewById(R.id.recycler_statistics);
        // A RecyclerView creates its item views only after measure and layout. Measuring with
        // unspecified specs and laying out at 1000 by 1000 gives getChildAt(0) a row to click.
        statistics.measure(0, 0);
        statistics.layout(0, 0, 1000, 1000);
        click(statistics.getChildAt(0));
        started(parent, AppUseStatisticalActivity.class);
        // The statistics header opens the same screen as a row does.
        click(parent.findViewById(R.id.layout_parent_use_statistical));
        started(parent, AppUseStatisticalActivity.class);
        click(parent.findViewById(R.id.layout_map));
        // Opening the track screen from the map area passes the child's head image along.
        assertTrue(started(parent, MapTrackActivity.class).hasExtra("childHeadImg"));
        ((TextureMapView) parent.findViewById(R.id.home_child_location_map)).getMap().getOnMapClickListener().onMapClick(null);
        // The map's click listener, called directly with a null point, also opens the track
        // screen.
        started(parent, MapTrackActivity.class);
    }

    @Test
    public void usageCardOpensTheTimelineOfTheCurrentChild() {
        ParentActivity parent = openHome();
        RecyclerView usage = parent.findViewById(R.id.recycler_usage);
        usage.measure(0, 0);
        // The layout is done by hand for the same reason as the statistics list, so the first
        // usage row exists.
        usage.layout(0, 0, 1000, 1000);
        click(usage.getChildAt(0));
        started(parent, AppUseConditionActivity.class);
        click(parent.findViewById(R.id.layout_use_condition));
        // The second route into the timeline is followed to its activity so that its list can be
        // read.
        AppUseConditionActivity timeline = next(parent, AppUseConditionActivity.class);
        RecyclerView days = timeline.findViewById(R.id.recycler_time_line);
        waitUntil(() -> days.getAdapter().getItemCount() > 0);
        // The timeline lists eight day entries, one of which carries today's ISO date.
        assertEquals(8, days.getAdapter().getItemCount());
        assertTrue(texts(days).contains(LocalDate.now().toString()));
    }

    @Test
    public void permissionWarningOpensTheStatusAndCloses() {
        // Turning off the first child's location service makes its permissions count as abnormal,
        // which shows the warning bar.
        server.inspect(st -> st.child("2001").device.locationService = 0);
        ParentActivity parent = openHome();
        assertEquals(View.VISIBLE, parent.findViewById(R.id.layout_permission_err).getVisibility());
        assertTrue(texts(page(parent, 0)).contains("权限异常"));
        click(parent.findViewById(R.id.tv_look));
        assertEquals("2001", started(parent, DevicePermissionStatusActivity.class).getStringExtra("childId"));
        // Closing the bar hides it with GONE.
        click(parent.findViewById(R.id.img_close));
        assertEquals(View.GONE, parent.findViewById(R.id.layout_permission_err).getVisibility());
    }

    @Test
    public void firstRunGuideIsShownOnce() {
        ParentActivity parent = openHome();
        int[] pages = {R.id.layout_page1, R.id.layout_page2, R.id.layout_page3, R.id.layout_page4};
        int[] nexts = {R.id.tv_page1_next, R.id.tv_page2_next, R.id.tv_page3_next, R.id.tv_page4_next};
        // Each guide page is visible until its own next button is clicked, and the click hides
        // only that page.
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, parent.findViewById(pages[i]).getVisibility());
            click(parent.findViewById(nexts[i]));
            assertEquals(View.GONE, parent.findViewById(pages[i]).getVisibility());
        }
        // Opening the home a second time shows no guide, so the seen state outlives the first
        // screen.
        ParentActivity again = openHome();
        assertEquals(View.GONE, again.findViewById(R.id.layout_page1).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheChildren() throws Exception {
        ParentActivity parent = openHome();
        // Reflection reads ViewPager's private list of page-change listeners to count how many
        // were bound before the refresh.
        Field listeners = ViewPager.class.getDeclaredField("mOnPageChangeListeners");
        listeners.setAccessible(true);
        ViewPager pager = parent.findViewById(R.id.view_pager);
        int bound = ((List<?>) listeners.get(pager)).size();
        // Renaming the second child makes the reload visible on its page.
        server.inspect(st -> st.child("2002").nickName = "禾禾");
        ((SmartRefreshLayout) parent.findViewById(R.id.home_refresh_layout)).autoRefresh();
        // Advancing the main looper clock by two seconds lets the refresh layout's delayed
        // auto-refresh run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the reload, the listener count must equal the count from before, so rebinding the
        // pager added no extra listener.
        waitUntil(() -> texts(page(parent, 1)).contains("禾禾"));
        // a swipe after the reload loads the cards once, as after the first load
        assertEquals(bound, ((List<?>) listeners.get(pager)).size());
    }

    @Test
    public void aRemovedStoredChildGivesWayToTheFirst() {
        // No child in the fixture has id 2999, so the home falls back to the first child at page 0
        // and overwrites the stored id.
        SharedPreferenceHelper.setString(context(), "current_child_id", "2999");
        ParentActivity parent = openHome();
        assertEquals("2001", current());
        assertEquals(0, ((ViewPager) parent.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void storedChildIsCurrentAfterReopening() {
        // A stored id that still matches a child is restored on opening, together with its page.
        SharedPreferenceHelper.setString(context(), "current_child_id", "2002");
        ParentActivity parent = openHome();
        assertEquals(1, ((ViewPager) parent.findViewById(R.id.view_pager)).getCurrentItem());
        waitForSecondChild(parent);
        assertEquals("2002", current());
    }

    @Test
    public void cardsShowAtMostThreeRows() {
        // Yesterday's sessions move to today: six sessions of five apps.
        server.inspect(st -> {
            // Every one of child 2001's sessions from yesterday is shifted one day into today. The
            // lambda returns null because inspect expects a value.
            for (AppUse u : st.uses("2001", st.today().minusDays(1), st.today().minusDays(1))) {
                u.start = u.start.plusDays(1);
            }
            return null;
        });
        ParentActivity parent = openHome();
        // Both cards stop at three rows even though there are more sessions and apps. The
        // statistics rows still include the 游戏 entry.
        assertEquals(3, rows(parent, R.id.recycler_usage));
        assertEquals(3, rows(parent, R.id.recycler_statistics));
        assertTrue(texts(parent.findViewById(R.id.recycler_statistics)).contains("游戏"));
    }
}
