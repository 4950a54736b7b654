package com.garvenor.dornet.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The list of chips a layout declares under this name; it lists them as any RecyclerView does. */
class ChipRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
