/*
 * Decrypts Base64 AES-CBC payloads and parses the plaintext JSON into a ChapterContentBean.
 * getChapterBean is the public entry point, and it passes only non-empty input to decryptAes.
 * decryptAes takes the key bytes from a string resource and builds the IV from the same resource
 * with its "!"-separated segments in reverse order, so "a!b!c" would become "c!b!a". Every failure
 * along the way ends in null rather than an exception.
 */
package com.tellefen.common.utils

import android.util.Base64
import com.tellefen.common.R
import com.tellefen.model.reader.ChapterContentBean
import com.google.gson.Gson
import com.selnerex.config.tool.ActivityMgr
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesEncryptUtils {

    //用key与iv解密
    private fun decryptAes(content: String?): String? {
        try {
            //通过字符串资源拿到key，按"!"分段倒序拼接得到iv
            val keyKey: String = ActivityMgr.getContext().getString(R.string.data_key)
                .split("!").reversed().foldIndexed(StringBuffer()) { index, sum, value -> sum.apply {if (index != 0) append("!"); append(value)} }.toString()
            //拿到字节数组
            val key: ByteArray = ActivityMgr.getContext().getString(R.string.data_key).toByteArray()
            // With NoPadding, the decoded length must be a whole number of 16-byte AES blocks, or
            // doFinal throws and the method returns null.
            val decryptData: ByteArray = Base64.decode(content, Base64.NO_WRAP)
            //加密方式CBC
            val cipher: Cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(
                Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(
                    keyKey.toByteArray()
                )
            )
            val result: ByteArray = cipher.doFinal(decryptData)
            // Trimming removes characters up to and including space from both ends, which also
            // drops any NUL characters in the last block before the JSON parse.
            return String(result).trim { it <= ' ' }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getChapterBean(sDataNr: String?): ChapterContentBean? {
        var chapterContentBean: ChapterContentBean? = null
        if (!sDataNr.isNullOrEmpty()) {
            val content: String? = decryptAes(sDataNr)
            try {
                // Gson returns null for null content, and any parse exception is swallowed, so the
                // caller sees null in both cases.
                chapterContentBean = Gson().fromJson(
                    content, ChapterContentBean::class.java
                )
            } catch (e: Exception) {

            }
        }
        return chapterContentBean
    }

}
