// Stand-in for Google's User Messaging Platform FormError, the error a failed consent request
// reports; requests never fail here.
package com.google.android.ump;

public final class FormError {
}
