package com.selnerex.widget.tab

/** The tab listener of [SlidingTabLayout], also imported under this package. */
typealias OnTabSelectListener = app.widget.tab.listener.OnTabSelectListener
