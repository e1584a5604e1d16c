package android.support.v4.media.session

import org.json.JSONObject

@Suppress("ClassName")
object b_2 {

    /**
     * The JSON object's entries as a map; JSON null becomes null.
     */
    fun d(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith { key -> json.opt(key).takeUnless { it == JSONObject.NULL } }
}
