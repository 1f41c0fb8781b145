/*
 * Gives every screen the same creation sequence. It adds the screen to the AppManager stack, sets
 * the layout from getLayoutId, binds views and creates a loading dialog. If asked, it subscribes
 * to the event bus, then calls init, initView and initData in that order. onDestroy undoes this:
 * it unsubscribes, dismisses the dialog, unbinds the views and leaves the stack. Subclasses must
 * call initToolBar themselves before the toolbar helpers can affect the toolbar.
 */
package com.telrodex.student.core.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrodex.student.AppManager;
import com.telrodex.student.R;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.EventBusHelper;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.core.interfaces.BaseViewInterface;
import com.telrodex.student.ui.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: sets the layout, binds views, then runs init, initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseViewInterface {
    protected ProgressDialog hud;
    private Unbinder unbinder;
    private Toolbar toolbar;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is added first, so finishAllActivity reaches it even while it is still being
        // set up.
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // content view.
        unbinder = ButterKnife.bind(this);
        // The dialog exists before init runs, so subclass setup code can already show it.
        hud = new ProgressDialog(this);
        hud.setMessage("加载中...");
        if (isRegisterEventBus()) {
            EventBusHelper.register(this);
        }
        // Subclasses can rely on this order: the saved state is handled in init, views are set up
        // in initView, and data is loaded in initData.
        init(savedInstanceState);
        initView();
        initData();
    }

    protected void init(Bundle savedInstanceState) {
    }

    /**
     * This is not called from onCreate. A subclass that has a toolbar with these ids calls it,
     * usually in initView. Until then, showOrHideToolBarNavigation does nothing and setTitle falls
     * back to the activity title.
     */
    protected void initToolBar() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_title);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Turns off the action bar's own title, so that tv_title is the only title shown.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected void showOrHideToolBarNavigation(boolean isShow) {
        if (toolbar == null) {
            return;
        }
        if (isShow) {
            toolbar.setNavigationIcon(R.mipmap.button_back);
            // The back arrow finishes only this screen, not the whole stack.
            toolbar.setNavigationOnClickListener(v -> finish());
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    protected void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Drops the stored token and opens the login screen again for the stored role.
     */
    @Override
    public void restartLogin() {
        // An empty string is also getUserToken's default, so later requests carry an empty token
        // header.
        SharedPreferenceHelper.setUserToken(this, "");
        // All screens are finished before the login screen starts. The login screen adds itself to
        // the stack in its own onCreate, after the clear, so it survives.
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * A subclass returns true to receive events through receiveEvent. The value is checked in both
     * onCreate and onDestroy, so it must not change between the two calls.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Event event) {
    }

    /**
     * Events posted from any thread reach receiveEvent on the main thread, and null events are
     * skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusHelper.unregister(this);
        }
        hud.dismiss();
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
