// Stand-in for the app's backend: the parent's feedback, the replies to it and its evaluation (parent/suggest/*).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import static backend.StubServer.Access.PARENT;

class SuggestApi {


    /** One feedback; isRead 0 while a reply from the service is unread. */
    private static final class Feedback {
        String feedbackId, parentId, content, createTime, evaluateContent = "";
        JSONArray pictureList = new JSONArray();
        JSONArray replies = new JSONArray();
        int isRead = 1, isEvaluate, resultsEvaluate, serviceEvaluate;
    }

    private final Store store;
    /** Oldest first. */
    private final List<Feedback> feedback = new ArrayList<>();

    private SuggestApi(Store store) {
        this.store = store;
        JSONArray seed = store.seedList("feedback");
        for (int i = 0; i < seed.size(); i++) {
            JSONObject o = seed.getJSONObject(i);
            Feedback f = new Feedback();
            f.feedbackId = o.getString("feedbackId");
            f.parentId = o.getString("parentId");
            f.content = o.getString("content");
            f.createTime = seedTime(o);
            f.isRead = o.getIntValue("isRead");
            JSONArray replies = o.getJSONArray("replies");
            for (int j = 0; replies != null && j < replies.size(); j++) {
                JSONObject r = replies.getJSONObject(j);
                f.replies.add(reply(r.getString("replier"), 0, r.getString("content"), seedTime(r)));
            }
            store.seenId(f.feedbackId);
            feedback.add(f);
        }
    }

    static void register(StubServer server) {
        SuggestApi api = new SuggestApi(server.store());
        server.route("parent/suggest/getFeedbackList", PARENT, api::getFeedbackList);
        server.route("parent/suggest/getFeedbackInfo", PARENT, api::getFeedbackInfo);
        server.route("parent/suggest/userFeedback", PARENT, api::userFeedback);
        server.route("parent/suggest/userReply", PARENT, api::userReply);
        server.route("parent/suggest/userEvaluate", PARENT, api::userEvaluate);
        server.route("parent/suggest/setRead", PARENT, api::setRead);
        server.route("parent/suggest/delFeedback", PARENT, api::delFeedback);
    }

    private String seedTime(JSONObject o) {
        return store.today().minusDays(o.getIntValue("day")).atTime(LocalTime.parse(o.getString("time"))).format(UsageApi.TIME);
    }

    private static JSONObject reply(String replier, int userType, String content, String createTime) {
        JSONObject r = new JSONObject(true);
        r.put("replier", replier);
        r.put("userType", userType);
        r.put("content", content);
        r.put("createTime", createTime);
        return r;
    }

    /** The caller's feedback of that id. */
    private Feedback find(Request req) throws ApiException {
        String id = req.need("feedbackId");
        for (Feedback f : feedback) {
            if (f.feedbackId.equals(id) && f.parentId.equals(req.token().parentId)) {
                return f;
            }
        }
        throw new ApiException(10102, "数据不存在");
    }

    /** type 0 all, 1 only those with replies; newest first, paged. */
    private Object getFeedbackList(Request req) throws ApiException {
        int type = req.integer("type", 0);
        List<Feedback> mine = new ArrayList<>();
        for (Feedback f : feedback) {
            if (f.parentId.equals(req.token().parentId) && (type == 0 || !f.replies.isEmpty())) {
                mine.add(0, f);
            }
        }
        JSONArray list = new JSONArray();
        for (Feedback f : mine) {
            JSONObject o = new JSONObject(true);
            o.put("feedbackId", f.feedbackId);
            o.put("content", f.content);
            o.put("createTime", f.createTime);
            o.put("isRead", f.isRead);
            o.put("replyCount", f.replies.size());
            list.add(o);
        }
        return UsageApi.page(list, req);
    }

    private Object getFeedbackInfo(Request req) throws ApiException {
        Feedback f = find(req);
        JSONObject data = new JSONObject(true);
        data.put("feedbackId", f.feedbackId);
        data.put("content", f.content);
        data.put("createTime", f.createTime);
        data.put("pictureList", f.pictureList);
        data.put("isEvaluate", f.isEvaluate);
        data.put("resultsEvaluate", f.resultsEvaluate);
        data.put("serviceEvaluate", f.serviceEvaluate);
        data.put("evaluateContent", f.evaluateContent);
        data.put("replyList", f.replies);
        return data;
    }

    private Object userFeedback(Request req) throws ApiException {
        Feedback f = new Feedback();
        f.feedbackId = store.newId();
        f.parentId = req.token().parentId;
        f.content = req.need("content");
        f.createTime = LocalDateTime.now().format(UsageApi.TIME);
        Object body = req.body();
        JSONArray pictures = body instanceof JSONObject ? ((JSONObject) body).getJSONArray("pictureList") : null;
        if (pictures != null) {
            f.pictureList.addAll(pictures);
        }
        feedback.add(f);
        JSONObject data = new JSONObject(true);
        data.put("feedbackId", f.feedbackId);
        return data;
    }

    /** A reply by the parent; it doesn't change the read state, which follows the service's replies. */
    private Object userReply(Request req) throws ApiException {
        Feedback f = find(req);
        String content = req.need("content");
        f.replies.add(reply(store.parent(f.parentId).nickName, 1, content, LocalDateTime.now().format(UsageApi.TIME)));
        return null;
    }

    private Object userEvaluate(Request req) throws ApiException {
        Feedback f = find(req);
        int results = req.needInteger("resultsEvaluate");
        int service = req.needInteger("serviceEvaluate");
        if (results < 0 || results > 5 || service < 0 || service > 5) {
            throw new ApiException(201, "参数不合法");
        }
        f.resultsEvaluate = results;
        f.serviceEvaluate = service;
        String text = req.text("evaluateContent");
        f.evaluateContent = text == null ? "" : text;
        f.isEvaluate = 1;
        return null;
    }

    private Object setRead(Request req) throws ApiException {
        find(req).isRead = 1;
        return null;
    }

    private Object delFeedback(Request req) throws ApiException {
        feedback.remove(find(req));
        return null;
    }
}
