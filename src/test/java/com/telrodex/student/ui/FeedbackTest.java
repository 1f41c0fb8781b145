/*
 * Drives the parent's feedback screens under Robolectric and checks through the suggest API what
 * the test server keeps. openFeedback logs in and reaches the feedback list through the mine tab.
 * The helpers read rows from the pager's two tabs and wait until a row is laid out before touching
 * it. call shares the token set by login, so the HTTP checks and the screens act as the same
 * parent. The tests post suggestions with a picture, reply, evaluate and delete, then compare what
 * the screens show with server state; the last one checks that a recreated list still splits its
 * tabs by kind.
 */
package com.telrodex.student.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrodex.student.R;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.ui.parent.ParentActivity;
import com.telrodex.student.ui.parent.mine.FeedBackEvaluateActivity;
import com.telrodex.student.ui.parent.mine.FeedbackDetailActivity;
import com.telrodex.student.ui.parent.mine.FeedbackListActivity;
import com.telrodex.student.ui.parent.mine.SuggestionActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** J28: the feedback list, a new suggestion with a picture, the detail with replies, evaluation and delete. */
public class FeedbackTest extends ScreenTestSupport {
    /**
     * Set by login and sent as a header by call.
     */
    private String token;

    private void login() {
        token = server.inspect(st -> st.issueParentToken("1001").value);
        storeLogin(0, token);
    }

    private FeedbackListActivity openFeedback() {
        login();
        // Reached the way a user does: role choice, parent home, mine tab, then the feedback
        // entry.
        ParentActivity parent = next(start(SelectRoleActivity.class), ParentActivity.class);
        click(parent.findViewById(R.id.tab_mine));
        click(parent.findViewById(R.id.layout_suggestion));
        return next(parent, FeedbackListActivity.class);
    }

    /** The page of tab i (0 all, 1 replied). */
    private static View tab(FeedbackListActivity list, int i) {
        ViewPager pager = list.findViewById(R.id.viewpage_feeback);
        // Takes the view of the fragment the pager's adapter gives for tab i; that view is null
        // until the fragment has been laid out.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static RecyclerView rows(View tab) {
        return tab.findViewById(R.id.mRecyclerView);
    }

