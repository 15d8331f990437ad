package function.base.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selmevia.foundation.R;

import function.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A fragment of tabs (XTabLayout, id tabLayout) over pages of child fragments (ViewPager, id
 * viewPager). getTitles and fragmentClasses give them, paired by index; a fragment that learns its
 * tabs later returns null there and calls setTitles.
 */
public abstract class BaseTabPagerFragment extends BaseFragment {
    protected XTabLayout tabPageIndicator;
    protected ViewPager viewPager;
    protected BaseFragmentPagerAdapter pageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_tab_pager;
    }

    @Override
    protected void initView() {
        View root = getView();
        tabPageIndicator = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        String[] titles = getTitles();
        if (titles != null) {
            setTitles(titles, fragmentClasses());
        }
    }

    @Override
    protected void initData() {
    }

    protected abstract String[] getTitles();

    protected abstract ArrayList<Fragment> fragmentClasses();

    /** Shows these tabs and pages, replacing any shown before. */
    protected void setTitles(String[] titles, ArrayList<Fragment> fragments) {
        pageAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(),
                new ArrayList<>(Arrays.asList(titles)), fragments);
        viewPager.setAdapter(pageAdapter);
        viewPager.setOffscreenPageLimit(Math.max(1, titles.length));
        tabPageIndicator.setupWithViewPager(viewPager);
    }
}
