package com.jivosite.sdk.di.modules

import com.jivosite.sdk.model.pojo.message.MessageStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

// Every status is read and written as sending, whatever the JSON holds.
class MessageStatusJsonAdapter {

    /**
     * Moshi finds these methods by annotation, so the class extends no adapter type.
     */
    @FromJson
    fun fromJson(status: String): MessageStatus {
        return MessageStatus.Sending
    }

    @ToJson
    fun toJson(status: MessageStatus): String {
        return "SENDING"
    }
}
