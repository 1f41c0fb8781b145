// Stand-in for the app's backend: the parent's home tab (parent/index/*) and the parent's own phone.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.List;

import static backend.StubServer.Access.PARENT;

class HomeApi {

    /** A child device that reported within this time counts as online. */
    static final long ONLINE_MS = 10 * 60_000L;

    private final Store store;

    private HomeApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        HomeApi api = new HomeApi(server.store());
        server.route("parent/index/childUserList", PARENT, api::childUserList);
        server.route("parent/device/uploadDeviceInfo", PARENT, api::uploadDeviceInfo);
        server.route("parent/index/getTimeLine", PARENT, api::timeLine);
        server.route("parent/index/useStatistics", PARENT, api::useStatistics);
    }

    private Object childUserList(Request req) {
        JSONArray list = new JSONArray();
        for (Child c : store.childrenOf(req.token().parentId)) {
            Device d = c.device;
            JSONObject o = new JSONObject(true);
            o.put("childId", c.childId);
            o.put("nickName", c.nickName);
            o.put("headImg", c.headImg);
            o.put("stepCount", c.stepCount);
            o.put("batteryPercent", d == null || d.batteryPercent.isEmpty() ? 0 : Integer.parseInt(d.batteryPercent));
            o.put("deviceId", d == null ? "" : d.deviceId);
            o.put("phoneModel", d == null ? "" : d.phoneModel);
            o.put("onLineStatus", d != null && System.currentTimeMillis() - d.lastSeen < ONLINE_MS ? 1 : 0);
            o.put("systemStatus", d == null || d.guardService + d.timeService + d.locationService == 3 ? 0 : 1);
            list.add(o);
        }
        return list;
    }

    /** Keeps the parent's phone (its push client id) as last reported. */
    private Object uploadDeviceInfo(Request req) throws ApiException {
        Device d = new Device();
        d.uniqueCode = ProfileApi.or(req.text("uniqueCode"), "");
        d.phoneModel = ProfileApi.or(req.text("phoneModel"), "");
        d.sysOs = ProfileApi.or(req.text("sysOs"), "");
        d.customOs = ProfileApi.or(req.text("customOs"), "");
        d.versionCode = req.integer("versionCode", 0);
        d.versionName = ProfileApi.or(req.text("versionName"), "");
        d.clientId = ProfileApi.or(req.text("clientId"), "");
        d.lastSeen = System.currentTimeMillis();
        store.parent(req.token().parentId).device = d;
        return null;
    }

    /** The child's sessions grouped by day, newest day and session first; a page is pageSize days. */
    private Object timeLine(Request req) throws ApiException {
        JSONArray days = new JSONArray();
        if (req.text("childId") == null) {
            return days;
        }
        Child c = store.childFor(req.token(), req.text("childId"));
        List<AppUse> uses = store.uses(c.childId, LocalDate.MIN, LocalDate.MAX);
        JSONObject day = null;
        for (int i = uses.size() - 1; i >= 0; i--) {
            AppUse u = uses.get(i);
            String date = u.start.toLocalDate().toString();
            if (day == null || !date.equals(day.getString("time"))) {
                day = new JSONObject(true);
                day.put("time", date);
                day.put("list", new JSONArray());
                days.add(day);
            }
            App app = store.app(u.packageName);
            JSONObject o = new JSONObject(true);
            o.put("appName", app == null ? u.packageName : app.appName);
            o.put("icon", app == null ? "" : app.icon);
            o.put("useDate", UsageApi.duration(u.useTime));
            o.put("createTime", u.start.format(UsageApi.TIME));
            day.getJSONArray("list").add(o);
        }
        return UsageApi.page(days, req);
    }

    /** Today's per-app totals of the child, largest first. */
    private Object useStatistics(Request req) throws ApiException {
        JSONObject data = new JSONObject(true);
        if (req.text("childId") == null) {
            return data;
        }
        Child c = store.childFor(req.token(), req.text("childId"));
        data.put("createTime", store.today().toString());
        data.put("appList", UsageApi.appTotals(store, store.uses(c.childId, store.today(), store.today())));
        return data;
    }
}
