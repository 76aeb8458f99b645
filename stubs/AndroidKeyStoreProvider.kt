/*
 * Stand-in for the device's hardware keystore, the JCA provider named "AndroidKeyStore", which the
 * Android host under test (Robolectric) lacks. It is not part of the library: tests and the example
 * register it as a device has it. Keys stay in memory under their aliases; the KeyGenerator takes
 * android.security.keystore.KeyGenParameterSpec and keeps the key under the spec's alias. Only what
 * SecureKeyStore, MasterKeys and EncryptedSharedPreferences (through Tink) call is served; the
 * encryption itself stays the JDK's AES/GCM.
 */
package com.lorsalia.util.stubs

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreProvider : Provider(NAME, "1.0", "In-memory stand-in for the device keystore") {
    private val secretKeys = ConcurrentHashMap<String, SecretKey>()

    init {
        putService(Engine("KeyStore", NAME) { Store() })
        putService(Engine("KeyGenerator", "AES") { AesGenerator() })
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /**
         * Registers a new, empty keystore in place of an earlier one. Security is JVM-wide while each
         * Robolectric sandbox loads classes anew, so call it before each test.
         */
        fun install() {
            Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }

    private inner class Engine(type: String, algorithm: String, private val make: () -> Any) :
        Service(this@AndroidKeyStoreProvider, type, algorithm, AndroidKeyStoreProvider::class.java.name, null, null) {
        override fun newInstance(constructorParameter: Any?): Any = make()
    }

    private inner class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        override fun engineContainsAlias(alias: String): Boolean = secretKeys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) {
            secretKeys.remove(alias)
        }

        /**
         * Listing, counting, certificates and key import throw in this stub, where the device
         * keystore serves them.
         */
        override fun engineAliases(): Enumeration<String> = unsupported()
        override fun engineSize(): Int = unsupported()
        override fun engineIsKeyEntry(alias: String): Boolean = unsupported()
        override fun engineIsCertificateEntry(alias: String): Boolean = unsupported()
        override fun engineGetCertificate(alias: String): Certificate = unsupported()
        override fun engineGetCertificateChain(alias: String): Array<Certificate> = unsupported()
        override fun engineGetCertificateAlias(cert: Certificate): String = unsupported()
        override fun engineGetCreationDate(alias: String): Date = unsupported()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = unsupported()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = unsupported()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = unsupported()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = unsupported()
    }

    private inner class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec
                ?: throw InvalidAlgorithmParameterException("KeyGenParameterSpec required")
        }

        override fun engineInit(random: SecureRandom?) = unsupported()
        override fun engineInit(keysize: Int, random: SecureRandom?) = unsupported()

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialised" }
            // Of the spec, only the key size and the alias are used. The device keystore also
            // binds the key to the spec's purposes, block modes and paddings, and refuses other
            // uses. This stub returns a plain JDK key whose encoded bytes can be read, while a
            // device keystore key gives no encoded form.
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey()
            secretKeys[spec.keystoreAlias] = key
            return key
        }
    }

    private fun unsupported(): Nothing = throw UnsupportedOperationException("not served by this stand-in")
}
