/*
 * Builds an application form screen in which most answers are chosen from bottom pickers and
 * written into TextViews, while phone and industry entries are rows in two RecyclerViews that grow
 * and shrink on demand. onCreate binds views, sets up both row adapters and starts three network
 * loads that fill the capital ranges, shop industries and province tree used by later pickers.
 * Each tap in onClick first stores a code in selectType and then opens a shared options picker.
 * The picker's callback reads selectType to decide which TextView gets the chosen string. The age
 * picker is separate and writes a year count computed from the picked date.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.InvestAmountModel;
import com.garvetra.app_brand.ui.brand.store.model.ProvinceBean;
import com.garvetra.app_brand.ui.brand.store.popup.SelectCityBottomPop;
import com.garvetra.app_brand.ui.client.mine.api.AddressApi;
import com.garvetra.app_brand.ui.dynamic.api.ApplyJoiningApi;
import com.garvetra.app_brand.ui.dynamic.model.ApplyInfo;
import com.garvetra.app_brand.ui.launch.model.IndustryModel;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;

import function.callback.ICallback1;
import function.utils.JSONUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class ApplyJoiningActivity extends AppCompatActivity {

    /**
     * Created at the start of onCreate and called twice there: onStatusBar before super.onCreate
     * and onCreate after it. The null checks cannot fail because the field is assigned just before
     * them.
     */
    protected BaseActivityDelegate mDelegate;

    /**
     * Milliseconds between the moment a date is picked and the picked date, stored as a double.
     * Only the time picker callback assigns it, and it does so even when the picked date is in the
     * future and the value is negative.
     */
    private double age;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.industry_recyclerview)
    RecyclerView industry_recyclerview;
    @BindView(R.id.industry_add)
    ImageView industry_add;
    @BindView(R.id.industry_subtract)
    ImageView industry_subtract;
    @BindView(R.id.phone_add)
    ImageView phone_add;
    @BindView(R.id.phone_subtract)
    ImageView phone_subtract;
    @BindView(R.id.gender_tv)
    TextView gender_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.all_age_tv)
    TextView all_age_tv;
    @BindView(R.id.education_tv)
    TextView education_tv;
    @BindView(R.id.experience_tv)
    TextView experience_tv;
    @BindView(R.id.start_business_tv)
    TextView start_business_tv;
    @BindView(R.id.decide_tv)
    TextView decide_tv;
    @BindView(R.id.occupation_tv)
    TextView occupation_tv;
    @BindView(R.id.other_industries_tv)
    TextView other_industries_tv;
    @BindView(R.id.matching_tv)
    TextView matching_tv;
    @BindView(R.id.proactive_contact_tv)
    TextView proactive_contact_tv;
    @BindView(R.id.capital_tv)
    TextView capital_tv;
    @BindView(R.id.source_tv)
    TextView source_tv;
    @BindView(R.id.area_tv)
    TextView area_tv;
    @BindView(R.id.like_occupation_tv)
    TextView like_occupation_tv;
    private BaseQuickAdapter<com.garvetra.app_brand.ui.dynamic.model.ApplyInfo, BaseViewHolder> phoneAdapter;
    private BaseQuickAdapter<com.garvetra.app_brand.ui.dynamic.model.ApplyInfo, BaseViewHolder> industryAdapter;
    /**
     * Row models for the two RecyclerViews. Both start empty, so no rows show until an add button
     * is tapped. Every click handler edits these lists directly and then calls
     * notifyDataSetChanged on the matching adapter.
     */
    private List<com.garvetra.app_brand.ui.dynamic.model.ApplyInfo> phoneList = new ArrayList<>();
    private List<com.garvetra.app_brand.ui.dynamic.model.ApplyInfo> industryList = new ArrayList<>();
    private TimePickerView pvTime;
    /**
     * Replaced each time ShowSexPickerView runs. The cancel and finish listeners read this field
     * when tapped, so they act on whichever picker was built most recently.
     */
    private OptionsPickerView pvCustomOptions;
    private int selectType = 1;//性别选择为1 学历为2 开店经验为 3 开店行业 4，资金范围为 5，资金来源 6，决策方式 7. 经营领域 8 是否需要平台匹配 9 是否同意平台主动联系 10
    private List<String> genderList = Arrays.asList("男","女");
    private List<String> educationList = Arrays.asList("高中","初中","大专","本科","硕士及以上","海归");
    /**
     * Filled in onCreate with the strings "0" to "100", 101 entries, so the picker index equals
     * the number shown.
     */
    private List<String> experienceList = new ArrayList<>();
    /**
     * These two lists start empty and are filled from network responses. Until the responses
     * arrive, the capital and shop-industry taps open nothing.
     */
    private List<IndustryModel> openShopindustry = new ArrayList<>();
    private List<InvestAmountModel> capitalList = new ArrayList<>();
    private List<String> capitalsourceList = Arrays.asList("自由","贷款","筹措","合资","其他");
    private List<String> makedecisionList = Arrays.asList("自己做主","征求家人意见","征求合伙人意见","其他");
    private List<String> newIndustryList = Arrays.asList("餐饮业","制造业","服务业","金融业","通讯业","娱乐业","教育业","其他");
    private List<String> nPlatformMatchingList = Arrays.asList("需要","不需要");
    private List<String> isPlatformMatchingList = Arrays.asList("是","否");
    /**
     * Province tree from the address request, passed to the region bottom popup when it is opened.
     */
    private List<ProvinceBean> provinceBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 使用代理监听生命周期
        mDelegate = new BaseActivityDelegateImpl();
        if (mDelegate != null) {
            mDelegate.onStatusBar(this);
        }
        super.onCreate(savedInstanceState);

        if (mDelegate != null) {
            mDelegate.onCreate(savedInstanceState);
        }

        // ButterKnife.bind must follow setContentView, because the @BindView ids are looked up in
        // the inflated layout. initAdapter must follow bind, because it uses the bound
        // RecyclerViews and header buttons.
        setContentView(R.layout.activity_apply_joining);
        ButterKnife.bind(this);
        initAdapter();
        // Only the capital request passes true as showDialog. The shop-industry load passes false,
        // and the address load in selectAddress passes true.
        getListCapital(true);
        getIndustryList(false);
        selectAddress();
        // The bound is inclusive, so both 0 and 100 are offered as years of experience.
        for (int i = 0; i <= 100; i++) {
            experienceList.add(i + "");
        }
    }

    /**
     * One handler serves every tappable row and header button in the form. Picker rows set
     * selectType before opening the picker, because the picker's select callback reads selectType
     * only when a choice is confirmed.
     */
    @OnClick({R.id.join_area_ll,R.id.img_back, R.id.phone_add, R.id.phone_subtract, R.id.industry_subtract, R.id.industry_add, R.id.gender_ll, R.id.education_ll, R.id.age_ll, R.id.set_shop_ll, R.id.start_business_ll, R.id.capital_ll, R.id.decide_ll, R.id.occupation_ll, R.id.matching_ll, R.id.capital_source_ll,R.id.proactive_contact_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The header add button is hidden once it adds the first row, and the header subtract
            // button takes its place. After that, more rows come from the add image inside the
            // last row.
            case R.id.phone_add:
                //手机号增加
                phone_subtract.setVisibility(View.VISIBLE);
                phone_add.setVisibility(View.INVISIBLE);
                phoneList.add(new com.garvetra.app_brand.ui.dynamic.model.ApplyInfo(""));
                phoneAdapter.notifyDataSetChanged();
                break;
            // Removes the last row. When the list becomes empty, or already was empty, the header
            // buttons swap back so only add is visible. For example, with two rows the first tap
            // leaves one row and subtract stays visible; the second tap empties the list and
            // restores add.
            case R.id.phone_subtract:
                //手机号减少
                if (phoneList.size() > 0) {
                    phone_subtract.setVisibility(View.VISIBLE);
                    phoneList.remove(phoneList.size() - 1);
                    if (phoneList.size() <= 0) {
                        phone_subtract.setVisibility(View.INVISIBLE);
                        phone_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    phone_subtract.setVisibility(View.INVISIBLE);
                    phone_add.setVisibility(View.VISIBLE);
                }
                phoneAdapter.notifyDataSetChanged();
                break;
            // Mirrors the phone add case for the industry rows, using its own header buttons and
            // list.
            case R.id.industry_add:
                //行业增加
                industry_subtract.setVisibility(View.VISIBLE);
                industry_add.setVisibility(View.INVISIBLE);
                industryList.add(new com.garvetra.app_brand.ui.dynamic.model.ApplyInfo(""));
                industryAdapter.notifyDataSetChanged();
                break;
            // Same last-row removal and button swap as phone_subtract, applied to industryList.
            case R.id.industry_subtract:
                //行业减少
                if (industryList.size() > 0) {
                    industry_subtract.setVisibility(View.VISIBLE);
                    industryList.remove(industryList.size() - 1);
                    if (industryList.size() <= 0) {
                        industry_subtract.setVisibility(View.INVISIBLE);
                        industry_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    industry_subtract.setVisibility(View.INVISIBLE);
                    industry_add.setVisibility(View.VISIBLE);
                }
                industryAdapter.notifyDataSetChanged();
                break;
            case R.id.gender_ll:
                //性别
                selectType = 1;
                ShowSexPickerView(genderList);
                break;
            case R.id.education_ll:
                //学历
                selectType = 2;
                ShowSexPickerView(educationList);
                break;
            case R.id.age_ll:
                //年龄
                ShowTimePicker();
                break;
            case R.id.set_shop_ll:
                //开店经验
                selectType = 3;
                ShowSexPickerView(experienceList);
                break;
            // The options are built fresh from the loaded industry names with "其他" appended as the
            // last entry. For example, three loaded industries give four options, and index 3 is
            // "其他". The local list hides the industryList field only inside this block.
            case R.id.start_business_ll:
                //开店行业
                selectType = 4;
                if(openShopindustry.size()>0){
                    List<String> industryList = new ArrayList<>();
                    for(int i = 0;i<openShopindustry.size();i++){
                        industryList.add(openShopindustry.get(i).getName());
                    }
                    industryList.add("其他");
                    ShowSexPickerView(industryList);
                }
                break;
            // Same pattern as the industry case. Each loaded amount model contributes its range
            // string, and "其他" is added last. The local capitalList hides the field, so the loop
            // reads the loaded models through this.capitalList.
            case R.id.capital_ll:
                //资金范围
                selectType = 5;
                if(capitalList.size()>0){
                    List<String> capitalList = new ArrayList<>();
                    for(int i = 0;i<this.capitalList.size();i++){
                        capitalList.add(this.capitalList.get(i).getRange());
                    }
                    capitalList.add("其他");
                    ShowSexPickerView(capitalList);
                }
                break;
            case R.id.capital_source_ll:
                //资金来源
                selectType = 6;
                ShowSexPickerView(capitalsourceList);
                break;
            case R.id.decide_ll:
                //决策方式
                selectType = 7;
                ShowSexPickerView(makedecisionList);
                break;
            case R.id.occupation_ll:
                //经营领域
                selectType = 8;
                ShowSexPickerView(newIndustryList);
                break;
            case R.id.matching_ll:
                //是否需要平台匹配
                selectType = 9;
                ShowSexPickerView(nPlatformMatchingList);
                break;
            case R.id.proactive_contact_ll:
                //是否同意平台主动联系
                selectType = 10;
                ShowSexPickerView(isPlatformMatchingList);
                break;
            // Opens the city popup over the loaded province tree. dismissOnTouchOutside(false)
            // means a tap outside the popup does not close it. If the address request has not
            // returned yet, the popup gets an empty list.
            case R.id.join_area_ll:
                //意向加盟地区
                SelectCityBottomPop selectCityBottomPop = new SelectCityBottomPop(this, provinceBeans, new SelectCityBottomPop.SelectResultCallback() {
                    @Override
                    public void result(ProvinceBean province, ProvinceBean city, ProvinceBean county) {

                    }
                });
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(selectCityBottomPop)
                        .show();
                break;
        }
    }

    /**
     * Each RecyclerView needs its own LinearLayoutManager, because a layout manager can be
     * attached to only one RecyclerView.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        LinearLayoutManager industryManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        industry_recyclerview.setLayoutManager(industryManager);
        // Binds one phone row per model. It shows the row's stored text, shows the add image only
        // on the last row, and keeps the EditText text copied back into the model.
        phoneAdapter = new BaseQuickAdapter<com.garvetra.app_brand.ui.dynamic.model.ApplyInfo, BaseViewHolder>(R.layout.item_phone_apply, phoneList) {
            @Override
            protected void convert(BaseViewHolder helper, com.garvetra.app_brand.ui.dynamic.model.ApplyInfo item) {
                ImageView addImg = helper.getView(R.id.add_img);
                ImageView reduceImg = helper.getView(R.id.reduce_img);
                EditText phoneEdit = helper.getView(R.id.input_content);
                // setText runs before the old watcher is removed. That watcher belongs to this
                // same holder and writes into the model at this holder's current position.
                phoneEdit.setText(item.getContent());
                //手机号增加减少图片
                if (helper.getAdapterPosition() == (phoneList.size() - 1)) {
                    addImg.setVisibility(View.VISIBLE);
                } else {
                    addImg.setVisibility(View.INVISIBLE);
                }
                addImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneList.add(new com.garvetra.app_brand.ui.dynamic.model.ApplyInfo(""));
                        phoneAdapter.notifyDataSetChanged();
                    }
                });
                reduceImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row at the holder's current adapter position rather than the
                        // position captured at bind time, so it stays correct after earlier rows
                        // are removed. It then syncs the header buttons with whether any rows are
                        // left.
                        phoneList.remove(helper.getAdapterPosition());
                        phoneAdapter.notifyDataSetChanged();
                        //如果有数据大于0
                        if (phoneList.size() > 0) {
                            phone_add.setVisibility(View.INVISIBLE);
                            phone_subtract.setVisibility(View.VISIBLE);
                        } else {
                            phone_add.setVisibility(View.VISIBLE);
                            phone_subtract.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                // Recycled views keep their old watcher. The watcher is kept in the view tag under
                // R.id.input_content so it can be detached here; otherwise several watchers would
                // pile up on one EditText and write into rows it no longer shows.
                if (phoneEdit.getTag(R.id.input_content) instanceof TextWatcher) {
                    phoneEdit.removeTextChangedListener((TextWatcher) phoneEdit.getTag(R.id.input_content));
                }
                TextWatcher phoneWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Stores every edit into the model at the holder's current position, so
                        // the model list holds the typed numbers even after rows scroll off
                        // screen.
                        phoneList.get(helper.getAdapterPosition()).setContent(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                phoneEdit.addTextChangedListener(phoneWatcher);
                phoneEdit.setTag(R.id.input_content, phoneWatcher);
            }
        };

        recyclerView.setAdapter(phoneAdapter);

        // Binds industry rows with the same last-row add image and per-row remove logic as the
        // phone adapter. This adapter does not set or watch any text, so the models keep whatever
        // content they were created with.
        industryAdapter = new BaseQuickAdapter<com.garvetra.app_brand.ui.dynamic.model.ApplyInfo, BaseViewHolder>(R.layout.item_industry_apply, industryList) {
            @Override
            protected void convert(BaseViewHolder helper, com.garvetra.app_brand.ui.dynamic.model.ApplyInfo item) {
                ImageView addImg = helper.getView(R.id.add_img);
                ImageView reduceImg = helper.getView(R.id.reduce_img);
                //行业增加减少图片
                if (helper.getAdapterPosition() == (industryList.size() - 1)) {
                    addImg.setVisibility(View.VISIBLE);
                } else {
                    addImg.setVisibility(View.INVISIBLE);
                }
                addImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        industryList.add(new com.garvetra.app_brand.ui.dynamic.model.ApplyInfo(""));
                        industryAdapter.notifyDataSetChanged();
                    }
                });
                reduceImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row at the holder's current position and then swaps the
                        // header buttons when the list becomes empty, as in the phone adapter.
                        industryList.remove(helper.getAdapterPosition());
                        industryAdapter.notifyDataSetChanged();
                        //如果有数据大于0
                        if (industryList.size() > 0) {
                            industry_add.setVisibility(View.INVISIBLE);
                            industry_subtract.setVisibility(View.VISIBLE);
                        } else {
                            industry_add.setVisibility(View.VISIBLE);
                            industry_subtract.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        };
        industry_recyclerview.setAdapter(industryAdapter);

    }


    //选择器
    private void ShowSexPickerView(List<String> dataList) {// 弹出选择器
        // The result index options1 is applied to the same dataList that was passed to setPicker,
        // so the text shown always matches the selected row. For example, with selectType 2,
        // options1 3 picks "本科" from educationList, and that text is written to education_tv. A
        // selectType value outside 1 to 10 changes nothing.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (selectType) {
                    case 1:
                        //性别选择为1 学历为2 开店经验为 3 开店行业 4
                        gender_tv.setText(dataList.get(options1));
                        break;
                    case 2:
                        education_tv.setText(dataList.get(options1));
                        break;
                    case 3:
                        experience_tv.setText(dataList.get(options1));
                        break;
                    case 4:
                        start_business_tv.setText(dataList.get(options1));
                        break;
                    case 5:
                        capital_tv.setText(dataList.get(options1));
                        break;
                    case 6:
                        source_tv.setText(dataList.get(options1));
                        break;
                    case 7:
                        decide_tv.setText(dataList.get(options1));
                        break;
                    case 8:
                        occupation_tv.setText(dataList.get(options1));
                        break;
                    case 9:
                        matching_tv.setText(dataList.get(options1));
                        break;
                    case 10:
                        proactive_contact_tv.setText(dataList.get(options1));
                        break;
                }
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setOutSideCancelable(false)
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .setDecorView((ViewGroup) this.getWindow().getDecorView().findViewById(R.id.all_rl))
                .build();
        // Only a single wheel is configured, so option2 and options3 in the callback carry no
        // data.
        pvCustomOptions.setPicker(dataList);// 添加数据源;
        pvCustomOptions.show();
    }


    //选择时间
    private void ShowTimePicker() {
        // The wheel opens on the current date. The allowed range runs from January 1, 1970 to
        // December 28, 2219, because Calendar months are zero based, so 0 is January and 11 is
        // December. The wheel therefore also allows future dates, which the callback then rejects.
        Calendar selectedDate = Calendar.getInstance();//选中时间
        Calendar startDate = Calendar.getInstance();//开始时间
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();//终止时间
        endDate.set(2219, 11, 28);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date nowDate = new Date();
                // A positive difference means the picked date is before now. A zero or negative
                // difference falls through to the toast, and age_tv keeps its previous value.
                age = nowDate.getTime() - date.getTime();
                //判断途中选中的时间在当前之后
                if (age > 0) {
                    // A date in the past writes its age in whole years to age_tv, and age keeps
                    // the raw difference.
                    Calendar birth = Calendar.getInstance();
                    birth.setTime(date);
                    Calendar now = Calendar.getInstance();
                    now.setTime(nowDate);
                    // Takes the difference in calendar years, then subtracts one if this year's
                    // month and day have not reached the birth month and day. For example, a birth
                    // on month 8, day 15 and a current date 24 years later on month 3, day 10
                    // gives 24, and the earlier month reduces it to 23.
                    int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                    if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                            || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                            && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                        years--;
                    }
                    age_tv.setText(String.valueOf(years));
                    return;
                } else {
                    ToastUtil.toastLongMessage("请选择正确的时间");
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                rl.setBackgroundColor(0xffffffff);
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView pickerView_tv = (TextView) v.findViewById(R.id.title_pickerView);
                pickerView_tv.setText("年龄");
                final TextView reset_tv = (TextView) v.findViewById(R.id.iv_cancel);
                // Finish calls returnData to fire onTimeSelect with the wheel's date, then closes
                // the picker. The cancel view only dismisses, so age_tv stays unchanged.
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                reset_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setDividerColor(0xffcccccc)
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(getResources().getColor(R.color.text66))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text66))
                .setDecorView((ViewGroup) this.getWindow().getDecorView().findViewById(R.id.all_rl))
                .build();
        pvTime.show();
    }

    //接口
    //资金范围
    private void getListCapital(Boolean showDialog) {
        // On a response that passes ApiHelper.filterError, the "data" array is parsed into amount
        // models. The list is cleared before the new items are added, so a repeated load replaces
        // the old entries instead of adding to them. A missing array leaves the old list
        // untouched.
        new ApplyJoiningApi(this, res -> {
            if (ApiHelper.filterError(res)) {
                JSONArray objectArray = JSONUtils.getJSONArray(res.responseData, "data", null);
                if (objectArray != null) {
                    List<InvestAmountModel> fastList = JSONUtils.getObjectList(objectArray, InvestAmountModel.class);
                    capitalList.clear();
                    capitalList.addAll(fastList);
                }
            }
        }).list(showDialog);
    }

    //开店行业
    private void getIndustryList(Boolean showDialog) {
        // Same flow as getListCapital, but it fills openShopindustry from the industryList call.
        // The response is also logged before parsing.
        new ApplyJoiningApi(this, res -> {
            if (ApiHelper.filterError(res)) {
                Log.e("数据", res.responseData.toString());
                JSONArray objectArray = JSONUtils.getJSONArray(res.responseData, "data", null);
                if (objectArray != null) {
                    List<IndustryModel> fastList = JSONUtils.getObjectList(objectArray, IndustryModel.class);
                    openShopindustry.clear();
                    openShopindustry.addAll(fastList);
                }
            }
        }).industryList(showDialog);
    }

    //获取行业列表
    private void getTreeList(Boolean showDialog) {
        // Calls treeList and parses its "data" array into IndustryModel objects. The parsed list
        // is not assigned to any field.
        new ApplyJoiningApi(this, res -> {
            if (ApiHelper.filterError(res)) {
                Log.e("数据", res.responseData.toString());
                JSONArray objectArray = JSONUtils.getJSONArray(res.responseData, "data", null);
                if (objectArray != null) {
                    JSONUtils.getObjectList(objectArray, IndustryModel.class);
                }
            }
        }).treeList(showDialog);
    }



    //请求地区
    private void selectAddress() {
        // Loads the region tree. Unlike the other loads, it reads the array under the "list" key.
        // As with the other loads, the province list is cleared and refilled only when that array
        // is present.
        new AddressApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi o) {
                if (ApiHelper.filterError(o)) {
                    JSONArray fastList = JSONUtils.getJSONArray(o.responseData, "list", null);
                    if (fastList != null) {
                        List<ProvinceBean> postList = JSONUtils.getObjectList(fastList, ProvinceBean.class);
                        provinceBeans.clear();
                        provinceBeans.addAll(postList);
                    }
                }
            }
        }).getAllAddress(true);
    }

}
