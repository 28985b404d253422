/*
 * Binds a list to a RecyclerView using one item layout for every row. onCreateViewHolder inflates
 * layoutId and wraps the view with RecyclerHolder.getRecyclerHolder, and onBindViewHolder passes
 * the item at that position to the subclass's convert. The item count is read live from the
 * caller's list on each call.
 */
package com.solrinor.aiimage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinor.aiimage.adapter.ViewHolder.RecyclerHolder;

import java.util.List;

/**
 * RecyclerView的通用Adapter：每项用同一布局，子类在 convert 里绑定数据。
 * 持有调用方的 list（不复制），改动 list 后调用 notifyDataSetChanged
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    private final Context context;
    private final int layoutId;
    private final List<T> list;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout's root LayoutParams resolve
        // against the RecyclerView, which attaches the view itself.
        return RecyclerHolder.getRecyclerHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        convert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Subclasses fill every view here on each bind, because a recycled holder still shows the
     * previous row's values.
     */
    public abstract void convert(RecyclerHolder holder, T item, int position);
}
