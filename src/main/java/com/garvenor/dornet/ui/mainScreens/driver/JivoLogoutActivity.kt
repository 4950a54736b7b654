/*
 * Activity that shows ChatFragment in its fragment container and provides the MainViewModel that
 * ChatFragment obtains through requireActivity().
 */
package com.garvenor.dornet.ui.mainScreens.driver

import android.os.Bundle
import androidx.activity.viewModels
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentContainerBinding

@AndroidEntryPoint
class JivoLogoutActivity : HiltJivoLogoutActivity() {

    private lateinit var vb: FragmentContainerBinding
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(vb.root)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing ChatFragment, so it is not replaced by a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ChatFragment())
                .commit()
        }
    }
}
