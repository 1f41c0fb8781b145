/*
 * Checks the usage screens against use records added to the test server. They cover the paged
 * per-child detail list and the app list with SmartRefreshLayout, and the day and week statistics
 * in their two fragments, for both a child and a parent login. useMoreApps adds extra uses for
 * today. weekMinutes sums the stored week per weekday, and chart reads the private array that
 * TimeUseWeekView draws, so the two can be compared. settle runs after each load or refresh so its
 * animation ends before the next call.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.student.AppUseListActivity;
import com.telrodex.student.ui.student.AppUseStatisticalActivity;
import com.telrodex.student.ui.student.PersonalUseDetailActivity;
import com.telrodex.student.view.DashLineView;
import com.telrodex.student.view.TimeUseWeekView;
import com.telrodex.student.view.dialog.RinkTipDialog;

import backend.AppUse;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** J14, J15, J16: one child's use of its apps, the app list, the day and week statistics. */
public class ChildUsageTest extends ScreenTestSupport {

    private void childLogin() {
        storeLogin(1, server.inspect(st -> st.issueChildToken("1001", "2001").value));
    }

    /** Gives child 2001 that many more apps used today, 10 minutes each. */
    private void useMoreApps(int count) {
        server.inspect(st -> {
            for (int i = 0; i < count; i++) {
                // Each use starts at 6:i and lasts 600000 ms (ten minutes), so every extra app has
                // its own start time within one hour.
                st.addUse("2001", "com.example.extra" + i, st.today().atTime(6, i), 600_000L);
            }
            // The lambda passed to inspect must return a value, so it returns null.
            return null;
        });
    }

