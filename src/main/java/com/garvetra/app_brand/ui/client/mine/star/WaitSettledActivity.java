/*
 * Shows a paged list of pending settlement income records under a summary of the total pending
 * income and a count. loadListData requests one page through
 * StarApi.getUserBrandMarketApplyRecordPending and parses the response into a SettledModel. It
 * fills the two summary TextViews from that model and hands the model's detail list to the
 * RefreshActivity base, which then uses getViewHolder and BindViewHolder to build and fill each
 * row.
 */
package com.garvetra.app_brand.ui.client.mine.star;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.mine.model.SettledModel;
import com.garvetra.app_brand.ui.client.mine.model.UserMarketDetail;
import com.garvetra.app_brand.ui.client.mine.star.api.StarApi;
import com.garvetra.app_brand.ui.client.mine.star.viewholder.WaitSettledViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class WaitSettledActivity extends RefreshActivity {
    /**
     * Bound from R.id.txt_wait by WaitSettledActivity_ViewBinding; shows the pending income with a
     * yuan sign.
     */
    @BindView(R.id.txt_wait)
    TextView txtWait;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @Override
    protected void initData() {
    }

    @Override
    public void loadListData() {
        new StarApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                SettledModel obj = JSONUtils.getObject(api.responseData, SettledModel.class);
                if (obj != null) {
                    ArrayList<UserMarketDetail> list = obj.getUserMarketDetailVos();
                    // The summary views are refreshed from every parsed response, so each loaded
                    // page rewrites the header from that page's data.
                    initSettledModel(obj);
                    this.setListData(list);
                } else {
                    // Both the unparsable-response branch and the error branch still pass an empty
                    // list, so the base class gets a result on every path.
                    this.setListData(new ArrayList<>());
                }
            } else {
                this.setListData(new ArrayList<>());
            }
        }).getUserBrandMarketApplyRecordPending(kPage);
    }

    private void initSettledModel(SettledModel model) {
        // For an income of "12.50" the text is "¥12.50"; "0.00" is passed to StringUtil.getString
        // as the fallback value.
        txtWait.setText(String.format("¥%s", StringUtil.getString(model.getIncome(), "0.00")));
        txtNumber.setText(model.getNumber());
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new WaitSettledViewHolder(inflateContentView(R.layout.item_wait_settle_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int type, Object object) {
        WaitSettledViewHolder viewHolder1 = (WaitSettledViewHolder) viewHolder;
        viewHolder1.updateUI(this, (UserMarketDetail) object);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("待结算收益").builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_wait_settled;
    }
}
