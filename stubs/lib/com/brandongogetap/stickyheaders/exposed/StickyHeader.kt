// Stand-in for the sticky-headers library's marker: an adapter item that is a section header.
package com.brandongogetap.stickyheaders.exposed

interface StickyHeader
