/*
 * Links up to three wheels so each lower wheel lists the children of the entry chosen above it.
 * setPicker stores the nested lists, fills wheel one and hides each wheel whose list is null. It
 * then rebuilds levels two and three from the current positions. A selection on wheel one rebuilds
 * level two, which in turn rebuilds level three, while a selection on wheel two rebuilds only
 * level three. Each selection then reports the three positions to the change listener, and
 * returnData hands the final positions and the content view to the select listener.
 */
package function.widget.pickerview.view;

import android.view.View;

import com.garvetra.app_brand.R;

import java.util.ArrayList;
import java.util.List;

import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.configure.PickerOptions;

/** Picks one option per level on up to three linked wheels (e.g. province, city, district). */
public class OptionsPickerView<T> extends BasePickerView {

    /**
     * Index 0 is the top level. The constructor fills all three slots, so the later methods use
     * them without null checks.
     */
    private final WheelView[] wheels = new WheelView[3];
    private final View content;
    /**
     * Lists are kept as given to setPicker. items2.get(i) holds the children of items1 entry i,
     * and items3.get(i).get(j) holds those of items2 entry (i, j). A null list means that level is
     * absent.
     */
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        content = initContent(R.layout.pickerview_options, R.id.optionspicker, R.layout.pickerview_options_wheels);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        String[] labels = {options.label1, options.label2, options.label3};
        for (int i = 0; i < 3; i++) {
            wheels[i] = content.findViewById(ids[i]);
            styleWheel(wheels[i]);
            wheels[i].setCyclic(options.cyclic);
            wheels[i].setLabel(labels[i]);
        }
        // With restoreItem set, a new parent resets the child wheel to its first entry. Otherwise
        // the child keeps its index, clamped by setCurrentItem to the new list's length.
        wheels[0].setOnItemSelectedListener(index -> {
            bindLevel2(mOptions.restoreItem ? 0 : wheels[1].getCurrentItem());
            changed();
        });
        wheels[1].setOnItemSelectedListener(index -> {
            bindLevel3(mOptions.restoreItem ? 0 : wheels[2].getCurrentItem());
            changed();
        });
        wheels[2].setOnItemSelectedListener(index -> changed());
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(items1));
        wheels[0].setCurrentItem(mOptions.option1);
        wheels[1].setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        // Order matters here. bindLevel2 already rebuilds level three with the kept or reset
        // index, so this second call is what applies option3 to the final level-three list.
        bindLevel2(mOptions.option2);
        bindLevel3(mOptions.option3);
    }

    private void bindLevel2(int select) {
        if (items2 == null) {
            return;
        }
        int i = wheels[0].getCurrentItem();
        // A parent without a children list gets an empty wheel rather than an index error. For
        // example, if items1 has five entries and items2 only three, position 4 shows nothing.
        List<T> list = i < items2.size() ? items2.get(i) : new ArrayList<>();
        wheels[1].setAdapter(new ArrayWheelAdapter<>(list));
        wheels[1].setCurrentItem(select);
        bindLevel3(mOptions.restoreItem ? 0 : wheels[2].getCurrentItem());
    }

    private void bindLevel3(int select) {
        if (items3 == null) {
            return;
        }
        int i = wheels[0].getCurrentItem();
        int j = wheels[1].getCurrentItem();
        List<T> list = new ArrayList<>();
        // Both indexes are checked, so a missing parent or child entry yields an empty third
        // wheel.
        if (i < items3.size() && j < items3.get(i).size()) {
            list = items3.get(i).get(j);
        }
        wheels[2].setAdapter(new ArrayWheelAdapter<>(list));
        wheels[2].setCurrentItem(select);
    }

    private void changed() {
        if (mOptions.optionsSelectChangeListener != null) {
            // Unlike getCurrentItems, this passes the raw positions of all three wheels, including
            // wheels hidden because their level is null.
            mOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
    }

    /** The selected positions: options1, options2, options3 (0 for levels not shown). */
    private int[] getCurrentItems() {
        // This checks items2 and items3 rather than wheel visibility. The two agree because
        // setPicker sets both from the same nulls.
        return new int[]{wheels[0].getCurrentItem(),
                items2 == null ? 0 : wheels[1].getCurrentItem(),
                items3 == null ? 0 : wheels[2].getCurrentItem()};
    }

    @Override
    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            int[] items = getCurrentItems();
            mOptions.optionsSelectListener.onOptionsSelect(items[0], items[1], items[2], content);
        }
    }
}
