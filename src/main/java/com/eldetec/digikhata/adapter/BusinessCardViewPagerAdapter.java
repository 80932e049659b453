/*
 * Serves a caller-built list of fragments as pager pages through FragmentPagerAdapter, with an
 * empty title for every page. The list is held by reference, so the caller must call
 * notifyDataSetChanged after changing it.
 */
package com.eldetec.digikhata.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class BusinessCardViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    /**
     * Holds exactly twelve empty titles. getPageTitle indexes this list directly, so it covers
     * positions 0 to 11 only, and a larger position throws IndexOutOfBoundsException.
     */
    private final ArrayList<String> tabNames = new ArrayList<>();

    public BusinessCardViewPagerAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<Fragment> fragments) {
        super(fm, behavior);
        tabNames.add("");
        tabNames.add("");
        tabNames.add("");
        tabNames.add("");
        tabNames.add("");
        tabNames.add("");
        tabNames.add("");
        tabNames.add("");
        tabNames.add("");
        tabNames.add("");
        tabNames.add("");
        tabNames.add("");
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, not from the title list.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames.get(position);
    }
}
