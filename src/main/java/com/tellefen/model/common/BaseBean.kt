/*
 * Open, empty Serializable base type for other model classes to extend.
 */
package com.tellefen.model.common

import java.io.Serializable

open class BaseBean : Serializable
