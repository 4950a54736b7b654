package com.garvenor.dornet.di

import app.api.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import server.RoadServer

/** The graph's network bindings, built through the Provide* factories as the graph builds them, reach the host of the setting. */
class NetworkModulesTest {
    private val server = RoadServer.start().also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun apiModuleStackCallsTheBackendAndReadsNumbersAsFlags() {
        val module = ApiModule()
        val client = ProvideHttpClientAlt.provideHttpClientAlt(module, ProvideAdDependency.provideAdDependency(module),
            ProvideQDependency.provideQDependency(module), ProvideSessionDependency.provideSessionDependency(module))
        val gson = ProvideGson.provideGson(module)
        val api = ProvideApiServiceA.provideApiServiceA(module, ProvideRetrofitAlt.provideRetrofitAlt(module, client, gson))

        assertEquals("Отзыв добавлен", api.leaveStoreReview("71", 58922, "4", "Хорошо").blockingGet().result)
        assertEquals("Хорошо", server.state.reviews.last()["review"].asString)
        assertTrue(gson.fromJson("1", Boolean::class.javaPrimitiveType))
        assertEquals(false, gson.fromJson("0", Boolean::class.javaObjectType))
    }
}
