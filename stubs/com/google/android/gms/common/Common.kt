// Stand-in for the services library class that holds the context the emoji font loads with.
package com.google.android.gms.common

import android.content.Context

@Suppress("ClassName")
class h_2(@JvmField val c: Context)
