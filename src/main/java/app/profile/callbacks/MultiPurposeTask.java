/*
 * Serves as one object behind four callback interfaces. The four Object fields take their meaning
 * from type and from the interface method being called. execute runs a hashtag search through
 * ApiClient for type 0, or a profile reels-tab page through IgtvClient otherwise. onResult shows a
 * duration text for type 3 (DownloadListAdapter2), type 4 (a bare ImageView row) or any other type
 * (DownloadHistoryAdapter). onProgressChanged maps download progress onto row state for type 5
 * (DownloadHistoryAdapter) or otherwise for ShowAdapter. create ignores type. Callers must pair
 * type with the method they invoke, since the casts throw ClassCastException when the fields hold
 * other classes.
 */
package app.profile.callbacks;

import android.graphics.Point;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.TrackGroup;
import media3.internal.DefaultTrackSelector;

import app.tls.AppConfig;
import app.download.ui.DownloadHistoryAdapter;
import app.download.ui.DownloadListAdapter2;
import app.download.ui.ShowAdapter;
import app.downloader.util.ViewUtils;
import app.form.FormBuilder;
import com.google.common.collect.ImmutableMap;
import app.norrera.IgtvClient;
import app.norrera.IgtvProfileRequest;
import app.callback.ResultCallback;
import app.request.HeaderConsumer;
import callback.ProgressCallback;
import app.text.StringConcat;

