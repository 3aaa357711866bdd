/*
 * Declares no members of its own, so it holds only what BaseResponseModel declares.
 */
package com.talralor.models

class VerifyUserModel:BaseResponseModel() {

}
