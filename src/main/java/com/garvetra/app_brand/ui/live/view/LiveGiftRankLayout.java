/*
 * Vertical gift-ranking list. After XML inflation it finds its RecyclerView child, gives it a
 * vertical LinearLayoutManager and its adapter, and loads five entries.
 */
package com.garvetra.app_brand.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.adapter.LiveGiftRankAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 直播礼物列表排行
 */
public class LiveGiftRankLayout extends LinearLayout {
    private RecyclerView mRecyclerView;
    private LiveGiftRankAdapter mAdapter;

    public LiveGiftRankLayout(Context context) {
        super(context);
    }

    public LiveGiftRankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGiftRankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveGiftRankLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * onFinishInflate runs only after inflation from XML has added the children. A view created
     * with new has no child RecyclerView and is never set up here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LiveGiftRankAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Appending an empty string turns each index into text, giving the five items "0" to "4".
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            data.add(i + "");
        }
        mAdapter.setNewInstance(data);
    }
}
