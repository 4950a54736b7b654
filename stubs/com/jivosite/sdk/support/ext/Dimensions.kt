// Stand-in for the chat SDK's dp helpers that two of the app's views use: a number of dp in pixels.
package com.jivosite.sdk.support.ext

import android.content.res.Resources

fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.getDp(): Float = this * Resources.getSystem().displayMetrics.density
