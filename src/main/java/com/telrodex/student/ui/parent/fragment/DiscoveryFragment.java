/*
 * Shows a paged list of discovery messages for a parent, with unread markers for growth reports
 * and system notices and a banner asking the user to turn on notifications. A DiscoveryPresenter
 * sends each request and calls back into the DiscoveryVeiw methods with raw JSON results, which
 * this fragment parses and applies to the list, the empty view and the markers. initView must run
 * before loadingData or onResume, because it creates the presenter they use. The page counter and
 * the last tapped item are shared between the request calls and their result handlers.
 */
package com.telrodex.student.ui.parent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telrodex.student.AppContext;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseImmersionFragment;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.ui.WebActivity;
import com.telrodex.student.ui.adapter.MultiListAdapter;
import com.telrodex.student.ui.bean.resp.DiscoveryDataResp;
import com.telrodex.student.ui.mvp.presenter.DiscoveryPresenter;
import com.telrodex.student.ui.mvp.view.DiscoveryVeiw;
import com.telrodex.student.ui.mvp.view.ReadMessageInterface;
import com.telrodex.student.ui.parent.discovery.GrowUpReportActivity;
import com.telrodex.student.ui.parent.discovery.SystemMessageActivity;
import com.telrodex.student.ui.parent.home.MapTrackActivity;
import com.telrodex.student.utils.NotificationsUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.AppBarStateChangeListener;
import com.telrodex.student.view.DletePopWinView;
import com.telrodex.student.view.dialog.DeleteDialog;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseImmersionFragment implements DiscoveryVeiw {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_new_report)
    ImageView imgNewReport;
    @BindView(R.id.img_new_notice)
    ImageView imgNewNotice;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_notification_tips)
    RelativeLayout layoutNotificationTips;
    /**
     * Backing list handed to MultiListAdapter by reference; result handlers change it in place and
     * then notify the adapter, so it must not be reassigned.
     */
    private List<DiscoveryDataResp> mDiscoveryDatas = new ArrayList<>();
    private MultiListAdapter mMultiListAdapter;
    private DiscoveryPresenter mDiscoveryPresenter;
    /**
     * 1-based page number sent with each list request; getListDataResult reads it to decide
     * whether to replace or append, so every caller sets it before requesting.
     */
    private int pageNum = 1;
    private DletePopWinView mDletePopWinView;
    private ReadMessageInterface messageInterface;
    /**
     * Item last tapped, kept so goIntentDetail can open it after the mark-as-read round trip
     * completes.
     */
    private  DiscoveryDataResp dataResp;

    /**
     * The listener is set only here, and ReadMeaageStatus calls it without a null check, so
     * instances should come from this method.
     */
    public static DiscoveryFragment getInstance(ReadMessageInterface messageInterface) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.messageInterface = messageInterface;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true);
        ImmersionBar.setStatusBarView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadingData() {
        // Initial load asks for the first page; it relies on initView having already created the
        // presenter.
        mDiscoveryPresenter.getListData(0,pageNum,true);
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        configRecycleView(mRecyclerView, new LinearLayoutManager(getContext()));
        mMultiListAdapter = new MultiListAdapter(getContext(), mDiscoveryDatas, new MultiListAdapter.OnClickInterface() {
            @Override
            public void onClickItem(DiscoveryDataResp dataResp) {
                DiscoveryFragment.this.dataResp = dataResp;
                // Unread items (isRead 0) are first marked read on the server, and
                // setReadMessageResult then reloads and opens the detail; already-read items open
                // immediately.
                if(dataResp.getIsRead() ==0){
                    mDiscoveryPresenter.setReadMessage(DiscoveryFragment.this.dataResp.getFindId());
                }else{
                    goIntentDetail();
                }
            }
            @Override
            public void onLongClickItem(View view, String findId) {
                // Long press shows a popup anchored to the item; its click closes the popup and
                // asks for confirmation, and only a confirmed delete sends findId to the
                // presenter, whose answer arrives in DeleteMessageResult.
                mDletePopWinView = new DletePopWinView(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDletePopWinView.dismiss();
                        new DeleteDialog(mActivity, "确定删除该条消息？", new DeleteDialog.DeleteChildInterface() {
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
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so getListDataResult clears the list before
                // adding.
                pageNum =1;
                mDiscoveryPresenter.getListData(0,pageNum,false);
                // The indicator is closed as soon as the request is sent, not when its result
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page, e.g. from 2 to 3, and that page's result is
                // appended to the existing items.
                pageNum=pageNum+1;
                mDiscoveryPresenter.getListData(0,pageNum,false);
                refreshLayout.finishLoadMore();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The title text appears only when the bar is fully collapsed; expanded or
                // in-between states clear it.
                if (state == State.COLLAPSED) {
                    tvTitle.setText("发现");
                } else {
                    tvTitle.setText("");
                }
            }
        });
        // Created last in initView; loadingData, onResume and every callback above dereference it.
        mDiscoveryPresenter = new DiscoveryPresenter(this);
    }

    @OnClick({R.id.layout_growup_report, R.id.layout_sysytem_message,R.id.img_close,R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_growup_report:
                startActivity(new Intent(getContext(), GrowUpReportActivity.class));
                break;
            case R.id.layout_sysytem_message:
                startActivity(new Intent(getContext(), SystemMessageActivity.class));
                break;
            // Closing the banner stores a flag that onResume reads, so the banner stays hidden
            // afterwards even while notifications remain off.
            case R.id.img_close:
                layoutNotificationTips.setVisibility(View.GONE);
                SharedPreferenceHelper.setBoolean(AppContext.getContext(),"is_show_nitificaiton_permission_tips",true);
                break;
            case R.id.tv_open:
                // Opens the app's system settings page so the user can turn notifications on.
                NotificationsUtils.startAppSetting(mActivity);
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        boolean isOpened = NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled();
        boolean isShowTips = SharedPreferenceHelper.getBoolean(AppContext.getContext(),"is_show_nitificaiton_permission_tips",false);
        // The banner shows only when notifications are off and the user has not closed it;
        // disabled notifications with the flag still false make it visible.
        if(!isOpened &&  !isShowTips){
            layoutNotificationTips.setVisibility(View.VISIBLE);
        }else{
            layoutNotificationTips.setVisibility(View.GONE);
        }
        // Each resume reloads the first page and queries the read markers again, so returning from
        // a detail or message screen updates both.
        pageNum = 1;
        mDiscoveryPresenter.getListData(0,pageNum,false);
        Log.e("ReadMeaageStatus","获取消息读取状态");
        mDiscoveryPresenter.getReadMeaageStatus();
    }

    @Override
    public void getListDataResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        // Code 0 means success; any other code shows the server's msg.
        if (jsonObject.getInteger("code") == 0) {
            List<DiscoveryDataResp> discoveryDataRespList = JSON.parseArray(jsonObject.getString("data"), DiscoveryDataResp.class);
            // Page 1 replaces the list; later pages append to it.
            if(pageNum ==1){
                mDiscoveryDatas.clear();
            }
            // Pages hold at most 10 items: a short page of, say, 7 items turns load-more off,
            // while a full page of 10 keeps it on even if the next page comes back empty.
            refreshLayout.setNoMoreData(discoveryDataRespList.size()<10);
            mDiscoveryDatas.addAll(discoveryDataRespList);
            // Checked after appending, so the empty view appears only when the whole list, not
            // just this page, is empty.
            if(mDiscoveryDatas.size() ==0){
                layoutEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }else{
                layoutEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mMultiListAdapter.notifyDataSetChanged();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void setReadMessageResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            // Page 1 is reloaded so the item's new read state shows, and then the stored item is
            // opened.
            pageNum = 1;
            mDiscoveryPresenter.getListData(0,pageNum,false);
            goIntentDetail();
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void ReadMeaageStatus(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            JSONObject dataObject = JSONObject.parseObject(jsonObject.getString("data"));
            // A value of 0 means unread and shows the matching marker.
            int isSystemRead = dataObject.getInteger("isSystemRead");
            int isReportRead = dataObject.getInteger("isReportRead");
            if(isSystemRead ==0){
                imgNewNotice.setVisibility(View.VISIBLE);
            }else{
                imgNewNotice.setVisibility(View.GONE);
            }
            if(isReportRead ==0){
                imgNewReport.setVisibility(View.VISIBLE);
            }else{
                imgNewReport.setVisibility(View.GONE);
            }
            // The listener gets true only when both are read; isSystemRead 1 with isReportRead 0
            // gives false.
            if(isSystemRead ==1 && isReportRead == 1){
                messageInterface.messageReadStutas(true);
            }else{
                messageInterface.messageReadStutas(false);
            }
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void DeleteMessageResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            // The success notice goes through the same toast used for failures.
            showLoadFailMsg("消息已删除");
            // Reloading from page 1 drops the deleted item from the list and resets paging.
            pageNum = 1;
            mDiscoveryPresenter.getListData(0,pageNum,false);
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    // Sub types 0/1 open the weekly/monthly web report, 2/3 open the track map
    private void goIntentDetail(){
        // Does nothing before any item has been tapped, and nothing for sub types outside 0 to 3.
        if(dataResp !=null){
            switch (dataResp.getSubType()) {
                case 0:
                case 1:
                    Intent myIntent = new Intent(getContext(), WebActivity.class);
                    String type ="week";
                    // type starts as "week" and sub type 1 switches it to "month"; the page
                    // address carries the stored user token, the item's findId and this type.
                    if(dataResp.getSubType()==0){
                        type ="week";
                    }else{
                        type ="month";
                    }
                    myIntent.putExtra("my_web","https://webhome.example/aipromise-admin-web/findDetail.html?token="+ SharedPreferenceHelper.getUserToken(AppContext.getContext())+
                            "&findId="+dataResp.getFindId()+"&type="+type);
                    startActivity(myIntent);
                    break;
                case 2:
                case 3:
                    // Track items pass the child's picture along with the trail, child and point
                    // ids to the map screen.
                    startActivity(new Intent(getContext(), MapTrackActivity.class).putExtra("childHeadImg", dataResp.getChildImg())
                            .putExtra("trailId", dataResp.getTrailId())
                            .putExtra("childId", dataResp.getChildId())
                            .putExtra("pointId", dataResp.getPointId())
                            .putExtra("", dataResp.getChildName()));
                    break;
            }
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
        ToastUtils.showCenterMsg(errMsg);
    }
}
