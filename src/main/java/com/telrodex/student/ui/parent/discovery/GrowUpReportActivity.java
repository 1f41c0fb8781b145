/*
 * Shows a paged list of growth-report messages, opens each report in a web page and deletes
 * messages after a long press and a confirmation. Requests go through DiscoveryPresenter with list
 * code 2, and results come back through the DiscoveryVeiw callbacks, which rebuild mDiscoveryDatas
 * and refresh the adapter. pageNum is shared by pull-to-refresh, load-more and the result handler:
 * page 1 replaces the list and later pages append to it. Opening an unread item takes two steps:
 * the click stores the item in dataResp and asks the presenter to mark it read, and
 * setReadMessageResult opens the page once the server confirms.
 */
package com.telrodex.student.ui.parent.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.telrodex.student.AppContext;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.WebActivity;
import com.telrodex.student.ui.adapter.MultiListAdapter;
import com.telrodex.student.ui.bean.resp.DiscoveryDataResp;
import com.telrodex.student.ui.mvp.presenter.DiscoveryPresenter;
import com.telrodex.student.ui.mvp.view.DiscoveryVeiw;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.DletePopWinView;
import com.telrodex.student.view.dialog.DeleteDialog;

import java.util.ArrayList;
import java.util.List;

public class GrowUpReportActivity extends BaseActivity implements DiscoveryVeiw {


    @BindView(R.id.layout_empty)    LinearLayout           layoutEmpty;
    @BindView(R.id.refresh_layout)  SmartRefreshLayout     refreshLayout;
    @BindView(R.id.mRecyclerView)   RecyclerView           mRecyclerView;
    /**
     * The adapter is given this same list instance, so every change is made in place and then
     * announced with notifyDataSetChanged.
     */
    private List<DiscoveryDataResp> mDiscoveryDatas = new ArrayList<>();
    private MultiListAdapter mMultiListAdapter;
    private DiscoveryPresenter mDiscoveryPresenter;
    private DletePopWinView    mDletePopWinView;
    /**
     * Item last tapped, kept so setReadMessageResult knows which report to open after the read
     * request returns; while it is null, a successful read opens nothing.
     */
    private DiscoveryDataResp  dataResp;
    /**
     * Page index starting at 1; it is reset to 1 on refresh, after a read and after a delete, and
     * incremented on load-more.
     */
    private int pageNum = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("成长报告");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grow_up_report;
    }

    @Override
    public void initView() {
        configRecycleView(mRecyclerView,new LinearLayoutManager(this));
        mMultiListAdapter = new MultiListAdapter(this, mDiscoveryDatas, new MultiListAdapter.OnClickInterface() {
            @Override
            public void onClickItem(DiscoveryDataResp dataResp) {
                GrowUpReportActivity.this.dataResp = dataResp;
                // Unread items (isRead 0) are marked read first and opened later in
                // setReadMessageResult; read items open at once.
                if(GrowUpReportActivity.this.dataResp.getIsRead() == 0){
                    mDiscoveryPresenter.setReadMessage(GrowUpReportActivity.this.dataResp.getFindId());
                }else{
                    Intent intent = new Intent(GrowUpReportActivity.this, WebActivity.class);
                    String type;
                    // Any subType other than 0 maps to month, e.g. 0 gives type=week, while 1 or 2
                    // gives type=month.
                    if(GrowUpReportActivity.this.dataResp.getSubType() == 0){
                        type = "week";
                    }else {
                        type = "month";
                    }
                    // The detail page gets the stored user token, the findId and the type as query
                    // parameters; setReadMessageResult builds the same address, so the two must be
                    // changed together.
                    intent.putExtra("my_web", "https://webhome.example/aipromise-admin-web/findDetail.html?token=" +
                            SharedPreferenceHelper.getUserToken(AppContext.getContext()) + "&findId=" + GrowUpReportActivity.this.dataResp.getFindId() +
                            "&type="+type);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClickItem(View view, String findId) {
                // The popup's click first dismisses the popup and then opens a confirmation
                // dialog; only confirming calls deleteMessage with the pressed item's findId.
                mDletePopWinView = new DletePopWinView(GrowUpReportActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDletePopWinView.dismiss();
                        new DeleteDialog(GrowUpReportActivity.this, "确定删除该条消息？", new DeleteDialog.DeleteChildInterface() {
                            @Override
                            public void onClickDelete() {
                                mDiscoveryPresenter.deleteMessage(findId);
                            }
                        }).show();
                    }
                }, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mDletePopWinView.show(view);
            }
        });
        mRecyclerView.setAdapter(mMultiListAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes getListDataResult clear the old items before adding
                // the new ones.
                pageNum = 1;
                mDiscoveryPresenter.getListData(2, pageNum, false);
                // The refresh indicator is closed right away, not when the result arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so getListDataResult sees a page above 1 and
                // appends instead of clearing.
                pageNum++;
                mDiscoveryPresenter.getListData(2, pageNum, false);
                refreshLayout.finishLoadMore();
            }
        });
        // Created last, which works because the listeners only use it when they fire later;
        // initData calls it directly, so initView must have run first.
        mDiscoveryPresenter = new DiscoveryPresenter(this);
    }

    @Override
    public void initData() {
        // First load of page 1 with list code 2; only this call passes true as the third argument.
        mDiscoveryPresenter.getListData(2, pageNum, true);
    }

    @Override
    public void ReadMeaageStatus(Object data) {

    }

    @Override
    public void getListDataResult(Object data) {
        // Code 0 in the JSON response means success; any other code shows the server's msg as a
        // toast.
        JSONObject jsonObject = JSONObject.parseObject(data.toString());
        if (jsonObject.getInteger("code") == 0) {
            List<DiscoveryDataResp> dataResps = JSON.parseArray(jsonObject.getString("data"), DiscoveryDataResp.class);
            if (pageNum == 1) {
                mDiscoveryDatas.clear();
            }
            // A page with fewer than 10 items is treated as the last one, e.g. 7 items turns
            // load-more off, while exactly 10 leaves it on even if the next page turns out empty.
            refreshLayout.setNoMoreData(dataResps.size() < 10);//将不会再次触发加载更多事件
            mDiscoveryDatas.addAll(dataResps);
            // Checked on the merged list, so an empty later page does not hide items already
            // shown.
            if (mDiscoveryDatas.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mMultiListAdapter.notifyDataSetChanged();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void setReadMessageResult(Object data) {
        JSONObject jsonObject = JSONObject.parseObject(data.toString());
        if (jsonObject.getInteger("code") == 0) {
            // On success the list reloads from page 1 so the new read state shows, and then the
            // stored report opens.
            pageNum = 1;
            mDiscoveryPresenter.getListData(2, pageNum, false);
            if (dataResp != null) {
                Intent intent = new Intent(this, WebActivity.class);
                String type;
                if(dataResp.getSubType() == 0){
                    type = "week";
                }else {
                    type = "month";
                }
                intent.putExtra("my_web", "https://webhome.example/aipromise-admin-web/findDetail.html?token=" +
                        SharedPreferenceHelper.getUserToken(AppContext.getContext()) + "&findId=" + dataResp.getFindId() + "&type="+type);
                startActivity(intent);
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void DeleteMessageResult(Object data) {
        JSONObject jsonObject = JSONObject.parseObject(data.toString());
        if (jsonObject.getInteger("code") == 0) {
            // The success notice goes through the same toast helper used for failures.
            showLoadFailMsg("消息已删除");
            pageNum = 1;
            mDiscoveryPresenter.getListData(2, pageNum, false);
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void showProgress() {
        // hud is the progress indicator inherited from BaseActivity.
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
