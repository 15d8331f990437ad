// Stand-in for VerticalViewPager (not served with androidx types): an androidx ViewPager turned on its side; vertical swipes are fed to it as horizontal ones and the pages are moved vertically.
package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    private PageTransformer userTransformer;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        super.setPageTransformer(false, this::transformVertically);
    }

    /**
     * The reverseDrawingOrder argument is ignored and the given transformer is only stored;
     * transformVertically then runs it after its own translations, so it can overwrite them.
     */
    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        userTransformer = transformer;
    }

    private void transformVertically(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
        if (userTransformer != null) {
            userTransformer.transformPage(page, position);
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth();
        float h = getHeight();
        ev.setLocation((ev.getY() / h) * w, (ev.getX() / w) * h);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
