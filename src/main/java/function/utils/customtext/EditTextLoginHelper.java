package function.utils.customtext;

import android.view.View;
import android.widget.EditText;

/**
 * The sign-in form's helper: the first field is the phone number and must hold all 11 digits,
 * the others (code or password) must not be empty.
 */
public class EditTextLoginHelper extends EditTextInputHelper {

    public EditTextLoginHelper(View view) {
        super(view);
    }

    public EditTextLoginHelper(View view, boolean alpha) {
        super(view, alpha);
    }

    @Override
    protected boolean isInputComplete() {
        if (mViewSet.isEmpty()) {
            return true;
        }
        EditText phone = mViewSet.get(0);
        return phone.getText().toString().trim().length() == 11 && super.isInputComplete();
    }
}
