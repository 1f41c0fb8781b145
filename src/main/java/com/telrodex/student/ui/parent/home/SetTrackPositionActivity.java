/*
 * Screen for location and track settings: it shows a titled toolbar with back navigation and a
 * sectioned seek bar set to a range of 0 to 5, a start value of 2 and five sections. initData is
 * empty, so this code never reads or stores the chosen value.
 */
package com.telrodex.student.ui.parent.home;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.zhouyou.view.seekbar.SignSeekBar;

public class SetTrackPositionActivity extends BaseActivity {


    @BindView(R.id.demo_5_seek_bar_3)
    SignSeekBar signSeekBar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_track_position;
    }


    @Override
    public void initView() {
        // The options take effect only when build() runs, so each one must be chained before it.
        signSeekBar.getConfigBuilder()
                .min(0)//最小值
                .max(5)//最大值
                .progress(2)//设置当前默认进度，在min与max之间
                .sectionCount(5)//总共分为几个区域
                .thumbColor(ContextCompat.getColor(this, R.color.white))
                .sectionTextColor(ContextCompat.getColor(this, R.color.black))
                .sectionTextSize(14)//设置字体大小
                .sectionTextPosition(2)//设置section mark文字显示的位置
                .autoAdjustSectionMark()
                .build();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("位置和轨迹设置");
    }

    @Override
    public void initData() {

    }


}
