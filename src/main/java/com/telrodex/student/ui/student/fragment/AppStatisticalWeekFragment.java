/*
 * Shows one Monday-to-Sunday week of app usage for the child whose id is stored in shared
 * preferences, with a range label, arrows, a date picker, a seven-bar chart and a per-app list.
 * getWeekDate turns any day into its week by moving back to Monday through getStartDate and
 * forward six days through getEndDate. Both helpers return month-day labels and store yyyy-MM-dd
 * strings in mStartDate and mEndDate, which getUseTimeData then posts. A reply with code 0 fills a
 * seven-slot minute array for the chart and refills the shared app list in place.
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
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseFragment;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.adapter.ChildStatisticsAdapter;
import com.telrodex.student.ui.bean.req.WeekAppUseReq;
import com.telrodex.student.ui.bean.resp.UseTimeDataResp;
import com.telrodex.student.ui.bean.resp.WeekTimeUseResp;
import com.telrodex.student.utils.DateUtils;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.TimeUseWeekView;
import com.telrodex.student.view.dialog.RinkTipDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppStatisticalWeekFragment extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.tv_week_all_time)
    TextView mAllTime;
    @BindView(R.id.img_week_left_btn)
    ImageView mImgLeftBtn;
    @BindView(R.id.img_week_right_btn)
    ImageView mImgRightBtn;
    @BindView(R.id.tv_week_date)
    TextView mTvWeekDate;
    @BindView(R.id.img_tip_all_time)
    ImageView mImgTipAllTime;
    @BindView(R.id.img_tip_use_time)
    ImageView mImgTipUseTime;
    @BindView(R.id.img_tip_rink)
    ImageView mImgTipRink;
    @BindView(R.id.week_recyclerview)
    RecyclerView mWeekRecyclerView;

    @BindView(R.id.timeUseWeekView)
    TimeUseWeekView timeUseWeekView;

    /**
     * Week bounds as yyyy-MM-dd, written only by getStartDate and getEndDate. Every caller
     * computes mEndDate from mStartDate plus six days.
     */
    private String mStartDate, mEndDate;
    /**
     * Shared with the adapter, so it is cleared and refilled rather than replaced.
     */
    private List<UseTimeDataResp.UseAppListBean> appList = new ArrayList<>();
    private ChildStatisticsAdapter mChildStatisticsAdapter;


    public AppStatisticalWeekFragment getInstance() {
        AppStatisticalWeekFragment appStatisticalWeekFragment = new AppStatisticalWeekFragment();
        return appStatisticalWeekFragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        configRecycleView(mWeekRecyclerView, new LinearLayoutManager(getContext()));
        mChildStatisticsAdapter = new ChildStatisticsAdapter(appList);
        mWeekRecyclerView.setAdapter(mChildStatisticsAdapter);
        mWeekRecyclerView.setNestedScrollingEnabled(false);
        mWeekRecyclerView.setHasFixedSize(true);
        mImgLeftBtn.setOnClickListener(this);
        mImgRightBtn.setOnClickListener(this);
        mTvWeekDate.setOnClickListener(this);
        mImgTipAllTime.setOnClickListener(this);
        mImgTipUseTime.setOnClickListener(this);
        mImgTipRink.setOnClickListener(this);
    }

    @Override
    public void loadingData() {

    }

    @Override
    public void initData() {
        // getWeekDate parses its argument as yyyy-MM-dd; if this string does not parse, no label
        // is set and no request is sent.
        getWeekDate(DateUtils.getTimeStr(System.currentTimeMillis()));
    }


    /**
     * 获取一周的使用时长数据
     */
    public void getUseTimeData(int pageNum) {
        // Posts date type "1" with mStartDate and mEndDate, so a week range must be computed
        // first. The week request always goes to the child software endpoint with a page size of
        // 1000, whatever the login role.
        WeekAppUseReq weekAppUseReq = new WeekAppUseReq();
        String childId = SharedPreferenceHelper.getString(getContext(), "current_child_id", "");
        Log.i("childId", "childId=" + childId);
        weekAppUseReq.setChildId(childId);
        weekAppUseReq.setDateType("1");
        weekAppUseReq.setStartDate(mStartDate);
        weekAppUseReq.setEndDate(mEndDate);
        OkHttpHelper.PostRequest("https://service.example/api/v1/child/software/getUseTimeData?pageNum=" + pageNum + "&pageSize=1000", weekAppUseReq.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                JSONObject jsonObject = JSONObject.parseObject(response.toString());
                if (jsonObject.getInteger("code") == 0) {
                    appList.clear();
                    int progressBarMax = 0;
                    // One slot per day of the week, indexed by the server's toWeek value; days
                    // missing from the reply stay 0.
                    int useTime[] = new int[7];
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    String time = "暂无";
                    // Requires at least two keys in data; with fewer, the placeholder total and an
                    // all-zero chart are shown.
                    if (jsonObject1 != null && jsonObject1.size() > 1) {
                        time = jsonObject1.getString("time");
                        jsonObject1.getString("startDate");
                        List<WeekTimeUseResp> timeUseRespList = JSON.parseArray(jsonObject1.getJSONArray("useAppTimeList").toString(), WeekTimeUseResp.class);
                        for (WeekTimeUseResp resp : timeUseRespList) {
                            // Two integer divisions truncate, so 90000 becomes 1 and anything
                            // under 60000 becomes 0.
                            int minutes = resp.getUseTime() / 1000 / 60;
                            // toWeek must parse to 0 through 6, or the array write throws. A later
                            // record with the same toWeek replaces the earlier one rather than
                            // adding to it.
                            useTime[Integer.valueOf(resp.getToWeek())] = minutes;
                        }
                        List<UseTimeDataResp.UseAppListBean> UseApplist = JSON.parseArray(jsonObject1.getJSONArray("useAppList").toString(), UseTimeDataResp.UseAppListBean.class);
                        appList.addAll(UseApplist);
                        for (int i = 0; i < appList.size(); i++) {
                            // As in the day view, the bar maximum is the total of every app's
                            // totalTime, and each must be a decimal integer string.
                            progressBarMax += Integer.parseInt(appList.get(i).getTotalTime());
                        }
                        mChildStatisticsAdapter.setProgressBarMax(progressBarMax);
                    }

                    mChildStatisticsAdapter.notifyDataSetChanged();
                    // A new array is passed on every reply, so the chart never keeps bars from a
                    // previous week.
                    timeUseWeekView.setData(useTime);
                    timeUseWeekView.invalidate();
                    mAllTime.setText(time);

                }
            }

            @Override
            public void onFailure(Object response) {

            }
        });
    }

    /**
     * 获取星期一日期
     *
     * @param date
     * @param day
     * @return
     */
    private String getStartDate(String date, int day) {
        // Parses date, shifts it by day days, stores the yyyy-MM-dd result in mStartDate and
        // returns the month-day label. On a parse failure it returns an empty label and leaves
        // mStartDate unchanged.
        try {
            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
            String referenceDate = date;
            Date d = dft.parse(referenceDate);
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(d);
            rightNow.add(Calendar.DAY_OF_MONTH, day);
            Date y = rightNow.getTime();
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
            String show = format.format(y);
            mStartDate = dft.format(y);
            return show;
        } catch (Exception e) {
            return "";
        }


    }

    /**
     * 获取星期天日期
     *
     * @param date
     * @param day
     * @return
     */
    private String getEndDate(String date, int day) {
        // Same steps as getStartDate but stores the result in mEndDate; callers pass mStartDate
        // and 6 to get the Sunday of that week.
        try {
            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
            String referenceDate = date;
            Date d = dft.parse(referenceDate);
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(d);
            rightNow.add(Calendar.DAY_OF_MONTH, day);
            Date y = rightNow.getTime();
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
            String show = format.format(y);
            mEndDate = dft.format(y);
            return show;
        } catch (Exception e) {
            return "";
        }


    }

    private void getWeekDate(String date) {
        try {
            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
            String referenceDate = date;
            Date d = dft.parse(referenceDate);
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(d);
            // DAY_OF_WEEK counts Sunday as the first day, but weeks here start on Monday. Sunday
            // therefore goes back six days and every other day goes back to its Monday: Wednesday
            // gives -2, and the end is that Monday plus six.
            int week = rightNow.get(Calendar.DAY_OF_WEEK);
            switch (week) {
                case Calendar.SUNDAY:
                    // Java evaluates concatenation operands left to right, so getStartDate writes
                    // mStartDate before getEndDate reads it. Swapping the two calls would compute
                    // the end from the old start.
                    mTvWeekDate.setText(getStartDate(date, -6) + " - " + getEndDate(mStartDate, 6));
                    break;
                case Calendar.MONDAY:
                    mTvWeekDate.setText(getStartDate(date, 0) + " - " + getEndDate(mStartDate, 6));
                    break;
                case Calendar.TUESDAY:
                    mTvWeekDate.setText(getStartDate(date, -1) + " - " + getEndDate(mStartDate, 6));
                    break;
                case Calendar.WEDNESDAY:
                    mTvWeekDate.setText(getStartDate(date, -2) + " - " + getEndDate(mStartDate, 6));
                    break;
                case Calendar.THURSDAY:
                    mTvWeekDate.setText(getStartDate(date, -3) + " - " + getEndDate(mStartDate, 6));
                    break;
                case Calendar.FRIDAY:
                    mTvWeekDate.setText(getStartDate(date, -4) + " - " + getEndDate(mStartDate, 6));
                    break;
                case Calendar.SATURDAY:
                    mTvWeekDate.setText(getStartDate(date, -5) + " - " + getEndDate(mStartDate, 6));
                    break;
            }
            // Any exception from parsing or from building the request is swallowed, leaving the
            // previous label and data on screen.
            getUseTimeData(1);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_week_left_btn:
                // getStartDate moves the stored Monday by seven days and saves it before
                // getEndDate reads it, so the label and both request dates shift together by a
                // whole week.
                mTvWeekDate.setText(getStartDate(mStartDate, -7) + " - " + getEndDate(mStartDate, 6));
                getUseTimeData(1);
                break;
            case R.id.img_week_right_btn:
                mTvWeekDate.setText(getStartDate(mStartDate, 7) + " - " + getEndDate(mStartDate, 6));
                getUseTimeData(1);
                break;
            case R.id.tv_week_date:
                Calendar calendar = Calendar.getInstance();
                // Opens on today, not on the week being shown; onDateSet then recomputes the week
                // that contains the picked day.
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

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1. The unpadded string still parses in
        // getWeekDate, which moves it back to that week's Monday.
        String dateStr = year + "-" + (month + 1) + "-" + dayOfMonth;
        getWeekDate(dateStr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_statistical_week;
    }
}
