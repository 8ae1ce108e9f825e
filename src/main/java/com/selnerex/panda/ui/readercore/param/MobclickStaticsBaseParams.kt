/*
 * Holds eight nullable tracking strings, four "source" and four "current", each initialised to an
 * empty string. parseArguments fills them from a Bundle, and parseIntent fills them from an
 * Intent's URI query and then its extras. The getters and the array or map builders read them back
 * as key/value data. The ToSource builders put the current values under the Source keys, while the
 * plain builders use each group under its own keys. Fields should therefore be parsed or set
 * before a builder is called, because a builder only reads what is stored at that moment.
 */
package com.selnerex.panda.ui.readercore.param

import android.content.Intent
import android.net.Uri
import android.os.Bundle

class MobclickStaticsBaseParams : Cloneable {

    /**
     * setSourcePage and copy keep this field non-null. The other fields can become null only
     * through the nullable source setters.
     */
    private var sourcePage: String? = ""
    private var sourceSection: String? = ""
    private var sourceLocation: String? = ""
    private var sourceChannel: String? = ""
    private var currentPage: String? = ""
    private var currentSection: String? = ""
    private var currentLocation: String? = ""
    private var currentChannel: String? = ""


    /**
     * Uses Object.clone, so the result is a shallow field copy; the fields hold immutable Strings,
     * so the copy does not share mutable state with this object. The return type is Any, so
     * callers must cast it.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Overwrites all eight fields with the values from params. sourcePage goes through
     * setSourcePage, so a null value becomes "".
     */
    fun copy(params: MobclickStaticsBaseParams) {
        setSourcePage(params.getSourcePage())
        this.sourceSection = params.sourceSection
        this.sourceLocation = params.sourceLocation
        this.sourceChannel = params.sourceChannel
        this.currentPage = params.currentPage
        this.currentSection = params.currentSection
        this.currentLocation = params.currentLocation
        this.currentChannel = params.currentChannel
    }


    fun getCurrentChannel(): String? {
        return this.currentChannel
    }


    fun getCurrentLocation(): String? {
        return this.currentLocation
    }


    fun getCurrentPage(): String? {
        return this.currentPage
    }

    /**
     * Returns a flat array of alternating key and value: four Exposure keys with the current
     * values, null fields written as "". params are appended unchanged, so callers should pass an
     * even count to keep the pairs aligned. For example, ("k","v") gives 10 elements.
     */
    fun getCurrentParamsArray(vararg params: String): Array<String> {
        return arrayOf(
            "UM_Key_ExposurePage",
            this.currentPage ?: "",
            "UM_Key_ExposureChannel",
            this.currentChannel ?: "",
            "UM_Key_ExposureSection",
            this.currentSection ?: "",
            "UM_Key_ExposureLocation",
            this.currentLocation ?: "",
            *params
        )
    }

    /**
     * Same layout as getCurrentParamsArray, but the current values are placed under the four
     * Source keys instead of the Exposure keys.
     */
    fun getCurrentParamsToSourceArray(vararg params: String): Array<String> {
        return arrayOf(
            "UM_Key_SourcePage",
            this.currentPage ?: "",
            "UM_Key_SourceChannel",
            this.currentChannel ?: "",
            "UM_Key_SourceSection",
            this.currentSection ?: "",
            "UM_Key_SourceLocation",
            this.currentLocation ?: "",
            *params
        )
    }

    /**
     * Starts from the four Source keys mapped to the current values, then adds the caller's pairs.
     * A pair whose key already exists replaces the base entry.
     */
    fun getCurrentParamsToSourceMap(vararg kvs: String?): Map<String, String> {
        val map = mutableMapOf(
            "UM_Key_SourcePage" to (this.currentPage ?: ""),
            "UM_Key_SourceChannel" to (this.currentChannel ?: ""),
            "UM_Key_SourceSection" to (this.currentSection ?: ""),
            "UM_Key_SourceLocation" to (this.currentLocation ?: "")
        )
        // kvs holds alternating keys and values
        for (i in 1 until kvs.size step 2) {
            val key: String? = kvs[i - 1]
            val value: String? = kvs[i]

            // A pair is skipped if its key or value is null or empty, so a base entry cannot be
            // blanked this way. For example, ("a","1","b","") adds only a=1.
            if (key != null && value != null && key.isNotEmpty() && value.isNotEmpty()) {
                map[key] = value
            }

        }
        return map
    }


