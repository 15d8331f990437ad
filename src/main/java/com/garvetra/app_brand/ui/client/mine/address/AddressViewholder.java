/*
 * Holds the views of one address row and fills them from an AddressModel. The default icon and the
 * edit and delete buttons are public so that the list screen can attach click handlers to them.
 */
package com.garvetra.app_brand.ui.client.mine.address;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.AddressModel;

import function.adapter.viewholder.BaseViewHolder;
import function.widget.shapeview.view.SuperShapeTextView;

public class AddressViewholder extends BaseViewHolder {

  private TextView userName; // 姓名
  private TextView phone; // 电话
  private TextView address; // 地址

  private LinearLayout isDefaultLayouts;
  public ImageView isDefault; // 是否设为默认地址
  private Context context = null;
  public SuperShapeTextView edit;
  public SuperShapeTextView delete;



  public AddressViewholder(View itemView, Context context) {
    super(itemView);
    this.context = context;
    initView();
  }

  /**
   * Each lookup is scoped to this row's item view, and the casts assume the matching widget types
   * in item_address.
   */
  private void initView() {
    userName = (TextView) findViewById(R.id.txt_user_name);
    phone = (TextView) findViewById(R.id.txt_user_phone);
    address = (TextView) findViewById(R.id.txt_address);
    isDefaultLayouts = (LinearLayout) findViewById(R.id.set_default);
    isDefault = (ImageView) findViewById(R.id.img_default);
    delete =  (SuperShapeTextView) findViewById(R.id.txt_delete);
    edit =  (SuperShapeTextView) findViewById(R.id.txt_edit);

  }

  /**
   * The phone's 3-4-4 digit run has its middle four digits masked, so 12345678901 becomes
   * 123****8901; text without such a run is shown unchanged. The address line joins province,
   * city, district and detail with no separators.
   */
  public void updateItem(AddressModel model) {

    userName.setText(model.getReceiveName());
    // 手机号中间四位打码
    phone.setText(model.getReceivePhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    address.setText(model.getProvinceName() +  model.getCityName()+ model.getAreaName() +model.getAddress());

    // Only 1 shows the checked icon and its word; any other value shows unchecked.
    if (model.getDefaultFlag() == 1) {
      isDefault.setImageResource(R.mipmap.icon_gx);
      isDefault.setContentDescription("默认地址");
    } else {
      isDefault.setImageResource(R.mipmap.icon_wgx);
      isDefault.setContentDescription("设为默认");
    }
  }
}
