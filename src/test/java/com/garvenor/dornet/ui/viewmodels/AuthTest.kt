package com.garvenor.dornet.ui.viewmodels

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.api.ApiClient
import app.api.ApiService
import app.auth.RepositoryFacade
import app.driver.DriverRepository
import app.mapper.EntityMapper
import app.mapper.GiveawayMapper
import app.util.RatePreferences
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.database.AppDatabase
import com.garvenor.dornet.notification.push.PushRegistrar
import com.garvenor.dornet.notification.push.PushStore
import com.google.gson.Gson
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.Executors
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.RoadServer
import signin.SignInPresenter
import signin.SignInView

/** Sign-in of drivers and fleet clients, a driver's sign-up and the start screen's rules, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthTest {
    private val server = RoadServer.start(0).also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)
    private val gson = Gson()
    private val preferences = RatePreferences(context, gson)
    private val repository = DriverRepository(
        context,
        Retrofit.Builder().baseUrl(ApiClient.baseUrl(ApiClient.DEFAULT_HOST))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(ApiService::class.java),
        EntityMapper(), db.roadDao(), db.giveawayDao(), GiveawayMapper(), preferences,
        ApiClient(ApiClient.createHttpClient(gson), gson),
        PushRegistrar(context, PushStore(context), db.pushAckEventDao()),
    )
    private val presenter = SignInPresenter(app.auth.AuthRepository(repository))
    private val viewModel = AuthViewModel(auth.AuthRepository(repository))
    private val screen = object : SignInView {
        var signInResult: AuthorizeModel? = null
        var codeRequested = false
        override fun onSignInResult(result: AuthorizeModel) { signInResult = result }
        override fun onCodeRequested() { codeRequested = true }
        override fun onError(error: Throwable?) {}
    }

    init {
        Paper.init(context)
        Paper.book().destroy() // Paper keeps its books across tests in one JVM
        presenter.execute(screen)
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
        db.close()
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no answer in time" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun <T> next(live: LiveData<T>, accept: (T) -> Boolean = { true }): T {
        waitUntil { live.value?.let(accept) == true }
        return live.value!!
    }

    @Test
    fun driverSignsInByPhoneAndSmsCodeAndIsStored() {
        val splash = SplashViewModel(RepositoryFacade(data.Repository(db.roadDao(), preferences)))
        assertFalse(splash.isFirstLaunch())

        presenter.authorize("+7 (900) 123-45-67", AuthViewModel.VerificationType.CALL)
        waitUntil { screen.signInResult != null }
        val answer = screen.signInResult!!
        // The code screen compares what the driver types with the code of the answer: the one the phone got.
        assertEquals(server.state.smsOutbox["79001234567"], answer.smsCode.toString())
        assertEquals(58922, answer.driverId)

        // Another channel sends a new code, which the code screen then expects.
        viewModel.driverId = answer.driverId.toString()
        viewModel.authorize(AuthViewModel.VerificationType.TG)
        val retry = next(viewModel.authorized) as AuthViewModel.AuthEvent.AuthorizeResult
        assertEquals(server.state.smsOutbox["79001234567"], retry.data.smsCode.toString())

        viewModel.loadUser(answer.driverId)
        assertTrue(next(viewModel.profile) is AuthViewModel.AuthEvent.ProfileLoaded)
        assertEquals("Иван", db.roadDao().status.name)
        // From now on the start screen routes to the driver's home, without the intro.
        assertTrue(splash.isFirstLaunch())
        assertFalse(splash.isLoggedIn())
    }

    @Test
    fun unknownPhoneAndUnknownDriverAreRefused() {
        // A guest's first start shows the intro, later ones don't.
        val splash = SplashViewModel(RepositoryFacade(data.Repository(db.roadDao(), preferences)))
        assertTrue(splash.isLoggedIn())
        assertFalse(splash.isLoggedIn())

        presenter.authorize("+7 (999) 000-00-00", AuthViewModel.VerificationType.CALL)
        waitUntil { screen.signInResult != null }
        // No driver id: the phone screen shows the answer's text as the phone's error.
        assertEquals(0, screen.signInResult!!.driverId)
        assertEquals("Водитель с таким номером не зарегистрирован", screen.signInResult!!.result)

        viewModel.loadUser(999)
        assertNotNull((next(viewModel.onError) as AuthViewModel.AuthEvent.ErrorMessage).message)
        assertEquals(null, db.roadDao().status)
    }

    @Test
    fun clientSignsInByPhoneAndSmsCode() {
        presenter.sendCode("79161112233", AuthViewModel.VerificationType.CALL)
        waitUntil { screen.codeRequested }
        val code = server.state.smsOutbox["79161112233"]!!

        viewModel.sendLoginCode("+7 (916) 111-22-33", if (code == "1000") 1001 else 1000)
        assertEquals("Неверный код", (next(viewModel.networkError) as AuthViewModel.AuthEvent.NetworkError).message)
        assertTrue(Paper.book().read<String>("token").isNullOrEmpty())

        viewModel.sendLoginCode("+7 (916) 111-22-33", code.toInt())
        assertTrue(next(viewModel.loggedIn) is AuthViewModel.AuthEvent.LoggedIn)
        assertFalse(Paper.book().read<String>("token").isNullOrEmpty())
        assertEquals("7001", Paper.book().read<String>("userId"))
        assertNotNull(Paper.book().read<String>("identity_token"))
    }

    @Test
    fun resendCountdownKeepsTheChosenChannelAndEnds() {
        val looper = shadowOf(Looper.getMainLooper())
        viewModel.startTimer(AuthViewModel.TimerState.Paused(""))
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("0:57", (viewModel.timerState.value as AuthViewModel.TimerState.Paused).time)
        // A state posted while the countdown runs carries the time left.
        viewModel.postTimerState(AuthViewModel.TimerState.Ready())
        looper.idle()
        assertEquals("0:57", (viewModel.timerState.value as AuthViewModel.TimerState.ReadyWithTime).time)
        looper.idleFor(Duration.ofSeconds(60))
        assertTrue(viewModel.timerState.value is AuthViewModel.TimerState.Ready)
    }

    @Test
    fun driverSignsUpWithTheSmsCodeAndMayAskToRemoveTheAccount() {
        val signUp = SignUpViewModel(interactors.SignUpInteractor(repository))
        signUp.register("Пётр", "Сидоров", "", "+7 (900) 555-44-33", "А123ВС77", "", "")
        val registered = (next(signUp.registration) as SignUpViewModel.SignUpEvent.Registered).registrationResponse
        assertTrue(registered.driverId > 0)

        signUp.activate(if (server.state.smsOutbox["79005554433"] == "1000") "1001" else "1000")
        // The form acts only on error code 0: a wrong code leaves the driver unsigned.
        assertEquals(1, (next(signUp.activated) as SignUpViewModel.SignUpEvent.ActivateSuccess).activateResponse.errorCode)
        assertEquals(null, db.roadDao().status)

        signUp.activate(server.state.smsOutbox["79005554433"]!!)
        next(signUp.activated) { (it as SignUpViewModel.SignUpEvent.ActivateSuccess).activateResponse.errorCode == 0 }
        assertEquals("Пётр", db.roadDao().status.name)

        signUp.loadUserInfo()
        assertEquals("Запрос на удаление успешно отправлен", (next(signUp.onError) as SignUpViewModel.SignUpEvent.Error).message)
        assertTrue(registered.driverId in server.state.removalRequests)
    }
}
