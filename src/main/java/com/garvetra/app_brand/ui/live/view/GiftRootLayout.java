/*
 * Shows incoming gifts in two rows, with a waiting queue behind them. loadNormalGift first merges
 * a gift into a busy row that shows the same gift id from the same user, adding to its count.
 * Otherwise the gift goes to the queue, where it merges with a waiting match or is appended.
 * showNormalGift moves the queue head into an idle row, preferring the first. When a row's timer
 * ends, giftAnimEnd plays that row's exit animation, and the end of the exit calls showNormalGift
 * again to refill the row or hide this layout.
 */
package com.garvetra.app_brand.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.common.msg.GiftListEntity;

import function.utils.EmptyUtil;

import java.util.LinkedList;

/**
 * Des:显示普通礼物根布局
 */
public class GiftRootLayout extends LinearLayout implements GiftAnimListener, Animation.AnimationListener {
    private GiftItemLayout mFirstItemLayout;  //第一个动画布局
    private GiftItemLayout mLastItemLayout;  //第二个动画布局
    private Animation mFirstGiftItemInAnim;  //礼物第一个布局进入动画
    private Animation mFirstGiftItemOutAnim;  //礼物第一个布局出去动画
    private Animation mLastGiftItemInAnim;  //礼物第二个布局进入动画
    private Animation mLastGiftItemOutAnim;  //礼物第二个布局出去动画
    private final LinkedList<GiftListEntity> mNormalGiftList = new LinkedList<>(); //礼物背包，当第一个和第二个布局都不可用时，存进背包

    public GiftRootLayout(Context context) {
        super(context);
        init(context);
    }

    public GiftRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each row gets its own in and out Animation objects built from the two resources. Only the
     * out animations have a listener, so an exit pulls the next gift but an entrance does not.
     */
    private void init(Context context) {
        mFirstGiftItemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
        mFirstGiftItemInAnim.setFillAfter(true);
        mFirstGiftItemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        mFirstGiftItemOutAnim.setFillAfter(true);
        mLastGiftItemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
        mLastGiftItemInAnim.setFillAfter(true);
        mLastGiftItemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        mLastGiftItemOutAnim.setFillAfter(true);

        mFirstGiftItemOutAnim.setAnimationListener(this);
        mLastGiftItemOutAnim.setAnimationListener(this);
    }

    /**
     * The rows are found on each changed layout pass and hooked to this listener. loadNormalGift
     * and showNormalGift dereference both rows, so they need a layout pass to have run with the
     * child ids firstItemLayout and lastItemLayout present.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!changed || getChildCount() == 0) {
            return;
        }
        mFirstItemLayout = findViewById(R.id.firstItemLayout);
        mFirstItemLayout.setAnimListener(this);
        mLastItemLayout = findViewById(R.id.lastItemLayout);
        mLastItemLayout.setAnimListener(this);
    }

    /**
     * 加载普通礼物
     */
    public void loadNormalGift(GiftListEntity model) {
        // Matching calls equals on the incoming gift's id and user id, so both must be non-null. A
        // row that has gone idle is never matched, because its hide message has also cleared its
        // gift.
        if (EmptyUtil.isEmpty(model)) {
            return;
        }
        //普通礼物处理刷新逻辑
        //第一个礼物条目展示状态
        if (mFirstItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_SHOW) {
            //第一个礼物展示数据有效，并且与此次数据礼物相同
            if (EmptyUtil.isNotEmpty(mFirstItemLayout.getCurrentGiftModel())
                    && model.getId().equals(mFirstItemLayout.getCurrentGiftModel().getId())
                    && model.getUserId().equals(mFirstItemLayout.getCurrentGiftModel().getUserId())) {
                //刷新礼物倍数
                mFirstItemLayout.updateCount(model.getGiftCount());
                return;
            }
        }

        //第二个礼物条目展示状态
        if (mLastItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_SHOW) {
            //第二个礼物展示数据有效，并且与此次数据礼物相同
            if (EmptyUtil.isNotEmpty(mLastItemLayout.getCurrentGiftModel())
                    && model.getId().equals(mLastItemLayout.getCurrentGiftModel().getId())
                    && model.getUserId().equals(mLastItemLayout.getCurrentGiftModel().getUserId())) {
                //刷新礼物倍数
                mLastItemLayout.updateCount(model.getGiftCount());
                return;
            }
        }

        //暂不显示，加到背包
        addGift(model);
    }

    private void addGift(GiftListEntity model) {
        // When the queue is empty, the gift is added and showNormalGift runs at once, which moves
        // it straight into an idle row. If both rows are busy, it simply waits at the head of the
        // queue.
        if (mNormalGiftList.size() == 0) {
            mNormalGiftList.add(model);
            showNormalGift();
            return;
        }

        // When the queue is not empty, no display is triggered. The gift either merges into a
        // waiting entry with the same id and user by adding counts, or is appended to wait for an
        // exit to end. For example, a queued entry with count 2 and an arriving match with count 3
        // leave a single entry with count 5.
        for (GiftListEntity entity : mNormalGiftList) {
            if (entity.getId().equals(model.getId()) && entity.getUserId().equals(model.getUserId())) {
                entity.setGiftCount(entity.getGiftCount() + model.getGiftCount());
                return;
            }
        }
        mNormalGiftList.add(model);
    }

    public void showNormalGift() {
        // The whole layout is hidden only when nothing is waiting and both rows are idle.
        if (isNormalGiftEmpty()
                && mFirstItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_DEFAULT
                && mLastItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_DEFAULT) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        //第一个礼物条目展示状态
        if (mFirstItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_DEFAULT) {
            // At most one row is filled per call, and the first row wins when both are idle.
            GiftListEntity model = getNormalGift();
            if (EmptyUtil.isEmpty(model)) {
                return;
            }
            mFirstItemLayout.setData(model);
            mFirstItemLayout.setVisibility(VISIBLE);
            mFirstItemLayout.startAnimation(mFirstGiftItemInAnim);
            mFirstItemLayout.startItemAnimation();
            return;
        }

        //第二个礼物条目展示状态
        if (mLastItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_DEFAULT) {
            GiftListEntity model = getNormalGift();
            if (EmptyUtil.isEmpty(model)) {
                return;
            }
            mLastItemLayout.setData(model);
            mLastItemLayout.setVisibility(VISIBLE);
            mLastItemLayout.startAnimation(mLastGiftItemInAnim);
            mLastItemLayout.startItemAnimation();
        }
    }

    /**
     * 获取进行展示的礼物
     */
    public GiftListEntity getNormalGift() {
        // Removes and returns the head of the queue, or null when it is empty; callers treat null
        // as nothing to show.
        GiftListEntity model = null;
        if (mNormalGiftList.size() != 0) {
            model = mNormalGiftList.getFirst();
            mNormalGiftList.removeFirst();
        }

        return model;
    }

    public boolean isNormalGiftEmpty() {
        return mNormalGiftList == null || mNormalGiftList.size() == 0;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This fires only for the two exit animations, so each finished exit either refills a row
        // or hides this layout.
        showNormalGift();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * 礼物动画结束
     */
    @Override
    public void giftAnimEnd(int index) {
        // Index 0 is the first row and 1 the second. Any other index is ignored, and that row gets
        // no exit animation.
        switch (index) {
            case 0:
                mFirstItemLayout.startAnimation(mFirstGiftItemOutAnim);
                break;
            case 1:
                mLastItemLayout.startAnimation(mLastGiftItemOutAnim);
                break;
        }
    }
}
