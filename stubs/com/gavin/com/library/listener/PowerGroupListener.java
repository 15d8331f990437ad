// Stand-in for StickyDecoration (not served): names the group of a list position and gives its header view.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
