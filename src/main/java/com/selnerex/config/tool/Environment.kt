package com.selnerex.config.tool

/**
 * Only PRO turns off logs and crash display. Only DEV sets independentSls.
 */
enum class Environment(
    private val codeBaseUrl: String, val showLog: Boolean, val showCrash: Boolean,
    val initUmWithPermission: Boolean, val independentSls: Boolean
) {
    PRO("https://api.service.example/app/", false, false, true, false),
    PRE("https://pre.service.example/app/", true, true, false, false),
    DEV("https://test.service.example/app/", true, true, false, true);

    /** The system property app.baseUrl, when set, replaces the URL above (e.g. a local stub server). */
    val baseUrl: String get() = System.getProperty("app.baseUrl") ?: codeBaseUrl
}
