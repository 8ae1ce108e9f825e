/*
 * Declares an unchecked exception with no message or cause of its own.
 */
package com.selnerex.reading.reader.typesetter

class HorizontalSpaceNotEnoughException : RuntimeException()
