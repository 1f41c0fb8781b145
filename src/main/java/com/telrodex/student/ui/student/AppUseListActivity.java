/*
 * Shows a paged list of app-usage records. The presenter fetches one page at a time and hands the
 * raw response back through GetOffLineListResult. pageNum is the shared cursor: initData asks for
 * page 1, pull-to-refresh resets it to 1, and load-more increments it before asking. The result
 * handler appends each page to mAppInfoList, which the adapter reads directly, clears the list
 * first when page 1 returns, and switches between the list and the empty placeholder.
 */
package com.telrodex.student.ui.student;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.telrodex.student.ui.adapter.PersonalUseAdapter;
import com.telrodex.student.ui.bean.req.PersonalUseReq;
import com.telrodex.student.ui.mvp.presenter.AppUseListPresenter;
import com.telrodex.student.ui.mvp.view.AppUseListView;
import com.telrodex.student.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用使用清单（分页）
 */
public class AppUseListActivity extends BaseActivity implements AppUseListView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private AppUseListPresenter mAppUseListPresenter;
    private PersonalUseAdapter mPersonalUseAdapter;
    /**
     * Shared by reference with the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged. Assigning a new list object here would leave the adapter showing the
     * old one.
     */
    private List<PersonalUseReq.AppInfoListBean> mAppInfoList = new ArrayList<>();
    /**
     * One-based page number of the most recent request; the result handler reads it to decide
     * whether to clear the list.
     */
    private int pageNum = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("应用使用清单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_use_list;
    }

    @Override
    public void initView() {
        configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        mPersonalUseAdapter = new PersonalUseAdapter(mAppInfoList);
        mRecyclerView.setAdapter(mPersonalUseAdapter);
        mAppUseListPresenter = new AppUseListPresenter(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the no-more-data flag lets load-more work again after a refresh that
                // follows a short last page.
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                mAppUseListPresenter.getOffLineList(pageNum, false);
                // The refresh spinner is closed as soon as the request is sent, not when the
                // result arrives.
                refreshLayout.finishRefresh();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the result handler sees the page number that
                // was asked for.
                pageNum++;
                mAppUseListPresenter.getOffLineList(pageNum, false);
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        // Only this first load passes true as the second argument; refresh and load-more pass
        // false.
        mAppUseListPresenter.getOffLineList(pageNum, true);
    }

    @Override
    public void GetOffLineListResult(Object o) {
        JSONObject jsonObject = JSONObject.parseObject(o.toString());
        // A code of 0 means success. Any other code shows the response's msg text and leaves the
        // current list unchanged.
        if (jsonObject.getInteger("code") == 0) {
            List<PersonalUseReq.AppInfoListBean> list = JSON.parseArray(jsonObject.getString("data"), PersonalUseReq.AppInfoListBean.class);
            // Page 1 replaces the list rather than extending it, which is how a refresh shows
            // fresh data instead of duplicates.
            if (pageNum == 1) {
                mAppInfoList.clear();
            }
            // A page with fewer than 10 rows is the last one.
            if (list == null || list.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            if (list != null) {
                mAppInfoList.addAll(list);
            }
            mPersonalUseAdapter.notifyDataSetChanged();
            // Checked after the merge, so an empty later page never hides rows that are already
            // shown.
            if (mAppInfoList.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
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
