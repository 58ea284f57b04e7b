// Stand-in for Firebase Crashlytics's internal rollout assignment builder, under the name the app's code imports; reached only by
// library code that the app does not run.
package report;

public final class RolloutParameterBuilder {
    public long templateVersion;
    public byte setFlags;
    public RolloutAssignment assignment;
    public String parameterKey;
    public String parameterValue;

    public RolloutParameterBuilder build() {
        if (setFlags != 1 || assignment == null || parameterKey == null || parameterValue == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return this;
    }
}
