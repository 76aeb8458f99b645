/*
 * Finds a MIME type by exact extension, returning the empty string on no match.
 */
@file:JvmName("MimeTypeEnumKt")

package com.lorsalia.util.common

fun String.parseTypeMime(): String {
    for (item in MimeTypeEnum.values()) {
        if (item.type == this) {
            return item.mime
        }
    }
    return ""
}
