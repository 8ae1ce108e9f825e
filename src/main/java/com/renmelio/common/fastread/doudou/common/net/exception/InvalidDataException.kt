/*
 * Exception for data judged invalid. It carries an integer code, which defaults to -1 when none is
 * given and is appended to the localized message.
 */
package com.renmelio.common.fastread.doudou.common.net.exception

/**
 * 无效的数据
 */
class InvalidDataException(
    val code: Int,
    message: String?, cause: Throwable?
) : Exception(message, cause) {

    constructor(message: String?, cause: Throwable?) : this(-1, message, cause)

    constructor(message: String?) : this(message, null)

    /**
     * @param code 用于标识错误类型
     */
    constructor(code: Int, message: String?) : this(code, message, null)

    /**
     * Message "bad" with code 3 gives "bad code:3"; a null message gives "null code:-1".
     */
    override fun getLocalizedMessage(): String {
        return super.getLocalizedMessage() + " code:" + code
    }
}
