/*
 * Drives the parent's home screen through ParentView. It uploads device information, lists the
 * family's children, and for one child id loads the app-usage timeline, usage statistics and
 * location. Only uploadDeviceInfo opens the progress indicator. getTimeLine closes one it did not
 * open, and getChildUserList, getUseStatistics and getChildLocation never touch it. Every failure
 * still reaches showLoadFailMsg, so running several of these together can show several error
 * messages.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.bean.req.DeviceInfoReq;
import com.telrodex.student.ui.mvp.view.ParentView;
import com.telrodex.student.utils.DateUtils;

public class ParentPresenter {

    private ParentView mParentView;

    public ParentPresenter(ParentView parentView) {
        mParentView = parentView;
    }


    //上传设备信息
    public void uploadDeviceInfo(DeviceInfoReq deviceInfoReq) {
        mParentView.showProgress();
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/device/uploadDeviceInfo", deviceInfoReq.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                // Progress closes before UploadDeviceInfoResult runs, so the handler sees the
                // indicator already gone.
                mParentView.hideProgress();
                mParentView.UploadDeviceInfoResult(t);


            }

            @Override
            public void onFailure(Object t) {
                mParentView.hideProgress();
                mParentView.showLoadFailMsg(t.toString());
            }
        });

    }

    //获取家庭列表
    public void getChildUserList() {
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/index/childUserList", null, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mParentView.childUserListResult(t);
            }

            @Override
            public void onFailure(Object t) {
                mParentView.showLoadFailMsg(t.toString());
            }
        });
    }

    //获取APP使用时间列表
    public void getTimeLine(String id) {
        // pageNum and pageSize are fixed here rather than taken from the caller: every call asks
        // for page "1" with page size "10".
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", String.valueOf(1));
        requestParams.put("pageSize", String.valueOf(10));
        requestParams.put("childId", id);
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/index/getTimeLine", requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mParentView.appUseTimeListResult(t);
                // hideProgress here and on failure closes any indicator a caller opened
                // beforehand, since getTimeLine opens none itself.
                mParentView.hideProgress();
            }

            @Override
            public void onFailure(Object t) {
                mParentView.hideProgress();
                mParentView.showLoadFailMsg(t.toString());
            }
        });
    }

    /**
     * 获取使用统计数据
     */
    public void getUseStatistics(String id) {
        // Unlike getTimeLine, the child id travels in a JSON POST body rather than as a query
        // parameter.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("childId", id);
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/index/useStatistics", jsonObject.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mParentView.useTimeDataResult(t);
            }

            @Override
            public void onFailure(Object t) {
                mParentView.showLoadFailMsg(t.toString());
            }
        });
    }

    /**
     *获取孩子位置信息
     */
    public void getChildLocation(String id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("childId", id);
        // The date field carries whatever DateUtils.getDate returns when the request is built; the
        // caller cannot pass a different date.
        jsonObject.put("date", DateUtils.getDate());
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/index/getChildLocation", jsonObject.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mParentView.getChildLocationResult(t);

            }

            @Override
            public void onFailure(Object t) {
              mParentView.showLoadFailMsg(t.toString());
            }
        });

    }
}
