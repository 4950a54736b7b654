/*
 * Lists the user's favourite points with FavouritesAdapter. MyFavouritesPresenter loads the data
 * into the adapter in onCreate. A tapped point opens DetailActivity for a result, carrying the
 * point and its position. When that screen returns RESULT_OK with a position, the point is removed
 * from the adapter. An empty list hides the RecyclerView and shows the title text.
 */
package com.garvenor.dornet.ui.profile.favourites

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.BaseActivity
import app.listeners.ResultCallback
import app.resources.ResourceIdsFifth
import app.ui.binding.ListScreenBinding8
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.ui.list.listfragment.ListFragmentItem
import com.garvenor.dornet.ui.detail.DetailActivity

class MyFavouritesActivity : BaseActivity(), ResultCallback, MyFavouritesView, FavouritesAdapter.PointCallback, FavouritesAdapter.ActionCallback, FavouritesAdapter.EmptyStateCallback {
    private lateinit var binding: ListScreenBinding8
    private lateinit var adapter: FavouritesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding8.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)
        if (!AppUtils.isNetworkConnected(this)) {
            showMessageDialog(getString(ResourceIdsFifth.noConnectionMessage))
        }
        binding.subtitleText.setText(getString(ResourceIdsFifth.favouritesTitle))
        // The activity serves as all three adapter callbacks: clicks, actions and the empty state.
        adapter = FavouritesAdapter(this, this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        getPresenter<MyFavouritesPresenter>().loadData()
    }

    override fun getRootView(): View = binding.root

    override fun onDataLoaded(list: ArrayList<BaseModel>) {
        adapter.setPoints(ArrayList<ListFragmentItem>(list))
        checkEmptyState()
    }

    override fun onError(message: String?) {
        // Errors are passed to onSuccess as the result message.
        onSuccess(message)
    }

    private fun checkEmptyState() {
        if (adapter.getItemCount() == 0) {
            onEmptyState()
        }
    }

    override fun onPointClick(model: BaseModel, position: Int) {
        val intent = Intent(this, DetailActivity::class.java)
        val b = Bundle()
        b.putString("item_name", "navigate_to_point")
        FirebaseAnalytics.getInstance(this).logEvent("select_content", b)
        intent.putExtra("extra-model", model)
        intent.putExtra("position", position)
        intent.putExtra("is_user_auth", true)
        // The position is sent out so DetailActivity can return it in its result, and
        // onActivityResult removes that item.
        startActivityForResult(intent, 9999)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any RESULT_OK is handled whatever the request code, and super is then not called; a
        // missing extra or -1 changes nothing.
        if (resultCode == RESULT_OK){
            val i: Int? = data?.getIntExtra("position", -1)
            if (i != null && i != - 1) {
                adapter.removeItem(i)
                checkEmptyState()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onEmptyState() {
        binding.recyclerView.setVisibility(View.GONE)
        binding.titleText.setVisibility(View.VISIBLE)
    }
}