    private static int rows(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets SmartRefreshLayout's animations run to their end. */
    private static void settle() {
        // idleFor moves the main looper's clock forward by three seconds, which runs delayed
        // animation frames and callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Minutes used per weekday (0 = Sunday) in the week from monday, as the server holds them. */
    private int[] weekMinutes(LocalDate monday) {
        return server.inspect(st -> {
            int[] minutes = new int[7];
            for (AppUse u : st.uses("2001", monday, monday.plusDays(6))) {
                // getDayOfWeek runs from Monday as 1 to Sunday as 7, so modulo 7 makes Sunday 0.
                // useTime is in milliseconds, so 2700000 becomes 45 minutes.
                minutes[u.start.getDayOfWeek().getValue() % 7] += (int) (u.useTime / 60_000);
            }
            return minutes;
        });
    }

    /** The minutes per weekday that the week chart draws. */
    private static int[] chart(View week) {
        try {
            Field field = TimeUseWeekView.class.getDeclaredField("TimeArray");
            field.setAccessible(true);
            return (int[]) field.get(week.findViewById(R.id.timeUseWeekView));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pick(View root, int id, LocalDate date) {
        click(root.findViewById(id));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // LocalDate months are one-based and the picker's are zero-based, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void personalDetailPagesUntilAShortPageAndRefreshes() {
        childLogin();
        // The 12 extra apps plus the 3 already used today make 15 rows, one full page of 10 and a
        // short page of 5.
        useMoreApps(12);
        PersonalUseDetailActivity detail = start(PersonalUseDetailActivity.class,
                new Intent(context(), PersonalUseDetailActivity.class).putExtra("childId", "2001"));
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.tv_child_name).equals("小宇") && rows(root, R.id.mRecyclerView) == 10);

        SmartRefreshLayout refresh = detail.findViewById(R.id.refresh_layout);
        // autoLoadMore returns whether a load could start. Once the 5-row page arrives, which
        // brings the total to 15, no further load starts.
        assertTrue(refresh.autoLoadMore());
        settle();
        waitUntil(() -> rows(root, R.id.mRecyclerView) == 15);
        settle();
        assertFalse("a page of 5 rows is the last", refresh.autoLoadMore());

        // A refresh reloads only the first page of 10 rows and allows loading more again.
        assertTrue(refresh.autoRefresh());
        settle();
        waitUntil(() -> rows(root, R.id.mRecyclerView) == 10);
        settle();
        assertTrue("load more again after refresh", refresh.autoLoadMore());
    }

    @Test
    public void appListShowsInstalledAppsPaged() {
        childLogin();
        useMoreApps(6);
        AppUseListActivity list = start(AppUseListActivity.class);
        View root = list.getWindow().getDecorView();
        waitUntil(() -> rows(root, R.id.mRecyclerView) == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoLoadMore());
        settle();
        // 3 apps used today, 2 installed but unused today, 6 more
        waitUntil(() -> rows(root, R.id.mRecyclerView) == 11);
        settle();
        // The second page held a single row, fewer than 10, so no further load starts.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void childSeesDaysAndWeeks() throws Exception {
        childLogin();
        AppUseStatisticalActivity stats = start(AppUseStatisticalActivity.class);
        // Fragment 0 holds the day view and fragment 1 the week view.
        View day = stats.getSupportFragmentManager().getFragments().get(0).getView();
        View week = stats.getSupportFragmentManager().getFragments().get(1).getView();
        // 1小时35分钟 is 95 minutes, the three uses of 25, 40 and 30 minutes today.
        waitUntil(() -> text(day, R.id.tv_detail_all_time).equals("1小时35分钟"));
        assertEquals(3, rows(day, R.id.day_recyclerview));
        // 7:30 on the morning chart; 12:10 and 19:00 on the afternoon one, in minutes past 12:00
        Field uses = DashLineView.class.getDeclaredField("mTimeUseMap");
        uses.setAccessible(true);
        assertEquals(Map.of(450, 1500), uses.get(day.findViewById(R.id.up_dashlineview)));
        assertEquals(Map.of(10, 2400, 420, 1800), uses.get(day.findViewById(R.id.down_dashlineview)));

        // Left moves back one day, to 1小时30分钟, and right returns to today. A further right tap
        // shows a day with no use, as 0分钟.
        click(day.findViewById(R.id.img_left_btn));
        waitUntil(() -> text(day, R.id.tv_detail_all_time).equals("1小时30分钟"));
        click(day.findViewById(R.id.img_right_btn));
        waitUntil(() -> text(day, R.id.tv_detail_all_time).equals("1小时35分钟"));
        click(day.findViewById(R.id.img_right_btn));
        waitUntil(() -> text(day, R.id.tv_detail_all_time).equals("0分钟"));

        LocalDate twoDaysAgo = LocalDate.now().minusDays(2);
        // Picking a date jumps straight to it, and the label uses the MM月dd日 pattern.
        pick(day, R.id.tv_date, twoDaysAgo);
        waitUntil(() -> text(day, R.id.tv_detail_all_time).equals("1小时20分钟"));
        assertEquals(twoDaysAgo.format(DateTimeFormatter.ofPattern("MM月dd日")), text(day, R.id.tv_date));

        click(day.findViewById(R.id.img_tip_all_time));
        assertEquals("建议每日使用不超过2小时", latestToast());
        click(week.findViewById(R.id.img_tip_use_time));
        assertEquals("使用时间分布图", latestToast());
        click(week.findViewById(R.id.img_tip_rink));
        RinkTipDialog tip = (RinkTipDialog) latestDialog();
        assertTrue(tip.isShowing());
        click(tip.findViewById(R.id.tv_close));
        assertFalse(tip.isShowing());

        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        // 暂无 stays shown until the week reply arrives.
        waitUntil(() -> !text(week, R.id.tv_week_all_time).equals("暂无"));
        // The chart must match the server's per-weekday sums for the current week.
        assertArrayEquals(weekMinutes(monday), chart(week));
        click(week.findViewById(R.id.img_week_left_btn));
        // After moving back one week, the label starts with that week's Monday.
        waitUntil(() -> text(week, R.id.tv_week_date).startsWith(monday.minusWeeks(1).format(DateTimeFormatter.ofPattern("MM月dd日"))));
        waitUntil(() -> Arrays.equals(weekMinutes(monday.minusWeeks(1)), chart(week)));
    }

    @Test
    public void parentSeesTheChildsDayAndWeekSummedPerWeekday() throws Exception {
        storeLogin(0, server.inspect(st -> st.issueParentToken("1001").value));
        // The parent login reads the current child id to decide whose statistics to load.
        SharedPreferenceHelper.setString(context(), "current_child_id", "2001");
        // 2020-03-02 is a Monday. The seeded uses fall on that Monday (10 and 20 minutes), on
        // Sunday 03-08 (45 minutes) and on the next Monday (1 minute, outside the week).
        LocalDate monday = LocalDate.of(2020, 3, 2);
        server.inspect(st -> {
            st.addUse("2001", "com.example.reader", monday.atTime(8, 0), 600_000L);
            st.addUse("2001", "com.example.game", monday.atTime(20, 0), 1_200_000L);
            st.addUse("2001", "com.example.chat", monday.plusDays(6).atTime(9, 0), 2_700_000L);
            st.addUse("2001", "com.example.chat", monday.plusDays(7).atTime(9, 0), 60_000L);
            return null;
        });
        AppUseStatisticalActivity stats = start(AppUseStatisticalActivity.class);
        View day = stats.getSupportFragmentManager().getFragments().get(0).getView();
        View week = stats.getSupportFragmentManager().getFragments().get(1).getView();
        waitUntil(() -> text(day, R.id.tv_detail_all_time).equals("1小时35分钟"));
        awaitReplies();

        click(withText(stats, "周"));
        // Picking any day selects its whole week, so Wednesday selects the week from 03-02 to
        // 03-08.
        pick(week, R.id.tv_week_date, monday.plusDays(2));
        waitUntil(() -> text(week, R.id.tv_week_all_time).equals("1小时15分钟"));
        assertEquals("03月02日 - 03月08日", text(week, R.id.tv_week_date));
        // Index 0 is Sunday with 45 minutes and index 1 is Monday with 10 + 20 = 30. Together they
        // make 75 minutes, the 1小时15分钟 shown.
        assertArrayEquals(new int[]{45, 30, 0, 0, 0, 0, 0}, chart(week));
        // The week lists three apps: reader, game and chat.
        assertEquals(3, rows(week, R.id.week_recyclerview));
    }
}
