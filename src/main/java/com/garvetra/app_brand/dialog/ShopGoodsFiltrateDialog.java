/*
 * Shows a full-height goods filter panel on the right edge of the screen, 75 dp narrower than the
 * screen, with the background dimmed. The constructor runs init (inflate and size the window),
 * then initViews (wire the buttons), then initData (load the goods category list). Clear resets
 * the stored category id and level names and sends null to the callback; submit dismisses and also
 * sends null.
 */
package com.garvetra.app_brand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.ui.brand.goods.model.GoodsFiltrate;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.wb.base.bean.GoodsManagerClassifyBean;

import function.callback.ICallback1;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsFiltrateDialog extends Dialog {

    private Activity mActivity;

    private TextView submit;
    private TextView clear;

    private GoodsFiltrate goodsFiltrate;
    private ICallback1<GoodsFiltrate> callback1;

    private int mFirstLevelPosition;
    private int mSecondLevelPosition;
    private int mWidth;

    private String levelOneName = "";
    private String levelThreeName = "";
    private String levelTwoName = "";
    private String mClassifyId = "";


    public ShopGoodsFiltrateDialog(Context context, GoodsFiltrate goodsFiltrate, ICallback1<GoodsFiltrate> callback1) {
        super(context, R.style.Dialog_Fullscreen);
        // The context must be an Activity; it is cast here and used for getWindowManager and
        // inflation.
        this.mActivity = (Activity) context;
        this.goodsFiltrate = goodsFiltrate;
        this.callback1 = callback1;
        // init must come before initViews, because findViewById finds nothing until setContentView
        // has run.
        init();
        initViews();
        initData();
    }

    /**
     * Starts as an empty list and is replaced by the list returned from getCategory.
     */
    private List<GoodsManagerClassifyBean> mGoodsManagerClassifyBeans = new ArrayList<>();

    private void initData() {
        getCategory();
    }


    private void initViews() {

        clear = findViewById(R.id.search_clear);
        submit = findViewById(R.id.search_submit);

        clear.setOnClickListener(view -> {

            clearData();

            if (callback1 != null) {
                callback1.callback(null);
            }

        });

        submit.setOnClickListener(view -> {

            dismiss();

            if (callback1 != null) {
                callback1.callback(null);
            }

        });

        getViewHeight();

    }


    private void init() {

        View view;

        view = View.inflate(mActivity, R.layout.layout_filtrate_goods, null);

        setContentView(view);
        // Clears the background of the container that holds the layout. If that parent is null,
        // the exception is caught and printed, and the dialog still opens.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DisplayMetrics dpMetrics = new DisplayMetrics();

        Window window = getWindow();

        //获取屏幕尺寸
        Display display;
        display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();

        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, on a 1080 px wide screen at density 3, 75 dp is 225 px, so the panel is 855
        // px wide.
        p.width = (int) (ScreenUtils.getScreenWidth(mActivity) - ScreenUtils.dp2px(mActivity, 75));

        // With FLAG_DIM_BEHIND below, the content behind the panel is darkened to 40%.
        p.dimAmount = 0.4f;
        p.gravity = Gravity.RIGHT;
        window.setGravity(Gravity.RIGHT);///设置dialog在右侧显示
        window.setAttributes(p);                     //设置生效

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }



    private void clearData() {

        mClassifyId = "";
        levelOneName = "";
        levelTwoName = "";
        levelThreeName = "";

    }

    private void getCategory() {

        // Requests the category list with the argument 2; the callback replaces the list reference
        // rather than copying into it.
        CommonApiHelper.getInstance().getGoodsManagerClassifyList(mActivity, 2,
                goodsManagerClassifyBeans -> mGoodsManagerClassifyBeans = goodsManagerClassifyBeans);

    }


    private void getViewHeight() {
    }

}
