/*
 * Shows one day of app usage for the child whose id is stored in shared preferences, with a date
 * label, previous and next arrows, a date picker, two dash-line charts and a per-app list. Every
 * date change goes through subDay, which returns the month-day label and also stores the
 * yyyy-MM-dd form in mCurrentDate. getUseTimeData then posts that date to the server. On a reply
 * with code 0, usage records are split by hour into a morning map and an afternoon map for the two
 * charts. The app list is refilled in place so the adapter sees it, and the total text is set.
 */
package com.telrodex.student.ui.student.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.AppContext;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseFragment;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.adapter.ChildStatisticsAdapter;
import com.telrodex.student.ui.bean.req.WeekAppUseReq;
import com.telrodex.student.ui.bean.resp.TimeUseResp;
import com.telrodex.student.ui.bean.resp.UseTimeDataResp;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.DashLineView;
import com.telrodex.student.view.dialog.RinkTipDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppStatisticalDayFragment extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.up_dashlineview)
    DashLineView mUpDashlineview;
    @BindView(R.id.down_dashlineview)
    DashLineView mDownDashlineview;
    @BindView(R.id.tv_detail_all_time)
    TextView mAllTime;
    @BindView(R.id.img_left_btn)
    ImageView mImgLeftBtn;
    @BindView(R.id.img_right_btn)
    ImageView mImgRightBtn;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.img_tip_all_time)
    ImageView mImgTipAllTime;
    @BindView(R.id.img_tip_use_time)
    ImageView mImgTipUseTime;
    @BindView(R.id.img_tip_rink)
    ImageView mImgTipRink;
    @BindView(R.id.day_recyclerview)
    RecyclerView mDayRecyclerView;

    private ChildStatisticsAdapter mChildStatisticsAdapter;
    /**
     * Selected day as yyyy-MM-dd, sent as the request start date; only the subDay overloads write
     * it, and it stays null until the first subDay call.
     */
    private String mCurrentDate;
    /**
     * The adapter holds this same list instance, so the response handler clears and refills it
     * instead of replacing it.
     */
    private List<UseTimeDataResp.UseAppListBean> appList = new ArrayList<>();


    /**
     * Returns a new instance built with no arguments; nothing from the receiver is carried over.
     */
    public AppStatisticalDayFragment getInstance() {
        AppStatisticalDayFragment appStatisticalDayFragment = new AppStatisticalDayFragment();
        return appStatisticalDayFragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        configRecycleView(mDayRecyclerView, new LinearLayoutManager(getContext()));
        mChildStatisticsAdapter = new ChildStatisticsAdapter(appList);
        mDayRecyclerView.setAdapter(mChildStatisticsAdapter);
        mDayRecyclerView.setNestedScrollingEnabled(false);
        // Besides setting the label, this call stores today's yyyy-MM-dd in mCurrentDate, which
        // getUseTimeData sends.
        mTvDate.setText(subDay(System.currentTimeMillis(), 0));
        mImgLeftBtn.setOnClickListener(this);
        mImgRightBtn.setOnClickListener(this);
        mTvDate.setOnClickListener(this);
        mImgTipAllTime.setOnClickListener(this);
        mImgTipUseTime.setOnClickListener(this);
        mImgTipRink.setOnClickListener(this);
    }

    @Override
    public void loadingData() {

    }

    @Override
    public void initData() {
        // Requests the first page for whatever mCurrentDate holds at this point.
        getUseTimeData(1);
    }

    /**
     * Builds the request from the saved child id (empty string if none is saved), date type "0"
     * and mCurrentDate, then posts it with pageNum in the query and a fixed page size of 100.
     * Results are applied only in the callback, so the views change later, not when this method
     * returns.
     */
    public void getUseTimeData(int pageNum) {
        WeekAppUseReq weekAppUseReq = new WeekAppUseReq();
        String childId = SharedPreferenceHelper.getString(getContext(), "current_child_id", "");
        Log.i("childId", "childId=" + childId);
        weekAppUseReq.setChildId(childId);
        weekAppUseReq.setDateType("0");
        weekAppUseReq.setStartDate(mCurrentDate);
        int loginRole = SharedPreferenceHelper.getLoginRole(AppContext.getContext());
        // A login role of 1 selects the child software endpoint; any other role uses the parent
        // index endpoint.
        String url = loginRole == 1
                ? "https://service.example/api/v1/child/software/getUseTimeData?pageNum=" + pageNum + "&pageSize=100"
                : "https://service.example/api/v1/parent/index/getUseTimeData?pageNum=" + pageNum + "&pageSize=100";
        OkHttpHelper.PostRequest(url, weekAppUseReq.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                Log.i("home/getTimeList()", response.toString());
                JSONObject jsonObject = JSONObject.parseObject(response.toString());
                // Only a reply with code 0 updates the screen; any other code, like onFailure,
                // leaves the previous data shown.
                if (jsonObject.getInteger("code") == 0) {
                    // Cleared before parsing, so a reply with no data still empties the list
                    // instead of showing the previous day's apps.
                    appList.clear();
                    int progressBarMax = 0;
                    Map<Integer, Integer> upHashMap = new HashMap<>();
                    Map<Integer, Integer> downHashMap = new HashMap<>();
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // Placeholder total shown when the reply has no data object or an empty one.
                    String time = "暂无";
                    if (jsonObject1 != null && jsonObject1.size() > 0) {
                        time = jsonObject1.getString("time");
                        List<TimeUseResp> timeUseRespList = JSON.parseArray(jsonObject1.getJSONArray("useAppTimeList").toString(), TimeUseResp.class);
                        for (TimeUseResp resp : timeUseRespList) {
                            String patten = "yyyy-MM-dd HH:mm:ss";
                            SimpleDateFormat formatter = new SimpleDateFormat(patten);
                            Calendar calendar = Calendar.getInstance();
                            try {
                                // createTime must match the yyyy-MM-dd HH:mm:ss pattern; a record
                                // that fails to parse is skipped and the rest are still drawn.
                                calendar.setTime(formatter.parse(resp.getCreateTime()));
                                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                                // 上午的记录画在上方图表，下午的画在下方图表
                                if (hours < 12) {
                                    // The key is minutes past midnight. Two records in the same
                                    // minute keep only the last one.
                                    int minutes = hours * 60 + calendar.get(Calendar.MINUTE);
                                    // The stored value is getUseTime() divided by 1000 with
                                    // integer truncation, so 2999 becomes 2 and anything under
                                    // 1000 becomes 0.
                                    int usetime = resp.getUseTime() / 1000;
                                    upHashMap.put(minutes, usetime);
                                } else {
                                    // Hours 12–23 map to 0–719, so 13:05 gives 65.
                                    int minutes = (hours - 12) * 60 + calendar.get(Calendar.MINUTE);
                                    int usetime = resp.getUseTime() / 1000;
                                    downHashMap.put(minutes, usetime);
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // Entries are appended to the cleared appList that the adapter shares.
                        List<UseTimeDataResp.UseAppListBean> UseApplist = JSON.parseArray(jsonObject1.getJSONArray("useAppList").toString(), UseTimeDataResp.UseAppListBean.class);
                        appList.addAll(UseApplist);
                        for (int i = 0; i < appList.size(); i++) {
                            // The bar maximum is the sum of every app's totalTime, so apps with
                            // 30, 50 and 20 give 100. Each totalTime must be a decimal integer
                            // string, because parseInt throws otherwise.
                            progressBarMax += Integer.parseInt(appList.get(i).getTotalTime());
                        }
                        mChildStatisticsAdapter.setProgressBarMax(progressBarMax);
                    }

                    // Runs even when data was empty, so the cleared list redraws as empty. The
                    // charts get new maps on every reply, so no points from an earlier day remain.
                    mChildStatisticsAdapter.notifyDataSetChanged();
                    mUpDashlineview.setData(upHashMap);
                    mUpDashlineview.invalidate();
                    mDownDashlineview.setData(downHashMap);
                    mDownDashlineview.invalidate();
                    mAllTime.setText(time);

                }
            }

            @Override
            public void onFailure(Object response) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_btn:
                // subDay shifts the stored date by one day and writes it back to mCurrentDate
                // before getUseTimeData reads it, so these two lines must stay in this order.
                // Calendar.add rolls across month and year ends.
                mTvDate.setText(subDay(mCurrentDate, -1));
                getUseTimeData(1);
                break;
            case R.id.img_right_btn:
                mTvDate.setText(subDay(mCurrentDate, 1));
                getUseTimeData(1);
                break;
            case R.id.tv_date:
                Calendar calendar = Calendar.getInstance();
                // The picker always opens on today's date rather than the day being shown; the
                // choice arrives in onDateSet.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE));
                datePickerDialog.show();
                break;
            case R.id.img_tip_all_time:
                ToastUtils.showCenterMsg("建议每日使用不超过2小时");
                break;
            case R.id.img_tip_use_time:
                ToastUtils.showCenterMsg("使用时间分布图");
                break;
            case R.id.img_tip_rink:
                new RinkTipDialog(getActivity()).show();;
                break;
        }
    }

    /**
     * @param date
     * @param day   减一天 day传-1
     * @return
     */
    private String subDay(String date, int day) {
        // Parses a yyyy-MM-dd string, adds day days, stores the result in mCurrentDate and returns
        // the month-day label. If parsing fails, it returns an empty label and mCurrentDate keeps
        // its old value, because the field is assigned only after parsing succeeds.
        try {
            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
            String referenceDate = date;
            // SimpleDateFormat accepts one-digit month and day fields here, so the unpadded string
            // built in onDateSet parses. dft.format below writes the zero-padded form into
            // mCurrentDate.
            Date d = dft.parse(referenceDate);
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(d);
            rightNow.add(Calendar.DAY_OF_MONTH, day);
            Date y = rightNow.getTime();
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
            String show = format.format(y);
            mCurrentDate = dft.format(y);
            return show;
        } catch (Exception e) {
            return "";
        }


    }

    /**
     * @param date
     * @param day   减一天 day传-1
     * @return
     */
    private String subDay(Long date, int day) {
        // Same steps as the String overload but starts from an epoch-millisecond value, so there
        // is no parse step. initView calls it with offset 0 to get today.
        try {
            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
            Date d = new Date(date);
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(d);
            rightNow.add(Calendar.DAY_OF_MONTH, day);
            Date y = rightNow.getTime();
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
            String show = format.format(y);
            mCurrentDate = dft.format(y);
            return show;
        } catch (Exception e) {
            return "";
        }


    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1. The fields are not zero-padded, which
        // subDay's parser accepts, and offset 0 keeps the picked day unchanged.
        String dateStr = year + "-" + (month + 1) + "-" + dayOfMonth;
        mTvDate.setText(subDay(dateStr, 0));
        getUseTimeData(1);
    }

    @Override
    public int getLayoutId() {
        // The layout's view ids must match the ids the bound fields above refer to.
        return R.layout.fragment_app_statistical_day;
    }
}
