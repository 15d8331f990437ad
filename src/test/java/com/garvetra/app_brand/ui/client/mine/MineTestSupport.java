package com.garvetra.app_brand.ui.client.mine;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.http.BaseRestApi;

import org.json.JSONException;
import org.robolectric.shadows.ShadowDialog;
import org.json.JSONObject;

import java.util.function.BooleanSupplier;

/** Sign-in against the backend stand-in, waiting for answers, and finding views by their text. */
final class MineTestSupport {
    private MineTestSupport() {
    }

    /** Signs in with an SMS code and keeps the token as the app does. */
    static void signIn(String phone) throws JSONException {
        TestSupport.signIn(phone);
    }

    static BaseRestApi send(String path, JSONObject data) throws JSONException {
        return TestSupport.send(path, data);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    static void waitFor(BooleanSupplier condition) {
        TestSupport.await(condition);
        TestSupport.idle();
    }

    static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView requireText(View root, String text) {
        TextView view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        return view;
    }

    /** Clicks the button of the dialog on top that reads exactly this text, once the dialog asks the question. */
    static void answerDialog(String question, String button) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), question) != null);
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView found = TestSupport.findText(decor, button);
        assertNotNull("no button " + button, found);
        found.performClick();
    }

    /** The list row (the RecyclerView's child) holding this view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
