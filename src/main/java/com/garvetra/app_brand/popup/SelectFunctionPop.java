/*
 * Bottom sheet listing the FunctionModel entries passed in, one row each with an icon and a name.
 * Tapping a row passes that model to the callback and closes the sheet, while the cancel button
 * just closes it. Icons come either from a drawable resource or, when the model has no positive
 * resource id, from an image path through ImageLoader.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.callback.ICallback1;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectFunctionPop extends BottomPopupView {

    private TextView txtCancel;
    private ArrayList<FunctionModel> functionModels;
    /**
     * The context given at construction is kept separately and used for the layout manager, the
     * divider, the adapter and image loading.
     */
    private Context context;
    private ICallback1<FunctionModel> callback1;
    private RecyclerView function_list;

    public SelectFunctionPop(Context context, ArrayList<FunctionModel> functionModels,ICallback1<FunctionModel> callback) {
        super(context);
        this.functionModels=functionModels;
        this.context=context;
        this.callback1=callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        function_list=findViewById(R.id.list);
        // txt_cancel is looked up with the foundation module's R, while the list and the row views
        // use the app's R.
        txtCancel=findViewById(com.selmevia.foundation.R.id.txt_cancel);
        function_list.setLayoutManager(new LinearLayoutManager(context));
        function_list.addItemDecoration(new DividerItemDecoration(context, 1));
        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(context, functionModels) {

            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int type, Object obj, List list) {
                BaseViewHolder baseViewHolder=(BaseViewHolder) holder;
                ImageView ivFunction=(ImageView) baseViewHolder.findViewById(R.id.iv_function);
                TextView functionName=(TextView) baseViewHolder.findViewById(R.id.function_name);
                FunctionModel  functionModel=(FunctionModel) obj;
                // no local image resource: load from path
                if (functionModel.getImage()<=0){
                    ImageLoader.loadImage(SelectFunctionPop.this.context,ivFunction,functionModel.getImagePath());
                }else{
                    ivFunction.setImageResource(functionModel.getImage());
                }
                functionName.setText(functionModel.getName());
                // The click listener is set again on each bind, so it always refers to the model
                // currently in this row; with no callback a tap does nothing and the sheet stays
                // open.
                baseViewHolder.itemView.setOnClickListener(view -> {
                    if (callback1!=null){
                        callback1.callback(functionModel);
                        dismiss();
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated from item_list_function with the RecyclerView as parent; that
                // layout must hold iv_function and function_name.
                return new BaseViewHolder(inflateItemView(R.layout.item_list_function, parent));
            }
        };

        function_list.setAdapter(adapter);
        txtCancel.setOnClickListener(view -> dismiss());

    }

    /**
     * Body layout for this sheet; it must provide the list and txt_cancel views that initView
     * looks up.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_item;
    }
}
