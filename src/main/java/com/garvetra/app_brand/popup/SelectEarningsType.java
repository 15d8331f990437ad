/*
 * Drop-down panel, a partial-shadow popup, listing three earnings types taken from
 * BaseEnumManager.EarningsType. Tapping a row stores it, confirm hands the stored model to the
 * callback, and cancel hands back null. The selection lives only in the earningsTypeModel field,
 * which initSelectType's item listener writes and the two buttons read.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.mine.model.EarningsTypeModel;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.ListviewViewHolder;
import function.callback.ICallback1;

import java.util.ArrayList;

public class SelectEarningsType extends PartShadowPopupView {

    private TextView txtCancel;
    private TextView txtSure;
    private ICallback1<EarningsTypeModel> callback1;
    private ListView typeList;
    /**
     * Last row tapped; null until a row is tapped and reset to null by cancel, so confirming
     * without a tap reports null.
     */
    private EarningsTypeModel earningsTypeModel;
    private ArrayList<EarningsTypeModel> arrayList;

    public SelectEarningsType(Context context, ICallback1<EarningsTypeModel> callback) {
        super(context);
        this.callback1 = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        typeList=findViewById(R.id.type_list);
        txtCancel=findViewById(com.selmevia.foundation.R.id.txt_cancel);
        txtSure=findViewById(R.id.txt_sure);
        // Dismisses only inside the callback check, so with no callback the confirm button leaves
        // the panel open.
        txtSure.setOnClickListener(v -> {
            if (callback1!=null){
                callback1.callback(earningsTypeModel);
                dismiss();
            }
        });
        // Clears the list's checked state, forgets the stored choice and reports null, so the
        // caller receives null for cancel just as for a confirm with nothing tapped.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectEarningsType.this.typeList.setItemChecked(-1,true);
                earningsTypeModel = null;
                callback1.callback(earningsTypeModel);
                dismiss();
            }
        });
        // Each model pairs an enum constant's typeName with its type code, in the order the rows
        // are displayed.
        arrayList=new ArrayList<>();
        arrayList.add(new EarningsTypeModel(BaseEnumManager.EarningsType.首场直播收益.typeName,BaseEnumManager.EarningsType.首场直播收益.type));
        arrayList.add(new EarningsTypeModel(BaseEnumManager.EarningsType.佣金收益.typeName,BaseEnumManager.EarningsType.佣金收益.type));
        arrayList.add(new EarningsTypeModel(BaseEnumManager.EarningsType.带货收益.typeName,BaseEnumManager.EarningsType.带货收益.type));
        initSelectType();
    }

    /**
     * Rows show only the type name in ck_text of item_select_trype. The click listener reads the
     * model back through getItemAtPosition, so row positions must match arrayList's order.
     */
    private void initSelectType() {
        CommonListAdapter adapter=new CommonListAdapter<EarningsTypeModel>(getContext(),R.layout.item_select_trype,arrayList) {
            @Override
            public void convert(ListviewViewHolder helper, EarningsTypeModel item, int position) {
                helper.setText(R.id.ck_text,item.getTypeName());
            }
        };

        typeList.setAdapter(adapter);
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                SelectEarningsType.this.earningsTypeModel= (EarningsTypeModel) adapterView.getItemAtPosition(position);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_earnings_type;
    }
}
