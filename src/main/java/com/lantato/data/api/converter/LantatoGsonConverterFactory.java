/*
 * Instances come only from create, since the constructor is private. Each call to
 * responseBodyConverter looks up a Gson adapter for the requested type and wraps it in a new
 * GsonResponseBodyConverter. That converter shares this factory's Gson and Analytics.
 */
package com.lantato.data.api.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lantato.core.analytics.Analytics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that parses response bodies with Gson and reports parse failures to analytics.
 * Request bodies are not converted by this factory.
 */
public class LantatoGsonConverterFactory extends Converter.Factory {
    public static LantatoGsonConverterFactory create(Gson gson, Analytics analytics) {
        return new LantatoGsonConverterFactory(gson, analytics);
    }

    private final Gson gson;
    private final Analytics analytics;

    private LantatoGsonConverterFactory(Gson gson, Analytics analytics) {
        // A null gson fails here, at construction, rather than at the first response conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        this.analytics = analytics;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter comes from the full reflected type, so generic return types keep their type
        // arguments. Annotations and the Retrofit instance are not consulted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter, analytics);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // Returning null tells Retrofit this factory cannot handle request bodies, so Retrofit
        // moves on to the next registered converter factory.
        return null;
    }
}
