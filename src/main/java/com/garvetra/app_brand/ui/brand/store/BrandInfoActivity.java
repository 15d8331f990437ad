/*
 * Loads the brand owner's saved profile, fills an editable form with it, lets the user change
 * fields through category, date and region pickers and a tag list, then checks the form and passes
 * the collected data to UserMetaExtraActivity. mUploadStoreModel holds the state shared by every
 * path: pickers write ids into it at once, and initUploadData copies the form text into it. Calls
 * must run in a set order. initData starts getStoreInfo, whose callback runs initStoreInfo, which
 * fills mTagHashMap from the saved join-benefit list. Only then does getTag load the tags and
 * pre-select the matching labels. submitAction stops at the first failed check, showing a toast,
 * and otherwise rebuilds the join-benefit list from mTagHashMap before moving on.
 */
package com.garvetra.app_brand.ui.brand.store;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.enums.BrandStatus;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.StoreInfoModel;
import com.garvetra.app_brand.popup.SelectIndustryPop;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.ProvinceBean;
import com.garvetra.app_brand.ui.brand.store.model.UploadStoreModel;
import com.garvetra.app_brand.ui.brand.store.popup.SelectCityBottomPop;
import com.garvetra.app_brand.ui.client.mine.api.AddressApi;
import com.garvetra.app_brand.ui.shop.model.CommonCategoryModel;
import com.wb.base.util.DialogUtils;

