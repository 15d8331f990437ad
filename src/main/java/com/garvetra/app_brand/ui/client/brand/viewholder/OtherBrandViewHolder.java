package com.garvetra.app_brand.ui.client.brand.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.CommonViewHolder;
import function.adapter.viewholder.ListviewViewHolder;
import function.utils.DimensUtils;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills one brand row from a BrandModel, as used by ClassifyListFragment. It shows the name,
 * description, an auth label, a cloud of join tags, a fee range, a counts line and a rounded
 * image. initView finds the views once, and updateUI rewrites them on every bind. The label is
 * driven by authTags, while the cloud is driven by the separate joinTags string.
 */
public class OtherBrandViewHolder extends CommonViewHolder<BrandModel> {
    private ImageView ivBrandImage;
    private TextView tvTitle;
    private SuperShapeTextView tvAuthStatus;
    private TextView tvContent;
    private TagCloudLayout tagCloudLayout;
    private TextView tvPrice;
    private TextView txtBrandInfo;

    public OtherBrandViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        ivBrandImage = (ImageView) findViewById(R.id.iv_brand_image);
        tvTitle = (TextView) findViewById(R.id.txt_goods_name);
        tvAuthStatus = (SuperShapeTextView) findViewById(R.id.tv_auth_status);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tagCloudLayout = (TagCloudLayout) findViewById(R.id.tag_brand);
        // The price view's id comes from the com.wb.base resources rather than this module's R.
        tvPrice = (TextView) findViewById(com.wb.base.R.id.tv_price);
        txtBrandInfo = (TextView) findViewById(R.id.txt_brand_info);
    }

    @Override
    public void updateUI(Context context, BrandModel liveRoomModel) {
        tvTitle.setText(StringUtil.getString(liveRoomModel.getName()));
        tvContent.setText(StringUtil.getString(liveRoomModel.getDescriptions()));
        if(StringUtil.isEmpty(liveRoomModel.getAuthTags())){
            // INVISIBLE keeps the label's space, so rows with and without auth tags keep the same
            // layout.
            tvAuthStatus.setVisibility(View.INVISIBLE);
        }else{
            tvAuthStatus.setVisibility(View.VISIBLE);
            tvAuthStatus.setText(liveRoomModel.getAuthTags());
        }
        String joinTags = liveRoomModel.getJoinTags();
        // The list starts empty, so when joinTags is null or empty the cloud gets an adapter with
        // no items instead of keeping a recycled row's tags.
        List<String> joinTagList =new ArrayList<>();
        if(StringUtil.isNotEmpty(joinTags)) {
            // Splitting "A,B" gives two tags; trailing empty pieces are dropped by String.split,
            // but an empty piece between commas stays as an empty tag.
            String[] joinTagsList = joinTags.split(",");
            for (String s : joinTagsList) {
                joinTagList.add(s);
            }
        }
        CommonListAdapter commonListAdapter = new CommonListAdapter<String>(context, R.layout.tag_brand_layout, joinTagList) {
            @Override
            public void convert(ListviewViewHolder helper, String s, int position) {
                SuperShapeTextView tvLable = (SuperShapeTextView) helper.findViewById(R.id.tv_lable);
                tvLable.setText(s);
            }
        };
        // The adapter is replaced on every bind, which also clears tags left from the holder's
        // previous row.
        tagCloudLayout.setAdapter(commonListAdapter);
        // The fees are joined with a hyphen, so 100 and 500 show as "100-500".
        tvPrice.setText(liveRoomModel.getJoinMinFee()+"-"+liveRoomModel.getJoinMaxFee());
        // Applicant count, shop total and cover rate fill the three %s slots through
        // String.valueOf, so a null value shows as "null".
        txtBrandInfo.setText(String.format("%s人申请、%s家门店、%s覆盖率",liveRoomModel.getApplyCount(),liveRoomModel.getShopTotal(),liveRoomModel.getCoverRate()));
        // The 10dp corner radius is converted to pixels before loading the image.
        ImageLoader.loadRoundImage(context, ivBrandImage, liveRoomModel.getImgUrl(), DimensUtils.dip2px(context, 10));

    }
}
