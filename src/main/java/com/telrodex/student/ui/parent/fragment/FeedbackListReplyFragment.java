package com.telrodex.student.ui.parent.fragment;

import android.os.Bundle;
import android.view.View;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseFragment;

/**
 * description：意见反馈列表-反馈回复
 */
public class FeedbackListReplyFragment extends BaseFragment {

    /**
     * Each call returns a new fragment with no arguments. The hooks below are empty, so this only
     * shows its static layout.
     */
    public static FeedbackListReplyFragment getInstance() {
        return new FeedbackListReplyFragment();
    }

    @Override
    public void loadingData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_list_reply;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }


}
