// Stand-in for hongyang FlowLayout (not served): a FlowLayout of the adapter's tag views; a tap selects or unselects a tag and tells the adapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(tagView(adapter, i));
        }
    }

    /** Each tag sits in a frame that takes the taps, so the tag's own views keep their listeners. */
    private <T> View tagView(TagAdapter<T> tagAdapter, int position) {
        View view = tagAdapter.getView(this, position, tagAdapter.getItem(position));
        FrameLayout frame = new FrameLayout(getContext());
        MarginLayoutParams lp = view.getLayoutParams() instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) view.getLayoutParams())
                : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        frame.setLayoutParams(lp);
        frame.addView(view, new FrameLayout.LayoutParams(lp.width, lp.height));
        frame.setOnClickListener(v -> {
            if (selected.remove(position)) {
                view.setSelected(false);
                tagAdapter.unSelected(position, view);
            } else {
                selected.add(position);
                view.setSelected(true);
                tagAdapter.onSelected(position, view);
            }
        });
        return frame;
    }
}
