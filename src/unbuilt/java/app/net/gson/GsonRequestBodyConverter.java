package app.net.gson;

import Jc.A_2;
import Jc.F_2;

import bd.e_2;
import bd.f_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import retrofit2.Converter;

final class GsonRequestBodyConverter implements Converter {
    static final A_2 MEDIA_TYPE = A_2.e("application/json; charset=UTF-8");
    private final TypeAdapter adapter;
    private final Gson gson;
    private final boolean lenient;

    GsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter, boolean lenient) {
        this.gson = gson;
        this.adapter = typeAdapter;
        this.lenient = lenient;
    }

    @Override
    public F_2 convert(Object obj) {
        // When lenient, encoding waits until the body is written. Otherwise it runs now, into a
        // buffer.
        if (this.lenient) {
            return new JsonRequestBody(this.gson, this.adapter, obj);
        }
        e_2 buffer = new e_2();
        writeJson(buffer, this.gson, this.adapter, obj);
        return F_2.create(MEDIA_TYPE, buffer.j0());
    }

    static void writeJson(f_2 sink, Gson gson, TypeAdapter typeAdapter, Object obj) {
        try {
            // Encodes as UTF-8 to match the charset declared in MEDIA_TYPE.
            JsonWriter newJsonWriter = gson.newJsonWriter(new OutputStreamWriter(sink.a1(), StandardCharsets.UTF_8));
            typeAdapter.write(newJsonWriter, obj);
            // Closing flushes buffered characters into sink; skipping it could drop trailing
            // bytes.
            newJsonWriter.close();
        } catch (Throwable throwable) {
            // Checked exceptions propagate unchanged rather than being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
