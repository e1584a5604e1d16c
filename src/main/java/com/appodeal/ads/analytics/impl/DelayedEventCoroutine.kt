/*
 * Builds and sends one analytics event. Under a 20-second timeout, it loads services on the
 * tracker's dispatcher and keeps only the InternalEventTracker instances that have internal
 * tracking enabled. It then flattens the event into a key/value map that depends on its subtype
 * and merges that map over the global parameters from paramsProvider. Finally it hands the
 * services, the event name and the merged map to tracker.track.
 */
package com.appodeal.ads.analytics.impl

import adtype.toCode
import android.support.v4.media.session.JsonMaps
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.WaterfallResult
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service

import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * This is a suspend function, so it must run inside a coroutine. It returns once track returns, or
 * it throws when the time limit is hit.
 */
suspend fun delayedEvent(tracker: AnalyticsTracker, event: Event) {
    // The service loading, the map building and track all share one 20000 ms limit. If the limit
    // is exceeded, withTimeout throws TimeoutCancellationException and the event is not sent.
    withTimeout(20000L) {
        // The loaded collection is narrowed to InternalEventTracker instances and then cast back
        // to Service<*>, the type track takes. toSet drops duplicates. If no service qualifies,
        // track is still called, with an empty set.
        val trackers: Set<Service<*>> =
            withContext(tracker.dispatcher, ServiceLoaderBlock())
                .filterIsInstance(InternalEventTracker::class.java)
                .filter {
                    // The enabled flag is read while this event is being built, so it reflects the
                    // tracker's state at that moment.
                    it.isInternalEventTrackingEnabled()
                }.map { it as Service<*> }.toSet()
        // The event's own name becomes the tracked name, with no change.
        val eventName: String = event.name
        // When paramsProvider returns null, the global part is an empty map. Otherwise its result
        // is converted by JsonMaps.toMap.
        val eventGlobalParams: Map<String, Any?> =
            tracker.paramsProvider()?.let { JsonMaps.toMap(it) } ?: emptyMap()
        // This when has no else branch, so every Event subtype must have a branch here. A null
        // result, as for SdkApiInitialized and AppEvent, means only the global parameters are
        // sent.
        val eventSpecificParams: Map<String, Any?>? = when (event) {
            is PublicApiEvent -> {
                when (event) {
                    // SdkApiInitialized is matched by identity rather than with is, because it
                    // carries no fields.
                    PublicApiEvent.SdkApiInitialized -> null
                    is PublicApiEvent.SdkApiCache ->
                        buildMap {
                            // Every ad_type value in this function comes from toCode() on the
                            // event's ad type.
                            put("ad_type", event.adType.toCode())
                        }
                    is PublicApiEvent.SdkApiCanShow ->
                        buildMap {
                            put("ad_type", event.adType.toCode())
                            put("result", event.result.code)
                        }
                    is PublicApiEvent.SdkApiHide ->
                        buildMap {
                            put("ad_type", event.adType.toCode())
                        }
                    is PublicApiEvent.SdkApiShow ->
                        buildMap {
                            put("ad_type", event.adType.toCode())
                            put("result", event.result.code)
                        }
                    is PublicApiEvent.SdkApiIsLoaded ->
                        buildMap {
                            put("ad_type", event.adType.toCode())
                            // The Boolean isLoaded is sent as the strings "TRUE" or "FALSE", the
                            // same encoding used for the other results below.
                            put("result", if (event.isLoaded) "TRUE" else "FALSE")
                        }
                }
            }

            is AppEvent -> null
            is MediationEvent -> {
                when (event) {
                    is MediationEvent.WaterfallStart ->
                        buildMap {
                            // All waterfall events carry the same ad_type, impid and main_id
                            // triple.
                            put("ad_type", event.adType.toCode())
                            put("impid", event.impressionId)
                            put("main_id", event.mainId)
                        }
                    is MediationEvent.WaterfallFinish ->
                        buildMap {
                            put("ad_type", event.adType.toCode())
                            put("impid", event.impressionId)
                            put("main_id", event.mainId)
                            // For example, a Loaded result with ecpm 1.5 adds result=TRUE and
                            // ecpm=1.5. NoFill adds only result=FALSE, so the ecpm key is absent.
                            when (event.result) {
                                is WaterfallResult.Loaded -> {
                                    put("result", "TRUE")
                                    put("ecpm", event.result.ecpm)
                                }

                                WaterfallResult.NoFill -> put("result", "FALSE")
                            }
                        }
                    is MediationEvent.WaterfallCancel ->
                        buildMap {
                            put("ad_type", event.adType.toCode())
                            put("impid", event.impressionId)
                            put("main_id", event.mainId)
                            // A cancelled waterfall reports its result with the same rules as
                            // WaterfallFinish.
                            when (event.result) {
                                is WaterfallResult.Loaded -> {
                                    put("result", "TRUE")
                                    put("ecpm", event.result.ecpm)
                                }

                                WaterfallResult.NoFill -> put("result", "FALSE")
                            }
                        }
                    is MediationEvent.WaterfallRoundStart ->
                        buildMap {
                            // Round events also add waterfall_type, taken from the type's code.
                            put("waterfall_type", event.waterfallType.code)
                            put("ad_type", event.adType.toCode())
                            put("impid", event.impressionId)
                            put("main_id", event.mainId)
                        }
                    is MediationEvent.WaterfallRoundFinish ->
                        buildMap {
                            put("waterfall_type", event.waterfallType.code)
                            put("ad_type", event.adType.toCode())
                            put("impid", event.impressionId)
                            put("main_id", event.mainId)
                            when (event.result) {
                                is WaterfallResult.Loaded -> {
                                    put("result", "TRUE")
                                    put("ecpm", event.result.ecpm)
                                }

                                WaterfallResult.NoFill -> put("result", "FALSE")
                            }
                        }
                }
            }

            is AdUnitsEvent -> {
                // Every ad-unit event shares these eight keys taken from adUnitParams.
                val eventUnitGlobalParams: Map<String, Any?> =
                    event.adUnitParams.let {
                        mapOf(
                            Pair("waterfall_type", it.waterfallType.code),
                            Pair("ad_type", it.adType.toCode()),
                            Pair("impid", it.impressionId),
                            Pair("main_id", it.mainId),
                            Pair("adunit_id", it.adUnitId),
                            Pair("adunit_name", it.adUnitName),
                            Pair("ecpm", it.ecpm),
                            Pair("network", it.adNetwork),
                        )
                    }
                // Only AdUnitFinish and AdUnitRevenue add keys; AdUnitStart and AdUnitExpired send
                // only the shared eight. A null precision still sends a precision key, with a null
                // value.
                val eventUnitSpecificParams: Map<String, Any?> = when (event) {
                    is AdUnitsEvent.AdUnitStart -> emptyMap()
                    is AdUnitsEvent.AdUnitFinish ->
                        mapOf(
                            "result" to event.result.code,
                        )
                    is AdUnitsEvent.AdUnitExpired -> emptyMap()
                    is AdUnitsEvent.AdUnitRevenue ->
                        mapOf(
                            Pair("revenue", event.revenue),
                            Pair("precision", event.precision?.code),
                            Pair("currency", event.currency),
                            Pair("demand_source", event.demandSource),
                        )
                }
                // On equal keys the map plus operator keeps the right-hand value. The specific
                // keys shown do not overlap the shared ones.
                eventUnitGlobalParams + eventUnitSpecificParams
            }

            is AdImpressionEvent -> {
                // Every impression event shares these eight keys, including placement_id, which
                // ad-unit events do not send.
                val eventImpressionGlobal: Map<String, Any?> =
                    event.adImpressionParams.let {
                        mapOf(
                            Pair("ad_type", it.adType.toCode()),
                            Pair("impid", it.impressionId),
                            Pair("main_id", it.mainId),
                            Pair("placement_id", it.placementId),
                            Pair("network", it.adNetwork),
                            Pair("adunit_id", it.adUnitId),
                            Pair("adunit_name", it.adUnitName),
                            Pair("ecpm", it.ecpm),
                        )
                    }
                // Only AdShowFailed adds keys, namely the network error and the SDK error; every
                // other impression subtype sends just the shared keys.
                val eventImpressionSpecific: Map<String, Any?> =
                    when (event) {
                        is AdImpressionEvent.AdClosed -> emptyMap()
                        is AdImpressionEvent.AdRewarded -> emptyMap()
                        is AdImpressionEvent.AdShown -> emptyMap()
                        is AdImpressionEvent.AdViewRender -> emptyMap()
                        is AdImpressionEvent.AdShowFailed ->
                            mapOf(
                                "network_error" to event.networkError,
                                "appodeal_sdk_error" to event.appodealSdkError,
                            )
                        is AdImpressionEvent.AdClicked -> emptyMap()
                    }
                eventImpressionGlobal + eventImpressionSpecific
            }

            is SdkInternalEvent -> {
                // Internal events report start and finish timestamps in milliseconds.
                // SdkInternalCmp is the only one without a result key, and only Get and PostBid
                // add ad_type.
                when (event) {
                    is SdkInternalEvent.SdkInternalCmp ->
                        mapOf(
                            "timestamp_start" to event.timestampStartMs,
                            "timestamp_finish" to event.timestampFinishMs,
                        )
                    is SdkInternalEvent.SdkInternalConfig ->
                        mapOf(
                            "timestamp_start" to event.timestampStartMs,
                            "timestamp_finish" to event.timestampFinishMs,
                            "result" to if (event.isRequestSuccessful) "TRUE" else "FALSE",
                        )
                    is SdkInternalEvent.SdkInternalInit ->
                        mapOf(
                            "timestamp_start" to event.timestampStartMs,
                            "timestamp_finish" to event.timestampFinishMs,
                            "result" to if (event.isRequestSuccessful) "TRUE" else "FALSE",
                        )
                    is SdkInternalEvent.SdkInternalGet ->
                        mapOf(
                            "ad_type" to event.adType.toCode(),
                            "timestamp_start" to event.timestampStartMs,
                            "timestamp_finish" to event.timestampFinishMs,
                            "result" to if (event.isRequestSuccessful) "TRUE" else "FALSE",
                        )
                    is SdkInternalEvent.SdkInternalPostBid ->
                        mapOf(
                            "ad_type" to event.adType.toCode(),
                            "timestamp_start" to event.timestampStartMs,
                            "timestamp_finish" to event.timestampFinishMs,
                            "result" to if (event.isRequestSuccessful) "TRUE" else "FALSE",
                        )
                }
            }
        }

        // The event-specific map is on the right of the plus, so it wins on equal keys. For
        // example, a global "ad_type" of "x" is replaced by the event's own ad_type code.
        val eventParams: Map<String, Any?> =
            eventGlobalParams + (eventSpecificParams ?: emptyMap())

        // track receives the filtered services, the name and the merged map together.
        tracker.track(trackers, eventName, eventParams)
    }
}
