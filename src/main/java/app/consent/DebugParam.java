/*
 * The ordinals follow declaration order, so DEBUG_PARAM_UNKNOWN is 0 and PREVIEWING_DEBUG_MESSAGES
 * is 6.
 */
package app.consent;

/** Debug settings sent with a consent request, in the order of their labels. */
public enum DebugParam {
    DEBUG_PARAM_UNKNOWN,
    ALWAYS_SHOW,
    GEO_OVERRIDE_EEA,
    GEO_OVERRIDE_REGULATED_US_STATE,
    GEO_OVERRIDE_OTHER,
    GEO_OVERRIDE_NON_EEA,
    PREVIEWING_DEBUG_MESSAGES
}
