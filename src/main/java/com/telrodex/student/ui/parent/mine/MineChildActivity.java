/*
 * Lists the parent's children. Tapping a row opens ChildInfoActivity for that child, and tapping
 * tv_msg opens AddChildActivity. The list is fetched again on every resume through
 * MineChildPresenter, so coming back from either screen reloads it. The presenter hands
 * ChildListResult a JSON reply, where code 0 means success and data holds the child array. The
 * activity and the adapter share childList, which is refilled in place.
 */
package com.telrodex.student.ui.parent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.telrodex.student.ui.adapter.MineChildAdapter;
import com.telrodex.student.ui.bean.resp.ChildResp;
import com.telrodex.student.ui.mvp.presenter.MineChildPresenter;
import com.telrodex.student.ui.mvp.view.MineChildView;
import com.telrodex.student.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MineChildActivity extends BaseActivity implements MineChildView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_msg)
    TextView tv_msg;

    /**
     * This exact instance is given to the adapter, so it must be changed in place and not
     * reassigned, or the adapter keeps showing the old list.
     */
    private List<ChildResp> childList = new ArrayList<>();
    private MineChildAdapter mMineChildAdapter;
    private MineChildPresenter mMineChildPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("我的孩子");
        // tv_msg is turned into an add-child action here; its tap is handled by onClick.
        tv_msg.setVisibility(View.VISIBLE);
        tv_msg.setText("添加孩子");

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        mMineChildAdapter = new MineChildAdapter(childList);
        mRecyclerView.setAdapter(mMineChildAdapter);

        mMineChildAdapter.setOnItemClickListener(new BaseXRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, Object obj, int position) {
                // The child's id is passed to ChildInfoActivity in the "childId" extra.
                ChildResp childResp = (ChildResp) obj;
                startActivity(new Intent(MineChildActivity.this, ChildInfoActivity.class).putExtra("childId", childResp.getChildId()));
            }
        });
        // The presenter is created in initView and first used in onResume.
        mMineChildPresenter = new MineChildPresenter(this);

    }

    @Override

    protected void onResume() {
        super.onResume();
        // Fetching on each resume, rather than once, refreshes the list after returning from the
        // add or detail screens.
        mMineChildPresenter.getChildList();
    }

    @OnClick(R.id.tv_msg)
    public void onClick(View view) {
        startActivity(new Intent(this, AddChildActivity.class));

    }


    @Override
    public void ChildListResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            List<ChildResp> list = JSON.parseArray(jsonObject.getString("data"), ChildResp.class);

            // Clearing before adding makes each reply replace the rows instead of appending
            // duplicates on every resume.
            if (childList.size() > 0) {
                childList.clear();
            }

            childList.addAll(list);
            // A full refresh is used because the whole list may have changed.
            mMineChildAdapter.notifyDataSetChanged();

        } else {
            // On a non-zero code, the server's msg text is shown as a toast.
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_child;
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
