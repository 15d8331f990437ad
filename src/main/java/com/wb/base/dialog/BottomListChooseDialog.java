/*
 * Builds a dialog without a title, pinned to the bottom of the window at full width. Its only
 * content is a vertical white list, rebuilt from scratch by each setData call. Each row holds its
 * own model, so a tap closes the dialog and then passes that model to whatever callback is set at
 * that moment.
 */
package com.wb.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wb.base.bean.vo.BottomListChooseModel;
import com.yuanshenbin.basic.call.Callback;

import java.util.ArrayList;
import java.util.List;

/** A list of choices at the bottom of the screen; a tap hands that row to the callback and closes. */
public class BottomListChooseDialog extends Dialog {

    private final List<BottomListChooseModel> mData = new ArrayList<>();
    /**
     * Read when a row is tapped, so it can be set before or after setData.
     */
    private Callback<BottomListChooseModel> mCallback;
    private final LinearLayout mList;

    public BottomListChooseDialog(Context context) {
        super(context);
        // The window feature is requested before setContentView, as Dialog requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        mList.setBackgroundColor(Color.WHITE);
        setContentView(mList);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as the rows need.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Replaces any earlier rows; a null list leaves the dialog empty.
     */
    public void setData(List<BottomListChooseModel> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Removes the old rows, so repeated calls do not stack lists.
        mList.removeAllViews();
        float density = getContext().getResources().getDisplayMetrics().density;
        for (final BottomListChooseModel model : mData) {
            TextView row = new TextView(getContext());
            row.setText(model.getTitle());
            row.setTextSize(16);
            row.setTextColor(Color.parseColor("#222222"));
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first, then the callback runs, even if that callback opens
                    // another dialog.
                    dismiss();
                    if (mCallback != null) {
                        mCallback.ok(model);
                    }
                }
            });
            // Each row is 50dp tall, for example 100 px at a density of 2.
            mList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
    }

    public void setCallback(Callback<BottomListChooseModel> callback) {
        mCallback = callback;
    }
}
