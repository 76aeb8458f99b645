/*
 * Saves objects as Gson JSON strings in encrypted shared preferences, where keys are encrypted
 * with AES-SIV and values with AES-GCM under a master key kept in the Android Keystore. One editor
 * is created once and used for every write. putObject commits synchronously, while clear and
 * remove apply asynchronously. Reads parse the stored JSON with the given class or type.
 */
package com.lorsalia.util.persistence.preference

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import java.lang.reflect.Type

class ModelPreference(context: Context):IModelPreference {
    private val masterKeyAlias =
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    private val preferences = EncryptedSharedPreferences.create(
        "androidx.viewbinding",
        masterKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
    private val editor = preferences.edit()
    private val gson = Gson()

    override fun <T> putObject(key:String, data: T) {
        val inString = gson.toJson(data)
        editor.putString(key, inString).commit()
    }

    override fun <T> getObject(key: String,c:Class<T> ): T? {

        preferences.getString(key,null)?.let {
            return gson.fromJson(it,c)
        }
        // A key that is missing yields null.
        return null
    }

    override fun <T> getList(key:String,c:Type):List<T>{
        preferences.getString(key,null)?.let {
            return gson.fromJson(it,c)
        }
        // A key that is missing yields an empty list, not null.
        return mutableListOf()
    }

    override fun exists(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun clearPreferences() {
        editor.clear().apply()
    }

    override fun removePreference(key: String) {
        editor.remove(key).apply()
    }
}
