/*
 * Keeps app-wide settings and cached identifiers in one singleton whose properties read and write
 * through MmkvKeyValueMgr, each under a key equal to its property name. Each private backing field
 * is loaded from the store once, when the object is first touched. Each setter updates the field
 * and then writes it back, so later reads come from memory. The oaid, deviId and appVer getters
 * fill an empty value from DeviceTool or AppTool on demand, and the deviId getter reads oaid, so
 * reading deviId can trigger the OAID lookup first.
 */
package com.selnerex.config.tool

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.selnerex.config.BR
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import java.io.Serializable

object DeployBean : BaseObservable(), Serializable {
    /**
     * The elvis fallback repeats the default so the field stays non-null even if the store returns
     * null; the non-null Boolean, String, Long and Int fields below use the same pattern.
     */
    private var _showVip = MmkvKeyValueMgr.get("showVip", false) ?: false

    @get:Bindable
    var showVip: Boolean
        get() = this._showVip
        set(showVip) {
            this._showVip = showVip
            MmkvKeyValueMgr.put("showVip", this._showVip)
        }

    private var _showPay = MmkvKeyValueMgr.get("showPay", false) ?: false

    @get:Bindable
    var showPay: Boolean
        get() = this._showPay
        set(showPay) {
            this._showPay = showPay
            MmkvKeyValueMgr.put("showPay", this._showPay)
        }

    private var _firstStart = MmkvKeyValueMgr.get("firstStart", true) ?: true

    @get:Bindable
    var firstStart: Boolean
        get() = this._firstStart
        set(firstStart) {
            this._firstStart = firstStart
            MmkvKeyValueMgr.put("firstStart", this._firstStart)
        }

    private var _appChannelNumber = MmkvKeyValueMgr.get("appChannelNumber", "") ?: ""

    @get:Bindable
    var appChannelNumber: String
        get() = this._appChannelNumber
        set(appChannelNumber) {
            this._appChannelNumber = appChannelNumber
            MmkvKeyValueMgr.put("appChannelNumber", this._appChannelNumber)
        }

    /**
     * The property is nullable for callers, but the setter stores null as an empty string, so a
     * null set earlier reads back as "" after a restart.
     */
    private var _appServiceChannelNumber: String? = MmkvKeyValueMgr.get("appServiceChannelNumber", "") ?: ""

    @get:Bindable
    var appServiceChannelNumber: String?
        get() = this._appServiceChannelNumber
        set(appServiceChannelNumber) {
            this._appServiceChannelNumber = appServiceChannelNumber
            MmkvKeyValueMgr.put("appServiceChannelNumber", this._appServiceChannelNumber ?: "")
        }

    private var _oaid = MmkvKeyValueMgr.get("oaid", "")

    @get:Bindable
    var oaid: String?
        get() {
            // A null or empty cached value is fetched again from DeviceTool on every read until
            // one is found; the fetched value stays in memory only and is persisted only when
            // assigned through the setter.
            if (this._oaid.isNullOrEmpty()) {
                this._oaid = DeviceTool.getOaId(ActivityMgr.context)
            }
            return this._oaid
        }
        set(oaid) {
            // Assigning null clears the in-memory value but leaves the last stored id in place,
            // since only a non-null value is written.
            this._oaid = oaid
            this._oaid?.let {
                MmkvKeyValueMgr.put("oaid", it)
            }
        }

    private var _deviId = MmkvKeyValueMgr.get("deviId", "")

    @get:Bindable
    var deviId: String?
        get() {
            // An empty deviId is filled from DeviceTool.getDeviceId without being persisted, while
            // a stored deviId is replaced, and saved, whenever a non-empty oaid differs from it.
            // Example: stored "abc" with oaid "xyz" yields and saves "xyz"; stored "abc" with an
            // empty oaid keeps "abc".
            if (this._deviId.isNullOrEmpty()) {
                this._deviId = DeviceTool.getDeviceId(ActivityMgr.context)
            } else if (!this.oaid.isNullOrEmpty() && this._deviId != this.oaid) {
                this._deviId = this.oaid
                this._deviId?.let {
                    MmkvKeyValueMgr.put("deviId", it)
                }
            }
            return this._deviId
        }
        set(deviId) {
            this._deviId = deviId
            this._deviId?.let {
                MmkvKeyValueMgr.put("deviId", it)
            }
        }

    private var _appVer = MmkvKeyValueMgr.get("appVer", "")

    @get:Bindable
    var appVer: String?
        get() {
            // The installed version name is only an in-memory fallback; nothing is written to the
            // store here.
            if (this._appVer.isNullOrEmpty()) {
                _appVer = AppTool.getCurrentVersion()?.versionName
            }
            return this._appVer
        }
        set(appVer) {
            this._appVer = appVer
            this._appVer?.let {
                MmkvKeyValueMgr.put("appVer", it)
            }
        }

    /**
     * There is no elvis fallback, so hasNewVersion can be null, and setting null skips the write
     * and leaves the stored flag unchanged.
     */
    private var _hasNewVersion = MmkvKeyValueMgr.get("hasNewVersion", false)

    @get:Bindable
    var hasNewVersion: Boolean?
        get() = this._hasNewVersion
        set(hasNewVersion) {
            this._hasNewVersion = hasNewVersion
            this._hasNewVersion?.let {
                MmkvKeyValueMgr.put("hasNewVersion", it)
            }
        }

