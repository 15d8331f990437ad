package com.garvetra.app_brand.ui.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import function.adapter.BaseFragmentPagerAdapter;

/**
 * The pages of a live dialog's tabs: fragments and their titles, paired by index.
 */
public class FragmentAdapter extends BaseFragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, titles, fragments);
    }
}
