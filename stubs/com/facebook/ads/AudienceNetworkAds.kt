// Stand-in for the audience network SDK's init result.
package com.facebook.ads

class AudienceNetworkAds {
    /**
     * Meta's InitResult also has getMessage(); this one holds only isSuccess.
     */
    class InitResult(val isSuccess: Boolean)
}
