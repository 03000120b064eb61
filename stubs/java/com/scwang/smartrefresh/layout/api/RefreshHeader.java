// Stand-in for SmartRefreshLayout 1.1's RefreshHeader: a view shown above the content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {

    /**
     * Called when a refresh ends.
     */
    void onFinish(boolean success);
}
