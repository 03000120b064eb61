// Stand-in for SmartRefreshLayout 1.1's SpinnerStyle: how a header or footer moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
