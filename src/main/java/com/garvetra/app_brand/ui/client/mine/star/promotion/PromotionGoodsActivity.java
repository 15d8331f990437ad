/*
 * Lists promotion goods page by page with a keyword search, in one of two modes chosen by the
 * intentType extra. loadListData sends the current page and search text to PromotionApi and hands
 * the parsed rows to setListData. Each bound row shows an added or a join label, but only in the
 * 常用推广商品清单 mode. Tapping join calls addGoodsLibs with operation 1 and then refreshes the list, and
 * the search button refreshes only when the box has text.
 */
package com.garvetra.app_brand.ui.client.mine.star.promotion;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.mine.model.PromotionGoodsModel;
import com.garvetra.app_brand.ui.client.mine.star.api.PromotionApi;
import com.garvetra.app_brand.ui.client.mine.star.viewholder.PromotionGoodsViewHolder;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.widget.shapeview.view.SuperShapeEditText;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * @类 描 述: 我的推广‘’’’
 */
public class PromotionGoodsActivity extends RefreshActivity<PromotionGoodsModel> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    SuperShapeEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.txt_price)
    CheckedTextView txtPrice;
    @BindView(R.id.txt_salesNum)
    CheckedTextView txtSalesNum;
    @BindView(R.id.txt_proportion)
    CheckedTextView txtProportion;

    private BaseEnumManager.IntentType intentType;//通过这个参数来区分我的推广商品跟常用推广商品清单

    /**
     * Callers choose the mode here; the value goes under the "intentType" key that initView reads
     * back.
     */
    public static void showPromotionGoodsActivity(Context context, BaseEnumManager.IntentType intentType) {
        Intent intent = new Intent(context, PromotionGoodsActivity.class);
        intent.putExtra("intentType", intentType);
        context.startActivity(intent);
    }

    @Override
    public void loadListData() {
        // Every path of the callback ends in setListData: a successful reply gives the objects
        // parsed from its "data" array, while a missing array or a failed request gives an empty
        // list.
        PromotionApi promotionApi = new PromotionApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                //正常获取到数据
                JSONArray rows = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (rows != null) {
                    setListData(JSONUtils.getObjectList(rows, PromotionGoodsModel.class));
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        // Only 常用推广商品清单 loads through getUserGoods. Any other type, null included, loads
        // getPromoteGoodsList. The page comes from kPage and the keyword from the search box; the
        // other arguments are fixed.
        if(intentType==BaseEnumManager.IntentType.常用推广商品清单){
            promotionApi.getUserGoods(kPage,"0","100",0,0,getKeyword());
        }else {
            promotionApi.getPromoteGoodsList(kPage,"0","100",0,0,getKeyword());
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int layoutId) {
        // layoutId is not used; each row inflates item_promotion_goods_layout.
        return new PromotionGoodsViewHolder(inflateContentView(R.layout.item_promotion_goods_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int layoutId, Object item) {
        PromotionGoodsViewHolder promotionGoodsViewHolder=(PromotionGoodsViewHolder)holder;
        PromotionGoodsModel promotionGoodsModel=(PromotionGoodsModel)item;
        promotionGoodsViewHolder.updateUI(this,promotionGoodsModel);
        //常用推广商品清单
        TextView txtGoodsAdded=(TextView)promotionGoodsViewHolder.findViewById(R.id.txt_goods_added);
        TextView txtGoodsJoin=(TextView)promotionGoodsViewHolder.findViewById(R.id.txt_goods_join);
        // Both labels are hidden on every bind because holders are reused; without this a row
        // could keep the label shown for an earlier item.
        txtGoodsAdded.setVisibility(View.GONE);
        txtGoodsJoin.setVisibility(View.GONE);
        if(intentType== BaseEnumManager.IntentType.常用推广商品清单){
            int collectStatus = promotionGoodsModel.getCollectStatus();//参数说明:0:已加入，1、未加入
            // collectStatus 0 shows the added label and 1 shows the join label; any other value,
            // or any other mode, leaves both hidden.
            if(collectStatus == 0){
                txtGoodsAdded.setVisibility(View.VISIBLE);
            }else if(collectStatus == 1){
                txtGoodsJoin.setVisibility(View.VISIBLE);
            }
        }
        //加入常用推广
        txtGoodsJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加入活踢商品
                CommonApiHelper.getInstance().addGoodsLibs(PromotionGoodsActivity.this,promotionGoodsModel.getId(),1,()->{
                    showToast("操作成功");
                    refresh();
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // intentType is null when the extra is absent, which makes loadListData use
        // getPromoteGoodsList and keeps both labels hidden.
        intentType = (BaseEnumManager.IntentType) getIntent().getSerializableExtra("intentType");
        super.initView();
        ivBack.setOnClickListener(v -> finish());
        tvSearch.setOnClickListener(view -> {
            // An empty box only shows a toast; otherwise refresh reloads with the text read again
            // through getKeyword.
            if(StringUtil.isEmpty(getKeyword())){
                showToast("请输入你内容");
                return;
            }
            refresh();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_goods;
    }

    @Override
    protected void setTitleBar() {

    }

    /**
     * 搜索关键字
     * @return
     */
    private String getKeyword(){
        return etSearch.getText().toString();
    }
}
