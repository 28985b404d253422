/*
 * Shows the user's generated pictures in a three-column grid and lets them check several and
 * delete them at once. The grid first shows the list cached as JSON under "workList" in
 * SharedPreferences. GetMineWork then replaces that list and rewrites the cache. The manage button
 * toggles an edit state in which each cell shows a check toggle. Checks are kept by adapter
 * position in mCheckStates, and the bottom bar with the delete button slides in while at least one
 * is checked. A successful DeleteWorks leads to an EVENT_WORK event, which this activity receives
 * over EventBus and answers by fetching the list again.
 */
package com.solrinor.aiimage.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adapter.CommonRecyclerAdapter;
import com.solrinor.aiimage.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.databinding.ActivityWorksBinding;
import com.solrinor.aiimage.event.Event;
import com.solrinor.aiimage.executor.work.DeleteWorks;
import com.solrinor.aiimage.executor.work.GetMineWork;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorksActivity extends BaseActivity<ActivityWorksBinding> {
    private CommonRecyclerAdapter<PicTask> adapter;
    /**
     * Backing rows for the grid; it is only refilled in place with clear and addAll and never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<PicTask> list = new ArrayList<>();
    /**
     * True while cells show their check toggles; convert reads it on every bind, so flipping it
     * shows only after the adapter is notified.
     */
    private boolean editState = false;
    /**
     * Check marks keyed by adapter position, not by task uid, so they are dropped whenever the
     * list is reloaded; a missing key reads as unchecked.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy; this hook runs before the base
        // class inflates binding, so only window-level bar setup is done here.
        EventBus.getDefault().register(this);
        setImage();
        setSystemBarDark();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle flips editState, and the notify below rebinds every cell so check
                // toggles appear or vanish and cleared checks lose their marks.
                if (editState) {
                    canCellSelected();
                } else {
                    startSelected();
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the uids of checked positions before the confirm dialog, e.g. checks at
                // 0 and 2 in a three-item list give the uids of items 0 and 2; keys at or beyond
                // list size are never read.
                List<String> seltasks = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (mCheckStates.get(i, false)) {
                        seltasks.add(list.get(i).getUid());
                    }
                }
                DialogUtil.show_confirm(context, "您确定要删除选中作品吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.show_loading_title(context, "删除中", new DialogUtil.onLoadingListener() {
                            @Override
                            public void onLoading(Dialog dialog) {
                                // The delete request runs while the loading dialog is shown, and
                                // both result callbacks dismiss it before showing their alert.
                                new DeleteWorks(seltasks) {
                                    @Override
                                    public void onSucceed(String data) {
                                        dialog.dismiss();
                                        DialogUtil.show_alert(context, "删除成功!", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Edit state is left and EVENT_WORK is posted only
                                                // once the success alert is tapped; the event makes
                                                // onGetMessage call getData, which reloads the list
                                                // and rebinds the cells.
                                                canCellSelected();
                                                EventBus.getDefault().post(Event.getInstance(Constract.EVENT_WORK));
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFails(int code) {
                                        // On failure the checks and edit state are kept, so the
                                        // same selection can be deleted again.
                                        dialog.dismiss();
                                        DialogUtil.show_alert(context, ErrorCode.getCause(code));
                                    }
                                }.execute();
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Leaves edit state: slides the bottom bar down by its own height to hide it, drops all checks
     * by replacing the array, and restores the manage label. It does not rebind the grid, so
     * callers notify the adapter or reload the list.
     */
    public void canCellSelected() {
        binding.bottombar.animate()
                .translationY(binding.bottombar.getHeight()).setDuration(300)
                .start();
        mCheckStates = new SparseBooleanArray();
        editState = false;
        binding.manage.setText("管理");
    }

    /**
     * Enters edit state only; the bottom bar stays hidden until delSelect sees a first check.
     */
    public void startSelected() {
        editState = true;
        binding.manage.setText("取消");
    }

    /**
     * Shows the bottom bar when any position in the list is checked and hides it otherwise, e.g.
     * states {1: false} on a three-item list leave isEmpty true and hide it. Called after each
     * check toggle and after a reload.
     */
    public void delSelect() {
        boolean isEmpty = true;
        for (int i = 0; i < list.size(); i++) {
            if (mCheckStates.get(i, false)) {
                isEmpty = false;
                //show del
                binding.bottombar.animate().translationY(0).setDuration(300).start();
            }
        }

        if (isEmpty) {
            //hide del
            binding.bottombar.animate().translationY(binding.bottombar.getHeight()).setDuration(300).start();
        }
    }


    @Override
    public void initAction() {
        // Posting to the view queue defers this until after layout, when getHeight returns the
        // bar's measured height; translating by that height moves the bar fully below its resting
        // place, so the screen opens with it hidden.
        binding.appbar.post(new Runnable() {
            @Override
            public void run() {
                binding.bottombar.setTranslationY(binding.bottombar.getHeight());
            }
        });

        adapter = new CommonRecyclerAdapter<PicTask>(context, R.layout.item_works, list) {
            @Override
            public void convert(RecyclerHolder holder, final PicTask item, final int position) {
                // pid picks the cell state: 2 shows the loading mask, 1 the fail mask and 0
                // neither; any other value sets neither the masks nor the image.
                if (item.getPid() == 2) {
                    holder.getView(R.id.loading_mask).setVisibility(View.VISIBLE);
                    holder.getView(R.id.fail_mask).setVisibility(View.GONE);
                    // Unfinished and failed tasks take their image from a string stored in
                    // SharedPreferences under the task uid, defaulting to empty.
                    holder.setImageByUrl(R.id.image, SharedPreferencesUtil.getString(item.getUid(), ""));
                } else if (item.getPid() == 1) {
                    holder.getView(R.id.loading_mask).setVisibility(View.GONE);
                    holder.getView(R.id.fail_mask).setVisibility(View.VISIBLE);
                    holder.setImageByUrl(R.id.image, SharedPreferencesUtil.getString(item.getUid(), ""));
                } else if (item.getPid() == 0) {
                    holder.getView(R.id.loading_mask).setVisibility(View.GONE);
                    holder.getView(R.id.fail_mask).setVisibility(View.GONE);
                    holder.setImageByUrl(R.id.image, item.getResult());
                }
                //通过RecyclerView的ViewHolder获取View
                final ImageView selected = holder.getView(R.id.selected);
                selected.setVisibility(editState ? View.VISIBLE : View.GONE);
                selected.setSelected(mCheckStates.get(position, false));
                // The listener captures this bind's position, e.g. a tap on an unchecked cell at
                // position 4 stores true at 4 and selects the icon, and delSelect then slides the
                // bar in.
                selected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCheckStates.get(position, false)) {
                            selected.setSelected(false);
                            mCheckStates.put(position, false);
                        } else {
                            selected.setSelected(true);
                            mCheckStates.put(position, true);
                        }
                        delSelect();
                    }
                });
                holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only pid values other than 2 and 1 open the preview, passing the whole
                        // task as the "res" extra.
                        if (item.getPid() == 2) {
                            DialogUtil.show_alert(context, "处理中,请稍后查看!");
                        } else if (item.getPid() == 1) {
                            DialogUtil.show_alert(context, "任务已失败请重试!");
                        } else {
                            Intent intent = new Intent(context, WorkPreviewActivity.class);
                            intent.putExtra("res", item);
                            startActivity(intent);

                        }

                    }
                });

            }
        };
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(adapter);

        // The cached list fills the grid at once while the network request runs, and getData then
        // replaces it.
        getLocal();
        getData();

    }

    private void getLocal() {
        String str = SharedPreferencesUtil.getString("workList", "");
        // An empty default means nothing has been cached yet, so the list and grid stay as they
        // are.
        if (str.equals("")) {
            return;
        }
        list.clear();
        // The TypeToken carries the generic element type, so Gson builds PicTask objects for each
        // entry.
        list.addAll(new Gson().fromJson(str, new TypeToken<List<PicTask>>() {
        }.getType()));
        adapter.notifyDataSetChanged();
    }

    private void getData() {
        new GetMineWork() {
            @Override
            public void onSucceed(List<PicTask> data) {
                // An empty result clears both the displayed list and the cache. Checks made on the
                // old list are cleared with it.
                list.clear();
                list.addAll(data);
                mCheckStates.clear();
                // With the checks just cleared, delSelect finds none and hides the bottom bar
                // while edit state stays on.
                if (editState) {
                    delSelect();
                }
                adapter.notifyDataSetChanged();
                // The cache is written from the same data now shown, so the next getLocal starts
                // from this list.
                SharedPreferencesUtil.putString("workList", new Gson().toJson(data));
            }

            @Override
            public void onFails(int msg) {

            }
        }.execute();
    }


    @Override
    public void onBackPressed() {
        // In edit state, back asks to leave selection instead of closing; confirming clears checks
        // and rebinds the grid.
        if (editState) {
            DialogUtil.show_confirm(context, "您确定退出选择状态吗?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    canCellSelected();
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber added in onCreateView so EventBus no longer delivers events
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, where the list and adapter are changed; only EVENT_WORK is
     * handled and other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Event event) {
        switch (event.EVENT_ID) {
            case Constract.EVENT_WORK:
                getData();
                break;
        }
    }

}
