package com.garvenor.dornet.ui.viewmodels

import android.app.Application
import android.os.Looper
import app.interactor.ListInteractor
import app.mapper.EntityMapper
import app.roads.PointsBackend
import app.roads.PointsBackend.Companion.await
import app.roads.RoadRepository
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListViewModelTest {
    private val backend = PointsBackend().also { it.signIn() }
    private val viewModel = ListViewModel(ListInteractor(RoadRepository(backend.apiService, EntityMapper(), backend.dao, backend.ktorApi, backend.context)))

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        backend.close()
    }

    @Test
    fun aServiceStatusGoesToItsOwnLiveDataAndAnOtherCodeToNone() {
        // the answers come within the call, so that what one posts is there once the main looper runs
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        viewModel.loadStatus(202, 58922)
        val cafe = viewModel.status202LiveData.await() as ListViewModel.Companion.StatusLoaded
        assertEquals(2, cafe.available)
        assertEquals("Обед в кафе стоянки: 2 раза в сутки.", cafe.description)

        viewModel.status202LiveData.value = null
        viewModel.loadStatus(203, 58922)
        shadowOf(Looper.getMainLooper()).idle()
        listOf(viewModel.status200LiveData, viewModel.status201LiveData, viewModel.status202LiveData, viewModel.errorLiveData)
            .forEach { assertNull(it.value) }
    }
}
