// Stand-in for firebase-messaging's RemoteMessage: a push message carrying the data map it was made with (from a Bundle of string extras, as the real one, or from the Builder).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();
        private final Map<String, String> data = new LinkedHashMap<>();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public RemoteMessage build() {
            Bundle message = new Bundle(bundle);
            for (Map.Entry<String, String> entry : data.entrySet()) {
                message.putString(entry.getKey(), entry.getValue());
            }
            return new RemoteMessage(message);
        }
    }
}
