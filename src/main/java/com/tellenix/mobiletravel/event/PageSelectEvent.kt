package com.tellenix.mobiletravel.event

/** Posted on EventBus when the main pager shows page [page]. */
class PageSelectEvent(val page: Int)
