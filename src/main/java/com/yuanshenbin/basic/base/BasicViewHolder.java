package com.yuanshenbin.basic.base;

import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Finds and holds the views of one screen, dialog or item. Subclasses look their views up in
 * their constructor, in the root view (or the window) they are given.
 */
public abstract class BasicViewHolder {

    protected View mRootView;
    protected Window mWindow;
    /** The context of the views held. */
    protected Context mContext;

    public BasicViewHolder(View rootView) {
        mRootView = rootView;
        mContext = rootView == null ? null : rootView.getContext();
    }

    public BasicViewHolder(Window window) {
        mWindow = window;
        mRootView = window == null ? null : window.getDecorView();
        mContext = window == null ? null : window.getContext();
    }

    /** The layout the holder's ids belong to. */
    protected int initLayoutId() {
        return 0;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Makes the holder for a screen: VH is the first type argument of the class chain of
     * {@code owner} that is a BasicViewHolder; its one-argument constructor gets the root view, or
     * the window when it takes one.
     */
    @SuppressWarnings("unchecked")
    static <VH extends BasicViewHolder> VH create(Class<?> ownerClass, View root, Window window) {
        Class<?> vhClass = null;
        for (Class<?> c = ownerClass; c != null && vhClass == null; c = c.getSuperclass()) {
            java.lang.reflect.Type t = c.getGenericSuperclass();
            if (t instanceof java.lang.reflect.ParameterizedType) {
                for (java.lang.reflect.Type a : ((java.lang.reflect.ParameterizedType) t).getActualTypeArguments()) {
                    if (a instanceof Class && BasicViewHolder.class.isAssignableFrom((Class<?>) a)) {
                        vhClass = (Class<?>) a;
                        break;
                    }
                }
            }
        }
        if (vhClass == null) {
            return null;
        }
        try {
            for (java.lang.reflect.Constructor<?> ctor : vhClass.getDeclaredConstructors()) {
                Class<?>[] params = ctor.getParameterTypes();
                if (params.length != 1) {
                    continue;
                }
                ctor.setAccessible(true);
                if (params[0] == Window.class) {
                    return (VH) ctor.newInstance(window);
                }
                if (root != null && params[0].isInstance(root)) {
                    return (VH) ctor.newInstance(root);
                }
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException("cannot create " + vhClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + vhClass.getName(), e);
        }
        throw new IllegalStateException("no (View) or (Window) constructor in " + vhClass.getName());
    }
}
