/*
 * One adapter object implements many small callback interfaces. The final kind field picks the
 * branch in the methods that serve more than one role. The main path is readFromJson. It walks a
 * JSON object key by key, skips unknown keys and records which required fields it has seen. It
 * then either builds a report object or throws IllegalStateException naming the missing fields.
 * Its frame-group branch recurses by handing a new MultiAdapter(4) to
 * CandidatesBeanCreator.parseArray, and that instance reads each array element. The other methods
 * are UI and app callbacks: an entry animation, a login-result prompt, a reward handler that saves
 * a start time, error toasts and a message encoder.
 */
package app.adapter;

import action.Listener;

import components.SuggestRequest;

import app.helper.ResourceHelper;


import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

import com.android.model.LoginUserModel;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.ql;
import com.google.firebase.datatransport.TransportRegistrar;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.List;

import report.AttachmentFile;
import report.EncodedMessage;
import report.MemoryRegion;
import report.FrameGroup;
import report.RolloutParameterBuilder;
import report.RolloutAssignment;

import app.resources.AppResources;

import app.util.filter.Callback;
import app.util.CommonHelper;
import app.dialog2.TipsDialog;
import app.click.ClickListener;
import app.dialog.DialogButtonClickListener;
import app.channel.PrefsHolder;
import app.ads.AdFreeTimer;
import app.ads.AdFreeTimerHolder;

import mapper.ResultMapper;

import components.ConfigListener;

import login.LoginResultListener;

import source.MetadataSource;

import format.DateFormats;

import toast.ToastUtils;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SettingActivity;

