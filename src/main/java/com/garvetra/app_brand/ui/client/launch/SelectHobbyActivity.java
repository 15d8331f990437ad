/*
 * Lets a user pick interests and, outside settings mode, industries, then saves the picks.
 * initData reads the isSet flag from the intent and asks CommonApiHelper for both lists; each
 * result goes through setHobby, which builds a fresh adapter whose checkbox clicks toggle the
 * model. The finish button runs setCateGory, which gathers checked items through getSelectData,
 * enforces 1 to 5 picks, joins their ids with getSelect and posts them through UserApi. In
 * settings mode the industry section is hidden, skip closes the screen instead of opening the main
 * one, and an empty industry value is sent.
 */
package com.garvetra.app_brand.ui.client.launch;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.launch.viewholder.HobbyViewHolder;
import com.garvetra.app_brand.ui.launch.model.IndustryModel;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectHobbyActivity extends BaseActivity {

    /**
     * Intent extra key that showSelectHobbyActivity writes and initData reads into isSet.
     */
    public static final String BY_SETTING = "isSet";

    @BindView(R.id.text_skip)
    TextView textSkip;
    @BindView(R.id.txt_change_industry)
    TextView txtChangeIndustry;
    @BindView(R.id.industry_list)
    RecyclerView industryList;
    @BindView(R.id.tv_change_hobby)
    TextView tvChangeHobby;
    @BindView(R.id.hobby_list)
    RecyclerView hobbyList;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.tv_industry_title)
    TextView tv_industry_title;
    /**
     * Null until setHobby receives the matching list; getSelectData reads a null adapter as no
     * selection.
     */
    protected BaseRecyclerViewAdapter industryAdapter;
    protected BaseRecyclerViewAdapter hobbyAdapter;
    StringBuilder hobbies;
    StringBuilder industrys;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hobbies;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * True when opened from settings: the industry UI is hidden, skip becomes back, and saving
     * skips the industry checks.
     */
    private boolean isSet = false;

    @Override
    protected void initData() {
        if (getIntent() != null) {
            isSet = getIntent().getBooleanExtra(BY_SETTING, false);
        }
        //获取兴趣爱好
        CommonApiHelper.getInstance().getHobbyList(this, true, BaseEnumManager.InterestType.兴趣爱好, list -> setHobby(list, BaseEnumManager.InterestType.兴趣爱好));
        //获取行业
        CommonApiHelper.getInstance().getHobbyList(this, false, BaseEnumManager.InterestType.行业, list -> setHobby(list, BaseEnumManager.InterestType.行业));

        hobbies = new StringBuilder();
        industrys = new StringBuilder();
        // Both grids show three items per row. Item animators are off, so notifyItemChanged after
        // a toggle redraws the row without an animation.
        industryList.setLayoutManager(new GridLayoutManager(this, 3));
        industryList.setItemAnimator(null);
        hobbyList.setLayoutManager(new GridLayoutManager(this, 3));
        hobbyList.setItemAnimator(null);

        if (isSet) {
            textSkip.setText("返回");
            tv_industry_title.setVisibility(View.GONE);
            txtChangeIndustry.setVisibility(View.GONE);
            industryList.setVisibility(View.GONE);
        } else {
            textSkip.setText("跳过");
            tv_industry_title.setVisibility(View.VISIBLE);
            txtChangeIndustry.setVisibility(View.VISIBLE);
            industryList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    @OnClick({R.id.btn_finish, R.id.text_skip, R.id.tv_change_hobby, R.id.txt_change_industry})
    public void onClick(View v) {
        switch (v.getId()) {
            // During onboarding, skip opens the main user screen without saving anything; in
            // settings mode it only closes this screen.
            case R.id.text_skip:
                if (isSet) {
                    finish();
                } else {
                    IntentHelper.startActivity(this, UserMainActivity.class);
                }
                break;
            case R.id.btn_finish:
                setCateGory();
                break;
            case R.id.txt_change_industry:
                // Reloads the list and hands it to setHobby, which replaces the adapter, so the
                // grid shows the returned items with whatever checked state they carry.
                CommonApiHelper.getInstance().getHobbyList(this, true, BaseEnumManager.InterestType.行业, list -> setHobby(list, BaseEnumManager.InterestType.行业));
                break;
            case R.id.tv_change_hobby:
                CommonApiHelper.getInstance().getHobbyList(this, true, BaseEnumManager.InterestType.兴趣爱好, list -> setHobby(list, BaseEnumManager.InterestType.兴趣爱好));
                break;
        }
    }

    /**
     * notSkip is stored under BY_SETTING, so passing true opens the settings-mode variant.
     */
    public static void showSelectHobbyActivity(Context context, boolean notSkip) {
        Intent intent = new Intent(context, SelectHobbyActivity.class);
        intent.putExtra(BY_SETTING, notSkip);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {

    }

    /**
     * type picks the grid: 兴趣爱好 fills hobbyList, and any other type fills industryList.
     */
    private void setHobby(ArrayList<IndustryModel> list, BaseEnumManager.InterestType type) {
        if (type == BaseEnumManager.InterestType.兴趣爱好) {
            hobbyAdapter = new BaseRecyclerViewAdapter<IndustryModel>(this, list) {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HobbyViewHolder(SelectHobbyActivity.this.inflateContentView(R.layout.item_hobbies));
                }

                @Override
                public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, IndustryModel industryModel, List payloads) {
                    HobbyViewHolder holder1 = (HobbyViewHolder) holder;
                    holder1.updateUI(SelectHobbyActivity.this, industryModel);
                    // Set on every bind, replacing the previous listener. It flips the bound
                    // model's checked flag and rebinds only that row, so the checkbox follows the
                    // model.
                    holder1.checkboxSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            industryModel.toggle();
                            hobbyAdapter.notifyItemChanged(position);
                        }
                    });
                }
            };
            hobbyList.setAdapter(hobbyAdapter);
        } else {
            industryAdapter = new BaseRecyclerViewAdapter<IndustryModel>(this, list) {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HobbyViewHolder(SelectHobbyActivity.this.inflateContentView(R.layout.item_hobbies));
                }

                @Override
                public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, IndustryModel industryModel, List payloads) {
                    HobbyViewHolder holder1 = (HobbyViewHolder) holder;
                    holder1.updateUI(SelectHobbyActivity.this, industryModel);
                    holder1.checkboxSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            industryModel.toggle();
                            industryAdapter.notifyItemChanged(position);
                        }
                    });
                }
            };
            industryList.setAdapter(industryAdapter);
        }
    }

    private void hobbyList(boolean isInterest, int industryId) {
    }

    private void setCateGory() {
        // An adapter that setHobby has not built yet reads as no selection, including the
        // industry adapter in settings mode where its list is hidden.
        ArrayList<IndustryModel> hobbys = getSelectData(0);
        ArrayList<IndustryModel> industrys = getSelectData(1);
        // Industry limits apply only outside settings mode. For example, 6 checked industries show
        // the five-industry toast and return before any request is made.
        if (!isSet) {
            if (industrys.size() == 0) {
                showToast("请至少选择1个行业");
                return;
            }
        }
        if (!isSet) {
            if (industrys.size() > 5) {
                showToast("最多只能选5个行业");
                return;
            }
        }
        // Interest limits apply in both modes, so a save goes ahead only with 1 to 5 checked
        // interests.
        if (hobbys.size() == 0) {
            showToast("请至少选择1个兴趣");
            return;
        }
        if (hobbys.size() > 5) {
            showToast("最多只能选5个兴趣");
            return;
        }
        // Runs when the request returns. The screen closes only if ApiHelper.filterError returns
        // true, and during onboarding the main user screen is opened first.
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                if (!isSet) IntentHelper.startActivity(this, UserMainActivity.class);
                finish();
            }
        }).setCategory(getSelect(hobbys), isSet ? "" : getSelect(industrys));

    }

    /*
     * 获取添选数据 hobby：0 industry：1
     * */
    private ArrayList<IndustryModel> getSelectData(int hobby) {
        // Collects checked models in adapter order: 0 reads hobbyAdapter, and any other value
        // reads industryAdapter.
        ArrayList<IndustryModel> list = new ArrayList<>();
        ArrayList<IndustryModel> data;
        if ((hobby == 0 ? hobbyAdapter : industryAdapter) == null) return list;
        if (hobby == 0) data = hobbyAdapter.getData();
        else data = industryAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            IndustryModel m = data.get(i);
            if (m.isChecked()) list.add(m);
        }
        return list;
    }

    /*
     * 添选项id 以,分割
     * */
    private String getSelect(ArrayList<IndustryModel> sel) {
        // Callers pass non-empty lists, since setCateGory rejects empty selections first. Ids 3
        // and 7 build "3,7,", and cutting before the last comma returns "3,7".
        StringBuilder builder = new StringBuilder();
        int i;
        for (i = 0; i < sel.size(); i++) {
            builder.append(sel.get(i).getId()).append(",");
        }
        String joined = builder.toString();
        return joined.substring(0, joined.lastIndexOf(","));
    }

}
