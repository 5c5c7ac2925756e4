package com.gartanor.b2bshop.app.login.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the login screen with their tab titles. The page count follows the titles, so when only
 * one title is given (phone login switched off) the later fragments are not shown.
 */
public class LoginFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<? extends Fragment> fragments;

    /**
     * Both arrays are kept by reference, not copied.
     */
    public LoginFragmentPagerAdapter(FragmentManager fm, String[] titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from titles, not fragments. fragments needs at least titles.length
        // entries, or getItem throws.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
