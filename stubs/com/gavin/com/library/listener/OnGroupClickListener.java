// Stand-in for StickyDecoration (not served): told of a tap on a group header (id of the tapped child view, or -1).
package com.gavin.com.library.listener;

public interface OnGroupClickListener {
    void onClick(int position, int id);
}
