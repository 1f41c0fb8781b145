/*
 * Shows a list of feedback entries. Each row shows the content, the creation time, an unread
 * marker and a reply count. Taps on the delete view and on the row are passed to an
 * OnClickInterface callback given to the constructor, together with the entry's feedback id.
 * Listeners are set again on each bind, so a reused row always reports the entry it currently
 * shows.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.ui.bean.resp.FeedbackResp;

import java.util.List;

public class FeedbackListAllAdapter extends BaseXRecyclerViewAdapter<FeedbackResp> {

    /**
     * Called from every row's click listeners; a null callback throws only when a row or its
     * delete view is tapped.
     */
    OnClickInterface mOnClickInterface;
    public FeedbackListAllAdapter(List<FeedbackResp> list, OnClickInterface onClickInterface) {
        super(list);
        this.mOnClickInterface=onClickInterface;
    }

    @Override
    public BaseHolder<FeedbackResp> getHolder(View view) {
        return new FeedbackListAllHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feedback_item;
    }

    /**
     * Implemented by the adapter's user to handle row actions. onDelete gets the id of the entry
     * whose delete view was tapped. onClick gets the id and the read flag the entry had when it
     * was bound.
     */
    public interface OnClickInterface {
        void onDelete(String feedbackId);
        void onClick(String feedbackId,int isRead);
    }

    public class FeedbackListAllHolder extends BaseHolder<FeedbackResp> {
        @BindView(R.id.tv_reply_context)
        TextView tv_reply_context;
        @BindView(R.id.tv_reply_time)
        TextView tv_reply_time;
        @BindView(R.id.tv_reply_num)
        TextView tv_reply_num;
        @BindView(R.id.img_read)
        ImageView img_read;
        @BindView(R.id.tv_delete)
        TextView tv_delete;


        public FeedbackListAllHolder(View view) {
            super(view);

        }

        @Override
        public void setData(FeedbackResp data) {
            tv_reply_context.setText(data.getContent());
            tv_reply_time.setText(data.getCreateTime());
            // An isRead value of 0 shows the unread marker; any other value hides it, and both
            // branches are needed because holders are reused.
            if (data.getIsRead()==0){
                img_read.setVisibility(View.VISIBLE);
            }else {
                img_read.setVisibility(View.GONE);
            }
            // The count is wrapped in the fixed label text: 3 replies gives "回复(3)".
            tv_reply_num.setText("回复("+data.getReplyCount()+")");

            // Each listener captures this bind's data, so it replaces whatever listener an earlier
            // item left on the reused view.
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickInterface.onDelete(data.getFeedbackId());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The read flag passed on is the value at bind time; it does not change if the
                    // entry is marked read later, until the row is bound again.
                    mOnClickInterface.onClick(data.getFeedbackId(),data.getIsRead());
                }
            });
        }
    }
}
