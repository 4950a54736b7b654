/*
 * Runtime-retained Dagger scope annotation placed on every fragment subcomponent in
 * ActivityModule.
 */
package com.zensalio.retailnavigator.di.fragment

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
