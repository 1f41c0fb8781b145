// Stand-in for the app's backend: the apps on a child's phone (the catalog learns names and icons from
// the device) and the ranking of a parent's children by today's use.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.StubServer.Access.CHILD;

class SoftwareApi {

    private final Store store;

    private SoftwareApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        SoftwareApi api = new SoftwareApi(server.store());
        server.route("child/software/verifyApp", CHILD, api::verifyApp);
        server.route("child/software/uploadApp", CHILD, api::uploadApp);
        server.route("child/software/unloadApp", CHILD, api::unloadApp);
        server.route("child/software/rankingList", CHILD, api::rankingList);
    }

    /** Records the packages as installed and answers those the catalog doesn't know yet. */
    private Object verifyApp(Request req) throws ApiException {
        Set<String> unknown = new LinkedHashSet<>();
        for (JSONObject o : list(req)) {
            String pkg = o.getString("packageName");
            if (pkg != null && !pkg.isEmpty()) {
                store.installed(req.token().childId).add(pkg);
                if (store.app(pkg) == null) {
                    unknown.add(pkg);
                }
            }
        }
        JSONArray data = new JSONArray();
        for (String pkg : unknown) {
            data.add(new JSONObject().fluentPut("packageName", pkg));
        }
        return data;
    }

    private Object uploadApp(Request req) throws ApiException {
        for (JSONObject o : list(req)) {
            App app = o.toJavaObject(App.class);
            if (app.packageName != null && !app.packageName.isEmpty()) {
                app.appName = app.appName == null ? "" : app.appName;
                app.icon = app.icon == null ? "" : app.icon;
                store.putApp(app);
                store.installed(req.token().childId).add(app.packageName);
            }
        }
        return null;
    }

    private Object unloadApp(Request req) throws ApiException {
        store.installed(req.token().childId).remove(req.need("packageName"));
        return null;
    }

    /** The children of the token's parent, most used today first. */
    private Object rankingList(Request req) {
        List<JSONObject> rows = new ArrayList<>();
        for (Child c : store.childrenOf(req.token().parentId)) {
            long total = 0;
            for (AppUse u : store.uses(c.childId, store.today(), store.today())) {
                total += u.useTime;
            }
            JSONObject o = new JSONObject(true);
            o.put("childId", c.childId);
            o.put("nickName", c.nickName);
            o.put("headImg", c.headImg);
            o.put("totalTime", total);
            o.put("totalDate", UsageApi.duration(total));
            rows.add(o);
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("totalTime"), a.getLongValue("totalTime")));
        JSONArray data = new JSONArray();
        for (JSONObject o : rows) {
            o.put("rankNo", data.size() + 1);
            data.add(o);
        }
        return data;
    }

    /** The body as a list of objects: a JSON array, or one object. */
    private static List<JSONObject> list(Request req) throws ApiException {
        Object body = req.body();
        List<JSONObject> list = new ArrayList<>();
        if (body instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) body).size(); i++) {
                list.add(((JSONArray) body).getJSONObject(i));
            }
        } else if (body instanceof JSONObject) {
            list.add((JSONObject) body);
        }
        return list;
    }
}
