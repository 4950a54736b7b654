/*
 * Callbacks UserPresenter drives: the fetched user list, and success after an add, edit or delete.
 */
package com.garvenor.dornet.ui.client.users

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.User

interface UserView: BaseView{

    fun onDataLoaded(list: List<User>)
    fun successAdded()
}
