package app.net.gson;

import Jc.H_2;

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
        return convert((H_2) obj);
    }

    public Object convert(H_2 responseBody) throws IOException {
        JsonReader newJsonReader = this.gson.newJsonReader(responseBody.a());
        try {
            Object read = this.adapter.read(newJsonReader);
            // Trailing content after the first value fails the conversion instead of being
            // ignored.
            if (newJsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            responseBody.close();
        }
    }
}
