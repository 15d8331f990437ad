/*
 * Part-shadow popup that lists sort option titles, with one row pre-checked from the sort type
 * given at construction. Clicking a row sends its position and title to the callback, if one is
 * set, then dismisses the popup. The sort type passed back is therefore just the row index.
 */
package com.garvetra.app_brand.ui.brand.store.popup;

import android.content.Context;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garvetra.app_brand.R;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.ListviewViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsSortPopup extends PartShadowPopupView {

    private int mSortType;
    private List<String> mDatas;

    private ListView mListView;

    /**
     * Starts with sort type 0 and an empty list, so the popup shows no rows.
     */
    public StoreGoodsSortPopup(Context context) {
        this(context, 0, new ArrayList<>());
    }

    public StoreGoodsSortPopup(Context context, int sortType, List<String> datas) {
        super(context);
        this.mSortType = sortType;
        this.mDatas = datas;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_store_goods_sort;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        mListView = findViewById(R.id.recycleView);

        CommonListAdapter<String> adapter = new CommonListAdapter<String>(getContext(), R.layout.item_store_goods_sort
                , mDatas) {
            @Override
            public void convert(ListviewViewHolder holder, String s, int index) {
                CheckedTextView item = (CheckedTextView) holder.findViewById(R.id.txt_title);
                item.setText(s);
            }
        };
        mListView.setAdapter(adapter);

        // The title comes from the adapter, so it is mDatas at the clicked position. For example,
        // tapping the third row reports sortType 2 with that row's title.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            String selectedStr = (String)parent.getItemAtPosition(position);

            if(selectSortResultCallback != null){
                selectSortResultCallback.sortResult(position,selectedStr);
            }
            dismiss();
        });

        // Checks the row whose index equals mSortType. The check mark shows only if the list's
        // choice mode allows it, and no code in this class sets a choice mode.
        mListView.setItemChecked(mSortType,true);
    }

    /**
     * Works only after onCreate, because mListView is null before then.
     */
    public void setItemChecked(int position){
        mListView.setItemChecked(position,true);
    }

    private SelectSortResultCallback selectSortResultCallback;



    public void setSelectSortResultCallback(SelectSortResultCallback selectSortResultCallback) {
        this.selectSortResultCallback = selectSortResultCallback;
    }

    public interface SelectSortResultCallback{
        public void sortResult(int sortType, String sortTitle);
    }
}
