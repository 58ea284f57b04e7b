// Stand-in for FileDownloader's internal database maintenance session (it walks the stored downloads, keeps or drops
// each, and moves one to a new id), under the name the app's code imports.
package downloaddb;

import model.DownloadTaskModel;

public interface DatabaseSession extends Iterable {
    void updateId(int oldId, DownloadTaskModel model);

    void keep(DownloadTaskModel model);

    void finish();
}
