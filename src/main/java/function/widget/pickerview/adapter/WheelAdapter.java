/*
 * Lets a wheel read its item count, item by position and position of an item.
 */
package function.widget.pickerview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
