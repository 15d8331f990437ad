/*
 * Keeps a submit view's enabled state in step with a set of text fields. Each added field gets
 * this object as its text watcher, and every completed edit re-runs isInputComplete and feeds the
 * result to setEnabled. When alpha was requested, a disabled view is also faded to half opacity.
 */
package function.utils.customtext;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a submit view only while every watched field holds text. With {@code alpha} the
 * disabled view is also shown half transparent.
 */
public class EditTextInputHelper implements TextWatcher {

    private final View mView;
    private final boolean isAlpha;
    /**
     * Fields are checked in insertion order; EditTextLoginHelper relies on index 0 being the phone
     * field.
     */
    protected final List<EditText> mViewSet = new ArrayList<>();

    public EditTextInputHelper(View view) {
        this(view, false);
    }

    public EditTextInputHelper(View view, boolean alpha) {
        if (view == null) {
            // A submit view is required, since every state change writes to it.
            throw new IllegalArgumentException("The view is empty");
        }
        mView = view;
        isAlpha = alpha;
    }

    public void addViews(EditText... views) {
        for (EditText view : views) {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        // Applies the state once right away, so the view is correct before any typing; an empty
        // set counts as complete and enables it.
        afterTextChanged(null);
    }

    /**
     * Only detaches the watchers and forgets the fields; the view keeps whatever enabled state it
     * last had.
     */
    public void removeViews() {
        for (EditText view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
    }

    /** Whether the watched fields allow submitting: here, none is empty. */
    protected boolean isInputComplete() {
        for (EditText view : mViewSet) {
            // A field holding only spaces counts as filled here.
            if (view.getText().toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private void setEnabled(boolean enabled) {
        mView.setEnabled(enabled);
        if (isAlpha) {
            mView.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        setEnabled(isInputComplete());
    }
}
