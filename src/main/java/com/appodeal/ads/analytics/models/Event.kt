/*
 * Models every analytics event as a sealed hierarchy rooted at Event, whose name is the exact
 * string a tracker receives. The families group events by subject: public API calls, mediation
 * waterfalls and their rounds, single ad units, ad impressions, and timed internal SDK requests.
 * Each family keeps its shared fields on its base class, and the small enums supply fixed
 * lowercase codes for results, waterfall kinds and revenue precision. Because the classes are
 * sealed, a when over Event or over one family is exhaustive, so adding a subclass forces every
 * such when to handle it.
 */
package com.appodeal.ads.analytics.models

import adtype.AdType

/**
 * An analytics event; name is what trackers receive it as.
 */
sealed class Event(val name: String)

/**
 * Codes are stored explicitly, so renaming a constant does not change what trackers receive.
 */
enum class WaterfallType(val code: String) { MAIN("main"), PRECACHE("precache") }

enum class ShowResult(val code: String) { SHOWN("shown"), NOT_LOADED("not_loaded"), FAILED("failed") }

enum class LoadResult(val code: String) { LOADED("loaded"), NO_FILL("no_fill"), TIMEOUT("timeout") }

enum class RevenuePrecision(val code: String) { EXACT("exact"), ESTIMATED("estimated"), UNDEFINED("undefined") }

/**
 * Loaded carries an eCPM. NoFill has no data, so one object serves every case.
 */
sealed class WaterfallResult {
    class Loaded(val ecpm: Double) : WaterfallResult()
    object NoFill : WaterfallResult()
}

/**
 * Events of the app itself; they carry only the global params.
 */
class AppEvent(name: String) : Event(name)

sealed class PublicApiEvent(name: String) : Event(name) {
    /**
     * This is an object because the event has no fields. Every other API event names the ad type
     * it concerns.
     */
    object SdkApiInitialized : PublicApiEvent("sdk_api_initialized")
    class SdkApiCache(val adType: AdType) : PublicApiEvent("sdk_api_cache")
    class SdkApiCanShow(val adType: AdType, val result: ShowResult) : PublicApiEvent("sdk_api_can_show")
    class SdkApiHide(val adType: AdType) : PublicApiEvent("sdk_api_hide")
    class SdkApiShow(val adType: AdType, val result: ShowResult) : PublicApiEvent("sdk_api_show")
    class SdkApiIsLoaded(val adType: AdType, val isLoaded: Boolean) : PublicApiEvent("sdk_api_is_loaded")
}

/**
 * Every waterfall event, whole or per round, carries the same ad type and the same two ids on this
 * base.
 */
sealed class MediationEvent(name: String, val adType: AdType, val impressionId: String, val mainId: String) : Event(name) {
    class WaterfallStart(adType: AdType, impressionId: String, mainId: String) :
        MediationEvent("waterfall_start", adType, impressionId, mainId)

    /**
     * Finish and Cancel both carry a WaterfallResult, so a cancelled waterfall can still report an
     * eCPM through Loaded.
     */
    class WaterfallFinish(adType: AdType, impressionId: String, mainId: String, val result: WaterfallResult) :
        MediationEvent("waterfall_finish", adType, impressionId, mainId)

    class WaterfallCancel(adType: AdType, impressionId: String, mainId: String, val result: WaterfallResult) :
        MediationEvent("waterfall_cancel", adType, impressionId, mainId)

    /**
     * Only the round events say which waterfall, main or precache, they belong to.
     */
    class WaterfallRoundStart(val waterfallType: WaterfallType, adType: AdType, impressionId: String, mainId: String) :
        MediationEvent("waterfall_round_start", adType, impressionId, mainId)

    class WaterfallRoundFinish(
        val waterfallType: WaterfallType, adType: AdType, impressionId: String, mainId: String, val result: WaterfallResult
    ) : MediationEvent("waterfall_round_finish", adType, impressionId, mainId)
}

/**
 * The nullable fields are ones an ad unit may lack. The waterfall type, ad type and both ids are
 * always present.
 */
class AdUnitParams(
    val waterfallType: WaterfallType,
    val adType: AdType,
    val impressionId: String,
    val mainId: String,
    val adUnitId: String?,
    val adUnitName: String?,
    val ecpm: Double?,
    val adNetwork: String?
)

sealed class AdUnitsEvent(name: String, val adUnitParams: AdUnitParams) : Event(name) {
    class AdUnitStart(params: AdUnitParams) : AdUnitsEvent("ad_unit_start", params)
    class AdUnitFinish(params: AdUnitParams, val result: LoadResult) : AdUnitsEvent("ad_unit_finish", params)
    class AdUnitExpired(params: AdUnitParams) : AdUnitsEvent("ad_unit_expired", params)
    /**
     * revenue is a bare number whose unit comes from currency. precision and demandSource may be
     * null.
     */
    class AdUnitRevenue(
        params: AdUnitParams, val revenue: Double, val precision: RevenuePrecision?, val currency: String, val demandSource: String?
    ) : AdUnitsEvent("ad_unit_revenue", params)
}

class AdImpressionParams(
    val adType: AdType,
    val impressionId: String,
    val mainId: String,
    val placementId: String?,
    val adNetwork: String?,
    val adUnitId: String?,
    val adUnitName: String?,
    val ecpm: Double?
)

/**
 * All impression events share one params object. Only ad_show_failed adds fields: the two optional
 * error strings.
 */
sealed class AdImpressionEvent(name: String, val adImpressionParams: AdImpressionParams) : Event(name) {
    class AdShown(params: AdImpressionParams) : AdImpressionEvent("ad_shown", params)
    class AdViewRender(params: AdImpressionParams) : AdImpressionEvent("ad_view_render", params)
    class AdClicked(params: AdImpressionParams) : AdImpressionEvent("ad_clicked", params)
    class AdRewarded(params: AdImpressionParams) : AdImpressionEvent("ad_rewarded", params)
    class AdClosed(params: AdImpressionParams) : AdImpressionEvent("ad_closed", params)
    class AdShowFailed(params: AdImpressionParams, val networkError: String?, val appodealSdkError: String?) :
        AdImpressionEvent("ad_show_failed", params)
}

/**
 * Both timestamps are in milliseconds, so finish minus start gives the step's length. For example,
 * 1200 and 1850 give 650 ms.
 */
sealed class SdkInternalEvent(name: String, val timestampStartMs: Long, val timestampFinishMs: Long) : Event(name) {
    class SdkInternalCmp(timestampStartMs: Long, timestampFinishMs: Long) :
        SdkInternalEvent("sdk_internal_cmp", timestampStartMs, timestampFinishMs)

    class SdkInternalConfig(timestampStartMs: Long, timestampFinishMs: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent("sdk_internal_config", timestampStartMs, timestampFinishMs)

    class SdkInternalInit(timestampStartMs: Long, timestampFinishMs: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent("sdk_internal_init", timestampStartMs, timestampFinishMs)

    /**
     * Only Get and PostBid name an ad type, and SdkInternalCmp alone has no success flag.
     */
    class SdkInternalGet(val adType: AdType, timestampStartMs: Long, timestampFinishMs: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent("sdk_internal_get", timestampStartMs, timestampFinishMs)

    class SdkInternalPostBid(val adType: AdType, timestampStartMs: Long, timestampFinishMs: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent("sdk_internal_post_bid", timestampStartMs, timestampFinishMs)
}
