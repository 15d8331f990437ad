/*
 * Renders one live seckill goods row from a SkillGoodsInfoModel. initView caches the views, and
 * updateUI fills the image, status badge, name, category, price range, struck-through guide price,
 * seckill time and responder count. Each text field except the badge falls back to an empty string
 * or its bare label when the model value is empty. Tapping the count opens JoinStoreActivity keyed
 * by the business goods id.
 */
package com.garvetra.app_brand.ui.brand.activity.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.SkillGoodsInfoModel;
import com.garvetra.app_brand.ui.brand.activity.JoinStoreActivity;
import com.wb.base.custom.RoundAngleImageView;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

public class LiveGoodsSpikeVH extends CommonViewHolder<SkillGoodsInfoModel> {
    private RoundAngleImageView mMain;
    private TextView mGoodsStatus;
    private TextView mName;
    private TextView mType;
    private TextView mMsj;  //商品价格
    private TextView mTvZdj;    //商品指导价
    private TextView mTime;
    private TextView mNumber;   //点击查看应答加盟商数

    public LiveGoodsSpikeVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mMain = (RoundAngleImageView) itemView.findViewById(R.id.img_main);
        mGoodsStatus = (TextView) itemView.findViewById(R.id.tv_goodsStatus);
        mName = (TextView) itemView.findViewById(R.id.name);
        mType = (TextView) itemView.findViewById(R.id.type);
        mMsj = (TextView) itemView.findViewById(R.id.tv_msj);
        mTvZdj = (TextView) itemView.findViewById(R.id.tv_zdj);
        mTime = (TextView) itemView.findViewById(R.id.time);
        mNumber = (TextView) itemView.findViewById(R.id.txt_joinMerchantNumber);
    }

    @Override
    public void updateUI(Context context, SkillGoodsInfoModel model) {
        // The image address is fixed in this call rather than read from the model, so every row
        // loads the same picture.
        ImageLoader.loadImage(context,mMain,"https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=4132631755,1579869755&fm=26&gp=0.jpg");
        //商品状态 1:可秒杀 2:未开始 3:已结束
        if (model.getStatus() == 1) {
            mGoodsStatus.setBackgroundResource(R.drawable.img_svg_kms);
            mGoodsStatus.setText("可秒杀");
        } else if (model.getStatus() == 2) {
            mGoodsStatus.setBackgroundResource(R.drawable.img_svg_wks);
            mGoodsStatus.setText("未开始");
        } else if (model.getStatus() == 3) {
            mGoodsStatus.setBackgroundResource(R.drawable.img_svg_yjs);
            mGoodsStatus.setText("已结束");
        }

        // The status chain above has no else. Any value other than 1, 2 or 3 leaves the badge text
        // and background exactly as an earlier bind set them.
        if (!TextUtils.isEmpty(model.getName())) {
            mName.setText(String.format("%s", model.getName()));
        } else {
            mName.setText("");
        }

        if (!TextUtils.isEmpty(model.getLevelOneName())) {
            mType.setText(String.format("分类：%s", model.getLevelOneName()));
        } else {
            mType.setText("");
        }

        // Needs both bounds. For example, a min of 10 with no max clears the view instead of
        // showing a partial range.
        if (!TextUtils.isEmpty(model.getMinPrice()) && !TextUtils.isEmpty(model.getMaxPrice())) {
            mMsj.setText(String.format("%s~%s", model.getMinPrice(), model.getMaxPrice()));
        } else {
            mMsj.setText("");
        }

        if (!TextUtils.isEmpty(model.getMinSeckillPrice()) && !TextUtils.isEmpty(model.getMaxSeckillPrice())) {
            mTvZdj.setText(String.format("指导价：￥%s~%s", model.getMinSeckillPrice(), model.getMaxSeckillPrice()));
        } else {
            // Even this bare label gets the strike-through below. setFlags replaces the paint's
            // whole flag set with strike-through plus anti-alias, rather than adding to the
            // existing flags.
            mTvZdj.setText("指导价：");
        }

        //设置中划线并加清晰
        mTvZdj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (!TextUtils.isEmpty(model.getSeckillTime())) {
            mTime.setText(String.format("直播秒杀时间：%s", model.getSeckillTime()));
        } else {
            mTime.setText("直播秒杀时间：");
        }

        if (!TextUtils.isEmpty(model.getJoinNumber())) {
            mNumber.setText(String.format("应答加盟商数:%s家", model.getJoinNumber()));
        } else {
            // A missing count shows as 0, so the row never reads as a blank number.
            mNumber.setText(String.format("应答加盟商数:%s家", "0"));
        }

        // Replaced on each bind and bound to this model. It passes 0 and the business goods id,
        // where GoodsCounponsVH passes 2 and the plain goods id. Appending "" turns the id into
        // text.
        mNumber.setOnClickListener(v -> {
            JoinStoreActivity.showJoinStoreActivity(context, 0, model.getBusinessGoodsId() + "");
        });
    }
}