    fun getCurrentSection(): String? {
        return this.currentSection
    }


    fun getSourceChannel(): String? {
        return this.sourceChannel
    }


    fun getSourceLocation(): String? {
        return this.sourceLocation
    }


    fun getSourcePage(): String? {
        return this.sourcePage
    }

    fun getSourceParamsArray(vararg params: String): Array<String> {
        return arrayOf(
            "UM_Key_SourcePage",
            this.sourcePage ?: "",
            "UM_Key_SourceChannel",
            this.sourceChannel ?: "",
            "UM_Key_SourceSection",
            this.sourceSection ?: "",
            "UM_Key_SourceLocation",
            this.sourceLocation ?: "",
            *params
        )
    }

    /**
     * Same pair handling as getCurrentParamsToSourceMap, but the base entries come from the source
     * fields.
     */
    fun getSourceParamsMap(vararg kvs: String?): Map<String, String> {
        val map = mutableMapOf(
            "UM_Key_SourcePage" to (this.sourcePage ?: ""),
            "UM_Key_SourceChannel" to (this.sourceChannel ?: ""),
            "UM_Key_SourceSection" to (this.sourceSection ?: ""),
            "UM_Key_SourceLocation" to (this.sourceLocation ?: "")
        )
        // kvs holds alternating keys and values
        for (i in 1 until kvs.size step 2) {
            val key: String? = kvs[i - 1]
            val value: String? = kvs[i]

            if (key != null && value != null && key.isNotEmpty() && value.isNotEmpty()) {
                map[key] = value
            }

        }
        return map
    }


    fun getSourceSection(): String? {
        return this.sourceSection
    }

    /**
     * A null bundle changes nothing. Each lookup passes the field's present value as the default,
     * so a key that is missing or stored as null leaves that field as it was.
     */
    fun parseArguments(bundle: Bundle?) {
        if (bundle != null) {
            setSourcePage(bundle.getString("UM_Key_SourcePage", this.sourcePage))
            this.sourceSection = bundle.getString("UM_Key_SourceSection", this.sourceSection)
            this.sourceLocation = bundle.getString("UM_Key_SourceLocation", this.sourceLocation)
            this.sourceChannel = bundle.getString("UM_Key_SourceChannel", this.sourceChannel)
            this.currentPage = bundle.getString("UM_Key_ExposurePage", this.currentPage)
            this.currentSection = bundle.getString("UM_Key_ExposureSection", this.currentSection)
            this.currentLocation = bundle.getString("UM_Key_ExposureLocation", this.currentLocation)
            this.currentChannel = bundle.getString("UM_Key_ExposureChannel", this.currentChannel)
        }
    }

    /**
     * Reads each of the eight keys twice: first from the data URI's query and then from the string
     * extras. Because the extras are applied second, they win. For example, a query SourcePage=a
     * with an extra SourcePage=b leaves sourcePage as "b".
     */
    fun parseIntent(intent: Intent?) {
        if (intent != null) {
            var pageParam: String?
            var sectionParam: String?
            var locationParam: String?
            var channelParam: String?
            val data: Uri? = intent.getData()
            // getQueryParameter throws for opaque URIs such as mailto:x, so the query is read only
            // when the URI is hierarchical.
            if (data != null && !data.isOpaque) {
                pageParam = data.getQueryParameter("UM_Key_SourcePage")
                // A missing query parameter yields null, and in that case the field keeps its
                // earlier value instead of being cleared.
                setSourcePage(if (pageParam != null) pageParam else this.sourcePage)
                sectionParam = data.getQueryParameter("UM_Key_SourceSection")
                this.sourceSection = if (sectionParam != null) sectionParam else this.sourceSection
                locationParam = data.getQueryParameter("UM_Key_SourceLocation")
                this.sourceLocation = if (locationParam != null) locationParam else this.sourceLocation
                channelParam = data.getQueryParameter("UM_Key_SourceChannel")
                this.sourceChannel = if (channelParam != null) channelParam else this.sourceChannel
                pageParam = data.getQueryParameter("UM_Key_ExposurePage")
                this.currentPage = if (pageParam != null) pageParam else this.currentPage
                sectionParam = data.getQueryParameter("UM_Key_ExposureSection")
                this.currentSection = if (sectionParam != null) sectionParam else this.currentSection
                locationParam = data.getQueryParameter("UM_Key_ExposureLocation")
                this.currentLocation =
                    if (locationParam != null) locationParam else this.currentLocation
                channelParam =
                    data.getQueryParameter("UM_Key_ExposureChannel")
                this.currentChannel = if (channelParam != null) channelParam else this.currentChannel
            }
            // This step runs even when the URI is absent or opaque. Extras that are missing leave
            // the values taken from the URI, or the earlier values, in place.
            pageParam = intent.getStringExtra("UM_Key_SourcePage")
            setSourcePage(if (pageParam != null) pageParam else this.sourcePage)
            sectionParam = intent.getStringExtra("UM_Key_SourceSection")
            this.sourceSection = if (sectionParam != null) sectionParam else this.sourceSection
            locationParam = intent.getStringExtra("UM_Key_SourceLocation")
            this.sourceLocation = if (locationParam != null) locationParam else this.sourceLocation
            channelParam = intent.getStringExtra("UM_Key_SourceChannel")
            this.sourceChannel = if (channelParam != null) channelParam else this.sourceChannel
            pageParam = intent.getStringExtra("UM_Key_ExposurePage")
            this.currentPage = if (pageParam != null) pageParam else this.currentPage
            sectionParam = intent.getStringExtra("UM_Key_ExposureSection")
            this.currentSection = if (sectionParam != null) sectionParam else this.currentSection
            locationParam = intent.getStringExtra("UM_Key_ExposureLocation")
            this.currentLocation =
                if (locationParam != null) locationParam else this.currentLocation
            channelParam = intent.getStringExtra("UM_Key_ExposureChannel")
            this.currentChannel = if (channelParam != null) channelParam else this.currentChannel
        }
    }


