// Stand-in for the bidding SDK's analytics types.
package io.bidmachine.analytics

class AnalyticsConfig

class InitializeListener
