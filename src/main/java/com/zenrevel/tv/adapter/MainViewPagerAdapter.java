/*
 * Supplies four main-screen fragments to a ViewPager by position: MainIndexFragment,
 * MainEditFragment, MainWorksFragment and MainMyFragment at positions 0 to 3. The pager calls
 * instantiateItem, which may return a fragment the manager already holds. The adapter stores
 * whatever comes back, so getFragment hands out the instance actually in use.
 */
package com.zenrevel.tv.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrevel.tv.fragment.MainEditFragment;
import com.zenrevel.tv.fragment.MainIndexFragment;
import com.zenrevel.tv.fragment.MainMyFragment;
import com.zenrevel.tv.fragment.MainWorksFragment;

public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private MainIndexFragment mainIndexFragment;
    private MainEditFragment mainEditFragment;
    private MainWorksFragment mainWorksFragment;
    private MainMyFragment mainMyFragment;
    private FragmentManager fm;
    /**
     * All four fragments are built once here. Instances the pager restores from the fragment manager
     * replace them in instantiateItem.
     */
    public MainViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
        mainIndexFragment = MainIndexFragment.newInstance();
        mainEditFragment = MainEditFragment.newInstance();
        mainWorksFragment = MainWorksFragment.newInstance();
        mainMyFragment = MainMyFragment.newInstance();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0 : return mainIndexFragment;
            case 1 : return mainEditFragment;
            case 2 : return mainWorksFragment;
            case 3 : return mainMyFragment;
        }
        // Positions outside 0 to 3 fall back to the index fragment; getCount keeps the pager from
        // asking for them.
        return mainIndexFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter first looks for an existing fragment by tag and calls getItem only
        // when none is found, so the result may differ from the field.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0: mainIndexFragment = (MainIndexFragment) fragment; break;
            case 1: mainEditFragment = (MainEditFragment) fragment; break;
            case 2: mainWorksFragment = (MainWorksFragment) fragment; break;
            case 3: mainMyFragment = (MainMyFragment) fragment; break;
        }
        return fragment;
    }

    /**
     * Before the pager has instantiated a page, this returns the constructor's instance, which may
     * not be attached.
     */
    public Fragment getFragment(int position) {
        switch (position) {
            case 0:
                return mainIndexFragment;
            case 1:
                return mainEditFragment;
            case 2:
                return mainWorksFragment;
            case 3:
                return mainMyFragment;
        }
        return mainIndexFragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
