/*
 * Horizontal scrolling goods strip. Once inflated from XML, it finds its RecyclerView child,
 * attaches a horizontal list with its adapter and loads five entries.
 */
package com.garvetra.app_brand.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.adapter.LiveHorizontalGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 直播横向滑动购物广告
 */
public class LiveHorizontalGoodsLayout extends LinearLayout {
    private RecyclerView mRecyclerView;
    private LiveHorizontalGoodsAdapter mAdapter;

    public LiveHorizontalGoodsLayout(Context context) {
        super(context);
    }

    public LiveHorizontalGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHorizontalGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveHorizontalGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called only after XML inflation has attached the children, which is why the RecyclerView
     * lookup happens here rather than in a constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mRecyclerView = findViewById(R.id.recyclerView);
        // Horizontal orientation with reverseLayout set to false, so items are laid out from the
        // start edge.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new LiveHorizontalGoodsAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Each index becomes a string, so the list holds "0" to "4".
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            data.add(i + "");
        }
        mAdapter.setNewInstance(data);
    }
}
