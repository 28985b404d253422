/*
 * Backs a staggered RecyclerView of sample images, one Aimodel URL per cell. setList replaces the
 * whole list and refreshes every cell. A tap reports the cell's adapter position to an optional
 * OnItemClickListener, leaving the caller to look up the Aimodel.
 */
package com.solrinor.aiimage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.bean.Aimodel;
import com.solrinor.aiimage.utils.Tool;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class StaggeredGridAdapter extends RecyclerView.Adapter<StaggeredGridAdapter.LinearViewHolder> {
    /**
     * Starts empty, so the grid shows nothing until setList; the list is kept by reference.
     */
    private List<Aimodel> list = new ArrayList<>();
    private Context mcontext;
    private StaggeredGridAdapter.OnItemClickListener listener;

    public StaggeredGridAdapter(Context mcontext) {
        this.mcontext = mcontext;
    }

    public void setList(List<Aimodel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StaggeredGridAdapter.LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StaggeredGridAdapter.LinearViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_aichange_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StaggeredGridAdapter.LinearViewHolder holder, final int position) {
        Aimodel aimodel=list.get(position);
        Tool.imgbyurl(mcontext,aimodel.getUrl(),holder.image);
        // The position reported is the one captured when this cell was bound; the listener is read
        // at tap time, and a null listener makes the tap a no-op.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }
    public void setOnItemClickListener(StaggeredGridAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds only the image view; the whole itemView is the click target set in onBindViewHolder.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
