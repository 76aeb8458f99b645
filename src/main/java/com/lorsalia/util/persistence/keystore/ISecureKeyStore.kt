/*
 * Contract for alias-keyed encryption: encrypt yields an IV and ciphertext pair, which decrypt
 * turns back into text.
 */
package com.lorsalia.util.persistence.keystore

import javax.crypto.Cipher
import javax.crypto.SecretKey

interface ISecureKeyStore {
    fun getOrCreateSecretKey(key: String): SecretKey
    fun encrypt(keyAlias:String,code:String):Pair<ByteArray,ByteArray>?
    fun decrypt(keyAlias:String,pair: Pair<ByteArray, ByteArray>):String
    fun getCipher(): Cipher
}
