/*
 * Shows feedback in a two-page ViewPager under two tab headers, "all" and "reply". Page 0 is
 * FeedbackListAllFragment.getInstance(0) and page 1 is getInstance(1). The headers and the pager
 * stay in step both ways: tapping a header moves the pager, and any page change, by tap or swipe,
 * restyles the headers in onPageSelected. init sets up the toolbar and its title, and initView
 * builds the pages and the adapter.
 */
package com.telrodex.student.ui.parent.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.base.BaseFragmentPageAdapter;
import com.telrodex.student.ui.parent.fragment.FeedbackListAllFragment;

import java.util.ArrayList;

public class FeedbackListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.layout_all)
    RelativeLayout layout_all;

    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.view_all)
    View view_all;

    @BindView(R.id.layout_reply)
    RelativeLayout layout_reply;

    @BindView(R.id.tv_reply)
    TextView tv_reply;

    @BindView(R.id.view_reply)
    View view_reply;

    @BindView(R.id.viewpage_feeback)
    ViewPager viewpage_feeback;


    /**
     * The position in this list is the pager position: 0 is the all tab and 1 is the reply tab.
     * Both onClick and onPageSelected depend on this order.
     */
    private ArrayList<Fragment> mFragments;

    private BaseFragmentPageAdapter mBaseFragmentPageAdapter;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("意见建议");
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {

        mFragments = new ArrayList<Fragment>();
        // The argument given to getInstance equals the page's position, so fragment 0 and fragment
        // 1 differ only by this index.
        mFragments.add(FeedbackListAllFragment.getInstance(0));
        mFragments.add(FeedbackListAllFragment.getInstance(1));

        mBaseFragmentPageAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), mFragments);

        viewpage_feeback.setAdapter(mBaseFragmentPageAdapter);
        // Registering the activity here is what lets a swipe update the headers through
        // onPageSelected.
        viewpage_feeback.addOnPageChangeListener(this);
        viewpage_feeback.setCurrentItem(0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    /**
     * The selected header's text gets color_FF007AFF and its underline view is shown. The other
     * header gets text_color_hind and its underline is hidden.
     */
    @OnClick({R.id.layout_all, R.id.layout_reply})
    public void onClick(View view) {
        if (view == layout_all) {
            tv_all.setTextColor(getResources().getColor(R.color.color_FF007AFF));
            tv_reply.setTextColor(getResources().getColor(R.color.text_color_hind));
            view_all.setVisibility(View.VISIBLE);
            view_reply.setVisibility(View.GONE);
            // Changing the item here also makes ViewPager call onPageSelected, which applies the
            // same styling a second time.
            viewpage_feeback.setCurrentItem(0);
        } else if (view == layout_reply) {
            tv_all.setTextColor(getResources().getColor(R.color.text_color_hind));
            tv_reply.setTextColor(getResources().getColor(R.color.color_FF007AFF));
            view_all.setVisibility(View.GONE);
            view_reply.setVisibility(View.VISIBLE);
            viewpage_feeback.setCurrentItem(1);
        }
    }


    /**
     * Left empty: only onPageSelected is needed to keep the headers in sync.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        viewpage_feeback.setCurrentItem(position);
        // Only positions 0 and 1 exist in the adapter. Any other value leaves the headers as they
        // are.
        switch (position) {
            case 0:
                tv_all.setTextColor(getResources().getColor(R.color.color_FF007AFF));
                tv_reply.setTextColor(getResources().getColor(R.color.text_color_hind));
                view_all.setVisibility(View.VISIBLE);
                view_reply.setVisibility(View.GONE);
                break;
            case 1:
                tv_all.setTextColor(getResources().getColor(R.color.text_color_hind));
                tv_reply.setTextColor(getResources().getColor(R.color.color_FF007AFF));
                view_all.setVisibility(View.GONE);
                view_reply.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Left empty, like onPageScrolled.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
