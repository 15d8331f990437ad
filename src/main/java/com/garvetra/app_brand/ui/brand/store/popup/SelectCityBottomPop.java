/*
 * Bottom popup with three linked wheels for picking a province, a city and a district from a tree
 * of ProvinceBean nodes. onCreate first flattens the tree into a level-one list and two maps keyed
 * by parent id as a string, then binds the views. That order is required because initView reads
 * those collections. Picking a level-one item reloads the second wheel, which reloads the third,
 * each resetting to its first entry. Confirm passes the three current selections, any of which may
 * be null, to the callback and then dismisses.
 */
package com.garvetra.app_brand.ui.brand.store.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.selmevia.foundation.R;
import com.garvetra.app_brand.ui.brand.store.model.ProvinceBean;

import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.view.WheelView;
import function.widget.pickerview.wheelview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCityBottomPop extends BottomPopupView {

    /**
     * May be null. It is set by the constructor or by setSelectResultCallback and read only when
     * confirm is clicked.
     */
    private SelectResultCallback selectResultCallback;

    private WheelView mWheelView1;
    private WheelView mWheelView2;
    private WheelView mWheelView3;

    /**
     * Current selection at each level. Listeners and reloads update these fields, and confirm
     * reads them as they stand at that moment.
     */
    private ProvinceBean mProvinceModel;
    private ProvinceBean mCityModel;
    private ProvinceBean mCountyModel;

    /**
     * The first list keeps provinces in input order. The maps hold children by parent id string,
     * so a province with id 44 is stored under "44".
     */
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    private HashMap<String, List<ProvinceBean>> mOptions2Items = new HashMap<>();
    private HashMap<String, List<ProvinceBean>> mOptions3Items = new HashMap<>();
    /**
     * Must be non-null when onCreate runs, because initData iterates it directly.
     */
    private List<ProvinceBean> mTotalItems;


    private TextView txtCancel;
    private TextView txtSure;

    public SelectCityBottomPop(Context context, List<ProvinceBean> totalItems, SelectResultCallback resultCallback) {
        super(context);
        this.selectResultCallback = resultCallback;
        this.mTotalItems = totalItems;
    }

    @Override
    protected int getImplLayoutId() {
        return com.garvetra.app_brand.R.layout.popup_select_industry;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initData();
        initView();
    }

    /**
     * Walks two levels of the tree. A province with a null or empty child list is still put into
     * the map with that value, so reloadWheel2 treats it as having no cities.
     */
    private void initData() {
        for (ProvinceBean provinceBean : mTotalItems) {
            mOptions1Items.add(provinceBean);
            List<ProvinceBean> options2List = provinceBean.getChildrenList();

            if (options2List != null && options2List.size() > 0) {
                mOptions2Items.put("" + provinceBean.getId(), options2List);

                for (ProvinceBean cityBean : options2List) {
                    List<ProvinceBean> options3List = cityBean.getChildrenList();

                    if (options3List != null && options3List.size() > 0) {
                        mOptions3Items.put("" + cityBean.getId(), options3List);
                    } else {
                        // A city without districts maps to an empty list, which reloadWheel3
                        // treats the same way as a missing key.
                        mOptions3Items.put("" + cityBean.getId(), new ArrayList<>());
                    }
                }
            } else {
                mOptions2Items.put("" + provinceBean.getId(), options2List);
            }
        }
    }

    private void initView() {
        txtCancel = findViewById(R.id.txt_cancel);
        // The cancel id comes from com.selmevia.foundation.R and the other ids from the app's R. All
        // of them must exist in popup_select_industry, or findViewById returns null and the next
        // call throws.
        txtSure = findViewById(com.garvetra.app_brand.R.id.txt_sure);
        txtCancel.setOnClickListener((v) -> {
            dismiss();
        });
        txtSure.setOnClickListener((v) -> {
            if (selectResultCallback != null) {
                selectResultCallback.result(mProvinceModel, mCityModel, mCountyModel);
            }
            dismiss();
        });

        mWheelView1 = findViewById(com.garvetra.app_brand.R.id.wheelview1);
        // All three wheels are non-cyclic and use the same text size.
        mWheelView1.setCyclic(false);
        mWheelView1.setTextSize(18);

        mWheelView2 = findViewById(com.garvetra.app_brand.R.id.wheelview2);
        mWheelView2.setCyclic(false);
        mWheelView2.setTextSize(18);

        mWheelView3 = findViewById(com.garvetra.app_brand.R.id.wheelview3);
        mWheelView3.setCyclic(false);
        mWheelView3.setTextSize(18);

        /** 设置Adapter */
        mWheelView1.setAdapter(new ArrayWheelAdapter<>(mOptions1Items));
        // Replaces only the province selection, then cascades: reloadWheel2 resets the city and
        // the district to the first entries under the new province.
        mWheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                System.out.println("========>1111");
                mProvinceModel = mOptions1Items.get(index);
                reloadWheel2(mOptions1Items.get(index).getId());
            }
        });

        /** 设置level 1 默认选中项 */
        if (mOptions1Items.size() > 0) {
            // Selects the first province up front, so confirming without scrolling still returns a
            // full default path.
            mProvinceModel = mOptions1Items.get(0);
            reloadWheel2(mOptions1Items.get(0).getId());
        } else {
            // Looks up the key "-1". Unless some province has id -1, nothing is found and both
            // lower wheels are cleared.
            reloadWheel2(-1);
        }
    }

    /**
     * The key is the level-one id turned into a string, matching how initData built the map. With
     * no children, the city becomes null, the wheel gets an empty adapter and a no-op listener so
     * the previous list's listener can no longer fire, and the third wheel is cleared through -1.
     */
    private void reloadWheel2(long value) {
        /** 根据level 1 显示 相应的下级列表 */
        String keyString = value + "";
        List<ProvinceBean> secondModels = mOptions2Items.get(keyString);

        /** 设置Adapter */
        if (secondModels != null && secondModels.size() > 0) {
            // Both the cached city and the wheel position point at index 0 of the new list, so
            // they agree before the user scrolls.
            mCityModel = secondModels.get(0);
            mWheelView2.setCurrentItem(0);
            mWheelView2.setAdapter(new ArrayWheelAdapter<>(secondModels));
            // This listener captures this secondModels list, which is why each reload installs a
            // fresh listener tied to the list now shown.
            mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    System.out.println("========>2222");
                    mCityModel = secondModels.get(index);
                    reloadWheel3(secondModels.get(index).getId());
                }
            });
            reloadWheel3(secondModels.get(0).getId());
        } else {
            mCityModel = null;
            mWheelView2.setAdapter(new ArrayWheelAdapter<ProvinceBean>(new ArrayList<>()));
            mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                }
            });

            reloadWheel3(-1);
        }
    }

    /**
     * Same pattern one level down: the key is the city id string, and a missing or empty list
     * leaves the district null and the wheel empty. Nothing cascades below this level.
     */
    private void reloadWheel3(long level2Id) {
        /** 根据level 2 显示 相应的下级列表 */
        String keyString = level2Id + "";
        List<ProvinceBean> thirdModels = mOptions3Items.get(keyString);

        /** 设置Adapter */
        if (thirdModels != null && thirdModels.size() > 0) {
            mCountyModel = thirdModels.get(0);
            mWheelView3.setCurrentItem(0);
            mWheelView3.setAdapter(new ArrayWheelAdapter<>(thirdModels));
            mWheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    System.out.println("========>3333");
                    mCountyModel = thirdModels.get(index);
                }
            });
        } else {
            mCountyModel = null;
            mWheelView3.setAdapter(new ArrayWheelAdapter<ProvinceBean>(new ArrayList<>()));
            mWheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                }
            });
        }
    }


    /**
     * Replaces any callback given to the constructor. With null, confirm only dismisses.
     */
    public void setSelectResultCallback(SelectResultCallback selectResultCallback){
        this.selectResultCallback = selectResultCallback;
    }


    /**
     * Arguments arrive in level order. level2Item and level3Item are null when the chosen parent
     * has no children, and level1Item is null when the input list was empty.
     */
    public interface SelectResultCallback{
        public void result(ProvinceBean level1Item, ProvinceBean level2Item, ProvinceBean level3Item);
    }
}
