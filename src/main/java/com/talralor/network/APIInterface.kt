package com.talralor.network

import com.talralor.models.AppStringsModel
import com.talralor.models.ApplyPromoCodeRequest
import com.talralor.models.BaseResponseModel
import com.talralor.models.BikeInfoModel
import com.talralor.models.BikeRequestResponse
import com.talralor.models.BookBikeRequest
import com.talralor.models.BookingDataModel
import com.talralor.models.BookingHistoryModel
import com.talralor.models.CancelBookingModel
import com.talralor.models.CancelBookingRequest
import com.talralor.models.CheckUserExistenceRequest
import com.talralor.models.DepositPayments
import com.talralor.models.EndBookingRequest
import com.talralor.models.GetAllBikesModel
import com.talralor.models.GetBikeInfoRequest
import com.talralor.models.IssuesResponseModel
import com.talralor.models.JazzCashMAPayments
import com.talralor.models.JazzCashMAPaymentsResponseModel
import com.talralor.models.JazzCashOTCPayments
import com.talralor.models.JazzCashOTCPaymentsResponseModel
import com.talralor.models.OTCPayments
import com.talralor.models.PaymentStatus
import com.talralor.models.PaymentStatusModel
import com.talralor.models.RedeemRewardResponse
import com.talralor.models.RedeemUserRewardRequest
import com.talralor.models.ReportBookingIssueRequest
import com.talralor.models.ReportProblemInBikeRequest
import com.talralor.models.SaveCancelReasonRequest
import com.talralor.models.SaveCustomBikeRequest
import com.talralor.models.SavePaymentRequest
import com.talralor.models.SavePhoneNumberModel
import com.talralor.models.SavePhoneRequest
import com.talralor.models.SaveRatingRequest
import com.talralor.models.SaveUserLocationRequest
import com.talralor.models.SignInModel
import com.talralor.models.SignUpUserRequest
import com.talralor.models.TutorialsResponseModel
import com.talralor.models.UnlockBikeModel
import com.talralor.models.UnlockBikeRequest
import com.talralor.models.UpdateBookingStatusRequest
import com.talralor.models.UpdateUserPinRequest
import com.talralor.models.UpdateUserProfileRequest
import com.talralor.models.UserExistResponseModel
import com.talralor.models.UserInfoRequest
import com.talralor.models.UserSignInRequest
import com.talralor.models.UserWalletRequest
import com.talralor.models.VerifyPromoCodeModel
import com.talralor.models.VerifyUserPinRequest
import com.talralor.models.VerifyUserRequest
import com.talralor.models.WalletDetailsResponseModel
import com.talralor.models.WalletResponseModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every method returns a Retrofit Call, which sends nothing until execute or enqueue runs it. A
 * Call runs only once, so a retry needs clone().
 */
interface APIInterface {

 // save the user's phone number
 @PUT(APIConstants.SAVE_PHONE_NUMBER)
 fun savePhoneNumber(@Body savePhoneRequest: SavePhoneRequest): Call<SavePhoneNumberModel>

 // get all available bikes
 @GET(APIConstants.GET_ALL_BIKES)
 fun getAllBikes(
  @Query("latitude") latitude: Double, @Query("longitude") longitude: Double
 ): Call<GetAllBikesModel>

 // get bike details by sending bike id
 @POST(APIConstants.GET_BIKE_INFO)
 fun getBikeInfo(@Body getBikeInfoRequest: GetBikeInfoRequest): Call<BikeInfoModel>

 // upload CNIC images along with the user token
 @Multipart
 @POST(APIConstants.UPLOAD_IMAGE)
 fun uploadCNIC(
  @Part(APIConstants.FIELD_USER_TOKEN) token: RequestBody,
  @Part(APIConstants.FIELD_USER_SRC) src: RequestBody,
  @Part idFrontFilePart: MultipartBody.Part?,
  @Part idBackFilePart: MultipartBody.Part?
 ): Call<BaseResponseModel>

 // get user info by id
 @POST(APIConstants.GET_USER_INFO)
 fun getUserInfo(@Body userInfoRequest: UserInfoRequest): Call<SignInModel>

