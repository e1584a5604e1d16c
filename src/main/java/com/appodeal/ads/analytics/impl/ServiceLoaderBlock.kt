/*
 * A suspend function object that discovers every Service implementation registered for
 * java.util.ServiceLoader.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.modules.common.internal.service.Service

import kotlinx.coroutines.CoroutineScope

import java.util.ServiceLoader

/**
 * Loads the registered services.
 */
class ServiceLoaderBlock : suspend (CoroutineScope) -> List<Service<*>> {

    /**
     * Loading uses Service's own class loader and ignores the scope. toList instantiates every
     * provider at once.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Service<*>> =
        ServiceLoader.load(Service::class.java, Service::class.java.classLoader).toList()
}
