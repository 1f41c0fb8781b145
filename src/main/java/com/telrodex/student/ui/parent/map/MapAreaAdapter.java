/*
 * Binds a list of MapAreaReq entries to area rows by position. Position 0 is always drawn as home
 * and position 1 as campus, and every later position is drawn as a safety circle. Each row shows
 * either a prompt, when the entry's collar name is empty, or its label, collar name and radius.
 * thisPosition is stored from outside and picks the single row painted with the highlight color.
 * Taps on a row or on its more icon are handed, with the bound position, to the listener given
 * through setOnItemClickListener.
 */
package com.telrodex.student.ui.parent.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrodex.student.R;
import com.telrodex.student.ui.bean.req.MapAreaReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域列表：家、校区、安全圈
 */
public class MapAreaAdapter extends RecyclerView.Adapter<MapAreaAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so rows show whatever that
     * list holds when they are bound.
     */
    List<MapAreaReq> mList = new ArrayList<>();
    private OnItemSelectedListener mOnItemClickListener;
    /**
     * -1 means no row is highlighted. A value that matches no position also leaves every row
     * white.
     */
    private int thisPosition = -1;

    public int getThisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the index. Rows show the new highlight when they are next bound.
     */
    public void setThisPosition(int position) {
        this.thisPosition = position;
    }

    public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }

    public MapAreaAdapter(Context context, List<MapAreaReq> list) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's params resolve against it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_map_area, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        //改变列表被选中的背景色
        if (thisPosition != -1) {
            // Non-matching rows are set to white explicitly because holders are reused. A holder
            // that last showed the highlighted row would otherwise keep that color on another row.
            if (position == thisPosition) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffe0efff));
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        // Every branch sets the icon and the visibility of every view, so a reused holder keeps
        // nothing from its previous row.
        if (position == 0) {
            // An empty or null collar name means home is not set yet. The row shows the label and
            // a blue prompt, and hides the radius and the more icon, so only onItemSelected can
            // come from it.
            if (TextUtils.isEmpty(mList.get(position).getCollarName())) {
                //家 未设置 显示设置
                holder.img_item_more.setVisibility(View.GONE);
                holder.img_item_icon.setBackgroundResource(R.mipmap.icon_home);
                holder.tv_area_remark.setVisibility(View.VISIBLE);
                holder.tv_area_remark.setText(mList.get(position).getLabelName());
                holder.tv_area_content.setText("点击设置");
                holder.tv_area_content.setTextColor(ContextCompat.getColor(context, R.color.color_ff007AFF));
                holder.tv_item_radius.setVisibility(View.GONE);
            } else {
                //已设置
                holder.img_item_more.setVisibility(View.VISIBLE);
                holder.img_item_icon.setBackgroundResource(R.mipmap.icon_home);
                holder.tv_area_remark.setVisibility(View.VISIBLE);
                holder.tv_area_remark.setText(mList.get(position).getLabelName());
                holder.tv_area_content.setText(mList.get(position).getCollarName());
                holder.tv_area_content.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.tv_item_radius.setVisibility(View.VISIBLE);
                // The radius is shown between a label and a unit suffix, for example radius 300
                // gives "半径：300米".
                holder.tv_item_radius.setText("半径：" + mList.get(position).getRadius() + "米");
            }
        } else if (position == 1) {
            //校区 未设置 显示设置
            if (TextUtils.isEmpty(mList.get(position).getCollarName())) {
                holder.img_item_more.setVisibility(View.GONE);
                holder.img_item_icon.setBackgroundResource(R.mipmap.icon_campus);
                holder.tv_area_remark.setVisibility(View.VISIBLE);
                holder.tv_area_remark.setText(mList.get(position).getLabelName());
                holder.tv_area_content.setText("点击设置");
                holder.tv_area_content.setTextColor(ContextCompat.getColor(context, R.color.color_ff007AFF));
                holder.tv_item_radius.setVisibility(View.GONE);
            } else {
                //已设置
                holder.img_item_more.setVisibility(View.VISIBLE);
                holder.img_item_icon.setBackgroundResource(R.mipmap.icon_campus);
                holder.tv_area_remark.setVisibility(View.VISIBLE);
                holder.tv_area_remark.setText(mList.get(position).getLabelName());
                holder.tv_area_content.setText(mList.get(position).getCollarName());
                holder.tv_area_content.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.tv_item_radius.setVisibility(View.VISIBLE);
                holder.tv_item_radius.setText("半径：" + mList.get(position).getRadius() + "米");
            }
        } else {
            // An unset safety circle hides the remark too, leaving only the icon and the add
            // prompt.
            if (TextUtils.isEmpty(mList.get(position).getCollarName())) {
                //安全圈 未添加 显示添加
                holder.img_item_more.setVisibility(View.GONE);
                holder.img_item_icon.setBackgroundResource(R.mipmap.icon_safety_circle);
                holder.tv_area_remark.setVisibility(View.GONE);
                holder.tv_area_content.setText("添加安全圈");
                holder.tv_area_content.setTextColor(ContextCompat.getColor(context, R.color.color_ff007AFF));
                holder.tv_item_radius.setVisibility(View.GONE);
            } else {
                //已添加
                holder.img_item_more.setVisibility(View.VISIBLE);
                holder.img_item_icon.setBackgroundResource(R.mipmap.icon_safety_circle);
                // The label is optional for set safety circles. An empty label hides the remark
                // line instead of showing blank text.
                if (TextUtils.isEmpty(mList.get(position).getLabelName())) {
                    holder.tv_area_remark.setVisibility(View.GONE);
                } else {
                    holder.tv_area_remark.setVisibility(View.VISIBLE);
                    holder.tv_area_remark.setText(mList.get(position).getLabelName());
                }
                holder.tv_area_content.setText(mList.get(position).getCollarName());
                holder.tv_area_content.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.tv_item_radius.setVisibility(View.VISIBLE);
                holder.tv_item_radius.setText("半径：" + mList.get(position).getRadius() + "米");
            }
        }

        /* 注册点击事件 */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemSelected(v, position);
            }
        });
        holder.img_item_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more icon is visible only on rows whose collar name is set, so onItemMore
                // arrives only for configured areas.
                mOnItemClickListener.onItemMore(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count follows the list, and the first two entries are drawn as home and campus
        // whatever they contain.
        return mList.size();
    }

    /**
     * Looks up the five views once per inflated row so each bind can set them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_item_icon;
        private TextView tv_area_remark;
        private TextView tv_area_content;
        private TextView tv_item_radius;
        private ImageView img_item_more;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_item_icon = itemView.findViewById(R.id.img_item_icon);
            tv_area_remark = itemView.findViewById(R.id.tv_area_remark);
            tv_area_content = itemView.findViewById(R.id.tv_area_content);
            tv_item_radius = itemView.findViewById(R.id.tv_item_radius);
            img_item_more = itemView.findViewById(R.id.img_item_more);
        }
    }

    /**
     * onItemSelected fires for a tap on the row, onItemMore for a tap on the more icon, which a row
     * shows once it is set.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);

        void onItemMore(View view, int position);
    }
}
