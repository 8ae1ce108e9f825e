package com.selnerex.panda.ui.readercore.user;

/**
 * The account block of {@link UserData} (account_info); nothing reads its fields.
 */
public class AccountInfo {
}
