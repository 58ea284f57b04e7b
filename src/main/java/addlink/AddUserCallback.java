package addlink;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;
import com.android.model.PublicCookieModel;
import com.android.model.instagram.UserInfoModel;

import analytics.AnalyticsReporter;
import app.api.RequestFactory;
import store.DownloadCallback;

/**
 * Hands the result of a user link to the add-link callback. Kind 0 follows a profile link and
 * opens the profile of the user found; kind 1 follows a user's story and passes on its download
 * model. Errors pass on their code and message.
 */
public final class AddUserCallback implements RequestFactory, DownloadCallback {
    public final AddLinkHandler handler;
    public final AddDownloadLinkModel link;
    public final int kind;

    public AddUserCallback(AddLinkHandler handler, AddDownloadLinkModel link, int kind) {
        this.handler = handler;
        this.link = link;
        this.kind = kind;
    }

    /**
     * The start was already reported when the link was taken.
     */
    @Override
    public void onStart() {}

    @Override
    public void onLoadStart() {}

    @Override
    public void onSuccess(UserInfoModel user, PublicCookieModel cookie) {
        this.handler.callback.onFinished(this.link);
        // Home (MainActivity) observes event 204 and opens the user's profile with its name, full
        // name, picture and id.
        AnalyticsReporter.report(204, user);
    }

    /**
     * The request ended without a user.
     */
    @Override
    public void onComplete() {
        this.handler.callback.onFinished(this.link);
    }

    @Override
    public void onModelLoaded(DownloadModel model, boolean refreshing) {
        this.handler.callback.onFinished(this.link);
        this.handler.callback.onModelReady(model, false);
    }

    @Override
    public void onError(int code, String message) {
        this.handler.callback.onError(code, message, this.link);
    }
}
