package function.callback;

import android.view.View;

/**
 * Click listener set on data-bound layouts; the clicked view tells the buttons apart.
 */
public interface ViewOnClickListener {
    void onClick(View view);
}
