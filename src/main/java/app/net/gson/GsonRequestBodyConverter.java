/*
 * Turns a Java object into a JSON request body with media type application/json in UTF-8. With the
 * flag false it serializes at once into an okio Buffer and wraps the bytes. With the flag true it
 * returns a JsonRequestBody that serializes later, when OkHttp writes it. Both paths share
 * writeJson.
 */
package app.net.gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import retrofit2.Converter;

final class GsonRequestBodyConverter implements Converter {
    static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final TypeAdapter adapter;
    private final Gson gson;
    private final boolean lenient;

    GsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter, boolean lenient) {
        this.gson = gson;
        this.adapter = typeAdapter;
        this.lenient = lenient;
    }

    @Override
    public RequestBody convert(Object obj) {
        if (this.lenient) {
            return new JsonRequestBody(this.gson, this.adapter, obj);
        }
        Buffer buffer = new Buffer();
        writeJson(buffer, this.gson, this.adapter, obj);
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }

    static void writeJson(BufferedSink sink, Gson gson, TypeAdapter typeAdapter, Object obj) {
        try {
            JsonWriter newJsonWriter = gson.newJsonWriter(new OutputStreamWriter(sink.outputStream(), StandardCharsets.UTF_8));
            typeAdapter.write(newJsonWriter, obj);
            // Closing the writer flushes the UTF-8 encoder, so every character reaches the sink
            // before the buffer is read.
            newJsonWriter.close();
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets the compiler accept that the
            // method ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
