package com.dorrovio.ui.view.empty

import com.dorrovio.common.view.NewEmptyView

/** The empty/failed view of a product list (with `setOnReloadListener`): the one empty view, [NewEmptyView]. */
typealias EmptyView = NewEmptyView
