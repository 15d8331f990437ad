/*
 * Starts another activity for a result and hands that result to a callback instead of the host
 * activity's onActivityResult. The constructor finds or adds a retained ResultFragment with no
 * view under one tag, so every AvoidOnResult made on the same activity shares that fragment and
 * its callback map. Each start stores the callback under a request code and starts the activity
 * from the fragment. The fragment's onActivityResult then looks the callback up by that code,
 * removes it and calls it.
 */
package com.yuanshenbin.basic.AvoidOnResult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * startActivityForResult with the result handed to a callback instead of the activity's
 * onActivityResult: a fragment without a view, added to the activity, starts the screen and
 * receives its result.
 */
public class AvoidOnResult {

    private static final String TAG = "AvoidOnResult";
    private final ResultFragment mFragment;

    public AvoidOnResult(Activity activity) {
        // The activity must be a FragmentActivity; any other activity makes this cast throw
        // ClassCastException.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // The commit runs at once, so a start called right after the constructor already has
            // the fragment attached, and the next AvoidOnResult finds it by TAG.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        mFragment = fragment;
    }

    public void startForResult(Intent intent, Callback callback) {
        mFragment.start(intent, callback);
    }

    /** With the caller's own request code (1 to 0xffff), which the callback then receives. */
    public void startForResult(Intent intent, int requestCode, Callback callback) {
        mFragment.start(intent, requestCode, callback);
    }

    public void startForResult(Class<?> cls, Callback callback) {
        Activity activity = mFragment.getActivity();
        startForResult(new Intent(activity, cls), callback);
    }

    /** Override either form; the three-argument one calls the two-argument one. */
    public abstract static class Callback {
        public void onActivityResult(int resultCode, Intent data) {
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            onActivityResult(resultCode, data);
        }
    }

    public static class ResultFragment extends Fragment {
        private final SparseArray<Callback> mCallbacks = new SparseArray<>();
        private int mNextCode = 1;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps this instance, and with it mCallbacks, across configuration changes such as
            // rotation.
            setRetainInstance(true);
        }

        void start(Intent intent, Callback callback) {
            // Masked to the low 16 bits, which is all a fragment's request code may use; for
            // example, a counter at 65537 gives code 1.
            start(intent, mNextCode++ & 0xffff, callback);
        }

        void start(Intent intent, int code, Callback callback) {
            // A code that is already pending has its callback replaced by the new one.
            mCallbacks.put(code, callback);
            startActivityForResult(intent, code);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = mCallbacks.get(requestCode);
            // Removed before the call, so each stored callback runs at most once; a result whose
            // code has no callback is ignored.
            mCallbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