import download.ConfigHolder;
import com.android.model.DownloadObjectModel;
import com.android.model.PublicCookieModel;
import com.android.model.instagram.v3.V3_TagContentModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import kotlin.reflect.f;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class MultiPurposeTask implements HeaderConsumer, DefaultTrackSelector.TrackInfo.Factory, ResultCallback, ProgressCallback {
    public final int type;
    public final Object model;
    public final Object owner;
    public final Object cursor;
    public final Object userId;

    /**
     * Fixes type at 1, so execute takes its default reels-tab branch and the fields hold model,
     * after cursor and target user id.
     */
    public MultiPurposeTask(IgtvClient owner, PublicCookieModel model, String cursor, String userId) {
        this.type = 1;
        this.owner = owner;
        this.model = model;
        this.cursor = cursor;
        this.userId = userId;
    }

    @Override
    public void onResult(String length) {
        switch (this.type) {
            case 3:
                DownloadListAdapter2 downloadListAdapter = (DownloadListAdapter2) this.owner;
                downloadListAdapter.getClass();
                // "00:00" counts as having no length: the view stays as it was and the model keeps
                // its old length string.
                if (!length.equals("00:00")) {
                    TextView textView = (TextView) this.cursor;
                    // The view is shown and the model updated only when
                    // ViewUtils.isHolderViewValid accepts this view together with the holder in
                    // userId.
                    if (ViewUtils.isHolderViewValid(textView, (BaseViewHolder) this.userId)) {
                        // 0 is View.VISIBLE.
                        textView.setVisibility(0);
                        textView.setText(length);
                        ((DownloadObjectModel) this.model).setLengthStr(length);
                    }
                }
                break;
            // Unlike the other cases, "00:00" is written as well, and visibility is not changed.
            // owner is the ImageView used only for the validity check, and userId is the TextView.
            case 4:
                if (ViewUtils.isHolderViewValid((ImageView) this.owner, (BaseViewHolder) this.cursor)) {
                    TextView lengthView = (TextView) this.userId;
                    lengthView.setText(length);
                    ((DownloadObjectModel) this.model).setLengthStr(length);
                }
                break;
            // Works like case 3, but owner is a DownloadHistoryAdapter.
            default:
                DownloadHistoryAdapter downloadHistoryAdapter = (DownloadHistoryAdapter) this.owner;
                downloadHistoryAdapter.getClass();
                if (!length.equals("00:00")) {
                    TextView historyTextView = (TextView) this.cursor;
                    if (ViewUtils.isHolderViewValid(historyTextView, (BaseViewHolder) this.userId)) {
                        historyTextView.setVisibility(0);
                        historyTextView.setText(length);
                        ((DownloadObjectModel) this.model).setLengthStr(length);
                    }
                }
                break;
        }
    }

    @Override
    public void execute(ConcurrentHashMap headerMap) {
        switch (this.type) {
            case 0: {
                ApiClient apiClient = (ApiClient) this.owner;
                apiClient.getClass();
                String cookie = LoginSessionManager.getStringValue("cookie", headerMap);
                String userAgent = LoginSessionManager.getStringValue("User-Agent", headerMap);
                String csrfToken = LoginSessionManager.getStringValue("x-csrftoken", headerMap);
                AppConfig.instance.getClass();
                ImmutableMap requestHeaders = FormBuilder.buildHeaders(AppConfig.acceptLanguage(), csrfToken);
                String tag = (String) this.cursor;
                // The tag gets a leading "#" unless f.i(tag) is true or it already has one, so
                // "cats" becomes "#cats" and "#cats" is kept as it is.
                String hashTag = (!f.i(tag) && !tag.startsWith("#")) ? "#".concat(tag) : tag;
                String nextCursor = (String) this.userId;
                io.reactivex.rxjava3.core.Observable<V3_TagContentModel> request;
                // When f.i(nextCursor) is true the top-tags search is used. Otherwise the paged
                // search is sent nextCursor, plus model cast to String.
                if (f.i(nextCursor)) {
                    request = apiClient.loginService.searchTopTags(hashTag, true, userAgent, cookie, requestHeaders);
                } else {
                    request = apiClient.loginService.searchTagsPaged(hashTag, true, nextCursor, (String) this.model, userAgent, cookie, requestHeaders);
                }
                // The callback gets the tag without the added "#" and the cursor that was used.
                apiClient.loadCacheAndNetwork(request, 360L, new TagContentCallback(apiClient, nextCursor, tag, headerMap));
                break;
            }
            default: {
                IgtvClient igtvClient = (IgtvClient) this.owner;
                igtvClient.getClass();
                PublicCookieModel publicCookieModel = (PublicCookieModel) this.model;
                String cookie = LoginSessionManager.getHeaderValue(publicCookieModel, "cookie", headerMap);
                String userAgent = LoginSessionManager.getStringValue("User-Agent", headerMap);
                LoginSessionManager.getHeaderValue(publicCookieModel, "x-csrftoken", headerMap);
                String after = (String) this.cursor;
                boolean firstPage = f.i(after);
                String targetUserId = (String) this.userId;
                String variables;
                String docId;
                String queryName;
                if (firstPage) {
                    // The first page sends targetUserId both as target_user_id and as user_id,
                    // with page_size 12.
                    variables = "{\"data\":{\"include_feed_video\":true,\"page_size\":12,\"target_user_id\":\"" + targetUserId + "\"},\"user_id\":\"" + targetUserId + "\",\"__relay_internal__pv__PolarisShortDramaEnabledrelayprovider\":false}";
                    docId = "28244684488496159";
                    queryName = "PolarisProfileReelsTabContentQuery";
                } else {
                    // Later pages start with a newline before the JSON and add after, "first":6
                    // and "id" set to targetUserId. For example, after "X" and user "42" give
                    // {"after":"X","data":{...,"target_user_id":"42"},"first":6,"id":"42",...}.
                    variables = StringConcat.appendAndBuild(new StringBuilder("\n{\"after\":\"").append(after)
                            .append("\",\"data\":{\"include_feed_video\":true,\"page_size\":12,\"target_user_id\":\"")
                            .append(targetUserId).append("\"},\"first\":6,\"id\":\""), targetUserId,
                            "\",\"__relay_internal__pv__PolarisShortDramaEnabledrelayprovider\":false}");
                    docId = "28143376935350124";
                    queryName = "PolarisProfileReelsTabContentQuery_connection";
                }
                ImmutableMap form = FormBuilder.buildQueryForm(com.bumptech.glide.e_2.j(publicCookieModel), variables, com.bumptech.glide.e_2.i(publicCookieModel), queryName, docId);
                HashMap requestHeaders = LoginSessionManager.buildRequestHeaders(publicCookieModel, queryName, headerMap);
                // IgtvProfileRequest receives after and targetUserId, so its handling can tell a
                // first page from a continuation.
                igtvClient.loadCacheAndNetwork(igtvClient.apiService.fetchProfileIgtvs(form, userAgent, cookie, requestHeaders), 500L, new IgtvProfileRequest(igtvClient, after, targetUserId, headerMap));
                break;
            }
        }
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        // Here owner must be DefaultTrackSelector.Parameters, cursor a String, userId an int[] and
        // model a Point, whatever type holds.
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.owner, (String) this.cursor, (int[]) this.userId, (Point) this.model, rendererIndex, trackGroup, formatSupports);
    }

    @Override
    public void onProgressChanged(int progress, boolean stopped) {
        switch (this.type) {
            case 5: {
                DownloadHistoryAdapter downloadHistoryAdapter = (DownloadHistoryAdapter) this.owner;
                downloadHistoryAdapter.getClass();
                ProgressBar progressBar = (ProgressBar) this.cursor;
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.userId;
                if (ViewUtils.isHolderViewValid(progressBar, baseViewHolder)) {
                    DownloadObjectModel downloadObjectModel = (DownloadObjectModel) this.model;
                    // While a download is still running, meaning state 1 or 4 or ConfigHolder
                    // reports it as downloading, the row is only rebound and the progress value is
                    // ignored.
                    if (!stopped && downloadObjectModel != null) {
                        int downloadState = downloadObjectModel.getDownloadState();
                        if (downloadState == 1 || downloadState == 4 || ConfigHolder.instance.isDownloading(downloadObjectModel)) {
                            downloadHistoryAdapter.bindDownloadState(downloadObjectModel, baseViewHolder);
                            return;
                        }
                    }
                    if (!stopped) {
                        // Only values strictly between 0 and 100 count as progress. For example,
                        // 37 sets the bar to 37, and a state of -1 is first moved to 2 before
                        // binding.
                        if (progress > 0 && progress < 100) {
                            progressBar.setProgress(progress);
                            if (downloadObjectModel.getDownloadState() != -1) {
                                downloadHistoryAdapter.bindDownloadState(downloadObjectModel, baseViewHolder);
                            } else {
                                downloadObjectModel.setDownloadState(2);
                                downloadHistoryAdapter.bindDownloadState(downloadObjectModel, baseViewHolder);
                            }
                        } else {
                            // A value of 0, 100 or any other value outside that range resets the
                            // bar. The state becomes 3, or 5 if the model is marked removed.
                            progressBar.setProgress(0);
                            if (!downloadObjectModel.isRemove()) {
                                downloadObjectModel.setDownloadState(3);
                                downloadHistoryAdapter.bindDownloadState(downloadObjectModel, baseViewHolder);
                            } else {
                                downloadObjectModel.setDownloadState(5);
                                downloadHistoryAdapter.bindDownloadState(downloadObjectModel, baseViewHolder);
                            }
                        }
                    } else {
                        // A stopped callback always sets state 5, whatever the progress value.
                        downloadObjectModel.setDownloadState(5);
                        downloadHistoryAdapter.bindDownloadState(downloadObjectModel, baseViewHolder);
                    }
                }
                break;
            }
            default: {
                ShowAdapter showAdapter = (ShowAdapter) this.owner;
                showAdapter.getClass();
                ProgressBar progressBar = (ProgressBar) this.cursor;
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.userId;
                if (ViewUtils.isHolderViewValid(progressBar, baseViewHolder)) {
                    DownloadObjectModel downloadObjectModel = (DownloadObjectModel) this.model;
                    if (!stopped && downloadObjectModel != null) {
                        int downloadState = downloadObjectModel.getDownloadState();
                        if (downloadState == 1 || downloadState == 4 || ConfigHolder.instance.isDownloading(downloadObjectModel)) {
                            ShowAdapter.updateControlsByState(downloadObjectModel, baseViewHolder);
                            return;
                        }
                    }
                    if (!stopped) {
                        if (progress > 0 && progress < 100) {
                            // This branch records progress on the model instead of on a progress
                            // bar.
                            downloadObjectModel.setPrecent(progress);
                            if (downloadObjectModel.getDownloadState() != -1) {
                                ShowAdapter.updateControlsByState(downloadObjectModel, baseViewHolder);
                            } else {
                                downloadObjectModel.setDownloadState(2);
                                ShowAdapter.updateControlsByState(downloadObjectModel, baseViewHolder);
                            }
                        } else if (showAdapter.downloadModel == null) {
                            if (!downloadObjectModel.isRemove()) {
                                downloadObjectModel.setDownloadState(3);
                                ShowAdapter.updateControlsByState(downloadObjectModel, baseViewHolder);
                            } else {
                                downloadObjectModel.setDownloadState(5);
                                ShowAdapter.updateControlsByState(downloadObjectModel, baseViewHolder);
                            }
                        } else {
                            downloadObjectModel.setDownloadState(5);
                            ShowAdapter.updateControlsByState(downloadObjectModel, baseViewHolder);
                        }
                    } else {
                        downloadObjectModel.setDownloadState(5);
                        ShowAdapter.updateControlsByState(downloadObjectModel, baseViewHolder);
                    }
                }
                break;
            }
        }
    }

    /**
     * The argument order is owner, cursor, userId, model, which differs from the order the fields
     * are declared in.
     */
    public MultiPurposeTask(Object owner, Object cursor, Object userId, Object model, int type) {
        this.type = type;
        this.owner = owner;
        this.cursor = cursor;
        this.userId = userId;
        this.model = model;
    }
}
