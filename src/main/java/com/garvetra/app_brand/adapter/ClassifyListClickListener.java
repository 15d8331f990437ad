package com.garvetra.app_brand.adapter;

/**
 * A third-level category was tapped: position under the second-level one at parentPosition.
 */
public interface ClassifyListClickListener {
    void onClick(int parentPosition, int position);
}
