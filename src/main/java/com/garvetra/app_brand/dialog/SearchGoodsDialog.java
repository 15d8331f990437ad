/*
 * Shows a right-side filter panel for searching goods by name and up to three nested category
 * levels, returning the choice as a GoodsFiltrate through an ICallback1. Opening state is copied
 * from the passed filter. The category tree is fetched asynchronously into
 * mGoodsManagerClassifyBeans, and when it arrives the stored names are matched to recover the tree
 * indexes and show the deeper rows. Each row opens a DialogUtils picker over the children of the
 * row above, using the indexes mFirstLevelPosition and mSecondLevelPosition. Every pick overwrites
 * mClassifyId, so it holds the id of the most recent pick.
 */
package com.garvetra.app_brand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.ui.brand.goods.model.GoodsFiltrate;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.wb.base.bean.GoodsManagerClassifyBean;
import com.wb.base.util.DialogUtils;

import function.callback.ICallback1;
import function.utils.StringUtil;
import function.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsDialog extends Dialog {
    private Activity mActivity;
    private EditText edtGoodsName;
    private TextView txtGoodsClassify;
    private CheckedTextView mTxtFirst, mTxtSecond, mTxtThird;
    private TextView clear, submit;

    /**
     * The names of the selected category at each level. They are copied into the result and used
     * to re-match the tree on load. An empty string means nothing is selected.
     */
    private String levelOneName = "", levelThreeName = "", levelTwoName = "";
    private String mClassifyId = "";
    private GoodsFiltrate goodsFiltrate ;

    private ICallback1<GoodsFiltrate> callback1;

    /**
     * Indexes into mGoodsManagerClassifyBeans and its child list for the picked first and second
     * levels. They start at 0.
     */
    private int mFirstLevelPosition;
    private int mSecondLevelPosition;

    private List<GoodsManagerClassifyBean> mGoodsManagerClassifyBeans = new ArrayList<>();
    /**
     * The measured width of the first-level row, passed to the pickers. It stays 0 until the first
     * pre-draw.
     */
    private int mWidth;

    public SearchGoodsDialog(Context context, GoodsFiltrate goodsFiltrate ,  ICallback1<GoodsFiltrate>  callback1 ) {
        super(context, R.style.Dialog_Fullscreen);
        this.mActivity = (Activity) context;
        this.goodsFiltrate = goodsFiltrate;
        this.callback1 = callback1;
        // The layout must be set by init before initViews looks up views. getCategory in initData
        // depends on the names that initViews restores.
        init();
        initViews();
        initData();
    }

    private void initData() {
        getCategory();
    }

    private void initViews() {
        edtGoodsName = findViewById(R.id.edt_goods_name);
        txtGoodsClassify = findViewById(R.id.txt_goods_classify);
        mTxtFirst = findViewById(R.id.txt_first);
        mTxtSecond = findViewById(R.id.txt_second);
        mTxtThird = findViewById(R.id.txt_third);


        clear = findViewById(R.id.search_clear);
        submit = findViewById(R.id.search_submit);


        // A null filter leaves every field empty. Only non-empty names overwrite the defaults.
        // categoryId is copied as given.
        if (goodsFiltrate !=  null ){
            if (!TextUtils.isEmpty(goodsFiltrate.getLevelOneName())){
                mTxtFirst.setText(goodsFiltrate.getLevelOneName());
                levelOneName = goodsFiltrate.getLevelOneName();
            }
            if (!TextUtils.isEmpty(goodsFiltrate.getLevelTwoName())){
                mTxtSecond.setText(goodsFiltrate.getLevelTwoName());
                levelTwoName = goodsFiltrate.getLevelTwoName();
            }
            if (!TextUtils.isEmpty(goodsFiltrate.getLevelThreeName())){
                mTxtThird.setText(goodsFiltrate.getLevelThreeName());
                levelThreeName = goodsFiltrate.getLevelThreeName();
            }
            if (!TextUtils.isEmpty(goodsFiltrate.productName)){
                edtGoodsName.setText(goodsFiltrate.productName);
            }

            mClassifyId = goodsFiltrate.categoryId;
        }

        // Clearing reports null to the callback and keeps the panel open.
        clear.setOnClickListener(v -> {
            clearData();
            if (callback1 != null ){
                callback1.callback(null);
            }
        });

        // The panel closes before the callback runs, and the callback receives a new GoodsFiltrate
        // built from the current fields.
        submit.setOnClickListener(v -> {
            dismiss();
            if (callback1 != null ){
                callback1.callback(getGoodsFiltrate());
            }
        });

        mTxtFirst.setOnClickListener(v -> {
            showFirstCategory();
        });

        mTxtSecond.setOnClickListener(v -> {
            // A row is openable only once the row above shows text, so the levels must be picked
            // in order.
            if (StringUtil.isEmpty(getFirst())) {
                ToastUtils.show("请选择一级分类");
                return;
            }
            showSecondCategory();
        });
        mTxtThird.setOnClickListener(v -> {
            if (StringUtil.isEmpty(getSecond())) {
                ToastUtils.show("请选择二级分类");
                return;
            }
            showThirdCategory();
        });

        getViewHeight();
    }

    private void getViewHeight() {
        // The listener removes itself on its first run, so mWidth is captured once, from the first
        // measured layout. Returning true lets that draw proceed.
        mTxtFirst.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mTxtFirst != null) {
                    mWidth = mTxtFirst.getMeasuredWidth();
                    if (mTxtFirst != null && mTxtFirst.getViewTreeObserver().isAlive()) {
                        mTxtFirst.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                }
                return true;
            }
        });
    }

    private void init() {
        View root = View.inflate(mActivity, R.layout.layout_search_goods, null);
        setContentView(root);
        try {
            // The root's parent is looked up inside try. If it is missing, the exception is caught
            // and printed, and the panel keeps its default background.
            ViewGroup parent = (ViewGroup)root.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }

        DisplayMetrics d = new DisplayMetrics();

        Window window = this.getWindow();

        mActivity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The width is the screen width less 75 dp. For example, if dp2px gives 225 on a
        // 1080-pixel screen, the panel is 855 pixels wide. Together with full height and RIGHT
        // gravity, this leaves a dimmed strip on the left that cancels the panel when touched.
        lp.width = (int) ((ScreenUtils.getScreenWidth(mActivity) - ScreenUtils.dp2px(mActivity,
                75)));
        lp.dimAmount = 0.4f;
        // 设置dialog在屏幕右侧
        lp.gravity = Gravity.RIGHT;
        window.setGravity(Gravity.RIGHT);
        window.setAttributes(lp);
        // 背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

    }

    private String getFirst() {
        return mTxtFirst.getText().toString();
    }


    private String getSecond() {
        return mTxtSecond.getText().toString();
    }

    /**
     * Resets text and names but leaves the tree indexes and row visibility unchanged.
     */
    private void clearData() {
        mClassifyId = "";

        edtGoodsName.setText("");
        mTxtFirst.setText("");
        mTxtSecond.setText("");
        mTxtThird.setText("");

        levelOneName = "";
        levelTwoName = "";
        levelThreeName = "";
    }


    /**
     * Builds a new object on each call rather than editing the one passed in.
     */
    private GoodsFiltrate getGoodsFiltrate(){
        GoodsFiltrate filtrate = new GoodsFiltrate();
        filtrate.productName = getGoodsName();
        filtrate.categoryId = mClassifyId;
        filtrate.setLevelOneName(levelOneName);
        filtrate.setLevelTwoName(levelTwoName);
        filtrate.setLevelThreeName(levelThreeName);
        return filtrate;
    }


    private String getGoodsName() {
        return edtGoodsName.getText().toString();
    }

    private void getCategory(){
        // The whole fetched list replaces mGoodsManagerClassifyBeans, even when it is null or
        // empty.
        CommonApiHelper.getInstance().getGoodsManagerClassifyList(mActivity,2,datas -> {
            mGoodsManagerClassifyBeans = datas;
            //根据已选分类名决定二、三级分类是否显示
            if (datas != null && datas.size() > 0 && !TextUtils.isEmpty(levelOneName)){
                for (GoodsManagerClassifyBean bean : datas){
                    if (TextUtils.equals(levelOneName,bean.name)){
                        mFirstLevelPosition = datas.indexOf(bean);
                        if (bean.children !=  null && bean.children.size() > 0 ){
                            mTxtSecond.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(levelTwoName)){
                                for (GoodsManagerClassifyBean bean1 :bean.children){
                                    if (TextUtils.equals(levelTwoName,bean1.name)
                                            && bean1.children !=  null && bean1.children.size() > 0 ){
                                        mSecondLevelPosition = bean.children.indexOf(bean1);
                                        mTxtThird.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                }
                            }

                        }
                        break;
                    }
                }
            }

        });
    }

    private void showFirstCategory() {
        // Nothing happens until the category list has loaded with at least one entry.
        if (mGoodsManagerClassifyBeans != null && mGoodsManagerClassifyBeans.size() > 0) {
            mTxtFirst.toggle();
            // The picker gets a copy, so changes it makes to the list do not reach
            // mGoodsManagerClassifyBeans.
            ArrayList<GoodsManagerClassifyBean> first = new ArrayList<>(mGoodsManagerClassifyBeans);
            DialogUtils.showBrandClassify(mActivity, mTxtFirst, first, mTxtFirst.getText().toString().trim(), mWidth, (String id,String name,int level) -> {
                // A new non-empty name clears the lower levels so they cannot belong to another
                // branch. The id and index are stored even when the name is empty.
                if (!TextUtils.isEmpty(name)) {
                    mTxtFirst.setText(name);
                    mTxtSecond.setText("");
                    mTxtThird.setText("");
                    levelTwoName = "";
                    levelThreeName = "";

                    levelOneName = name;
                }

                mClassifyId = id;
                // The third callback argument is used directly as the index into
                // mGoodsManagerClassifyBeans.
                mFirstLevelPosition = level;
                // The check state flips once when the picker opens; the dismiss after a pick flips
                // it back and sets the background.

                if (mGoodsManagerClassifyBeans.get(mFirstLevelPosition) != null && mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children != null && mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children.size() > 0) {
                    mTxtSecond.setVisibility(View.VISIBLE);
                } else {
                    mTxtSecond.setVisibility(View.GONE);
                    mTxtThird.setVisibility(View.GONE);
                }
            });
        }
    }

    private void showSecondCategory() {
        // mFirstLevelPosition is set by a pick in showFirstCategory. When the filter is
        // restored from goodsFiltrate it is set from the matching name once the list arrives.
        if (mFirstLevelPosition < mGoodsManagerClassifyBeans.size()
                && mGoodsManagerClassifyBeans.get(mFirstLevelPosition) != null && mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children != null && mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children.size() > 0) {
            mTxtSecond.toggle();

            final ArrayList<GoodsManagerClassifyBean> second = new ArrayList<>(mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children);
            DialogUtils.showBrandClassify(mActivity, mTxtSecond, second, mTxtSecond.getText().toString().trim(), mWidth, (String id,String name,int level) -> {
                // A new second-level name clears the third row's text. The id and index are stored
                // regardless.
                if (!TextUtils.isEmpty(name)) {
                    mTxtSecond.setText(name);
                    mTxtThird.setText("");

                    levelTwoName = name;
                }
                mClassifyId = id;
                mSecondLevelPosition = level;

                // The third row shows only when the picked second-level entry has children.
                if (mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children.get(mSecondLevelPosition) != null && mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children.get(mSecondLevelPosition).children != null && mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children.get(mSecondLevelPosition).children.size() > 0) {
                    mTxtThird.setVisibility(View.VISIBLE);
                } else {
                    mTxtThird.setVisibility(View.GONE);
                }
            });
        }

    }

    private void showThirdCategory() {
        // Both indexes are range-checked against the current tree before the third-level list is
        // read.
        if (mFirstLevelPosition < mGoodsManagerClassifyBeans.size() && mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children != null && mSecondLevelPosition < mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children.size()
                && mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children.get(mSecondLevelPosition) != null && mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children.get(mSecondLevelPosition).children != null && mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children.get(mSecondLevelPosition).children.size() > 0) {

            mTxtThird.toggle();

            final ArrayList<GoodsManagerClassifyBean> third = new ArrayList<>(mGoodsManagerClassifyBeans.get(mFirstLevelPosition).children.get(mSecondLevelPosition).children);
            DialogUtils.showBrandClassify(mActivity, mTxtThird, third, mTxtThird.getText().toString().trim(), mWidth, (String id,String name,int level) -> {
                if (!TextUtils.isEmpty(name)) {
                    mTxtThird.setText(name);

                    levelThreeName = name;
                }
                // A third-level pick sets the final category id. No deeper row exists, so no
                // visibility changes follow.
                mClassifyId = id;
            });
        }

    }


}
