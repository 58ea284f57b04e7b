package api;

import com.google.gson.Gson;
import com.vallavik.core.common.httprequest.GsonHolder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance of one base URL on the shared client, parsing bodies with the
 * app's lenient Gson.
 */
public final class RetrofitProvider {
    public static final RetrofitProvider instance = new RetrofitProvider();

    public Retrofit create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(AppNetwork.instance.client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create((Gson) GsonHolder.gsonHolder.backing))
                .build();
    }
}
