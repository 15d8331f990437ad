/*
 * Three-column province, city and district picker. The full area tree comes from CityDataHelper
 * and is kept in mAlllist; doLoadData shows a given province list with the first province, its
 * first city and that city's first district preselected. Clicking an item moves the chosen flag
 * within its column and refills the columns to its right, preselecting each first child. The
 * keyboard search action filters down to provinces that own a city whose name contains the text,
 * then reloads the columns through doLoadData.
 */
package com.garvetra.app_brand.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.life.bean.vo.AreaVO;
import com.garvetra.app_brand.ui.client.life.helper.CityDataHelper;
import com.garvetra.app_brand.ui.client.life.vh.ChooseCityVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.manager.RxManager;
import com.yuanshenbin.basic.util.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseCityActivity extends BaseActivity<ChooseCityVH> {

    /**
     * Backing lists of the three column adapters; they are only cleared and refilled in place,
     * followed by notifyDataSetChanged on the adapter built with that list.
     */
    private ArrayList<AreaVO> models=new ArrayList<>();
    private ArrayList<AreaVO> cityModels=new ArrayList<>();
    private ArrayList<AreaVO> areaModels=new ArrayList<>();

    protected CommonAdapter<AreaVO> modelsAdapter;
    protected CommonAdapter<AreaVO> cityModelsAdapter;
    protected CommonAdapter<AreaVO> areaModelsAdapter;

    /**
     * The item currently chosen in each column, or null when none is chosen; the handlers clear
     * the old item's chosen flag before replacing it, so at most one flagged item is tracked per
     * column.
     */
    private AreaVO province;
    private AreaVO city;
    private AreaVO area;

    /**
     * Id lookups filled by the first search: provinceMap maps a province id to its node, and
     * cityMap maps a city id to its node.
     */
    private HashMap<String,AreaVO> provinceMap=new HashMap<>();
    private HashMap<String,AreaVO> cityMap=new HashMap<>();

    /**
     * Unfiltered province list from CityDataHelper; searches read it, and doLoadData with a
     * filtered list leaves it unchanged.
     */
    private ArrayList<AreaVO> mAlllist=new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChooseCityActivity.class));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_choosecity;
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.province_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        modelsAdapter=new CommonAdapter<AreaVO>(R.layout.item_choosecity,models) {
            @Override
            protected void convert(BaseViewHolder helper, AreaVO item) {
                helper.setText(R.id.title, Utils.noNull(item.getAreaName()));
                // A chosen item is drawn in #FF6582 and the others in #222222; the same rule
                // appears in all three adapters.
                helper.setTextColor(R.id.title,item.isChoose()?Color.parseColor("#FF6582"):Color.parseColor("#222222"));
            }
        };
        mVH.province_recyclerview.setAdapter(modelsAdapter);

        mVH.city_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        cityModelsAdapter=new CommonAdapter<AreaVO>(R.layout.item_choosecity,cityModels) {
            @Override
            protected void convert(BaseViewHolder helper, AreaVO item) {
                helper.setText(R.id.title, Utils.noNull(item.getAreaName()));
                helper.setTextColor(R.id.title,item.isChoose()?Color.parseColor("#FF6582"):Color.parseColor("#222222"));
            }
        };
        mVH.city_recyclerview.setAdapter(cityModelsAdapter);

        mVH.area_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        areaModelsAdapter=new CommonAdapter<AreaVO>(R.layout.item_choosecity,areaModels) {
            @Override
            protected void convert(BaseViewHolder helper, AreaVO item) {
                helper.setText(R.id.title, Utils.noNull(item.getAreaName()));
                helper.setTextColor(R.id.title,item.isChoose()?Color.parseColor("#FF6582"):Color.parseColor("#222222"));
            }
        };
        mVH.area_recyclerview.setAdapter(areaModelsAdapter);

        // Each column receives its full list in one go, so automatic and manual load-more are both
        // off for all three adapters.
        modelsAdapter.getLoadMoreModule().setAutoLoadMore(false);
        modelsAdapter.getLoadMoreModule().setEnableLoadMore(false);
        cityModelsAdapter.getLoadMoreModule().setAutoLoadMore(false);
        cityModelsAdapter.getLoadMoreModule().setEnableLoadMore(false);
        areaModelsAdapter.getLoadMoreModule().setAutoLoadMore(false);
        areaModelsAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initDatas() {
        // The loading view stays up until onBack runs, which switches to the content view or, for
        // a null or empty list, to the empty view.
        mStateLayoutManager.showLoading();
        CityDataHelper client=new CityDataHelper();
        client.getCityData(mContext, new CityDataHelper.CityDataHelperListener() {
            @Override
            public void onBack(List<AreaVO> list) {
                if (list!=null&&list.size()>0){
                    mAlllist.clear();
                    mAlllist.addAll(list);
                    doLoadData(list);
                    mStateLayoutManager.showContent();
                }else {
                    mStateLayoutManager.showEmpty();
                }
            }
        },false);
    }

    @Override
    protected void initEvents() {
        modelsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the province already chosen does nothing; an item with an empty id never
                // counts as already chosen, so tapping it runs the full refill again.
                if (province!=null&&!Utils.isEmpty(province.getId())&&province.getId().equals(models.get(position).getId())){
                    return;
                }
                if (province!=null){
                    province.setChoose(false);
                }
                province=models.get(position);
                province.setChoose(true);
                modelsAdapter.notifyDataSetChanged();
                // The city and district columns are rebuilt from the new province, and the old
                // city and district lose their chosen flags because they are no longer shown.
                cityModels.clear();
                if (province.getChildrenList()!=null){
                    cityModels.addAll(province.getChildrenList());
                }
                areaModels.clear();
                if (city!=null){
                    city.setChoose(false);
                }
                if (area!=null){
                    area.setChoose(false);
                }
                // Example: a province with cities [C1, C2], where C1 has districts [D1, D2], ends
                // with C1 and D1 chosen; a province without cities leaves both lists empty.
                if (cityModels.size()>0){
                    city=cityModels.get(0);
                    city.setChoose(true);
                    if (city.getChildrenList()!=null){
                        areaModels.addAll(city.getChildrenList());
                    }
                    if (areaModels.size()>0){
                        area=areaModels.get(0);
                        area.setChoose(true);
                    }
                }
                cityModelsAdapter.notifyDataSetChanged();
                areaModelsAdapter.notifyDataSetChanged();
            }
        });
        cityModelsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same guard as the province column: a repeat tap on the chosen city is ignored;
                // otherwise only the district column is refilled.
                if (city!=null&&!Utils.isEmpty(city.getId())&&city.getId().equals(cityModels.get(position).getId())){
                    return;
                }
                if (city!=null){
                    city.setChoose(false);
                }

                city=cityModels.get(position);
                city.setChoose(true);
                cityModelsAdapter.notifyDataSetChanged();
                areaModels.clear();
                if (area!=null){
                    area.setChoose(false);
                }
                if (city.getChildrenList()!=null){
                    areaModels.addAll(city.getChildrenList());
                }
                if (areaModels.size()>0){
                    area=areaModels.get(0);
                    area.setChoose(true);
                }
                areaModelsAdapter.notifyDataSetChanged();
            }
        });
        areaModelsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Choosing a district only moves the flag within this column; no other list
                // changes.
                if (area!=null&&!Utils.isEmpty(area.getId())&&area.getId().equals(areaModels.get(position).getId())){
                    return;
                }
                if (area!=null){
                    area.setChoose(false);
                }
                area=areaModels.get(position);
                area.setChoose(true);
                areaModelsAdapter.notifyDataSetChanged();
            }
        });
        mVH.et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is searched only on the IME search action; returning false lets the
                // editor go on with its default handling of that action.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    doSearch(mVH.et_search.getText().toString());
                }
                return false;
            }
        });
        mVH.iv_back.setOnClickListener(v -> finish());
    }

    /**
     * Resets all three columns to show list: earlier selections lose their flags and are dropped,
     * then the first province, its first city and that city's first district are chosen where they
     * exist.
     */
    private void doLoadData(List<AreaVO> list){
        models.clear();
        cityModels.clear();
        areaModels.clear();
        if (province!=null){
            province.setChoose(false);
            province=null;
        }
        if (city!=null){
            city.setChoose(false);
            city=null;
        }
        if (area!=null){
            area.setChoose(false);
            area=null;
        }
        models.addAll(list);
        // A search without matches yields an empty list
        if (models.size()>0){
            province=models.get(0);
            province.setChoose(true);
            // The child-list checks stop the chain early: a first province without cities leaves
            // the city and district columns empty and their selections null.
            if (province.getChildrenList()!=null&&province.getChildrenList().size()>0){
                cityModels.addAll(province.getChildrenList());
                city=cityModels.get(0);
                city.setChoose(true);
                if (city.getChildrenList()!=null&&city.getChildrenList().size()>0){
                    areaModels.addAll(city.getChildrenList());
                    area=areaModels.get(0);
                    area.setChoose(true);
                }
            }
        }
        // All three adapters are refreshed even when list is empty, so rows left from an earlier
        // search disappear.
        modelsAdapter.notifyDataSetChanged();
        cityModelsAdapter.notifyDataSetChanged();
        areaModelsAdapter.notifyDataSetChanged();
    }

    private void doSearch(final String s){
        // The filtering runs inside an Observable registered with RxManager, and its single result
        // reaches doLoadData through onNext.
        RxManager.add(Observable.create(new ObservableOnSubscribe<List<AreaVO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AreaVO>> e) throws Exception {
                List<AreaVO> result=new ArrayList<>();
                // Build the id lookup maps once from the full province list
                if (provinceMap.size()<=0||cityMap.size()<=0){
                    if (mAlllist!=null&&mAlllist.size()>0){
                        for (AreaVO areaVO:mAlllist){
                            provinceMap.put(areaVO.getId(),areaVO);
                            if (areaVO.getChildrenList()!=null&&areaVO.getChildrenList().size()>0){
                                for (AreaVO areaVO2:areaVO.getChildrenList()){
                                    cityMap.put(areaVO2.getId(),areaVO2);
                                }
                            }
                        }
                    }
                }
                // Empty text restores the full list, so clearing the box and searching again
                // undoes a filter.
                if (Utils.isEmpty(s)){
                   result.addAll(mAlllist);
                }else {
                    if (cityMap.size()>0){
                        // Matching is a plain substring test on city names, and each hit adds the
                        // city's parent province. Example: text found in one city of province P1
                        // and one city of province P2 yields P1 and P2, in the order cityMap's
                        // keys iterate.
                        for (String key:cityMap.keySet()){
                            if (cityMap.get(key)!=null&&!Utils.isEmpty(cityMap.get(key).getAreaName())&&cityMap.get(key).getAreaName().contains(s)){
                                // Cities whose parent id has no entry in provinceMap are skipped.
                                if (provinceMap.get(cityMap.get(key).getParentId())!=null){
                                    result.add(provinceMap.get(cityMap.get(key).getParentId()));
                                }
                            }
                        }
                    }
                }
                // One list, possibly empty, is emitted, followed by completion.
                e.onNext(result);
                e.onComplete();
            }
        }), new Observer<List<AreaVO>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<AreaVO> areaVOList) {
                doLoadData(areaVOList);
            }

            // Errors are dropped, and the columns stay as they were.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
