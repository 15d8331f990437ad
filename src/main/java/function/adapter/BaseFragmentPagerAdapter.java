package function.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their tab titles, paired by index. The pages stay alive when swiped
 * away unless setDestroyItem(true) is called.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<String> mTitles;
    private final List<? extends Fragment> mFragments;
    private boolean mDestroyItem;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        // The plain constructor keeps setUserVisibleHint calls, which the list pages use to reload.
        super(fm);
        mTitles = titles == null ? new ArrayList<>() : titles;
        mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.size() ? mTitles.get(position) : "";
    }

    /** Changes one tab title; the tabs read it again through notifyDataSetChanged. */
    public void setPageTitle(int position, String title) {
        if (position >= 0 && position < mTitles.size()) {
            mTitles.set(position, title);
            notifyDataSetChanged();
        }
    }

    public void setDestroyItem(boolean destroyItem) {
        mDestroyItem = destroyItem;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (mDestroyItem) {
            super.destroyItem(container, position, object);
        }
    }
}
