/*
 * Connects DealRecordFiltrateActivity's seven view fields to views found under a root view and
 * gives five of them click listeners that forward to target.onClick. The constructor looks up each
 * view by id, casts it and stores it in the activity field. For clickable views it also keeps a
 * private reference, so unbind can later remove the listener. unbind then clears the activity
 * fields, detaches the listeners and drops the references, and it may run only once per binding.
 */
package com.garvetra.app_brand.ui.brand.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.garvetra.app_brand.R;

public class DealRecordFiltrateActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while the binding is active. unbind sets it to null and uses that null to reject a
	 * second call.
	 */
	private DealRecordFiltrateActivity target;

	/**
	 * These private copies of the five clickable views let unbind detach listeners from the exact
	 * views they were set on, even after the activity fields are nulled.
	 */
	private View layoutSelectTypeView;
	private View startTimeView;
	private View endTimeView;
	private View resetView;
	private View sureView;

	@UiThread
	public DealRecordFiltrateActivity_ViewBinding(DealRecordFiltrateActivity target) {
		// The single-argument form searches the activity window's decor view, so the content view
		// must already be set when it runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DealRecordFiltrateActivity_ViewBinding(final DealRecordFiltrateActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type. The
		// quoted description appears in that error message.
		target.edtOrderNumber = Utils.findRequiredViewAsType(source, R.id.edt_order_number, "field 'edtOrderNumber'", EditText.class);
		target.txtDealType = Utils.findRequiredViewAsType(source, R.id.txt_deal_type, "field 'txtDealType'", TextView.class);
		// For a clickable view, a single lookup serves three uses: the cast for the activity
		// field, the cached reference and the listener.
		View view = Utils.findRequiredView(source, R.id.layout_select_type, "field 'layoutSelectType' and method 'onClick'");
		target.layoutSelectType = Utils.castView(view, R.id.layout_select_type, "field 'layoutSelectType'", RelativeLayout.class);
		layoutSelectTypeView = view;
		// DebouncingOnClickListener ignores rapid repeat clicks and hands each accepted click to
		// doClick. doClick forwards the clicked view to onClick, which then branches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});
		// The local view is reused for each lookup that follows, so each view is stored in its
		// cached field before view is reassigned.
		view = Utils.findRequiredView(source, R.id.bt_start_time, "field 'btStartTime' and method 'onClick'");
		target.btStartTime = Utils.castView(view, R.id.bt_start_time, "field 'btStartTime'", SuperButton.class);
		startTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});
		view = Utils.findRequiredView(source, R.id.bt_end_time, "field 'btEndTime' and method 'onClick'");
		target.btEndTime = Utils.castView(view, R.id.bt_end_time, "field 'btEndTime'", SuperButton.class);
		endTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});
		view = Utils.findRequiredView(source, R.id.txt_reset, "field 'txtReset' and method 'onClick'");
		target.txtReset = Utils.castView(view, R.id.txt_reset, "field 'txtReset'", TextView.class);
		resetView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});
		view = Utils.findRequiredView(source, R.id.txt_sure, "field 'txtSure' and method 'onClick'");
		target.txtSure = Utils.castView(view, R.id.txt_sure, "field 'txtSure'", TextView.class);
		sureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});
	}

	/**
	 * A second call throws IllegalStateException because target is already null.
	 */
	@Override
	@CallSuper
	public void unbind() {
		DealRecordFiltrateActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The activity's view references are cleared so it no longer holds views after unbinding.
		target.edtOrderNumber = null;
		target.txtDealType = null;
		target.layoutSelectType = null;
		target.btStartTime = null;
		target.btEndTime = null;
		target.txtReset = null;
		target.txtSure = null;

		// Each anonymous listener captures target, so removing the listeners stops the views from
		// keeping the activity reachable.
		layoutSelectTypeView.setOnClickListener(null);
		layoutSelectTypeView = null;
		startTimeView.setOnClickListener(null);
		startTimeView = null;
		endTimeView.setOnClickListener(null);
		endTimeView = null;
		resetView.setOnClickListener(null);
		resetView = null;
		sureView.setOnClickListener(null);
		sureView = null;
	}
}
