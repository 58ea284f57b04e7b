/*
 * Repository for story tag requests. setService builds the InstagramApi client from the Retrofit
 * instance. setModel keeps the request only when it is a WeakActivityCallback and leaves target
 * unchanged otherwise. StoryTrayCallback reads host and target from here.
 */
package app.stories;

import app.download.task.CachingRepository;
import app.listener2.WeakActivityCallback;
import app.network.InstagramApi;

import requests.Request;

import androidx.fragment.app.FragmentActivity;

import retrofit2.Retrofit;

public final class StoryTagRequest extends CachingRepository {

    public FragmentActivity host;
    public InstagramApi api;
    public WeakActivityCallback target;

    public StoryTagRequest(Request request, String tag) {
        super(request, tag);
    }

    @Override
    public final void setService(Retrofit service) {
        api = service.create(InstagramApi.class);
    }

    @Override
    public final void setModel(Request model) {
        if(model instanceof WeakActivityCallback){
            this.target = (WeakActivityCallback) model;
        }
    }
}
