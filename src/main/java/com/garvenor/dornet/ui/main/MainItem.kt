/*
 * Builds a card tile that inflates a text-and-image layout into itself and then applies a corner
 * radius, elevation and translation from dimension resources. The constructors that take XML
 * attributes read the text and image resource ids from the MainItem styleable and pass them to
 * initViews. The code-only constructor passes the sentinel for both, so the layout's own defaults
 * remain.
 */
package com.garvenor.dornet.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.garvenor.dornet.R

class MainItem : CardView{

    constructor(context: Context) : super(context){
        initViews(context, mNoResource, mNoResource)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs){
        prepareResources(context,attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        prepareResources(context,attrs)
    }

    /**
     * Sentinel meaning no resource was given. getResourceId returns it when the attribute is
     * absent, so initViews skips that view, for example leaving the image untouched when only the
     * text attribute is set.
     */
    private val mNoResource = -1

    private fun prepareResources(context: Context, attrs: AttributeSet){
        val t = context.obtainStyledAttributes(attrs, R.styleable.MainItem)
        // styleable indices: 1 = item text, 0 = item image
        val text = t.getResourceId(1,mNoResource)
        val imageSrc = t.getResourceId(0,mNoResource)
        // The typed array is recycled as soon as both ids are read, because only the plain ints
        // are used after this point.
        t.recycle()
        initViews(context, text, imageSrc)
    }

    private fun initViews(
        context: Context,
        @StringRes textId : Int,
        @DrawableRes  resId: Int
    ){
        val inflater = LayoutInflater.from(context)
        // Passing this as the root attaches the inflated views as children of the card, which is
        // why the findViewById calls below can find them.
        inflater.inflate(R.layout.view_item_main,this)

        if (textId != mNoResource) {
            findViewById<TextView>(R.id.itemTextView).let {
                it.setText(textId)
            }
        }

        if (resId != mNoResource) {
            findViewById<ImageView>(R.id.itemImageView).let {
                it.setImageDrawable(ResourcesCompat.getDrawable(context.resources,resId,null))
            }
        }
        radius = resources.getDimensionPixelSize(R.dimen.item_main_radius).toFloat()
        translationZ = resources.getDimension(R.dimen.item_main_translation_z)
        elevation  = resources.getDimension(R.dimen.item_main_elevation)
    }

}
