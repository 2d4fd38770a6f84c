package lib.json

import org.json.JSONObject

/**
 * A JSON object as a map of its keys; a nested object's value prints as its JSON text, so it can
 * be wrapped in turn.
 */
class GenericResponse(json: String) {
    val map = HashMap<String, Any?>()

    init {
        val jsonObject = JSONObject(json)
        for (key in jsonObject.keys()) {
            map[key] = jsonObject.opt(key)
        }
    }

    operator fun get(key: String): Any? = map[key]

    /** The value's text, "" when the key is missing. */
    fun getString(key: String): String = map[key]?.toString() ?: ""
}
