/*
 * Lists saved search keywords from SearchHistoryManager and starts a tabbed AllSearchActivity for
 * a typed or chosen keyword. A newly typed keyword is stored in the history before launching,
 * while picking a row launches with that row's stored keyword. Rows can be deleted one at a time,
 * or all at once after a confirm dialog. The adapter is then reloaded from the manager. The list
 * is refreshed on every resume and does not page.
 */
package com.garvetra.app_brand.ui.client.home.search;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.garvetra.app_brand.R;
import com.wb.base.database.SearchHistory;
import com.wb.base.database.SearchHistoryManager;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;

import java.util.ArrayList;

public class SearchActivity extends RefreshActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_search)
    TextView searchSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    /**
     * Last list read from the manager; deletions reload the adapter directly without updating this
     * field.
     */
    private ArrayList<SearchHistory> searchHistories;

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        searchHistories = SearchHistoryManager.getInstance().getSearchHistories();
        setListData(searchHistories);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AllSearchActivity, so the history is
        // refreshed then.
        refresh();
    }

    @Override
    protected boolean getEnableLoadMore() {
        // The whole history is loaded in one call, so load-more is turned off.
        return false;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_0_5);
    }

    private String getKeyword() {
        return etSearch.getText().toString();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_search));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object model) {
        BaseViewHolder holder1 = (BaseViewHolder) holder;
        TextView view = (TextView) holder1.findViewById(R.id.txt_search_text);
        SearchHistory searchHistory = (SearchHistory) model;
        view.setText(searchHistory.getKeyword());
        // Listeners are set on each bind, so a recycled row acts on the history entry it now
        // shows.
        holder1.findViewById(R.id.search_delete).setOnClickListener(v -> onClickClear(searchHistory));
        // 点击搜索历史进行搜索
        holder1.itemView.setOnClickListener(v -> onClickItem(searchHistory));
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.search_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage("是否删除全部")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Passing null makes onClickClear delete every entry.
                                onClickClear(null);
                            }
                        })
                        .create();
                alertDialog.show();
                break;
            case R.id.search_search:
                // Only null or zero-length text is skipped; text made only of spaces passes, is
                // saved and is searched.
                if (!StringUtils.isEmpty(getKeyword())) {
                    // The entry pairs the current time in milliseconds with the keyword before
                    // insertOrReplace stores it.
                    SearchHistory searchHistory = new SearchHistory(System.currentTimeMillis(), getKeyword());
                    SearchHistoryManager.getInstance().insertOrReplace(searchHistory);
                    // An empty showOnlyFrag opens the results in tabbed mode.
                    AllSearchActivity.start(this, getKeyword(), "");
                }
                break;
        }
    }

    /**
     * Deletes one entry, or every entry when given null, then reads the full list back into the
     * adapter and redraws it.
     */
    public void onClickClear(SearchHistory item) {
        if (item == null) {
            SearchHistoryManager.getInstance().deleteAll();
        } else {
            SearchHistoryManager.getInstance().deleteItem(item);
        }
        _adapter.setDatas(SearchHistoryManager.getInstance().getSearchHistories());
        _adapter.notifyDataSetChanged();
    }

    /**
     * Starts a tabbed search with the stored keyword without writing the history again.
     */
    public void onClickItem(SearchHistory item) {
        AllSearchActivity.start(this, item.getKeyword(), "");
    }
}
