/*
 * Shows one feedback entry with its pictures and replies, fetched again on every resume for the
 * feedbackId from the intent. GetFeedbackInfoResult stores the response in mFeedbackDetailResp,
 * fills the text and rebuilds both lists. The evaluate bar shows only while isEvaluate is 0 and
 * opens FeedBackEvaluateActivity. Tapping a reply opens a CommentDialog whose text is sent as a
 * user reply, and a successful reply reloads the detail; deleting removes the entry, posts an
 * event and closes the screen.
 */
package com.telrodex.student.ui.parent.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.EventBusHelper;
import com.telrodex.student.ui.adapter.RecyclerGridImageApater;
import com.telrodex.student.ui.adapter.RecyclerReplyAdapter;
import com.telrodex.student.ui.bean.resp.FeedbackDetailResp;
import com.telrodex.student.ui.mvp.presenter.FeedbackDetailPresenter;
import com.telrodex.student.ui.mvp.view.FeedbackDetailView;
import com.telrodex.student.utils.AppUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.FullyGridLayoutManager;
import com.telrodex.student.view.SoftKeyBoardListener;
import com.telrodex.student.view.SpacesItemDecoration;
import com.telrodex.student.view.dialog.CommentDialog;

public class FeedbackDetailActivity extends BaseActivity implements FeedbackDetailView {

    @BindView(R.id.tv_reply_context)
    TextView tv_reply_context ;
    @BindView(R.id.tv_reply_time)
    TextView tv_reply_time ;
    @BindView(R.id.layout_bottom_comment)
    LinearLayout layout_bottom_comment ;
    @BindView(R.id.recycler_img)
    RecyclerView recycler_img ;
    @BindView(R.id.recycler_reply)
    RecyclerView recycler_reply ;
    @BindView(R.id.tv_reply_delete)
    TextView tvReplyDelete;

    private RecyclerGridImageApater mRecyclerGridImageApater;
    private RecyclerReplyAdapter mRecyclerReplyAdapter ;
    private String feedbackId ;
    private FeedbackDetailPresenter mFeedbackDetailPresenter ;
    /**
     * Null until the first load succeeds; the reply dialog and the evaluate bar both read the
     * feedbackId from it.
     */
    private FeedbackDetailResp mFeedbackDetailResp ;
    private CommentDialog mCommentDialog ;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("详情");
    }

    @Override
    public void initView() {
        feedbackId = getIntent().getStringExtra("feedbackId");
        mFeedbackDetailPresenter = new FeedbackDetailPresenter(this);
        // Five-column vertical grid for the feedback's pictures.
        FullyGridLayoutManager mg = new FullyGridLayoutManager(this, 5, FullyGridLayoutManager.VERTICAL, false);
        recycler_img.setLayoutManager(mg);
        configRecycleView(recycler_reply, new LinearLayoutManager(FeedbackDetailActivity.this));
        recycler_reply.addItemDecoration(new SpacesItemDecoration(10));

        mCommentDialog = new CommentDialog(this, new CommentDialog.SendBackListener() {
            @Override
            public void sendBack(String content) {
                // Uses the id from the loaded detail rather than the intent; the dialog opens only
                // from a reply row, and rows exist only after a load, so the detail is set by
                // then.
                mFeedbackDetailPresenter.userReply(mFeedbackDetailResp.getFeedbackId(),content);
            }
        });
        mCommentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mCommentDialog.clear();   //清空编辑框中的数据
                //dismiss时隐藏键盘
                if (AppUtils.isSysKeyboardVisiable(FeedbackDetailActivity.this)){
                    AppUtils.hideKeyBoard(FeedbackDetailActivity.this);
                }
            }
        });
        // 设置键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // 键盘隐藏
                if (mCommentDialog != null && mCommentDialog.isShowing()){
                    // Hiding the keyboard also closes the dialog, and the dismiss listener then
                    // clears its text.
                    mCommentDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from evaluation shows the new isEvaluate state and
        // hides the bar.
        mFeedbackDetailPresenter.getFeedbackDetail(feedbackId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    @OnClick({R.id.tv_reply_delete, R.id.layout_bottom_comment})
    public void onClick(View view){
        if(view == tvReplyDelete){
            // Deletes by the intent's id, so it works even before the detail has loaded.
            mFeedbackDetailPresenter.delFeedback(feedbackId);
        }else if(view == layout_bottom_comment){
            // Reads the loaded detail's id, so it depends on a completed load.
            startActivity(new Intent(FeedbackDetailActivity.this , FeedBackEvaluateActivity.class).putExtra("feedbackId",mFeedbackDetailResp.getFeedbackId()));
        }
    }

    @Override
    public void GetFeedbackInfoResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            mFeedbackDetailResp = JSON.parseObject(jsonObject.getString("data"), FeedbackDetailResp.class);
            tv_reply_context.setText(mFeedbackDetailResp.getContent());
            tv_reply_time.setText(mFeedbackDetailResp.getCreateTime());
            // An isEvaluate of 0 shows the evaluate bar; any other value hides it.
            if(mFeedbackDetailResp.getIsEvaluate()== 0){
                layout_bottom_comment.setVisibility(View.VISIBLE);
            }else{
                layout_bottom_comment.setVisibility(View.GONE);
            }
            // A null or empty picture list hides the grid; otherwise each load builds a new
            // adapter that replaces the old one.
            if (mFeedbackDetailResp.getPictureList() == null || mFeedbackDetailResp.getPictureList().size() <= 0) {
                recycler_img.setVisibility(View.GONE);
            }else{
                recycler_img.setVisibility(View.VISIBLE);
                mRecyclerGridImageApater = new RecyclerGridImageApater(this,mFeedbackDetailResp.getPictureList());
                recycler_img.setAdapter(mRecyclerGridImageApater);
            }

            if (mFeedbackDetailResp.getReplyList() == null || mFeedbackDetailResp.getReplyList().size() <= 0) {
                recycler_reply.setVisibility(View.GONE);
            }else{
                recycler_reply.setVisibility(View.VISIBLE);
                mRecyclerReplyAdapter = new RecyclerReplyAdapter(mFeedbackDetailResp.getReplyList());
                // Every reply row opens the same dialog; the tapped reply and its position are not
                // used.
                mRecyclerReplyAdapter.setOnItemClickListener(new BaseXRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, Object model, int position) {
                        mCommentDialog.show();
                    }
                });
                recycler_reply.setAdapter(mRecyclerReplyAdapter);
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void DelFeedbackResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            // Posts an Event with this fixed code through EventBusHelper before the screen closes.
            EventBusHelper.sendEvent(new Event<>(8947849));
            showLoadFailMsg("删除成功");
            finish();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void UserReplyResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("回复成功");
            // Reloads by the intent's id so the new reply appears in the list.
            mFeedbackDetailPresenter.getFeedbackDetail(feedbackId);
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void showProgress() {
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.showCenterMsg(msg);
    }
}
