/*
 * Shows a paged list of feedback entries of one type and lets the user open, delete or write
 * feedback. Loads go through FeedbackListAllPresenter and come back in getFeedbackListAllResult,
 * which fills feedbackList, the same list the adapter draws from. Pull-to-refresh and one
 * event-bus code reset pageNum to 1, and load-more raises it. Opening an entry whose isRead is 0
 * first marks it read; the detail screen opens from SetReadResult. A successful delete triggers a
 * refresh from page 1.
 */
package com.telrodex.student.ui.parent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseFragment;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.ui.adapter.FeedbackListAllAdapter;
import com.telrodex.student.ui.bean.resp.FeedbackResp;
import com.telrodex.student.ui.mvp.presenter.FeedbackListAllPresenter;
import com.telrodex.student.ui.mvp.view.FeedbackListAllView;
import com.telrodex.student.ui.parent.mine.FeedbackDetailActivity;
import com.telrodex.student.ui.parent.mine.SuggestionActivity;
import com.telrodex.student.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListAllFragment extends BaseFragment implements FeedbackListAllView {
    @BindView(R.id.layout_bottom_write)
    LinearLayout layout_bottom_write;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.feeback_refresh_layout)
    SmartRefreshLayout feebackRefresh;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.layout_right_write)
    LinearLayout layout_right_write;

    /**
     * Created in initView; loadingData and every listener call it, so it must exist before any
     * load.
     */
    private FeedbackListAllPresenter mFeedbackListAllPresenter;
    /**
     * The adapter holds this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<FeedbackResp> feedbackList=new ArrayList<>();
    private FeedbackListAllAdapter mFeedbackListAllAdapter;
    /**
     * One-based page requested next. Refresh and the reload event set it to 1, and load-more
     * raises it before its request.
     */
    private int pageNum=1;
    /**
     * Replaced in initView by the value stored in the arguments.
     */
    private int type=0;

    /**
     * The only path here that sets the "type" argument. A fragment made any other way has no
     * arguments, and initView throws when it reads them.
     */
    public static FeedbackListAllFragment getInstance(int type){
        FeedbackListAllFragment feedbackListAllFragment=new FeedbackListAllFragment();
        feedbackListAllFragment.type=type;
        // Kept in the arguments too, so a page the system recreates loads the same kind.
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        feedbackListAllFragment.setArguments(bundle);
        return feedbackListAllFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_list_all;
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadingData() {
        // The only call that passes true as the third argument; refresh, paging and event reloads
        // pass false.
        mFeedbackListAllPresenter.getFeedbackListAll(pageNum,type,true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        type=getArguments().getInt("type");
        mFeedbackListAllPresenter=new FeedbackListAllPresenter(this);

        configRecycleView(mRecyclerView,new LinearLayoutManager(getContext()));

        feebackRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the end-of-list flag so that load-more works again after the last page
                // was reached.
                feebackRefresh.setNoMoreData(false);
                pageNum=1;
                mFeedbackListAllPresenter.getFeedbackListAll(pageNum,type,false);
                feebackRefresh.finishRefresh();
            }
        });
        feebackRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; a failed result lowers it again.
                pageNum++;
                mFeedbackListAllPresenter.getFeedbackListAll(pageNum,type,false);
                feebackRefresh.finishLoadMore();
            }
        });

        mFeedbackListAllAdapter=new FeedbackListAllAdapter(feedbackList, new FeedbackListAllAdapter.OnClickInterface() {
            @Override
            public void onClick(String feedbackId,int isRead) {
                if(isRead==0){
                    mFeedbackListAllPresenter.setRead(feedbackId);
                }else{
                    startActivity(new Intent(getContext(),FeedbackDetailActivity.class).putExtra("feedbackId",feedbackId));
                }

            }

            @Override
            public void onDelete(String feedbackId) {
                mFeedbackListAllPresenter.delFeedback(feedbackId);
            }
        });
        mRecyclerView.setAdapter(mFeedbackListAllAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Read on every scroll state change, but used only once scrolling goes idle.
                int position=((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                if(newState== RecyclerView.SCROLL_STATE_IDLE){

                    // At the top of the list the bottom write bar shows. Anywhere else the
                    // right-side button shows instead, and both open SuggestionActivity.
                    if(position==0){
                        layout_bottom_write.setVisibility(View.VISIBLE);
                        layout_right_write.setVisibility(View.GONE);
                    }else{
                        layout_bottom_write.setVisibility(View.GONE);
                        layout_right_write.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    @OnClick({R.id.layout_bottom_write,R.id.layout_right_write})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_bottom_write:
            case R.id.layout_right_write:
                startActivity(new Intent(getContext(), SuggestionActivity.class));
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // This event code drops the end-of-list flag and reloads from page 1.
        if(event.getCode()== 8947849){
            feebackRefresh.setNoMoreData(false);
            pageNum=1;
            mFeedbackListAllPresenter.getFeedbackListAll(1,type,false);
        }else if(event.getCode()== 8947849){
            mFeedbackListAllPresenter.getFeedbackListAll(pageNum,type,false);
        }
    }

    @Override
    public void getFeedbackListAllResult(Object object) {
        // A "code" of 0 means success; any other code shows the server's "msg".
        JSONObject jsonObject= JSONObject.parseObject(object.toString());
        if(jsonObject.getInteger("code")==0){
            List<FeedbackResp> feedbackRespList= JSON.parseArray(jsonObject.getString("data"),FeedbackResp.class);
            // Page 1 replaces the whole list, and later pages append to it.
            if(pageNum==1){
                feedbackList.clear();
            }
            // A page shorter than 10 items ends paging. For example, 7 items on page 3 stop
            // load-more. A full page of 10 leaves it on, so the next request may come back empty.
            if(feedbackRespList.size()<10){
                feebackRefresh.setNoMoreData(true);
            }
            feedbackList.addAll(feedbackRespList);
            // Checked after merging, so only an empty first page shows the empty layout.
            if(feedbackList.size()==0){
                layout_empty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }else{
                layout_empty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mFeedbackListAllAdapter.notifyDataSetChanged();
        }else{
            String  msg=jsonObject.getString("msg");
            showLoadFailMsg(msg);
            // A failed load-more steps back so that the next one asks for the same page.
            if(pageNum>1) pageNum--;
        }
    }

    @Override
    public void DelFeedbackResult(Object object) {
        JSONObject jsonObject= JSONObject.parseObject(object.toString());
        if(jsonObject.getInteger("code")==0){
            // The fixed success text goes through the same toast method. autoRefresh then runs the
            // refresh listener, which reloads from page 1.
            showLoadFailMsg("删除成功");
            feebackRefresh.autoRefresh();
        }else{
            String  msg=jsonObject.getString("msg");
            showLoadFailMsg(msg);
        }
    }

    @Override
    public void SetReadResult(Object object,String feedbackId) {
        JSONObject jsonObject= JSONObject.parseObject(object.toString());
        if(jsonObject.getInteger("code")==0){
            startActivity(new Intent(getContext(),FeedbackDetailActivity.class).putExtra("feedbackId",feedbackId));
        }else{
            String  msg=jsonObject.getString("msg");
            showLoadFailMsg(msg);
        }
    }

    /**
     * hud is inherited from BaseFragment.
     */
    @Override
    public void showProgress() {
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String errorMsg) {
        ToastUtils.showCenterMsg(errorMsg);
    }
}
