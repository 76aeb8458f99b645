/*
 * Checks that SecureKeyStore encrypts into a pair, the IV first and the ciphertext second, that
 * any instance can decrypt under the same alias, and that a changed pair decrypts to an empty
 * string instead of throwing. @Before installs a fresh in-memory keystore before each test, so
 * keys never carry over between tests.
 */
package com.lorsalia.util.persistence.keystore

import com.lorsalia.util.stubs.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecureKeyStoreTest {

    @Before
    fun device() = AndroidKeyStoreProvider.install()

    @Test
    fun encryptsAndDecryptsUnderOneAlias() {
        val store: ISecureKeyStore = SecureKeyStore()
        val first = store.encrypt("token", "hola mundo")!!
        val second = store.encrypt("token", "segundo texto")!!
        // A second instance finds the same key under the alias.
        val other = SecureKeyStore()
        assertEquals("hola mundo", other.decrypt("token", first))
        assertEquals("segundo texto", other.decrypt("token", second))
    }

    @Test
    fun tamperedCiphertextOrWrongIvGivesEmptyText() {
        val store = SecureKeyStore()
        val (iv, cipher) = store.encrypt("token", "secreto")!!
        val tampered = cipher.copyOf().also { it[0] = (it[0] + 1).toByte() }
        assertEquals("", store.decrypt("token", iv to tampered))
        // An IV of the right length but the wrong content fails as well and also gives "".
        assertEquals("", store.decrypt("token", ByteArray(iv.size) to cipher))
    }
}
