/*
 * Shows POI search results in a RecyclerView, one row per PoiInfo with its name and address, and
 * reports a row tap to a listener as the row's adapter position. The adapter keeps the caller's
 * list object rather than a copy, so the caller edits that list and then notifies the adapter.
 */
package com.telrodex.student.ui.parent.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.telrodex.student.R;

import java.util.ArrayList;
import java.util.List;

public class MapSearchAdapter extends RecyclerView.Adapter<MapSearchAdapter.MyViewHolder> {
  List<PoiInfo> mList = new ArrayList<>();
  Context context;
  private OnItemSelectedListener mOnItemClickListener;

  public MapSearchAdapter(Context context, List<PoiInfo> mList) {
    this.mList = mList;
    this.context = context;
  }

  public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }

  @Override
  public MapSearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false so the row gets the parent's layout params while RecyclerView does the
    // attaching itself.
    return new MapSearchAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_map_search, parent, false));
  }

  @Override
  public void onBindViewHolder(MapSearchAdapter.MyViewHolder holder, int position) {
    // The POI name fills the main line and its address fills the detail line.
    holder.tvAddress.setText(mList.get(position).name);
    holder.tvDetail.setText(mList.get(position).address);

    // A fresh listener is set on each bind, replacing the one from the row's previous position. It
    // calls mOnItemClickListener without a null check, so a listener must be set before any row is
    // tapped.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mOnItemClickListener.onItemSelected(view, position);
      }
    });

  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  class MyViewHolder extends RecyclerView.ViewHolder {
    TextView tvAddress, tvDetail;

    public MyViewHolder(View view) {
      super(view);
      tvAddress = view.findViewById(R.id.tv_item_search_address);
      tvDetail = view.findViewById(R.id.tv_item_search_detail);
    }
  }

  public interface OnItemSelectedListener {
    void onItemSelected(View view, int position);

  }
}
