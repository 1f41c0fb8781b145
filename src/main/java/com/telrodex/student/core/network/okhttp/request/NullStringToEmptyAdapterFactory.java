/*
 * Gson factory that handles every String-typed value: create returns an adapter only for raw type
 * String and returns null otherwise, which tells Gson to try its next factory. The adapter writes
 * a null String as an empty JSON string and reads a JSON null back as "", so this Gson never
 * yields a null String.
 */
package com.telrodex.student.core.network.okhttp.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes null String fields as "" (and reads a JSON null String as "").
 */
public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }

    static class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            writer.value(value == null ? "" : value);
        }

        @Override
        public String read(JsonReader reader) throws IOException {
            // The null token is consumed first because nextString would throw on a NULL token.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }
    }
}
