/*
 * Lists a promoter's settled earnings page by page, with a total income and a count shown above
 * the list. The inherited list machinery calls loadListData with the current page kPage. The
 * request carries the time range and earnings type chosen in two anchored popups. Each popup
 * choice stores its filter and calls refresh, so the list reloads under the new filter.
 */
package com.garvetra.app_brand.ui.client.mine.star;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.popup.SelectEarningsType;
import com.garvetra.app_brand.popup.SelectFilterTime;
import com.garvetra.app_brand.ui.client.mine.model.SettledModel;
import com.garvetra.app_brand.ui.client.mine.model.UserMarketDetail;
import com.garvetra.app_brand.ui.client.mine.star.api.StarApi;
import com.garvetra.app_brand.ui.client.mine.star.viewholder.SettledViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * description:已结算收益
 */
public class StarSettledActivity extends RefreshActivity {

    @BindView(R.id.ck_time)
    CheckedTextView ckTime;
    @BindView(R.id.ck_type)
    CheckedTextView ckType;
    @BindView(R.id.txt_wait)
    TextView txtWait;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    SelectFilterTime selectFilterTime;
    SelectEarningsType selectEarningsType;
    /**
     * These filter values are sent with every page request. They stay null until the user picks
     * from a popup, so the first load sends null for all three.
     */
    private String startTime;
    private String endTime;
    private String type;

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("已结算收益")
                .builder();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void loadListData() {
        new StarApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                SettledModel model = JSONUtils.getObject(api.responseData, SettledModel.class);
                // Every branch calls setListData, so each request hands the list a result even
                // when it fails or parses to null. Only a non-null model updates the summary
                // texts.
                if (model != null) {
                    ArrayList<UserMarketDetail> list = model.getUserMarketDetailVos();
                    initSettledModel(model);
                    setListData(list);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        }).getUserBrandMarketApplyRecordIncome(kPage, startTime, endTime, type);
    }

    private void initSettledModel(SettledModel model) {
        // The income is shown with a ¥ prefix, e.g. 35.8 shows as "¥35.8", with "0.00" as the
        // fallback given to StringUtil.getString.
        txtWait.setText(String.format("¥%s", StringUtil.getString(model.getIncome(), "0.00")));
        txtNumber.setText(model.getNumber());
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses item_settle_layout; viewType is not consulted.
        return new SettledViewHolder(inflateContentView(R.layout.item_settle_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object item) {
        SettledViewHolder holder = (SettledViewHolder) viewHolder;
        // Items are cast to UserMarketDetail, the element type loadListData fills the list with.
        holder.updateUI(this, (UserMarketDetail) item);
    }

    @Override
    @OnClick({R.id.ck_time, R.id.ck_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_time://选择时间
                showSelectTime();
                break;
            case R.id.ck_type://选择收益
                showSelectEarningsType();
                break;
        }
    }

    /**
     * 选择时间弹窗
     */
    private void showSelectTime() {
        // The popup is built on the first tap, anchored to the time check view, and reused on
        // every later tap.
        if (selectFilterTime == null) {
            selectFilterTime = (SelectFilterTime) new XPopup.Builder(this)
                    .atView(ckTime)
                    .asCustom(new SelectFilterTime(this, (beginData, endData) -> {
                        // Any newly picked range replaces both ends and reloads the list from its
                        // first page straight away.
                        startTime = beginData;
                        endTime = endData;
                        refresh();
                    }));
        }
        selectFilterTime.show();
    }

    /**
     * 选择收益类型弹窗
     */
    private void showSelectEarningsType() {
        if (selectEarningsType == null) {
            selectEarningsType = (SelectEarningsType) new XPopup.Builder(this)
                    .atView(ckType)
                    .asCustom(new SelectEarningsType(this, model -> {
                        // A null selection resets the type to an empty string rather than null; in
                        // both cases the list is refreshed.
                        if (model != null) {
                            this.type = model.getType();
                        } else {
                            this.type = "";
                        }
                        refresh();
                    }));
        }
        selectEarningsType.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_settled;
    }
}
