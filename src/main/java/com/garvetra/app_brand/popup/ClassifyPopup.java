/*
 * Partial-shadow popup that shows a three-level category tree as two lists: top-level categories
 * on the left, and the selected one's children, with their own children, on the right. onCreate
 * prepends a synthetic "全部" entry to the model list, selects index 0 and feeds both adapters.
 * Tapping a left item moves leftIndex and reloads the right side. Tapping a leaf on the right
 * resolves three ids and the leaf name through leftIndex, hands them to the
 * ClassifyPopClickListener and dismisses the popup. A ToggleCallback, if set, is told true on show
 * and false on dismiss.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.ClassifyLeftAdapter;
import com.garvetra.app_brand.adapter.ClassifyListClickListener;
import com.garvetra.app_brand.adapter.ClassifyPopClickListener;
import com.garvetra.app_brand.adapter.ClassifyRightAdapter;
import com.garvetra.app_brand.bean.ClassifyModel;

import java.util.ArrayList;

public class ClassifyPopup extends PartShadowPopupView {

    /**
     * Filled by ClassifyPopup_ViewBinding when that binding is used, and assigned again by
     * findViewById in onCreate.
     */
    @BindView(R.id.left_recyclerview)
    RecyclerView leftRecyclerview;
    @BindView(R.id.right_recyclerview)
    RecyclerView rightRecyclerview;

    private ClassifyLeftAdapter leftAdapter;
    private ClassifyRightAdapter rightAdapter;
    /**
     * List shared by both adapters and changed in place by addAll; when it comes from the
     * constructor, the caller's list gains the extra entry too.
     */
    private ArrayList<ClassifyModel> models = new ArrayList<>();
    private ToggleCallback toggleCallback;
    /**
     * Index into models of the selected left item; the right-side click lambda reads it to find
     * which subtree a leaf belongs to.
     */
    private int leftIndex = 0;

    private ClassifyPopClickListener classifyPopClickListener; //父类回调


    /**
     * With no list given, models stays empty until addAll inserts the "全部" entry, so that entry is
     * the only one shown.
     */
    public ClassifyPopup(Context context, ClassifyPopClickListener classifyPopClickListener) {
        super(context);
        this.classifyPopClickListener = classifyPopClickListener;
    }

    public ClassifyPopup(Context context, ArrayList<ClassifyModel> models, ClassifyPopClickListener classifyPopClickListener) {
        super(context);
        this.classifyPopClickListener = classifyPopClickListener;
        this.models = models;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_classify;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        leftRecyclerview = findViewById(R.id.left_recyclerview);
        rightRecyclerview = findViewById(R.id.right_recyclerview);

        leftRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        leftAdapter = new ClassifyLeftAdapter();

        ClassifyListClickListener classifyListClickListener = (parentPosition, position) ->{
            // Walks models[leftIndex].children[parentPosition].children[position]; with leftIndex
            // 0 this resolves to the synthetic "全部" chain, whose ids are never set.
            String className = models.get(leftIndex).getChildren().get(parentPosition).getChildren().get(position).getName();
            String classId1 = models.get(leftIndex).getId();
            String classId2 = models.get(leftIndex).getChildren().get(parentPosition).getId();
            String classId3 = models.get(leftIndex).getChildren().get(parentPosition).getChildren().get(position).getId();
            if (classifyPopClickListener != null){
                classifyPopClickListener.PopClick(classId1,classId2,classId3,className);
            }
            this.dismiss();
        };

        rightAdapter = new ClassifyRightAdapter(classifyListClickListener);

        leftRecyclerview.setAdapter(leftAdapter);
        rightRecyclerview.setAdapter(rightAdapter);

        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Updates leftIndex before the right list reloads, so later leaf taps resolve against
            // the new subtree.
            leftIndex = position;
            for (int i = 0; i < models.size(); i++) {
                models.get(i).setChoosed(false);
            }
            models.get(position).setChoosed(true);
            rightAdapter.setNewInstance(models.get(position).getChildren());
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        });

        // Must run before models.get(0) below: it makes index 0 exist even for an empty list and
        // makes it the "全部" entry.
        addAll(models);

        //默认选中第一个并展示右侧数据
        models.get(0).setChoosed(true);
        leftAdapter.setNewInstance(models);
        rightAdapter.setNewInstance(models.get(0).getChildren());

    }

    @Override
    protected void onShow() {
        super.onShow();
        if (toggleCallback != null) {
            toggleCallback.toggle(true);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (toggleCallback != null) {
            toggleCallback.toggle(false);
        }
    }

    /**
     * Builds a three-level chain "全部" → "全部" → "全部", each level with type -1, and inserts its top
     * at index 0. Choosing it therefore yields the leaf at parentPosition 0, position 0 of the
     * first left item.
     */
    private void addAll(ArrayList<ClassifyModel> models) {
        ClassifyModel topModel = new ClassifyModel();

        ClassifyModel childModel = new ClassifyModel();

        ClassifyModel secondChildModel = new ClassifyModel();

        ArrayList<ClassifyModel> secondChild = new ArrayList<>();

        ArrayList<ClassifyModel> childList = new ArrayList<>();
        topModel.setName("全部");
        topModel.setType(-1);

        childModel.setName("全部");
        childModel.setType(-1);

        secondChildModel.setName("全部");
        secondChildModel.setType(-1);

        childList.add(childModel);
        topModel.setChildren(childList);

        secondChild.add(secondChildModel);
        childModel.setChildren(secondChild);

        models.add(0, topModel);
    }

    /**
     * Uses the full screen width, whatever the anchor view's size.
     */
    @Override
    protected int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }

    //展开/收起回调
    public void setToggleCallback(ToggleCallback toggleCallback) {
        this.toggleCallback = toggleCallback;
    }

    /**
     * Called with true from onShow and false from onDismiss.
     */
    public interface ToggleCallback {
        void toggle(boolean isOpen);
    }
}
