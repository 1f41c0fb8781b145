// Stand-in for the app's backend: the latest release of the app (from the seed, its apk served as a
// file) and the child device's logout.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import static backend.StubServer.Access.CHILD;
import static backend.StubServer.Access.NONE;

class AboutApi {

    private final StubServer server;
    private final JSONArray releases;

    private AboutApi(StubServer server) {
        this.server = server;
        releases = server.store().seedList("releases");
        for (int i = 0; i < releases.size(); i++) {
            JSONObject r = releases.getJSONObject(i);
            r.put("apk", server.store().putFile(("stand-in apk " + r.getString("versionName")).getBytes(StandardCharsets.UTF_8)));
        }
    }

    static void register(StubServer server) {
        AboutApi api = new AboutApi(server);
        server.route("parent/application/getReleaseVersion", NONE, api::releaseVersion);
        server.route("child/logout", CHILD, api::logout);
    }

    /** The release of the platformType with the highest versionCode; null when there is none. */
    private Object releaseVersion(Request req) throws ApiException {
        int platform = req.integer("platformType", 0);
        JSONObject latest = null;
        for (int i = 0; i < releases.size(); i++) {
            JSONObject r = releases.getJSONObject(i);
            if (r.getIntValue("platformType") == platform
                    && (latest == null || r.getIntValue("versionCode") > latest.getIntValue("versionCode"))) {
                latest = r;
            }
        }
        if (latest == null) {
            return null;
        }
        JSONObject data = new JSONObject(true);
        data.put("versionCode", latest.getIntValue("versionCode"));
        data.put("versionName", latest.getString("versionName"));
        data.put("content", latest.getString("content"));
        data.put("apkUrl", server.fileUrl(latest.getString("apk")));
        return data;
    }

    private Object logout(Request req) {
        server.store().revoke(req.token().value);
        return null;
    }
}
