/*
 * Immutable pairing of a setting name with a no-argument callback.
 */
package com.tellefen.model.user


class SettingListBean(val name: String, val clickListener: () -> Unit)
