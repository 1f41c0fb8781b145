/*
 * Three-step add-child flow in a pager. initView builds three AddChildFragment pages, each given
 * its index and this activity as its next-click callback, then binds a three-dot indicator to the
 * pager. A page's next action calls onNext, which moves one page forward or, on the last page,
 * closes the screen. The count of three appears in the loop, in onNext and in setCircleCount, and
 * all three must change together.
 */
package com.telrodex.student.ui.parent.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.base.BaseFragmentPageAdapter;
import com.telrodex.student.ui.parent.fragment.AddChildFragment;
import com.telrodex.student.view.WrapContentHeightViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class AddChildActivity extends BaseActivity implements AddChildFragment.onNextClickInterface {

    private ArrayList<Fragment> mFragments;
    private BaseFragmentPageAdapter mBaseFragmentPageAdapter;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager mViewPager;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("添加孩子");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_child;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            mFragments.add(AddChildFragment.getInstance(i, this));
        }
        mBaseFragmentPageAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mBaseFragmentPageAdapter);
        // The limit equals the page count (3), so none of the three pages is destroyed while the
        // user moves between steps.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        initMagicIndicator();
    }

    @Override
    public void onNext(int position) {
        // Index 2 is the last step, so it closes the screen. Any other index moves one
        // page forward. This must match the loop bound in initView.
        if (position == 2){
            finish();
            return;
        }
        mViewPager.setCurrentItem(position + 1);
    }

    /**
     * 页面指示器
     */
    private void initMagicIndicator() {
        CircleNavigator circleNavigator = new CircleNavigator(this);
        // Must match the number of fragments built in initView, or the dots and pages drift apart.
        circleNavigator.setCircleCount(3);

        circleNavigator.setCircleColor(getResources().getColor(R.color.color_007AFF));
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                // Tapping a dot jumps straight to that page without going through onNext.
                mViewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        // Keeps the selected dot in step with swipes and setCurrentItem calls.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }
}
