/*
 * Hosts a two-page pager, with daily usage at index 0 and weekly usage at index 1, and two text
 * tabs above it. Tabs and pages stay in step both ways: a tab click moves the pager, and the
 * page-change listener restyles the tabs for whichever page is shown, whether it was reached by a
 * click or a swipe. The indexes 0 and 1 used in selectTab and onClick must match the order in
 * which fragments are added to mFragments.
 */
package com.telrodex.student.ui.student;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.base.BaseFragmentPageAdapter;
import com.telrodex.student.ui.student.fragment.AppStatisticalDayFragment;
import com.telrodex.student.ui.student.fragment.AppStatisticalWeekFragment;

import java.util.ArrayList;

/**
 * 使用统计：日 / 周 两页，孩子端与家长端共用（孩子取自 current_child_id）
 */
public class AppUseStatisticalActivity extends BaseActivity {
    @BindView(R.id.tv_tab_day)
    TextView tvTabDay;
    @BindView(R.id.tv_tab_week)
    TextView tvTabWeek;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("使用统计");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_use_statistical;
    }

    @Override
    public void initView() {
        mFragments.add(new AppStatisticalDayFragment());
        mFragments.add(new AppStatisticalWeekFragment());
        viewPager.setAdapter(new BaseFragmentPageAdapter(getSupportFragmentManager(), mFragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page listener does not fire for the initial page, so the first tab is styled here by
        // hand.
        selectTab(0);
    }

    @Override
    public void initData() {

    }

    /**
     * A tab whose index matches gets white text on the selected background; the other gets the
     * accent colour on the normal background. Any position other than 0 or 1 leaves both tabs
     * unselected.
     */
    private void selectTab(int position) {
        tvTabDay.setTextColor(ContextCompat.getColor(this, position == 0 ? R.color.white : R.color.color_007AFF));
        tvTabWeek.setTextColor(ContextCompat.getColor(this, position == 1 ? R.color.white : R.color.color_007AFF));
        tvTabDay.setBackgroundResource(position == 0 ? R.drawable.shape_child_tab_selected : R.drawable.shape_child_tab_normal);
        tvTabWeek.setBackgroundResource(position == 1 ? R.drawable.shape_child_tab_selected : R.drawable.shape_child_tab_normal);
    }

    @OnClick({R.id.tv_tab_day, R.id.tv_tab_week})
    public void onClick(View v) {
        // Compares by identity with the bound views. Moving the pager then fires onPageSelected,
        // which updates the tab styling.
        if (v == tvTabDay) {
            viewPager.setCurrentItem(0);
        } else if (v == tvTabWeek) {
            viewPager.setCurrentItem(1);
        }
    }
}
