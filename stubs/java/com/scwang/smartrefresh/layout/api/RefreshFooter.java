// Stand-in for SmartRefreshLayout 1.1's RefreshFooter: a view shown below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
