package com.eldetec.digikhata.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a tabbed screen: fragment i under the tab titled titles[i] (TabLayout.setupWithViewPager
 * reads the titles).
 */
public class TrashViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<String> titles;
    private final ArrayList<Fragment> fragments;

    public TrashViewPagerAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fm, behavior);
        this.titles = titles;
        this.fragments = fragments;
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
        return position < titles.size() ? titles.get(position) : null;
    }
}
