/*
 * Builds each row in code as a white TextView 44dp tall, without inflating a layout file, and
 * binds it to one category of the list passed to the constructor. A row is highlighted when its
 * category's name equals the selected text given at construction. A tap is passed to the listener,
 * if one is set.
 */
package com.wb.base.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.base.bean.GoodsManagerClassifyBean;

import java.util.List;

/**
 * The categories of the classify drop-down, one per row; the row whose name is the selected tag is
 * highlighted. A tap reports the category's id, name and position.
 */
public class PopClassifySelectAdapter extends RecyclerView.Adapter<PopClassifySelectAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(String classifyID, String classfyName, int index);
    }

    private final Activity mActivity;
    private final List<GoodsManagerClassifyBean> mData;
    private final String mSelected;
    private final int mWidth;
    private OnItemClickListener mListener;

    public PopClassifySelectAdapter(Activity activity, List<GoodsManagerClassifyBean> data, String selected, int width) {
        mActivity = activity;
        mData = data;
        mSelected = selected;
        mWidth = width;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(mActivity);
        // Sizes are given in dp and converted to pixels with the display density; at density 3 the
        // row is 132px tall and padded 48px on each side.
        float density = mActivity.getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        tv.setBackgroundColor(Color.WHITE);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final GoodsManagerClassifyBean bean = mData.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(bean.getName());
        // Matching is by name, not id: a category with a null name is never highlighted, and two
        // categories sharing the selected name are both highlighted.
        boolean selected = bean.getName() != null && bean.getName().equals(mSelected);
        tv.setTextColor(Color.parseColor(selected ? "#FF6582" : "#222222"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is the one captured when the row was bound, while the listener
                    // is read at tap time, so a listener set after binding still receives the
                    // click.
                    mListener.onItemClick(bean.getId(), bean.getName(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
