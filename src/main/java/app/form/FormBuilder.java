package app.form;

import com.google.common.collect.ImmutableMap;

/**
 * Builds the web GraphQL form fields and the extra request headers that the profile, feed and
 * highlight requests send.
 */
public final class FormBuilder {

    private FormBuilder() {
    }

    /**
     * The form of one persisted GraphQL query: the page tokens, the variables JSON, and the query's
     * friendly name and document id.
     */
    public static ImmutableMap<String, String> buildQueryForm(String fbDtsg, String variables, String lsd, String friendlyName, String docId) {
        return ImmutableMap.<String, String>builder()
                .put("fb_dtsg", fbDtsg)
                .put("lsd", lsd)
                .put("variables", variables)
                .put("fb_api_caller_class", "RelayModern")
                .put("fb_api_req_friendly_name", friendlyName)
                .put("doc_id", docId)
                .build();
    }

    /** Headers that go with a request beside the cookie and user agent; a missing token is sent empty. */
    public static ImmutableMap<String, String> buildHeaders(String acceptLanguage, String csrfToken) {
        return ImmutableMap.of("Accept-Language", acceptLanguage == null ? "" : acceptLanguage,
                "X-Csrftoken", csrfToken == null ? "" : csrfToken);
    }
}
