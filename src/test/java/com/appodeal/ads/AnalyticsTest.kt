/*
 * Checks how AnalyticsTracker turns events into a name and a parameter map. OnTracker appends each
 * internal event to a list in its companion. Each test sends events through delayedEvent or
 * delayedTrackEvent, then compares that list, in order, with the expected pairs. Expected maps
 * spread the global pairs first, so a later key wins: mapOf("result" to "g", "result" to "TRUE")
 * holds TRUE.
 */
package com.appodeal.ads

import adtype.AdType.BANNER
import com.appodeal.ads.analytics.impl.AnalyticsTracker
import com.appodeal.ads.analytics.impl.delayedEvent
import com.appodeal.ads.analytics.impl.delayedTrackEvent
import com.appodeal.ads.analytics.models.*
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

open class OnTracker : Service<Any>, InternalEventTracker {
    /**
     * True for OnTracker and false for OffTracker, which keeps the same recording body.
     */
    override fun isInternalEventTrackingEnabled() = this !is OffTracker
    override fun trackInternalEvent(eventName: String, params: Map<String, Any?>) {
        calls += eventName to params
    }

    companion object { val calls = mutableListOf<Pair<String, Map<String, Any?>>>() }
}

class OffTracker : OnTracker()

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * JUnit builds a new test instance for each method, so this empties the shared list before
     * each test.
     */
    private val calls = OnTracker.calls.apply { clear() }
    private val tracker = AnalyticsTracker({ JSONObject("""{"app":"a","result":"g"}""") })
    private val g = arrayOf("app" to "a", "result" to "g")

    @Test
    fun delayedEventTracksEachTypeWithGlobalParams() = runBlocking {
        val ids = arrayOf("ad_type" to "banner", "impid" to "i", "main_id" to "m")
        // Going by the expected maps, u, null, 1.5 and n land under adunit_id, adunit_name, ecpm
        // and network.
        val unit = AdUnitParams(WaterfallType.MAIN, BANNER, "i", "m", "u", null, 1.5, "n")
        val imp = AdImpressionParams(BANNER, "i", "m", "p", "n", "u", null, 1.5)
        // These are Longs, since a map holding Int 1 would not equal one holding 1L.
        val ts = arrayOf("timestamp_start" to 1L, "timestamp_finish" to 2L)
        listOf(
            MediationEvent.WaterfallFinish(BANNER, "i", "m", WaterfallResult.Loaded(2.0)),
            MediationEvent.WaterfallFinish(BANNER, "i", "m", WaterfallResult.NoFill),
            AdUnitsEvent.AdUnitRevenue(unit, 0.5, RevenuePrecision.EXACT, "USD", null),
            AdImpressionEvent.AdShowFailed(imp, "ne", null),
            SdkInternalEvent.SdkInternalInit(1, 2, true),
            SdkInternalEvent.SdkInternalInit(1, 2, false)
        ).forEach { delayedEvent(tracker, it) }
        val unitKeys = arrayOf("adunit_id" to "u", "adunit_name" to null, "ecpm" to 1.5, "network" to "n")
        // Loaded(2.0) gives TRUE plus ecpm 2.0, while NoFill gives FALSE and no ecpm key. Enum
        // values arrive lower-cased, and null values stay in the map as keys.
        assertEquals(listOf(
            "waterfall_finish" to mapOf(*g, *ids, "result" to "TRUE", "ecpm" to 2.0),
            "waterfall_finish" to mapOf(*g, *ids, "result" to "FALSE"),
            "ad_unit_revenue" to mapOf(*g, *ids, *unitKeys, "waterfall_type" to "main", "revenue" to 0.5,
                "precision" to "exact", "currency" to "USD", "demand_source" to null),
            "ad_show_failed" to mapOf(*g, *ids, *unitKeys, "placement_id" to "p", "network_error" to "ne",
                "appodeal_sdk_error" to null),
            "sdk_internal_init" to mapOf(*g, *ts, "result" to "TRUE"),
            "sdk_internal_init" to mapOf(*g, *ts, "result" to "FALSE")
        ), calls)
    }

    @Test
    fun trackEventExtraParamsWinAndNullProviderGivesNoGlobals() = runBlocking {
        val bare = AnalyticsTracker({ null })
        // The event's own result x replaces the global g.
        delayedTrackEvent(tracker, "t", mapOf("result" to "x", "k" to 1))
        delayedTrackEvent(bare, "t", mapOf("k" to 1))
        // An event with no parameters is expected with an empty map.
        delayedEvent(bare, AppEvent("app_open"))
        assertEquals(listOf(
            "t" to mapOf("app" to "a", "result" to "x", "k" to 1),
            "t" to mapOf("k" to 1),
            "app_open" to emptyMap<String, Any>()
        ), calls)
    }
}
