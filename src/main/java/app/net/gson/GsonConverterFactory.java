/*
 * Plugs Gson into Retrofit: for each request or response type, it fetches a Gson TypeAdapter and
 * wraps it in the matching converter. Instances come only from create, which always sets the
 * streaming flag to false.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final boolean lenient;

    private GsonConverterFactory(Gson gson, boolean lenient) {
        this.gson = gson;
        this.lenient = lenient;
    }

    public static GsonConverterFactory create(Gson gson) {
        // A null Gson fails at once with NullPointerException instead of at the first conversion.
        if (gson != null) {
            return new GsonConverterFactory(gson, false);
        }
        throw new NullPointerException("gson == null");
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)), this.lenient);
    }
}
