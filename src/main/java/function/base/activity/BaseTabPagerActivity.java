package function.base.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selmevia.foundation.R;

import function.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A screen of tabs (XTabLayout, id tabLayout) over pages of fragments (ViewPager, id viewPager):
 * getTitles and fragmentClasses give them, paired by index; setCurrentPosition picks the first
 * one shown.
 */
public abstract class BaseTabPagerActivity extends BaseActivity {
    protected XTabLayout tabPageIndicator;
    protected ViewPager viewPager;
    protected BaseFragmentPagerAdapter pageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_tab_pager;
    }

    @Override
    protected void initView() {
        tabPageIndicator = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        String[] titles = getTitles();
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(titles)), fragmentClasses());
        viewPager.setAdapter(pageAdapter);
        // Every page stays alive, so switching tabs does not reload them.
        viewPager.setOffscreenPageLimit(titles.length);
        tabPageIndicator.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(setCurrentPosition());
    }

    @Override
    protected void initData() {
    }

    protected abstract String[] getTitles();

    protected abstract ArrayList<Fragment> fragmentClasses();

    /** The page shown first. */
    protected int setCurrentPosition() {
        return 0;
    }
}
