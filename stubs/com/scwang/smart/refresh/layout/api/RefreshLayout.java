// Stand-in for SmartRefreshLayout 2.x (not served): the refresh layout as its listener sees it.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
