/*
 * Holds integer identifiers of the text resources shown by the update flow: progress messages,
 * error messages, button and label captions, and tips.
 */
package com.xuexiang.xupdate;

public final class R$string {
    /**
     * Status messages for connecting to the service and for the start and completion of a
     * download.
     */
    public static final int xupdate_connecting_service = 2131756011;
    public static final int xupdate_download_complete = 2131756012;
    /**
     * Reasons a version check can fail: an empty apk cache dir, an ignored version, empty JSON, a
     * failed request, no network or no Wi-Fi, no new version, a parse error, or an update already
     * running.
     */
    public static final int xupdate_error_check_apk_cache_dir_empty = 2131756013;
    public static final int xupdate_error_check_ignored_version = 2131756014;
    public static final int xupdate_error_check_json_empty = 2131756015;
    public static final int xupdate_error_check_net_request = 2131756016;
    public static final int xupdate_error_check_no_network = 2131756017;
    public static final int xupdate_error_check_no_new_version = 2131756018;
    public static final int xupdate_error_check_no_wifi = 2131756019;
    public static final int xupdate_error_check_parse = 2131756020;
    public static final int xupdate_error_check_updating = 2131756021;
    /**
     * Failures after the check, covering a failed or permission-denied download, a failed install,
     * and a prompt that fails because its activity was destroyed or for an unknown reason.
     */
    public static final int xupdate_error_download_failed = 2131756022;
    public static final int xupdate_error_download_permission_denied = 2131756023;
    public static final int xupdate_error_install_failed = 2131756024;
    public static final int xupdate_error_prompt_activity_destroy = 2131756025;
    public static final int xupdate_error_prompt_unknown = 2131756026;
    /**
     * Captions for the background-update, ignore, install and update actions, plus labels for
     * downloading, new version size and ready-to-update.
     */
    public static final int xupdate_lab_background_update = 2131756027;
    public static final int xupdate_lab_downloading = 2131756028;
    public static final int xupdate_lab_ignore = 2131756029;
    public static final int xupdate_lab_install = 2131756030;
    public static final int xupdate_lab_new_version_size = 2131756031;
    public static final int xupdate_lab_ready_update = 2131756032;
    public static final int xupdate_lab_update = 2131756033;
    public static final int xupdate_start_download = 2131756034;
    /**
     * Tips shown when the download URL is wrong or permissions are rejected.
     */
    public static final int xupdate_tip_download_url_error = 2131756035;
    public static final int xupdate_tip_permissions_reject = 2131756036;

    private R$string() {
    }
}