public final class MultiAdapter implements DisplayResourcesBeanCreator, Listener, MetadataSource, BaseAnimation,
        Callback, OnUserEarnedRewardListener, ResultMapper, ConfigListener, LoginResultListener {
    /**
     * Picks the behaviour of appendTo, readFromJson and create. For example, 0 to 3 choose a JSON
     * record type in readFromJson, and 12 or 13 choose a route in create. The other methods ignore
     * it.
     */
    public final int kind;

    public MultiAdapter(int i) {
        this.kind = i;
    }

    /**
     * Kind 6 requires arg to be a Type and fails with ClassCastException otherwise. Every other
     * kind checks with instanceof and falls back to arg.toString(), so it accepts any non-null
     * object.
     */
    @Override
    public void appendTo(StringBuilder buffer, Object arg) throws IOException {
        switch (this.kind) {
            case 6: {
                buffer.append((CharSequence)org.apache.commons.lang3.reflect.a_2.q((Type)arg));
                return;
            }
            default: {
                buffer.append(arg instanceof Type ? (CharSequence)org.apache.commons.lang3.reflect.a_2.q((Type)arg)
                        : (CharSequence)arg.toString());
                return;
            }
        }
    }

    /**
     * Expects a Throwable, and the cast throws for anything else. The toast shows the throwable's
     * own message, which may be null.
     */
    @Override
    public void accept(Object ex) {
        ToastUtils.show(((Throwable)ex).getMessage());
    }

    /**
     * Encodes the message to a String with the shared encoder. It returns that String's UTF-8
     * bytes, a byte[] typed as Object.
     */
    @Override
    public Object apply(Object input) {
        return CandidatesBeanCreator.encoder.encode((EncodedMessage)input).getBytes(Charset.forName("UTF-8"));
    }

    /**
     * contents and filename are shared across the branches. Case 0 uses them for the attachment.
     * Case 3 reuses contents for the decoded uuid bytes and filename for the region name.
     */
    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        byte[] contents = null;
        String filename = null;
        switch (this.kind) {
            // Attachment record: filename and contents are both required. Any other key is skipped
            // with skipValue, so the reader stays on the next name.
            case 0: {
                reader.beginObject();
                while (reader.hasNext()) {
                    final String fieldName = reader.nextName();
                    switch (fieldName) {
                        default: {
                            reader.skipValue();
                            break;
                        }
                        case "filename": {
                            filename = reader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            break;
                        }
                        case "contents": {
                            // Flag 2 is Base64.NO_WRAP, so the encoded text is expected without
                            // line breaks. Malformed input makes decode throw
                            // IllegalArgumentException.
                            contents = Base64.decode(reader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        }
                    }
                }
                reader.endObject();
                if (filename != null && contents != null) {
                    return new AttachmentFile(filename, contents);
                }
                // Each missing name is appended with a leading space. When neither key was
                // present, the builder holds " filename contents", and that text follows the
                // prefix in the exception.
                final StringBuilder missing = new StringBuilder();
                if (filename == null) {
                    missing.append(" filename");
                }
                if (contents == null) {
                    missing.append(" contents");
                }
                throw new IllegalStateException(ql.l("Missing required properties:", missing));
            }
            // Rollout record: the fields are collected on a RolloutParameterBuilder. build()
            // produces the result once the closing brace has been consumed.
            case 1: {
                final RolloutParameterBuilder builder = new RolloutParameterBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    final String fieldName = reader.nextName();
                    switch (fieldName) {
                        default: {
                            reader.skipValue();
                            break;
                        }
                        case "templateVersion": {
                            builder.templateVersion = reader.nextLong();
                            // Bit 0x1 in setFlags records that templateVersion was read, because 0
                            // is also a valid long and cannot mark absence.
                            builder.setFlags |= 0x1;
                            break;
                        }
                        // The nested object must carry both rolloutId and variantId. Unlike the
                        // other records, a missing id throws here at once, before the outer object
                        // is finished.
                        case "rolloutVariant": {
                            reader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (reader.hasNext()) {
                                final String variantField = reader.nextName();
                                switch (variantField) {
                                    default: {
                                        reader.skipValue();
                                        break;
                                    }
                                    case "rolloutId": {
                                        rolloutId = reader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        break;
                                    }
                                    case "variantId": {
                                        variantId = reader.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        break;
                                    }
                                }
                            }
                            reader.endObject();
                            if (rolloutId != null && variantId != null) {
                                builder.assignment = new RolloutAssignment(rolloutId, variantId);
                                // This break ends the rolloutVariant case and returns to the outer
                                // key loop, which goes on with the next key.
                                break;
                            }
                            final StringBuilder missing = new StringBuilder();
                            if (rolloutId == null) {
                                missing.append(" rolloutId");
                            }
                            if (variantId == null) {
                                missing.append(" variantId");
                            }
                            throw new IllegalStateException(ql.l("Missing required properties:", missing));
                        }
                        case "parameterKey": {
                            final String parameterKey = reader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.parameterKey = parameterKey;
                            break;
                        }
                        case "parameterValue": {
                            final String parameterValue = reader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.parameterValue = parameterValue;
                            break;
                        }
                    }
                }
                reader.endObject();
                return builder.build();
            }
            // Frame group: name, importance and frames are all required, and unknown keys are
            // skipped.
            case 2: {
                reader.beginObject();
                String name = null;
                int importance = 0;
                // bit 1: importance was read
                byte set = 0;
                List frames = null;
                while (reader.hasNext()) {
                    final String fieldName = reader.nextName();
                    switch (fieldName) {
                        default: {
                            reader.skipValue();
                            break;
                        }
                        case "name": {
                            name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        }
                        case "importance": {
                            importance = reader.nextInt();
                            set |= 1;
                            break;
                        }
                        case "frames": {
                            // A new MultiAdapter(4) reads the array elements. Kind 4 matches no
                            // case in this switch, so each element goes through the default branch
                            // to CandidatesBeanCreator.parseFrame.
                            frames = CandidatesBeanCreator.parseArray(reader, new MultiAdapter(4));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        }
                    }
                }
                reader.endObject();
                // set == 1 confirms that importance was read. The value 0 on its own could not
                // tell a real zero importance from an absent key.
                if (set == 1 && name != null && frames != null) {
                    return new FrameGroup(name, importance, frames);
                }
                final StringBuilder missing = new StringBuilder();
                if (name == null) {
                    missing.append(" name");
                }
                if ((set & 1) == 0) {
                    missing.append(" importance");
                }
                if (frames == null) {
                    missing.append(" frames");
                }
                throw new IllegalStateException(ql.l("Missing required properties:", missing));
            }
            // Memory region: baseAddress, size and name are required. uuid is optional, and s
            // stays null when it is absent.
            case 3: {
                reader.beginObject();
                long size = 0L;
                long baseAddress = 0L;
                // bit 1: baseAddress was read, bit 2: size was read
                byte set = 0;
                String s = null;
                while (reader.hasNext()) {
                    final String fieldName = reader.nextName();
                    switch (fieldName) {
                        default: {
                            reader.skipValue();
                            break;
                        }
                        case "uuid": {
                            contents = Base64.decode(reader.nextString(), 2);
                            // The uuid arrives Base64-encoded and is turned back into text with
                            // EncodedMessage.CHARSET.
                            s = new String((byte[]) contents, EncodedMessage.CHARSET);
                            break;
                        }
                        case "name": {
                            filename = reader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        }
                        case "size": {
                            size = reader.nextLong();
                            set |= 2;
                            break;
                        }
                        case "baseAddress": {
                            baseAddress = reader.nextLong();
                            set |= 1;
                            break;
                        }
                    }
                }
                reader.endObject();
                // Both bits must be set, so set must equal 3. For example, a region with size but
                // no baseAddress leaves set at 2 and reports " baseAddress" as missing.
                if (set == 3 && filename != null) {
                    return new MemoryRegion(filename, s, baseAddress, size);
                }
                final StringBuilder missing = new StringBuilder();
                if ((set & 1) == 0) {
                    missing.append(" baseAddress");
                }
                if ((set & 2) == 0) {
                    missing.append(" size");
                }
                if (filename == null) {
                    missing.append(" name");
                }
                throw new IllegalStateException(ql.l("Missing required properties:", missing));
            }
            // Any other kind, such as the 4 created for frame arrays above, parses a single frame.
            default: {
                return CandidatesBeanCreator.parseFrame(reader);
            }
        }
    }

    /**
     * Entry animation for a view: it scales from 86% to full size on both axes while fading in
     * from fully transparent.
     */
    @Override
    public Animator[] animators(View view) {
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[] { 0.86f, 1.0f });
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[] { 0.86f, 1.0f });
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", new float[] { 0.0f, 1.0f });
        final ResourceHelper resourceHelper = AppResources.ResourceHolder;
        final int offset = ResourceHelper.dpToPx(30.0);
        // the translation animator is created but not part of the returned set
        ObjectAnimator.ofFloat(view, "translationY", new float[] { view.getMeasuredHeight() - offset, 0.0f });
        return new Animator[] { scaleX, scaleY, alpha };
    }

    @Override
    public void run() {
        final int initial_value = SettingActivity.INITIAL_VALUE;
    }

    /**
     * Kind 12 calls TransportRegistrar.c, kind 13 calls TransportRegistrar.b, and every other kind
     * calls TransportRegistrar.a, all with the same request.
     */
    @Override
    public Object create(SuggestRequest in) {
        switch (this.kind) {
            case 12: {
                return TransportRegistrar.c(in);
            }
            case 13: {
                return TransportRegistrar.b(in);
            }
            default: {
                return TransportRegistrar.a(in);
            }
        }
    }

    /**
     * Does nothing when isShow is true. Otherwise it needs the top activity to pass
     * CommonHelper.isActivityAlive, and when it does not, no dialog is shown.
     */
    @Override
    public void onLoginResult(LoginUserModel blogModel, boolean isShow) {
        if (isShow) {
            return;
        }
        final ResourceHelper resourceHelper = AppResources.ResourceHolder;
        final FragmentActivity activity = ResourceHelper.getTopActivity();
        if (CommonHelper.isActivityAlive(activity)) {
            final TipsDialog tipsDialog = new TipsDialog(activity);
            tipsDialog.setCancelable(false);
            tipsDialog.setTitle(R.string.auto_download);
            tipsDialog.setHtmlResource(R.string.fastsave_enable_tips);
            tipsDialog.setOkButton(R.string.add_account, new ClickListener(activity, tipsDialog, 24));
            tipsDialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(tipsDialog, 24));
            tipsDialog.show();
        }
    }

    /**
     * The reward's type and amount are not read. Earning any reward resets the timer's start time
     * to the current time.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        final AdFreeTimer adFreeTimer = AdFreeTimerHolder.adFreeTimer;
        final SimpleDateFormat dateFormat = DateFormats.dateFormat;
        // The in-memory startTime is set first and the same value is then saved, so the timer and
        // the preferences hold the same timestamp.
        adFreeTimer.startTime = System.currentTimeMillis();
        PrefsHolder.prefs.putLong2("SAVE_AD_FREE_START_TIME__REQUEST", adFreeTimer.startTime);
    }
}
