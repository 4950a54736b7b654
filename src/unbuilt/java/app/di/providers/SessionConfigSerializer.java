/*
 * Stores a SessionConfig as JSON text and is shared through the single public instance field.
 * readFrom reads the whole stream, turns the bytes into a string and parses it with
 * JsonFormat.DEFAULT and SessionConfig's serializer. writeSessionConfig encodes with the same
 * format and serializer, so reading and writing agree on the layout.
 */
package app.di.providers;

import app.coroutines.Continuation;
import app.datastore.DataSerializer;
import app.io.StreamReader;
import app.json.JsonFormat;
import app.lang.Unit;
import app.serialization.DeserializationStrategy;
import app.serialization.SerializationStrategy;
import app.text.StringUtils;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SessionConfigSerializer implements DataSerializer {
    /**
     * One shared config built with all five constructor arguments null. getDefaultValue returns
     * this same object every time.
     */
    private static final SessionConfig defaultValue = new SessionConfig(null, null, null, null, null);
    public static final SessionConfigSerializer instance = new SessionConfigSerializer();

    private SessionConfigSerializer() {
    }

    @Override
    public SessionConfig getDefaultValue() {
        return defaultValue;
    }

    @Override
    public Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) throws IOException {
        // The incoming object is cast to SessionConfig. Any other type throws ClassCastException
        // before anything is written.
        return writeSessionConfig((SessionConfig) obj, outputStream, continuation);
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) throws CorruptionException {
        try {
            JsonFormat json = JsonFormat.DEFAULT;
            String strDecode = StringUtils.decode(StreamReader.readAll(inputStream));
            json.reset();
            return (SessionConfig) json.decodeFromString((DeserializationStrategy) SessionConfig.Companion.serializer(), strDecode);
        } catch (Exception e) {
            // Every failure, including an I/O error while reading, reaches the caller as a
            // CorruptionException carrying the original exception as its cause.
            throw new CorruptionException("Cannot parse session configs", e);
        }
    }

    public Object writeSessionConfig(SessionConfig sessionConfig, OutputStream outputStream, Continuation continuation) throws IOException {
        // The JSON string is encoded to bytes and written in one call. The method then returns
        // Unit.INSTANCE as its result.
        outputStream.write(StringUtils.encode(JsonFormat.DEFAULT.encodeToString((SerializationStrategy) SessionConfig.Companion.serializer(), sessionConfig)));
        return Unit.INSTANCE;
    }
}
