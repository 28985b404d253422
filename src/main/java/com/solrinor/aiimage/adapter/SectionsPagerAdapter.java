/*
 * Feeds a ViewPager from two parallel lists filled by addFragment, so index i of fragments and of
 * titles always belongs to the same page. getItem and getPageTitle read by position, and getCount
 * comes from the fragment list.
 */
package com.solrinor.aiimage.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的页面：按加入顺序的 Fragment 和标题。
 * 用单参数构造（BEHAVIOR_SET_USER_VISIBLE_HINT），页面靠 setUserVisibleHint 得知可见
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages added after the adapter is set on the ViewPager only appear once notifyDataSetChanged
     * is called.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
