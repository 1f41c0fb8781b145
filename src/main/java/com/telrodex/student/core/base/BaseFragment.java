/*
 * Gives every fragment the same setup. It inflates getLayoutId without attaching it, binds views,
 * creates a loading dialog on the host activity and optionally subscribes to the event bus. It
 * then calls initView and initData each time the view is created. loadingData runs on the first
 * onResume after each view creation. onDestroyView undoes the setup and resets that flag, so a
 * recreated view loads again.
 */
package com.telrodex.student.core.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.EventBusHelper;
import com.telrodex.student.core.interfaces.BaseFragmentInterface;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments: inflates and binds the layout, runs initView and initData, and
 * loadingData once, the first time the fragment resumes.
 */
public abstract class BaseFragment extends Fragment implements BaseFragmentInterface {
    protected Activity mActivity;
    protected ProgressDialog hud;
    private Unbinder unbinder;
    private boolean isDataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other Context throws a
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // mActivity is set in onAttach, which always runs before onCreateView, so the dialog
        // always has an activity.
        hud = new ProgressDialog(mActivity);
        hud.setMessage("加载中...");
        if (isRegisterEventBus()) {
            EventBusHelper.register(this);
        }
        initView(view, savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Inside a pager that resumes only the current page, this defers loading until the page is
        // first shown. Later resumes of the same view do not load again.
        if (!isDataLoaded) {
            isDataLoaded = true;
            loadingData();
        }
    }

    public abstract void loadingData();

    protected void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Event event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            EventBusHelper.unregister(this);
        }
        hud.dismiss();
        unbinder.unbind();
        // The flag is reset so that a view recreated from the back stack calls loadingData again
        // on its next resume.
        isDataLoaded = false;
        super.onDestroyView();
    }
}
