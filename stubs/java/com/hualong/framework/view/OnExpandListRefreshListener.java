package com.hualong.framework.view;

/** Replacement of the framework's refresh callback of expandable lists (outside code): the same callback. */
public interface OnExpandListRefreshListener extends OnRefreshListener {
}
