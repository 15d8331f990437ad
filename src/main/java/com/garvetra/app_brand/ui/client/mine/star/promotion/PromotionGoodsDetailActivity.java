/*
 * Shows one promotion goods passed in as a serializable extra: name, proportion, commission,
 * sales, the struck-through scribing price, the minimum price and a one-image banner built from
 * the cover. Its buttons close the screen, open the full goods details, start video recording for
 * a result, or add the goods to or remove it from the goods library. The model's collectStatus is
 * the shared state: onClick reads it to choose the operation, and the success callback in
 * addGoodsLibs flips it and the button text together, so the next tap sends the opposite
 * operation.
 */
package com.garvetra.app_brand.ui.client.mine.star.promotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.XBannerModel;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.ui.client.mine.model.PromotionGoodsModel;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_brand.ui.video.TCVideoEditerActivity;
import com.garvetra.app_brand.ui.video.TCVideoRecordActivity;
import com.stx.xhb.xbanner.XBanner;
import com.yuanshenbin.basic.util.Utils;

import function.base.activity.BaseActivity;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.statusbar.StatusBarUtil;
import function.widget.ninegridview.NineGridItem;

import java.util.ArrayList;

/**
 * @类 描 述: 我的推广商品详情
 */
public class PromotionGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(com.wb.base.R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.txt_goods_detail)
    TextView txtGoodsDetail;
    @BindView(R.id.txt_make_share_goods)
    TextView txtMakeShareGoods;
    @BindView(R.id.txt_add_goods)
    TextView txtAddGoods;
    @BindView(R.id.txt_proportion)
    TextView txtProportion;
    @BindView(R.id.txt_commission)
    TextView txtCommission;
    private PromotionGoodsModel promotionGoodsModel;

    /**
     * The model travels under the "goods" key that initData reads back, so it must be
     * serializable.
     */
    public static void showPromotionGoodsDetailActivity(Context context, PromotionGoodsModel promotionGoodsModel) {
        Intent intent = new Intent(context, PromotionGoodsDetailActivity.class);
        intent.putExtra("goods", promotionGoodsModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promot_goods_details_layout;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        // Lets the layout draw under the status bar.
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void initData() {
        // Without the extra nothing is filled in and the banner is left unset.
        promotionGoodsModel = (PromotionGoodsModel) getIntent().getSerializableExtra("goods");
        if (promotionGoodsModel != null) {
            tvGoodsName.setText(StringUtil.getString(promotionGoodsModel.getName()));
            txtProportion.setText(StringUtil.getString(promotionGoodsModel.getProportion()));
            txtCommission.setText(StringUtil.getString(promotionGoodsModel.getCommission()));
            tvSales.setText("销量:"+StringUtil.getString(promotionGoodsModel.getSalesNum()));
            tvCostPrice.setText(promotionGoodsModel.getScribingPrice());
            // Draws the scribing price struck through as the old price.
            tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrice.setText("¥"+promotionGoodsModel.getMinPrice());
            // collectStatus 0 means already in the library; any other value shows the add text.
            txtAddGoods.setText(promotionGoodsModel.getCollectStatus()==0?"已加入商品库":"加入商品库");
            // The banner gets a single item, the cover image.
            ArrayList<XBannerModel> list=new ArrayList<>();
            XBannerModel bannerModel=new XBannerModel();
            bannerModel.setImage(promotionGoodsModel.getCover());
            list.add(bannerModel);
            initBanner(list);
        }
    }
    //初始化banner
    public void initBanner(ArrayList<XBannerModel> list){
        // An empty list leaves the banner untouched.
        if(Utils.isEmpty(list)){
            return;
        }
        banner.setBannerData(R.layout.item_goods_banner, list);
        // Each page loads its item's image into img_banner, with home_banner as the placeholder.
        banner.loadImage((banner, model, view, position) -> {
            ImageView imageView=view.findViewById(R.id.img_banner);
            XBannerModel xbannerModel=(XBannerModel) model;
            ImageLoader.loadImage(mContext,imageView,xbannerModel.getImage(),R.mipmap.home_banner);
        });
        ArrayList<NineGridItem> gridItems=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            XBannerModel xBannerModel=list.get(i);
            NineGridItem nineGridItem=new NineGridItem();
            nineGridItem.setBigImageUrl(xBannerModel.getImage());
            gridItems.add(nineGridItem);
        }
        banner.setOnItemClickListener((banner, model, view, position) -> {

        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first of three pages reads (1/3).
                tvPoint.setText(String.format("(%s/%s)",position + 1,list.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.txt_goods_detail, R.id.txt_make_share_goods, R.id.txt_add_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_goods_detail://推广商品详情
                // The id is turned into a string by joining it with an empty string.
                GoodsDetailsActivity.start(PromotionGoodsDetailActivity.this,promotionGoodsModel.getId()+"");
                break;
            case R.id.txt_make_share_goods:
                Intent intent = new Intent(this, TCVideoRecordActivity.class);
                // The recording screen's result comes back under
                // TCVideoEditerActivity.REQUEST_CODE_VIDEO.
                startActivityForResult(intent, TCVideoEditerActivity.REQUEST_CODE_VIDEO);
                break;
            case R.id.txt_add_goods:
                // Toggles the library state: status 0 (already added) sends 2 to remove, and any
                // other status sends 1 to add.
                addGoodsLibs(promotionGoodsModel.getCollectStatus()==0?2:1);
                break;
        }
    }

    /**
     * 加入商品库
     * @param i:1、加入商品库，2、取消商品库
     */
    private void addGoodsLibs(int i) {
        //加入活踢商品
        CommonApiHelper.getInstance().addGoodsLibs(this,promotionGoodsModel.getId(),i,()->{
            showToast("操作成功");
            // State changes only after the call succeeds: operation 1 sets status 0 and the added
            // text, operation 2 sets status 1 and the add text, matching the choice made in
            // onClick.
            promotionGoodsModel.setCollectStatus(i==1?0:1);
            txtAddGoods.setText(i==1?"已加入商品库":"加入商品库");
        });
    }

    @Override
    protected boolean isTransparentStatusBar() {
        // Paired with the translucent status bar set in initView.
        return true;
    }
}
