/*
 * Binds each goods-bag entry to a row with its cover, name, price and two toggle buttons. A button
 * tap becomes a DynamicApi request carrying the entry id and the wanted pair of flags. The local
 * item is changed only inside the response callback, once ApiHelper.filterError accepts the
 * response. The whole list is then redrawn and the optional listener is told which flag changed.
 */
package com.garvetra.app_brand.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.live.common.msg.GetFeaturedEntity;

import java.util.List;

import function.utils.imageloader.ImageLoader;

/**
 * The anchor's goods bag in the room: each goods can be made the main push (one at a time) or a
 * seckill item. A change is sent to the server first and shown once it is accepted.
 */
public class GoodsMannagementListAdapter extends BaseQuickAdapter<GetFeaturedEntity, BaseViewHolder> {

    /** Told after a change is accepted, so the room can refresh its goods card and tell the viewers. */
    public interface OnmainpusherAndSeckillFlag {
        void oncilck_main();

        void oncilck_SeckillFlag();
    }

    private final String groupId;
    private OnmainpusherAndSeckillFlag onmainpusherAndSeckillFlag;

    public GoodsMannagementListAdapter(String groupId) {
        super(R.layout.item_live_goods_mannagement, null);
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setOnmainpusherAndSeckillFlag(OnmainpusherAndSeckillFlag listener) {
        this.onmainpusherAndSeckillFlag = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetFeaturedEntity item) {
        ImageLoader.loadImage(getContext(), (ImageView) holder.getView(R.id.img_goods), item.getCover());
        holder.setText(R.id.goods_name, item.getGoodsName());
        List<GetFeaturedEntity.GoodSpecesBean> specs = item.getGoodSpeces();
        // Only the first spec is priced: a seckill item shows its priceSpike and any other item
        // its price. So a seckill entry whose first spec has priceSpike 9.9 reads ￥9.9, and an
        // entry with no specs shows just ￥.
        String price = specs == null || specs.isEmpty() ? "" : item.getSeckillFlag() ? specs.get(0).getPriceSpike() : specs.get(0).getPrice();
        holder.setText(R.id.tv_price, "￥" + price);
        TextView mainPush = holder.getView(R.id.zt_btn);
        TextView seckill = holder.getView(R.id.ms_btn);
        // Each label offers the opposite of the current flag (cancel when it is already set), and
        // the selected state mirrors the flag.
        mainPush.setText(item.getMainPush() ? R.string.live_goods_main_push_cancel : R.string.live_goods_main_push);
        mainPush.setSelected(item.getMainPush());
        seckill.setText(item.getSeckillFlag() ? R.string.live_goods_seckill_cancel : R.string.live_goods_seckill);
        seckill.setSelected(item.getSeckillFlag());
        // Listeners are set on every bind because rows are reused. Each tap flips one flag and
        // resends the other unchanged, and mainChanged tells change which one was flipped.
        mainPush.setOnClickListener(v -> change(item, !item.getMainPush(), item.getSeckillFlag(), true));
        seckill.setOnClickListener(v -> change(item, item.getMainPush(), !item.getSeckillFlag(), false));
    }

    private void change(GetFeaturedEntity item, boolean mainPush, boolean seckillFlag, boolean mainChanged) {
        new DynamicApi(getContext(), api -> {
            if (!ApiHelper.filterError(api)) {
                return;
            }
            // Switching main push on clears it on every item first, so at most one item shows as
            // main push. Switching it off or changing seckill leaves the other items as they are.
            if (mainChanged && mainPush) {
                for (GetFeaturedEntity other : getData()) {
                    other.setMainPush(false);
                }
            }
            item.setMainPush(mainPush);
            item.setSeckillFlag(seckillFlag);
            notifyDataSetChanged();
            if (onmainpusherAndSeckillFlag != null) {
                if (mainChanged) {
                    onmainpusherAndSeckillFlag.oncilck_main();
                } else {
                    onmainpusherAndSeckillFlag.oncilck_SeckillFlag();
                }
            }
        }).Set_spike_set_main_push(item.getId(), mainPush, seckillFlag);
    }
}
