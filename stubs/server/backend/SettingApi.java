// Stand-in for the app's backend: the parent's notification switches and the app's share message.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import static backend.StubServer.Access.PARENT;

class SettingApi {

    private static final String[] SWITCHES = {"isPush", "safetyPush", "reportPush"};

    private final StubServer server;
    /** parentId -> the switches, "0" or "1"; made all on at the first read. */
    private final Map<String, JSONObject> settings = new HashMap<>();
    /** The share message; its shareImg names a picture kept in the store. */
    private final JSONObject share;

    private SettingApi(StubServer server) {
        this.server = server;
        share = server.store().seedList("share").getJSONObject(0);
        try (InputStream in = SettingApi.class.getResourceAsStream(share.getString("shareImg"))) {
            share.put("shareImg", server.store().putFile(Request.readAll(in)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void register(StubServer server) {
        SettingApi api = new SettingApi(server);
        server.route("parent/setting/getSetting", PARENT, api::getSetting);
        server.route("parent/setting/editSetting", PARENT, api::editSetting);
        server.route("parent/common/downMessage", PARENT, api::downMessage);
    }

    private JSONObject settingOf(Request req) {
        return settings.computeIfAbsent(req.token().parentId, id -> {
            JSONObject s = new JSONObject(true);
            s.put("parentId", id);
            for (String key : SWITCHES) {
                s.put(key, "1");
            }
            return s;
        });
    }

    private Object getSetting(Request req) {
        return settingOf(req);
    }

    private Object editSetting(Request req) throws ApiException {
        JSONObject s = settingOf(req);
        for (String key : SWITCHES) {
            String value = req.text(key);
            if (value != null && !value.equals("0") && !value.equals("1")) {
                throw new ApiException(201, "参数不合法: " + key);
            }
        }
        for (String key : SWITCHES) {
            if (req.text(key) != null) {
                s.put(key, req.text(key));
            }
        }
        return null;
    }

    private Object downMessage(Request req) {
        JSONObject data = new JSONObject(true);
        data.putAll(share);
        data.put("shareImg", server.fileUrl(share.getString("shareImg")));
        return data;
    }
}
