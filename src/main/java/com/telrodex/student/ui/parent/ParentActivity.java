/*
 * Hosts the parent's three tab pages and handles two callbacks: the unread state reported by the
 * discovery page, which drives the dot on its tab, and the avatar chain. That chain runs from the
 * picker result to an upload through ParentUpLoadImagePresenter, then a profile update through
 * UpdateParentInfoPresenter, then an event that refreshes the mine page. All tab switches share
 * mCurrentFragment, which must always name the one visible page, because every switch hides it and
 * shows the next.
 */
package com.telrodex.student.ui.parent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.EventBusHelper;
import com.telrodex.student.ui.bean.req.UpdateUserInfoReq;
import com.telrodex.student.ui.mvp.presenter.ParentUpLoadImagePresenter;
import com.telrodex.student.ui.mvp.presenter.UpdateParentInfoPresenter;
import com.telrodex.student.ui.mvp.view.ReadMessageInterface;
import com.telrodex.student.ui.parent.fragment.DiscoveryFragment;
import com.telrodex.student.ui.parent.fragment.ParentHomeFragment;
import com.telrodex.student.ui.parent.fragment.ParentMineFragment;
import com.telrodex.student.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * The parent's main screen: the home, discovery and mine tabs, all added at start into one
 * container and shown or hidden by the bottom bar, so each keeps its state and the discovery tab
 * can report unread messages while hidden. It also takes the avatar picked on the mine tab
 * (request 909), uploads it and saves it as the parent's head image.
 */
public class ParentActivity extends BaseActivity implements ReadMessageInterface,
        ParentUpLoadImagePresenter.ParentUpLoadImageView, UpdateParentInfoPresenter.InterfaceView {

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_discovery)
    TextView tvTabDiscovery;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.img_discovery_dot)
    View imgDiscoveryDot;

    private ParentHomeFragment mHomeFragment;
    private DiscoveryFragment mDiscoveryFragment;
    private ParentMineFragment mMineFragment;
    /**
     * Set to the home page in init and changed only in showFragment, right after the transaction
     * that makes the new page visible.
     */
    private Fragment mCurrentFragment;
    /**
     * Both presenters are created in initView and call back into this activity through the view
     * interfaces it implements.
     */
    private ParentUpLoadImagePresenter mParentUpLoadImagePresenter;
    private UpdateParentInfoPresenter mUpdateParentInfoPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments the system restored lost what getInstance gave them (the discovery tab's
        // listener), so they are dropped and the tabs are made anew, at once, before the restored
        // ones make their views and send their requests.
        if (savedInstanceState != null) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                transaction.remove(fragment);
            }
        }
        mHomeFragment = ParentHomeFragment.getInstance();
        mDiscoveryFragment = DiscoveryFragment.getInstance(this);
        mMineFragment = ParentMineFragment.getInstance();
        // Adding order sets the drawing order in the shared container, but only home is left
        // visible, so the mine page, added last, doesn't cover it.
        transaction.add(R.id.fl_parent_container, mHomeFragment)
                .add(R.id.fl_parent_container, mDiscoveryFragment)
                .hide(mDiscoveryFragment)
                .add(R.id.fl_parent_container, mMineFragment)
                .hide(mMineFragment)
                .commitNow();
        mCurrentFragment = mHomeFragment;
    }

    @Override
    public void initView() {
        mParentUpLoadImagePresenter = new ParentUpLoadImagePresenter(this);
        mUpdateParentInfoPresenter = new UpdateParentInfoPresenter(this);
        selectTab(tvTabHome);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tab_home, R.id.tab_discovery, R.id.tab_mine})
    public void onClick(View view) {
        // The clickable ids are the tab containers, while the coloured ids are their labels, so
        // each case pairs the two by hand. A new tab needs its own case, a field and a place in
        // selectTab's array.
        switch (view.getId()) {
            case R.id.tab_home:
                showFragment(mHomeFragment);
                selectTab(tvTabHome);
                break;
            case R.id.tab_discovery:
                showFragment(mDiscoveryFragment);
                selectTab(tvTabDiscovery);
                break;
            case R.id.tab_mine:
                showFragment(mMineFragment);
                selectTab(tvTabMine);
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // Skipping a click on the visible tab avoids hiding and showing the same page in one
        // transaction.
        if (fragment == mCurrentFragment) {
            return;
        }
        // commit is asynchronous, so the switch shows on a later frame, but mCurrentFragment is
        // updated at once, so a quick second click still hides the right page.
        getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).show(fragment).commit();
        mCurrentFragment = fragment;
    }

    private void selectTab(TextView selected) {
        // Every label is repainted on each call, so exactly one ends up in the selected colour,
        // whichever tab was selected before.
        TextView[] tabs = {tvTabHome, tvTabDiscovery, tvTabMine};
        for (TextView tab : tabs) {
            tab.setTextColor(ContextCompat.getColor(this, tab == selected ? R.color.color_FF007AFF : R.color.text_color_hind));
        }
    }

    /**
     * Called by the discovery tab each time it has read the unread state: true when everything is
     * read, which hides the dot on its tab.
     */
    @Override
    public void messageReadStutas(boolean isReadStates) {
        imgDiscoveryDot.setVisibility(isReadStates ? View.GONE : View.VISIBLE);
    }

    /**
     * The mine tab opens the picker with this activity, so its result (request 909) arrives here.
     * Each compressed image is uploaded; the upload's URL then becomes the head image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // Cancelled picks and other request codes fall through without any message.
            if (requestCode == 909) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                    // 只上传压缩后的图片
                    if (media.isCompressed()) {
                        // If none of the picked images was compressed, no upload starts; with
                        // several compressed images, each upload leads to its own profile update.
                        File file = new File(media.getCompressPath());
                        mParentUpLoadImagePresenter.upLoadImage(file);
                    }
                }
            }
        }
    }

    @Override
    public void UploadImageResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        // The reply's string form must be a JSON object with an integer code. 0 means success, and
        // data is parsed again from its text to read imgUrl.
        if (jsonObject.getInteger("code") == 0) {
            String imgUrl = JSONObject.parseObject(jsonObject.getString("data")).getString("imgUrl");
            UpdateUserInfoReq req = new UpdateUserInfoReq();
            req.setHeadImg(imgUrl);
            mUpdateParentInfoPresenter.updateUserInfo(req);
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void UpdateParentInfoResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        if (jsonObject.getInteger("code") == 0) {
            // showLoadFailMsg only shows its text as a toast, so it also serves for this success
            // message.
            showLoadFailMsg("修改成功");
            // The mine tab reloads the profile on this event.
            EventBusHelper.sendEvent(new Event<>(1118485));
        } else {
            showLoadFailMsg(jsonObject.getString("msg"));
        }
    }

    @Override
    public void showProgress() {
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.showCenterMsg(msg);
    }
}
