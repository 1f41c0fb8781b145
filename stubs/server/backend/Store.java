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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
                c.deviceId = str(co, "deviceId");
                c.phoneModel = str(co, "phoneModel");
                children.put(c.childId, c);
                seenId(c.childId);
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
    }

    private static String str(JSONObject o, String key) {
        String s = o.getString(key);
        return s == null ? "" : s;
    }

    private void seenId(String id) {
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