 // save the reasons for cancelling a booking
 @POST(APIConstants.SAVE_CANCEL_REASONS)
 fun saveCancelReasons(@Body saveCancelReasonRequest: SaveCancelReasonRequest): Call<BaseResponseModel>

 /**
  * Cancel a booking. The reply is parsed as CancelBookingModel rather than the BaseResponseModel
  * most write calls share, including saveCancelReasons.
  */
 @POST(APIConstants.CANCEL_BOOKING)
 fun cancelBooking(@Body cancelBookingRequest: CancelBookingRequest): Call<CancelBookingModel>


 // request a custom bike
 @POST(APIConstants.REQUEST_A_BIKE)
 fun saveCustomBikeRequest(@Body saveBikeRequest: SaveCustomBikeRequest): Call<BaseResponseModel>

 // book a bike
 @POST(APIConstants.BOOK_A_BIKE)
 fun bookBike(@Body bookBikeRequest: BookBikeRequest): Call<BikeRequestResponse>

 //get bike info and unlock info
 @POST(APIConstants.UNLOCK_BIKE)
 fun unlockBike(@Body unlockBikeRequest: UnlockBikeRequest): Call<UnlockBikeModel>

 // check whether a user account exists
 @POST(APIConstants.USER_EXISTENCE_CHECK)
 fun checkIfUserExists(@Body checkUserExistenceRequest: CheckUserExistenceRequest): Call<UserExistResponseModel>

 // verify the user's pin
 @PUT(APIConstants.VERIFY_USER_PIN)
 fun verifyUserPin(@Body verifyUserPinRequest: VerifyUserPinRequest): Call<BaseResponseModel>

 //verify user promo code
 @POST(APIConstants.VERIFY_PROMO_CODE)
 fun verifyPromoCode(@Body applyPromoCodeRequest: ApplyPromoCodeRequest): Call<VerifyPromoCodeModel>

 //update token/pin
 @POST(APIConstants.UPDATE_USER_PIN)
 fun updateUserPin(@Body updateUserPinRequest: UpdateUserPinRequest): Call<BaseResponseModel>

 // update the user's profile
 @PUT(APIConstants.UPDATE_PROFILE)
 fun updateProfile(@Body updateUserProfileRequest: UpdateUserProfileRequest): Call<BaseResponseModel>

 // verify the user's phone number
 @PUT(APIConstants.VERIFY_PHONE_NUMBER)
 fun verifyUser(@Body verifyUserRequest: VerifyUserRequest): Call<BaseResponseModel>

 //get json app-strings
 @GET(APIConstants.GET_LABELS_AND_ERROR)
 fun getLabelsAndErrors(): Call<AppStringsModel>

 // get json tutorial strings
 @GET(APIConstants.GET_TUTORIALS_STRINGS)
 fun getTutorials(): Call<TutorialsResponseModel>

 // report a problem with a bike
 @POST(APIConstants.REPORT_A_PROBLEM)
 fun reportProblemInBike(@Body reportProblemInBikeRequest: ReportProblemInBikeRequest): Call<BaseResponseModel>

 // report an issue with a booking
 @POST(APIConstants.REPORT_ISSUE)
 fun reportProblem(@Body reportBookingIssueRequest: ReportBookingIssueRequest): Call<BaseResponseModel>

 // sign up a new user
 @POST(APIConstants.SIGN_UP_USER)
 fun signUpUser(@Body signUpUserRequest: SignUpUserRequest): Call<SignInModel>

 // sign-in user with phone number
 @POST(APIConstants.SIGN_IN_WITH_PHONE)
 fun signInWithPin(@Body userSignInRequest: UserSignInRequest): Call<SignInModel>


 // saves user location to server
 @POST(APIConstants.SAVE_LOCATION)
 fun storeUserLocation(@Body saveUserLocationRequest: SaveUserLocationRequest): Call<BaseResponseModel>

 // rate a booking
 @PUT(APIConstants.RATE_BOOKING)
 fun saveRating(@Body saveRatingRequest: SaveRatingRequest): Call<BaseResponseModel>

 // get booking info by sending booking id
 @GET(APIConstants.GET_BOOKING_DETAILS)
 fun getBookingInfo(@Query("booking_id") bookingId: String): Call<BookingDataModel>

