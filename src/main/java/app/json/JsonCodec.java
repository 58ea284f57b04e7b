/*
 * A JSON codec with a shared DEFAULT instance. decodeFromString parses a string with a StringLexer
 * and a reader built around this codec, then allows only whitespace after the value.
 * encodeToString writes a value through a CharWriter whose buffer is borrowed from the shared
 * char-array pool and handed back in a finally block. The constructor fills the gson, settings and
 * charBufferPool fields, and the reader and writer each receive this codec as a parameter.
 */
package app.json;

import app.ads.fields.ResponseCodec;

import app.billing.override.CharWriter;

import app.collections.ObjectDeque;

import app.config.ThreadPoolConfig;

import app.download.task.BaseRepository;

import app.json.internal.ArrayPools;
import app.json.internal.JsonUtils;
import app.json.internal.StringLexer;
import app.json.internal.WriteMode;

import app.lang.Intrinsics;

import app.playback.PlaybackPositions;

import app.shared.SharedConstants;

import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.xn;

public final class JsonCodec {
    /**
     * Shared instance built by the no-argument constructor.
     */
    public static final JsonCodec DEFAULT = new JsonCodec();
    public final kx gson;
    public final ThreadPoolConfig settings;
    public final PlaybackPositions charBufferPool;

    public JsonCodec() {
        kx kxVar = new kx();
        this.gson = kxVar;
        this.settings = SharedConstants.defaultPool;
        this.charBufferPool = new PlaybackPositions(2);
    }

    public final Object decodeFromString(ResponseCodec deserializer, String string) {
        Intrinsics.checkParameterNotNull(deserializer, "deserializer");
        this.gson.getClass();
        StringLexer lexer = new StringLexer(string);
        xn xnVar = new xn(this, WriteMode.OBJ, lexer, deserializer.getConfig());
        // The value is parsed first. lexer.currentPosition then points just past it, where the
        // trailing check begins.
        Object k = xnVar.k(deserializer);
        int position = lexer.currentPosition;
        byte c;
        // Skip trailing whitespace; only the end of input (10) may follow the value
        while (true) {
            c = 10;
            String source = lexer.source;
            // A position of -1, or one at or past the end, means the input is used up, so the
            // token class stays 10 and the parsed value is returned. For "{} " the loop skips the
            // space, reaches the end and returns the object.
            if (position == -1 || position >= source.length()) {
                lexer.currentPosition = source.length();
                break;
            }
            int next = position + 1;
            char character = source.charAt(position);
            if (character != ' ' && character != '\n' && character != '\r' && character != '\t') {
                // The position moves past the non-whitespace character so that the error message
                // can read it back at currentPosition - 1.
                lexer.currentPosition = next;
                c = JsonUtils.charToTokenClass(character);
                break;
            }
            position = next;
        }
        if (c == 10) {
            return k;
        }
        // The message quotes the character found after the value, taken from currentPosition - 1.
        StringLexer.fail(lexer, "Expected EOF after parsing, but had " + string.charAt(lexer.currentPosition - 1) + " instead", 0, 6);
        throw null;
    }

    public final String encodeToString(ResponseCodec responseCodec, Object value) {
        Intrinsics.checkParameterNotNull(responseCodec, "serializer");
        CharWriter arrayWriter = new CharWriter(17, (short) 0);
        BaseRepository pool = ArrayPools.charArrayPool;
        char[] cArr;
        // Reuse a pooled char buffer when one is available
        synchronized (pool) {
            // Taking a buffer and lowering charsTotal happen together under the pool's lock.
            // charsTotal drops by the borrowed array's length, for example 128 for a default-sized
            // buffer.
            ObjectDeque arrays = (ObjectDeque) pool.arrays;
            boolean empty = arrays.isEmpty();
            cArr = null;
            char[] charBuf = (char[]) (empty ? null : arrays.removeLast());
            if (charBuf != null) {
                pool.charsTotal -= charBuf.length;
                cArr = charBuf;
            }
        }
        // If the pool is empty, a new 128-char buffer is made.
        arrayWriter.buffer = cArr == null ? new char[128] : cArr;
        try {
            JsonUtils.encodeByWriter(this, arrayWriter, responseCodec, value);
            return arrayWriter.toString();
        } finally {
            // release runs in finally, after toString has built the result, so it runs even when
            // encoding throws.
            arrayWriter.release();
        }
    }
}
