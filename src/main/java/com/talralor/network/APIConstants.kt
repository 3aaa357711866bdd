/*
 * Holds the relative endpoint paths and request field names that the Retrofit interface puts in
 * its HTTP annotations. Annotation arguments must be compile-time constants, so every entry is a
 * const val. No path starts with a slash, so Retrofit resolves each one against the client's base
 * URL.
 */
package com.talralor.network

object APIConstants {
    const val AUTH_KEY = "key"

    // headers key constants
    const val USER_AUTH_KEY = "YOUR_USER_AUTH_KEY"

    // request field keys
    const val FIELD_USER_TOKEN = "token"
    /**
     * The token and src names serve as multipart part names for the upload call and as query names
     * for the bookings and wallet-details calls, so renaming either changes both request formats.
     */
    const val FIELD_USER_SRC = "src"
    const val FIELD_IMAGE_FRONT = "image_front"
    const val FIELD_IMAGE_BACK = "image_back"


    //data fetch endpoints
    const val GET_ALL_BIKES = "bikes"
    const val GET_USER_INFO = "user-info"
    const val GET_BIKE_INFO = "bike-info"
    const val GET_PAYMENT_STATUS = "payment-status"
    const val GET_ALL_USER_BOOKINGS = "bookings"
    const val GET_ALL_ISSUES = "issues"
    /**
     * These two name static JSON files fetched by plain GET with no parameters.
     */
    const val GET_LABELS_AND_ERROR = "strings.json"
    const val GET_TUTORIALS_STRINGS = "tutorial.json"
    const val GET_WALLET_BALANCE = "wallet"
    const val CLAIM_USER_REWARD = "claim-reward"
    const val GET_WALLET_DETAILS = "wallet-details"
    const val RETRY_UNLOCK = "retry-unlock"
    const val GET_BOOKING_DETAILS = "booking-info"



    //action endpoints
    const val SIGN_UP_USER = "sign-up"
    const val REQUEST_A_BIKE = "request-bike"
    const val BOOK_A_BIKE = "book-bike"
    const val END_BOOKING = "end-booking"
    const val PAUSE_BOOKING = "pause-booking"
    /**
     * The resume call posts to the restart path, so the constant's name and its path differ.
     */
    const val RESUME_BOOKING = "restart-booking"
    const val REPORT_A_PROBLEM = "report-problem"
    const val UNLOCK_BIKE = "unlock-bike"
    const val DEPOSIT_MA_TRANSACTION = "initiate-ma-transaction"
    const val DEPOSIT_OTC_TRANSACTION = "initiate-otc-transaction"
    const val UPDATE_USER_PIN = "update-pin"
    const val UPDATE_PROFILE = "update-profile"
    const val SAVE_PHONE_NUMBER = "save-phone"
    const val VERIFY_USER_PIN = "verify-pin"
    const val INQUIRE_TRANSACTION_STATUS = "inquire-transaction"
    const val UPLOAD_IMAGE = "upload"
    const val VERIFY_PHONE_NUMBER = "verify-user"
    const val REPORT_ISSUE = "report-issues"
    const val SIGN_IN_WITH_PHONE = "sign-in"
    const val SAVE_LOCATION = "save-location"
    const val RATE_BOOKING = "rate-booking"
    const val SAVE_PAYMENT_SERVER = "save-payment"
    const val USER_EXISTENCE_CHECK ="check-account"
    const val VERIFY_PROMO_CODE ="promo-code"
    const val SAVE_CANCEL_REASONS ="save-cancel-reason"
    const val CANCEL_BOOKING ="cancel-booking"
    /**
     * These two paths have several segments, and their calls send no Credentials header, only the
     * JSON content type.
     */
    const val DEPOSIT_JAZZ_CASH_OTC_TRANSACTION="Payment/DoTransaction"
    const val DEPOSIT_JAZZ_CASH_MA_TRANSACTION="2.0/Purchase/DoMWalletTransaction"

}
