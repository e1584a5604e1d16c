// Stand-in for the ad SDK's public types that this project passes along.
package com.applovin.sdk

class AppLovinAd

class AppLovinBidTokenCollectionListener

class AppLovinSdkInitializationConfiguration

class AppLovinPostbackListener
