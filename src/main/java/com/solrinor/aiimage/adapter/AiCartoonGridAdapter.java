/*
 * Backs a RecyclerView grid of cartoon style samples; each row shows a result image, its original
 * and a title from an AiCartoonConfig. setList swaps in a whole new list and refreshes every row.
 * Clicks are forwarded to an optional OnItemClickListener with the bound config rather than its
 * position.
 */
package com.solrinor.aiimage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.bean.AiCartoonConfig;
import com.solrinor.aiimage.utils.Tool;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AiCartoonGridAdapter extends RecyclerView.Adapter<AiCartoonGridAdapter.LinearViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setList is called; setList stores the caller's
     * list by reference, so later changes to it show only after another notify.
     */
    private List<AiCartoonConfig> list = new ArrayList<>();
    private Context mcontext;
    private AiCartoonGridAdapter.OnItemClickListener listener;

    public AiCartoonGridAdapter(Context mcontext) {
        this.mcontext = mcontext;
    }

    public void setList(List<AiCartoonConfig> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AiCartoonGridAdapter.LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiCartoonGridAdapter.LinearViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_aicartoon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AiCartoonGridAdapter.LinearViewHolder holder, int position) {
        final AiCartoonConfig model = list.get(position);
        Tool.imgbyurl(mcontext, model.getUrl(), holder.result);
        Tool.imgbyurl(mcontext, model.getOriginal(), holder.original);
        holder.title.setText(model.getTitle());
        // The listener field is read at click time, so a listener set after binding still receives
        // taps; with none set, the tap is ignored.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(model);
                }
            }
        });
    }

    /**
     * Looks up the four child views once per inflated row, so rebinding a recycled row does not
     * repeat findViewById.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView result, original;
        TextView title;
        View content;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            result = itemView.findViewById(R.id.result);
            original = itemView.findViewById(R.id.original);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(AiCartoonConfig data);
    }

    public void setOnItemClickListener(AiCartoonGridAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
