// Stand-in for the bidding SDK's player id.
package io.bidmachine.media3.exoplayer.analytics

class PlayerId
