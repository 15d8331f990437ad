/*
 * Reports the three selected option indices each time the selection changes.
 */
package function.widget.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
