// Stand-in for SmartRefreshLayout 1.x's refresh listener (com.scwang.smartrefresh, not served here):
// called when the user pulls the layout past its header and lets go.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
