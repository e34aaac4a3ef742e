package net.evroto.applock.utils

import android.content.Context

/**
 * The default's runtime type picks the getter from the private "settings" file; a null or
 * unsupported default throws.
 */
fun <T> Context.getValue(name: String, o: T): T {
    val p = getSharedPreferences("settings", Context.MODE_PRIVATE)
    return (when (o) {
        is Int -> p.getInt(name, o)
        is Long -> p.getLong(name, o)
        is String -> p.getString(name, o)
        is Float -> p.getFloat(name, o)
        is Boolean -> p.getBoolean(name, o)
        else -> throw IllegalArgumentException("no such type $o")
    } as T)
}

/**
 * All pairs share one editor and one apply(), so they are written together; an unsupported value
 * type throws before anything is saved.
 */
fun Context.putValues(vararg keyValues: Pair<String, Any>) {
    val p = getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
    keyValues.forEach {
        val value = it.second
        when (value) {
            is Int -> p.putInt(it.first, value)
            is Long -> p.putLong(it.first, value)
            is String -> p.putString(it.first, value)
            is Float -> p.putFloat(it.first, value)
            is Boolean -> p.putBoolean(it.first, value)
            else -> throw IllegalArgumentException("no such type ${it.second}")
        }
    }
    p.apply()
}

/**
 * The same functions for callers that name the file, as Prefs.getValue(ctx, ...).
 */
object Prefs {
    @JvmStatic
    fun <T> getValue(context: Context, name: String, o: T): T = context.getValue(name, o)

    @JvmStatic
    fun <T> getPreference(context: Context, name: String, o: T): T = context.getValue(name, o)

    @JvmStatic
    fun putValues(context: Context, vararg keyValues: Pair<String, Any>) = context.putValues(*keyValues)
}
