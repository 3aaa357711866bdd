/*
 * Holds the decoded sign-in response, which pairs the user's profile and balances with app
 * settings: store versions and links, support contacts, map and location timing, request time
 * window, and lists of zones, geofences, subfences, buckets, payment methods and issues. Each
 * field is bound to its snake_case JSON key through SerializedName. Most profile and reward fields
 * are vars, so they can be changed after decoding, while the later setting fields are vals.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only token and src lack Expose, so a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation neither reads nor writes them, while other Gson instances
 * ignore Expose entirely. Because token and src have no defaults, Kotlin makes no no-argument
 * constructor, and Gson then creates the object without running this constructor. In that case the
 * defaults here, such as firstLogin true or zones as an empty list, are not applied, and a key
 * missing from the JSON leaves a reference field null and verified false.
 */
data class SignInModel(
    @Expose
    @SerializedName("user_id")
    var userId: Long? = 0,
    @SerializedName("token")
    val token: String,
    @SerializedName("src")
    val src: String,
    @Expose
    @SerializedName("name")
    var name: String? = "",
    @Expose
    @SerializedName("cnic")
    var cnic: String? = "",
    @Expose
    @SerializedName("min_balance")
    var minBalance: Int? = 0,
    @Expose
    @SerializedName("email")
    var email: String? = "",
    @Expose
    @SerializedName("country_code")
    var countryCode: String? = "",
    @Expose
    @SerializedName("phone")
    var phone: String? = "",
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = "",
    @Expose
    @SerializedName("verified")
    var verified: Boolean = false,
    @Expose
    @SerializedName("similar_apps")
    var similarApps: Boolean? = false,
    @Expose
    @SerializedName("first_login")
    var firstLogin: Boolean? = true,
    @Expose
    @SerializedName("sign_up_credit")
    var signUpCredit: Int? = 0,
    @Expose
    @SerializedName("check_version")
    var checkVersion: Boolean? = true,
    @Expose
    @SerializedName("google_version")
    var googleVersion: String? = "",
    @Expose
    @SerializedName("google_url")
    var googleUrl: String? = "",
    @Expose
    @SerializedName("apple_version")
    var appleVersion: String? = "",
    @Expose
    @SerializedName("apple_url")
    var appleUrl: String? = "",
    @Expose
    @SerializedName("update_onboarding")
    var updateOnboarding: Boolean? = true,
    @Expose
    @SerializedName("referral_amount")
    var referralAmount: Int? = 0,
    @Expose
    @SerializedName("reward")
    var reward: Int? = 0,
    @Expose
    @SerializedName("completed_bookings")
    var completedBookings: Int? = 0,
    @Expose
    @SerializedName("active_bookings")
    var activeBookings: Boolean? = false,
    @Expose
    @SerializedName("support_number")
    var supportNumber: String? = "",
    @Expose
    @SerializedName("support_email")
    var supportEmail: String? = "",
    @Expose
    @SerializedName("zones")
    var zones: List<Zone>? = ArrayList(),
    @Expose
    @SerializedName("map_refresh")
    val mapRefresh: Long? = null,
    @Expose
    @SerializedName("user_location_interval")
    val userLocationInterval: Long? = null,
    @Expose
    @SerializedName("geofences")
    val geofences: List<GeofenceModel>? = null,
    @Expose
    @SerializedName("issues")
    val issues: List<ReportProblemIssues>? = null,
    @Expose
    @SerializedName("subfences")
    val subFences: List<SubFence>? = null,
    @Expose
    @SerializedName("buckets")
    val buckets: List<Bucket>? = null,
    @Expose
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethod>? = null,
    @Expose
    @SerializedName("cnic_status")
    val cnicStatus: String? = null,
    @Expose
    @SerializedName("operational")
    val operational: Boolean? = null,
    @Expose
    @SerializedName("min_request_time")
    val minRequestTime: String? = null,
    @Expose
    @SerializedName("max_request_time")
    val maxRequestTime: String? = null,
    @Expose
    @SerializedName("referral_link")
    val referralLink: String? = null,
    @Expose
    @SerializedName("token_expiry")
    val tokenExpiry: Int? = null
) : BaseResponseModel()
