// Stand-in for the app's backend: one call as a handler sees it (path, query, JSON body, token).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Request {

    public final String method;
    /** The path after /api/v1/, e.g. "auth/account/login". */
    public final String path;
    public final String contentType;
    public final byte[] rawBody;
    private final Map<String, String> query = new HashMap<>();
    private Object body;
    private boolean bodyParsed;
    /** The caller's token record, or null when none (or an unknown one) was sent. */
    Token token;

    Request(String method, String path, String rawQuery, String contentType, byte[] rawBody) {
        this.method = method;
        this.path = path;
        this.contentType = contentType == null ? "" : contentType;
        this.rawBody = rawBody;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(decode(key), decode(value));
            }
        }
    }

    public Token token() {
        return token;
    }

    /** The JSON body: a JSONObject, a JSONArray, or null when the body is empty. */
    public Object body() throws ApiException {
        if (!bodyParsed) {
            bodyParsed = true;
            String text = new String(rawBody, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    body = JSON.parse(text);
                } catch (JSONException e) {
                    throw new ApiException(201, "参数不合法");
                }
            }
        }
        return body;
    }

    /**
     * The value of a body key, or else of a query parameter, as a string (numbers and booleans
     * as written). Null when it is missing or "" ("" means "not given").
     */
    public String text(String key) throws ApiException {
        Object value = null;
        Object b = body();
        if (b instanceof JSONObject && ((JSONObject) b).containsKey(key)) {
            value = ((JSONObject) b).get(key);
        } else if (query.containsKey(key)) {
            value = query.get(key);
        }
        if (value == null) {
            return null;
        }
        String s = value instanceof String ? (String) value : JSON.toJSONString(value);
        return s.isEmpty() ? null : s;
    }

    /** Like {@link #text}, but a missing value is an error. */
    public String need(String key) throws ApiException {
        String s = text(key);
        if (s == null) {
            throw new ApiException(10104, "传入参数为空: " + key);
        }
        return s;
    }

    /** An integer given as a number or as a string; dflt when not given. */
    public int integer(String key, int dflt) throws ApiException {
        String s = text(key);
        if (s == null) {
            return dflt;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(201, "参数不合法: " + key);
        }
    }

    /** Like {@link #integer}, but a missing value is an error. */
    public int needInteger(String key) throws ApiException {
        need(key);
        return integer(key, 0);
    }

    /** The bytes of the multipart part of that name, or null when the body has none. */
    public byte[] part(String name) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
        String body = new String(rawBody, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end >= 0 && part.substring(0, end).contains("name=\"" + name + "\"")) {
                String data = part.substring(end + 4);
                data = data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data;
                return data.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
