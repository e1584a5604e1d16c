/*
 * Gathers device and session facts for event logging: network connectivity, a per-instance session
 * id and the time elapsed since that instance was made.
 */
package core

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock

import java.util.UUID

/**
 * What the event log reads of the device and of this app session.
 */
class Environment(context: Context) {

    /**
     * Each Environment builds its own DeviceData and ApplicationData.
     */
    val deviceData = DeviceData(context)

    val applicationData = ApplicationData()
}

class DeviceData(context: Context) {

    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    /**
     * The result is false when the service or the active network is missing, because null == true
     * is false.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivity?.activeNetworkInfo?.isConnected == true
}

class ApplicationData {

    /**
     * A fresh random id is made per ApplicationData, so each Environment starts a new session.
     */
    val sessionUuid: String = UUID.randomUUID().toString()

    private val sessionStart = SystemClock.elapsedRealtime()

    // Milliseconds since the session began, on the monotonic clock.
    val uptimeMono: Long
        get() = SystemClock.elapsedRealtime() - sessionStart
}
