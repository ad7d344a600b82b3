/*
 * Each constant's ordinal is the view type NewsListAdapter reports for a row.
 */
package com.mirito.yzrb.ui.livenews;

public enum ItemType {
    Type_Article,
    Type_Advertisement,
}
