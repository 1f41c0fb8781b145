/*
 * Loads the parent's child list for MineChildView: it shows progress, sends a GET with no
 * parameters, and passes the raw result to ChildListResult or the error text to showLoadFailMsg,
 * closing the indicator either way.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.mvp.view.MineChildView;

public class MineChildPresenter {

    private MineChildView mMineChildView;

    public MineChildPresenter(MineChildView mineChildView) {
        mMineChildView = mineChildView;
    }

    //获取家长下孩子列表接口
    public void getChildList() {
        mMineChildView.showProgress();
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/user/childList", null, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                // The result is handed over before the indicator is hidden, so the view's handler
                // runs while progress still shows.
                mMineChildView.ChildListResult(object);
                mMineChildView.hideProgress();

            }

            @Override
            public void onFailure(Object object) {
                mMineChildView.hideProgress();
                mMineChildView.showLoadFailMsg(object.toString());
            }
        });
    }
}
