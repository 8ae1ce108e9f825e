/*
 * Runtime field marker that picks the fields updateItemInfo copies between items.
 */
package com.tellefen.model

import java.lang.annotation.Documented

@Documented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class UpdateAttribute
