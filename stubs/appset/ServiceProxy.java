// Stand-in for the app-set-id service's internal client, under the name the app's code imports;
// reached only by library code that the app does not run.
package appset;

import gmscommon.ServiceClient;

public abstract class ServiceProxy extends ServiceClient {
}
