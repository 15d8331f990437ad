/*
 * Connects the fragment's onViewClicked handler to seven views found in the source view, and
 * undoes that on unbind. The constructor looks each id up with Utils.findRequiredView, keeps the
 * view in a field and sets a DebouncingOnClickListener that forwards the clicked view to the
 * target. unbind clears the target first, then detaches each stored view's listener and drops the
 * reference. The view fields exist so that unbind can reach the same views later.
 */
package com.garvetra.app_brand.ui.goods.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class GoodsDetailsCommentTabFragment_ViewBinding implements Unbinder {
  private GoodsDetailsCommentTabFragment target;

  private View haopingView;
  private View zhongpingView;
  private View chapingView;
  private View detailsKefuView;
  private View detailsCartView;
  private View detailsJrgwcView;
  private View detailsLjgmView;

  /**
   * Each findRequiredView call throws, with a message naming onViewClicked, if the id is not in
   * source, so the layout must contain all seven ids.
   */
  public GoodsDetailsCommentTabFragment_ViewBinding(final GoodsDetailsCommentTabFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.haoping, "method 'onViewClicked'");
    haopingView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhongping, "method 'onViewClicked'");
    zhongpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chaping, "method 'onViewClicked'");
    chapingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_kefu, "method 'onViewClicked'");
    detailsKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_cart, "method 'onViewClicked'");
    detailsCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_jrgwc, "method 'onViewClicked'");
    detailsJrgwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_ljgm, "method 'onViewClicked'");
    detailsLjgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first call sets target to null, so this check must stay
    // before that assignment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops these views from keeping callbacks that point into the fragment
    // after unbinding.
    haopingView.setOnClickListener(null);
    haopingView = null;
    zhongpingView.setOnClickListener(null);
    zhongpingView = null;
    chapingView.setOnClickListener(null);
    chapingView = null;
    detailsKefuView.setOnClickListener(null);
    detailsKefuView = null;
    detailsCartView.setOnClickListener(null);
    detailsCartView = null;
    detailsJrgwcView.setOnClickListener(null);
    detailsJrgwcView = null;
    detailsLjgmView.setOnClickListener(null);
    detailsLjgmView = null;
  }
}