    /**
     * The current setters take non-null values and return this, so calls can be chained, for
     * example setCurrentPage(p).setCurrentSection(s). The source setters return nothing.
     */
    fun setCurrentChannel(currentChannel: String): MobclickStaticsBaseParams {
        this.currentChannel = currentChannel
        return this
    }


    fun setCurrentLocation(currentLocation: String): MobclickStaticsBaseParams {
        this.currentLocation = currentLocation
        return this
    }


    fun setCurrentPage(currentPage: String): MobclickStaticsBaseParams {
        this.currentPage = currentPage
        return this
    }


    fun setCurrentSection(currentSection: String): MobclickStaticsBaseParams {
        this.currentSection = currentSection
        return this
    }


    /**
     * Accepts null and stores it as is. The builders later write a null field as "".
     */
    fun setSourceChannel(sourceChannel: String?) {
        this.sourceChannel = sourceChannel
    }


    fun setSourceLocation(sourceLocation: String?) {
        this.sourceLocation = sourceLocation
    }


    /**
     * Maps null to "", which keeps sourcePage non-null for copy, parseArguments, parseIntent and
     * the builders that all call this setter.
     */
    fun setSourcePage(sourcePage: String?) {
        this.sourcePage = sourcePage
        if (sourcePage == null) {
            this.sourcePage = ""
        }
    }


    fun setSourceSection(sourceSection: String?) {
        this.sourceSection = sourceSection
    }

    /**
     * Prints null fields as the text "null", unlike the builders, which turn them into "".
     */
    override fun toString(): String {
        return "MobclickStaticsBaseParams(sourcePage=$sourcePage, sourceSection=$sourceSection, sourceLocation=$sourceLocation, sourceChannel=$sourceChannel, currentPage=$currentPage, currentSection=$currentSection, currentLocation=$currentLocation, currentChannel=$currentChannel)"
    }


    /**
     * These values are the same strings that the methods above write as literals, so any change to
     * a key has to be made in both places.
     */
    companion object {

        const val UM_KEY_CURRENT_CHANNEL: String = "UM_Key_ExposureChannel"
        const val UM_KEY_CURRENT_LOCATION: String = "UM_Key_ExposureLocation"
        const val UM_KEY_CURRENT_PAGE: String = "UM_Key_ExposurePage"
        const val UM_KEY_CURRENT_SECTION: String = "UM_Key_ExposureSection"
        const val UM_KEY_SOURCE_CHANNEL: String = "UM_Key_SourceChannel"
        const val UM_KEY_SOURCE_LOCATION: String = "UM_Key_SourceLocation"
        const val UM_KEY_SOURCE_PAGE: String = "UM_Key_SourcePage"
        const val UM_KEY_SOURCE_SECTION: String = "UM_Key_SourceSection"

    }
}
