/*
 * JSON conversion helpers over three libraries: a shared Gson instance, fastjson, and Android's
 * org.json. The bean methods map strings to typed objects and back, and getBeanForJson and
 * getBeanForArrayJson chain serialization and parsing to convert one object into another class.
 * Most methods catch parse errors and return null, an empty value or -1. The exceptions are
 * jsonToListBean, getStringToMap and fastBean2Json, which let failures propagate, and
 * JsonToListString, which catches only JSONException.
 */
package com.tellefen.common.utils

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.selnerex.config.tool.LogUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.Arrays

object JsonUtils {
    /**
     * One Gson instance is shared by every Gson-based method here.
     */
    private val GSON: Gson = Gson()

    fun ListToJsonString(list: List<String?>?): String {
        return JSONArray(list).toString()
    }

    /**
     * json -> bean
     *
     * @param json 原始数据
     * @return 映射的bean对象
     */
    fun <T> json2Bean(json: String, c: Class<T>?): T? {
        // Any parse exception is logged together with the input and turned into null.
        var bean: T?
        try {
            bean = GSON.fromJson(json, c)
        } catch (e: Exception) {
            LogUtils.logi("JsonUtils", "解析json数据时出现异常\njson = $json", e)
            bean = null
        }
        return bean
    }

    fun <T> json2BeanByFastJson(json: String?, c: Class<T>?): T? {
        // An empty or null input returns null before fastjson is called.
        if (TextUtils.isEmpty(json)) {
            return null
        }
        var bean: T? = null
        try {
            bean = JSON.parseObject(json, c)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bean
    }

    /**
     * json -> bean（按Type解析）
     *
     * @param json 原始数据
     * @return 映射的bean对象
     */
    fun <T> json2Bean(json: String, type: Type?): T? {
        // Takes a Type so generic targets such as lists of beans can be parsed; failures are
        // logged and give null.
        var bean: T?
        try {
            bean = GSON.fromJson(json, type)
        } catch (e: Exception) {
            LogUtils.logi("JsonUtils", "解析json数据时出现异常\njson = $json", e)
            bean = null
        }
        return bean
    }

    fun <T> json2ArrayByFastJson(json: String?, c: Class<T>?): List<T>? {
        var list: List<T>? = null
        try {
            // A parse failure is printed and null is returned instead of an empty list.
            list = JSON.parseArray(json, c)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun JsonToListString(json: String?): List<String> {
        // Only JSONException is caught, so an element that is not a string throws
        // ClassCastException to the caller.
        val advertiseLists: MutableList<String> = ArrayList()
        try {
            val jsonArray = JSONArray(json)
            var i = 0
            val length = jsonArray.length()
            while (i < length) {
                advertiseLists.add(jsonArray[i] as String)
                i++
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return advertiseLists
    }

    /**
     * bean -> json
     *
     * @param obj 原始对象
     * @return 映射的json字符串
     */
    fun bean2Json(obj: Any?): String {
        return GSON.toJson(obj)
    }

    /**
     * Serializes with Gson, then parses the text as an array with fastjson into beanClass items.
     */
    fun <T> getBeanForArrayJson(`object`: Any?, beanClass: Class<T>?): List<T>? {
        val json = bean2Json(`object`)
        return json2ArrayByFastJson(json, beanClass)
    }

    /**
     * Round-trips through Gson JSON text to copy matching fields from obj into a new beanClass
     * instance.
     */
    fun <T> getBeanForJson(obj: Any?, beanClass: Class<T>?): T? {
        val json = bean2Json(obj)
        return json2Bean(json, beanClass)
    }

    /**
     * Same as fastBean2Json, except that serialization errors give an empty string instead of
     * propagating.
     */
    fun bean2JsonByFastJson(obj: Any?): String {
        return try {
            JSON.toJSONString(obj)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun fastBean2Json(obj: Any?): String {
        return JSON.toJSONString(obj)
    }

    /**
     * Returns -1 both for a missing key and for unparseable JSON.
     */
    fun getIntValue(JSON: String?, key: String?): Int {
        var result = -1
        try {
            val testJson = JSONObject(JSON)
            result = testJson.optInt(key, -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Keys are sorted ascending and written as key:value pairs joined by commas, so {2=5, 1=3}
     * becomes "1:3,2:5". getStringToMap reverses this format.
     */
    fun getMapToString(map: Map<Int, Int>): String {
        val set: Set<Int> = map.keys
        val array: Array<Int> = set.toTypedArray()
        Arrays.sort(array)
        val builder = StringBuilder()
        for (i in array.indices) {
            if (map[array[i]].toString().trim { it <= ' ' }.isNotEmpty()) {
                builder.append(array[i]).append(":").append(
                    map[array[i]].toString().trim { it <= ' ' })
            }
            if (i != array.size - 1) {
                builder.append(",")
            }
        }
        return builder.toString()
    }

    /**
     * Nothing is caught here, so an empty string or a pair without a colon throws, for example a
     * NumberFormatException from Integer.valueOf.
     */
    fun getStringToMap(str: String): Map<Int, Int> {
        // 按","拆分出各个键值对
        val line = str
        val m = Regex(",").split(line, 0).toTypedArray()
        val map: MutableMap<Int, Int> = HashMap()
        for (i in m.indices) {
            val a = m[i]
            // 按":"拆分出键和值
            val m2 = Regex(":").split(a, 0).toTypedArray()
            map[Integer.valueOf(m2[0])] = Integer.valueOf(m2[1])
        }
        return map
    }

    /**
     * optString gives an empty string for a missing key, and a parse failure also leaves the
     * result empty.
     */
    fun getStringValue(JSON: String?, key: String?): String {
        var result = ""
        try {
            val testJson = JSONObject(JSON)
            result = testJson.optString(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Every value is stored through toString, so nested objects and arrays become their JSON text.
     */
    fun jsonStrToMap(jsonStr: String?): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        try {
            val jsonObject = JSONObject(jsonStr)
            val iterator: Iterator<String> = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                map[key] = jsonObject[key].toString()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return map
    }

    /**
     * json -> List<bean>
     *
     * @param json 原始数据
     * @param args 数组对应的键
     * @return 映射的bean对象
     */
    fun <T> jsonToListBean(json: String?, args: String?, cls: Class<T>?): List<T> {
        // No exceptions are caught: unparseable JSON, a non-object root or a missing array key
        // under args all propagate to the caller.
        val jsonParser = JsonParser()
        val jsonElement: JsonElement
        jsonElement = jsonParser.parse(json)
        val jsonArray = jsonElement.asJsonObject.getAsJsonArray(args)
        val list: MutableList<T> = ArrayList<T>()
        for (`object` in jsonArray) {
            list.add(GSON.fromJson(`object`, cls))
        }
        return list
    }

    /**
     * Builds an org.json object from the map and returns its compact text.
     */
    fun jsonMapToStr(jsonMap: Map<*, *>?): String {
        val jsonObj = JSONObject(jsonMap)
        return jsonObj.toString()
    }
}
