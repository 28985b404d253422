/*
 * Wraps one RecyclerView row so an adapter can fill it by view id. getView finds each child once
 * and caches it for this holder, and every setter builds on getView and returns the holder so
 * calls can be chained. The two URL setters hand loading to Glide, bound to the context captured
 * at creation, showing a placeholder while loading and a fallback image on failure.
 */
package com.solrinor.aiimage.adapter.ViewHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solrinor.aiimage.R;

/**
 * RecyclerView的通用ViewHolder，缓存子控件
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {

    /**
     * Maps view id to child view; it starts empty and is filled lazily by getView.
     */
    private SparseArray<View> views;
    private Context context;

    /**
     * Private, so instances come only from getRecyclerHolder.
     */
    private RecyclerHolder(Context context, View itemView) {
        super(itemView);

        this.context = context;
        this.views = new SparseArray<View>();
    }

    public static RecyclerHolder getRecyclerHolder(Context context, View itemView) {

        return new RecyclerHolder(context, itemView);
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * 通过id获取控件
     */
    public <T extends View> T getView(int viewID) {
        // A cache hit skips the tree search; a miss, or a null stored for an id that is not in
        // this row, searches itemView again.
        View view = views.get(viewID);
        if (view == null) {
            view = itemView.findViewById(viewID);
            views.put(viewID, view);
        }
        // The cast is unchecked, so a mismatched target type fails with ClassCastException where
        // the result is assigned, not here.
        return (T) view;
    }

    /**
     * 设置文字
     */
    public RecyclerHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public RecyclerHolder setImageResource(int viewID, int resId) {
        ImageView imageView = getView(viewID);
        imageView.setImageResource(resId);
        return this;
    }

    public RecyclerHolder setImageBitmap(int viewID, Bitmap bitmap) {
        ImageView imageView = getView(viewID);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 设置背景
     */
    public RecyclerHolder setBgByUrl(int viewId, String url) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.a);

        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so
        // rebinding the same URL can skip the network.
        Glide.with(context)
                .load(url)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this.<ImageView>getView(viewId));
        return this;
    }

    public RecyclerHolder setImageByUrl(int viewID, String url) {
        // Same request as setBgByUrl except that the animation pool is turned off.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.a)
                .useAnimationPool(false);
        Glide.with(context)
                .load(url)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this.<ImageView>getView(viewID));
        return this;
    }

}
