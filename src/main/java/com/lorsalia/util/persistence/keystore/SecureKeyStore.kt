/*
 * Encrypts and decrypts strings with AES-GCM keys held in the Android Keystore under an alias
 * given by the caller. Both encrypt and decrypt get their key through getOrCreateSecretKey, so the
 * first use of an alias generates the key. encrypt returns the IV the cipher chose, paired with
 * the ciphertext, and decrypt needs that same pair back unchanged. Errors are logged and become
 * null or an empty string instead of being thrown.
 */
package com.lorsalia.util.persistence.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class SecureKeyStore:ISecureKeyStore {
    companion object{
        const val KEY_SIZE = 256
        const val SecureKeyStore="AndroidKeyStore"
        const val ENCRYPTION_BLOCK_MODE="GCM"
        const val ENCRYPTION_ALGORITHM= KeyProperties.KEY_ALGORITHM_AES
        const val ENCRYPTION_PADDING= KeyProperties.ENCRYPTION_PADDING_NONE
        const val SecureCipher="AES/GCM/NoPadding"
    }

    override fun getCipher():Cipher{
        return Cipher.getInstance(SecureCipher)
    }

    override fun getOrCreateSecretKey(key:String):SecretKey {

        val keyStore = KeyStore.getInstance(SecureKeyStore).apply{
            load(null)
        }
        // An existing key for the alias is reused, and a new one is generated below only when none
        // is stored.
        keyStore.getKey(key,null)?.let {return it as SecretKey}
        val keyGenParams = KeyGenParameterSpec.Builder(
            key, KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
        ).apply {
            setBlockModes(ENCRYPTION_BLOCK_MODE)
            setEncryptionPaddings(ENCRYPTION_PADDING)
            setKeySize(KEY_SIZE)
        }.build()
        val keyGenerator = KeyGenerator.getInstance(
            ENCRYPTION_ALGORITHM, SecureKeyStore
        )
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    override fun encrypt(keyAlias:String,code:String):Pair<ByteArray,ByteArray>?{
        return try {
            val secretKey = getOrCreateSecretKey(keyAlias)
            val cipher = getCipher().apply {
                init(Cipher.ENCRYPT_MODE, secretKey)
            }
            // The IV is read after init because the cipher creates it in encrypt mode; without
            // storing it, the ciphertext cannot be decrypted.
            cipher.iv to cipher.doFinal(code.toByteArray(Charsets.UTF_8))
        }catch (ex:Exception){
            Log.e("SecureKeyStore encrypt","Error",ex)
            null
        }
    }

    override fun decrypt(keyAlias:String,pair: Pair<ByteArray,ByteArray>):String{
        return try {
            val secretKey = getOrCreateSecretKey(keyAlias)
            val cipher = getCipher().apply {
                // The IV comes from the pair's first element, and 128 is the GCM tag length in
                // bits.
                val spec = GCMParameterSpec(128, pair.first)
                init(Cipher.DECRYPT_MODE, secretKey, spec)
            }
            String(cipher.doFinal(pair.second), Charsets.UTF_8)
        }catch (ex:Exception){
            // Altered ciphertext, a mismatched IV or a wrong key fails the GCM check and ends here
            // with an empty string.
            Log.e("SecureKeyStore decrypt","Error",ex)
            ""
        }
    }

}
