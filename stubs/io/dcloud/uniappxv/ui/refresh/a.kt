/*
 * Stand-in for the script runtime's refresh layout: the side that finished refreshing, passed to a
 * header's finish call. The name is the runtime's own.
 */
package io.dcloud.uniappxv.ui.refresh

open class a
