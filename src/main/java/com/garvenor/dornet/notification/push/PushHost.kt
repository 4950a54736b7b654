package com.garvenor.dornet.notification.push

import androidx.hilt.work.HiltWorkerFactory

/** What the application takes from the DI graph for push: the workers' factory and the registrar. */
interface PushHost {
    val deliveryStore: HiltWorkerFactory
    val registrar: PushRegistrar
}
