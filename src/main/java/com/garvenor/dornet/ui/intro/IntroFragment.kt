/*
 * Shows one intro page, with a title, a subtitle, a background image and a foreground image chosen
 * by a page number. newInstance puts the number in the arguments bundle, onCreateView reads it
 * back into mIntroId and inflates the layout, and onViewCreated then fills the views for that
 * number. Numbers 0 to 3 each have their own texts and images, and any other number leaves the
 * layout as inflated.
 */
package com.garvenor.dornet.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.garvenor.dornet.R

class IntroFragment : Fragment() {
    /**
     * Holds the page number read in onCreateView and stays 0 until then.
     */
    private var mIntroId: Int? = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the fragment was built without arguments, so create it through newInstance; a
        // bundle without the key yields page 0.
        val args = arguments!!
        mIntroId = args.getInt(EXTRA_ID)
        return inflater.inflate(R.layout.fragment_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Looks up the views through view!!, so it works only once onCreateView has returned a view,
     * which is the case by the time onViewCreated runs.
     */
    fun initViews() {
        when (mIntroId) {
            0 ->  {
                view!!.findViewById<TextView>(R.id.introTitle).text = "КОПИ БОНУСЫ И ОБЕДАИ\u0306 БЕСПЛАТНО"
                view!!.findViewById<TextView>(R.id.introText).text = "получаи\u0306 баллы за каждыи\u0306 заезд"
                view!!.findViewById<ImageView>(R.id.introBackground).setImageDrawable(resources.getDrawable(R.drawable.bg4))
                view!!.findViewById<ImageView>(R.id.introImage).setImageDrawable(resources.getDrawable(R.drawable.phone4))
            }
            1 ->  {
                view!!.findViewById<TextView>(R.id.introTitle).text = "РАБОТАЕТ БЕЗ ИНТЕРНЕТА"
                view!!.findViewById<TextView>(R.id.introText).text = "всегда и везде"
                view!!.findViewById<ImageView>(R.id.introBackground).setImageDrawable(resources.getDrawable(R.drawable.bg_3))
                view!!.findViewById<ImageView>(R.id.introImage).setImageDrawable(resources.getDrawable(R.drawable.phone3))
            }
            2 ->  {
                view!!.findViewById<TextView>(R.id.introTitle).text = "НАХОДИ ТОЧКИ НА КАРТЕ"
                view!!.findViewById<TextView>(R.id.introText).text = "и строй маршрут"
                view!!.findViewById<ImageView>(R.id.introBackground).setImageDrawable(resources.getDrawable(R.drawable.bg2))
                view!!.findViewById<ImageView>(R.id.introImage).setImageDrawable(resources.getDrawable(R.drawable.phone2))
            }
            3 ->  {
                view!!.findViewById<TextView>(R.id.introTitle).text = "ВСЕ ТОЧКИ ДОРОЖНОЙ СЕТИ"
                view!!.findViewById<TextView>(R.id.introText).text = "расположение, информация, отзывы водителей"
                view!!.findViewById<ImageView>(R.id.introBackground).setImageDrawable(resources.getDrawable(R.drawable.bg_1))
                view!!.findViewById<ImageView>(R.id.introImage).setImageDrawable(resources.getDrawable(R.drawable.phone1))
            }
        }
    }

    companion object {
        private val EXTRA_ID = "intro_id"
        /**
         * Stores introId under EXTRA_ID in the arguments bundle, which survives the system
         * recreating the fragment, where a constructor parameter would not.
         */
        fun newInstance(introId: Int): IntroFragment {
            val fragment = IntroFragment()
            val args = Bundle()
            args.putInt(EXTRA_ID, introId)
            fragment.arguments = args
            return fragment
        }
    }
}
