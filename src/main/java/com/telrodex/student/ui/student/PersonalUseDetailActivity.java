/*
 * Shows one child's per-app phone usage: a header with background, avatar and nickname, and a
 * paged list of app entries below it. The presenter is asked for page pageNum of the child whose
 * id comes from the "childId" intent extra. It answers through GetRankingChildInfoResult, which
 * fills the header and either replaces the list (page 1) or appends to it. Pull-to-refresh goes
 * back to page 1 and load-more moves to the next page, and both share pageNum with the result
 * handler. Collapsing the app bar fades the toolbar in to white and swaps the back icon and the
 * title.
 */
package com.telrodex.student.ui.student;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.helper.GlideEngine;
import com.telrodex.student.ui.adapter.PersonalUseAdapter;
import com.telrodex.student.ui.bean.req.PersonalUseReq;
import com.telrodex.student.ui.mvp.presenter.PersonalUseDetailPresenter;
import com.telrodex.student.ui.mvp.view.PersonalUseDetailView;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人手机使用详情
 */
public class PersonalUseDetailActivity extends BaseActivity implements PersonalUseDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.img_home_bg)
    ImageView imgHomeBg;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private PersonalUseAdapter mPersonalUseAdapter;
    /**
     * Backing list of the adapter; it is only cleared and refilled in place, never reassigned, so
     * the adapter keeps seeing the same instance.
     */
    private List<PersonalUseReq.AppInfoListBean> mAppInfoList = new ArrayList<>();
    private PersonalUseDetailPresenter mPersonalUseDetailPresenter;
    private String childId;
    /**
     * Page of the latest request, starting at 1; incremented on load-more, reset on refresh and
     * decremented when a later page fails.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_use_detail;
    }

    @Override
    public void initData() {
        // Relies on initView having already read childId and created the presenter.
        mPersonalUseDetailPresenter.getRankingChildInfo(pageNum, childId, true);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).titleBar(findViewById(R.id.layout_bar)).statusBarDarkFont(false).init();
        childId = getIntent().getStringExtra("childId");
        configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        mPersonalUseAdapter = new PersonalUseAdapter(mAppInfoList);
        mRecyclerView.setAdapter(mPersonalUseAdapter);
        mPersonalUseDetailPresenter = new PersonalUseDetailPresenter(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the result handler clear the list before adding the
                // fresh rows.
                pageNum = 1;
                mPersonalUseDetailPresenter.getRankingChildInfo(pageNum, childId, false);
                // The refresh indicator is closed at once, not when the response arrives.
                refreshLayout.finishRefresh();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                mPersonalUseDetailPresenter.getRankingChildInfo(pageNum, childId, false);
                refreshLayout.finishLoadMore();
            }
        });

        setAppBarOffsetListener();
    }


    private void setAppBarOffsetListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the collapse, from 0 when fully expanded to 1 when fully collapsed;
                // e.g. with a scroll range of 300 and an offset of -150 it is 0.5.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // An offset of 0 means the bar is fully expanded, so the back_write icon is used
                // and the title hidden; any collapse shows the title and the other icon.
                if (verticalOffset >= 0) {
                    imgBack.setBackgroundResource(R.mipmap.back_write);
                    tvTitle.setVisibility(View.GONE);
                } else {
                    imgBack.setBackgroundResource(R.mipmap.button_back);
                    tvTitle.setVisibility(View.VISIBLE);
                }
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
            }
        });
    }

    /**
     * Keeps the colour's red, green and blue and scales only its alpha by fraction, truncating;
     * e.g. opaque white with 0.5 gives alpha 127 (255 × 0.5 = 127.5).
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void GetRankingChildInfoResult(Object data) {
        JSONObject obj = JSONObject.parseObject(data.toString());
        // Any code other than 0 shows the server message and leaves the header and list unchanged;
        // a failed load-more steps back so that the next one asks for the same page again.
        if (obj.getInteger("code") != 0) {
            showLoadFailMsg(obj.getString("msg"));
            if (pageNum > 1) pageNum--;
            return;
        }
        PersonalUseReq resp = JSON.parseObject(obj.getString("data"), PersonalUseReq.class);
        if (resp != null) {
            GlideEngine.createGlideEngine().loadImage(this, resp.getBackgroundImage(), imgHomeBg);
            GlideEngine.createGlideEngine().loadImage(this, resp.getHeadImg(), imgAvatar);
            tvChildName.setText(resp.getNickName());
            // Page 1 replaces the list, later pages append to it.
            if (pageNum == 1) {
                mAppInfoList.clear();
            }
            // A page with fewer than 10 entries is taken as the last one and turns load-more off;
            // e.g. 7 entries on page 3 ends paging.
            if (resp.getAppInfoList().size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
            mAppInfoList.addAll(resp.getAppInfoList());
            mPersonalUseAdapter.notifyDataSetChanged();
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
