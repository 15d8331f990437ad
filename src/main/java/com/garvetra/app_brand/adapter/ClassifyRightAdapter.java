/*
 * Binds each second-level ClassifyModel with its name and a nested three-column grid of its
 * children. Every bind builds a fresh grid layout manager and a fresh anonymous child adapter over
 * the children list. A tap in the grid calls the ClassifyListClickListener with the row's position
 * and the child's index, which identifies the third-level entry.
 */
package com.garvetra.app_brand.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.ClassifyModel;

import java.util.ArrayList;

/**
 * The second-level categories of the chosen first-level one, each with its third-level ones in
 * a grid under it. A tap on a third-level one reaches the ClassifyListClickListener.
 */
public class ClassifyRightAdapter extends BaseQuickAdapter<ClassifyModel, BaseViewHolder> {
    /**
     * It may be null; taps are then ignored.
     */
    private final ClassifyListClickListener clickListener;

    public ClassifyRightAdapter(ClassifyListClickListener clickListener) {
        super(R.layout.item_classify_right, null);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassifyModel item) {
        holder.setText(R.id.tv_name, item.getName());
        RecyclerView children = holder.getView(R.id.rv_children);
        // A new manager and adapter on every bind replace whatever a recycled row held before.
        children.setLayoutManager(new GridLayoutManager(getContext(), 3));
        BaseQuickAdapter<ClassifyModel, BaseViewHolder> childAdapter =
                new BaseQuickAdapter<ClassifyModel, BaseViewHolder>(R.layout.item_classify_child,
                        item.getChildren() == null ? new ArrayList<>() : item.getChildren()) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder childHolder, ClassifyModel child) {
                        childHolder.setText(R.id.tv_name, child.getName());
                    }
                };
        // Captured when the row is bound. For example, tapping the second cell of the third row
        // calls onClick(2, 1).
        int parentPosition = holder.getLayoutPosition();
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (clickListener != null) {
                clickListener.onClick(parentPosition, position);
            }
        });
        children.setAdapter(childAdapter);
    }
}
