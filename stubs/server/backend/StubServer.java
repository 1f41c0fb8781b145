// Stand-in for the app's backend: an HTTP server on the JDK's com.sun.net.httpserver that answers
// the app's /api/v1/ calls from state kept in memory (first filled from seed.json).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class StubServer {

    /** Answers one call with the reply's data; an error is thrown as an ApiException. */
    public interface Handler {
        Object handle(Request req) throws ApiException;
    }

    /** Which token an endpoint needs. */
    public enum Access {
        NONE, PARENT, CHILD, ANY;

        boolean allows(Token t) {
            switch (this) {
                case NONE:
                    return true;
                case PARENT:
                    return t != null && t.isParent();
                case CHILD:
                    return t != null && t.isChild();
                default:
                    return t != null;
            }
        }
    }

    static final String API = "/api/v1/";
    static final String FILES = "/files/";

    private static final class Route {
        final Access access;
        final Handler handler;

        Route(Access access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store = Store.fromSeed();
    private HttpServer http;

    private StubServer() {
        AccountApi.register(this);
        UserApi.register(this);
        FileApi.register(this);
        ProfileApi.register(this);
        UsageApi.register(this);
        TrackApi.register(this);
        RankingApi.register(this);
        AboutApi.register(this);
        SuggestApi.register(this);
        BindApi.register(this);
        SoftwareApi.register(this);
        AreaApi.register(this);
        SecurityApi.register(this);
        SettingApi.register(this);
        ChildAdminApi.register(this);
        HomeApi.register(this);
        FindApi.register(this);
    }

    /** Adds an endpoint; path is the part after /api/v1/, e.g. "parent/user/childList". */
    void route(String path, Access access, Handler handler) {
        routes.put(path, new Route(access, handler));
    }

    Store store() {
        return store;
    }

    public static StubServer start(int port) {
        StubServer server = new StubServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last captcha code made for a phone (any codeType), used up or not; null if none. */
    public String lastCaptcha(String phone) {
        synchronized (store) {
            return store.lastCaptcha(phone);
        }
    }

    /** Runs a look at the state under the server's lock, e.g. {@code s.inspect(st -> st.parentByPhone(p).password)}. */
    public <T> T inspect(Function<Store, T> look) {
        synchronized (store) {
            return look.apply(store);
        }
    }

    /** The URL under which an uploaded file is served. */
    String fileUrl(String name) {
        return "http://127.0.0.1:" + port() + FILES + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith(FILES)) {
            byte[] file;
            synchronized (store) {
                file = store.file(ex.getRequestURI().getPath().substring(FILES.length()));
            }
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file == null ? new byte[0] : file);
            }
            return;
        }
        int code = 0;
        String msg = "success";
        Object data = null;
        try {
            String path = ex.getRequestURI().getPath();
            Route route = path.startsWith(API) ? routes.get(path.substring(API.length())) : null;
            if (route == null) {
                throw new ApiException(404, "接口不存在: " + path);
            }
            Request req = new Request(ex.getRequestMethod(), path.substring(API.length()),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                    Request.readAll(ex.getRequestBody()));
            synchronized (store) {
                req.token = store.token(ex.getRequestHeaders().getFirst("token"));
                if (req.token != null && store.parent(req.token.parentId) == null) {
                    req.token = null;
                }
                if (!route.access.allows(req.token)) {
                    throw new ApiException(10010, "登录身份过期，请重新登录");
                }
                data = route.handler.handle(req);
            }
        } catch (ApiException e) {
            code = e.code;
            msg = e.getMessage();
            data = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            msg = "未知错误";
            data = null;
        }
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        byte[] bytes = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stand-in server at http://127.0.0.1:" + server.port() + API);
    }
}
