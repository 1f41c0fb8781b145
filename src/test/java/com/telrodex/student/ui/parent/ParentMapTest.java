/*
 * Robolectric tests that drive the parent's track screen and safe-area screens end to end against
 * the test server, which `server.inspect` both reads and seeds; they check the map's overlays, its
 * info window, the lists and the screens each button starts. Setup logs a parent in, makes child
 * 2001 current and swaps the location manager's AMap helper for one that only records the
 * listener, so `feedFix` can later push a position to whichever screen asked for one. Screens
 * started for a result run through `forResult`, which hands their result back to the caller.
 * `save` spaces successive saves at least 2.1 s apart using the shared `lastSave` time. List rows
 * are read through `row`, which scrolls and idles until the holder is bound.
 */
package com.telrodex.student.ui.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.core.manager.AMapLocationHelp;
import com.telrodex.student.core.manager.LocationManager;
import com.telrodex.student.ui.parent.home.AboutTrackPositionActivity;
import com.telrodex.student.ui.parent.home.MapTrackActivity;
import com.telrodex.student.ui.parent.home.SetTrackPositionActivity;
import com.telrodex.student.ui.parent.map.MapPlaceChooseActivity;
import com.telrodex.student.ui.parent.map.MapSafeAreaActivity;
import com.telrodex.student.ui.parent.map.MapSearchAreaActivity;
import com.telrodex.student.ui.parent.map.MapUpdateRemarkActivity;
import com.telrodex.student.ui.parent.mine.DevicePermissionStatusActivity;
import com.telrodex.student.utils.DateUtils;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

/** J21 the location track and J22 the safe areas, on the map stand-in. */
public class ParentMapTest extends ScreenTestSupport {
    /**
     * The listener the location manager passed to initLocation; it is null until some screen asks
     * for a location, so `feedFix` must not run before that.
     */
    private AMapLocationListener location;
    /**
     * Wall-clock time of the last save click in milliseconds; it starts at 0, so the first `save`
     * never sleeps.
     */
    private long lastSave;

    /** Logs in as the home does (current child 2001); the phone's AMap helper keeps its listener so a test can feed it a fix. */
    @Before
    public void loginAndHoldLocation() throws Exception {
        // Stores a login carrying a token the server issues for parent 1001.
        storeLogin(0, server.inspect(st -> st.issueParentToken("1001").value));
        SharedPreferenceHelper.setString(context(), "current_child_id", "2001");
        // The manager is a singleton held in a static field; clearing it makes getInstance below
        // build a fresh one for this test's context rather than reuse one, with its helper, from
        // an earlier test.
        Field instance = LocationManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field help = LocationManager.class.getDeclaredField("mLocationHelp");
        help.setAccessible(true);
        // The replacement's initLocation records the listener and skips the base method, so no
        // real location client runs and the only fixes are those `feedFix` sends.
        help.set(LocationManager.getInstance(context()), new AMapLocationHelp(context()) {
            @Override
            public void initLocation(AMapLocationListener listener) {
                location = listener;
            }
        });
    }

