// Stand-in for Play services' internal remote call builder, under the name the app's code imports;
// reached only by library code that the app does not run.
package apicall;

import feature.FeatureSpec;

public class ApiCallBuilder {
    public DownloadStateListener execute;
    public FeatureSpec[] features;
    public boolean autoResolve = true;
    public int methodKey;

    public static ApiCallBuilder builder() {
        return new ApiCallBuilder();
    }

    public ApiCallBuilder build() {
        return this;
    }
}
