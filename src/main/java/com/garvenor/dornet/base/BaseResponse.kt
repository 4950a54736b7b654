/*
 * Pairs a covariant result value with a nullable BaseError.
 */
package com.garvenor.dornet.base

class BaseResponse<out T>(val result: T, val error: BaseError?)
