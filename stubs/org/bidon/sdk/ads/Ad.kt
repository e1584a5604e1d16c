// Stand-in for the bidding SDK's ad.
package org.bidon.sdk.ads

class Ad
