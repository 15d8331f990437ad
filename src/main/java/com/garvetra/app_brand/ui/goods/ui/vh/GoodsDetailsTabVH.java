/*
 * Holds the views of the fragment_goods_details_tab layout for a goods detail tab: banner, title,
 * price, sales, spec, classify and label rows, the comment summary, the video and image lists, a
 * web view and the scroll container. The constructor finds these views by id once. Callers then
 * read the public fields directly instead of looking views up again.
 */
package com.garvetra.app_brand.ui.goods.ui.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.GoodsDetailBannerAdapter;
import com.garvetra.app_brand.bean.goosmanager.GoodsManagerDetailBean;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.smtt.sdk.WebView;
import com.wb.base.view.CommentStyleView;
import com.youth.banner.Banner;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsTabVH extends BasicViewHolder {

    public LinearLayout mLayoutPoint;

    public TextView mTvSpec;

    public LinearLayout mLayoutSpec;
    public TextView mTvTitle;
    public RelativeLayout mLayoutBanner;

    /**
     * This WebView comes from com.tencent.smtt.sdk, not android.webkit, so its settings and
     * callbacks follow that SDK's API.
     */
    public WebView mWebView;

    public TextView mTvPoint;
    public TextView mTvPointCounter;

    public Banner mBanner;

    public ImageView mIvBack;
    public ImageView mIvShare;
    public TextView mTxtGetCoupon;
    public TextView mTvGoodsName;
    public TextView mTvPrice;
    public LinearLayout mLayoutPrice;
    public TextView mTvSales;
    public TextView mTvClassify;
    public LinearLayout mLlClassify;
    /**
     * Tag flow layout from the com.zhy flowlayout library, used for the label row.
     */
    public TagFlowLayout mLayoutFlowLabel;
    public LinearLayout mLlLabel;
    /**
     * Same CommentStyleView type that the comment tab fills through setData.
     */
    public CommentStyleView mLayoutCommentStyle;
    public TextView mTvVideoCount;
    public TextView mTxtAllVideo;
    public RecyclerView mRvVideo;
    public RecyclerView detail_imgs_recycler;
    public NestedScrollView mLlScroll;
    public LinearLayout mLlAddCustomerService;

    private TXVodPlayer mPlayer;
    private ImageView mPlayStop;
    private TXCloudVideoView mVideoPlayer;
    private GoodsDetailBannerAdapter mAdapter;
    /**
     * Package-private and created empty, so code in this package reads an empty list rather than
     * null.
     */
    List<GoodsManagerDetailBean.BannerBean> mBannerList = new ArrayList<>();
    private ImageView mImgCover;
    public LinearLayout mLlLayoutState;

    /**
     * findViewById gives null for any id absent from itemView, so each field depends on the layout
     * declaring its id.
     */
    public GoodsDetailsTabVH(View itemView) {
        super(itemView);


        mLayoutPoint = itemView.findViewById(R.id.layout_point);
        mTvSpec = itemView.findViewById(R.id.tv_spec);
        mLayoutSpec = itemView.findViewById(R.id.layout_spec);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mLayoutBanner = itemView.findViewById(R.id.layout_banner);
        mWebView = itemView.findViewById(R.id.webview);
        mTvPoint = itemView.findViewById(R.id.tv_point);
        mTvPointCounter = itemView.findViewById(R.id.tv_point_counter);
        mBanner = itemView.findViewById(R.id.banner);
        mIvBack = itemView.findViewById(R.id.iv_back);
        mIvShare = itemView.findViewById(R.id.iv_share);
        mTxtGetCoupon = itemView.findViewById(R.id.txt_get_coupon);
        mTvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        // tv_price is resolved through com.wb.base.R rather than this module's R, so the id must
        // be the one declared in that base module's resources.
        mTvPrice = itemView.findViewById(com.wb.base.R.id.tv_price);
        mLayoutPrice = itemView.findViewById(R.id.layout_price);
        mTvSales = itemView.findViewById(R.id.tv_sales);
        mTvClassify = itemView.findViewById(R.id.tv_classify);
        mLlClassify = itemView.findViewById(R.id.ll_classify);
        mLayoutFlowLabel = itemView.findViewById(R.id.layout_flow_label);
        mLlLabel = itemView.findViewById(R.id.ll_label);
        mLayoutCommentStyle = itemView.findViewById(R.id.layout_comment_style);
        mTvVideoCount = itemView.findViewById(R.id.tv_video_count);
        mTxtAllVideo = itemView.findViewById(R.id.txt_all_video);
        mRvVideo = itemView.findViewById(R.id.rv_video);
        detail_imgs_recycler = itemView.findViewById(R.id.detail_imgs_recycler);
        mLlScroll = itemView.findViewById(R.id.ll_scroll);
        // State layout container; it uses the same id name as in the comment tab's layout.
        mLlLayoutState=itemView.findViewById(R.id.ll_layout_state);
    }

    @Override
    protected int initLayoutId() {
        // Unlike the comment holder, this holder uses the fragment_goods_details_tab layout.
        return R.layout.fragment_goods_details_tab;
    }




}
