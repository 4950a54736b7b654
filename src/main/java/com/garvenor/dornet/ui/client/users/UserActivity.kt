/*
 * Lists users in a vertical RecyclerView and opens UserDetail to view, edit or add one. onCreate
 * inflates the binding and wires two image buttons. onResume asks the UserPresenter to load users,
 * and the results come back through showUsers. Tapping a card passes that User as the "user"
 * extra. image1 opens UserDetail with no extra, which is the create path there.
 */
package com.garvenor.dornet.ui.client.users

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ImageProgressListBinding
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.ui.client.users.detail.UserDetail
import app.listeners.BaseActivity
import user.UserPresenter
import user.UserView

class UserActivity : BaseActivity(), UserView, UserAdapter.UserClickListener  {

    override fun getRootView(): View {
        return vb.root
    }

    private lateinit var vb: ImageProgressListBinding

    override fun onSuccess() {
        TODO("Not yet implemented")
    }

    /**
     * With an empty list the progress bar and the recycler view are both hidden.
     */
    override fun showUsers(list: MutableList<User>) {
        vb.progressBar.visibility = View.GONE

        if(list.isNotEmpty()){
            vb.recyclerView.visibility = View.VISIBLE
            // A fresh adapter and layout manager are built on each call, so each reload replaces
            // the previous list rather than merging into it.
            val adapter = UserAdapter(this, this)
            val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
            vb.recyclerView.layoutManager = mLayoutManager
            vb.recyclerView.adapter = adapter
            adapter.setUsers(list)
        } else {
            vb.recyclerView.visibility = View.GONE
        }
    }

    override fun onUserClick(user: User) {
        val intent = Intent(this, UserDetail::class.java)
        // UserDetail reads this key back with getSerializableExtra and switches to edit mode when
        // it is present.
        intent.putExtra("user", user)
        startActivity(intent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb = ImageProgressListBinding.inflate(layoutInflater)
        setContentView(vb.root)

        bindListeners()
    }

    override fun onResume() {
        super.onResume()

        // Loading here rather than in onCreate refreshes the list each time the screen returns,
        // for example after UserDetail creates, updates or deletes a user. The cast needs the base
        // activity's presenter to be a UserPresenter.
        val presenter = presenter as UserPresenter
        presenter.loadUsers()
    }

    private fun bindListeners(){
        // image2 acts as the back button.
        vb.image2.setOnClickListener(fun (view) {
            onBackPressed()
        })
        vb.image1.setOnClickListener(fun (view) {
            startActivity(Intent(this, UserDetail::class.java))
        })
    }
}
