/*
 * Keeps a position-to-fragment map of the pages the pager currently holds, so callers can reach a
 * live page by index. instantiateItem records each fragment the base adapter returns, and
 * destroyItem drops it, so an entry exists only between those two calls.
 */
package com.zenrevel.tv.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrevel.tv.fragment.BaseFragment;
import com.zenrevel.tv.fragment.VideoDetailJiFragment;

abstract public class FragmentPagerAdapterCompat extends FragmentPagerAdapter {

    private SparseArray<BaseFragment> fragments;

    public FragmentPagerAdapterCompat(FragmentManager fm) {
        super(fm);
        fragments = new SparseArray<BaseFragment>(getCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null when no fragment is recorded for that position.
     */
    public VideoDetailJiFragment getFragment(int position) {
        return (VideoDetailJiFragment) fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }
}
