// Stand-in for Android-PickerView (not served): the picker sheet: the custom layout and its wheels (android NumberPicker) over a dimmed screen, added to the decor view on show and removed on dismiss.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected final PickerOptions options;
    private final FrameLayout rootView;
    private final ViewGroup wheels;

    protected BasePickerView(PickerOptions options, int wheelsId) {
        this.options = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) {
                dismiss();
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColorWheel);
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        View custom = null;
        if (options.layoutRes != 0) {
            custom = LayoutInflater.from(context).inflate(options.layoutRes, content, false);
            content.addView(custom);
        }
        View slot = custom == null ? null : custom.findViewById(wheelsId);
        if (slot instanceof ViewGroup) {
            wheels = (ViewGroup) slot;
        } else {
            // With no custom layout, or none holding a view group with this id, only a bare
            // centred row of wheels is built, with no title or cancel and confirm buttons; the
            // library inflates its own default layout with those buttons instead.
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            content.addView(row);
            wheels = row;
        }
        if (custom != null && options.customListener != null) {
            options.customListener.customLayout(custom);
        }
    }

    /** Adds one wheel (and its label, if any) to the wheel row. */
    protected NumberPicker addWheel(String label) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTextSize(options.textSizeContent * options.context.getResources().getDisplayMetrics().scaledDensity);
        wheel.setTextColor(options.textColorCenter);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.isEmpty()) {
            TextView tv = new TextView(options.context);
            tv.setText(label);
            tv.setTextColor(options.textColorCenter);
            wheels.addView(tv);
        }
        return wheel;
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup decor = options.decorView;
        if (decor == null) {
            Context context = options.context;
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        }
        // The sheet appears at once here, while the library slides it in with an animation by
        // default.
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        // Removal is immediate here, while the library first plays its slide-out animation.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
