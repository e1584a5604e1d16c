// Stand-in for the bidding SDK's subtitle cues.
package io.bidmachine.media3.common.text

class CueGroup
