package addlink;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;
import com.android.model.PublicCookieModel;
import com.android.model.instagram.UserInfoModel;

import app.api.RequestFactory;
import app.helper.ResourceHelper;
import app.util.CommonHelper;
import store.DownloadCallback;
import videodownloader.instagram.videosaver.UserProfileActivity;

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
        FragmentActivity activity = ResourceHelper.getTopActivity();
        if (user != null && CommonHelper.isActivityAlive(activity)) {
            Intent intent = new Intent(activity, UserProfileActivity.class);
            intent.putExtra("SEND_USER_USERNAME", user.getUsername());
            CommonHelper.startActivitySafelyOrLog(activity, intent);
        }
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
