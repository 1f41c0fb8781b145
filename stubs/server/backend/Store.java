// Stand-in for the app's backend: all state, in memory, first filled from seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    private final Map<String, Parent> parents = new LinkedHashMap<>();
    private final Map<String, Child> children = new LinkedHashMap<>();
    private final Map<String, WxAccount> wxByCode = new HashMap<>();
    private final Map<String, WxAccount> wxByOpenId = new HashMap<>();
    /** "phone#codeType" -> the code not yet used up. */
    private final Map<String, String> captchas = new HashMap<>();
    /** phone -> the last code made for it, used up or not (for tests). */
    private final Map<String, String> lastCaptchas = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The day the server started; the seed's usage and location times are relative to it. */
    private final LocalDate today = LocalDate.now();
    private final Map<String, App> apps = new LinkedHashMap<>();
    /** childId -> the packages installed on the child's phone. */
    private final Map<String, Set<String>> installed = new HashMap<>();
    private final List<AppUse> uses = new ArrayList<>();
    private final List<Point> points = new ArrayList<>();
    /** name -> bytes of an uploaded file, served under /files/name. */
    private final Map<String, byte[]> files = new HashMap<>();
    private JSONObject seed;
    private long nextId = 1;

    static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/backend/seed.json is not on the class path");
            }
            Store store = new Store();
            store.load(JSON.parseObject(new String(Request.readAll(in), StandardCharsets.UTF_8)));
            return store;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void load(JSONObject seed) {
        JSONArray parentList = seed.getJSONArray("parents");
        for (int i = 0; parentList != null && i < parentList.size(); i++) {
            JSONObject o = parentList.getJSONObject(i);
            Parent p = new Parent();
            p.parentId = str(o, "parentId");
            p.userName = str(o, "userName");
            p.password = str(o, "password");
            p.nickName = str(o, "nickName");
            p.headImg = str(o, "headImg");
            p.sex = o.getIntValue("sex");
            p.province = str(o, "province");
            p.city = str(o, "city");
            p.district = str(o, "district");
            p.wxOpenId = str(o, "wxOpenId");
            parents.put(p.parentId, p);
            seenId(p.parentId);
            JSONArray childList = o.getJSONArray("children");
            for (int j = 0; childList != null && j < childList.size(); j++) {
                JSONObject co = childList.getJSONObject(j);
                Child c = new Child();
                c.childId = str(co, "childId");
                c.parentId = p.parentId;
                c.nickName = str(co, "nickName");
                c.headImg = str(co, "headImg");
                c.backgroundImage = str(co, "backgroundImage");
                c.sex = str(co, "sex");
                c.birthday = str(co, "birthday");
                c.relation = str(co, "relation");
                c.device = co.getObject("device", Device.class);
                children.put(c.childId, c);
                seenId(c.childId);
                if (c.device != null) {
                    seenId(c.device.deviceId);
                }
            }
        }
        JSONArray wxList = seed.getJSONArray("wechatAccounts");
        for (int i = 0; wxList != null && i < wxList.size(); i++) {
            JSONObject o = wxList.getJSONObject(i);
            WxAccount account = new WxAccount(str(o, "openId"), str(o, "nickName"));
            wxByOpenId.put(account.openId, account);
            JSONArray codes = o.getJSONArray("codes");
            for (int j = 0; codes != null && j < codes.size(); j++) {
                wxByCode.put(codes.getString(j), account);
            }
        }
        JSONArray appList = seed.getJSONArray("apps");
        for (int i = 0; appList != null && i < appList.size(); i++) {
            App app = appList.getObject(i, App.class);
            apps.put(app.packageName, app);
        }
        JSONArray useList = seed.getJSONArray("appUses");
        for (int i = 0; useList != null && i < useList.size(); i++) {
            JSONObject o = useList.getJSONObject(i);
            AppUse use = new AppUse();
            use.childId = str(o, "childId");
            use.packageName = str(o, "packageName");
            use.start = seedTime(o);
            use.useTime = o.getLongValue("minutes") * 60_000L;
            uses.add(use);
            installed(use.childId).add(use.packageName);
        }
        JSONArray pointList = seed.getJSONArray("points");
        for (int i = 0; pointList != null && i < pointList.size(); i++) {
            JSONObject o = pointList.getJSONObject(i);
            addPoint(str(o, "childId"), str(o, "lat"), str(o, "lng"), str(o, "address"), seedTime(o));
        }
        this.seed = seed;
    }

    /** A seed time given as "day" (days before the server's start day) and "time" (HH:mm). */
    private LocalDateTime seedTime(JSONObject o) {
        return today.minusDays(o.getIntValue("day")).atTime(LocalTime.parse(str(o, "time")));
    }

    /** A list of the seed by its key, for an area whose state lives in its own class; [] if absent. */
    JSONArray seedList(String key) {
        JSONArray list = seed.getJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    private static String str(JSONObject o, String key) {
        String s = o.getString(key);
        return s == null ? "" : s;
    }

    void seenId(String id) {
        try {
            nextId = Math.max(nextId, Long.parseLong(id) + 1);
        } catch (NumberFormatException ignored) {
            // a non-numeric seed id cannot collide with the numeric ones made here
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    // ---- parents and children

    public Parent parent(String parentId) {
        return parentId == null ? null : parents.get(parentId);
    }

    public Parent parentByPhone(String phone) {
        for (Parent p : parents.values()) {
            if (p.userName.equals(phone)) {
                return p;
            }
        }
        return null;
    }

    public Parent parentByOpenId(String openId) {
        if (openId == null || openId.isEmpty()) {
            return null;
        }
        for (Parent p : parents.values()) {
            if (openId.equals(p.wxOpenId)) {
                return p;
            }
        }
        return null;
    }

    /** A new parent account for a phone, as a first login makes it. */
    Parent addParent(String phone) {
        Parent p = new Parent();
        p.parentId = newId();
        p.userName = phone;
        p.nickName = "家长" + phone.substring(Math.max(0, phone.length() - 4));
        parents.put(p.parentId, p);
        return p;
    }

    public Child child(String childId) {
        return childId == null ? null : children.get(childId);
    }

    public List<Child> childrenOf(String parentId) {
        List<Child> list = new ArrayList<>();
        for (Child c : children.values()) {
            if (c.parentId.equals(parentId)) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * The child a call is about: childId if it is a child of the token's parent, or the token's own
     * child when childId is not given (a parent token must give one).
     */
    Child childFor(Token t, String childId) throws ApiException {
        Child c = child(childId == null ? t.childId : childId);
        if (c == null || !c.parentId.equals(t.parentId)) {
            throw new ApiException(10102, "数据不存在");
        }
        return c;
    }

    public List<Child> allChildren() {
        return new ArrayList<>(children.values());
    }

    Child addChild(String parentId) {
        Child c = new Child();
        c.childId = newId();
        c.parentId = parentId;
        children.put(c.childId, c);
        return c;
    }

    /** Removes a child and what hangs on it (installed apps, usage, location points, its tokens). */
    void removeChild(String childId) {
        children.remove(childId);
        installed.remove(childId);
        uses.removeIf(u -> u.childId.equals(childId));
        points.removeIf(p -> p.childId.equals(childId));
        tokens.values().removeIf(t -> childId.equals(t.childId));
    }

    // ---- apps and their use

    public LocalDate today() {
        return today;
    }

    /** The catalog entry of a package, null when the server doesn't know it yet. */
    public App app(String packageName) {
        return apps.get(packageName);
    }

    void putApp(App app) {
        apps.put(app.packageName, app);
    }

    /** The packages installed on a child's phone (a live set). */
    public Set<String> installed(String childId) {
        return installed.computeIfAbsent(childId, k -> new LinkedHashSet<>());
    }

    /** A child's app-use sessions that started on a day from {@code from} to {@code to}, in time order. */
    public List<AppUse> uses(String childId, LocalDate from, LocalDate to) {
        List<AppUse> list = new ArrayList<>();
        for (AppUse u : uses) {
            LocalDate day = u.start.toLocalDate();
            if (u.childId.equals(childId) && !day.isBefore(from) && !day.isAfter(to)) {
                list.add(u);
            }
        }
        list.sort((a, b) -> a.start.compareTo(b.start));
        return list;
    }

    // ---- location points

    public Point addPoint(String childId, String lat, String lng, String address, LocalDateTime time) {
        Point p = new Point();
        p.pointId = newId();
        p.childId = childId;
        p.lat = lat;
        p.lng = lng;
        p.address = address;
        p.time = time;
        points.add(p);
        return p;
    }

    /** A child's location points, in time order. */
    public List<Point> points(String childId) {
        List<Point> list = new ArrayList<>();
        for (Point p : points) {
            if (p.childId.equals(childId)) {
                list.add(p);
            }
        }
        list.sort((a, b) -> a.time.compareTo(b.time));
        return list;
    }

    // ---- uploaded files

    /** Keeps a file under a new name, which it returns. */
    String putFile(byte[] bytes) {
        String name = newId();
        files.put(name, bytes);
        return name;
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    // ---- WeChat

    public WxAccount wxByCode(String code) {
        return code == null ? null : wxByCode.get(code);
    }

    public WxAccount wxByOpenId(String openId) {
        return openId == null ? null : wxByOpenId.get(openId);
    }

    // ---- captcha codes

    /** Makes, keeps and returns a new 6-digit code for (phone, codeType); it replaces an older one. */
    String newCaptcha(String phone, int codeType) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(phone + "#" + codeType, code);
        lastCaptchas.put(phone, code);
        return code;
    }

    /** Whether code is the live code for (phone, codeType); does not use it up. */
    public boolean captchaMatches(String phone, int codeType, String code) {
        return code != null && code.equals(captchas.get(phone + "#" + codeType));
    }

    void useCaptcha(String phone, int codeType) {
        captchas.remove(phone + "#" + codeType);
    }

    public String lastCaptcha(String phone) {
        return lastCaptchas.get(phone);
    }

    // ---- tokens

    public Token issueParentToken(String parentId) {
        return issue(Token.PARENT, parentId, null);
    }

    public Token issueChildToken(String parentId, String childId) {
        return issue(Token.CHILD, parentId, childId);
    }

    private Token issue(String kind, String parentId, String childId) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        Token t = new Token(sb.toString(), kind, parentId, childId);
        tokens.put(t.value, t);
        return t;
    }

    public Token token(String value) {
        return value == null ? null : tokens.get(value);
    }

    void revoke(String value) {
        tokens.remove(value);
    }
}
