package com.lorsalia.util.persistence.preference

import com.google.gson.reflect.TypeToken
import com.lorsalia.util.stubs.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModelPreferenceTest {
    data class Item(val name: String, val count: Int)

    private lateinit var preference: IModelPreference

    @Before
    fun device() {
        AndroidKeyStoreProvider.install()
        preference = ModelPreference(RuntimeEnvironment.getApplication())
    }

    @Test
    fun keepsObjectsAndListsAcrossInstances() {
        preference.putObject("item", Item("pan", 2))
        preference.putObject("items", listOf(Item("a", 1), Item("b", 2)))

        val again = ModelPreference(RuntimeEnvironment.getApplication())
        assertEquals(Item("pan", 2), again.getObject("item", Item::class.java))
        // A class literal cannot carry the element type of List<Item>, so getList takes a Gson
        // TypeToken type instead.
        val listType = object : TypeToken<List<Item>>() {}.type
        assertEquals(listOf(Item("a", 1), Item("b", 2)), again.getList<Item>("items", listType))
    }

    @Test
    fun missingKeysAndRemoval() {
        assertNull(preference.getObject("none", Item::class.java))
        // For a missing key, getList gives an empty list rather than null, and the type passed in
        // plays no part.
        assertEquals(emptyList<Item>(), preference.getList<Item>("none", Item::class.java))
        assertFalse(preference.exists("none"))

        preference.putObject("a", Item("a", 1))
        preference.putObject("b", Item("b", 2))
        assertTrue(preference.exists("a"))
        preference.removePreference("a")
        assertFalse(preference.exists("a"))
        assertTrue(preference.exists("b"))
        // clearPreferences drops every key, while removePreference at 524 dropped only "a".
        preference.clearPreferences()
        assertFalse(preference.exists("b"))
    }
}
