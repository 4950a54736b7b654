package com.garvenor.dornet.utils

import android.app.Application
import android.net.Uri
import android.util.Base64
import com.garvenor.dornet.data.api.model.BaseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.KeyPairGenerator
import java.security.Signature

/** A route to a point opens the navigator with the point's coordinates, signed by the app's key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteSigningTest {

    @Test
    fun theRouteCarriesThePointAndAValidSignature() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val pem = "-----BEGIN PRIVATE KEY-----\n" +
            Base64.encodeToString(keys.private.encoded, Base64.DEFAULT) + "-----END PRIVATE KEY-----"
        val point = BaseModel("Стоянка").apply { lattitude = "55.75"; longtitude = "37.61" }

        val route = Utils.buildRoute(pem, point)

        assertEquals("yandexnavi", route.scheme)
        assertEquals("55.75", route.getQueryParameter("lat_to"))
        assertEquals("37.61", route.getQueryParameter("lon_to"))
        assertEquals("147", route.getQueryParameter("client"))
        val unsigned = route.toString().substringBefore("&signature=")
        val verifier = Signature.getInstance("SHA256withRSA").apply {
            initVerify(keys.public)
            update(unsigned.toByteArray())
        }
        assertTrue(verifier.verify(Base64.decode(route.getQueryParameter("signature"), Base64.DEFAULT)))
    }
}
