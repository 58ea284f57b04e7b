/*
 * Captures Map<String, String> as a Gson TypeToken, keeping the generic type at runtime.
 */
package com.vallavik.core.common.httprequest;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken extends TypeToken<Map<String, String>> {}
