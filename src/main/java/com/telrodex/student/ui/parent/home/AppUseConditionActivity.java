/*
 * Shows a child's avatar and a paged timeline of app use, fetched by a presenter that calls back
 * into GetChildInfoResult and GetTimeLineResult with JSON text. initView reads the child id, wires
 * pull-to-refresh and load-more, and creates the presenter and adapter; initData then requests the
 * child info and the first page. Paging state lives in pageNum, which the listeners change before
 * each request and the timeline callback reads to choose between replacing and appending, so each
 * result is treated as belonging to the current pageNum.
 */
package com.telrodex.student.ui.parent.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.adapter.AppUseConditionAdapter;
import com.telrodex.student.ui.bean.resp.AppUseConditionResp;
import com.telrodex.student.ui.bean.resp.ChildInfoResp;
import com.telrodex.student.ui.mvp.presenter.AppUseConditionPresenter;
import com.telrodex.student.ui.mvp.view.AppUseConditionView;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AppUseConditionActivity extends BaseActivity implements AppUseConditionView {
    @BindView(R.id.img_child_avatar)
    CircleImageView imgChildAvatar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_time_line)
    RecyclerView recyclerTimeLine;
    /**
     * Read once in initView and reused for every request, so a child switched while this screen is
     * open is not picked up.
     */
    private String childId;
    private AppUseConditionPresenter mAppUseConditionPresenter;
    private AppUseConditionAdapter mAppUseConditionAdapter;
    /**
     * Handed to the adapter by reference, so it is cleared and appended in place and the adapter
     * is then notified.
     */
    private List<AppUseConditionResp> mAppUseConditionDatas = new ArrayList<>();
    /**
     * 1-based page to request: reset on refresh, raised before each load-more, stepped back when a
     * load-more fails.
     */
    private int pageNum = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("使用情况");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_use_condition;
    }

    @Override
    public void initView() {
        childId = SharedPreferenceHelper.getString(this,
                "current_child_id", "");
        configRecycleView(recyclerTimeLine, new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                mAppUseConditionPresenter.getTimeLine(pageNum, childId,false);
                // The indicator closes as soon as the request is sent, not when its result
                // arrives.
                refreshLayout.finishRefresh();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                mAppUseConditionPresenter.getTimeLine(pageNum, childId,false);
                refreshLayout.finishLoadMore();
            }
        });
        // Created after the listeners are set, which works because they only run on later
        // gestures, when the presenter already exists.
        mAppUseConditionPresenter = new AppUseConditionPresenter(this);
        mAppUseConditionAdapter = new AppUseConditionAdapter(mAppUseConditionDatas);
        recyclerTimeLine.setAdapter(mAppUseConditionAdapter);
        recyclerTimeLine.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // Needs childId and the presenter from initView. Only this first timeline load passes true
        // as the last argument; refresh and load-more pass false.
        mAppUseConditionPresenter.getChildInfo(childId);
        mAppUseConditionPresenter.getTimeLine(pageNum, childId,true);
    }

    @Override
    public void GetChildInfoResult(Object model) {
        // model is parsed through its toString as a JSON object with code, msg and data fields.
        JSONObject jsonObject = JSONObject.parseObject(model.toString());
        if (jsonObject.getInteger("code") == 0) {
            ChildInfoResp childInfoResp = JSON.parseObject(jsonObject.getString("data"), ChildInfoResp.class);
            GlideEngine.createGlideEngine().loadImage(AppUseConditionActivity.this, childInfoResp.getBackgroundImage(), imgChildAvatar);
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void GetTimeLineResult(Object model) {
        JSONObject jsonObject = JSONObject.parseObject(model.toString());
        // Code 0 means success. Any other code shows the server's "msg" as a toast and leaves the
        // list unchanged; a failed load-more steps back so that the next one asks for it again.
        if (jsonObject.getInteger("code") == 0) {
            List<AppUseConditionResp> appUseConditionResps =
                    JSON.parseArray(jsonObject.getString("data"), AppUseConditionResp.class);
            // Example: a refresh returns 10 items and the list holds 10; load-more for page 2
            // returns 4, so the list holds 14 and, since 4 is under 10, load-more is switched off.
            if (pageNum == 1) {
                mAppUseConditionDatas.clear();
            }
            // A page shorter than 10 items is taken as the last one.
            if (appUseConditionResps.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            mAppUseConditionDatas.addAll(appUseConditionResps);
            mAppUseConditionAdapter.notifyDataSetChanged();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
            if (pageNum > 1) pageNum--;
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
    public void showLoadFailMsg(String errMsg) {
        // Error messages from both result callbacks end up here as a centered toast.
        ToastUtils.showCenterMsg(errMsg);
    }
}
