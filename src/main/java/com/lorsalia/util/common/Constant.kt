/*
 * Holds Earth's mean radius in kilometres as an Int, and a reassignable list of login permission
 * names.
 */
package com.lorsalia.util.common

const val EARTH_RADIUS_KM = 6371

var facebookLoginPermissions = listOf("email", "public_profile")
