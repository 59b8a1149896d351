// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the refresh
// layout interface handed to OnRefreshListener. The code only receives it, so it declares no members.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
