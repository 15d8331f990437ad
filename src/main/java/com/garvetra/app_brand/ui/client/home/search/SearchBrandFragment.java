/*
 * Shows a paged list of brands filtered by a keyword, three industry ids and an investment-amount
 * id, loaded through SearchApi.searchBrand into the RefreshFragment list. initData takes the
 * search box from the host activity and requests the investment-amount options, which
 * setAmountShowList turns into popup labels plus a matching id array. Tapping the industry header
 * opens ClassifyPopup, whose listener stores the three ids, shows the chosen class name and
 * refreshes. Tapping the amount header opens a sort popup whose choice sets investAmountId and
 * reloads. A PageType event on the Otto bus for brand search re-reads the keyword and refreshes.
 */
package com.garvetra.app_brand.ui.client.home.search;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.ClassifyPopClickListener;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.InvestAmountModel;
import com.garvetra.app_brand.popup.ClassifyPopup;
import com.garvetra.app_brand.ui.brand.store.popup.StoreGoodsSortPopup;
import com.garvetra.app_brand.ui.client.shop.api.SearchApi;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.PageType;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.adapter.viewholder.ListviewViewHolder;
import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchBrandFragment extends RefreshFragment {

    /**
     * Not bound by Butter Knife: initData looks it up in the host activity, so it stays null if
     * the activity's layout has no view with that id.
     */
    EditText etSearch;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.type_img)
    ImageView typeImg;
    @BindView(R.id.type)
    LinearLayout type;
    @BindView(R.id.jine_tv)
    TextView jineTv;
    @BindView(R.id.jine_img)
    ImageView jineImg;
    @BindView(R.id.jine)
    LinearLayout jine;

    private ArrayList<BrandModel> datas=new ArrayList<>();
    /**
     * Replaced as a whole by the Gson result in getInvestAmountList; setAmountShowList reads it to
     * build showAmount and showAmountId.
     */
    private ArrayList<InvestAmountModel> investAmountModels=new ArrayList<>();
    /**
     * Called by ClassifyPopup with all three levels at once, so a new pick overwrites every
     * industry id, including any set by the constructor.
     */
    private ClassifyPopClickListener classifyPopClickListener = (oneId, twoId, threeId, className) -> {
        this.industryOneId = oneId;
        this.industryTwoId = twoId;
        this.industryThreeId = threeId;
        typeTv.setText(className);
        refresh();
    };

    private String keyword="";
    private int page=1;
    private String industryOneId="";//行业一级id
    private String industryTwoId="";//行业二级id
    private String industryThreeId="";
    /**
     * Empty until an amount is picked; after that it holds the chosen id as text.
     */
    private String investAmountId="";
    private BasePopupView popChooseBrandStyleView;

    /**
     * Parallel to showAmountId: the label at position n belongs to the id at position n. It is
     * null until the amount list has loaded, and onViewClicked checks for that.
     */
    private  List<String> showAmount;
    private  int[] showAmountId;

    public SearchBrandFragment() {
    }

    /**
     * Seeds the first request with a keyword and a first-level industry id; the other filters
     * start empty.
     */
    public SearchBrandFragment(String keyword, String industryOneId) {
        this.keyword = keyword;
        this.industryOneId = industryOneId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_brand;
    }

    @Override
    protected void initData() {
        // getActivity() must be non-null here, so this only works while the fragment is attached.
        etSearch = getActivity().findViewById(R.id.edt_search_info);
       getInvestAmountList();
    }

    @Override
    public void loadListData() {
         // On an error response, or a response with no "data" array, an empty list is still handed
         // to setListData, so the list always receives a result.
         new SearchApi(getContext(), response -> {
             if(ApiHelper.filterError(response)){
                 JSONArray listArray = JSONUtils.getJSONArray(response.responseData,  "data", null);
                 if(listArray!=null){
                     setListData(JSONUtils.getObjectList(listArray, BrandModel.class));
                 }else{
                     setListData(new ArrayList());
                 }
             }else{
                 setListData(new ArrayList());
             }
            }).searchBrand(industryOneId, industryThreeId, industryTwoId, investAmountId, keyword, 0, page);

    }


    @Override
    protected boolean needRegisterEvent() {
        return true;
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {

            // The same item layout is used for every viewType.
            View view=inflateContentView(R.layout.item_canyin_brand);
            BaseViewHolder viewHolder=new BaseViewHolder(view);
            return viewHolder;
    }


    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder)holder;
        BrandModel brandModel=(BrandModel)item;
        viewHolder.setText(R.id.txt_goods_name, brandModel.getName());
        viewHolder.setText(R.id.tv_content,brandModel.getDescriptions());
        // Shows the fee range as min-max, e.g. a joinMinFee of 5 and a joinMaxFee of 10 give
        // "5-10".
        viewHolder.setText(com.wb.base.R.id.tv_price, brandModel.getJoinMinFee()+"-"+brandModel.getJoinMaxFee());
        SuperShapeImageView imageView=(SuperShapeImageView) viewHolder.findViewById(R.id.iv_goods_image);
        ImageLoader.loadImage(getContext(),imageView, brandModel.getImgUrl());
        TagCloudLayout tagCloudLayout=(TagCloudLayout) viewHolder.findViewById(R.id.tag_brand);

        // These three tags are fixed and the same for every brand; they do not come from
        // BrandModel.
        List<String> lables=new ArrayList<>();
        lables.add("加盟预约");
        lables.add("品牌认证");
        lables.add("总部培训");
        // A new tag adapter is built on every bind, so a recycled row never keeps the tags of the
        // brand it showed before.
        CommonListAdapter tagAdapter=new CommonListAdapter<String>(getContext(), R.layout.tag_brand_layout, lables) {

            @Override
            public void convert(ListviewViewHolder holder, String item, int position) {
                SuperShapeTextView superShapeTextView=(SuperShapeTextView) holder.findViewById(R.id.tv_lable);
                superShapeTextView.setText(item);
            }

        };
        tagCloudLayout.setAdapter(tagAdapter);
    }
    @Subscribe
    public void refresh(PageType pageType) {
        // Only the brand search page type reloads this list, from page 1 with the keyword now in
        // the search box. Other PageType events are ignored.
        if (pageType == PageType.搜索品牌商) {
            // If the search box was not found, the keyword from before is kept.
            keyword = etSearch != null ? etSearch.getText().toString() : keyword;
            refresh();
        }
    }
    /**
     * Runs once from initData. If the response fails filterError nothing happens, and if "data" is
     * not a JSON array the exception is only printed. In both cases showAmount keeps its previous
     * value, so the amount header may do nothing.
     */
    private void getInvestAmountList(){
        new SearchApi(getContext(),response -> {
            if(ApiHelper.filterError(response)){
                Gson gson=new Gson();
                try {
                     investAmountModels = gson.fromJson(response.responseData.getJSONArray("data").toString(), new TypeToken<ArrayList<InvestAmountModel>>(){}.getType());
                     setAmountShowList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }).investAmountList();
    }
    @OnClick({R.id.type, R.id.jine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type:
                showPopIndustry();
                break;
            case R.id.jine:
                // The amount popup opens only after at least one label has been built.
                if(showAmount!=null&&showAmount.size()>0)
                    showPopAmount( );
                break;
        }
    }
    /**
     * Position of the currently chosen amount label; it is passed to each new popup as the item
     * shown as checked.
     */
    private int mPriceIndex=0;
    private void showPopAmount() {
        // A new popup is built on every tap, anchored under the amount header.
        StoreGoodsSortPopup popup= (StoreGoodsSortPopup)
                new XPopup.Builder(getContext())
                .atView(jine)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                })
                .asCustom(new StoreGoodsSortPopup(getContext()
                        , mPriceIndex, showAmount));
        popup.setSelectSortResultCallback((sortType, sortTitle) -> {
            mPriceIndex = sortType;
            jineTv.setText(sortTitle);
            // sortType is a position in showAmount, and the id at the same position in
            // showAmountId is the one sent. For example, picking position 1 sends showAmountId[1].
            investAmountId = String.valueOf(showAmountId[sortType]);
            // Reloads through loadListData with the current page value rather than through
            // refresh().
            loadListData();
        });
        popup.show();

    }

    private void showPopIndustry() {
        // Built on each tap; its result reaches this fragment only through
        // classifyPopClickListener.
        ClassifyPopup classifyPopup=new ClassifyPopup(getContext(),classifyPopClickListener);
        popChooseBrandStyleView = new XPopup.Builder(getContext())
                .atView(type)
                .hasShadowBg(false)

                .setPopupCallback(new SimpleCallback() {
                })
                .asCustom(classifyPopup);

        popChooseBrandStyleView.show();

    }

    private void clearView()
    {
        // Puts both headers back to grey text with grey down arrows.
        typeTv.setTextColor(Color.parseColor("#666666"));
        jineTv.setTextColor(Color.parseColor("#666666"));
        typeImg.setImageResource(R.mipmap.ic_grey_arrow_down);
        jineImg.setImageResource(R.mipmap.ic_grey_arrow_down);
    }
    /**
     * Builds the popup labels: type 1 gives "小于"+range, type 2 gives "大于"+range, type 3 gives
     * range+"之间". Any other type adds no label and its id is not kept, so positions in
     * showAmount match positions in showAmountId.
     */
    private void setAmountShowList(){
        showAmount=new ArrayList<>();
        // Sized for every model, so when some types add no label the trailing slots stay 0 and are
        // never reached from a label position.
        showAmountId=new int[investAmountModels.size()];
        for (int i=0;i<investAmountModels.size();i++){
            // Writes at the next label position, so a model that adds no label has its id
            // overwritten by the next one. For example, types 1, 5, 2 with ids 10, 11, 12 give two
            // labels and ids [10, 12, 0].
            showAmountId[showAmount.size()]=investAmountModels.get(i).getId();
            if(investAmountModels.get(i).getType()==1){
                showAmount.add("小于"+investAmountModels.get(i).getRange());
            }else if(investAmountModels.get(i).getType()==2){
                showAmount.add("大于"+investAmountModels.get(i).getRange());
            }else if(investAmountModels.get(i).getType()==3){
                showAmount.add(investAmountModels.get(i).getRange()+"之间");
            }
        }
    }
}
