/*
 * Style gallery that shows AiCartoonConfig entries in a two-column staggered grid. Tapping an
 * entry opens AiCartoonActivity with that entry as JSON. The list is fetched through
 * AiCartoonModelList and kept in the static cacheList. Later openings in the same process reuse
 * that list without a new request while it is non-empty.
 */
package com.solrinor.aiimage.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.solrinor.aiimage.adapter.AiCartoonGridAdapter;
import com.solrinor.aiimage.bean.AiCartoonConfig;
import com.solrinor.aiimage.databinding.ActivityAiCartoonSelectModelBinding;
import com.solrinor.aiimage.executor.ai.AiCartoonModelList;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class AiCartoonSelectModelActivity extends BaseActivity<ActivityAiCartoonSelectModelBinding> {

    /**
     * Because it is static, every instance shares it and it lasts until the process ends; an empty
     * list means nothing has been loaded yet.
     */
    public static List<AiCartoonConfig> cacheList = new ArrayList<>();
    private List<AiCartoonConfig> list = new ArrayList<>();
    private AiCartoonGridAdapter adapter;
    private static int SELECT_MODEL_PAGE = 0;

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
    }

    @Override
    public void initAction() {
        adapter = new AiCartoonGridAdapter(context);
        adapter.setOnItemClickListener(new AiCartoonGridAdapter.OnItemClickListener() {
            @Override
            public void onClick(AiCartoonConfig config) {
                Intent intent = new Intent(context , AiCartoonActivity.class);
                intent.putExtra("cartoonConfig" , new Gson().toJson(config));
                startActivity(intent);
            }
        });

        binding.recyclerView.addItemDecoration(new MyDecoration());
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        // This is reset to zero on every open, and like cacheList it is shared across instances.
        SELECT_MODEL_PAGE = 0;
        getData();

        // The overscroll decoration is added only on API level S (31) and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }

    public void getData() {
        list.clear();
        if (cacheList == null){
            cacheList = new ArrayList<>();
        }

        // An empty cache starts a fetch. A fetch that returns an empty list leaves the cache
        // empty, so the next call fetches again.
        if (cacheList.isEmpty()){
            new AiCartoonModelList() {
                @Override
                public void onSucceed(List<AiCartoonConfig> data) {
                    // The result is stored before it is shown, so a later open finds it in the
                    // cache.
                    cacheList = data;
                    calList(cacheList);
                }

                @Override
                public void onFails(int code) {
                    // On failure the cache is left unchanged, and the message shown comes from
                    // ErrorCode for the given code.
                    DialogUtil.show_alert(context, ErrorCode.getCause(code));
                }
            }.execute();
        }else{
            calList(cacheList);
        }
    }

    public void calList(List<AiCartoonConfig> data){
        adapter.setList(data);
    }


    /**
     * It sets zero offsets on all sides, so this decoration adds no spacing between grid items.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 0);
        }
    }
}
