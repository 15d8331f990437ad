/*
 * Computes items as min + index with no stored list; e.g. 1 to 12 gives 12 items, and index 0 is
 * 1.
 */
package function.widget.pickerview.adapter;

/** The whole numbers from {@code min} to {@code max}. */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // When max is below min, the count is zero rather than negative.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Integer item) {
        return item - minValue;
    }
}
