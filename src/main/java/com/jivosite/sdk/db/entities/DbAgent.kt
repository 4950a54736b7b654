/*
 * Plain data record for an agent, holding id, name, title and photo.
 */
package com.jivosite.sdk.db.entities

data class DbAgent(
    val id: Long,

    val name: String,

    val title: String,

    val photo: String
)
