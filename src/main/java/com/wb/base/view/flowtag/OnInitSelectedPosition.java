package com.wb.base.view.flowtag;

/** An adapter of FlowTagLayout that tells which tags start selected. */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