    /**
     * Builds a GPS fix and delivers it straight to the recorded listener on the test thread; the
     * address is the city followed by the place, e.g. "杭州市" and "湖滨公园" give "杭州市湖滨公园".
     */
    private void feedFix(double lat, double lng, String place, String city) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setPoiName(place);
        fix.setAddress(city + place);
        fix.setCity(city);
        location.onLocationChanged(fix);
    }

    /**
     * MapSafeAreaActivity is also read through this id in the tests below.
     */
    private static BaiduMap map(Activity activity) {
        return map(activity, R.id.home_track_map);
    }

    private static BaiduMap map(Activity activity, int id) {
        return ((MapView) activity.findViewById(id)).getMap();
    }

    /**
     * Keeps the overlays of one type in the order the map added them; the map hands back a copy,
     * so overlays added later do not show up in a list already taken.
     */
    private static <T> List<T> overlays(BaiduMap map, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (type.isInstance(o)) {
                list.add(type.cast(o));
            }
        }
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * No childId extra is given, so the screen shows child 2001, the current child, as the
     * permission screen's extra at the end confirms.
     */
    @Test
    public void trackFromTheHomeShowsTodaysLineAndHourlyMarkers() {
        MapTrackActivity track = start(MapTrackActivity.class, new Intent(context(), MapTrackActivity.class).putExtra("childHeadImg", ""));
        BaiduMap map = map(track);
        // The track arrives from the server asynchronously, so the test waits until something is
        // drawn.
        waitUntil(() -> !map.getOverlays().isEmpty());
        // Seven day chips; the first reads today's date as subDay formats it, e.g. "03月05日".
        assertEquals(7, ((RecyclerView) track.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals(Arrays.asList(DateUtils.subDay(System.currentTimeMillis(), 0)), texts(row(track, R.id.mRecyclerView, 0)));
        // Today's seeded line has three points; marker texts come from the views kept in their
        // icons, the first showing its time and "1", the one at index 3 a time alone.
        assertEquals(3, overlays(map, Polyline.class).get(0).getPoints().size());
        List<Marker> markers = overlays(map, Marker.class);
        assertEquals(Arrays.asList("07:40", "1"), texts(markers.get(0).getIcon().getView()));
        assertEquals(Arrays.asList("12:30"), texts(markers.get(3).getIcon().getView()));

        // Calling the registered listener directly selects marker 1 without a touch, and its
        // address opens in the info window.
        map.getOnMarkerClickListener().onMarkerClick(markers.get(1));
        assertEquals("西湖区学院路 8 号 (学校)", ((TextView) map.getInfoWindow().getView()).getText().toString());

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Permissions are granted before the fix is fed; the avatar tap then adds the parent's
        // marker last in overlay order and centres the map on its latitude 30.25.
        app.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        feedFix(30.25, 120.17, "湖滨公园", "杭州市");
        click(track.findViewById(R.id.img_parent_avatar));
        markers = overlays(map, Marker.class);
        assertEquals(30.25, markers.get(markers.size() - 1).getPosition().latitude, 1e-9);
        assertEquals(30.25, map.getMapStatus().target.latitude, 1e-9);

        assertEquals("导航到孩子位置", text(track, R.id.tv_navigation));
        // With no map app installed, the tap shows a toast and still opens the choice sheet, which
        // is closed before the next case.
        click(track.findViewById(R.id.layout_navigation));
        assertEquals("请检查本地是否安装地图", latestToast());
        assertTrue(app.getLatestPopupWindow().isShowing());
        click(app.getLatestPopupWindow().getContentView().findViewById(R.id.map_cancel));
        // Once a package named as the Baidu map app is installed, map_baidu shows in the sheet and
        // map_geode is gone.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(context().getPackageManager()).installPackage(baidu);
        click(track.findViewById(R.id.layout_navigation));
        View sheet = app.getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.map_baidu).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.map_geode).getVisibility());
        click(sheet.findViewById(R.id.map_cancel));

        // Row 1 is the previous day, as the 23:59 point in aPointBelongsToTheDayOfItsTime shows;
        // choosing it redraws the markers from 07:45 and turns the navigation button into the
        // about-track link.
        click(row(track, R.id.mRecyclerView, 1));
        assertEquals(Arrays.asList("07:45", "1"), texts(overlays(map, Marker.class).get(0).getIcon().getView()));
        assertEquals("关于位置和轨迹", text(track, R.id.tv_navigation));
        click(track.findViewById(R.id.layout_navigation));
        AboutTrackPositionActivity about = next(track, AboutTrackPositionActivity.class);
        // Both links are tapped on the about screen; the permission screen's intent is only
        // inspected, not started.
        click(about.findViewById(R.id.layout_track_setting));
        next(about, SetTrackPositionActivity.class);
        click(about.findViewById(R.id.layout_track_permission));
        Intent permission = shadowOf(about).getNextStartedActivity();
        assertEquals(DevicePermissionStatusActivity.class.getName(), permission.getComponent().getClassName());
        assertEquals("2001", permission.getStringExtra("childId"));

        click(track.findViewById(R.id.tv_set));
        assertEquals(MapSafeAreaActivity.class.getName(), shadowOf(track).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * After the replies for child 2999 are in and a fix is fed, the avatar tap still places the
     * parent's marker, and with no child track drawn it is the first marker.
     */
    @Test
    public void parentAvatarShowsTheParentWhenTheChildCannotBeLoaded() throws Exception {
        MapTrackActivity track = start(MapTrackActivity.class, new Intent(context(), MapTrackActivity.class).putExtra("childHeadImg", "").putExtra("childId", "2999"));
        awaitReplies();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        feedFix(30.25, 120.17, "湖滨公园", "杭州市");
        click(track.findViewById(R.id.img_parent_avatar));
        assertEquals(30.25, overlays(map(track), Marker.class).get(0).getPosition().latitude, 1e-9);
    }

    /**
     * Opening from a message: trailId is the child id plus yesterday's date without dashes, e.g.
     * "2001-20240304" when today is 2024-03-05, and pointId names the fourth seeded point of child
     * 2001.
     */
    @Test
    public void messageShowsItsSinglePoint() {
        String pointId = server.inspect(st -> st.points("2001").get(3).pointId);
        MapTrackActivity track = start(MapTrackActivity.class, new Intent(context(), MapTrackActivity.class)
                .putExtra("childHeadImg", "").putExtra("trailId", "2001-" + LocalDate.now().minusDays(1).toString().replace("-", "")).putExtra("childId", "2001").putExtra("pointId", pointId));
        BaiduMap map = map(track);
        waitUntil(() -> !map.getOverlays().isEmpty());
        // Only that point is drawn, as a single marker at latitude 30.28 with its info window
        // already open.
        assertEquals(1, map.getOverlays().size());
        assertEquals(30.28, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-9);
        assertEquals("西湖区学院路 8 号 (学校)", ((TextView) map.getInfoWindow().getView()).getText().toString());
        assertEquals("关于位置和轨迹", text(track, R.id.tv_navigation));
        click(track.findViewById(R.id.layout_navigation));
        next(track, AboutTrackPositionActivity.class);
    }

    /**
     * Scrolling first and idling the main looper lets the RecyclerView bind the holder;
     * findViewHolderForAdapterPosition gives null for a position that is not laid out.
     */
    private static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A down and an up at the centre, 10 ms apart with no move between, so the map treats it as a
     * tap and not a drag.
     */
    private static void tapMiddle(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Runs the screen {@code from} started for a result, lets {@code user} act on it and hands its result back. */
    private <T extends Activity> void forResult(Activity from, Class<T> type, Consumer<T> user) {
        // Takes the last startActivityForResult request from `from`, checks that it targets `type`
        // and starts that screen with the same intent.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        T screen = start(type, request.intent);
        user.accept(screen);
        // `user` must end by finishing the screen; its result code and intent then go back to
        // `from` under the original request code, which also works nested.
        assertTrue(screen.isFinishing());
        shadowOf(from).callOnActivityResult(request.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Saves, as a user who waits out the screen's 2 s between saves (and a little more), and waits for the row to show the server's list. */
    private void save(MapSafeAreaActivity areas, int position, String... shown) throws InterruptedException {
        // Sleeps out whatever is left of 2100 ms since the previous save: a save 500 ms after the
        // last waits 1600 ms, while the first save waits 0.
        Thread.sleep(Math.max(0, lastSave + 2100 - System.currentTimeMillis()));
        lastSave = System.currentTimeMillis();
        click(areas.findViewById(R.id.tv_area_save));
        // Waits until the saved row's texts equal `shown` exactly and in order.
        waitUntil(() -> texts(row(areas, R.id.mRecyclerView, position)).equals(Arrays.asList(shown)));
    }

    /**
     * Child 2002 starts with home and school unset; home is set by a search query, school by the
     * current position, and a third area is added by picking a point on the map.
     */
    @Test
    public void safeAreasAddAHomeASchoolAndACircle() throws InterruptedException {
        SharedPreferenceHelper.setString(context(), "current_child_id", "2002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MapSafeAreaActivity areas = start(MapSafeAreaActivity.class);
        waitUntil(() -> ((RecyclerView) areas.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 3);
        // Rows 0 and 1 are the fixed home and school slots; row 2 is the add row, whose more
        // button stays hidden.
        assertEquals(Arrays.asList("家", "点击设置"), texts(row(areas, R.id.mRecyclerView, 0)));
        assertEquals(Arrays.asList("添加安全圈"), texts(row(areas, R.id.mRecyclerView, 2)));
        assertEquals(View.GONE, row(areas, R.id.mRecyclerView, 2).findViewById(R.id.img_item_more).getVisibility());

        click(row(areas, R.id.mRecyclerView, 0));
        forResult(areas, MapSearchAreaActivity.class, search -> {
            ((SearchView) search.findViewById(R.id.edit_map_search)).setQuery("望春", false);
            click(search.findViewById(R.id.tv_search));
            assertEquals(Arrays.asList("望春公园", "北京市朝阳区望春路88号"), texts(row(search, R.id.recyclerView, 1)));
            click(row(search, R.id.recyclerView, 1));
        });
        assertEquals("望春公园", text(areas, R.id.tv_address));
        // A picked place starts with a 100-metre circle.
        assertEquals(100, overlays(map(areas), Circle.class).get(0).getRadius());
        save(areas, 0, "家", "望春公园", "半径：100米");

        click(row(areas, R.id.mRecyclerView, 1));
        forResult(areas, MapSearchAreaActivity.class, search -> {
            // feedFix needs the listener that a screen's initLocation call records, so the fix is
            // fed between the two taps on locate-me, and the second tap takes "求是小学" as the
            // school.
            click(search.findViewById(R.id.layout_location_me));
            feedFix(30.27, 120.12, "求是小学", "杭州市");
            click(search.findViewById(R.id.layout_location_me));
        });
        save(areas, 1, "学校", "求是小学", "半径：100米");

        click(areas.findViewById(R.id.img_area_add));
        forResult(areas, MapSearchAreaActivity.class, search -> {
            click(search.findViewById(R.id.layout_location_select));
            forResult(search, MapPlaceChooseActivity.class, choose -> {
                // The map is tapped at its centre and row 0 of the places near it is chosen; after
                // saving, the new area's address reads "地图选点".
                tapMiddle(choose.findViewById(R.id.map_place_choose));
                click(row(choose, R.id.recycler_place_choose, 0).findViewById(R.id.tv_area_select));
            });
        });
        EditText box = areas.findViewById(R.id.edit_num);
        // 480 typed plus one step up gives 490, so a step is 10 metres; the circle follows the
        // label.
        box.setText("480");
        click(areas.findViewById(R.id.tv_radius_add));
        assertEquals("490米", text(areas, R.id.tv_radius_num));
        assertEquals(490, overlays(map(areas), Circle.class).get(0).getRadius());
        click(areas.findViewById(R.id.check_remind_leave));
        click(areas.findViewById(R.id.layout_remark));
        forResult(areas, MapUpdateRemarkActivity.class, remark -> {
            ((EditText) remark.findViewById(R.id.edit_remark)).setText("外婆家");
            click(remark.findViewById(R.id.tv_remark_confirm));
        });
        assertEquals("外婆家", text(areas, R.id.tv_remark_title));
        save(areas, 2, "外婆家", "地图选点", "半径：490米");
        assertEquals(View.VISIBLE, row(areas, R.id.mRecyclerView, 2).findViewById(R.id.img_item_more).getVisibility());
    }

    /**
     * Child 2001's home has radius 200; typed values are held to 100 to 6371000 metres, and a step
     * past either bound only toasts.
     */
    @Test
    public void editKeepsTheRadiusInBoundsAndUpdatesTheAreaDeleteRemovesIt() throws InterruptedException {
        MapSafeAreaActivity areas = start(MapSafeAreaActivity.class);
        waitUntil(() -> ((RecyclerView) areas.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("家", "家", "半径：200米"), texts(row(areas, R.id.mRecyclerView, 0)));
        click(row(areas, R.id.mRecyclerView, 0).findViewById(R.id.img_item_more));
        click(latestDialog().findViewById(R.id.map_more_edit));
        EditText box = areas.findViewById(R.id.edit_num);
        assertEquals("200", box.getText().toString());
        box.setText("50");
        assertEquals("100米", text(areas, R.id.tv_radius_num));
        click(areas.findViewById(R.id.tv_radius_sub));
        assertEquals("不能再小了", latestToast());
        box.setText("7000000");
        assertEquals("6371000米", text(areas, R.id.tv_radius_num));
        click(areas.findViewById(R.id.tv_radius_add));
        assertEquals("不能再大了", latestToast());
        box.setText("");
        // Typed one digit at a time; the label ends at 250米, so the partial values 2 and 25 did
        // not rewrite the box, for if 2 had become 100 the box would have ended as 10050.
        box.append("2");
        box.append("5");
        box.append("0");
        assertEquals("250米", text(areas, R.id.tv_radius_num));
        // One step down from 250 gives 240; editing keeps three rows instead of adding one.
        click(areas.findViewById(R.id.tv_radius_sub));
        save(areas, 0, "家", "家", "半径：240米");
        assertEquals(3, ((RecyclerView) areas.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        click(row(areas, R.id.mRecyclerView, 1).findViewById(R.id.img_item_more));
        // Delete asks for confirmation; the row then returns to the unset school slot.
        click(latestDialog().findViewById(R.id.map_more_delete));
        click(withText(latestDialog().getWindow().getDecorView(), "删除"));
        waitUntil(() -> texts(row(areas, R.id.mRecyclerView, 1)).equals(Arrays.asList("学校", "点击设置")));
    }

    /**
     * Two points a minute apart across midnight fall on separate days: the 00:00 point joins
     * today's line as its fourth point and first marker, and the 23:59 point ends yesterday's
     * markers in row 1.
     */
    @Test
    public void aPointBelongsToTheDayOfItsTime() {
        LocalDate today = LocalDate.now();
        server.inspect(st -> st.addPoint("2001", "30.29", "120.17", "夜点", today.minusDays(1).atTime(23, 59)));
        server.inspect(st -> st.addPoint("2001", "30.29", "120.17", "晨点", today.atStartOfDay()));
        MapTrackActivity track = start(MapTrackActivity.class, new Intent(context(), MapTrackActivity.class).putExtra("childHeadImg", ""));
        BaiduMap map = map(track);
        waitUntil(() -> !map.getOverlays().isEmpty());
        assertEquals(4, overlays(map, Polyline.class).get(0).getPoints().size());
        assertEquals(Arrays.asList("00:00", "1"), texts(overlays(map, Marker.class).get(0).getIcon().getView()));

        click(row(track, R.id.mRecyclerView, 1));
        List<Marker> markers = overlays(map, Marker.class);
        assertEquals(Arrays.asList("23:59"), texts(markers.get(markers.size() - 1).getIcon().getView()));

        // Row 3 is a day with no track: its flag is invisible, choosing it clears the map, and the
        // navigation button becomes the no-data link to the about screen.
        View noTrack = row(track, R.id.mRecyclerView, 3);
        assertEquals(View.INVISIBLE, noTrack.findViewById(R.id.view_track_flag).getVisibility());
        click(noTrack);
        assertTrue(map.getOverlays().isEmpty());
        assertEquals("为何出现无数据？", text(track, R.id.tv_navigation));
        click(track.findViewById(R.id.layout_navigation));
        next(track, AboutTrackPositionActivity.class);
    }
}
