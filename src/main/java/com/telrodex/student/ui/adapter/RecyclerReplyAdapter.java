/*
 * Lists the replies of a feedback detail; the base adapter inflates layout_reply_item and gets a
 * ReplyHolder for each row from getHolder. Each holder writes the replier's name and the content
 * into one text view, colors the part after the name black, and shows the reply time as given.
 */
package com.telrodex.student.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.ui.bean.resp.FeedbackDetailResp;

import java.util.List;

public class RecyclerReplyAdapter extends BaseXRecyclerViewAdapter<FeedbackDetailResp.ReplyListBean> {

    public RecyclerReplyAdapter(List<FeedbackDetailResp.ReplyListBean> list) {
        super(list);
    }

    @Override
    public BaseHolder<FeedbackDetailResp.ReplyListBean> getHolder(View v) {
        return new ReplyHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_reply_item;
    }

    public class ReplyHolder extends BaseHolder<FeedbackDetailResp.ReplyListBean> {
        @BindView(R.id.tv_reply_context)
        TextView tvReplyContext;
        @BindView(R.id.tv_reply_time)
        TextView tvReplyTime;

        public ReplyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(FeedbackDetailResp.ReplyListBean data) {
            // len marks where the black span starts. For user type 0 it is the name length, so the
            // separator and content turn black. Otherwise it adds 2, so the black part starts
            // after the name, space and colon: replier Ann with type 1 gives "Ann : hi", len 5,
            // and " hi" is black.
            int len = 0;
            if (data.getUserType()== 0){
                tvReplyContext.setText(data.getReplier() + " 回复： " + data.getContent());
                len = data.getReplier().length();
            }else {
                tvReplyContext.setText(data.getReplier() + " : " + data.getContent());
                len = data.getReplier().length() + 2;
            }
            // The span runs from len to the end of the full text; getReplier must not return null,
            // since its length is read above.
            SpannableString spannableString = new SpannableString(tvReplyContext.getText().toString());
            //设置颜色
            ForegroundColorSpan foregroundColorBlackSpan =
                    new ForegroundColorSpan(Color.parseColor("#FF000000"));
            spannableString.setSpan(foregroundColorBlackSpan, len,
                    spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReplyContext.setText(spannableString);
            tvReplyTime.setText(data.getCreateTime());
        }
    }
}
