/*
 * Request body that keeps the value and serializes it to JSON only when OkHttp calls writeTo.
 */
package app.net.gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

final class JsonRequestBody extends RequestBody {
    private final TypeAdapter adapter;
    private final Gson gson;
    private final Object value;

    public JsonRequestBody(Gson gson, TypeAdapter typeAdapter, Object obj) {
        this.gson = gson;
        this.adapter = typeAdapter;
        this.value = obj;
    }

    @Override
    public MediaType contentType() {
        return GsonRequestBodyConverter.MEDIA_TYPE;
    }

    /**
     * Serializes afresh on each call, so writing the body twice produces the JSON twice from the
     * current value.
     */
    @Override
    public void writeTo(BufferedSink sink) {
        GsonRequestBodyConverter.writeJson(sink, this.gson, this.adapter, this.value);
    }
}
