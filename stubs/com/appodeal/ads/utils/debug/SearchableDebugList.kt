// Stand-in for the ad SDK's debug screen list: it shows the items that contain the filter text.
package com.appodeal.ads.utils.debug

import android.widget.Filter

class SearchableDebugList(val items: List<String>) {
    var shown: List<String> = items
        private set

    val listFilter = object : Filter() {
        override fun performFiltering(text: CharSequence?) = FilterResults().apply {
            values = items.filter { it.contains(text ?: "", ignoreCase = true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(text: CharSequence?, results: FilterResults) {
            shown = results.values as List<String>
        }
    }
}
