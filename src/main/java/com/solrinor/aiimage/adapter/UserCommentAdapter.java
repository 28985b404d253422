/*
 * Feeds a ViewPager with user comment pages whose count follows dataList. Every page inflates the
 * same item_user_comment layout without reading any UserComment, so all pages show the layout's
 * own content.
 */
package com.solrinor.aiimage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.bean.UserComment;

import java.util.List;

public class UserCommentAdapter extends PagerAdapter {

    private Context context;
    private List<UserComment> dataList;

    /**
     * Leaves context and dataList null, and getCount and instantiateItem dereference both, so this
     * adapter needs the two-argument constructor before it is attached to a pager.
     */
    public UserCommentAdapter() {
    }

    public UserCommentAdapter(Context context, List<UserComment> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * 使用LayoutInflater将自定义的View实例化出来，
     * 并将实例化出来的View添加到container中，最后再将View返回。
     * */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_user_comment,container,false);
        container.addView(view);
        return view;
    }

    /**
     * 将一个object对象从container中移除。
     * 这里使用removeView方法。
     * */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of item_user_comment to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    /**
     * 判断instantiateItem(ViewGroup container, int position)函数所返回来的Key与一个页面视图是否是
     * 原来那个，一般情况下如果instantiateItem()函数返回的是View对象，这里就写成return view==object;
     * */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
