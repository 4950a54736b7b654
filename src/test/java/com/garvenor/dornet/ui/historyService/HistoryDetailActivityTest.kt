package com.garvenor.dornet.ui.historyService

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.history.HistoryRepository2
import app.listeners.BasePresenter
import app.mapper.EntityMapper
import app.presenter.HistoryServicePresenter
import app.roads.PointsBackend
import app.ui.binding.DetailScreenBinding3
import app.ui.binding.OrderItemBinding
import app.ui.binding.RecyclerToolbarBinding
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import historydetail.HistoryDetailActivityInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Until the program's Application and graph are in the build: the Hilt path to the visit screen's injector. */
class HistoryTestApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = object : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = object : ActivityRetainedComponent, GeneratedComponent,
                ActivityComponentManager.ActivityComponentBuilderEntryPoint {
                override fun activityComponentBuilder() = object : ActivityComponentBuilder {
                    override fun activity(activity: Activity) = this
                    override fun build(): ActivityComponent = object : ActivityComponent, GeneratedComponent, HistoryDetailActivityInjector {
                        // the graph hands the screen the presenter BaseActivity needs; the visit screen loads nothing
                        override fun injectHistoryDetailActivity(activity: HistoryDetailActivity) { activity.presenter = object : BasePresenter() {} }
                    }
                }
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = HistoryTestApp::class)
class HistoryDetailActivityTest {
    // the screen's answers come through the main looper, as on a device
    private val backend = PointsBackend().also { it.signIn(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aVisitOpenedFromTheHistoryShowsItsServiceRowAndServices() {
        val controller = Robolectric.buildActivity(HistoryServiceActivity::class.java)
        controller.get().presenter = HistoryServicePresenter(HistoryRepository2(backend.apiService, backend.dao, EntityMapper(),
            backend.ktorApi, backend.gson, backend.context))
        val history = controller.setup().get()
        val list = RecyclerToolbarBinding.bind(history.getRootView()).recyclerView
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // of the two visits only the wash opens its details
        for (i in 0 until list.adapter!!.itemCount) OrderItemBinding.bind(list.findViewHolderForAdapterPosition(i)!!.itemView).container.performClick()
        val opened = shadowOf(history).nextStartedActivity

        val visit = DetailScreenBinding3.bind(Robolectric.buildActivity(HistoryDetailActivity::class.java, opened).setup().get().getRootView())
        assertEquals(visit.root.context.getString(R.string.service_w), visit.statusText.text.toString())
        assertNotNull(visit.statusText.compoundDrawablesRelative[0])
        assertEquals(1, visit.listServices.adapter!!.itemCount)
    }
}
