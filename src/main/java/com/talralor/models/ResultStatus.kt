/*
 * Two outcomes, each carrying text identical to its constant's name.
 */
package com.talralor.models

enum class ResultStatus(val value: String) {
    Success("Success"), Failure("Failure")
}
