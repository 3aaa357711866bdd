/*
 * Gives Gson the full List<PaymentMethod> type, which generic erasure would otherwise lose.
 */
package com.talralor.utils

import com.talralor.models.PaymentMethod
import com.google.gson.reflect.TypeToken

internal class AvailablePaymentMethodsType : TypeToken<List<PaymentMethod>>()
