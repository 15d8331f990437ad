/*
 * Shows a bottom wheel picker for choosing one string from a list, configured through the Builder:
 * title, button labels, cancelability, data and a Callback. The Builder constructor loads the
 * enter and exit animations and then fills the view holder mVH from BaseDialog. It pre-selects the
 * first list item as mResult. initEvents wires the buttons: cancel reports an empty string, OK
 * reports mResult, and each wheel scroll updates mResult. Every button path ends in dismiss().
 */
package com.garvetra.app_brand.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.vh.StringListSelectVH;
import com.yuanshenbin.basic.base.BaseDialog;
import com.yuanshenbin.basic.call.Callback;

import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.utils.PickerViewAnimateUtil;
import function.widget.pickerview.wheelview.listener.OnItemSelectedListener;

import java.util.List;

/**
 * 底部栏 选择
 */
public class StringListSelectDialog extends BaseDialog<StringListSelectVH,String> {
    private Builder mBuilder;

    private Animation inAnim;
    private Animation outAnim;

    /**
     * Passed to PickerViewAnimateUtil to choose the bottom slide-in and slide-out animation
     * resources.
     */
    protected int animGravity = Gravity.BOTTOM;
    /**
     * The currently selected string; it stays null if the list is null or empty.
     */
    private String mResult;
    private Context mContext;

    public static final class Builder {

        /**
         * These defaults are used when the matching setters are not called.
         */
        private String title = "请选择时间";

        private boolean cancelable = true;
        private String okContent = "确定";
        private String cancleContent = "取消" ;
        private Context context;
        private List<String> mLists;

        /**
         * Stored raw; setCallback only accepts Callback<String>, so ok and cancel receive strings.
         */
        private Callback callback;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setOkContent(String okContent) {
            this.okContent = okContent;
            return this;
        }

        public Builder setCancleContent(String cancleContent) {
            this.cancleContent = cancleContent;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setData(List<String> lists) {
            mLists = lists;
            return this;
        }

        public Builder setCallback(Callback<String> callback) {
            this.callback = callback;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public StringListSelectDialog build() {
            return new StringListSelectDialog(this);
        }
    }

    public StringListSelectDialog(Context context) {
        super(context);
        mContext = context;
    }

    public StringListSelectDialog(Builder builder) {
        super(builder.context);

        this.mContext = builder.context;
        // mBuilder is assigned before setDatas, which reads every field from it.
        this.mBuilder = builder;
        initAnim();


        setDatas();
    }


    /**
     * Copies the Builder's labels and list into the view holder. The first item becomes mResult,
     * so pressing OK without scrolling returns it. For a list like ["A","B"], OK right away
     * returns "A".
     */
    private void setDatas() {

        mVH.setSetting();

        mVH.tv_title.setText(mBuilder.title);
        mVH.tv_sure.setText(mBuilder.okContent);
        mVH.tv_cancel.setText(mBuilder.cancleContent);

        // The one cancelable flag controls both outside taps and the back key.
        setCanceledOnTouchOutside(mBuilder.cancelable);

        setCancelable(mBuilder.cancelable);

        mVH.layout_text.setAdapter(new ArrayWheelAdapter<>(mBuilder.mLists));

        if (mBuilder.mLists!=null&&mBuilder.mLists.size()>0){
            mResult = mBuilder.mLists.get(0);
        }

    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.base_dialog_string_list_select;
    }

    @Override
    protected void initViews(Window mWindow) {
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initEvents() {

        // The empty listener makes the content view clickable, so taps on the panel are handled
        // there and do nothing.
        mVH.mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // 取消
        mVH.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.callback!=null){
                    // Cancel reports an empty string, not null, before closing.
                    mBuilder.callback.cancel("");
                }
                dismiss();
            }
        });

        // 确定
        mVH.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.callback!=null){
                    mBuilder.callback.ok(mResult);
                }
                dismiss();
            }
        });

        // Starts the wheel at index 0, the same item setDatas stored in mResult.
        mVH.layout_text.setCurrentItem(0);
        mVH.layout_text.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // 防止超出列表索引
                if (mBuilder.mLists.size()>index){
                    mResult = mBuilder.mLists.get(index);
                }

            }
        });
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    /**
     * Loads the in animation (true) and the out animation (false) for animGravity from the
     * dialog's context.
     */
    protected void initAnim() {
        inAnim = getInAnimation();
        outAnim = getOutAnimation();
    }

    private Animation getInAnimation() {
        int res = PickerViewAnimateUtil.getAnimationResource(animGravity, true);
        return AnimationUtils.loadAnimation(mContext, res);
    }

    private Animation getOutAnimation() {
        int res = PickerViewAnimateUtil.getAnimationResource(animGravity, false);
        return AnimationUtils.loadAnimation(mContext, res);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
