/*
 * Actions a host screen can invoke on the current news list: grid toggle, product list and
 * expand/collapse all.
 */
package com.mirito.yzrb.ui.news;

// 列表控制
public interface NewsListActions {

    void toggleGridView();

    void openProductList();

    void toggleExpandAll();

}
