package com.zenrevel.tv.adapter;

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
     * All four fragments are built once here. The same instances are handed out for the adapter's
     * lifetime.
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
        // Positions 0 to 3 map to index, edit, works and my. Any other position falls back to the
        // index fragment.
        switch (position){
            case 0 : return mainIndexFragment;
            case 1 : return mainEditFragment;
            case 2 : return mainWorksFragment;
            case 3 : return mainMyFragment;
        }
        return mainIndexFragment;
    }

    /**
     * Same mapping as getItem, for callers that need a fragment instance directly.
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
        // Must match the four cases handled in getItem.
        return 4;
    }
}