import function.base.activity.BaseActivity;
import function.callback.ICallback1;
import function.utils.DateUtils;
import function.utils.IdCardUtil;
import function.utils.JSONUtils;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.labels.LabelsView;
import function.widget.pickerview.builder.TimePickerBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class BrandInfoActivity extends BaseActivity {

    @BindView(R.id.edt_user_name)
    AppCompatEditText edtUserName;

    @BindView(R.id.edt_legal_person)
    AppCompatEditText edtLegalPerson;

    @BindView(R.id.edt_identity_card)
    AppCompatEditText edtIdentityCard;

    @BindView(R.id.txt_select_industry)
    TextView txtSelectIndustry;

    @BindView(R.id.txt_select_life)
    TextView txtSelectLife;

    @BindView(R.id.edt_open)
    AppCompatEditText edtOpen;

    @BindView(R.id.txt_select_time)
    TextView txtSelectTime;

    /**
     * Set by the selectTime picker, or by parsing the saved registration time in initStoreInfo. It
     * stays null when the saved text is missing or cannot be parsed.
     */
    private Date date;

    @BindView(R.id.edt_phone)
    AppCompatEditText edtPhone;

    @BindView(R.id.txt_select_address)
    TextView txtSelectAddress;

    @BindView(R.id.edt_address)
    AppCompatEditText edtAddress;

    @BindView(R.id.edt_desc)
    AppCompatEditText edtDesc;

    /**
     * Returns the raw text with no trimming, so a field holding only spaces passes the emptiness
     * check in submitAction.
     */
    private String getBeginMoney() {
        return edtBeginMoney.getText().toString();
    }

    @BindView(R.id.edt_begin_money)
    AppCompatEditText edtBeginMoney;

    @BindView(R.id.edt_end_money)
    AppCompatEditText edtEndMoney;

    private String getEndMoney() {
        return edtEndMoney.getText().toString();
    }

    @BindView(R.id.button_next)
    Button buttonNext;

    @BindView(R.id.txt_hint_title)
    TextView txtHintTitle;

    @BindView(R.id.txt_hint_info)
    TextView txtHintInfo;

    @BindView(R.id.label)
    LabelsView label;

    @BindView(R.id.img_status)
    ImageView img_status;

    /**
     * Used as a set of the chosen join-benefit tag ids: each key and its value are the same id as
     * a string. Saved data fills it, label toggles update it, and at submit its keys become the
     * joinProvide list.
     */
    private HashMap<String, String> mTagHashMap = new HashMap<>();

    /**
     * Picker callbacks write ids and names here as soon as the user picks, while text fields are
     * copied in only by initUploadData. The finished object is the payload handed to the next
     * screen.
     */
    UploadStoreModel mUploadStoreModel = new UploadStoreModel();

    /**
     * Replaced whenever getTag succeeds. While it is non-empty, submitAction requires at least one
     * label to be selected.
     */
    private ArrayList<FunctionModel> functionModels = new ArrayList<>();


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("品牌商资料")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }).builder();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Only the profile request starts here; the tag request is chained from its callback so
        // that saved selections exist before the labels are built.
        getStoreInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_meta;
    }

    @Override
    @OnClick({R.id.txt_select_address, R.id.txt_select_industry, R.id.txt_select_life, R.id.button_next, R.id.txt_select_time})
    public void onClick(View view) {
        // Each bound view id leads to one action; the same listener is also bound to the time
        // field, the two picker fields, the address field and the next button.
        switch (view.getId()) {
            case R.id.txt_select_industry:

                selectIndustryType();

                break;
            case R.id.txt_select_life:

                selectLifeType();

                break;
            case R.id.txt_select_time:

                // Writes the dialog's string straight into the time field and leaves the date
                // field unchanged, so submit only reads that text.
                DialogUtils.showDateDialog(this, s -> txtSelectTime.setText(s));

                break;
            case R.id.txt_select_address:

                selectAddress();

                break;
            case R.id.button_next:

                submitAction();

                break;
        }
    }

    /**
     * Shows all six columns, year through second. The callback keeps the Date and shows it
     * formatted with a time part.
     */
    private void selectTime() {
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            this.date = date;
            txtSelectTime.setText(DateUtils.getTDate(date, "yyyy-MM-dd HH:mm:ss"));
        })
                .isDialog(true);

        //年月日时分秒 的显示与否
        pvTime.setType(new boolean[]{true, true, true, true, true, true});
        pvTime.build().show();
    }

    /**
     * Parses only a leading "yyyy-MM-dd" pattern. SimpleDateFormat.parse reads from the start of
     * the text, so a value with a trailing time still parses and the time is dropped. Null or
     * unparseable input lands in the catch and returns null.
     */
    public Date getDate(String strTime) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = sdf.parse(strTime);
            calendar.setTime(date);
        } catch (Exception e) {
            date = null;
        }
        return date;
    }


    private void selectIndustryType() {

        // Loads the category tree with arguments 3 and 0 (selectLifeType passes 2 and 0), then
        // shows a three-level picker that cannot be dismissed by tapping outside it.
        CommonApiHelper.getInstance().getAllCategory(this, 3, 0, categoryModelList -> {

            SelectIndustryPop industryPop = new SelectIndustryPop(BrandInfoActivity.this, categoryModelList, new SelectIndustryPop.SelectResultCallback() {
                @Override
                public void result(@Nullable CommonCategoryModel topModel, @Nullable CommonCategoryModel spModel, @Nullable CommonCategoryModel dpModel) {
                    // The result can arrive after the screen is gone; returning early avoids
                    // writing to destroyed views.
                    if (BrandInfoActivity.this.isDestroy) {
                        return;
                    }

                    // For each level, a selected model gives a display name and an Integer id; an
                    // unselected level stores id 0 and an empty name.
                    String result = "";
                    String result2 = "";
                    String result3 = "";
                    if (topModel != null) {
                        result = topModel.getName();

                        mUploadStoreModel.setIndustryOneId(Integer.valueOf(topModel.getId()));

                    } else {
                        mUploadStoreModel.setIndustryOneId(0);
                    }


                    if (spModel != null) {
                        result2 = spModel.getName();
                        mUploadStoreModel.setIndustryTwoId(Integer.valueOf(spModel.getId()));
                    } else {
                        mUploadStoreModel.setIndustryTwoId(0);
                    }


                    if (dpModel != null) {
                        result3 = dpModel.getName();

                        mUploadStoreModel.setIndustryThreeId(Integer.valueOf(dpModel.getId()));
                    } else {
                        mUploadStoreModel.setIndustryThreeId(0);
                    }

                    // Names are joined with single spaces even when levels are missing. For
                    // example, choosing only top "A" gives "A" plus two spaces, so the field is
                    // never empty after a pick and passes the emptiness check in submitAction.
                    txtSelectIndustry.setText(result + " " + result2 + " " + result3);
                }
            });
            new XPopup.Builder(BrandInfoActivity.this)
                    .dismissOnTouchOutside(false)
                    .asCustom(industryPop)
                    .show();

        });

    }

    private void selectLifeType() {

        // Same flow as selectIndustryType, but it fetches with type argument 2 and fills the three
        // life ids and txtSelectLife.
        CommonApiHelper.getInstance().getAllCategory(this, 2, 0, categoryModelList -> {

            SelectIndustryPop industryPop = new SelectIndustryPop(BrandInfoActivity.this, categoryModelList, new SelectIndustryPop.SelectResultCallback() {
                @Override
                public void result(@Nullable CommonCategoryModel topModel, @Nullable CommonCategoryModel spModel, @Nullable CommonCategoryModel dpModel) {


                    // Skips the update once the activity is destroyed.
                    if (BrandInfoActivity.this.isDestroy) {
                        return;
                    }

                    String result = "";
                    String result2 = "";
                    String result3 = "";
                    if (topModel != null) {
                        result = topModel.getName();
                        mUploadStoreModel.setLifeOneId(Integer.valueOf(topModel.getId()));
                    } else {
                        mUploadStoreModel.setLifeOneId(0);
                    }


                    if (spModel != null) {
                        result2 = spModel.getName();
                        mUploadStoreModel.setLifeTwoId(Integer.valueOf(spModel.getId()));
                    } else {
                        mUploadStoreModel.setLifeTwoId(0);
                    }


                    if (dpModel != null) {
                        result3 = dpModel.getName();
                        mUploadStoreModel.setLifeThreeId(Integer.valueOf(dpModel.getId()));
                    } else {
                        mUploadStoreModel.setLifeThreeId(0);
                    }

                    // Uses the same single-space joining as the industry picker, so an empty level
                    // still leaves spaces in the text.
                    txtSelectLife.setText(result + " " + result2 + " " + result3);

                }
            });

            new XPopup.Builder(BrandInfoActivity.this)
                    .dismissOnTouchOutside(false)
                    .asCustom(industryPop)
                    .show();

        });

    }


    private void selectAddress() {

        // Asks for the full region tree with getAllAddress(true). The popup is built only after
        // ApiHelper.filterError accepts the response.
        new AddressApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi o) {

                if (ApiHelper.filterError(o)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(o.responseData, "list", null);
                    // The city popup opens only when the response holds a "list" array. Otherwise
                    // the click does nothing visible.
                    if (jsonArray != null) {
                        ArrayList<ProvinceBean> provinceBeans = JSONUtils.getObjectList(jsonArray, ProvinceBean.class);

                        SelectCityBottomPop selectCityBottomPop = new SelectCityBottomPop(BrandInfoActivity.this, provinceBeans, new SelectCityBottomPop.SelectResultCallback() {
                            @Override
                            public void result(@Nullable ProvinceBean topModel, @Nullable ProvinceBean spModel, @Nullable ProvinceBean dpModel) {


                                // The displayed text joins province, city and area with no
                                // separator. The ids and names go into the upload model separately
                                // below.
                                String result = topModel.getAreaName();
                                String result2 = spModel.getAreaName();
                                String result3 = dpModel.getAreaName();

                                txtSelectAddress.setText(StringUtil.getString(result) + StringUtil.getString(result2) + StringUtil.getString(result3));

                                mUploadStoreModel.setProvinceId(topModel.getId());
                                mUploadStoreModel.setProvinceName(topModel.getAreaName());

                                mUploadStoreModel.setCityId(spModel.getId());
                                mUploadStoreModel.setCityName(spModel.getAreaName());

                                mUploadStoreModel.setAreaId(dpModel.getId());
                                mUploadStoreModel.setAreaName(dpModel.getAreaName());

                            }
                        });


                        new XPopup.Builder(BrandInfoActivity.this)
                                .dismissOnTouchOutside(false)
                                .asCustom(selectCityBottomPop)
                                .show();


                    }
                }
            }
        }).getAllAddress(true);
    }


    private void getTag() {

        // Fetches tags with type argument 2. On success it replaces functionModels and rebuilds
        // the labels; on failure the previous list and labels remain.
        new AppConfigApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi o) {
                if (ApiHelper.filterError(o)) {
                    JSONArray array = JSONUtils.getJSONArray(o.responseData, "data", null);
                    if (array != null) {
                        functionModels = JSONUtils.getObjectList(array, FunctionModel.class);
                        initLabels(functionModels);
                    }
                }
            }
        }).getTagList(2);
    }

    /**
     * 加载数据
     *
     * @param functionModels 功能  tag
     */
    private void initLabels(ArrayList<FunctionModel> functionModels) {
        // Each label shows the tag's name; the LabelsView keeps the FunctionModel as the label's
        // data.
        label.setLabels(functionModels, new LabelsView.LabelTextProvider<FunctionModel>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, FunctionModel data) {
                return data.getName();
            }
        });

        // A tag is pre-selected when its id as a string is a key in mTagHashMap. For example, with
        // saved ids "5" and "9" and tags whose ids are 3, 5 and 9, the selected indices are 1 and
        // 2.
        List<Integer> selectList = new ArrayList<>();

        for (int i = 0; i < functionModels.size(); i++) {
            if (mTagHashMap.get("" + functionModels.get(i).getId()) != null) {
                selectList.add(i);
            }
        }

        label.setSelects(selectList);

        // Keeps mTagHashMap in step with user toggles: selecting adds the id key, deselecting
        // removes it.
        label.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

                FunctionModel model = (FunctionModel) data;

                if (isSelect) {
                    mTagHashMap.put("" + model.getId(), "" + model.getId());
                } else {
                    mTagHashMap.remove("" + model.getId());
                }
            }
        });

    }


    private void getStoreInfo() {

        new BrandStoreApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi o) {

                // Returns before touching views if the activity was destroyed while the request
                // was in flight.
                if (BrandInfoActivity.this.isDestroy) {
                    return;
                }

                if (ApiHelper.filterError(o)) {

                    StoreInfoModel infoModel = JSONUtils.getObject(o.responseData, StoreInfoModel.class);
                    initStoreInfo(infoModel);
                }
                // Runs whether or not the profile loaded, and after initStoreInfo, so mTagHashMap
                // already holds the saved tags when initLabels pre-selects.
                getTag();
            }
        }).getStoreInfo();
    }


    private void initStoreInfo(StoreInfoModel infoModel) {

        if (infoModel != null) {
            // Status 0 leaves the hint views as the layout set them, and so does any code that
            // matches none of the three BrandStatus codes. The approved branch does not change the
            // status image.
            int status = infoModel.getStatus();
            if (status == 0) {
            } else {
                if (status == BrandStatus.待审核.getCode()) {

                    txtHintTitle.setText("审核中");
                    txtHintTitle.setTextColor(Color.parseColor("#4DA4F5"));
                    txtHintInfo.setText("资料审核中");
                    img_status.setImageResource(R.mipmap.ic_rule_sh);

                } else if (status == BrandStatus.审核通过.getCode()) {

                    txtHintTitle.setText("审核通过");
                    txtHintTitle.setTextColor(getResources().getColor(R.color.green));
                    txtHintInfo.setText("资料审核已通过");

                } else if (status == BrandStatus.审核驳回.getCode()) {

                    txtHintTitle.setText("审核驳回");
                    txtHintTitle.setTextColor(Color.parseColor("#FF6582"));
                    txtHintInfo.setText(infoModel.getReason());
                    img_status.setImageResource(R.mipmap.ic_rule_bh);
                }
            }
            edtUserName.setText(infoModel.getBusinessName());

            edtLegalPerson.setText(infoModel.getLegalName());

            edtIdentityCard.setText(infoModel.getLegalIdcard());

            // Each non-empty industry level is added, and the first two are followed by two
            // spaces. For example, "A", empty and "C" give "A  C". Empty levels are skipped rather
            // than left as blanks.
            String userType = "";

            String industryOneName = "";

            if (TextUtils.isEmpty(infoModel.getIndustryOneName())) {

            } else {
                industryOneName = infoModel.getIndustryOneName() + "  ";
            }

            if (TextUtils.isEmpty(infoModel.getIndustryTwoName())) {

            } else {
                userType = infoModel.getIndustryTwoName() + "  ";
            }

            String dp_userType = "";

            if (TextUtils.isEmpty(infoModel.getIndustryThreeName())) {

            } else {
                dp_userType = infoModel.getIndustryThreeName();
            }

            txtSelectIndustry.setText(industryOneName + userType + dp_userType);


            // Builds the life text the same way: two-space separators, with empty levels skipped.
            String lifeOneName = "";

            String userType2 = "";

            if (TextUtils.isEmpty(infoModel.getLifeOneName())) {

            } else {
                lifeOneName = infoModel.getLifeOneName() + "  ";
            }

            if (TextUtils.isEmpty(infoModel.getLifeTwoName())) {

            } else {
                userType2 = infoModel.getLifeTwoName() + "  ";
            }

            String dp_userType2 = "";

            if (TextUtils.isEmpty(infoModel.getLifeThreeName())) {

            } else {
                dp_userType2 = infoModel.getLifeThreeName();
            }

            txtSelectLife.setText(lifeOneName + userType2 + dp_userType2);

            edtOpen.setText(infoModel.getBusinessArticle());

            // Set to null when the saved registration time is absent or not in "yyyy-MM-dd" form.
            this.date = getDate(infoModel.getBusinessRegTime());

            txtSelectTime.setText(infoModel.getBusinessRegTime());

            edtPhone.setText(infoModel.getPhone());

            String provinceName = infoModel.getProvinceName();
            String cityName = infoModel.getCityName();
            String dp_cityName = infoModel.getAreaName();

            txtSelectAddress.setText(StringUtil.getString(provinceName) + StringUtil.getString(cityName) + StringUtil.getString(dp_cityName));

            edtAddress.setText(infoModel.getAddress());
            edtDesc.setText(infoModel.getDescriptions());

            edtBeginMoney.setText(infoModel.getJoinMinFee());

            edtEndMoney.setText(infoModel.getJoinMaxFee());

            mUploadStoreModel.setUserType(2);

            // Copies the saved ids so that a user who does not reopen a picker still submits the
            // existing categories and region.
            mUploadStoreModel.setIndustryOneId(infoModel.getIndustryOneId());
            mUploadStoreModel.setIndustryTwoId(infoModel.getIndustryTwoId());
            mUploadStoreModel.setIndustryThreeId(infoModel.getIndustryThreeId());

            mUploadStoreModel.setLifeOneId(infoModel.getLifeOneId());
            mUploadStoreModel.setLifeTwoId(infoModel.getLifeTwoId());
            mUploadStoreModel.setLifeThreeId(infoModel.getLifeThreeId());

            mUploadStoreModel.setProvinceId(infoModel.getProvinceId());
            mUploadStoreModel.setProvinceName(infoModel.getProvinceName());

            mUploadStoreModel.setCityId(infoModel.getCityId());
            mUploadStoreModel.setCityName(infoModel.getCityName());


            mUploadStoreModel.setAreaId(infoModel.getAreaId());
            mUploadStoreModel.setAreaName(infoModel.getAreaName());



            String joinProvideStr = new Gson().toJson(infoModel.getJoinProvide());

            // submitAction overwrites this value from mTagHashMap before handing off, so this copy
            // only lasts until submit.
            mUploadStoreModel.setJoinProvide(joinProvideStr);


            // 店铺信息资料图片
            List<String> imagePathList = infoModel.getImagePathList();

            // Image paths are not editable on this form; they are carried in the model so the next
            // screen receives them.
            mUploadStoreModel.setImagePathList(imagePathList);

            //营业执照
            mUploadStoreModel.setLicenseImagePath(infoModel.getLicenseImagePath());


            //身份证正面
            mUploadStoreModel.setFrontCardImagePath(infoModel.getFrontCardImagePath());

            //身份证背面
            mUploadStoreModel.setBackCardImagePath(infoModel.getBackCardImagePath());

            // Copies the text fields just filled into the model, so it matches the form even
            // before any edit.
            initUploadData();

            // The saved value is read as a JSON array of strings, such as ["3","7"], and each
            // entry becomes a key in mTagHashMap.
            if (!TextUtils.isEmpty(infoModel.getJoinProvide())) {
                List<String> tagList = new Gson().fromJson(infoModel.getJoinProvide(), new TypeToken<List<String>>() {
                }.getType());

                if (tagList != null && tagList.size() > 0) {

                    for (int i = 0; i < tagList.size(); i++) {

                        mTagHashMap.put("" + tagList.get(i), "" + tagList.get(i));

                    }
                }
            }
        }
    }


    /**
     * Copies the current form text into mUploadStoreModel. It is called once after prefill and
     * again at submit, so the later call wins.
     */
    private void initUploadData() {
        mUploadStoreModel.setBusinessName(edtUserName.getText().toString());
        mUploadStoreModel.setLegalName(edtLegalPerson.getText().toString());
        mUploadStoreModel.setLegalIdcard(edtIdentityCard.getText().toString());
        mUploadStoreModel.setBusinessArticle(edtOpen.getText().toString());
        // Appends a midnight time part when the text holds only a date, so "yyyy-MM-dd" becomes
        // "yyyy-MM-dd 00:00:00". An empty field therefore still yields " 00:00:00".
        String regTime = txtSelectTime.getText().toString();
        mUploadStoreModel.setBusinessRegTime(regTime.contains(" ") ? regTime : regTime + " 00:00:00");
        mUploadStoreModel.setPhone(edtPhone.getText().toString());
        mUploadStoreModel.setAddress(edtAddress.getText().toString());


        // An empty fee field leaves the model's earlier fee value in place instead of clearing it.
        if (!StringUtil.isEmpty(edtBeginMoney.getText().toString())) {
            mUploadStoreModel.setJoinMinFee(Integer.parseInt(edtBeginMoney.getText().toString()));
        }

        if (!StringUtil.isEmpty(edtEndMoney.getText().toString())) {
            mUploadStoreModel.setJoinMaxFee(Integer.parseInt(edtEndMoney.getText().toString()));
        }

        mUploadStoreModel.setDescriptions(edtDesc.getText().toString());

    }

    /**
     * Runs its checks in screen order and shows a toast and returns at the first failure. Only
     * when every check passes does it refresh the model and open the next screen.
     */
    private void submitAction() {
        if (TextUtils.isEmpty(edtUserName.getText().toString())) {
            ToastUtils.show("品牌商名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(edtLegalPerson.getText().toString())) {
            ToastUtils.show("法人代表不能为空");
            return;
        }

        if (TextUtils.isEmpty(edtIdentityCard.getText().toString())) {
            ToastUtils.show("法人代表身份证号不能为空");
            return;
        }

        // Format checking by IdCardUtil runs only after the field is known to be non-empty.
        if (!IdCardUtil.IDCardValidate(edtIdentityCard.getText().toString())) {
            ToastUtils.show("法人代表身份证号格式错误");
            return;
        }


        // These texts come from the pickers or the saved profile. After any pick they hold at
        // least the joining spaces, so they pass this check.
        if (TextUtils.isEmpty(txtSelectIndustry.getText().toString())) {
            ToastUtils.show("行业类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(txtSelectLife.getText().toString())) {
            ToastUtils.show("生活类型不能为空");
            return;
        }


        if (TextUtils.isEmpty(edtOpen.getText().toString())) {
            ToastUtils.show("主营类目不能为空");
            return;
        }
        if (TextUtils.isEmpty(txtSelectTime.getText().toString())) {
            ToastUtils.show("品牌注册时间不能为空");
            return;
        }


        if (TextUtils.isEmpty(txtSelectTime.getText().toString().trim())) {
            ToastUtils.show("请选择品牌注册时间");
            return;
        }
        if (TextUtils.isEmpty(edtPhone.getText().toString())) {
            ToastUtils.show("品牌电话不能为空");
            return;
        }
        // Format checking by JudgeInfoUtils follows the emptiness check.
        if (!JudgeInfoUtils.isMobilePhoneVerify(edtPhone.getText().toString())) {
            ToastUtils.show("品牌电话格式错误");
            return;
        }
        if (TextUtils.isEmpty(txtSelectAddress.getText().toString())) {
            ToastUtils.show("公司所在地不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtAddress.getText().toString())) {
            ToastUtils.show("详细地址不能为空");
            return;
        }

        if (TextUtils.isEmpty(edtAddress.getText().toString())) {
            ToastUtils.show("详细地址不能为空");
            return;
        }



        if (TextUtils.isEmpty(getBeginMoney())) {
            ToastUtils.show("加盟费用最低值不能为空");
            return;
        }

        // The minimum fee must be at least 1 and the maximum at most 2000; the toast texts give
        // these in units of ten thousand.
        if (Integer.parseInt(edtBeginMoney.getText().toString()) < 1) {
            ToastUtils.show("加盟费用最低值不能小于1万");
            return;
        }

        if (TextUtils.isEmpty(getEndMoney())) {
            ToastUtils.show("加盟费用最高值不能为空");
            return;
        }

        if (Integer.parseInt(getEndMoney()) > 2000) {
            ToastUtils.show("加盟费用最高值不能大于2000万");
            return;
        }

        // At least one join-benefit id must be in mTagHashMap, whether it came from saved data or
        // a label toggle.
        if (mTagHashMap.size() <= 0) {
            ToastUtils.show("加盟福利至少要选择一个");
            return;
        }


        if (TextUtils.isEmpty(edtDesc.getText().toString())) {
            ToastUtils.show("品牌简介不能为空");
            return;
        }

        // A label must be selected only when the tag list loaded with entries; if the tag request
        // failed or returned nothing, this check is skipped.
        if (functionModels!=null&&functionModels.size()>0) {
            if (label.getSelectLabels().size() < 1) {
                ToastUtils.show("请选择加盟标签");
                return;
            }
        }

        // Takes the final form text into the model just before it is serialized and handed off.
        initUploadData();

        // The keys of mTagHashMap become a JSON array for joinProvide. For example, keys "5" and
        // "9" give ["5","9"] or ["9","5"], since HashMap order is not defined.
        List<String> tagList = new ArrayList<>();

        for (Map.Entry<String, String> entry : mTagHashMap.entrySet()) {
            String key = entry.getKey();

            tagList.add(key);
        }

        String joinProvide = new Gson().toJson(tagList);

        mUploadStoreModel.setJoinProvide(joinProvide);

        System.out.println("=====>" + mUploadStoreModel.toString());

        // UserMetaExtraActivity receives the filled UploadStoreModel through IntentHelper; this
        // screen does not send it to the server itself.
        IntentHelper.startActivity(mContext, UserMetaExtraActivity.class, mUploadStoreModel);

    }

}
