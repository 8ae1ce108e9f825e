/*
 * Unchecked exception with no message or cause, carrying only its type.
 */
package com.selnerex.read.reader.typesetter

class HorizontalSpaceNotEnoughException : RuntimeException()
