/*
 * Shows a list with a span count of 2, titled as a fans page and filled with six empty entries.
 * Every entry is drawn from the item_fans layout through UserViewHolder. The list, paging and
 * refresh handling come from RefreshActivity, which calls the overrides below.
 */
package com.garvetra.app_brand.ui.user;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.user.fans.viewholder.UserViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class MoreUserActivity extends RefreshActivity {

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("Ta粉丝").builder();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // Six null entries give six rows with no data behind them. Each later reaches
        // BindViewHolder as a null item.
        ArrayList list=new ArrayList();
        for (int i=0;i<6;i++){
            list.add(null);
        }
        setListData(list);

    }

    @Override
    protected int getSortType() {
        // Sort type 1 is handed to the base activity unchanged.
        return 1;
    }

    @Override
    protected int getSpanCount() {
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every view type gets the same holder inflated from item_fans, so viewType plays no part.
        return new UserViewHolder(inflateContentView(R.layout.item_fans));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewtype, Object item) {
        // The item argument is null for each row that loadListData supplies.
        UserViewHolder viewHolder=(UserViewHolder)holder;


    }
}
