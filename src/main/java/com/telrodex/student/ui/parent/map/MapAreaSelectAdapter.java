/*
 * Lists PoiInfo results as rows showing each entry's name and address, for picking a safety-circle
 * location. thisPosition, set from outside, marks one row with the highlight color, and -1 marks
 * none. A tap on the row body goes to onItemClicked, and a tap on the row's select text goes to
 * onItemSelected. Both calls carry the bound position.
 */
package com.telrodex.student.ui.parent.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.telrodex.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全圈地点选择列表
 */
public class MapAreaSelectAdapter extends RecyclerView.Adapter<MapAreaSelectAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor swaps in the caller's list, and rows read it directly at bind time.
     */
    List<PoiInfo> mList = new ArrayList<>();
    private OnItemSelectedListener mOnItemClickListener;
    private int thisPosition = -1;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
    }

    public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The list is not copied, so the adapter shows whatever the caller's list holds when rows are
     * bound.
     */
    public MapAreaSelectAdapter(Context context, List<PoiInfo> list) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_map_area_select, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Name and address are read straight from the PoiInfo fields for the row's position.
        holder.tv_area_name.setText(mList.get(position).name);
        holder.tv_area_address.setText(mList.get(position).address);

        //改变列表被选中的背景色
        if (thisPosition != -1) {
            // Both colors are set on every bind so a reused holder never keeps a stale highlight.
            if (position == thisPosition) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffe0efff));
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        /* 注册点击事件 */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClicked(v, position);
            }
        });
        holder.tv_area_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemSelected(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_area_name;
        private TextView tv_area_address;
        private TextView tv_area_select;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_area_name = itemView.findViewById(R.id.tv_area_name);
            tv_area_address = itemView.findViewById(R.id.tv_area_address);
            tv_area_select = itemView.findViewById(R.id.tv_area_select);
        }
    }

    /**
     * onItemClicked reports a tap on the row body. onItemSelected reports a tap on the select text
     * inside it.
     */
    public interface OnItemSelectedListener {
        void onItemClicked(View view, int position);

        void onItemSelected(View view, int position);
    }
}
