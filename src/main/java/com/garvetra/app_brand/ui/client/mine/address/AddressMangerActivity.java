/*
 * Lists the user's saved addresses in a refreshable list loaded from AddressApi.listAddress. Each
 * row can set the address as default, delete it or open it for editing. In pick mode, a tap on a
 * row returns that address to the caller as the activity result. The list reloads on every resume,
 * so changes made in the form appear when the user comes back.
 */
package com.garvetra.app_brand.ui.client.mine.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.AddressModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.mine.api.AddressApi;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddressMangerActivity extends RefreshActivity {

  @BindView(R.id.tv_address)
  AppCompatTextView tvAddress;
  //是否返回地址
  boolean isGetAddress;

  /**
   * Request code used by showAddressMangerActivity; a caller compares it in onActivityResult to
   * recognise the picked address.
   */
  public static final int SELECT_ADDRESS_REQUEST_CODE =10006;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The intent value is read first, then replaced by the saved value when the activity is
    // recreated.
    isGetAddress = getIntent().getBooleanExtra("isGetAddress", false);

    if(savedInstanceState!=null){
      isGetAddress = savedInstanceState.getBoolean("isGetAddress");
    }

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves pick mode so a recreated screen still returns a selection.
    outState.putBoolean("isGetAddress",isGetAddress);
  }

  /**
   * Uses startActivityForResult so the calling activity receives the address chosen in pick mode.
   */
  public static void showAddressMangerActivity(Activity context, boolean isGetAddress){
    Intent intent=new Intent(context,AddressMangerActivity.class);
    intent.putExtra("isGetAddress",isGetAddress);
    context. startActivityForResult(intent,SELECT_ADDRESS_REQUEST_CODE);
  }

  @Override
  protected void initData() {

  }

  @OnClick({R.id.tv_address})
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if(id == R.id.tv_address){
      AddAddressActivity.start(this);
    }
  }

  @Override
  public void loadListData() {
    getAddressData();
  }


  private void getAddressData() {
    new AddressApi(this, api -> {
      if (ApiHelper.filterError(api)) {
        // The "data" array is mapped to AddressModel items; a missing array or a failed call sets
        // an empty list, so the list never keeps stale rows.
        JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
        if (jsonArray != null) {
          setListData( JSONUtils.getObjectList(jsonArray, AddressModel.class));
        } else {
          setListData(new ArrayList());
        }
      }else {
        setListData(new ArrayList());
      }

    }).listAddress(false);
  }

  @Override
  public RecyclerView.ViewHolder getViewHolder(int viewType) {
    return new AddressViewholder(inflateContentView(R.layout.item_address), this);
  }

  @Override
  public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object itemdata) {
    AddressViewholder viewholder = (AddressViewholder) holder;
    AddressModel item = (AddressModel) itemdata;

    // Outside pick mode a row tap does nothing; the result carries the tapped model under the key
    // "address".
    viewholder.itemView.setOnClickListener(v -> {
      if (isGetAddress) {
        Intent intent = new Intent();
        intent.putExtra("address", item);
        setResult(RESULT_OK, intent);
        finish();
      }

    });

    viewholder.updateItem(item);

    // After the server accepts the change, onRefresh reloads the list so the default icons update.
    viewholder.isDefault.setOnClickListener(view -> {//设为默认地址
      new AddressApi(this, api -> {
        if (ApiHelper.filterError(api)) {
          ToastUtils.show("设置成功");
          onRefresh(refreshLayout);
        }
      }).setDefault(item.getId());
    });

    viewholder.delete.setOnClickListener(view -> {//删除地址
      new AddressApi(this, api -> {
        if (ApiHelper.filterError(api)) {
          ToastUtils.show("删除成功");
          onRefresh(refreshLayout);
        }
      }).removeAddress(item.getId());
    });
    // Opens the form in edit mode; the edited values appear through the reload in onResume.
    viewholder.edit.setOnClickListener(view ->
        AddAddressActivity.start(this, item)
    );

  }


  @Override
  protected void setTitleBar() {
    NavigationBar.getInstance(this).setTitle("我的地址").builder();
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, AddressMangerActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    getAddressData();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_address;
  }
}
