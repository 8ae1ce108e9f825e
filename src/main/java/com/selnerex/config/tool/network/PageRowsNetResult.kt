package com.selnerex.config.tool.network

/**
 * A page of rows in the same shape as PageNetResult; the recommendation lists answer with it.
 */
class PageRowsNetResult<T> : PageNetResult<T>()
