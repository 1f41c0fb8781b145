/*
 * Collects a rating of one feedback entry, namely two star bars and a text of up to 240
 * characters, and sends it with the feedbackId from the intent. A live counter tracks the text
 * length, submitting refuses empty text, and FeedBackEvaluateResult closes the screen on success.
 */
package com.telrodex.student.ui.parent.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;
import com.telrodex.student.ui.bean.req.FeedBackEvaluateReq;
import com.telrodex.student.ui.mvp.presenter.FeedBackEvaluatePresenter;
import com.telrodex.student.ui.mvp.view.FeedBackEvaluateView;
import com.telrodex.student.utils.ToastUtils;
import com.telrodex.student.view.RatingBarView;

public class FeedBackEvaluateActivity extends BaseActivity implements FeedBackEvaluateView {

    @BindView(R.id.result_ratingBar)
    RatingBarView resultRatingBar;
    @BindView(R.id.service_ratingBar)
    RatingBarView serviceRatingBar;
    @BindView(R.id.edit_input_evaluate)
    EditText editInputEvaluate;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;

    /**
     * Comes from the intent and is sent unchanged in the evaluation request.
     */
    private String feedbackId ;
    private FeedBackEvaluatePresenter mFeedBackEvaluatePresenter ;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("评价");
    }

    @Override
    public void initView() {
        feedbackId = getIntent().getStringExtra("feedbackId");
        mFeedBackEvaluatePresenter = new FeedBackEvaluatePresenter(this);
        editInputEvaluate.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {// 这里可以监视str的变化，可以过滤
                // Past 240 characters the counter keeps its last value and a toast shows on every
                // further change; the text itself is left as typed.
                if (arg0.length() > 240) {
                    showLoadFailMsg("最多能输入240个字！");
                } else {
                    tvTextSize.setText(arg0.length() + "/" + 240);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_evaluate;
    }

    @OnClick(R.id.btn_sumbit)
    public void onClick(View view){
        if(view == btnSumbit){
            // Only emptiness is checked before sending; both ratings are sent as they stand.
            if(TextUtils.isEmpty(editInputEvaluate.getText().toString())){
                showLoadFailMsg("请输入评价内容");
                return;
            }
            FeedBackEvaluateReq req = new FeedBackEvaluateReq();
            req.setEvaluateContent(editInputEvaluate.getText().toString());
            req.setFeedbackId(feedbackId);
            // Each bar's selected count goes into its own field of the request.
            req.setResultsEvaluate(resultRatingBar.getCountSelected());
            req.setServiceEvaluate(serviceRatingBar.getCountSelected());
            mFeedBackEvaluatePresenter.feedBackEvaluate(req);
        }
    }

    @Override
    public void FeedBackEvaluateResult(Object result) {
        JSONObject jsonObject = JSONObject.parseObject(result.toString());
        // On success the screen finishes, and FeedbackDetailActivity's onResume then reloads and
        // hides its evaluate bar once isEvaluate is no longer 0.
        if (jsonObject.getInteger("code") == 0) {
            showLoadFailMsg("评价成功");
            finish();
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
