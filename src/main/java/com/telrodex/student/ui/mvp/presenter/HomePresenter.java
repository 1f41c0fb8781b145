/*
 * Handles the home screen's exchanges with the server about installed apps and usage time.
 * verifyApp, uploadAppInfo and unloadApp post serialised package data, and rankingList fetches a
 * ranking. getTimeList fetches usage records and reshapes them into two minute-keyed maps, one for
 * each half of the day, before passing them to the view. Apart from the view reference no state is
 * kept, and the child id for getTimeList is read from shared preferences on every call. None of
 * these methods calls showProgress, although verifyApp hides progress when it finishes.
 */
package com.telrodex.student.ui.mvp.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.base.BaseApplication;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.bean.req.AppInfoReq;
import com.telrodex.student.ui.bean.req.PackageNameReq;
import com.telrodex.student.ui.bean.req.WeekAppUseReq;
import com.telrodex.student.ui.bean.resp.TimeUseResp;
import com.telrodex.student.ui.mvp.view.HomeView;
import com.telrodex.student.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter {

    private HomeView mHomeView;

    public HomePresenter(HomeView homeView) {
        mHomeView = homeView;
    }

    public void verifyApp(List<PackageNameReq> packageNameReqList) {
        // fastjson serialises the list as a JSON array, which is posted as the request body.
        OkHttpHelper.PostRequest("https://api.example/api/v1/child/software/verifyApp", JSON.toJSONString(packageNameReqList), new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mHomeView.VerifyAppResult(obj);
                mHomeView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mHomeView.showLoadFailMsg(obj.toString());
                mHomeView.hideProgress();
            }
        });
    }

    public void uploadAppInfo(List<AppInfoReq> packageNameReqList) {
        OkHttpHelper.PostRequest("https://api.example/api/v1/child/software/uploadApp", JSON.toJSONString(packageNameReqList), new ResultCallback() {
            // Success only writes a log line, so the view hears about an upload only when it
            // fails.
            @Override
            public void onSuccess(Object obj) {
                //上传成功
                LogUtils.e("App上传成功");
            }

            @Override
            public void onFailure(Object obj) {
                mHomeView.showLoadFailMsg(obj.toString());
            }
        });
    }

    public void unloadApp(PackageNameReq packageNameReq) {
        OkHttpHelper.PostRequest("https://api.example/api/v1/child/software/unloadApp", packageNameReq.toJson(), new ResultCallback() {
            // The success branch is empty, so the view is told about this call only on failure.
            @Override
            public void onSuccess(Object obj) {
            }

            @Override
            public void onFailure(Object obj) {
                mHomeView.showLoadFailMsg(obj.toString());
            }
        });
    }

    public void rankingList() {
        OkHttpHelper.GetRequest("https://api.example/api/v1/child/software/rankingList", null, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mHomeView.RankingListResult(obj);
            }

            @Override
            public void onFailure(Object obj) {
                mHomeView.showLoadFailMsg(obj.toString());
            }
        });
    }

    public void getTimeList() {
        WeekAppUseReq weekAppUseReq = new WeekAppUseReq();
        // The value falls back to an empty string when nothing is stored under current_child_id,
        // and that empty id is still sent.
        String currentChildId = SharedPreferenceHelper.getString(BaseApplication.getContext(),
                "current_child_id", "");
        Log.i("childId", "childId=" + currentChildId);
        weekAppUseReq.setChildId(currentChildId);
        weekAppUseReq.setDateType("0");
        // Paging is fixed in the query string to the first page of 10, while the body carries the
        // child id and date type "0".
        OkHttpHelper.PostRequest("https://api.example/api/v1/child/software/getUseTimeData?pageNum=1&pageSize=10", weekAppUseReq.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                Log.i("home/getTimeList()", obj.toString());
                JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                // Any code other than 0 is treated as a failure, and the whole response body is
                // shown as the message.
                if (jsonObject.getInteger("code") == 0) {
                    Map<Integer, Integer> historyUseTheCurve = new HashMap<>();
                    Map<Integer, Integer> AfternoonHistoryUseTheCurve = new HashMap<>();
                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                    // A missing or empty data object ends the call without notice: neither
                    // TimeUseResult nor showLoadFailMsg is called.
                    if (dataJsonObject != null && dataJsonObject.size() != 0) {
                        String time = dataJsonObject.getString("time");
                        String useAppTimeList = dataJsonObject.getJSONArray("useAppTimeList").toString();
                        List<TimeUseResp> timeUseLists = JSON.parseArray(useAppTimeList, TimeUseResp.class);
                        // Each record's creation time becomes a minute offset within its half of
                        // the day, from 0 to 719, and its use time is integer-divided by 1000. For
                        // example, a record created at 14:30 with useTime 90500 has hour 14, which
                        // becomes 2, so it gets key 2*60+30 = 150 and value 90 in the afternoon
                        // map. A record at 09:05 goes into the morning map under key 545.
                        for (TimeUseResp timeUseResp : timeUseLists) {
                            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(fmt.parse(timeUseResp.getCreateTime()));
                                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                int minute = calendar.get(Calendar.MINUTE);
                                if (hour >= 12) {
                                    hour = hour - 12;
                                    int onTime = hour * 60 + minute;
                                    int useTime = timeUseResp.getUseTime() / 1000;
                                    // HashMap.put replaces an existing key, so when two records
                                    // fall in the same minute of the same half of the day, only
                                    // the later one in list order is kept.
                                    AfternoonHistoryUseTheCurve.put(onTime, useTime);
                                } else {
                                    int onTime = hour * 60 + minute;
                                    int useTime = timeUseResp.getUseTime() / 1000;
                                    historyUseTheCurve.put(onTime, useTime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                        // time is passed unchanged from the response's data object, alongside the
                        // morning and afternoon maps.
                        mHomeView.TimeUseResult(historyUseTheCurve, AfternoonHistoryUseTheCurve, time);
                    }
                } else {
                    mHomeView.showLoadFailMsg(obj.toString());
                }
            }

            @Override
            public void onFailure(Object obj) {
                mHomeView.showLoadFailMsg(obj.toString());
            }
        });
    }
}
