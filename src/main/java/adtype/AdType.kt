/*
 * Lists the ad formats; each one's event code is derived from its enum name.
 */
package adtype

enum class AdType { BANNER, INTERSTITIAL, REWARDED_VIDEO, MREC, NATIVE }

/**
 * The ad type's name as events carry it, such as "rewarded_video".
 */
fun AdType.toCode(): String = name.lowercase()