 // store user payment/wallet to server
 @POST(APIConstants.SAVE_PAYMENT_SERVER)
 fun savePaymentToServer(@Body savePaymentRequest: SavePaymentRequest): Call<BaseResponseModel>

 // initiate MA deposit transaction
 @Headers("Content-Type:application/json")
 @POST(APIConstants.DEPOSIT_MA_TRANSACTION)
 fun depositAmount(
  @Header("Credentials") header: String,
  @Body depositPayments: DepositPayments
 ): Call<DepositPayments>

 // initiate OTC deposit transaction
 @Headers("Content-Type:application/json")
 @POST(APIConstants.DEPOSIT_OTC_TRANSACTION)
 fun getEasyPaisaPaymentToken(
  @Header("Credentials") header: String,
  @Body depositPayments: OTCPayments
 ): Call<OTCPayments>

 // inquire transaction status
 @Headers("Content-Type:application/json")
 @POST(APIConstants.INQUIRE_TRANSACTION_STATUS)
 fun inquirePaymentStatus(
  @Header("Credentials") header: String,
  @Body paymentStatus: PaymentStatus
 ): Call<PaymentStatus>

 //Getting payment status upon transaction complete.
 @GET(APIConstants.GET_PAYMENT_STATUS)
 fun getPaymentInfo(@Query("order_id") orderId: String): Call<PaymentStatusModel>

 // get all reportable issues
 @GET(APIConstants.GET_ALL_ISSUES)
 fun getAllIssues(): Call<IssuesResponseModel>

 // end booking request json to server
 @POST(APIConstants.END_BOOKING)
 fun endBooking(@Body endBookingRequest: EndBookingRequest): Call<BookingDataModel>

 // pause an ongoing booking
 @POST(APIConstants.PAUSE_BOOKING)
 fun pauseBooking(@Body pauseBookingRequest: UpdateBookingStatusRequest): Call<BaseResponseModel>

 // resume a paused booking
 @POST(APIConstants.RESUME_BOOKING)
 fun resumeBooking(@Body resumeBookingRequest: UpdateBookingStatusRequest): Call<BaseResponseModel>

 // get all user's past bookings
 @GET(APIConstants.GET_ALL_USER_BOOKINGS)
 fun getAllUserBookings(
  @Query(APIConstants.FIELD_USER_TOKEN) token: String,
  @Query(APIConstants.FIELD_USER_SRC) src: String,
  @Query("type") type: String,
 ): Call<BookingHistoryModel>

 // retry unlocking a bike
 @GET(APIConstants.RETRY_UNLOCK)
 fun retryUnlockBike(
  @Query("bike_id") bikeId: Long
 ): Call<BaseResponseModel>


 //get all user wallet details, cards and payment methods etc.
 @POST(APIConstants.GET_WALLET_BALANCE)
 fun getWalletData(@Body userWalletRequest: UserWalletRequest): Call<WalletResponseModel>

 // claim user reward points
 @POST(APIConstants.CLAIM_USER_REWARD)
 fun redeemRewardPoints(@Body redeemUserRewardRequest: RedeemUserRewardRequest): Call<RedeemRewardResponse>

 //get all user wallet history
 @GET(APIConstants.GET_WALLET_DETAILS)
 fun getWalletDetails(
  @Query(APIConstants.FIELD_USER_TOKEN) userAccessToken: String, @Query(APIConstants.FIELD_USER_SRC) userAccessSrc: String
 ): Call<WalletDetailsResponseModel>

 // JazzCash OTC transaction
 @Headers("Content-Type:application/json")
 @POST(APIConstants.DEPOSIT_JAZZ_CASH_OTC_TRANSACTION)
 fun jazzCashOTCTransaction(
         @Body depositPayments: JazzCashOTCPayments,
 ): Call<JazzCashOTCPaymentsResponseModel>





 // JazzCash wallet transaction
 @Headers("Content-Type:application/json")
 @POST(APIConstants.DEPOSIT_JAZZ_CASH_MA_TRANSACTION)
 fun jazzCashMATransaction(
         @Body depositPayments: JazzCashMAPayments,
 ): Call<JazzCashMAPaymentsResponseModel>




}
