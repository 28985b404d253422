/*
 * Shows a two-column staggered grid of model entries filtered by the selected tab, and opens
 * AiChangeActivity for a tapped entry. The full list is fetched once through ChangeModelList into
 * the static cacheList, which every instance shares. After that, each tab change only refilters
 * the cache into list. initAction must build and attach the adapter before its first getData call,
 * because calList always ends with adapter.setList. The tab listener reruns getData with the new
 * SELECT_MODEL_PAGE.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.solrinor.aiimage.adapter.StaggeredGridAdapter;
import com.solrinor.aiimage.bean.Aimodel;
import com.solrinor.aiimage.databinding.ActivityAiChangeSelectModelBinding;
import com.solrinor.aiimage.executor.ai.ChangeModelList;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * AI衣着替换
 */
public class AiChangeSelectModelActivity extends BaseActivity<ActivityAiChangeSelectModelBinding> {
    /**
     * Static, so it outlives this screen: once a fetch has filled it, later visits and tab changes
     * filter it without a new request.
     */
    public static List<Aimodel> cacheList = new ArrayList<>();
    /**
     * The adapter is given this same list, so a click position indexes straight into it; it must
     * only change through getData and calList.
     */
    private List<Aimodel> list = new ArrayList<>();

    private StaggeredGridAdapter adapter;
    /**
     * Static index of the selected tab, read by calList; initAction resets it to 0 so a new screen
     * starts on the first tab.
     */
    private static int SELECT_MODEL_PAGE =0;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 4 map one to one onto the page index; any other position keeps
                // the previous index but still refilters.
                switch (tab.getPosition()){
                    case 0:
                        SELECT_MODEL_PAGE=0;
                        break;
                    case 1:
                        SELECT_MODEL_PAGE=1;
                        break;
                    case 2:
                        SELECT_MODEL_PAGE=2;
                        break;
                    case 3:
                        SELECT_MODEL_PAGE=3;
                        break;
                    case 4:
                        SELECT_MODEL_PAGE=4;
                        break;

                    default:
                        break;
                }
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void initAction() {
        binding.tabLayout.setTabRippleColorResource(android.R.color.transparent);
        adapter=new StaggeredGridAdapter(context);
        adapter.setOnItemClickListener(new StaggeredGridAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(context, AiChangeActivity.class);
                // The whole entry is passed to the next screen as a Gson JSON string under
                // "model".
                intent.putExtra("model", new Gson().toJson(list.get(pos)));
                startActivity(intent);
            }
        });
        binding.recyclerView.addItemDecoration(new MyDecoration());
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        SELECT_MODEL_PAGE=0;
        getData();
        // Overscroll decoration is added only up to Android 12 (API 31).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }

    /**
     * Clears the filtered list first, then either fetches asynchronously when the cache is empty
     * or filters the cache at once.
     */
    public void getData() {
        list.clear();
        if (cacheList == null) {
            cacheList = new ArrayList<>();
        }
        if (cacheList.isEmpty()) {

            new ChangeModelList() {

                @Override
                public void onSucceed(List<Aimodel> data) {
                    // The cache is replaced with the returned list. A null result is replaced with
                    // an empty list at the start of the next getData call. A fetch that answers
                    // after another one refills the list rather than adding to it.
                    cacheList=data;
                    list.clear();
                    calList(cacheList);
                }

                @Override
                public void onFails(int errorCode) {
                    // On failure the cache stays empty and list stays cleared, so the grid is
                    // empty and the next tab change tries the fetch again.
                    DialogUtil.show_alert(context, ErrorCode.getCause(errorCode));
                }
            }.execute();
        } else {
            calList(cacheList);
        }
    }
    public void calList(List<Aimodel> data){
        for (Aimodel aimodel:data){
            String dic="";
            // Each tab index selects one category string, for example tab 2 keeps only entries
            // whose getDic equals "旗袍", in cache order.
            switch (SELECT_MODEL_PAGE){
                case 0:
                {
                    dic="热门";
                }
                break;
                case 1:
                {
                    dic="中国风";
                }
                break;
                case 2:
                {
                    dic="旗袍";
                }
                break;
                case 3:
                {
                    dic="学生";
                }
                break;
                case 4:
                {
                    dic="婚纱";
                }
                break;
            }
            if (aimodel.getDic().equals(dic)){
                list.add(aimodel);
            }
        }
        // Passing the same list object keeps adapter positions and click positions in step.
        adapter.setList(list);
    }


    /**
     * Gives every grid item zero offsets, so this decoration adds no spacing between cells.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 0);
        }
    }
}
