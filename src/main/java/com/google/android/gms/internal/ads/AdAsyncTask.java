/*
 * Runs one step of an ad-loading pipeline, with the step chosen by an integer kind fixed at
 * construction. zza switches on that kind, casts the three stored objects and its input to the
 * types that branch needs, and returns a ListenableFuture. Several branches create a web view,
 * record timing markers around it when flag za.V2 is on, build a component from the request and
 * config, and return the chained result of the content load. Other branches send a function call
 * over a web view bridge or spread a JSON array of responses across a fixed number of slots. The
 * kind and the three objects must agree, or a cast throws ClassCastException when zza runs.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.zzb;
import com.google.android.gms.ads.internal.zzt;
import com.google.common.util.concurrent.ListenableFuture;

import common.IntParam;
import timing.Clock;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a kind and three untyped inputs, so one class serves every branch; nothing is checked
 * until zza casts them.
 */
final class ll implements DF {
    /**
     * Branch selector. Values 0 to 8 pick a named case, and any other value falls to the default
     * branch.
     */
    public final int a;
    /**
     * First input. Most branches cast it to the owning factory or loader.
     */
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Stores the arguments unchanged; callers must pass objects in the order the chosen branch
     * casts them.
     */
    public ll(int kind, Object first, Object second, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    // The kind chosen at construction selects the step; b, c and d hold its inputs.
    @Override
    public final ListenableFuture zza(Object input) throws JSONException {
        switch (this.a) {
            case 0: {
                nl owner = (nl) this.b;
                gl value = (gl) input;
                // A null input skips the sink call, but the pending future from d is still passed
                // on.
                if (value != null) {
                    s_2 sink = (s_2) this.c;
                    sink.d(value);
                }
                ListenableFuture pending = (ListenableFuture) this.d;
                // The millisecond value read from qb.a must be a Long or the cast fails; owner.b
                // is passed along with it.
                return UE.s(pending, ((Long) qb.a.o()).longValue(), TimeUnit.MILLISECONDS, owner.b);
            }
            case 1: {
                zzr defaultParcel = zzr.zzb();
                Uo loader = (Uo) this.b;
                // Creates the web view from a default parcel, with null for the other two
                // arguments.
                Oi webView = loader.c.a(defaultParcel, null, null);
                c9 pageFuture = new c9(webView);
                loader.a(webView, (zzb) this.c, (Qg) this.d);
                // Yz wraps pageFuture and is attached to the web view before loadUrl runs, so it
                // is already set when loading starts.
                webView.zzP().z = new Yz(19, pageFuture);
                webView.loadUrl((String) zzba.zzc().a(za.O4));
                return pageFuture;
            }
            case 2: {
                hp owner = (hp) this.b;
                String functionName = (String) this.c;
                JSONObject args = (JSONObject) this.d;
                Gd bridge = (Oi) input;
                Fc callbacks = owner.h;
                Fh result = new Fh();
                zzt.zzc();
                // A fresh UUID for each call keeps concurrent calls on the same callbacks object
                // apart.
                String requestId = UUID.randomUUID().toString();
                // The Rc is registered under the id before the message is sent. It is built from
                // the callbacks object and the result that is returned.
                callbacks.a(requestId, new Rc(callbacks, result));
                try {
                    JSONObject message = new JSONObject();
                    message.put("id", requestId);
                    message.put("args", args);
                    bridge.c(message, functionName);
                } catch (Exception e) {
                    result.b(e);
                }
                return result;
            }
            case 3: {
                ms factory = (ms) this.b;
                Sv config = (Sv) this.c;
                Rp tracker = factory.i;
                // The flag is read again before each marker, so every marker depends on its own
                // read.
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_WEBVIEW_CREATION_START.zza());
                }
                Yv request = (Yv) this.d;
                Yg holder = request.b;
                Oi webView = factory.b.a(factory.c.f, config, (Uv) holder.u);
                // Applies config.W to the new web view before any component is built around it.
                webView.l0(config.W);
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_WEBVIEW_CREATION_END.zza());
                }
                Fh result = new Fh();
                jw module = new jw(request, config, null);
                cw settings = factory.c;
                Kc handler = factory.f;
                VersionInfoParcel versionInfo = factory.e;
                boolean handlerEnabled = factory.g;
                Rr recorder = factory.h;
                Tp signals = factory.j;
                os callback = new os(versionInfo, result, config, webView, settings, handlerEnabled, handler, recorder, signals);
                // Bundles the callback with the web view, passing code 21.
                j3 task = new j3(callback, webView, 21);
                int slot = config.a0;
                Ek graph = factory.a;
                // config.a0 is wrapped in an IntParam with the constant 4 and handed to the
                // component with the module and task.
                Fj component = new Fj(((Hj) graph).c, ((Hj) graph).d, module, task, new IntParam(slot, 4));
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_AD_COMPONENT_CREATION_END.zza());
                }
                xp pageLoader = (xp) component.A0.zzb();
                // The handler is passed only when handlerEnabled is true; otherwise null goes in
                // its place.
                pageLoader.a(webView, false, true != handlerEnabled ? null : handler, tracker);
                // The component is handed to result before content loading begins.
                result.a(component);
                component.J().e1(new ls(webView, 0), Eh.h);
                String baseContent = config.s.a;
                // Content changes only when flag t6 is on and the component's as.a() returns true.
                // Then it becomes hj.a(base, hj.b(config)); with either check false the base
                // content config.s.a is used as is.
                String content = (!((Boolean) zzba.zzc().a(za.t6)).booleanValue() || !((as) component.j0.zzb()).a()) ? baseContent : hj.a(baseContent, hj.b(config));
                xp contentLoader = (xp) component.A0.zzb();
                Wv source = config.s;
                return UE.u(contentLoader.b(webView, source.b, content, tracker, (Vw) ((Hj) graph).f.zzb()), new Hl(1, webView, config, component), factory.d);
            }
            case 4: {
                us factory = (us) this.b;
                // Here c holds the request and d the config, the reverse of kinds 3 and 7.
                Sv config = (Sv) this.d;
                Rp tracker = factory.g;
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_WEBVIEW_CREATION_START.zza());
                }
                Context context = factory.b;
                // Builds the parcel from the context and config.u.
                zzr parcel = bI.a(context, config.u);
                Oi webView = factory.c.a(parcel, config, (Uv) ((Yv) this.c).b.u);
                webView.l0(config.W);
                // zzcxx.a is used only when flag f9 is on and config.g0 is true; in every other
                // case a zzdxj is built from the web view and factory.f applied to the config.
                FrameLayout container = (!((Boolean) zzba.zzc().a(za.f9)).booleanValue() || !config.g0) ? new zzdxj(context, webView.zzE(), (zzat) factory.f.apply(config)) : zzcxx.a(context, webView.zzE(), config);
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_WEBVIEW_CREATION_END.zza());
                }
                // A parcel with zzi set gives Tv(-3, 0, true); otherwise its zze and zzb go in
                // with false.
                Yg holder = new Yg(container, webView, new ts(webView), parcel.zzi ? new Tv(-3, 0, true) : new Tv(parcel.zze, parcel.zzb, false));
                Yv request = (Yv) this.c;
                jw module = new jw(request, config, null);
                Uk graph = factory.a;
                Ij component = new Ij(((Jj) graph).d, ((Jj) graph).e, module, holder);
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_AD_COMPONENT_CREATION_END.zza());
                }
                ((xp) component.y0.zzb()).a(webView, false, null, tracker);
                ((im) component.m0.zzb()).e1(new ls(webView, 1), Eh.h);
                String baseContent = config.s.a;
                String content = (!((Boolean) zzba.zzc().a(za.t6)).booleanValue() || !((as) component.k0.zzb()).a()) ? baseContent : hj.a(baseContent, hj.b(config));
                xp contentLoader = (xp) component.y0.zzb();
                Wv source = config.s;
                Fh loadResult = contentLoader.b(webView, source.b, content, tracker, (Vw) ((Jj) graph).u0.zzb());
                Executor executor = factory.e;
                // The Vk listener is added only when config.M is set, while the NF listener below
                // is always added; both run on factory.e.
                if (config.M) {
                    loadResult.s.addListener(new Vk(webView, 5), executor);
                }
                loadResult.s.addListener(new NF(factory, webView, 29), executor);
                // Returns the chained result on Eh.h, not on the factory's executor.
                return UE.u(loadResult, new dg(2, component), Eh.h);
            }
            case 5:
                // Same call as the container branch of kind 4, with owner.b first; kinds 5 and 6
                // differ only in the owner's type.
                return UE.c(zzcxx.a(((qs) this.b).b, (View) this.c, (Sv) this.d));
            case 6:
                return UE.c(zzcxx.a(((xs) this.b).b, (View) this.c, (Sv) this.d));
            case 7: {
                // Follows kind 3, but the callback also takes the context, no slot IntParam is
                // built, and the loader's second argument is true.
                Fs factory = (Fs) this.b;
                Sv config = (Sv) this.c;
                Rp tracker = factory.j;
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_WEBVIEW_CREATION_START.zza());
                }
                Yv request = (Yv) this.d;
                Yg holder = request.b;
                Oi webView = factory.c.a(factory.d.f, config, (Uv) holder.u);
                webView.l0(config.W);
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_WEBVIEW_CREATION_END.zza());
                }
                Fh result = new Fh();
                jw module = new jw(request, config, null);
                cw settings = factory.d;
                Kc handler = factory.g;
                VersionInfoParcel versionInfo = factory.f;
                Context context = factory.b;
                boolean handlerEnabled = factory.h;
                Rr recorder = factory.i;
                Tp signals = factory.k;
                Es callback = new Es(context, versionInfo, result, config, webView, settings, handlerEnabled, handler, recorder, signals);
                j3 task = new j3(callback, webView, 21);
                Nj graph = (Nj) factory.l;
                Mj component = new Mj(graph.b, graph.c, module, task);
                // Here the component is handed to result before the component marker is recorded.
                result.a(component);
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_AD_COMPONENT_CREATION_END.zza());
                }
                component.J().e1(new ls(webView, 2), Eh.h);
                String baseContent = config.s.a;
                String content = (!((Boolean) zzba.zzc().a(za.t6)).booleanValue() || !((as) component.i0.zzb()).a()) ? baseContent : hj.a(baseContent, hj.b(config));
                hP loaderProvider = component.C0;
                ((xp) loaderProvider.zzb()).a(webView, true, true != handlerEnabled ? null : handler, tracker);
                xp contentLoader = (xp) loaderProvider.zzb();
                Wv source = config.s;
                return UE.u(contentLoader.b(webView, source.b, content, tracker, (Vw) graph.o0.zzb()), new Hl(2, webView, config, component), factory.e);
            }
            case 8: {
                Ks loader = (Ks) this.b;
                JSONArray responses = (JSONArray) input;
                // An empty array yields a single Vq(3) result without reading the request.
                if (responses.length() == 0) {
                    return UE.k(new Vq(3));
                }
                // The slot count comes from the request's settings. A value of 1 or less uses only
                // the first response and ignores the rest.
                int maxCount = ((cw) ((Yv) this.c).a.t).l;
                Sv config = (Sv) this.d;
                if (maxCount <= 1) {
                    return UE.u(loader.c((Yv) this.c, config, responses.getJSONObject(0)), I2_2.k, loader.b);
                }
                int length = responses.length();
                if (((Boolean) zzba.zzc().a(za.W2)).booleanValue()) {
                    // Logs the received count under "nsl" only when flag W2 is on.
                    loader.f.b("nsl", String.valueOf(length));
                }
                // Receives the number of responses actually used, capped at the slot count.
                loader.d.a(Math.min(length, maxCount));
                // Slots beyond the received entries are filled with placeholder futures.
                ArrayList arrayList = new ArrayList(maxCount);
                // With 2 responses and maxCount 3, slots 0 and 1 load responses 0 and 1 and slot 2
                // gets Vq(3); with 5 responses and maxCount 3, responses 3 and 4 are never loaded.
                for (int index = 0; index < maxCount; index++) {
                    if (index < length) {
                        arrayList.add(loader.c((Yv) this.c, config, responses.getJSONObject(index)));
                    } else {
                        arrayList.add(UE.k(new Vq(3)));
                    }
                }
                return UE.c(arrayList);
            }
            default: {
                // Handles every kind not listed above. It follows kind 7, but the callback also
                // receives the web view factory and tracker, and the task is a qp.
                Fs factory = (Fs) this.b;
                Sv config = (Sv) this.c;
                Rp tracker = factory.j;
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_WEBVIEW_CREATION_START.zza());
                }
                Yv request = (Yv) this.d;
                Yg holder = request.b;
                yp webViewFactory = factory.c;
                Oi webView = webViewFactory.a(factory.d.f, config, (Uv) holder.u);
                webView.l0(config.W);
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_WEBVIEW_CREATION_END.zza());
                }
                Fh result = new Fh();
                jw module = new jw(request, config, null);
                cw settings = factory.d;
                Kc handler = factory.g;
                VersionInfoParcel versionInfo = factory.f;
                Context context = factory.b;
                boolean handlerEnabled = factory.h;
                Rr recorder = factory.i;
                Tp signals = factory.k;
                dt callback = new dt(context, webViewFactory, settings, versionInfo, config, result, webView, handler, handlerEnabled, recorder, tracker, signals);
                qp task = new qp(callback, webView, 0);
                Qj graph = (Qj) factory.l;
                Pj component = new Pj(graph.c, graph.d, module, task);
                result.a(component);
                if (((Boolean) zzba.zzc().a(za.V2)).booleanValue()) {
                    ql.q((Clock) zzt.zzk(), tracker, Np.RENDERING_AD_COMPONENT_CREATION_END.zza());
                }
                // Registers a handler for "/reward" messages on the web view, built with code 4
                // from the component's B0 value.
                webView.n0("/reward", new yc(4, (pn) component.B0.zzb()));
                component.K().e1(new ls(webView, 3), Eh.h);
                hP loaderProvider = component.C0;
                ((xp) loaderProvider.zzb()).a(webView, true, true != handlerEnabled ? null : handler, tracker);
                String baseContent = config.s.a;
                String content = (!((Boolean) zzba.zzc().a(za.t6)).booleanValue() || !((as) component.i0.zzb()).a()) ? baseContent : hj.a(baseContent, hj.b(config));
                xp contentLoader = (xp) loaderProvider.zzb();
                Wv source = config.s;
                return UE.u(contentLoader.b(webView, source.b, content, tracker, (Vw) graph.g.zzb()), new Hl(3, webView, config, component), factory.e);
            }
        }
    }

    /**
     * Places owner, config and request in b, c and d, with the kind given last; options is
     * accepted but not stored.
     */
    public ll(es owner, Sv config, Yv request, Sm options, int kind) {
        this.a = kind;
        this.b = owner;
        this.c = config;
        this.d = request;
    }
}
