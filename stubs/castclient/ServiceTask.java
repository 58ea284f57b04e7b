// Stand-in for the Cast SDK's internal service client, under the name the app's code imports;
// reached only by library code that the app does not run.
package castclient;

import gmscommon.ServiceClient;

public abstract class ServiceTask extends ServiceClient {
}
