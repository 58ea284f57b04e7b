package app.norrera;

import app.download.task.CachingRepository;
import app.network.InstagramApi;

import request.CancelableRequest;
import requests.Request;

import retrofit2.Retrofit;

/**
 * Loads a profile's reels pages for the IGTV tab and hands the results to its callback.
 */
public final class IgtvClient extends CachingRepository {
    public InstagramApi apiService;
    public Request callback;

    public IgtvClient(CancelableRequest callback, String baseUrl) {
        super((Request) callback, baseUrl);
    }

    @Override
    public final void setService(Retrofit service) {
        apiService = (InstagramApi) service.create(InstagramApi.class);
    }

    @Override
    public final void setModel(Request model) {
        callback = model;
    }
}
