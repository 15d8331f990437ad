package com.garvetra.app_brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * The app bar's behaviour, with a way to stop a running fling at once (when the user touches the
 * page again, so the header does not keep moving under the finger).
 */
public class CustomBehavior extends AppBarLayout.Behavior {

    private AppBarLayout appBarLayout;

    public CustomBehavior() {
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        appBarLayout = abl;
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    /**
     * Stops the fling: the header's scroller is finished and its pending fling step removed.
     */
    public void stopFling() {
        try {
            Field flingRunnable = headerField("flingRunnable");
            flingRunnable.setAccessible(true);
            Runnable runnable = (Runnable) flingRunnable.get(this);
            if (runnable != null && appBarLayout != null) {
                appBarLayout.removeCallbacks(runnable);
                flingRunnable.set(this, null);
            }
            Field scrollerField = headerField("scroller");
            scrollerField.setAccessible(true);
            OverScroller scroller = (OverScroller) scrollerField.get(this);
            if (scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /** A field of the library's (package-private) HeaderBehavior, which this class extends. */
    private Field headerField(String name) throws NoSuchFieldException {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // not declared here: look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
