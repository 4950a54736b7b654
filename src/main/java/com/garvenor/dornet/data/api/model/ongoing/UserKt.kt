/*
 * Converts a User into a UserWithBoolean, mapping fullAccess 1 to true and anything else to false.
 */
@file:JvmName("UserKt")

package com.garvenor.dornet.data.api.model.ongoing

fun User.toUserWithBoolean(): UserWithBoolean{
    return UserWithBoolean(customerId, name, phone, fullAccess == 1, vehGroups)
}
