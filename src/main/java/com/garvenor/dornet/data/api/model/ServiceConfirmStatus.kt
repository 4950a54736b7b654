/*
 * Lists service confirmation states, each with an integer id from zero to six.
 */
package com.garvenor.dornet.data.api.model

enum class ServiceConfirmStatus(val id: Int) {
    DRAFT(0),
    AWAITING_CONFIRMATION(1),
    CONFIRMED(2),
    IN_PROGRESS(3),
    COMPLETED(4),
    DECLINED(5),
    DELETED(6)
}
