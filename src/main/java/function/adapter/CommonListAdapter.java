/*
 * Fills ListView or GridView rows from a list: getView gets a holder for the row, new or reused,
 * and convert, written by the subclass, fills it from the item at that position.
 */
package function.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import function.adapter.viewholder.ListviewViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list: every row inflates the same layout and convert fills it.
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;

    public CommonListAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        // A given list is kept, not copied, so later edits to it show after notifyDataSetChanged.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row brings back its holder and found views; only a null convertView inflates
        // mLayoutId.
        ListviewViewHolder holder = ListviewViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ListviewViewHolder holder, T item, int position);
}
