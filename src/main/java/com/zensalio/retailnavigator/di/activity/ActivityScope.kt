/*
 * Runtime-retained Dagger scope annotation; scoped bindings share one instance per scoped
 * component.
 */
package com.zensalio.retailnavigator.di.activity

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
