/*
 * Binds AiCartoonConfig entries into a youth Banner carousel; each slide shows a result image, its
 * original and a title. Tapping a slide opens AiCartoonActivity with the whole config serialized
 * to JSON. That activity therefore receives a copy of the data rather than a reference to it.
 */
package com.solrinor.aiimage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.bean.AiCartoonConfig;
import com.solrinor.aiimage.ui.activity.AiCartoonActivity;
import com.solrinor.aiimage.utils.Tool;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<AiCartoonConfig, ImageBannerAdapter.BannerViewHolder> {
    private Context context;

    public ImageBannerAdapter(Context context, List<AiCartoonConfig> datas) {
        // The data list is handed to the base adapter, which supplies each item and its position
        // to onBindView.
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while binding and clicks use the context given to
        // the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, final AiCartoonConfig data, int position, int size) {
        Tool.imgbyurl(context, data.getUrl(), holder.result);
        Tool.imgbyurl(context, data.getOriginal(), holder.original);
        holder.title.setText(data.getTitle());

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AiCartoonActivity.class);
                Gson gson = new Gson();
                // The extra key cartoonConfig and Gson's field-based JSON form must match what
                // AiCartoonActivity reads back.
                intent.putExtra("cartoonConfig", gson.toJson(data));
                context.startActivity(intent);
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView result, original;
        TextView title;
        View content;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            result = itemView.findViewById(R.id.result);
            original = itemView.findViewById(R.id.original);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
        }
    }
}
