/*
 * Reads a Retrofit response body as JSON into one value through a Gson TypeAdapter. It requires
 * the whole document to be consumed and closes the body in every case.
 */
package app.net.gson;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import retrofit2.Converter;

final class GsonResponseBodyConverter implements Converter {
    private final TypeAdapter adapter;
    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    @Override
    public Object convert(Object obj) throws IOException {
        // Bridges the untyped interface; an argument that is not a ResponseBody throws
        // ClassCastException.
        return convert((ResponseBody) obj);
    }

    public Object convert(ResponseBody responseBody) throws IOException {
        JsonReader newJsonReader = this.gson.newJsonReader(responseBody.charStream());
        try {
            Object read = this.adapter.read(newJsonReader);
            // Trailing content, such as a second value after the first, makes peek see something
            // other than END_DOCUMENT.
            if (newJsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            responseBody.close();
        }
    }
}