    private var _pushId = MmkvKeyValueMgr.get("pushId", "") ?: ""

    @get:Bindable
    var pushId: String
        get() = this._pushId
        set(pushId) {
            this._pushId = pushId
            MmkvKeyValueMgr.put("pushId", this._pushId)
        }

    private var _refershCase = MmkvKeyValueMgr.get("refershCase", false) ?: false

    @get:Bindable
    var refershCase: Boolean
        get() = this._refershCase
        set(refershCase) {
            this._refershCase = refershCase
            MmkvKeyValueMgr.put("refershCase", this._refershCase)
            // This is the only property that notifies data-binding observers, so views bound to
            // refershCase update as soon as it is assigned.
            notifyPropertyChanged(BR.refershCase)
        }

    private var _refershBookCityRecord =
        MmkvKeyValueMgr.get("refershBookCityRecord", false) ?: false

    @get:Bindable
    var refershBookCityRecord: Boolean
        get() = this._refershBookCityRecord
        set(refershBookCityRecord) {
            this._refershBookCityRecord = refershBookCityRecord
            MmkvKeyValueMgr.put("refershBookCityRecord", this._refershBookCityRecord)
        }

    private var _latestReadingNetBookId =
        MmkvKeyValueMgr.get("latestReadingNetBookId", "") ?: ""

    @get:Bindable
    var latestReadingNetBookId: String
        get() = this._latestReadingNetBookId
        set(value) {
            this._latestReadingNetBookId = value
            MmkvKeyValueMgr.put("latestReadingNetBookId", this._latestReadingNetBookId)
        }

    /**
     * Starts at -1 until a value has been stored under the key.
     */
    private var _latestReadingBookId = MmkvKeyValueMgr.get("latestReadingBookId", -1L) ?: -1L

    @get:Bindable
    var latestReadingBookId: Long
        get() = this._latestReadingBookId
        set(latestReadingBookId) {
            this._latestReadingBookId = latestReadingBookId
            MmkvKeyValueMgr.put("latestReadingBookId", this._latestReadingBookId)
        }

    private var _enterMyWalletCount = MmkvKeyValueMgr.get("enterMyWalletCount", 0L) ?: 0L

    @get:Bindable
    var enterMyWalletCount: Long
        get() = this._enterMyWalletCount
        set(enterMyWalletCount) {
            this._enterMyWalletCount = enterMyWalletCount
            MmkvKeyValueMgr.put("enterMyWalletCount", this._enterMyWalletCount)
        }

    private var _currentHomeTab = MmkvKeyValueMgr.get("currentHomeTab", 0) ?: 0

    @get:Bindable
    var currentHomeTab: Int
        get() = this._currentHomeTab
        set(currentHomeTab) {
            this._currentHomeTab = currentHomeTab
            MmkvKeyValueMgr.put("currentHomeTab", this._currentHomeTab)
        }

    private var _readingUnLockAuto = MmkvKeyValueMgr.get("readingUnLockAuto", false) ?: false

    var readingUnLockAuto: Boolean
        get() = this._readingUnLockAuto
        set(readingUnLockAuto) {
            this._readingUnLockAuto = readingUnLockAuto
            MmkvKeyValueMgr.put("readingUnLockAuto", this._readingUnLockAuto)
        }

    private var _overSea = MmkvKeyValueMgr.get("overSea", false) ?: false

    @get:Bindable
    var overSea: Boolean
        get() = this._overSea
        set(overSea) {
            this._overSea = overSea
            MmkvKeyValueMgr.put("overSea", this._overSea)
        }

    /** Splash ad rotation record "adType&exposedCount" (ADConfigs). */
    private var _splashExposureType: String? = MmkvKeyValueMgr.get("splashExposureType", "")

    @get:Bindable
    var splashExposureType: String?
        get() = this._splashExposureType
        set(splashExposureType) {
            this._splashExposureType = splashExposureType
            MmkvKeyValueMgr.put("splashExposureType", splashExposureType ?: "")
        }

    /** New-user ad-free counters by day and by chapter; -1 when not in use (ADConfigs). */
    private var _newUserFreedDayAdNum = MmkvKeyValueMgr.get("newUserFreedDayAdNum", -1) ?: -1

    /**
     * The raw Int is written with no range check, so any count, including -1, round-trips through
     * the store unchanged.
     */
    @get:Bindable
    var newUserFreedDayAdNum: Int
        get() = this._newUserFreedDayAdNum
        set(newUserFreedDayAdNum) {
            this._newUserFreedDayAdNum = newUserFreedDayAdNum
            MmkvKeyValueMgr.put("newUserFreedDayAdNum", newUserFreedDayAdNum)
        }

    private var _newUserFreedChapterAdNum = MmkvKeyValueMgr.get("newUserFreedChapterAdNum", -1) ?: -1

    @get:Bindable
    var newUserFreedChapterAdNum: Int
        get() = this._newUserFreedChapterAdNum
        set(newUserFreedChapterAdNum) {
            this._newUserFreedChapterAdNum = newUserFreedChapterAdNum
            MmkvKeyValueMgr.put("newUserFreedChapterAdNum", newUserFreedChapterAdNum)
        }
}
