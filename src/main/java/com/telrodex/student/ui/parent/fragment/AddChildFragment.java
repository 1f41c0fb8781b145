/*
 * Shows one step of a three-step guide for linking a child's phone, choosing the picture, step
 * label, hint text and button text from its position, and reports that position to a listener when
 * the button is tapped. getInstance stores the position both in a field and in the arguments
 * Bundle. onAttach then re-reads the position from the Bundle and replaces the listener with the
 * host context, so the host activity must implement onNextClickInterface.
 */
package com.telrodex.student.ui.parent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseFragment;

public class AddChildFragment extends BaseFragment {

    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_guide_hind)
    TextView tvGuideHind;
    @BindView(R.id.img_guide)
    ImageView imgGuide;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private int position;

    private onNextClickInterface mOnNextClickInterface;

    /**
     * Callback that receives the index (0 to 2) of the step whose button was tapped.
     */
    public interface onNextClickInterface{
        void onNext(int position);
    }

    /**
     * The position also goes into the arguments Bundle and the callback is the host activity, so an
     * instance the system recreates keeps both.
     */
    public static AddChildFragment getInstance(int position, onNextClickInterface mOnNextClickInterface) {
        AddChildFragment childFragment = new AddChildFragment();
        childFragment.position = position;
        childFragment.mOnNextClickInterface = mOnNextClickInterface;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        childFragment.setArguments(bundle);
        return childFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is only non-null when the instance came from getInstance, so constructing
        // the fragment directly fails here.
        position = getArguments().getInt("position");
        // The cast throws ClassCastException unless the host implements onNextClickInterface, and
        // it overrides the listener given to getInstance.
        mOnNextClickInterface = (onNextClickInterface) context;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // A position outside 0 to 2 matches no case, so the views keep whatever the layout
        // inflated with.
        switch (position) {
            case 0:
                imgGuide.setBackgroundResource(R.mipmap.image_guide1);
                tvPosition.setText("第1步");
                tvGuideHind.setText("使用孩子手机在应用市场搜索「爱约定」\nApp下载安装");
                tvNext.setText("下一步");
                break;
            case 1:
                imgGuide.setBackgroundResource(R.mipmap.image_guide3);
                tvPosition.setText("第2步");
                tvGuideHind.setText("打开「爱约定」App，选择孩子为使用者，\n点击下一步。");
                tvNext.setText("完成");
                tvNext.setText("下一步");
                break;
            // Only this last step labels the button differently, and tapping it still sends 2 to
            // the host.
            case 2:
                imgGuide.setBackgroundResource(R.mipmap.image_guide2);
                tvPosition.setText("第3步");
                tvGuideHind.setText("输入家长手机号登录，完成后续操作，家长\n端刷新页面即可看到孩子信息。");
                tvNext.setText("完成");
                break;
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadingData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_child;
    }

    @OnClick({R.id.tv_next})
    public void onClick(View view) {
        // Forwards the step index unchanged, so tapping the button on the third step calls
        // onNext(2) and the host decides what comes next.
        mOnNextClickInterface.onNext(position);
    }
}
