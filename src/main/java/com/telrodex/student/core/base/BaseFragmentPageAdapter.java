/*
 * Backs a ViewPager with a list of fragments given by the caller: position n returns the n-th
 * element, and the count is the list size.
 */
package com.telrodex.student.core.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages a fixed list of fragments. State-based, so a new adapter with new fragments shows them
 * instead of re-attaching the old ones.
 */
public class BaseFragmentPageAdapter extends FragmentStatePagerAdapter {
    /**
     * The caller's list is kept as given and read on every call, so valid positions run from 0 to
     * size minus 1.
     */
    private ArrayList<Fragment> fragments;

    public BaseFragmentPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        // Only the page on screen reaches onResume. A BaseFragment's loadingData therefore runs
        // when its page is first shown, not when it is built off screen.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
