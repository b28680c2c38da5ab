// Stand-in for the sticky-headers library's handler: the adapter's items, in which headers are StickyHeader.
package com.brandongogetap.stickyheaders.exposed

interface StickyHeaderHandler {
    fun getAdapterData(): List<*>
}
