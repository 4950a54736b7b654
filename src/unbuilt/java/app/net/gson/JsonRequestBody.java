package app.net.gson;

import Jc.A_2;
import Jc.F_2;

import bd.f_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

final class JsonRequestBody extends F_2 {
    private final TypeAdapter adapter;
    private final Gson gson;
    /**
     * Held as is and encoded only when writeTo runs.
     */
    private final Object value;

    public JsonRequestBody(Gson gson, TypeAdapter typeAdapter, Object obj) {
        this.gson = gson;
        this.adapter = typeAdapter;
        this.value = obj;
    }

    @Override
    public A_2 contentType() {
        return GsonRequestBodyConverter.MEDIA_TYPE;
    }

    @Override
    public void writeTo(f_2 sink) {
        GsonRequestBodyConverter.writeJson(sink, this.gson, this.adapter, this.value);
    }
}
