package com.lantato.data.api.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.lantato.core.analytics.Analytics;
import com.lantato.core.ext.OkhttpKt;
import com.lantato.core.logging.LoggingKt;
import com.lantato.data.exception.ResponseParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads a response body with Gson; on malformed or trailing content the start of the body is
 * logged and reported to analytics before the error is thrown.
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Analytics analytics;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Analytics analytics) {
        this.gson = gson;
        this.adapter = adapter;
        this.analytics = analytics;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Captured before the reader starts, with a limit of 1024, so the failure reports below
        // can include it.
        String content = OkhttpKt.peekBodyString(value, 1024L);
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // A complete value followed by more input, such as "{} []", fails instead of returning
            // the first value. JsonIOException is a JsonParseException, so the catch below reports it.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } catch (JsonParseException | MalformedJsonException e) {
            LoggingKt.logError("LantatoGsonResponseBodyConverter", "Content=" + content);
            analytics.recordException(new ResponseParseException(content));
            throw e;
        } finally {
            value.close();
        }
    }
}
