// Stand-in for one of FileDownloader's internal download service proxies (it runs no service
// here): never connected, so it starts, pauses and clears nothing and reports status 0.
package downloadservice;

public class DownloadBackendB extends DownloadBackendA {
}
