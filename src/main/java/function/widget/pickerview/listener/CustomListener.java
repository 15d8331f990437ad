package function.widget.pickerview.listener;

import android.view.View;

/** Hands the inflated custom picker layout to the caller, to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
