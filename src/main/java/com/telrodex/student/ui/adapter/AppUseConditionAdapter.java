/*
 * Shows usage grouped by day. Each outer row shows a day label over a nested vertical list of that
 * day's usage entries. The nested list is drawn by AppUseTimeByDayAdapter from the row's own list.
 * The adapter supplies the item layout and wraps item views in AppUseConditionHolder, whose view
 * fields are filled by the matching binding class.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseHolder;
import com.telrodex.student.core.base.BaseXRecyclerViewAdapter;
import com.telrodex.student.ui.bean.resp.AppUseConditionResp;

import java.util.List;

/**
 * 应用使用详情
 */
public class AppUseConditionAdapter extends BaseXRecyclerViewAdapter<AppUseConditionResp> {
    public AppUseConditionAdapter(List<AppUseConditionResp> list) {
        super(list);
    }
    @Override
    public BaseHolder<AppUseConditionResp> getHolder(View view) {
        return new AppUseConditionHolder(view);
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_app_use_condition_item;
    }

    public class AppUseConditionHolder extends BaseHolder<AppUseConditionResp> {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.recycler_use_line)
        RecyclerView recyclerUseLine;
        /**
         * Holds only the inner adapter from the most recent bind of this row.
         */
        private AppUseTimeByDayAdapter mAppUseTimeByDayAdapter;
        public AppUseConditionHolder(View view) {
            super(view);
        }

        @Override
        public void setData(AppUseConditionResp appUseConditionResp) {
            tvDay.setText(appUseConditionResp.getTime());
            // Each bind builds a fresh layout manager and inner adapter, so a reused row never
            // keeps the previous day's entries.
            recyclerUseLine.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mAppUseTimeByDayAdapter = new AppUseTimeByDayAdapter(appUseConditionResp.getList());
            recyclerUseLine.setAdapter(mAppUseTimeByDayAdapter);
            // Nested scrolling is off so the inner list does not scroll on its own and instead
            // moves with the outer list.
            recyclerUseLine.setNestedScrollingEnabled(false);

        }
    }
}
