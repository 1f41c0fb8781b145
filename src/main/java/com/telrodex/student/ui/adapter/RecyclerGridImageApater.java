/*
 * Binds a list of image address strings to RecyclerView cells. onCreateViewHolder inflates one
 * cell per holder, each holder wires its ImageView in its own constructor, and onBindViewHolder
 * loads the string at the bound position through GlideEngine. The stored Context serves both the
 * inflation and the image loads.
 */
package com.telrodex.student.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrodex.student.R;
import com.telrodex.student.core.helper.GlideEngine;

import java.util.List;

/**
 * Shows a list of picture URLs as square cells; the grid itself comes from the RecyclerView's
 * layout manager.
 */
public class RecyclerGridImageApater extends RecyclerView.Adapter<RecyclerGridImageApater.ViewHolder> {

    private Context context;
    private List<String> list;

    /**
     * The list is kept by reference, so a caller that changes it only has to notify the adapter.
     */
    public RecyclerGridImageApater(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideEngine.createGlideEngine().loadImage(context, list.get(position), holder.imgPicture);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_picture)
        ImageView imgPicture;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills imgPicture before onBindViewHolder first reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
