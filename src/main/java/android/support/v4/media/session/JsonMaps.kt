/*
 * Converts an org.json object into a Kotlin map with one entry per key. Nested objects and arrays
 * stay as org.json values.
 */
package android.support.v4.media.session

import org.json.JSONObject

object JsonMaps {

    /**
     * The JSON object's entries as a map; JSON null becomes null.
     */
    fun toMap(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith { key -> json.opt(key).takeUnless { it == JSONObject.NULL } }
}
