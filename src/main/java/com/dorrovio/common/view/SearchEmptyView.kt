package com.dorrovio.common.view

/** The empty view of a search result list: the one empty view, [NewEmptyView]. */
typealias SearchEmptyView = NewEmptyView
