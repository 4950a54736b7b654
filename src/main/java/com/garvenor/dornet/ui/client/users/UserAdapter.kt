/*
 * Turns a list of User objects into card rows, each showing the user's name and an access label.
 * Taps go to the UserClickListener given at construction. setUsers replaces the whole list and
 * redraws every row. onBindViewHolder looks the user up by position in that list.
 */
package com.garvenor.dornet.ui.client.users

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconCardBinding
import com.garvenor.dornet.data.api.model.User
import app.resources.ResourceIdsFifth

class UserAdapter(private val context: Context, private val callback: UserClickListener) : RecyclerView.Adapter<UserAdapter.UserViewHolder>() {

    private var users: MutableList<User> = ArrayList()

    fun setUsers(newList: MutableList<User>) {
        // toMutableList copies the list, so later changes to the caller's list don't reach the
        // adapter until setUsers is called again.
        this.users = newList.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val vb = IconCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return UserViewHolder(vb)
    }

    inner class UserViewHolder(private val vb: IconCardBinding) : RecyclerView.ViewHolder(vb.root) {
        fun bind(user: User) {
            vb.descriptionText.text = user.name
            // Only fullAccess equal to 1 gets the full-access label; 0 or any other value gives
            // the limited one.
            vb.titleText.text = if (user.fullAccess == 1){
                vb.root.context.getString(ResourceIdsFifth.fullAccess)
            }else {
                vb.root.context.getString(ResourceIdsFifth.limitedAccess)
            }

            // The listener is set again on each bind, so a recycled holder reports the user it now
            // shows.
            vb.cardView.setOnClickListener { callback.onUserClick(user) }
        }
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users[position]
        holder.bind(user)
    }

    interface UserClickListener {
        fun onUserClick(user: User)
    }
}
