/*
 * Dagger module included in every fragment subcomponent; declares no bindings.
 */
package com.zensalio.retailnavigator.di.fragment

import dagger.Module

@Module
interface FragmentModule {
}