    private static View row(RecyclerView rows, int position) {
        // Only rows already laid out have a view holder, so callers wait with waitRows first.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitRows(RecyclerView rows, int count) {
        // Besides the count, it waits for row 0's holder unless the list is meant to be empty, so
        // a row() call right after does not hit null.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count
                && (count == 0 || rows.findViewHolderForAdapterPosition(0) != null));
    }

    private FeedbackDetailActivity openRow(FeedbackListActivity list, RecyclerView rows, int position) {
        // Each getNextStartedActivity call removes one recorded intent, so the empty loop drains
        // them until null and the next call below finds the detail screen.
        while (shadowOf(list).getNextStartedActivity() != null) {
            // screens started before this tap (e.g. the picture picker) are not this row's
        }
        click(row(rows, position));
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        FeedbackDetailActivity detail = next(list, FeedbackDetailActivity.class);
        // The detail counts as loaded once its feedback text shows.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_reply_context)).length() > 0);
        return detail;
    }

    /** An answer of the server to a call with the parent's token: a GET, or a POST of body. */
    private JSONObject call(String path, String body) throws Exception {
        Request.Builder request = new Request.Builder().header("token", token)
                .url("http://127.0.0.1:" + server.port() + "/api/v1/parent/suggest/" + path);
        if (body != null) {
            // With a body the request becomes a JSON POST; with null it stays a GET.
            request.post(RequestBody.create(MediaType.parse("application/json"), body));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** Lets the refresh layout's animations run (they go by the looper's clock). */
    private static void settle() {
        // Three seconds of looper time covers the refresh and load animations used below.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void writesASuggestionThenRepliesEvaluatesAndDeletes() throws Exception {
        FeedbackListActivity list = openFeedback();
        RecyclerView all = rows(tab(list, 0));
        // Two seeded feedback items belong to this parent.
        waitRows(all, 2);

        // a suggestion with a picture, picked as the picture library hands it back
        click(tab(list, 0).findViewById(R.id.layout_bottom_write));
        SuggestionActivity write = next(list, SuggestionActivity.class);
        type(write.getWindow().getDecorView(), R.id.edit_suggestion, "希望增加夜间模式");
        // The camera permission is granted up front; the dialog's second item then starts the
        // picture picker for a result.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        click(write.findViewById(R.id.layout_add_picture));
        shadowOf((AlertDialog) latestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        // The picker's intent is kept so the result below is delivered against it; the assertion
        // pins the request code the screen uses.
        assertEquals(909, pick.requestCode);
        // Three known bytes in a temporary file, checked again after the server has stored them.
        File picture = File.createTempFile("pick", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        // Marked compressed with its compress path set; the download check further down shows the
        // screen uploads that file.
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // PictureSelector.putIntentResult packs the picked list into the result data the write
        // screen reads.
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        RecyclerView grid = write.findViewById(R.id.recycler_img);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        click(write.findViewById(R.id.btn_submit));
        // The write screen finishing marks a successful submit, and the list grows from 2 to 3
        // with the new item on top.
        waitUntil(write::isFinishing);
        waitRows(all, 3);
        assertEquals("希望增加夜间模式", texts(row(all, 0)).get(0));

        FeedbackDetailActivity mine = openRow(list, all, 0);
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.recycler_img)).getAdapter().getItemCount());
        // A page of size 1 of all feedback gives the newest item's id; its first picture URL is
        // then downloaded and must hold the same three bytes.
        String id = call("getFeedbackList?pageNum=1&pageSize=1&type=0", null).getJSONArray("data").getJSONObject(0).getString("feedbackId");
        String url = call("getFeedbackInfo?feedbackId=" + id, null).getJSONObject("data").getJSONArray("pictureList").getString(0);
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(new byte[]{1, 2, 3}, file.body().bytes());
        }
        mine.finish();

        // the seeded feedback with the service's reply: reply to it, evaluate it, delete it
        FeedbackDetailActivity detail = openRow(list, all, 1);
        RecyclerView replies = detail.findViewById(R.id.recycler_reply);
        waitRows(replies, 1);
        assertEquals("客服小安 回复： 感谢反馈，我们正在优化定位精度。", texts(replies).get(0));
        // Tapping a reply opens the comment dialog.
        click(replies.findViewHolderForAdapterPosition(0).itemView);
        Dialog comment = latestDialog();
        type(comment.getWindow().getDecorView(), R.id.edit_input_comment, "好的，谢谢");
        click(comment.findViewById(R.id.tv_release));
        waitRows(replies, 2);
        // The new comment shows with the parent's name before its text.
        assertEquals("林妈妈 : 好的，谢谢", texts(replies).get(2));

        click(detail.findViewById(R.id.layout_bottom_comment));
        FeedBackEvaluateActivity evaluate = next(detail, FeedBackEvaluateActivity.class);
        // Stars are the bar's children counted from 0: child 4 gives 5 and child 3 gives 4, as the
        // later test's child 3 → 4 and child 1 → 2 show.
        click(((ViewGroup) evaluate.findViewById(R.id.result_ratingBar)).getChildAt(4));
        click(((ViewGroup) evaluate.findViewById(R.id.service_ratingBar)).getChildAt(3));
        type(evaluate.getWindow().getDecorView(), R.id.edit_input_evaluate, "处理很及时");
        click(evaluate.findViewById(R.id.btn_sumbit));
        waitUntil(evaluate::isFinishing);
        // The detail is resumed by hand so it loads again and hides the evaluate entry now the
        // feedback is evaluated.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        waitUntil(() -> detail.findViewById(R.id.layout_bottom_comment).getVisibility() == View.GONE);

        click(detail.findViewById(R.id.tv_reply_delete));
        // Deleting finishes the detail; the list drops back to 2, with the other seeded item
        // second.
        waitUntil(detail::isFinishing);
        waitRows(all, 2);
        assertEquals("希望能按周查看孩子的使用时长", texts(row(all, 1)).get(0));
    }

    @Test
    public void listsPageAndTheReplyTabHoldsOnlyRepliedFeedbackWithItsReadState() throws Exception {
        FeedbackListActivity list = openFeedback();
        RecyclerView all = rows(tab(list, 0));
        waitRows(all, 2);
        // Nine more suggestions through the API make 11 in all; each must answer code 0.
        for (int i = 1; i <= 9; i++) {
            assertEquals(0, (int) call("userFeedback", "{\"content\":\"建议" + i + "\",\"pictureList\":[]}").getInteger("code"));
        }
        SmartRefreshLayout refresh = tab(list, 0).findViewById(R.id.feeback_refresh_layout);
        refresh.autoRefresh();
        settle();
        // A refresh shows the first page of 10, newest first, so 建议9 is on top.
        waitRows(all, 10);
        assertEquals("建议9", texts(row(all, 0)).get(0));
        refresh.autoLoadMore();
        settle();
        // Load more adds the 11th, the oldest seeded item, which is read after scrolling to it.
        waitRows(all, 11);
        all.scrollToPosition(10);
        settle();
        assertEquals("希望能按周查看孩子的使用时长", texts(row(all, 10)).get(0));

        click(list.findViewById(R.id.layout_reply));
        RecyclerView replied = rows(tab(list, 1));
        waitRows(replied, 1);
        // The reply tab holds just the one replied item, with its reply count.
        assertEquals("回复(1)", texts(row(replied, 0)).get(2));
        // img_read shows while the reply is still unread.
        assertEquals(View.VISIBLE, row(replied, 0).findViewById(R.id.img_read).getVisibility());
        openRow(list, replied, 0).finish();
        // Opening the detail marks it read on the server, and a refresh of the tab then hides the
        // marker.
        assertEquals(1, (int) call("getFeedbackList?pageNum=1&pageSize=10&type=1", null).getJSONArray("data").getJSONObject(0).getInteger("isRead"));
        ((SmartRefreshLayout) tab(list, 1).findViewById(R.id.feeback_refresh_layout)).autoRefresh();
        settle();
        waitUntil(() -> row(replied, 0).findViewById(R.id.img_read).getVisibility() == View.GONE);

        // Deleting from the reply tab leaves it empty and takes the full list from 11 to 10.
        click(row(replied, 0).findViewById(R.id.tv_delete));
        waitUntil(() -> "删除成功".equals(latestToast()));
        settle();
        waitUntil(() -> tab(list, 1).findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(10, call("getFeedbackList?pageNum=1&pageSize=20&type=0", null).getJSONArray("data").size());
    }

    @Test
    public void evaluationNeedsATextAndSendsBothRatings() throws Exception {
        login();
        // Opens the detail of feedback 5002 straight away with its id extra, skipping the list.
        FeedbackDetailActivity detail = start(FeedbackDetailActivity.class,
                new Intent(context(), FeedbackDetailActivity.class).putExtra("feedbackId", "5002"));
        // The seeded item is not yet evaluated, so the evaluate entry becomes visible once it has
        // loaded.
        waitUntil(() -> detail.findViewById(R.id.layout_bottom_comment).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.layout_bottom_comment));
        FeedBackEvaluateActivity evaluate = next(detail, FeedBackEvaluateActivity.class);
        click(((ViewGroup) evaluate.findViewById(R.id.result_ratingBar)).getChildAt(3));
        click(((ViewGroup) evaluate.findViewById(R.id.service_ratingBar)).getChildAt(1));
        // Without text the submit stops at a toast, and the server still has isEvaluate 0.
        click(evaluate.findViewById(R.id.btn_sumbit));
        assertEquals("请输入评价内容", latestToast());
        assertEquals(0, (int) call("getFeedbackInfo?feedbackId=5002", null).getJSONObject("data").getInteger("isEvaluate"));

        type(evaluate.getWindow().getDecorView(), R.id.edit_input_evaluate, "回复慢了些");
        click(evaluate.findViewById(R.id.btn_sumbit));
        waitUntil(evaluate::isFinishing);
        JSONObject held = call("getFeedbackInfo?feedbackId=5002", null).getJSONObject("data");
        // Child 3 of the result bar is stored as 4 and child 1 of the service bar as 2.
        assertEquals(4, (int) held.getInteger("resultsEvaluate"));
        assertEquals(2, (int) held.getInteger("serviceEvaluate"));
        assertEquals("回复慢了些", held.getString("evaluateContent"));
        assertEquals(1, (int) held.getInteger("isEvaluate"));
    }

    @Test
    public void aRecreatedListKeepsEachTabsKind() throws Exception {
        login();
        // Built directly without navigation; awaitReplies lets the first load finish before the
        // recreate.
        ActivityController<FeedbackListActivity> controller = Robolectric.buildActivity(FeedbackListActivity.class).setup();
        awaitReplies();
        FeedbackListActivity list = controller.recreate().get();
        ViewPager pager = list.findViewById(R.id.viewpage_feeback);
        click(list.findViewById(R.id.layout_reply));
        // all feedback (2) on one page, only the replied one (1) on the other
        waitUntil(() -> pager.getChildCount() == 2 && new HashSet<>(Arrays.asList(2, 1)).equals(new HashSet<>(Arrays.asList(
                rows(pager.getChildAt(0)).getAdapter().getItemCount(), rows(pager.getChildAt(1)).getAdapter().getItemCount()))));
    }
}
