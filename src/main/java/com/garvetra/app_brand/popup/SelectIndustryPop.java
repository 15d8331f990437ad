/*
 * Shows a three-column cascading wheel picker over a category tree and, on confirm, passes the
 * selected level-one, level-two and level-three entries to a callback. initData runs first and
 * splits the tree into the top-level list plus two maps that hold each entry's children, keyed by
 * the parent id as a string. initView then fills the first wheel and calls reloadWheel2.
 * reloadWheel2 fills the second wheel and calls reloadWheel3, so changing a higher wheel always
 * rebuilds the wheels below it. mFirstModel, mSecondModel and mThirdModel hold the current
 * selection. The reload methods and the scroll listeners update them, and a level with no entries
 * sets its model to null.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.selmevia.foundation.R;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.shop.model.CommonCategoryModel;

import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.view.WheelView;
import function.widget.pickerview.wheelview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectIndustryPop extends BottomPopupView {

    private TextView txtSure, txtCancel;

    /**
     * model2 and model3 can be null when the chosen parent has no children. model1 stays null only
     * when the category list is empty.
     */
    public interface SelectResultCallback {
        void result(CommonCategoryModel model1, CommonCategoryModel model2, CommonCategoryModel model3);
    }

    private SelectResultCallback selectResultCallback;
    /**
     * Optional preselection. When it is set, each wheel starts on the row whose id equals the
     * matching industry id, and the bean's ids are dereferenced, so they must be non-null. When it
     * is null, every wheel starts at row 0.
     */
    private UploadBrandParam.MainProject mSelectBean;
    private List<CommonCategoryModel> mTotalItems;

    public SelectIndustryPop(Context context, List<CommonCategoryModel> totalItems, SelectResultCallback selectResultCallback) {
        super(context);
        this.selectResultCallback = selectResultCallback;
        this.mTotalItems = totalItems;
    }

    public SelectIndustryPop(Context context, List<CommonCategoryModel> totalItems, UploadBrandParam.MainProject selectBean, SelectResultCallback selectResultCallback) {
        super(context);
        this.selectResultCallback = selectResultCallback;
        this.mTotalItems = totalItems;
        mSelectBean = selectBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initData must run before initView because initView and the reload methods read only the
        // lists and maps that initData fills.
        initData();
        initView();
    }

    private List<CommonCategoryModel> mOptions1Items = new ArrayList<>();
    /**
     * Maps each first-level id, as a string, to its children. The list can be null or empty, and
     * reloadWheel2 treats both the same way.
     */
    private HashMap<String, List<CommonCategoryModel>> mOptions2Items = new HashMap<>();
    /**
     * Maps each second-level id, as a string, to its children. A second-level entry with no
     * children gets an empty list, not null.
     */
    private HashMap<String, List<CommonCategoryModel>> mOptions3Items = new HashMap<>();
    private CommonCategoryModel mFirstModel, mSecondModel, mThirdModel;

    /**
     * A duplicate id overwrites the earlier map entry, so only the children of the last entry with
     * that id can be shown.
     */
    private void initData() {
        //第一层
        for (CommonCategoryModel model1 : mTotalItems) {
            mOptions1Items.add(model1);
            List<CommonCategoryModel> second = model1.getChildren();
            if (second != null && second.size() > 0) {
                mOptions2Items.put(model1.getId() + "", second);
                //第二层
                for (CommonCategoryModel model2 : second) {
                    List<CommonCategoryModel> third = model2.getChildren();
                    if (third != null && third.size() > 0) {
                        mOptions3Items.put(model2.getId() + "", third);
                    } else {
                        mOptions3Items.put(model2.getId() + "", new ArrayList<>());
                    }
                }
            } else {
                mOptions2Items.put(model1.getId() + "", second);
            }
        }
    }

    private WheelView mWheelView1, mWheelView2, mWheelView3;

    private void initView() {
        txtCancel = findViewById(R.id.txt_cancel);
        txtSure = findViewById(com.garvetra.app_brand.R.id.txt_sure);
        txtCancel.setOnClickListener(view -> {
            dismiss();
        });

        txtSure.setOnClickListener(view -> {
            if (selectResultCallback != null) {
                selectResultCallback.result(mFirstModel, mSecondModel, mThirdModel);
            }
            dismiss();
        });

        mWheelView1 = findViewById(com.garvetra.app_brand.R.id.wheelview1);
        mWheelView1.setCyclic(false);
        mWheelView1.setTextSize(18);

        mWheelView2 = findViewById(com.garvetra.app_brand.R.id.wheelview2);
        mWheelView2.setCyclic(false);
        mWheelView2.setTextSize(18);

        mWheelView3 = findViewById(com.garvetra.app_brand.R.id.wheelview3);
        mWheelView3.setCyclic(false);
        mWheelView3.setTextSize(18);
        // If several rows match, the last match wins. If none match, the index stays 0.
        int index = 0;
        if (mOptions1Items != null && mSelectBean != null) {
            for (CommonCategoryModel model : mOptions1Items) {
                if (mSelectBean.getIndustryOneId().equals(model.getId())) {
                    index = mOptions1Items.indexOf(model);
                }
            }
        }
        mWheelView1.setCurrentItem(index);
        mWheelView1.setAdapter(new ArrayWheelAdapter<>(mOptions1Items));
        // A user scroll also runs the preselection scan again in the lower wheels. Any new parent
        // that contains the bean's level-two or level-three id lands on that row instead of row 0.
        mWheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mFirstModel = mOptions1Items.get(index);
                reloadWheel2(mOptions1Items.get(index).getId());
            }
        });
        // With an empty top-level list, the key "-1" finds no entry (unless some category uses
        // that id), so both lower wheels are emptied and their models set to null.
        if (mOptions1Items.size() > 0) {
            mFirstModel = mOptions1Items.get(index);
            reloadWheel2(mOptions1Items.get(index).getId());
        } else {
            reloadWheel2("-1");
        }
    }

    /**
     * Looks up the children of firstId, picks the preselected or first row, installs a new adapter
     * and listener, then cascades into reloadWheel3 with the chosen child's id.
     */
    private void reloadWheel2(String firstId) {
        int index = 0;
        List<CommonCategoryModel> second = mOptions2Items.get(firstId + "");
        if (second != null && second.size() > 0) {
            if (second != null && mSelectBean != null) {
                for (CommonCategoryModel model : second) {
                    if (mSelectBean.getIndustryTwoId().equals(model.getId())) {
                        index = second.indexOf(model);
                    }
                }
            }

            // Example: second is [A id "5", B id "7"] and the bean's level-two id is "7". The
            // index becomes 1, mSecondModel is B, the wheel shows B, and reloadWheel3("7") runs.
            mSecondModel = second.get(index);
            mWheelView2.setCurrentItem(index);
            mWheelView2.setAdapter(new ArrayWheelAdapter<>(second));
            // The listener is replaced on every reload so that it captures the current second
            // list, and each index maps into the rows actually shown.
            mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mSecondModel = second.get(index);
                    reloadWheel3(second.get(index).getId());
                }
            });
            reloadWheel3(second.get(index).getId());
        } else {
            // With no children, the old listener is replaced with an empty one so that a scroll
            // cannot index into the previous parent's list.
            mSecondModel = null;
            mWheelView2.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
            mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                }
            });
            // "-1" clears the third wheel the same way.
            reloadWheel3("-1");
        }
    }

    /**
     * This is the last level, so there is no further cascade. It otherwise works like
     * reloadWheel2, using the bean's level-three id.
     */
    private void reloadWheel3(String secondId) {
        int index = 0;
        List<CommonCategoryModel> third = mOptions3Items.get(secondId + "");
        if (third != null && third.size() > 0) {
            if (third != null && mSelectBean != null) {
                for (CommonCategoryModel model : third) {
                    if (mSelectBean.getIndustryThreeId().equals(model.getId())) {
                        index = third.indexOf(model);
                    }
                }
            }
            mThirdModel = third.get(index);
            mWheelView3.setCurrentItem(index);
            mWheelView3.setAdapter(new ArrayWheelAdapter<>(third));
            mWheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mThirdModel = third.get(index);
                }
            });
        } else {
            mThirdModel = null;
            mWheelView3.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
            mWheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                }
            });
        }
    }

    /**
     * Replaces the callback passed to the constructor. With null, confirm only dismisses.
     */
    public void setSelectResultCallback(SelectResultCallback selectResultCallback) {
        this.selectResultCallback = selectResultCallback;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide wheelview1 to wheelview3 and txt_sure. txt_cancel is resolved
        // from the foundation module's R.
        return com.garvetra.app_brand.R.layout.popup_select_industry;
    }
}
