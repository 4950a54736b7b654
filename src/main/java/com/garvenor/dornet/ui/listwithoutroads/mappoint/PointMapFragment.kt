/*
 * Declares an empty class with no members or supertype.
 */
package com.garvenor.dornet.ui.listwithoutroads.mappoint

class PointMapFragment
