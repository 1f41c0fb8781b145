/*
 * Turns a list of TrackTimeResp into date chips, with the base adapter handling the list and this
 * class supplying the layout and the holder. A chip's look and its dot come only from the item's
 * selected and flag values, so the adapter keeps no selection of its own. To move the selection, a
 * caller changes those values on the items and refreshes.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.ui.bean.resp.TrackTimeResp;

import java.util.List;

/**
 * The day chips of the track screen: each shows its date, the selected day is filled, and a dot
 * marks a day that has a track.
 */
public class MapTrackTimeAdapter extends BaseXRecyclerViewAdapter<TrackTimeResp> {

    public MapTrackTimeAdapter(List<TrackTimeResp> list) {
        super(list);
    }

    @Override
    public BaseHolder<TrackTimeResp> getHolder(View view) {
        return new MapTrackTimeHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_map_track_time;
    }

    class MapTrackTimeHolder extends BaseHolder<TrackTimeResp> {
        @BindView(R.id.tv_track_date)
        TextView tvTrackDate;
        @BindView(R.id.view_track_flag)
        View viewTrackFlag;

        public MapTrackTimeHolder(View view) {
            super(view);
        }

        @Override
        public void setData(TrackTimeResp trackTimeResp) {
            tvTrackDate.setText(trackTimeResp.getDate());
            // Both branches set the background and the text colour, because a recycled chip may
            // still carry the other state's style.
            if (trackTimeResp.isSelected()) {
                tvTrackDate.setBackgroundResource(R.drawable.shape_parent_chip_selected);
                tvTrackDate.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            } else {
                tvTrackDate.setBackgroundResource(R.drawable.shape_parent_chip_normal);
                tvTrackDate.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color_title));
            }
            // INVISIBLE keeps the dot's space, so chips line up whether they are flagged or not.
            viewTrackFlag.setVisibility(trackTimeResp.isFlag() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
