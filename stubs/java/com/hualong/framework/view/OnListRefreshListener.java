package com.hualong.framework.view;

/** Replacement of the framework's list refresh callback (outside code): the fuller name of OnRefreshListener. */
public interface OnListRefreshListener extends OnRefreshListener {
}
