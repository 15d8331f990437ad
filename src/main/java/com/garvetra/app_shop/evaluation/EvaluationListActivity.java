/*
 * Shows a paged, refreshable list of appraisals for the current user's store, together with a
 * header row that carries the store's star count. Each page load requests appraisals through
 * BrandGoodsApi, parses the response, and hands the rows to the base activity's list, which feeds
 * the adapter. Content rows open the detail screen, and their delete button asks for confirmation
 * and then deletes the merchant reply. The reply text of a row is also updated in place when an
 * event arrives on the event bus. The list, the page counter kPage and _adapter all come from the
 * base class and are shared by the load, delete and event paths.
 */
package com.garvetra.app_shop.evaluation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.beldador.basic.widget.dialog.CommonDialog;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.wallet.bean.vo.TradingRecordVO;
import com.garvetra.app_shop.bean.AppraiseListModell;
import com.garvetra.app_shop.evaluation.viewholder.EvaluationContentViewHolder;
import com.garvetra.app_shop.evaluation.viewholder.EvaluationTitleViewHolder;
import com.squareup.otto.Subscribe;
import com.wb.base.R;
import com.wb.base.util.DensityUtil;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class EvaluationListActivity extends RefreshActivity {
    PowerfulStickyDecoration decoration;

    /**
     * Starts the screen with no extras, because the store is read from the app preferences at load
     * time.
     */
    public static void startActivity(Context context) {
        Intent i = new Intent(context,EvaluationListActivity.class);
        context.startActivity(i);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_record_refresh_layout;
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returning true registers the activity for events, which is what lets refresh(EventModel)
        // below receive them.
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // Every page load, whether the first, a refresh or the next page, goes through the same
        // request.
        getAppraiseList();
    }

    private void getAppraiseList() {
        // On success the response data is parsed into AppraiseListModell, and a null parse result
        // or a filtered error gives an empty list.
        BrandGoodsApi api = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                AppraiseListModell cartModel = JSONUtils.getObject(response.responseData, AppraiseListModell.class);
                if (null != cartModel) {
                    ArrayList<AppraiseListModell.ListResponseBean.ListBean> list = new ArrayList<>();
                    if (cartModel.listResponse != null && cartModel.listResponse.list != null) {
                        list.clear();
                        // The header is a synthetic ListBean with itemView 1, added only on page 1
                        // and only if that page has rows. For example, page 1 with 10 appraisals
                        // yields 11 rows with the header at index 0, while page 2 with 10
                        // appraisals yields just those 10.
                        if (kPage == 1 && cartModel.listResponse.list.size()>0) {
                            AppraiseListModell.ListResponseBean.ListBean headData = new AppraiseListModell.ListResponseBean.ListBean();
                            // The header row reuses starCount to carry the store-wide
                            // appraiseSource value for the title view holder.
                            headData.starCount= cartModel.appraiseSource;
                            headData.itemView = 1;
                            list.add(0,headData);
                        }
                        list.addAll(cartModel.listResponse.list);
                        setListData(list);
                    }
                } else {
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        });

        // The request is sent only for a user who is not a company type and who has a stored
        // check-status bean with a non-empty storeId. In any other case no request is made and the
        // callback never runs.
        if (!AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
                api.getAppraiseList(false,brandcheckstatuBean.getStoreId(),"3",kPage);
            }
        }
    }

    //删除评价回复
    public void deleteAppraise(AppraiseListModell.ListResponseBean.ListBean obj,int id){
        // The isDestroy check skips the toast and list updates when the response arrives after the
        // activity has been destroyed.
        BrandGoodsApi api = new BrandGoodsApi(this, response -> {
            if (isDestroy) {
                return;
            }
            if (ApiHelper.filterError(response)) {
                showToast("删除成功");
                ArrayList<AppraiseListModell.ListResponseBean.ListBean> list = getList();
                // Rows are matched by appraiserId, and only the first match has its reply text
                // cleared. The row itself stays in the list, and the whole adapter is then
                // redrawn.
                for (int i = 0; i < list.size(); i++) {
                    if(obj.appraiserId.equals(list.get(i).appraiserId)) {
                        list.get(i).merchantReplyContent = "";
                        _adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                showToast("删除失败");
            }
        });
        // The delete request goes out only when both the reply id and the appraiser id are
        // non-empty; otherwise nothing is sent and no toast is shown.
        if(!TextUtils.isEmpty(obj.merchantReplyId)&&!TextUtils.isEmpty(obj.appraiserId)) {
            api.appraiseDelete(obj.merchantReplyId);
        }
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("评价")
                .builder();
    }

    //===================recycleview start===============================
    @Override
    protected int getSpacingInPixels() {
        // Uses zero spacing, so list items sit directly against each other.
        return getResources().getDimensionPixelSize(R.dimen.dp_0);
    }
    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * 悬浮item
     */
    private void initRecyclerPowerfulSticky() {
        decoration= PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        if (_dataSource != null && _dataSource.size() > position) {
                            return ((TradingRecordVO) _dataSource.get(position)).getTradeType()+"";
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (_dataSource.size() > position) {
                            View view = getLayoutInflater().inflate(R.layout.activity_trading_record_total_item, null, false);
                            TextView name = view.findViewById(com.garvetra.app_brand.R.id.tv_name);
                            name.setText("2020年"+((TradingRecordVO) _dataSource.get(position)).getTradeType()+"月");
                            TextView time = view.findViewById(R.id.tv_time);
                            time.setText("￥1398.00");
                            TextView time_ru = view.findViewById(R.id.tv_time_ru);
                            time_ru.setText("￥1398.00");
                            return view;
                        }
                        return null;
                    }
                })
                .setGroupHeight(DensityUtil.dip2px(this, 70))
                .setGroupBackground(Color.parseColor("#48BDFF"))
                .setDivideColor(Color.parseColor("#EDEDED"))
                .setDivideHeight(DensityUtil.dip2px(this, 0))
                .setCacheEnable(true)
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        String msg = "onGroupClick --> " + ((TradingRecordVO) _dataSource.get(position)).getTradeType() + "   id --> " + id;
                        showToast( msg);
                    }
                }).build();

        mRecyclerView.addItemDecoration(decoration);
    }
    //===================recycleview end===============================

    //=====================BaseRecyclerViewAdapter start===============================
    @Override
    public int getListItemViewType(int position) {
        // Only itemView 1, the synthetic header, maps to view type 1, and every other value maps
        // to type 0.
        if(((AppraiseListModell.ListResponseBean.ListBean)getItem(position)).itemView==1){
            return 1;
        }
        return 0;
    }
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Type 0 inflates a content row, and any other type inflates the header layout.
        if (viewType == 0) {
            return new EvaluationContentViewHolder(inflateContentView(R.layout.item_evaluation_list));
        } else {
            return new EvaluationTitleViewHolder(inflateContentView(R.layout.item_evaluation_header));
        }
    }
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, final int index, Object item) {
        final AppraiseListModell.ListResponseBean.ListBean attrValue = (AppraiseListModell.ListResponseBean.ListBean)item;
        // This check tests for 0 while getListItemViewType tests for 1, so the holder cast matches
        // the view type only as long as itemView is 0 or 1.
        if (attrValue.itemView==0) {
            EvaluationContentViewHolder vim = (EvaluationContentViewHolder) holder;
            vim.updateUI(mContext,attrValue);
            // Tapping a content row opens the detail screen for that row's appraiserId, while the
            // delete button first shows a confirmation dialog.
            holder.itemView.setOnClickListener(v -> {
                EvaluationDetailActivity.startActivity(mContext,attrValue.appraiserId);
            });
            vim.tv_pvaluation_delete.setOnClickListener(view -> {
                showCheckDialog(attrValue,index);
            });
        } else {
            //表头
            EvaluationTitleViewHolder vim = (EvaluationTitleViewHolder) holder;
            vim.updateUI(mContext,attrValue);
            // Setting an empty listener makes the header row clickable, but a tap on it does
            // nothing.
            holder.itemView.setOnClickListener(v -> {

            });
        }
    }
    //=======================BaseRecyclerViewAdapter end=================================

    @Subscribe
    public void refresh(EventModel eventModel) {
        // 8: a reply to an appraisal was saved
        if (eventModel.getEventPoint() == 8) {
            // The event object is cast to a ListBean, and its reply text is copied into the first
            // row with the same appraiserId before the adapter redraws.
            AppraiseListModell.ListResponseBean.ListBean attrValue = (AppraiseListModell.ListResponseBean.ListBean) eventModel.getObject();
            ArrayList<AppraiseListModell.ListResponseBean.ListBean> list = getList();
            for (AppraiseListModell.ListResponseBean.ListBean bean:list) {
                if(attrValue.appraiserId.equals(bean.appraiserId)) {
                    bean.merchantReplyContent = attrValue.merchantReplyContent;
                    _adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void showCheckDialog(AppraiseListModell.ListResponseBean.ListBean obj,int id) {
        // A null row shows no dialog at all.
        if (null == obj) {
            return;
        }

        CommonDialog dialog = new CommonDialog();
        dialog.setTitle("提示");
        dialog.setHint("确认删除该回复吗？");
        // The cancel button only closes the dialog, while the confirm button runs deleteAppraise,
        // so the delete request is sent only after confirmation.
        dialog.setLeftText("取消", v -> {
            return null;
        });

        dialog.setRightText("确定", v -> {
            deleteAppraise(obj,id);
            return null;
        });
        dialog.show(getSupportFragmentManager());
    }
}
