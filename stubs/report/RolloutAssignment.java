// Stand-in for Firebase Crashlytics's internal rollout variant, under the name the app's code imports; reached only by
// library code that the app does not run.
package report;

public final class RolloutAssignment {
    public final String rolloutId;
    public final String variantId;

    public RolloutAssignment(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
