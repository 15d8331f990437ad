/*
 * Single goods detail panel. After XML inflation it looks up its image, title, price, stock, tag
 * and count views, strikes through the original price, and fills the tag container with ten
 * labels. One tag, chosen by mCurColorPosition, gets its own color set. Tapping a tag moves that
 * choice and rebuilds every tag, so the highlight follows the tap.
 */
package com.garvetra.app_brand.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.garvetra.app_brand.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 直播竖向单个购物详情
 */
public class LiveVerticalGoodsLayout extends LinearLayout {
    private RelativeLayout mImgRl;
    private ImageView mGoodsImg;
    private TextView mGoodsTitleTv;
    private TextView mGoodsSizeTv;
    private TextView mDiscountPriceTv;//折扣价
    private TextView mPriceTv;//原价
    private TextView mStockTv;//库存
    private TagContainerLayout mTagContainerLayout;//颜色尺码
    private ImageButton mJianBtn;
    private TextView mCountTv;
    private ImageButton mJiaBtn;
    private Button mSubmitBtn;
    /**
     * Index of the highlighted tag. It starts at 0, so the first tag is highlighted at first, and
     * only a tag click changes it.
     */
    private int mCurColorPosition = 0;

    public LiveVerticalGoodsLayout(Context context) {
        super(context);
    }

    public LiveVerticalGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVerticalGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveVerticalGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs after the XML children are attached, so the lookups below can find them.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mImgRl = findViewById(R.id.img_rl);
        mGoodsImg = findViewById(R.id.goods_img);
        mGoodsTitleTv = findViewById(R.id.goods_title_tv);
        mGoodsSizeTv = findViewById(R.id.goods_size_tv);
        mDiscountPriceTv = findViewById(R.id.discount_price_tv);
        mPriceTv = findViewById(R.id.price_tv);
        mStockTv = findViewById(R.id.stock_tv);
        mTagContainerLayout = findViewById(R.id.tagContainerLayout);
        mJianBtn = findViewById(R.id.jian_btn);
        mCountTv = findViewById(R.id.count_tv);
        mJiaBtn = findViewById(R.id.jia_btn);
        mSubmitBtn = findViewById(R.id.submit_btn);

        // Adding strike-through to the paint's existing flags crosses out the
        // original price.
        mPriceTv.getPaint().setFlags(mPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The views must be looked up first, because initData and configActions both dereference
        // them.
        initData();
        configActions();
    }

    /**
     * Rebuilds both lists from scratch on each call and passes them to setTags, which replaces all
     * ten tags. The two lists stay index-aligned, with one four-color array per label.
     */
    private void initData() {
        List<String> data = new ArrayList<>();
        List<int[]> colors = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add("中国" + i);

            // For example, with mCurColorPosition at 3, the tag "中国3" gets the first array and the
            // other nine get the second. The two arrays differ only in their second and third
            // entries.
            if (i == mCurColorPosition) {
                colors.add(new int[]{
                        Color.WHITE, Color.parseColor("#FF6582"), Color.parseColor("#FF6582"), Color.WHITE
                });
            } else {
                colors.add(new int[]{
                        Color.WHITE, Color.parseColor("#CCCCCC"), Color.parseColor("#222222"), Color.WHITE
                });
            }
        }

        mTagContainerLayout.setTags(data, colors);
    }

    private void configActions() {
        mSubmitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mJiaBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mJianBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mTagContainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Positions come from the ten tags that were built, so the value stays within 0 to
                // 9. Rebuilding then moves the highlight, for example from tag 0 to a tapped tag
                // 5.
                mCurColorPosition = position;
                initData();
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
    }
}
