// Stand-in for the bidding SDK's extractor factory.
package io.bidmachine.media3.extractor

class ExtractorsFactory
