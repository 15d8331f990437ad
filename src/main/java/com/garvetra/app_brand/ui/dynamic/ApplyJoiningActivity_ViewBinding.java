/*
 * Finds the activity's views by id inside a root view, stores them in the activity's fields, and
 * attaches click listeners that all forward to the activity's single onClick method. The
 * constructor does all lookups and wiring in one pass. unbind reverses it by clearing the
 * activity's fields and detaching every listener, and it may run only once. The private view
 * fields exist only so unbind can reach the views whose listeners it must remove, including views
 * the activity keeps no field for.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class ApplyJoiningActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is what makes a second unbind call
     * fail.
     */
    private ApplyJoiningActivity target;

    /**
     * Each of these seventeen fields holds one view that was given a click listener, declared in
     * the order the constructor wires them; unbind uses them to remove those listeners.
     */
    private View view7f090719;
    private View view7f09071a;
    private View view7f090429;
    private View view7f09042c;
    private View view7f0903f1;
    private View view7f0901cd;
    private View view7f090381;
    private View view7f0900a7;
    private View view7f0902ed;
    private View view7f090514;
    private View view7f090846;
    private View view7f0901ce;
    private View view7f090280;
    private View view7f0906cc;
    private View view7f090660;
    private View view7f090737;
    private View view7f090889;

    public ApplyJoiningActivity_ViewBinding(ApplyJoiningActivity target) {
        // Uses the window's decor view as the search root, so every lookup covers the whole window
        // content; the activity's layout must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyJoiningActivity_ViewBinding(final ApplyJoiningActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is not in the layout or
        // the view is not of the given class; the quoted text is used only in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.industry_recyclerview = Utils.findRequiredViewAsType(source, R.id.industry_recyclerview, "field 'industry_recyclerview'", RecyclerView.class);
        // Reused for each clickable view: found once, cast into the activity's field where there
        // is one, kept in a private field, then given a listener.
        View view;
        // The description names both the field and the method, so an error for a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.phone_add, "field 'phone_add' and method 'onClick'");
        target.phone_add = Utils.castView(view, R.id.phone_add, "field 'phone_add'", ImageView.class);
        view7f090719 = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances, so after a
        // click on any bound view, further clicks are ignored until the main thread re-enables it;
        // a fast double tap cannot run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick with the clicked view, so the activity
                // must tell sources apart from that view; a new clickable view also needs handling
                // there.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_subtract, "field 'phone_subtract' and method 'onClick'");
        target.phone_subtract = Utils.castView(view, R.id.phone_subtract, "field 'phone_subtract'", ImageView.class);
        view7f09071a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.industry_add, "field 'industry_add' and method 'onClick'");
        target.industry_add = Utils.castView(view, R.id.industry_add, "field 'industry_add'", ImageView.class);
        view7f090429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.industry_subtract, "field 'industry_subtract' and method 'onClick'");
        target.industry_subtract = Utils.castView(view, R.id.industry_subtract, "field 'industry_subtract'", ImageView.class);
        view7f09042c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only bindings: the fields are set but no listener is attached or recorded, so
        // unbind only has to null them.
        target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", TextView.class);
        target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
        target.all_age_tv = Utils.findRequiredViewAsType(source, R.id.all_age_tv, "field 'all_age_tv'", TextView.class);
        target.education_tv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'education_tv'", TextView.class);
        target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
        target.experience_tv = Utils.findRequiredViewAsType(source, R.id.experience_tv, "field 'experience_tv'", TextView.class);
        target.start_business_tv = Utils.findRequiredViewAsType(source, R.id.start_business_tv, "field 'start_business_tv'", TextView.class);
        target.other_industries_tv = Utils.findRequiredViewAsType(source, R.id.other_industries_tv, "field 'other_industries_tv'", TextView.class);
        target.capital_tv = Utils.findRequiredViewAsType(source, R.id.capital_tv, "field 'capital_tv'", TextView.class);
        target.source_tv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'source_tv'", TextView.class);
        target.decide_tv = Utils.findRequiredViewAsType(source, R.id.decide_tv, "field 'decide_tv'", TextView.class);
        target.occupation_tv = Utils.findRequiredViewAsType(source, R.id.occupation_tv, "field 'occupation_tv'", TextView.class);
        target.like_occupation_tv = Utils.findRequiredViewAsType(source, R.id.like_occupation_tv, "field 'like_occupation_tv'", TextView.class);
        target.matching_tv = Utils.findRequiredViewAsType(source, R.id.matching_tv, "field 'matching_tv'", TextView.class);
        target.proactive_contact_tv = Utils.findRequiredViewAsType(source, R.id.proactive_contact_tv, "field 'proactive_contact_tv'", TextView.class);
        // From here on, views are bound for click handling only and the activity gets no field, so
        // the private field is the only reference unbind can use to detach the listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f0903f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.capital_ll, "method 'onClick'");
        view7f0901cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gender_ll, "method 'onClick'");
        view7f090381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.age_ll, "method 'onClick'");
        view7f0900a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.education_ll, "method 'onClick'");
        view7f0902ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_area_ll, "method 'onClick'");
        view7f090514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_shop_ll, "method 'onClick'");
        view7f090846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.capital_source_ll, "method 'onClick'");
        view7f0901ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.decide_ll, "method 'onClick'");
        view7f090280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.occupation_ll, "method 'onClick'");
        view7f0906cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.matching_ll, "method 'onClick'");
        view7f090660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.proactive_contact_ll, "method 'onClick'");
        view7f090737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_business_ll, "method 'onClick'");
        view7f090889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the null check and the clearing below use the same reference.
        ApplyJoiningActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity code that touches these fields after unbind will read null, so any such use
        // must be guarded or happen before unbind.
        target.recyclerView = null;
        target.industry_recyclerview = null;
        target.phone_add = null;
        target.phone_subtract = null;
        target.industry_add = null;
        target.industry_subtract = null;
        target.gender_tv = null;
        target.age_tv = null;
        target.all_age_tv = null;
        target.education_tv = null;
        target.area_tv = null;
        target.experience_tv = null;
        target.start_business_tv = null;
        target.other_industries_tv = null;
        target.capital_tv = null;
        target.source_tv = null;
        target.decide_tv = null;
        target.occupation_tv = null;
        target.like_occupation_tv = null;
        target.matching_tv = null;
        target.proactive_contact_tv = null;

        // Removing each anonymous listener drops its reference to the activity, so a view that
        // outlives the activity no longer keeps it reachable; the field is then nulled as well.
        view7f090719.setOnClickListener(null);
        view7f090719 = null;
        view7f09071a.setOnClickListener(null);
        view7f09071a = null;
        view7f090429.setOnClickListener(null);
        view7f090429 = null;
        view7f09042c.setOnClickListener(null);
        view7f09042c = null;
        view7f0903f1.setOnClickListener(null);
        view7f0903f1 = null;
        view7f0901cd.setOnClickListener(null);
        view7f0901cd = null;
        view7f090381.setOnClickListener(null);
        view7f090381 = null;
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f0902ed.setOnClickListener(null);
        view7f0902ed = null;
        view7f090514.setOnClickListener(null);
        view7f090514 = null;
        view7f090846.setOnClickListener(null);
        view7f090846 = null;
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
        view7f090280.setOnClickListener(null);
        view7f090280 = null;
        view7f0906cc.setOnClickListener(null);
        view7f0906cc = null;
        view7f090660.setOnClickListener(null);
        view7f090660 = null;
        view7f090737.setOnClickListener(null);
        view7f090737 = null;
        view7f090889.setOnClickListener(null);
        view7f090889 = null;
    }
}
