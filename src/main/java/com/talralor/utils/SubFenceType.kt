/*
 * Gives Gson the full List<SubFence> type, which generic erasure would otherwise lose.
 */
package com.talralor.utils

import com.talralor.models.SubFence
import com.google.gson.reflect.TypeToken

internal class SubFenceType : TypeToken<List<SubFence>>()
