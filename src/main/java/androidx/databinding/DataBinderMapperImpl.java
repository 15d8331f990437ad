/*
 * Maps each binding layout's resource id to the class name of the binding that binds it, and maps
 * each root tag back to its layout id. The static block fills both maps through add. getDataBinder
 * looks up the class by id, checks that the view's tag maps to that same id, then builds the
 * binding by reflection. getLayoutId answers the reverse lookup and returns 0 for an unknown tag.
 */
package androidx.databinding;

import android.view.View;

import com.garvetra.app_brand.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's data binding mapper: which generated *BindingImpl binds each binding layout. The
 * layout's root carries the tag "layout/<name>_0". activity_camera_anchor is the app's own layout
 * (it overrides com.wb.base's), so the app's binding binds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout id to the fully qualified binding class name; getDataBinder loads that class by name.
     */
    private static final Map<Integer, String> BINDINGS = new HashMap<>();
    /**
     * Root tag to layout id, so a view's tag can be checked against the layout it is bound as.
     */
    private static final Map<String, Integer> TAGS = new HashMap<>();

    static {
        add(R.layout.activity_audience, "activity_audience", "com.wb.base.databinding.ActivityAudienceBindingImpl");
        add(R.layout.activity_block_word_set, "activity_block_word_set", "com.garvetra.app_brand.databinding.ActivityBlockWordSetBindingImpl");
        add(R.layout.activity_camera_anchor, "activity_camera_anchor", "com.garvetra.app_brand.databinding.ActivityCameraAnchorBindingImpl");
        add(R.layout.activity_live_data_review, "activity_live_data_review", "com.wb.base.databinding.ActivityLiveDataReviewBindingImpl");
        add(R.layout.dialog_common_pop, "dialog_common_pop", "com.selmevia.foundation.databinding.DialogCommonPopBindingImpl");
        add(R.layout.dialog_live_set, "dialog_live_set", "com.garvetra.app_brand.databinding.DialogLiveSetBindingImpl");
        add(R.layout.dialog_live_user_info, "dialog_live_user_info", "com.garvetra.app_brand.databinding.DialogLiveUserInfoBindingImpl");
        add(R.layout.dialog_mute_list, "dialog_mute_list", "com.garvetra.app_brand.databinding.DialogMuteListBindingImpl");
        add(R.layout.goods_item_gift_hint, "goods_item_gift_hint", "com.garvetra.app_brand.databinding.GoodsItemGiftHintBindingImpl");
        add(R.layout.item_empty_data_bottom_view, "item_empty_data_bottom_view", "com.selmevia.foundation.databinding.ItemEmptyDataBottomViewBindingImpl");
        add(R.layout.layout_live_pusher_info, "layout_live_pusher_info", "com.wb.base.databinding.LayoutLivePusherInfoBindingImpl");
    }

    /**
     * Fills both maps at once. For example, name "dialog_live_set" stores the tag
     * "layout/dialog_live_set_0" for that layout's id.
     */
    private static void add(int layoutId, String name, String bindingClass) {
        BINDINGS.put(layoutId, bindingClass);
        TAGS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout this mapper does not list gives null rather than an error.
        String bindingClass = BINDINGS.get(layoutId);
        if (bindingClass == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A tag this mapper does not know gives null from TAGS, which never equals the id. A tag
        // that belongs to a different layout fails the same way, so both throw.
        if (!Integer.valueOf(layoutId).equals(TAGS.get(tag))) {
            throw new IllegalArgumentException("The tag for " + bindingClass + " is invalid. Received: " + tag);
        }
        try {
            // The binding class needs a public (DataBindingComponent, View) constructor. A missing
            // class or constructor, or an exception thrown inside the constructor, is rethrown as
            // IllegalStateException with the cause kept.
            Constructor<?> constructor = Class.forName(bindingClass).getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + bindingClass, e);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        Integer layoutId = tag == null ? null : TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
