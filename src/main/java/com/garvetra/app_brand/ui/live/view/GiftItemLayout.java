/*
 * One gift row that shows a bound gift, pops its count with a scale animation and hides itself on
 * a timer. startItemAnimation marks the row busy and starts the pop. When the pop ends, a delayed
 * message is posted; when that message fires, the row drops its gift, turns idle and reports its
 * index to the listener. updateCount cancels that message and pops again, so each merged gift
 * restarts the countdown.
 */
package com.garvetra.app_brand.ui.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.orhanobut.logger.Logger;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.databinding.GoodsItemGiftHintBinding;
import com.garvetra.app_brand.ui.live.common.msg.GiftListEntity;

import function.utils.EmptyUtil;

/**
 * Des:礼物条目
 */
public class GiftItemLayout extends LinearLayout implements Animation.AnimationListener {
    public static final int GIFT_ITEM_DEFAULT = 0;//状态：空闲
    public static final int GIFT_ITEM_SHOW = 1;//状态：使用中
    public static final int MESSAGE_WHAT = 0;
    public static final int ANIMATION_DURATION = 200;//动画时长
    public static final int SHOW_TIME = 1800;//礼物显示时间
    /**
     * GiftRootLayout reads this to find a free row. Only startItemAnimation sets it busy, and only
     * the hide message sets it idle again.
     */
    public int showState = GIFT_ITEM_DEFAULT;
    private GoodsItemGiftHintBinding mBinding;
    private Animation mScaleAnim;
    private GiftListEntity mCurrentGiftModel;
    private GiftAnimListener mAnimListener;
    /**
     * Read from the first styleable attribute, with a default of 0. GiftRootLayout maps 0 to its
     * first row and 1 to its second, so any other value gets no exit animation.
     */
    public int mIndex;
    /**
     * Created without a Looper, so it uses the looper of the thread that builds the view. The hide
     * message removes everything still queued before it resets the row's state.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_WHAT) {
                mHandler.removeCallbacksAndMessages(null);
                mCurrentGiftModel = null;
                showState = GIFT_ITEM_DEFAULT;
                if (mAnimListener != null)
                    mAnimListener.giftAnimEnd(mIndex);
            }
        }
    };

    public GiftItemLayout(Context context) {
        super(context);
        init(context, null);
    }

    public GiftItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GiftItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.goods_item_gift_hint, null);
        mBinding = DataBindingUtil.bind(view);
        addView(mBinding.getRoot());
        initScaleAnim();

        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftItemLayout, 0, 0);
        if (typedArray == null) {
            return;
        }
        mIndex = typedArray.getInteger(0, 0);
        typedArray.recycle();
    }

    // 缩放动画
    private void initScaleAnim() {
        // Grows the view from half size to full size about its own center. Together with
        // fillAfter, this leaves it at full size once the 200 ms run ends.
        mScaleAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnim.setDuration(ANIMATION_DURATION);
        mScaleAnim.setFillAfter(true);
        mScaleAnim.setAnimationListener(this);
    }

    /**
     * 累加礼物数量
     */
    public void updateCount(int num) {
        if (EmptyUtil.isEmpty(mCurrentGiftModel)) {
            return;
        }
        //更新一次礼物，重置消失时长
        mHandler.removeMessages(MESSAGE_WHAT);
        Logger.e("mCurrentGiftModel==>" + mCurrentGiftModel.toString());
        Logger.e("mCurrentGiftModel.num==>" + num);
        Logger.e("mCurrentGiftModel.getGiftCount font==>" + mCurrentGiftModel.getGiftCount());

        //储存礼物数字
        mCurrentGiftModel.setGiftCount(mCurrentGiftModel.getGiftCount() + num);

        Logger.e("mCurrentGiftModel.getGiftCount last==>" + mCurrentGiftModel.getGiftCount());
        mBinding.giftNum.setText(mCurrentGiftModel.getSendGiftCount());
        // Example timeline: the gift is shown at 0 ms, its pop ends at 200 and it hides at 2000.
        // An update at 1000 cancels that hide; the new pop ends at 1200, so the hide moves to
        // 3000.
        mBinding.giftNum.startAnimation(mScaleAnim);
    }

    /**
     * 设置数据
     */
    public void setData(GiftListEntity data) {
        this.mCurrentGiftModel = data;
        mBinding.setModel(data);
        // Runs the binding now instead of on the next frame, so the views show the new gift before
        // the entrance animations start.
        mBinding.executePendingBindings();
    }

    public GiftListEntity getCurrentGiftModel() {
        return mCurrentGiftModel;
    }

    /**
     * 开始动画
     */
    public void startItemAnimation() {
        showState = GIFT_ITEM_SHOW;
        mBinding.giftNum.clearAnimation();
        mBinding.giftNum.startAnimation(mScaleAnim);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, SHOW_TIME);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public int getShowState() {
        return showState;
    }

    public void setAnimListener(GiftAnimListener mAnimListener) {
        this.mAnimListener = mAnimListener;
    }
}
