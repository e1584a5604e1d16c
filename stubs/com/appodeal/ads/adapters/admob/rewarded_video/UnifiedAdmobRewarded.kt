// Stand-in for the rewarded ad adapter: a reward goes to the callback it is handed.
package com.appodeal.ads.adapters.admob.rewarded_video

import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.google.android.gms.ads.rewarded.RewardItem

class UnifiedAdmobRewarded {
    companion object {
        fun onRewardEarned(callback: UnifiedRewardedCallback, rewardItem: RewardItem) = callback.onRewarded(rewardItem)
    }
}
