/*
 * Callback receiving the index a wheel settles on.
 */
package function.widget.pickerview.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
